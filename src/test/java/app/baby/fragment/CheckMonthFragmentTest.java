/*
 * Checks the assessment tab that MainActivity shows after its check radio button is tapped,
 * reading the tab's two RecyclerViews through the fragment's binding. Month taps go through an
 * unlock gate: a "payOrRewardDialog" nested in the "unlockRequest" fragment's child manager. No
 * activity starts until its reward button is tapped while RewardController.rewarded is true. The
 * unfinished-test case seeds the secondary database with one history row and one item. It then
 * drives both LastTestDialog buttons and checks the started intents and row counts.
 */
package app.baby.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.check.dialog.LastTestDialog;
import app.data.DatabaseManager;
import app.module.core.reward.RewardController;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;
import com.lanbenia.baby.model.CheckResultHistory;
import com.lanbenia.baby.model.ResultCheckItem;
import com.lanbenia.baby.ui.activity.CheckActivity;
import com.lanbenia.baby.ui.activity.CheckDescActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The assessment tab's categories, months, unlock gate and resume dialog ("more" and history are tested in CheckCategoryActivityTest and CheckHistoryActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class CheckMonthFragmentTest {

    private MainActivity main;
    /**
     * Looked up by the tag f1 once setUp has selected the check tab; the tests reach into its
     * binding rather than the activity's views.
     */
    private CheckMonthFragment tab;

    @Before
    public void setUp() {
        // Reset runs before the activity starts so that a database instance, reward flag or click
        // time left by another test cannot change what the tab loads or how taps behave.
        TestSupport.reset();
        main = TestSupport.startMain();
        // Selecting the check tab creates the fragment; startMain has already idled, and tap idles
        // again so the lists are bound before they are read.
        TestSupport.tap(main.findViewById(R.id.mainRbCheck));
        tab = (CheckMonthFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** Categories and months; a month opens its description only through the gate. */
    @Test
    public void monthOpensDescriptionThroughTheGate() {
        // The first list holds the four categories in this order; texts reads type_name from every
        // adapter row.
        assertEquals(Arrays.asList("动作发展", "视觉", "听觉", "触觉"), texts(tab.binding.firstList, R.id.type_name));
        assertEquals(Arrays.asList("1月龄宝宝测评", "2月龄宝宝测评", "3月龄宝宝测评"), texts(tab.binding.secondList, R.id.title));
        // Each month's subtitle gives its item count; the third month's 4 is the value checkCount
        // must carry below.
        assertEquals(Arrays.asList("(4项)", "(3项)", "(4项)"), texts(tab.binding.secondList, R.id.subtitle));

        // Position 2 is the third month; the tap puts up the gate and, as the next assertion
        // shows, starts nothing on its own.
        TestSupport.tap(row(tab.binding.secondList, 2));
        assertNotNull(gate(main));
        assertNull(shadowOf(main).getNextStartedActivity());
        // With the flag set before the reward button is tapped, the gate treats the reward as
        // earned and runs the pending month action.
        RewardController.rewarded = true;
        TestSupport.tap(gate(main).requireView().findViewById(R.id.reward_button));
        CheckDescActivity desc = TestSupport.next(main, CheckDescActivity.class);
        // monthNum 3 corresponds to adapter position 2 plus one, and checkCount 4 matches that
        // row's subtitle.
        assertEquals(3, desc.monthNum);
        assertEquals(4, desc.checkCount);
    }

    /** An unfinished test of the month offers continue (same history) or redo (deleted, new start). */
    @Test
    public void unfinishedTestOffersContinueOrRedo() {
        // insert returns the generated row id, which the resume intent must carry back unchanged;
        // the 2 matches the month at row 1 that openUnfinished taps.
        long id = DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().insert(new CheckResultHistory(null, 2, "null", 0L, 1));
        // With exactly one item stored for this history, the dialog reports the test as stopped at
        // item 2.
        DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().insert(new ResultCheckItem(null, id, 5L, 0));
        // Set before openUnfinished so both of its gate taps pass straight through.
        RewardController.rewarded = true;

        LastTestDialog dialog = openUnfinished();
        assertEquals("上次测评到第2项，继续上次测评？", dialog.binding.dialogDesc.getText().toString());
        // The right button resumes: CheckActivity starts with the same history id, so no new
        // history is created.
        TestSupport.tap(dialog.binding.rightBtn);
        Intent resume = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(id, resume.getLongExtra("INTENT_BABY_CHECK_HISTORY_ID", 0));

        // A second open is needed because the first dialog was used; the left button redoes the
        // test, deleting the history and its items (both counts drop to 0) and opening the month-2
        // description afresh.
        TestSupport.tap(openUnfinished().binding.leftBtn);
        assertEquals(0, DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().count());
        assertEquals(0, DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().count());
        assertEquals(2, TestSupport.next(main, CheckDescActivity.class).monthNum);
    }

    /** A recreated view of the tab lists each month once. */
    @Test
    public void recreatedViewListsEachMonthOnce() {
        // Detaching and attaching destroys and rebuilds the fragment's view on the same instance;
        // idling lets the reload post, and a count of 3 proves the months were not appended to the
        // earlier list.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        TestSupport.idle();
        assertEquals(3, tab.binding.secondList.getAdapter().getItemCount());
    }

    /**
     * Taps month row 1 and passes the gate; the caller must set RewardController.rewarded first,
     * or the reward tap does nothing and the dialog cast fails.
     */
    private LastTestDialog openUnfinished() {
        TestSupport.tap(row(tab.binding.secondList, 1));
        TestSupport.tap(gate(main).requireView().findViewById(R.id.reward_button));
        LastTestDialog dialog = (LastTestDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        return dialog;
    }

    /**
     * Returns null when no unlock request exists, so callers can assert on the gate's absence
     * without a NullPointerException.
     */
    private static Fragment gate(FragmentActivity activity) {
        Fragment request = activity.getSupportFragmentManager().findFragmentByTag("unlockRequest");
        return request == null ? null : request.getChildFragmentManager().findFragmentByTag("payOrRewardDialog");
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not currently laid out, so this only
     * works for positions on screen.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects the text of the given view id from every adapter row in order, so all rows must be
     * bound.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return texts;
    }
}
