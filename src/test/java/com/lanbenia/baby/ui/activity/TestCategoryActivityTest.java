/*
 * Drives the practice-category screen under Robolectric. It checks six categories and taps the one
 * at position 4, then follows the app into that type's month list and checks the numbers, titles
 * and counts of its two rows. Tapping a month opens a dialog nested inside the unlockRequest
 * fragment rather than starting an activity. The practice activity starts with the chosen type id
 * and month only after the stub RewardController is set to reward and the reward button is tapped.
 */
package com.lanbenia.baby.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.module.core.reward.RewardController;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Practice categories lead to a type's sorted months, and through the gate to its practice. */
@RunWith(RobolectricTestRunner.class)
public class TestCategoryActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void categoryMonthOpensPracticeForTypeAndMonthThroughTheGate() {
        TestCategoryActivity categories = Robolectric.buildActivity(TestCategoryActivity.class).setup().get();
        TestSupport.idle();
        assertEquals(6, categories.binding.list.getAdapter().getItemCount());
        assertEquals("语言发展", text(categories.binding.list, 4, R.id.name));

        TestSupport.tap(categories.binding.list.findViewHolderForAdapterPosition(4).itemView);
        TestCategoryMonthActivity months = TestSupport.next(categories, TestCategoryMonthActivity.class);
        // Polls until the month adapter holds both rows; reading rows before that could hit an
        // empty list.
        TestSupport.waitFor(() -> months.binding.list.getAdapter().getItemCount() == 2);
        TestSupport.idle();
        assertEquals("语言发展专项练习", months.<TextView>findViewById(R.id.action_bar_title).getText().toString());
        assertEquals("1", text(months.binding.list, 0, R.id.number));
        assertEquals("2月龄宝宝练习", text(months.binding.list, 0, R.id.title));
        assertEquals("2", text(months.binding.list, 1, R.id.number));
        assertEquals("3月龄宝宝练习", text(months.binding.list, 1, R.id.title));
        assertEquals("(1项)", text(months.binding.list, 1, R.id.desc));

        TestSupport.tap(months.binding.list.findViewHolderForAdapterPosition(1).itemView);
        DialogFragment dialog = (DialogFragment) months.getSupportFragmentManager().findFragmentByTag("unlockRequest")
                .getChildFragmentManager().findFragmentByTag("payOrRewardDialog");
        // The month tap alone must not start anything; the dialog stands between the list and the
        // practice screen.
        assertNull(shadowOf(months).getNextStartedActivity());
        // The stub's showReward passes this flag straight to its listener, so it must be set
        // before the reward button is tapped.
        RewardController.rewarded = true;
        TestSupport.tap(dialog.requireView().findViewById(R.id.reward_button));
        TestActivity practice = TestSupport.next(months, TestActivity.class);
        // Category row 4 maps to type id 5, and month row 1 (titled 3月龄) maps to month 3.
        assertEquals(Long.valueOf(5), practice.babyTypeId);
        assertEquals(3, practice.babyMonth);
    }

    /**
     * Expects the row to be laid out; findViewHolderForAdapterPosition returns null for a row that
     * is not bound, and this would then throw.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
