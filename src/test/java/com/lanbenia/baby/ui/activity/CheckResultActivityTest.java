/*
 * Opens the result screen for a finished month-2 test with four saved answers. It checks the
 * totals, the bars, each row's text and answer icon, and the content and time lines. It also
 * checks that the icon opens the practice categories. The 960dp-high configuration gives room to
 * lay out all four rows, since findViewHolderForAdapterPosition returns null for rows that are not
 * laid out.
 */
package com.lanbenia.baby.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.DatabaseManager;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.model.CheckResultHistory;
import com.lanbenia.baby.model.ResultCheckItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The result of a finished test opened from the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h960dp")
public class CheckResultActivityTest {

    /** Totals with bars, each item's answer icon, month/type/time lines; the icon opens practice categories. */
    @Test
    public void resultShowsTotalsItemsAndLines() {
        TestSupport.reset();
        long time = 1720000000000L;
        long id = DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().insert(new CheckResultHistory(null, 2, "null", time, 4));
        // Answers 0, 1, 2, 0 for items 5 to 8 give 2 "can", 1 "cannot" and 1 "unsure" out of 4.
        int[] answers = {0, 1, 2, 0};
        for (int i = 0; i < 4; i++)
            DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().insert(new ResultCheckItem(null, id, 5L + i, answers[i]));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckResultActivity.class)
                .putExtra("INTENT_INTO_RESULT_FROM", 0).putExtra("INTENT_BABY_CHECK_HISTORY_ID", id);
        CheckResultActivity result = Robolectric.buildActivity(CheckResultActivity.class, intent).setup().get();
        // Rows load asynchronously. Idling afterwards lets them be laid out before they are read.
        TestSupport.waitFor(() -> result.binding.recyclerView.getAdapter().getItemCount() == 4);
        TestSupport.idle();

        assertEquals("一共进行了4项测评|宝宝能完成的测评项目2个|宝宝不能完成的测评项目1个|不确定能否完成的测评项1个", result.binding.textD.getText()
                + "|" + result.binding.textC.getText() + "|" + result.binding.textA.getText() + "|" + result.binding.textE.getText());
        // progressB is scaled to the 4 items and shows the 2 completed ones. progressA and
        // progressC show 1 each.
        assertEquals("4 2 1 1", result.binding.progressB.getMax() + " " + result.binding.progressB.getProgress() + " "
                + result.binding.progressA.getProgress() + " " + result.binding.progressC.getProgress());
        // Expected icon per answer: 0 is can, 1 is cannot, 2 is unsure.
        int[] icons = {R.drawable.ic_answer_can, R.drawable.ic_answer_cannot, R.drawable.ic_answer_unsure, R.drawable.ic_answer_can};
        String[] contents = {"俯卧时能抬头45度", "会注视人脸并微笑", "能发出“啊”“哦”等声音", "能用手肘支撑抬起胸部"};
        for (int i = 0; i < 4; i++) {
            View row = result.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(contents[i], ((TextView) row.findViewById(R.id.detail)).getText().toString());
            // Robolectric's drawable shadow records the resource a drawable was made from, so the
            // icon is compared by resource id.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.im_desc)).getDrawable()).getCreatedFromResId());
        }
        assertEquals("测评内容：2月龄全面测评", result.binding.textB.getText().toString());
        // The expected time is formatted in the test's default time zone, matching the screen
        // without pinning a zone.
        assertEquals("测评时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)), result.binding.detailOne.getText().toString());
        assertEquals(View.VISIBLE, result.binding.detailOne.getVisibility());

        TestSupport.tap(result.binding.icon);
        assertEquals(TestCategoryActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
