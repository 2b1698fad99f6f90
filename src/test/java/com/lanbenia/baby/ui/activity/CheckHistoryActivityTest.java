/*
 * Inserts three history rows and opens the history list from the main screen's check tab. Only the
 * two rows with a nonzero timestamp are listed. Titles combine month and type: type "null" gives a
 * full assessment, a named type a special one. Tapping the special row opens its result, which
 * must carry that row's id and name its type.
 */
package com.lanbenia.baby.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.data.DatabaseManager;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;
import com.lanbenia.baby.model.CheckResultHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/** The history lists finished tests only and a row opens its result. */
@RunWith(RobolectricTestRunner.class)
public class CheckHistoryActivityTest {

    /** The history, and a special test's result naming its type. */
    @Test
    public void finishedTestsListedAndOpenTheirResult() throws Exception {
        TestSupport.reset();
        MainActivity main = TestSupport.startMain();
        // This date falls two days before New Year. With the week-based year pattern "YYYY" it
        // would print 2025, so the final assert checks the list uses the calendar year.
        long yearEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-12-30 12:00").getTime();
        DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().insert(new CheckResultHistory(null, 1, "null", yearEnd, 4));
        // Timestamp 0 marks an unfinished test, which must not be listed.
        DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().insert(new CheckResultHistory(null, 2, "null", 0L, 1));
        long id = DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().insert(new CheckResultHistory(null, 3, "听觉", 1720000000000L, 2));
        TestSupport.tap(main.findViewById(R.id.mainRbCheck));
        TestSupport.tap(main.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.main_history));
        CheckHistoryActivity history = TestSupport.next(main, CheckHistoryActivity.class);
        // Rows arrive asynchronously. Idling afterwards lets the list lay them out before
        // positions are read.
        TestSupport.waitFor(() -> history.binding.list.getAdapter().getItemCount() > 0);
        TestSupport.idle();
        assertEquals(2, history.binding.list.getAdapter().getItemCount());
        assertEquals("1月龄全面测评", text(history, 0, R.id.title));
        assertEquals("3月龄-听觉专项测评", text(history, 1, R.id.title));

        TestSupport.tap(history.binding.list.findViewHolderForAdapterPosition(1).itemView);
        CheckResultActivity result = TestSupport.next(history, CheckResultActivity.class);
        assertEquals(id, (long) result.historyId);
        // The result text is filled after loading, so the test waits for it before comparing.
        TestSupport.waitFor(() -> result.binding.textB.getText().length() > 0);
        assertEquals("测评内容：3月龄-听觉专项测评", result.binding.textB.getText().toString());
        assertEquals("2024-12-30 12:00", text(history, 0, R.id.date));
    }

    private static String text(CheckHistoryActivity history, int position, int id) {
        return ((TextView) history.binding.list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
