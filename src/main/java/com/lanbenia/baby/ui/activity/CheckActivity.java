/*
 * Runs one month-age assessment as a sequence of pages, one check per page. onCreate reads the
 * type, baby type id, month and history id from the intent. initViews wires the pager and buttons,
 * then loadBabyType starts loading the checks, either directly or through LoadCheckItemsTask and
 * ShowCheckListTask when a type id narrows them. loadChecks fills checkList and the pager adapter,
 * then loadRecords restores a resumed history's answers into recordList and jumps to the first
 * unanswered page. Each answer button goes through recordAnswer, which saves through saveAnswer,
 * updates progress and schedules the next page. After the last page the history gets its finish
 * time and the result screen opens.
 */
package com.lanbenia.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ActivityCheckBinding;
import app.ui.binding.SearchListBinding2;
import com.lanbenia.baby.callback.ResultCallback;
import app.check.adapter.CheckFragmentAdapter;
import app.ui.click.DebouncedClickListener;
import app.data.AppUtils;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.BabyCheckDao;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.greendao.CheckResultHistoryDao;
import com.lanbenia.baby.greendao.ResultCheckItemDao;
import com.lanbenia.baby.model.BabyCheck;
import com.lanbenia.baby.model.BabyType;
import com.lanbenia.baby.model.CheckItemRecordBean;
import com.lanbenia.baby.model.CheckResultHistory;
import com.lanbenia.baby.model.ErrorTypeBean;
import com.lanbenia.baby.model.ResultCheckItem;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends BaseActivity implements View.OnClickListener {
    public ProgressBar progressBar;
    public ViewPager2 viewPager;
    public ActivityCheckBinding binding;
    public Context context;
    public CheckFragmentAdapter pagerAdapter;
    /**
     * Zero makes saveAnswer label the new history with babyType's name; any other value stores the
     * literal text "null" as the type.
     */
    public int checkType; // 检测类型
    /**
     * Zero, which is also the intent default, means no type filter, so all checks of the month are
     * loaded; otherwise only the checks linked to this type are loaded.
     */
    public Long babyTypeId; // 宝宝测评类型id
    public BabyType babyType;
    /**
     * Used for the title, as the month filter of the check query and as the month stored in a new
     * history.
     */
    public int monthNum; // 测评的月龄
    /**
     * Zero means a fresh run, and any other value makes loadRecords resume that history. On the
     * first answer of a fresh run, saveAnswer replaces it with the inserted row id, which every
     * later record and the result intent then use.
     */
    public Long resultHistoryId; // 记录id

    /**
     * Replaced by the query result in loadChecks; the pager adapter is given the same list, so
     * checkList.get(page) is the check shown on that page.
     */
    public List<BabyCheck> checkList = new ArrayList<>(); // 测评项数据
    /**
     * Answers in page order: position i holds the answer for page i, and the size is the number of
     * answered pages, which drives progress, the next button and where a resumed run starts.
     */
    public List<CheckItemRecordBean> recordList = new ArrayList<>(); // 测评记录数据

    // 颜色
    public int unselectedTextColor, selectedTextColor;

    /**
     * Stays null until the first tap on the correction button, which is how that handler knows to
     * build the panel once and reuse it afterwards.
     */
    public BottomSheetDialog errorDialog;
    public SearchListBinding2 errorDialogBinding;
    public BaseQuickAdapter<ErrorTypeBean, BaseViewHolder> errorTypeAdapter;
    /**
     * Filled with four reasons when the panel is first built; each bean's active flag is its
     * selection state, cleared every time the panel opens.
     */
    public List<ErrorTypeBean> errorTypes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckBinding.inflate(getLayoutInflater());
        context = this;
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // Every extra falls back to zero when absent, and the rest of the class reads zero as "no
        // type filter" and "new run".
        checkType = intent.getIntExtra("INTENT_CHECK_TYPE", 0);
        babyTypeId = intent.getLongExtra("INTENT_BABY_TYPE_ID", 0);
        monthNum = intent.getIntExtra("INTENT_BABY_MONTH_NUM", 0);
        resultHistoryId = intent.getLongExtra("INTENT_BABY_CHECK_HISTORY_ID", 0);

        setActionBarTitle(monthNum + "月龄宝宝测评");
        initViews();
        // Must come after initViews, because the load callbacks use pagerAdapter, progressBar and
        // viewPager, which initViews assigns.
        loadBabyType();
        getAdHelper().showBanner("ad_banner_exam_detail", binding.adContainer);
    }

    public final void initViews() {
        // Closes the description screen that opened this one, so going back does not return to it.
        ActivityUtils.finishActivity(CheckDescActivity.class);

        unselectedTextColor = getResources().getColor(R.color.textColor3);
        selectedTextColor = getResources().getColor(R.color.colorWhite);

        progressBar = binding.progressBar;
        viewPager = binding.viewPager;
        // 禁止用户手动滑动
        viewPager.setUserInputEnabled(false);
        // Keeps two pages on each side of the current one alive, so moving a step back or forward
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new CheckFragmentAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // With the current item and recordList both at zero, the screen starts with no option
        // highlighted and both the previous and next buttons hidden.
        resetOptionStyles();
        updateNavButtons();

        binding.userMovementPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPreviousPage(viewPager.getCurrentItem());
            }
        });
        // The next button is only visible over answered pages, so this skip never passes the first
        // unanswered check.
        binding.userMovementNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 延迟0s，跳到下一页
                scheduleNextPage(viewPager.getCurrentItem(), 0);
            }
        });
        // The three answer buttons share onClick below, which maps them to answers 0, 1 and 2.
        binding.optionChoiceNo.setOnClickListener(this);
        binding.optionChoiceMedium.setOnClickListener(this);
        binding.optionChoiceYes.setOnClickListener(this);

        // 纠错功能
        binding.correctionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the checks have loaded, or for a month without checks, there is no check
                // to report on, so the panel stays closed.
                if (checkList.isEmpty()) {
                    return;
                }
                // 显示纠错面板
                if (errorDialog == null) {
                    // 初始化数据
                    errorTypes.add(new ErrorTypeBean(false, "内容与月龄不符"));
                    errorTypes.add(new ErrorTypeBean(false, "内容无法实施"));
                    errorTypes.add(new ErrorTypeBean(false, "标签错误"));
                    errorTypes.add(new ErrorTypeBean(false, "错别字"));
                    // 初始化弹窗控件
                    errorDialog = new BottomSheetDialog(context);
                    errorDialogBinding = SearchListBinding2.inflate(getLayoutInflater());
                    errorDialog.setCancelable(true);
                    errorDialog.setCanceledOnTouchOutside(true);
                    errorDialog.setContentView(errorDialogBinding.getRoot());

                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    errorDialogBinding.list.setLayoutManager(layoutManager);

                    // Active reasons get the filled background and white text, the others the
                    // plain background and grey text; convert runs again for every item after each
                    // notifyDataSetChanged.
                    errorTypeAdapter = new BaseQuickAdapter<ErrorTypeBean, BaseViewHolder>(R.layout.item_error_type, errorTypes) {
                        @Override
                        public void convert(@NonNull BaseViewHolder holder, ErrorTypeBean v) {
                            holder.setText(R.id.error_type_name, v.getErrDesc());
                            if (v.isActive()) {
                                holder.setBackgroundResource(R.id.error_type_name, R.drawable.shape_home_view);
                                holder.setTextColorRes(R.id.error_type_name, R.color.colorWhite);
                            } else {
                                holder.setBackgroundResource(R.id.error_type_name, R.drawable.shape_error_type_normal);
                                holder.setTextColorRes(R.id.error_type_name, R.color.textColor3);
                            }
                        }
                    };
                    errorDialogBinding.list.setAdapter(errorTypeAdapter);
                    // 选项点击事件
                    errorTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Toggles only this reason's flag, so several reasons can be selected
                            // together.
                            ErrorTypeBean bean = errorTypes.get(position);
                            if (bean.isActive()) {
                                bean.setActive(false);
                            } else {
                                bean.setActive(true);
                            }
                            // Redraws the whole list so the tapped chip's style follows its new
                            // flag.
                            errorTypeAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // 提交事件
                errorDialogBinding.btnSubmit.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        // 收集数据。选中的纠错原因 + 输入的纠错内容
                        StringBuilder sb = new StringBuilder();
                        // The feedback refers to the check on screen when submit is pressed; the
                        // panel opens only once checkList holds it.
                        BabyCheck check = checkList.get(viewPager.getCurrentItem());
                        // The report is one line of fields joined by "|": the check id, then each
                        // active reason, then the typed text if any, for example check_id:12
                        // followed by |reason and |text.
                        sb.append("check_id:");
                        sb.append(check.getId());
                        // 纠错原因
                        for (ErrorTypeBean bean : errorTypes) {
                            if (bean.isActive()) {
                                sb.append("|");
                                sb.append(bean.getErrDesc());
                            }
                        }
                        // 纠错内容
                        Editable input = errorDialogBinding.input.getText();
                        if (!TextUtils.isEmpty(input)) {
                            sb.append("|");
                            sb.append(input.toString());
                        }
                        // 提交
                        LogUtils.dTag("feedback", sb.toString());
                        // The listener on the submit button is set again on every opening and
                        // replaces the previous one, so each tap sends one report. The callback
                        // closes the panel and ignores the returned string.
                        AppUtils.submitFeedback(sb.toString(), new ResultCallback<String>() {
                            @Override
                            public void onResult(String data) {
                                // 隐藏
                                AppUtils.dismissDialog(errorDialog);
                            }
                        });
                    }
                });
                // 清除数据
                for (ErrorTypeBean bean : errorTypes) {
                    // Each opening starts with no reason selected and an empty text box, even if
                    // an earlier panel was closed with selections.
                    bean.setActive(false);
                }

                errorTypeAdapter.notifyDataSetChanged();
                errorDialogBinding.input.setText("");
                AppUtils.showDialog(errorDialog);
            }
        });
    }

    public final void resetOptionStyles() {
        // Relies on the text colors read at the start of initViews, which calls this only after
        // they are set.
        binding.optionChoiceNo.setBackgroundResource(R.drawable.shape_home_white_view);
        binding.optionChoiceMedium.setBackgroundResource(R.drawable.shape_home_white_view);
        binding.optionChoiceYes.setBackgroundResource(R.drawable.shape_home_white_view);
        binding.optionChoiceNo.setTextColor(unselectedTextColor);
        binding.optionChoiceMedium.setTextColor(unselectedTextColor);
        binding.optionChoiceYes.setTextColor(unselectedTextColor);
    }

    public final void loadBabyType() {
        // Runs on the calling thread; unique gives null when no row has this id, as with the zero
        // default.
        babyType = DatabaseManager.getInstance().getBabyDao().getBabyTypeDao().queryBuilder().where(BabyTypeDao.Properties.Id.eq(babyTypeId)).unique(); // 当前测评类型
        // 加载测评数据项
        ArrayList<Integer> idList = new ArrayList<>(); // 按类型测评时的测评项id
        // With a type id, the linked check ids are read in a background transaction by
        // LoadCheckItemsTask, which posts back to loadChecks on the UI thread. Without one, the
        // empty list passed on means no id condition.
        if (babyTypeId != 0) {
            DatabaseManager.getInstance().getBabyDao().startAsyncSession().runInTx(new LoadCheckItemsTask(this, idList));
        } else {
            loadChecks(idList);
        }
    }

    // 读取测评数据项
    public final void loadChecks(List<Integer> idList) {
        QueryBuilder<BabyCheck> query = DatabaseManager.getInstance().getBabyDao().getBabyCheckDao().queryBuilder();
        // An empty id list adds no id condition, so all checks of the month are loaded; a type
        // with no linked ids therefore also yields every check of the month.
        if (!idList.isEmpty()) {
            query.where(BabyCheckDao.Properties.Id.in(idList));
        }
        query.where(BabyCheckDao.Properties.Month.eq(monthNum));
        AsyncQueryManager.queryBabyAsync(null, query.build(), new ResultCallback<List<BabyCheck>>() {
            @Override
            public void onResult(List<BabyCheck> data) {
                // The order matters: the adapter and the progress maximum must hold the checks
                // before loadRecords, whose page jump and percentage depend on their count.
                CheckActivity.this.checkList = data;
                pagerAdapter.setChecks(data);
                pagerAdapter.notifyDataSetChanged();
                progressBar.setMax(data.size());
                loadRecords();
            }
        });
    }

    public void loadRecords() {
        // Only a resumed run has stored answers; for a fresh run recordList stays empty and the
        // first page stays open.
        if (resultHistoryId != 0) {
            // 加载测评答案
            AsyncQueryManager.querySecondaryAsync(null, DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().queryBuilder()
                .where(ResultCheckItemDao.Properties.ResultHistoryId.eq(resultHistoryId)).build(), new ResultCallback<List<ResultCheckItem>>() {
                @Override
                public void onResult(List<ResultCheckItem> data) {
                    for (ResultCheckItem item : data) {
                        // Records are appended in the order the query returns them, and each
                        // position is then treated as the answer for that page.
                        recordList.add(new CheckItemRecordBean(item.getCheckId(), item.getAnswer()));
                    }
                    progressBar.setProgress(recordList.size());
                    // Example: 7 of 20 answered gives 7.0 / 20 * 100 = 35; the cast truncates, so
                    // 2 of 3 shows 66.
                    int progress = (int) ( (double) recordList.size() / pagerAdapter.getChecks().size() * 100);
                    binding.progressText.setText("测评进度 " + progress + "%");
                    // 显示下一个
                    viewPager.setCurrentItem(recordList.size());
                    updateNavButtons();
                }
            });
        }
    }

    /**
     * A type of 0 inserts a new answer row and raises the history's progress count; any other type
     * rewrites the existing row for this history and check, writing only when the answer changed.
     * All database work runs on the calling thread.
     */
    public void saveAnswer(int type, Long checkId, int answer) {
        // An empty recordList means this is the first answer of the run, so the history row is
        // inserted now and its generated id becomes resultHistoryId for the item rows that follow.
        if (recordList.isEmpty()) {
            // 保存检测历史
            String typeName = "null";
            if (checkType == 0) {
                typeName = babyType.getTypeName();
            }
            CheckResultHistory history = new CheckResultHistory();
            history.setMonth(monthNum);
            history.setType(typeName);
            resultHistoryId = DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().insert(history);
        }
        if (type == 0) {
            // 保存检测记录项
            ResultCheckItem item = new ResultCheckItem();
            item.setResultHistoryId(resultHistoryId);
            item.setCheckId(checkId);
            item.setAnswer(answer);
            DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().insert(item);

            // 更新历史状态数据
            CheckResultHistory history = DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().queryBuilder()
                .where(CheckResultHistoryDao.Properties.Id.eq(resultHistoryId)).unique();
            // The progress column counts inserted answers; changed answers go through the other
            // branch and leave it unchanged.
            history.setProgress(history.getProgress() + 1);
            DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().update(history);
        } else {
            // 更新检测记录项
            ResultCheckItem item = DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().queryBuilder()
                .where(ResultCheckItemDao.Properties.ResultHistoryId.eq(resultHistoryId))
                .where(ResultCheckItemDao.Properties.CheckId.eq(checkId)).unique();
            // The row is written only when the answer changed, so tapping the stored answer again
            // makes no update.
            if (item.getAnswer() != answer) { // 更新答案
                item.setAnswer(answer);
                DatabaseManager.getInstance().getSecondaryDao().getResultCheckItemDao().update(item);
            }
        }
    }

    /**
     * 延迟跳到下一页
     * 作用：答完一道题后，延迟一段时间再跳到下一页
     * @param delayMillis 延迟时间
     */
    public final void scheduleNextPage(int currentIndex, int delayMillis) {
        // Posting through a view runs the step on the UI thread after the delay. With 0 the move
        // is immediate but still posted, and 499 from recordAnswer leaves the highlighted answer
        // visible for about half a second.
        binding.progressText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // currentIndex is fixed when the step is scheduled, so the move is relative to the
                // page that was answered, not to whatever page is current when it runs.
                if (currentIndex < pagerAdapter.getChecks().size() - 1) {
                    // 当前不是最后一题，跳到下一题
                    int newPage = currentIndex + 1; // 跳到下一页
                    viewPager.setCurrentItem(newPage);
                    // 重置按钮状态
                    if (recordList.size() > newPage) {
                        // 有记录，显示记录选项
                        CheckItemRecordBean record = recordList.get(newPage);
                        highlightOption(record.getAnswer());
                    } else {
                        // 无记录，无高亮
                        resetOptionStyles();
                    }
                    // 更新按钮状态
                    updateNavButtons();
                } else {
                    // 当前已经是最后一题，进入结果页
                    // 更新历史状态
                    CheckResultHistory history = DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().queryBuilder()
                        .where(CheckResultHistoryDao.Properties.Id.eq(resultHistoryId)).unique();
                    history.setTimestamp(System.currentTimeMillis()); // 修改完成时间
                    DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().update(history);
                    // 跳到结果页
                    Intent intent = new Intent(CheckActivity.this, CheckResultActivity.class);
                    intent.putExtra("INTENT_BABY_CHECK_HISTORY_ID", resultHistoryId);
                    intent.putExtra("INTENT_INTO_RESULT_FROM", 1);
                    startActivity(intent);
                }
            }
        }, delayMillis);
    }

    public final void goToPreviousPage(int currentIndex) {
        // Does nothing on the first page; otherwise it shows the earlier page with its stored
        // answer highlighted.
        if (currentIndex > 0) {
            int newPage = currentIndex - 1;
            viewPager.setCurrentItem(newPage);
            // 设置样式
            if (recordList.size() > newPage) {
                CheckItemRecordBean record = recordList.get(newPage);
                highlightOption(record.getAnswer());
            } else {
                // reset
                binding.optionChoiceNo.setBackgroundResource(R.drawable.shape_home_white_view);
                binding.optionChoiceMedium.setBackgroundResource(R.drawable.shape_home_white_view);
                binding.optionChoiceYes.setBackgroundResource(R.drawable.shape_home_white_view);
            }
            updateNavButtons();
        }
    }

    public final void highlightOption(int option) {
        // Clears all three buttons first, then fills optionChoiceNo for 0, optionChoiceMedium for
        // 1 or optionChoiceYes for 2; any other value leaves none of them highlighted.
        resetOptionStyles();
        switch (option) {
            case 0:
                binding.optionChoiceNo.setBackgroundResource(R.drawable.shape_home_view);
                binding.optionChoiceNo.setTextColor(selectedTextColor);
                break;
            case 1:
                binding.optionChoiceMedium.setBackgroundResource(R.drawable.shape_home_view);
                binding.optionChoiceMedium.setTextColor(selectedTextColor);
                break;
            case 2:
                binding.optionChoiceYes.setBackgroundResource(R.drawable.shape_home_view);
                binding.optionChoiceYes.setTextColor(selectedTextColor);
                break;
        }
    }

    public final void recordAnswer(int answer) {
        int currentItem = viewPager.getCurrentItem();
        // The adapter holds the same list as checkList, so this is the check on the visible page.
        BabyCheck check = pagerAdapter.getChecks().get(currentItem);
        // 保存答案
        if (currentItem >= recordList.size()) {
            // 保存数据
            saveAnswer(0, check.getId(), answer);
            // 添加记录
            recordList.add(currentItem, new CheckItemRecordBean(check.getId(), answer));
            progressBar.setProgress(recordList.size());
            int progress = (int) ( (double) recordList.size() / pagerAdapter.getChecks().size() * 100);
            binding.progressText.setText("测评进度 " + progress + "%");
        } else {
            // 更新数据
            saveAnswer(1, check.getId(), answer);
            // 更新记录
            recordList.set(currentItem, new CheckItemRecordBean(check.getId(), answer));
        }

        highlightOption(answer);
        // The delay lets the chosen option show its highlight before the page changes.
        scheduleNextPage(currentItem, 499);
    }

    public final void updateNavButtons() {
        // 是否显示跳过
        if (viewPager.getCurrentItem() == recordList.size()) { // 当已答页数一致，则不能跳过
            binding.userMovementNext.setVisibility(View.INVISIBLE);
        } else {
            binding.userMovementNext.setVisibility(View.VISIBLE);
        }
        // 按钮显示
        if (viewPager.getCurrentItem() == 0) {
            binding.userMovementPrev.setVisibility(View.INVISIBLE);
        } else {
            binding.userMovementPrev.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dropping a quick second tap keeps one touch from saving the answer twice or scheduling
        // two page moves.
        if (AppUtils.isFastClick()) return;            // 防止重复点击
        switch (view.getId()) {
            case R.id.option_choice_no:
                recordAnswer(0);
                break;
            case R.id.option_choice_medium:
                recordAnswer(1);
                break;
            case R.id.option_choice_yes:
                recordAnswer(2);
                break;
        }
    }
}
