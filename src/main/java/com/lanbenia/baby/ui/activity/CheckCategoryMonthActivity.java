/*
 * Lists, for one baby type, the months that have check items, and starts or resumes a test for the
 * chosen month. onCreate reads the type id, initList builds the adapter over monthList, and
 * loadMonthData fills it. loadMonthData runs a background transaction that resolves the type, its
 * check items and the item count per month, then posts the rows to the UI thread. A row click goes
 * through checkMonth, which waits for a reward ad unlock and then looks for an unfinished history
 * record to choose between a fresh start and a resume dialog.
 */
package com.lanbenia.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryMonthBinding;
import com.lanbenia.baby.callback.ResultCallback;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;
import app.ui.click.DebouncedClickListener;
import app.check.dialog.LastTestDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.BabyCheckDao;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.greendao.CheckResultHistoryDao;
import com.lanbenia.baby.greendao.ResultCheckItemDao;
import com.lanbenia.baby.model.BabyCheck;
import com.lanbenia.baby.model.BabyType;
import com.lanbenia.baby.model.CheckMonthBean;
import com.lanbenia.baby.model.CheckResultHistory;
import com.qixinginc.module.smartapp.base.BaseActivity.UnlockListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckCategoryMonthActivity extends BaseActivity {
    /**
     * Holds the activity itself so that code inside anonymous callbacks, where this means the
     * callback, can build the dialog and intents.
     */
    public Context context;

    /**
     * Read from INTENT_BABY_TYPE_ID, and 0 when the extra is missing; it is used in every query
     * and passed on to the next screens.
     */
    public Long babyTypeId;
    /**
     * Set only by loadMonthData on its background thread, and stays null if no type matches the
     * id; checkMonth reads its name for the history query.
     */
    public BabyType babyType;

    public CategoryMonthBinding binding;

    public List<CheckMonthBean> monthList = new ArrayList<>();

    public BaseQuickAdapter<CheckMonthBean, BaseViewHolder> adapter;

    /**
     * Created on the first resume prompt and reused for later prompts.
     */
    public LastTestDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = CategoryMonthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        babyTypeId = intent.getLongExtra("INTENT_BABY_TYPE_ID", 0L);

        // initList has to run first because the step that loadMonthData posts calls
        // adapter.setList, so the adapter must exist before the background work ends.
        initList();
        loadMonthData();
    }

    /**
     * monthIndex is the clicked row position. Nothing is queried until the reward ad reports
     * unlocked. It then fetches history records that match this month, the type name and a
     * timestamp of zero; such records are offered for continuation here, while the history screen
     * lists only those with a non-zero timestamp.
     */
    public final void checkMonth(int monthIndex) {
        showRewardAd("ad_reward_examine", new UnlockListener() {
            @Override
            public void onUnlocked() {
                AsyncQueryManager.querySecondaryAsync(null,
                        DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().queryBuilder()
                                .where(CheckResultHistoryDao.Properties.Month.eq(monthList.get(monthIndex).monthNum))
                                .where(CheckResultHistoryDao.Properties.Type.eq(babyType.getTypeName()))
                                .where(CheckResultHistoryDao.Properties.Timestamp.eq(0L))
                                .build(),
                        new ResultCallback<List<CheckResultHistory>>() {
                            @Override
                            public void onResult(List<CheckResultHistory> result) {
                                // With no such record, the test starts fresh through the
                                // description screen with check type 0 and the row's month and
                                // item count.
                                if (result.size() == 0) {
                                    // 未进行过历史测评
                                    Intent checkIntent = new Intent(CheckCategoryMonthActivity.this, CheckDescActivity.class);
                                    checkIntent.putExtra("INTENT_CHECK_TYPE", 0);
                                    checkIntent.putExtra("INTENT_BABY_TYPE_ID", babyTypeId);
                                    checkIntent.putExtra("INTENT_BABY_MONTH_NUM", monthList.get(monthIndex).monthNum);
                                    checkIntent.putExtra("INTENT_BABY_CHECK_COUNT", monthList.get(monthIndex).itemCount);

                                    startActivity(checkIntent);
                                } else {
                                    // 显示提示弹窗
                                    CheckResultHistory lastTest = result.get(0);
                                    // Only the dialog and its title are set once; both buttons are
                                    // set again on every prompt so that their handlers use this
                                    // lastTest and monthIndex rather than those from an earlier
                                    // click.
                                    if (dialog == null) {
                                        dialog = new LastTestDialog(context);
                                        dialog.setDialogTitle("提示");
                                    }
                                    // The stored progress is shown plus one, so a stored 4 appears
                                    // as 5.
                                    dialog.setProgressText(lastTest.getProgress() + 1);

                                    dialog.setPositiveButton("重新测评", new DebouncedClickListener() {
                                        @Override
                                        public void onThrottledClick(View view) {
                                            // 删除之前进行的数据
                                            DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().queryBuilder()
                                                    .where(CheckResultHistoryDao.Properties.Id.eq(lastTest.getId()))
                                                    .buildDelete()
                                                    .executeDeleteWithoutDetachingEntities();
                                            // The old run's items are deleted by their
                                            // ResultHistoryId, so none stay linked to the record
                                            // just removed. Both deletes run synchronously in the
                                            // click handler before the new run is started.
                                            DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().queryBuilder()
                                                    .where(ResultCheckItemDao.Properties.ResultHistoryId.eq(lastTest.getId()))
                                                    .buildDelete()
                                                    .executeDeleteWithoutDetachingEntities();

                                            Intent checkIntent = new Intent(CheckCategoryMonthActivity.this, CheckDescActivity.class);
                                            checkIntent.putExtra("INTENT_CHECK_TYPE", 0);
                                            checkIntent.putExtra("INTENT_BABY_TYPE_ID", babyTypeId);
                                            checkIntent.putExtra("INTENT_BABY_MONTH_NUM", monthList.get(monthIndex).monthNum);
                                            checkIntent.putExtra("INTENT_BABY_CHECK_COUNT", monthList.get(monthIndex).itemCount);

                                            startActivity(checkIntent);

                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.setNegativeButton("继续上次", new DebouncedClickListener() {
                                        @Override
                                        public void onThrottledClick(View view) {
                                            // 进入测评界面
                                            Intent intent = new Intent(context, CheckActivity.class);
                                            intent.putExtra("INTENT_CHECK_TYPE", 1);
                                            intent.putExtra("INTENT_BABY_CHECK_HISTORY_ID", lastTest.getId());
                                            intent.putExtra("INTENT_BABY_MONTH_NUM", monthList.get(monthIndex).monthNum);
                                            intent.putExtra("INTENT_BABY_TYPE_ID", babyTypeId);
                                            startActivity(intent);

                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        });
            }
        });
    }

    public final void loadMonthData() {
        // runInTx queues the runnable on the async session, so it runs off the UI thread, and
        // views are touched only through the post at the end.
        DatabaseManager.getInstance().getBabyDao().startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {
                babyType = DatabaseManager.getInstance().getBabyDao().getBabyTypeDao().queryBuilder().where(BabyTypeDao.Properties.Id.eq(babyTypeId)).unique();
                // With no matching type nothing is posted, so the list stays empty and the title
                // keeps the generic text set in initList.
                if (babyType == null) {
                    return;
                }

                // Collect the ids of the check items bound to this type
                Cursor cursor = DatabaseManager.getInstance().getBabyDao().getDatabase()
                        .rawQuery("SELECT check_item_id FROM portal_type2check WHERE type_id = ?",
                                new String[]{babyTypeId + ""});
                List<Integer> checkIds = new ArrayList<>();
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            // Each id is read as a string and parsed to Integer for the IN query
                            // below.
                            checkIds.add(Integer.valueOf(cursor.getString(cursor.getColumnIndex("check_item_id"))));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    // Closing in finally releases the cursor even when parsing an id throws.
                    cursor.close();
                }

                List<BabyCheck> checkList = DatabaseManager.getInstance().getBabyDao().getBabyCheckDao().queryBuilder()
                        .where(BabyCheckDao.Properties.Id.in(checkIds))
                        .list();

                // Groups the checks by month. For example, checks with months 3, 3 and 6 give the
                // rows (3, 2 items) and (6, 1 item).
                Map<Integer, List<BabyCheck>> monthTempMap = new HashMap<>();
                int monthNum;
                for (BabyCheck check : checkList) {
                    monthNum = check.getMonth();
                    if (monthTempMap.containsKey(monthNum)) {
                        monthTempMap.get(monthNum).add(check);
                    } else {
                        List<BabyCheck> l = new ArrayList<>();
                        l.add(check);
                        monthTempMap.put(monthNum, l);
                    }
                }

                // HashMap order is not sorted, so row order and the shown index need not follow
                // month order. The rows are gathered apart from monthList, the adapter's own list,
                // which only the UI thread fills.
                List<CheckMonthBean> monthRows = new ArrayList<>();
                for (Map.Entry<Integer, List<BabyCheck>> entry : monthTempMap.entrySet()) {
                    monthRows.add(new CheckMonthBean(entry.getKey(), entry.getValue().size()));
                }

                binding.container.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(monthRows);
                        setActionBarTitle(babyType.getTypeName() + "专项测评");
                    }
                });
            }
        });
    }

    public final void initList() {
        setActionBarTitle("专项测评");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.list.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<CheckMonthBean, BaseViewHolder>(R.layout.item_category_month, monthList) {
            @Override
            public void convert(BaseViewHolder helper, CheckMonthBean item) {
                // The shown number is the item's adapter position plus one, so the first row shows
                // 1.
                helper.setText(R.id.index, adapter.getItemPosition(item) + 1 + "");
                helper.setText(R.id.month, item.monthNum + "月龄宝宝测评");
                helper.setText(R.id.item_count, "(" + item.itemCount + "项)");
            }
        };
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click position goes straight to checkMonth as the row index.
                checkMonth(position);
            }
        });
    }
}
