/*
 * Resumes an unfinished monthly test from LastTestDialog. It reports an event, then opens
 * CheckActivity with check type 1, the history record's id and the month number, and dismisses the
 * dialog. It reaches the fragment through the callback and reads the month from monthList at the
 * callback's position, so that list must still hold the tapped month when the button is pressed.
 */
package app.baby.fragment;

import android.content.Intent;
import android.view.View;

import app.ui.click.DebouncedClickListener;

import com.lanbenia.baby.model.CheckResultHistory;
import com.lanbenia.baby.ui.activity.CheckActivity;

public class ContinueClickListener extends DebouncedClickListener{
    public final HistoryLoadCallback callback;
    public final CheckResultHistory history;

    public ContinueClickListener(HistoryLoadCallback callback,CheckResultHistory history) {
        this.callback=callback;
        this.history=history;
    }

    @Override public void onThrottledClick(View v) {
        callback.fragment.reportEvent("um_event_exam_continue");
            //根据记录id跳转到继续测评页面
            Intent intent = new Intent(callback.fragment.context, CheckActivity.class);
            intent.putExtra("INTENT_CHECK_TYPE",1);
            intent.putExtra("INTENT_BABY_CHECK_HISTORY_ID",
                    history.getId());
            intent.putExtra("INTENT_BABY_MONTH_NUM",
                    callback.fragment.monthList.get(this.callback.position).monthNum);
            callback.fragment.startActivity(intent);
            // Dismissed, so its window does not outlive the screen; the fragment can still show it
            // again later.
            callback.fragment.historyDialog.dismiss();
    }
}
