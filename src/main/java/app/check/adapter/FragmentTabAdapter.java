/*
 * Serves ViewPager2 tabs from a list of fragments added ahead of time. createFragment returns the
 * stored instance rather than building a new one, and the page count is the list size.
 */
package app.check.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public void addFragment(Fragment fragment){
        // Null arguments are dropped, so addFragment never stores null.
        if (fragment != null){
            fragments.add(fragment);
        }
    }

    public FragmentTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        if (fragments == null ){
            fragments = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        return fragments.get(position);
    }

    @Override
    public int getItemCount() {

        return fragments.size();
    }
}
