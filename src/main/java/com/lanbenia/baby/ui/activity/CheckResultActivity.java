/*
 * Shows the outcome of one saved assessment. It reads a history id and an origin flag from the
 * launching Intent, then loads the result record and its answered items inside a transaction on an
 * asynchronous greenDAO session. It builds a detail list and three answer counters, and a Runnable
 * posted to the root view writes them into the adapter, texts and progress bars. initViews must
 * run before loadHistoryResult because that posted block uses the adapter and views that initViews
 * prepares. The origin flag chooses between showing the assessment content and time, or a
 * subtitle.
 */
package com.lanbenia.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.ui.binding.ProfileDetailBinding;
import app.ui.click.DebouncedClickListener;
import app.data.DatabaseManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.BabyCheckDao;
import com.lanbenia.baby.greendao.CheckResultHistoryDao;
import com.lanbenia.baby.greendao.ResultCheckItemDao;
import com.lanbenia.baby.model.BabyCheck;
import com.lanbenia.baby.model.CheckResultDetailBean;
import com.lanbenia.baby.model.CheckResultHistory;
import com.lanbenia.baby.model.ResultCheckItem;

import java.util.ArrayList;
import java.util.List;

public class CheckResultActivity extends BaseActivity {
    public ProfileDetailBinding binding;
    public Context context;
    /**
     * Key of the CheckResultHistory row. The Intent default of 0 makes loadHistoryResult return
     * without querying, which leaves the list and texts unfilled.
     */
    public Long historyId;
    /**
     * 0 shows the content and time lines, and any other value shows the subtitle instead. The
     * value 1 also closes CheckActivity in initViews.
     */
    public int resultFrom;

    /**
     * The same list instance is handed to the adapter constructor and later to setList, while rows
     * are appended to it inside the transaction.
     */
    public List<CheckResultDetailBean> details = new ArrayList<>();
    /**
     * There is one counter per answer code. They are only ever incremented, so each load adds to
     * the values already there.
     */
    public int completedCount=0;
    public int unfinishedCount=0;
    public int uncertainCount=0;
    public BaseQuickAdapter<CheckResultDetailBean, BaseViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        binding = ProfileDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        historyId=intent.getLongExtra("INTENT_BABY_CHECK_HISTORY_ID",0L);
        resultFrom=intent.getIntExtra("INTENT_INTO_RESULT_FROM",0);
        setActionBarTitle("测评结果");
        // The adapter has to exist before loading starts, because the posted UI block calls
        // adapter.setList.
        initViews();
        loadHistoryResult();
    }

    public final void loadHistoryResult() {
        if (historyId==0) return;
        // A one-element array lets the lambda store the history row, because a captured local
        // variable must be effectively final.
        final CheckResultHistory[] resultHistory = new CheckResultHistory[1];
        // The transaction belongs to the baby DAO's session, but the history and item queries go
        // to the secondary DAO. Only the check lookup uses the baby DAO.
        DatabaseManager.getInstance().getBabyDao().startAsyncSession().runInTx(() -> {
            resultHistory[0] = DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().queryBuilder()
                    .where(CheckResultHistoryDao.Properties.Id.eq(historyId)).unique();
            for (ResultCheckItem item : DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().queryBuilder()
                    .where(ResultCheckItemDao.Properties.ResultHistoryId.eq(historyId))
                    .list()) {
                // unique() returns the single matching BabyCheck or null, and that value is stored
                // in the detail bean as is.
                BabyCheck check = DatabaseManager.getInstance().getBabyDao().getBabyCheckDao().queryBuilder()
                        .where(BabyCheckDao.Properties.Id.eq(item.getCheckId()))
                        .unique();
                details.add(new CheckResultDetailBean(check,item.getAnswer()));
                // answer: 0 = can complete, 1 = cannot complete, 2 = not sure
                switch (item.getAnswer()){
                    case 0:
                        completedCount++;
                        break;
                    case 1:
                        unfinishedCount++;
                        break;
                    case 2:
                        uncertainCount++;
                        break;
                }
            }
            // Posting queues the UI updates behind the transaction's work, on the thread that owns
            // the view.
            binding.getRoot().post(() -> {
                adapter.setList(details);
                int totalCount = completedCount + unfinishedCount + uncertainCount;
                binding.textD.setText("一共进行了" + totalCount + "项测评");
                binding.textC.setText("宝宝能完成的测评项目" + completedCount + "个");
                binding.textA.setText("宝宝不能完成的测评项目" + unfinishedCount + "个");
                binding.textE.setText("不确定能否完成的测评项" + uncertainCount + "个");
                // Each bar uses the total as its maximum. For example, 10 items with 6 can, 3
                // cannot and 1 unsure fill the bars to 6/10, 3/10 and 1/10.
                binding.progressB.setMax(totalCount);
                binding.progressB.setProgress(completedCount);
                binding.progressA.setMax(totalCount);
                binding.progressA.setProgress(unfinishedCount);
                binding.progressC.setMax(totalCount);
                binding.progressC.setProgress(uncertainCount);
                if (resultFrom == 0) {
                    // A type string containing "null" gives the full-assessment label. Otherwise,
                    // month 12 with type "X" reads "测评内容：12月龄-X专项测评".
                    if (resultHistory[0].getType().contains("null")) {
                        binding.textB.setText("测评内容：" + resultHistory[0].getMonth() + "月龄全面测评");
                    } else {
                        binding.textB.setText("测评内容：" + resultHistory[0].getMonth() + "月龄-" + resultHistory[0].getType() + "专项测评");
                    }
                    // The stored millisecond timestamp is formatted as yyyy-MM-dd HH:mm.
                    binding.detailOne.setText("测评时间：" + TimeUtils.millis2String(resultHistory[0].getTimestamp(), "yyyy-MM-dd HH:mm"));
                    binding.textB.setVisibility(View.VISIBLE);
                    binding.detailOne.setVisibility(View.VISIBLE);
                } else {
                    binding.subtitle.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    public final void initViews() {
        // From the check flow, finishActivity closes CheckActivity. initViews runs after
        // resultFrom is read in onCreate, so this test sees the real value.
        if (resultFrom==1){
            ActivityUtils.finishActivity(CheckActivity.class);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        // convert sets the check's content text and picks an icon by answer code. Any other code
        // leaves the image untouched.
        adapter=new BaseQuickAdapter<CheckResultDetailBean, BaseViewHolder>(R.layout.item_check_result,details) {
            @Override
            public void convert(BaseViewHolder holder, CheckResultDetailBean item) {
                holder.setText(R.id.detail,item.babyCheck.getContent());
                switch (item.answer){
                    case 0:
                        holder.setImageResource(R.id.im_desc,R.drawable.ic_answer_can);
                        break;
                    case 1:
                        holder.setImageResource(R.id.im_desc,R.drawable.ic_answer_cannot);
                        break;
                    case 2:
                        holder.setImageResource(R.id.im_desc,R.drawable.ic_answer_unsure);
                        break;
                }
            }
        };
        binding.recyclerView.setAdapter(adapter);
        // A tap on the icon opens TestCategoryActivity. The handler is onThrottledClick, so
        // repeated taps go through DebouncedClickListener's throttle.
        binding.icon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(context, TestCategoryActivity.class);
                startActivity(intent);
            }
        });
    }
}
