/*
 * Selects the practice tab (tag f2) and checks its four types and three months through the
 * fragment's binding. A month tap opens the unlock gate; the reward button does nothing until
 * RewardController.rewarded is set, then TestActivity starts for that month. The more_test button
 * then opens TestCategoryActivity. A second test rebuilds the tab's view and checks the month list
 * is not duplicated.
 */
package app.baby.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.module.core.reward.RewardController;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;
import com.lanbenia.baby.ui.activity.TestActivity;
import com.lanbenia.baby.ui.activity.TestCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The practice tab lists types and months; a month opens practice only through the gate. */
@RunWith(RobolectricTestRunner.class)
public class TrainingFragmentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void monthOpensPracticeThroughTheGateAndMoreOpensCategories() {
        MainActivity main = TestSupport.startMain();
        // Checking the RadioGroup directly, instead of tapping, switches tabs too; the idle
        // afterwards lets the tab's lists load.
        main.<RadioGroup>findViewById(R.id.mainRg).check(R.id.mainRbTraining);
        TestSupport.idle();
        TrainingFragment tab = (TrainingFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        // Position 3 is the last of the four types.
        assertEquals("触觉", text(tab.binding.firstList, 3, R.id.type_name));
        assertEquals(4, tab.binding.firstList.getAdapter().getItemCount());
        assertEquals(3, tab.binding.secondList.getAdapter().getItemCount());
        // Row 1 is the second month; its title and item count are the ones the gate tap below
        // unlocks.
        assertEquals("2月龄宝宝练习", text(tab.binding.secondList, 1, R.id.month_title));
        assertEquals("(3项)", text(tab.binding.secondList, 1, R.id.subtitle));

        // The month tap shows the gate instead of starting practice.
        TestSupport.tap(tab.binding.secondList.findViewHolderForAdapterPosition(1).itemView);
        Fragment gate = main.getSupportFragmentManager().findFragmentByTag("unlockRequest");
        DialogFragment dialog = (DialogFragment) gate.getChildFragmentManager().findFragmentByTag("payOrRewardDialog");
        // With the reward not yet earned this tap starts nothing and leaves the dialog in place
        // for the second tap.
        TestSupport.tap(dialog.requireView().findViewById(R.id.reward_button));
        assertNull(shadowOf(main).getNextStartedActivity());
        RewardController.rewarded = true;
        TestSupport.tap(dialog.requireView().findViewById(R.id.reward_button));
        TestActivity practice = TestSupport.next(main, TestActivity.class);
        // babyMonth 2 corresponds to adapter row 1 plus one.
        assertEquals(2, practice.babyMonth);

        // The more button sits on the main activity's view, so it is found there, not through the
        // tab binding.
        TestSupport.tap(main.findViewById(R.id.more_test));
        assertNotNull(TestSupport.next(main, TestCategoryActivity.class));
    }

    /** A recreated view of the tab lists each month once. */
    @Test
    public void recreatedViewListsEachMonthOnce() {
        MainActivity main = TestSupport.startMain();
        TestSupport.tap(main.findViewById(R.id.mainRbTraining));
        TrainingFragment tab = (TrainingFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        // Detach and attach destroy and recreate the view on the same fragment; three months after
        // idling shows the reload replaced the list rather than adding to it.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        TestSupport.idle();
        assertEquals(3, tab.binding.secondList.getAdapter().getItemCount());
    }

    /**
     * Throws a NullPointerException if the row is not laid out, since the view holder is then
     * null.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
