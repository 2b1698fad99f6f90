/*
 * Receives the unfinished-record lookup for one month row and picks the next screen. With no
 * record, it opens CheckDescActivity with the month number and item count taken from the
 * fragment's monthList at position. With records, it uses the first one to fill the fragment's
 * shared LastTestDialog and binds the Redo and Continue listeners to that record.
 */
package app.baby.fragment;

import android.content.Intent;

import com.lanbenia.baby.callback.ResultCallback;

import app.check.dialog.LastTestDialog;

import com.lanbenia.baby.model.CheckResultHistory;
import com.lanbenia.baby.ui.activity.CheckDescActivity;

import java.util.List;

public class HistoryLoadCallback extends ResultCallback<List<CheckResultHistory>> {
    public final CheckMonthFragment fragment;
    public final int position;

    public HistoryLoadCallback(CheckMonthFragment fragment, int position){
        this.fragment=fragment;
        this.position=position;
    }

    @Override
    public void onResult(List<CheckResultHistory> data) {
        if (data.size()==0){
            //没有加载到记录
            Intent intent = new Intent(fragment.context, CheckDescActivity.class);
            intent.putExtra("INTENT_CHECK_TYPE", 1);
            intent.putExtra("INTENT_BABY_MONTH_NUM", fragment.monthList.get(this.position).monthNum);
            intent.putExtra("INTENT_BABY_CHECK_COUNT", fragment.monthList.get(this.position).itemCount);
            fragment.startActivity(intent);
        }else{
            //加载到记录
            CheckResultHistory history=data.get(0);
            // The dialog is created once and kept on the fragment; later results reuse it and only
            // replace its text and listeners.
            if (fragment.historyDialog==null){
                fragment.historyDialog=new LastTestDialog(fragment.context);
                fragment.historyDialog.setDialogTitle("提示");
            }
            // Shown as progress plus one, so a stored progress of 4 reads as item 5.
            fragment.historyDialog.setProgressText(history.getProgress()+1);
            //                            重新测评
            fragment.historyDialog.setPositiveButton("重新测评",new RedoClickListener(this,history));
            fragment.historyDialog.setNegativeButton("继续上次",new ContinueClickListener(this,history));
            fragment.historyDialog.show();
        }
    }
}
