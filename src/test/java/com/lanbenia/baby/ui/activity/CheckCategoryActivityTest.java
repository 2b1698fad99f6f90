/*
 * Walks from the main screen's check tab through "more" to the category list, then a category's
 * month list and the unlock gate, ending on the description screen. It checks the six category
 * names and the hearing category's month rows with their item counts. It also checks that a locked
 * month starts nothing until the reward path is taken, and which extras the description receives.
 */
package com.lanbenia.baby.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.module.core.reward.RewardController;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Category assessment from "more" through a type's months and the gate to the description. */
@RunWith(RobolectricTestRunner.class)
public class CheckCategoryActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** A type opens its months; a month passes the gate to a type-specific description. */
    @Test
    public void typeMonthOpensDescriptionThroughTheGate() {
        MainActivity main = TestSupport.startMain();
        TestSupport.tap(main.findViewById(R.id.mainRbCheck));
        // "f1" is the check tab's fragment in the main pager; its view holds the "more" entry.
        TestSupport.tap(main.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.more_check));
        CheckCategoryActivity categories = TestSupport.next(main, CheckCategoryActivity.class);
        assertEquals(Arrays.asList("动作发展", "视觉", "听觉", "触觉", "语言发展", "认知发展"),
                texts(categories.binding.categoryList, R.id.type_name));

        // Position 2 is 听觉. Its month screen is titled after the category and lists months 1 and
        // 3, with 1 and 2 items.
        TestSupport.tap(row(categories.binding.categoryList, 2));
        CheckCategoryMonthActivity months = TestSupport.next(categories, CheckCategoryMonthActivity.class);
        TestSupport.waitFor(() -> months.binding.list.getAdapter().getItemCount() == 2);
        TestSupport.idle();
        assertEquals("听觉专项测评", ((TextView) months.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(Arrays.asList("1月龄宝宝测评", "3月龄宝宝测评"), texts(months.binding.list, R.id.month));
        assertEquals(Arrays.asList("(1项)", "(2项)"), texts(months.binding.list, R.id.item_count));

        TestSupport.tap(row(months.binding.list, 1));
        // The first tap only opens the unlock request, so no activity has started yet.
        assertNull(shadowOf(months).getNextStartedActivity());
        // Marking the reward as earned before pressing the reward button lets the gate pass. The
        // button sits in a dialog nested in the request fragment's child manager.
        RewardController.rewarded = true;
        Fragment request = months.getSupportFragmentManager().findFragmentByTag("unlockRequest");
        TestSupport.tap(request.getChildFragmentManager().findFragmentByTag("payOrRewardDialog").requireView().findViewById(R.id.reward_button));
        CheckDescActivity desc = TestSupport.next(months, CheckDescActivity.class);
        // The description receives check type 0, type id 3, month 3 and a count of 2, matching the
        // tapped row's 2 items.
        assertEquals(0, desc.checkType);
        assertEquals(3L, (long) desc.babyTypeId);
        assertEquals(3, desc.monthNum);
        assertEquals(2, desc.checkCount);
    }

    /**
     * Returns null if the row is not laid out, so callers use only positions that are on screen.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads one TextView from every row, which needs all rows bound.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return texts;
    }
}
