/*
 * Drives the assessment screen through Robolectric against the secondary database. It covers a
 * fresh session from the description screen, a resumed session built from saved rows, a correction
 * report posted to a mock server, and page state after recreation. Each answer writes a
 * ResultCheckItem and updates one CheckResultHistory row. That row's progress counts answered
 * items, and its timestamp stays 0 until the last answer. Tests read this state back through
 * histories() and db(). setUp resets shared data, so each test's row counts start from what it
 * inserts itself.
 */
package com.lanbenia.baby.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.baby.fragment.CheckItemFragment;
import app.data.DatabaseManager;

import com.app.baby.db.Dao;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.model.CheckResultHistory;
import com.lanbenia.baby.model.ResultCheckItem;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The assessment session, resuming it, and the correction report. */
@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Answers save and advance; previous shows and changes an answer; the last one finishes. */
    @Test
    public void answeringEveryItemFinishesTheTest() {
        // Three checks of type 1 for month 2 are requested, so the pager ends with three pages and
        // each answer is a third of the progress.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckDescActivity.class)
                .putExtra("INTENT_CHECK_TYPE", 1).putExtra("INTENT_BABY_MONTH_NUM", 2).putExtra("INTENT_BABY_CHECK_COUNT", 3);
        CheckDescActivity desc = Robolectric.buildActivity(CheckDescActivity.class, intent).setup().get();
        TestSupport.tap(desc.binding.startButton);
        CheckActivity check = TestSupport.next(desc, CheckActivity.class);
        // Items load asynchronously, so the test waits for the adapter count instead of reading it
        // right after start.
        TestSupport.waitFor(() -> check.pagerAdapter.getItemCount() == 3);

        answer(check, R.id.option_choice_no);
        CheckResultHistory history = histories().get(0);
        // After the first answer there is one history row: month 2, type stored as the string
        // "null", timestamp 0 while unfinished, and progress 1.
        assertEquals("2 null 0 1", history.getMonth() + " " + history.getType() + " " + history.getTimestamp() + " " + history.getProgress());
        assertEquals(1, check.progressBar.getProgress());
        // The percent is truncated: 1 of 3 gives 33 and 2 of 3 gives 66, not 67.
        assertEquals("测评进度 33%", check.binding.progressText.getText().toString());
        answer(check, R.id.option_choice_yes);
        assertEquals("测评进度 66%", check.binding.progressText.getText().toString());

        // Going back shows the stored yes answer by colouring that button. A new answer then
        // replaces it: medium is stored as 1 on the second item row. Progress stays 2 and the text
        // stays 66%, so a changed answer is not counted twice.
        TestSupport.tap(check.binding.userMovementPrev);
        assertEquals(1, check.viewPager.getCurrentItem());
        assertEquals(check.selectedTextColor, check.binding.optionChoiceYes.getCurrentTextColor());
        answer(check, R.id.option_choice_medium);
        assertEquals(1, db().getResultCheckItemDao().loadAll().get(1).getAnswer());
        assertEquals(2, histories().get(0).getProgress());
        assertEquals("测评进度 66%", check.binding.progressText.getText().toString());

        // The third answer completes the test. There is still one history row, its timestamp is
        // now nonzero, and the result screen is started with that same row's id.
        answer(check, R.id.option_choice_no);
        assertEquals(1, histories().size());
        assertNotEquals(0, histories().get(0).getTimestamp());
        Intent result = shadowOf(check).getNextStartedActivity();
        assertEquals(CheckResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals((long) history.getId(), result.getLongExtra("INTENT_BABY_CHECK_HISTORY_ID", 0));
    }

    /** Resuming loads the saved answers and percent, shows the first unanswered page, keeps the row. */
    @Test
    public void resumingLoadsSavedAnswers() {
        // Builds a half-done session: progress 2, timestamp 0, and answers 0 and 2 for items 5 and
        // 6.
        long id = db().getCheckResultHistoryDao().insert(new CheckResultHistory(null, 2, "null", 0L, 2));
        db().getResultCheckItemDao().insert(new ResultCheckItem(null, id, 5L, 0));
        db().getResultCheckItemDao().insert(new ResultCheckItem(null, id, 6L, 2));
        CheckActivity check = start(new Intent().putExtra("INTENT_CHECK_TYPE", 1)
                .putExtra("INTENT_BABY_CHECK_HISTORY_ID", id).putExtra("INTENT_BABY_MONTH_NUM", 2));
        // recordList holds the loaded answers. With two of three saved, the bar is at 2, the text
        // reads 66%, and the pager opens on page 2, the first unanswered one.
        TestSupport.waitFor(() -> check.recordList.size() == 2);
        assertEquals("测评进度 66%", check.binding.progressText.getText().toString());
        assertEquals(2, check.progressBar.getProgress());
        assertEquals(2, check.viewPager.getCurrentItem());

        TestSupport.tap(check.binding.userMovementPrev);
        // The stored answer 2 on the second item shows as the yes button.
        assertEquals(check.selectedTextColor, check.binding.optionChoiceYes.getCurrentTextColor());
        TestSupport.tap(check.binding.userMovementNext);
        // Finishing the resumed session updates the inserted row to progress 3 with a timestamp,
        // instead of adding another row.
        answer(check, R.id.option_choice_no);
        assertEquals(1, histories().size());
        assertEquals(3, histories().get(0).getProgress());
        assertNotEquals(0, histories().get(0).getTimestamp());
    }

    /** The correction sheet posts the report form and closes on the answer. */
    @Test
    public void correctionReportIsPostedAndClosesTheSheet() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        // The feedback endpoint comes from this system property, so the report reaches the mock
        // server. The finally block clears the property and stops the server so later tests are
        // unaffected.
        System.setProperty("baby.feedback.url", server.url("/feedback/api/report/").toString());
        try {
            CheckActivity check = start(new Intent().putExtra("INTENT_CHECK_TYPE", 1).putExtra("INTENT_BABY_MONTH_NUM", 2));
            TestSupport.waitFor(() -> check.pagerAdapter.getItemCount() == 3);
            TestSupport.tap(check.binding.correctionInfo);
            assertTrue(check.errorDialog.isShowing());
            // Reasons at positions 0 and 3 plus the typed note give report_text
            // "check_id:5|内容与月龄不符|错别字|字错了". The shown item's id comes first and the parts are
            // joined by "|".
            TestSupport.tap(check.errorDialogBinding.list.findViewHolderForAdapterPosition(0).itemView);
            TestSupport.tap(check.errorDialogBinding.list.findViewHolderForAdapterPosition(3).itemView);
            check.errorDialogBinding.input.setText("字错了");
            TestSupport.tap(check.errorDialogBinding.btnSubmit);

            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST /feedback/api/report/", request.getMethod() + " " + request.getPath());
            Map<String, String> form = new HashMap<>();
            // The form body is split on "&" and each pair on "=". The -1 limit keeps empty values,
            // so "user_contact=" yields "" instead of a missing second element.
            for (String pair : request.getBody().readUtf8().split("&"))
                form.put(pair.split("=", -1)[0], URLDecoder.decode(pair.split("=", -1)[1], "UTF-8"));
            assertEquals("check_id:5|内容与月龄不符|错别字|字错了", form.get("report_text"));
            assertEquals("com.lanbenia.baby", form.get("app_id"));
            assertEquals("1.0", form.get("app_version"));
            assertEquals("", form.get("user_contact"));
            // The device id differs between runs, so only its presence is checked.
            assertFalse(form.get("device_id").isEmpty());
            assertEquals("Android", form.get("sys_name"));
            // The sheet closes after the response arrives, so the test polls instead of asserting
            // at once.
            TestSupport.waitFor(() -> !check.errorDialog.isShowing());
        } finally {
            System.clearProperty("baby.feedback.url");
            server.shutdown();
        }
    }

    /** Recreated, the screen's pages keep their checks; a month without checks opens no correction panel. */
    @Test
    public void recreatedPagesKeepTheirChecksAndAnEmptyMonthOpensNoPanel() {
        // The screen starts without a check type. After recreate(), the page must still show the
        // first item's number and text, so restored pages get their item back.
        ActivityController<CheckActivity> controller = Robolectric.buildActivity(CheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtra("INTENT_BABY_MONTH_NUM", 2)).setup();
        TestSupport.waitFor(() -> controller.get().pagerAdapter.getItemCount() == 3);
        controller.recreate();
        TestSupport.idle();
        // ViewPager2 tags its fragments "f" plus the item id, which here is the position.
        CheckItemFragment page = (CheckItemFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("Q1 俯卧时能抬头45度", page.binding.tvCheckNum.getText() + " " + page.binding.tvCheckDesc.getText());

        // Month 9 has no checks, so tapping the correction link must not build the dialog and
        // errorDialog stays null.
        CheckActivity empty = start(new Intent().putExtra("INTENT_CHECK_TYPE", 1).putExtra("INTENT_BABY_MONTH_NUM", 9));
        TestSupport.idle();
        TestSupport.tap(empty.binding.correctionInfo);
        assertNull(empty.errorDialog);
    }

    /**
     * Merges the given extras into an explicit intent and runs the full lifecycle with setup().
     */
    private static CheckActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtras(extras);
        return Robolectric.buildActivity(CheckActivity.class, intent).setup().get();
    }

    /**
     * Taps an option, then advances the main looper clock by 500 ms so work posted with a delay up
     * to that can run. It then drains whatever that work queued.
     */
    private static void answer(CheckActivity check, int option) {
        TestSupport.tap(check.findViewById(option));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestSupport.idle();
    }

    /**
     * Reloads all history rows from the database on every call, so asserts see current values.
     */
    private static List<CheckResultHistory> histories() {
        return db().getCheckResultHistoryDao().loadAll();
    }

    /**
     * The secondary dao holds the history, answer and favourite rows these tests write. Recipe
     * content comes from getBabyDao instead.
     */
    private static Dao db() {
        return DatabaseManager.getInstance().getSecondaryDao();
    }
}
