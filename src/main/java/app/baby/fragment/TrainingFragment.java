/*
 * Builds the practice home screen from two lists: a four-column grid of up to four training types,
 * and a vertical list with one row per month that has training items. onCreateView inflates the
 * binding and calls setupViews to create both adapters and click handlers. It then calls loadData,
 * which starts two independent async queries whose callbacks fill the two adapters. Tapping a type
 * sends an analytics event and opens TestCategoryMonthActivity with that type's id. Tapping a
 * month row sends an event and asks for a reward ad, and TestActivity for that month opens only
 * from the unlock callback. The "more" button opens TestCategoryActivity.
 */
package app.baby.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.baby.R;
import app.ui.binding.TwoListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanbenia.baby.callback.ResultCallback;
import app.ui.click.DebouncedClickListener;
import com.qixinginc.module.smartapp.base.BaseFragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.model.BabyTrain;
import com.lanbenia.baby.model.BabyType;
import com.lanbenia.baby.model.BabyType2Train;
import com.lanbenia.baby.model.CheckMonthBean;
import com.lanbenia.baby.ui.activity.TestActivity;
import com.lanbenia.baby.ui.activity.TestCategoryActivity;
import com.lanbenia.baby.ui.activity.TestCategoryMonthActivity;
import com.qixinginc.module.smartapp.base.BaseActivity;

import app.data.AppUtils;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 培养训练的页面
 *
 */
public class TrainingFragment extends BaseFragment {

    public TwoListBinding binding;
    /**
     * Set in onCreateView before setupViews. The adapters and click handlers use it for layout
     * managers, resource lookup and intents.
     */
    public Context context;
    public BaseQuickAdapter<BabyType, BaseViewHolder> typeAdapter;
    /**
     * Empty when the type adapter is created with it; loadData later points the field at the query
     * result.
     */
    public List<BabyType> typeList = new ArrayList<>();
    public BaseQuickAdapter<CheckMonthBean, BaseViewHolder> checkMonthAdapter;
    /**
     * Shared by the month adapter and loadData's callback. The click handler reads rows from it by
     * position.
     */
    public List<CheckMonthBean> checkMonthList = new ArrayList<>();

