// Stand-in for the reward-ad controller: no ad is played; a reward is granted only when a test sets rewarded.
package app.module.core.reward;

import androidx.fragment.app.Fragment;

public class RewardController {

    public interface ResultListener {
        void onResult(boolean success);
    }

    public static boolean rewarded = false;

    public void attach(Fragment fragment) {
    }

    public void setPosition(String position) {
    }

    public boolean showReward(String position, ResultListener listener) {
        listener.onResult(rewarded);
        return true;
    }

    public void cancel() {
    }

    public void release() {
    }
}
