/*
 * Runs the practice screen for month 3, whose pager holds three items. Next and previous buttons
 * move through pages while the progress text counts pages passed. On the last page the button
 * reads 完成, and one more tap shows 100%, opens the result screen and finishes. Other tests post a
 * correction report for the shown item to a mock server. They also check pages after recreation
 * and a month without items.
 */
package com.lanbenia.baby.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.baby.fragment.TrainDetailFragment;

import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.model.BabyType;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A practice session pages through the month's items and ends on the result screen. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void pagesShowItemsWithTagsAndTheLastOpensTheResult() {
        TestActivity practice = start();
        assertEquals("3月龄宝宝练习", practice.binding.actionBarTitle.getText().toString());
        // text3 is the previous button, which is hidden on page 0.
        assertEquals(View.INVISIBLE, practice.binding.text3.getVisibility());
        assertEquals(Arrays.asList("动作发展"), tags(practice, 0));

        // text2 moves to the next page. One of three pages passed gives 33%, and the previous
        // button appears.
        TestSupport.tap(practice.binding.text2);
        assertEquals("练习进度 33%", practice.binding.text4.getText().toString());
        assertEquals(View.VISIBLE, practice.binding.text3.getVisibility());
        // The second page is the 躲猫猫 item, tagged with two categories.
        assertTrue(page(practice, 1).binding.tvTestDesc.getText().toString().startsWith("躲猫猫"));
        assertEquals(Arrays.asList("语言发展", "认知发展"), tags(practice, 1));
        TestSupport.tap(practice.binding.text3);
        assertEquals(0, practice.viewPager.getCurrentItem());

        // From page 0, two more taps reach the last page at 66% (2 of 3, truncated), where the
        // next button turns into 完成.
        TestSupport.tap(practice.binding.text2);
        TestSupport.tap(practice.binding.text2);
        assertEquals("完成", practice.binding.text2.getText().toString());
        assertEquals("练习进度 66%", practice.binding.text4.getText().toString());
        // Tapping 完成 shows 100% and starts the result screen while this one finishes.
        TestSupport.tap(practice.binding.text2);
        assertEquals("练习进度 100%", practice.binding.text4.getText().toString());
        TestSupport.next(practice, TestResultActivity.class);
        assertTrue(practice.isFinishing());
    }

    /** The correction sheet reports the shown item's id, reason and text. */
    @Test
    public void correctionReportSendsTrainIdReasonAndText() throws Exception {
        MockWebServer server = new MockWebServer();
        // An empty response is enough. The test only needs the request recorded and an answer that
        // lets the sheet close.
        server.enqueue(new MockResponse());
        server.start();
        // Points the feedback endpoint at the mock server for this test only; the finally block
        // clears it again.
        System.setProperty("baby.feedback.url", server.url("/r").toString());
        try {
            TestActivity practice = start();
            // Moves to page 1 first, so the report names that page's item, train id 8.
            TestSupport.tap(practice.binding.text2);
            TestSupport.tap(practice.binding.text1);
            // Only reason position 3, 错别字, is selected, so it is the sole reason before the note.
            TestSupport.tap(practice.feedbackBinding.list.findViewHolderForAdapterPosition(3).itemView);
            practice.feedbackBinding.input.setText("note");
            TestSupport.tap(practice.feedbackBinding.btnSubmit);
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            // The whole body is decoded before matching. The trailing "&" checks that report_text
            // ends right after the note.
            assertTrue(URLDecoder.decode(request.getBody().readUtf8(), "UTF-8").contains("report_text=train_id:8|错别字|note&"));
            TestSupport.waitFor(() -> !practice.feedbackDialog.isShowing());
        } finally {
            System.clearProperty("baby.feedback.url");
            server.shutdown();
        }
    }

    /** Recreated, the screen's pages keep their items; a month without items opens no correction sheet. */
    @Test
    public void recreatedPagesKeepTheirItemsAndAnEmptyMonthOpensNoSheet() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("INTENT_BABY_MONTH_NUM", 3)).setup();
        // Recreation must restore page 0 with its 侧翻练习 item.
        TestSupport.waitFor(() -> controller.get().adapter.getItemCount() == 3);
        controller.recreate();
        TestSupport.idle();
        assertTrue(page(controller.get(), 0).binding.tvTestDesc.getText().toString().startsWith("侧翻练习"));

        TestActivity empty = Robolectric.buildActivity(TestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("INTENT_BABY_MONTH_NUM", 9)).setup().get();
        TestSupport.idle();
        // Month 9 has no items, so text1 must not build the sheet and feedbackDialog stays null.
        TestSupport.tap(empty.binding.text1);
        assertNull(empty.feedbackDialog);
    }

    private static TestActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("INTENT_BABY_MONTH_NUM", 3);
        TestActivity practice = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        // Waiting for three items and then idling lets the pages attach before tests read them.
        TestSupport.waitFor(() -> practice.adapter.getItemCount() == 3);
        TestSupport.idle();
        return practice;
    }

    /**
     * ViewPager2 tags each page fragment "f" plus its item id, here the position. This returns
     * null if that page has not been created.
     */
    private static TrainDetailFragment page(TestActivity practice, int position) {
        return (TrainDetailFragment) practice.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Collects the names of the category tags shown on that page.
     */
    private static List<String> tags(TestActivity practice, int position) {
        List<String> names = new ArrayList<>();
        for (BabyType type : page(practice, position).typeAdapter.getData()) names.add(type.getTypeName());
        return names;
    }
}
