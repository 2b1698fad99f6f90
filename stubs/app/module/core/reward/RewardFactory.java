// Stand-in for the reward-ad SDK's factory: hands out the local RewardController.
package app.module.core.reward;

public class RewardFactory {

    public static RewardController create() {
        return new RewardController();
    }
}
