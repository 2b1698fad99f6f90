/*
 * Discards an unfinished monthly test and starts it over. It deletes the history record and its
 * answered items, then opens CheckDescActivity with the same month number and item count the
 * fresh-start path sends, and dismisses the dialog.
 */
package app.baby.fragment;

import android.content.Intent;
import android.view.View;

import app.data.DatabaseManager;
import app.ui.click.DebouncedClickListener;

import com.lanbenia.baby.greendao.CheckResultHistoryDao;
import com.lanbenia.baby.greendao.ResultCheckItemDao;
import com.lanbenia.baby.model.CheckResultHistory;
import com.lanbenia.baby.ui.activity.CheckDescActivity;

public class RedoClickListener extends DebouncedClickListener {
    public final HistoryLoadCallback callback;
    public final CheckResultHistory history;

    public  RedoClickListener(HistoryLoadCallback callback, CheckResultHistory history) {
        this.callback=callback;
        this.history=history;
    }

    @Override public void onThrottledClick(View v) {
        callback.fragment.reportEvent("um_event_exam_redo");
//                                删除测评记录
        DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().queryBuilder()
                .where(CheckResultHistoryDao.Properties.Id.eq(history.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        // Items are removed by ResultHistoryId, so every answer linked to the deleted record goes
        // too. Both deletes run as bulk SQL on the click thread and leave any entities already
        // cached in the greenDAO session in place.
        DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().queryBuilder()
                .where(ResultCheckItemDao.Properties.ResultHistoryId.eq(history.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        //打开测评
        Intent intent = new Intent(callback.fragment.context, CheckDescActivity.class);
        // Check type 1 matches the value the other month-test paths send.
        intent.putExtra("INTENT_CHECK_TYPE",1);
        intent.putExtra("INTENT_BABY_MONTH_NUM", callback.fragment.monthList.get(this.callback.position).monthNum);
        intent.putExtra("INTENT_BABY_CHECK_COUNT", callback.fragment.monthList.get(this.callback.position).itemCount);
        callback.fragment.startActivity(intent);
        //隐藏弹窗
        callback.fragment.historyDialog.dismiss();
    }
}