    /**
     * 初始化视图界面
     */
    public final void setupViews() {

        //设置类型列表
        final GridLayoutManager typeLayoutManager = new GridLayoutManager(context, 4);
        binding.firstList.setLayoutManager(typeLayoutManager);
        typeAdapter = new BaseQuickAdapter<BabyType, BaseViewHolder>(R.layout.item_type_center, typeList) {
            @Override
            public void convert(BaseViewHolder holder, BabyType item) {
                holder.setText(R.id.type_name, item.getTypeName());
                // Finds a drawable by the icon file name with ".png" removed, so "abc.png" looks
                // up a drawable named "abc". getIdentifier returns 0 when no drawable of that name
                // exists.
                holder.setImageResource(R.id.type_icon, getResources().
                        getIdentifier(item.getTypeIcon().replace(".png", ""), "drawable", context.getPackageName()));
            }
        };
        binding.firstList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                final BabyType item = typeAdapter.getItem(position);
                // The analytics event is reported before the activity starts; AppUtils decides
                // whether this type name has an event.
                onTypeSelected(item.getTypeName());

                Intent intent = new Intent(context, TestCategoryMonthActivity.class);
                intent.putExtra("INTENT_BABY_TYPE_ID", item.getId());
                startActivity(intent);
            }
        });

        //设置检查列表
        LinearLayoutManager checkLayoutManager = new LinearLayoutManager(context);
        checkLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.secondList.setLayoutManager(checkLayoutManager);
        checkMonthAdapter = new BaseQuickAdapter<CheckMonthBean, BaseViewHolder>(R.layout.item_test_center, checkMonthList) {
            @Override
            public void convert(BaseViewHolder holder, CheckMonthBean item) {
                holder.setText(R.id.thumbnail_num, String.valueOf(item.monthNum));
                holder.setText(R.id.month_title, item.monthNum + "月龄宝宝练习");
                holder.setText(R.id.subtitle, "(" + item.itemCount + "项)");
            }
        };
        binding.secondList.setAdapter(checkMonthAdapter);
        checkMonthAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                //提交事件
                reportEvent("um_event_practice_special_month");

                // No intent is started here. TestActivity opens only if the reward flow calls
                // onUnlocked.
                showRewardAd("ad_reward_practice", new BaseActivity.UnlockListener() {
                    @Override
                    public void onUnlocked() {
                        //发起测试
                        int monthNum = checkMonthList.get(position).monthNum;
                        Intent intent = new Intent(context, TestActivity.class);
                        intent.putExtra("INTENT_BABY_MONTH_NUM", monthNum);
                        startActivity(intent);
                    }
                });
            }
        });

        //绑定更多事件
        binding.moreTest.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(context, TestCategoryActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Unlike the other fragments, this one inflates against container without attaching, so
        // the root gets layout params from the parent.
        binding = TwoListBinding.inflate(getLayoutInflater(), container, false);

        context = getContext();
        setupViews();
        // setupViews must run before loadData, because the query callbacks call setList on both
        // adapters.
        loadData();

        return binding.getRoot();
    }

    /**
     * 加载列表数据
     */
    public final void loadData() {
        AsyncQueryManager.queryBabyAsync(BabyType2Train.class, null, new ResultCallback<List<BabyType2Train>>() {
            @Override
            public void onResult(List<BabyType2Train> linkList) {

                //筛选top4项目
                List<Integer> ids = new ArrayList<>();
                // Collects distinct type ids in first-seen order; contains is a linear scan. For
                // example, links with type ids 1, 3, 1 give ids [1, 3].
                for (BabyType2Train item : linkList) {
                    if (!ids.contains(item.getTypeId())) {
                        ids.add(item.getTypeId());
                    }
                }

                // This replaces the field, so typeList no longer refers to the list the adapter
                // was created with; the adapter gets the new list through setList.
                typeList = DatabaseManager.getInstance().getBabyDao()
                        .getBabyTypeDao()
                        .queryBuilder()
                        .where(BabyTypeDao.Properties.Id.in(ids))
                        .limit(4)
                        .list();
                typeAdapter.setList(typeList);
            }
        });

        // 可打开的 检测 列表
        AsyncQueryManager.queryBabyAsync(BabyTrain.class, null, new ResultCallback<List<BabyTrain>>() {
            @Override
            public void onResult(List<BabyTrain> trainList) {

                // Groups the trainings by month. For example, items with months 3, 3 and 6 give
                // {3: [a, b], 6: [c]}, which become the rows (3, 2 items) and (6, 1 item).
                final Map<Integer, List<BabyTrain>> map = new HashMap<>();
                for (BabyTrain trainItem : trainList) {
                    int month = trainItem.getMonth();
                    if (map.containsKey(month)) {
                        List<BabyTrain> list = map.get(month);
                        list.add(trainItem);
                    } else {
                        List<BabyTrain> list = new ArrayList<>();
                        list.add(trainItem);
                        map.put(month, list);
                    }
                }

                // 每个月龄一项
                // The list outlives a recreated view, so its old rows go first.
                checkMonthList.clear();
                // Rows follow HashMap iteration order, which is not defined by the month value.
                for (Map.Entry<Integer, List<BabyTrain>> entry : map.entrySet()) {
                    checkMonthList.add(new CheckMonthBean(entry.getKey(), entry.getValue().size()));
                }
                checkMonthAdapter.setList(checkMonthList);
            }
        });

    }

    /**
     * AppUtils maps the type name to an event name. A null result means the type has no event, and
     * nothing is reported.
     */
    public final void onTypeSelected(String typeName) {

        final String eventName = AppUtils.getPracticeEventName(typeName);
        if (eventName == null) return;
        reportEvent(eventName);
    }
}
