/*
 * Feeds a ViewPager2 one CheckItemFragment per BabyCheck, passing each check with its index so the
 * page can number its question.
 */
package app.check.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.baby.fragment.CheckItemFragment;

import com.lanbenia.baby.model.BabyCheck;

import java.util.List;

public class CheckFragmentAdapter extends FragmentStateAdapter {
    public List<BabyCheck> checks;

    public List<BabyCheck> getChecks() {
        return checks;
    }

    public void setChecks(List<BabyCheck> checks) {
        this.checks = checks;
    }

    public CheckFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return CheckItemFragment.newInstance(checks.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the pager shows no pages before setChecks is called.
        return checks == null ? 0 : checks.size();
    }
}
