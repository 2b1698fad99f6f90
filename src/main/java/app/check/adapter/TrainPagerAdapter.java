/*
 * Feeds a ViewPager2 one TrainDetailFragment per BabyTrain, created through newInstance with the
 * train and its index.
 */
package app.check.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.baby.fragment.TrainDetailFragment;

import com.lanbenia.baby.model.BabyTrain;

import java.util.List;

public class TrainPagerAdapter extends FragmentStateAdapter {
    public List<BabyTrain> trains;

    public void setTrains(List<BabyTrain> trains) {
        this.trains = trains;
    }

    public TrainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return TrainDetailFragment.newInstance(trains.get(position),position);
    }

    @Override
    public int getItemCount() {
        // Zero pages until setTrains supplies a non-null list.
        return trains == null ? 0 : trains.size();
    }
}
