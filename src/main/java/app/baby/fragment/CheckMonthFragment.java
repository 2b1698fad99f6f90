/*
 * Builds the monthly assessment screen: a vertical list of tests by age in months, a four-column
 * grid of test categories, and buttons to the full category list and the history screen.
 * onCreateView sets up both adapters before loadData, because the asynchronous results are written
 * into monthList and typeList and shown through those adapters. Tapping a month shows a reward ad.
 * Once it is unlocked, openMonth looks for an unfinished record, and HistoryLoadCallback either
 * starts a new test or shows LastTestDialog. That dialog's Redo and Continue listeners read this
 * fragment's monthList, context and historyDialog. Tapping a category reports an event and opens
 * the category screen with the type id.
 */
package app.baby.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.baby.R;
import com.lanbenia.baby.callback.ResultCallback;
import app.data.AppUtils;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;
import com.lanbenia.baby.data.multitype.MultiTypeAdapter;
import com.lanbenia.baby.data.multitype.MultiTypeItemBinder;
import com.lanbenia.baby.data.multitype.MultiTypeViewHolder;
import app.ui.binding.ListPanelBinding;
import app.ui.click.DebouncedClickListener;
import app.check.dialog.LastTestDialog;
import com.qixinginc.module.smartapp.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.greendao.CheckResultHistoryDao;
import com.lanbenia.baby.model.BabyCheck;
import com.lanbenia.baby.model.BabyType;
import com.lanbenia.baby.model.BabyType2Check;
import com.lanbenia.baby.model.CheckMonthBean;
import com.lanbenia.baby.ui.activity.CheckCategoryActivity;
import com.lanbenia.baby.ui.activity.CheckCategoryMonthActivity;
import com.lanbenia.baby.ui.activity.CheckHistoryActivity;
import com.qixinginc.module.smartapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckMonthFragment extends BaseFragment {

    public ListPanelBinding binding;
    public List<BabyType> typeList=new ArrayList<>();
    /**
     * 分类列表适配器
     */
    public BaseQuickAdapter<BabyType, BaseViewHolder> typeAdapter;
    /**
     * 月龄测评列表适配器
     */
    public MultiTypeAdapter<CheckMonthBean> monthAdapter;
    /**
     * Shared by reference with monthAdapter, so loadData changes it in place and then only
     * notifies. The history callback and both dialog listeners look up entries in it by the
     * clicked position.
     */
    public List<CheckMonthBean> monthList=new ArrayList<>();
    /**
     * Created lazily by HistoryLoadCallback on first use and reused for later months.
     */
    public LastTestDialog historyDialog;
    public Context context;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false; the fragment manager attaches the returned root
        // itself.
        binding = ListPanelBinding.inflate(getLayoutInflater(),container,false);
        // Cached before setupViews, which passes it to the layout managers and adapters; the click
        // handlers also use it to build their intents.
        context=getContext();
        setupViews();
        loadData();
        return binding.getRoot();
    }

    //查询该月龄未完成的测评记录
    public final void openMonth(int position){
        // The callback receives this position so it can read the month number and item count from
        // monthList when the result arrives.
        AsyncQueryManager.querySecondaryAsync(null,
                DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().queryBuilder()
                        .where(CheckResultHistoryDao.Properties.Month.eq(monthList.get(position).monthNum))
                        .where(CheckResultHistoryDao.Properties.Type.eq("null"))
                        .where(CheckResultHistoryDao.Properties.Timestamp.eq(0L))
                        .build(),
                new HistoryLoadCallback(this,position));
    }

    /**
     * Each run refills monthList, which outlives a recreated view, so the month rows show once.
     */
    public final void loadData(){
        //查找所有的月龄检测
        AsyncQueryManager.queryBabyAsync(BabyCheck.class,null,new ResultCallback<List<BabyCheck>>() {
            @Override public void onResult(List<BabyCheck> data) {
                // Groups checks by month, and the number of checks in a month becomes that month's
                // item count. For months 1, 1 and 3, the map holds 1 → two checks and 3 → one
                // check, giving beans (1, 2) and (3, 1).
                Map<Integer, List<BabyCheck>> map=new HashMap<>();
                for (BabyCheck babyCheck:data){
                    int month=babyCheck.getMonth();
                    if (map.containsKey(month)){
                        map.get(month).add(babyCheck);
                    }else{
                        List<BabyCheck> list=new ArrayList<>();
                        list.add(babyCheck);
                        map.put(month,list);
                    }
                }
                Set<Map.Entry<Integer,List<BabyCheck>>> entrySet=map.entrySet();
                // Cleared in place rather than replaced, because monthAdapter holds this exact
                // list instance.
                monthList.clear();
                for (Map.Entry<Integer,List<BabyCheck>> entry:entrySet){
                    monthList.add(new CheckMonthBean(entry.getKey(),entry.getValue().size()));
                }
                // A full refresh is needed because the whole list was rebuilt.
                monthAdapter.notifyDataSetChanged();
            }
        });
        //加载分类
        AsyncQueryManager.queryBabyAsync(BabyType2Check.class,null,new ResultCallback<List<BabyType2Check>>() {
            @Override public void onResult(List<BabyType2Check> data) {
                // Collects distinct type ids from the link rows; several checks can share a type,
                // and the contains test keeps each id only once.
                List<Integer> idList=new ArrayList<>();
                for (BabyType2Check babyType2Check:data){
                    if (!idList.contains(babyType2Check.getTypeId())){
                        idList.add(babyType2Check.getTypeId());
                    }
                }

                // Limited to four types, matching the four grid columns, so the categories fill a
                // single row.
                typeList = DatabaseManager.getInstance().getBabyDao().getBabyTypeDao().queryBuilder()
                        .where(BabyTypeDao.Properties.Id.in(idList))
                        .limit(4)
                        .list();
                typeAdapter.setList(typeList);
            }
        });
    }


    public final void setupViews(){
        LinearLayoutManager monthLayoutManager = new LinearLayoutManager(context);
        monthLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // secondList holds the months, and firstList below holds the categories.
        binding.secondList.setLayoutManager(monthLayoutManager);
        monthAdapter = new MultiTypeAdapter<>(context, monthList, new MultiTypeAdapter.BinderProvider<CheckMonthBean>() {
            @Override public List<MultiTypeItemBinder<CheckMonthBean>> getBinders() {
                List<MultiTypeItemBinder<CheckMonthBean>> binderList=new ArrayList<>();
                binderList.add(new MultiTypeItemBinder<CheckMonthBean>() {
                    @Override public void convert(MultiTypeViewHolder holder, CheckMonthBean bean,int position) {
                        TextView idView=holder.getView(R.id.id);
                        TextView titleView=holder.getView(R.id.title);
                        TextView checkCountView=holder.getView(R.id.subtitle);
                        // The row number is the position plus one, so the first month shows 1.
                        idView.setText(String.valueOf(position+1));
                        titleView.setText(bean.monthNum+"月龄宝宝测评");
                        checkCountView.setText("("+bean.itemCount+"项)");
                    }
                    // Only beans of DATA_TYPE are drawn with this layout.
                    @Override public boolean matches(CheckMonthBean monthBean,int position) {
                        return monthBean.itemType==CheckMonthBean.DATA_TYPE;
                    }
                    @Override public int layoutId() {
                        return R.layout.text_panel_list_item;
                    }
                });
                return binderList;
            }
        });
        binding.secondList.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new MultiTypeAdapter.ItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                //不处理长按事件
                return false;
            }
            @Override public void onItemClick(View view, RecyclerView.ViewHolder holder,final int position) {
                reportEvent("um_event_exam_special_month");
                // openMonth runs only from onUnlocked, so the reward ad gates the month test;
                // position is final so that callback can still read it later.
                showRewardAd("ad_reward_examine", new BaseActivity.UnlockListener() {
                    @Override public void onUnlocked() {
                        //加载是否有测评未完成的记录，如果有，展示弹窗，否则，展示测评页面
                        openMonth(position);
                    }
                });
            }
        });
        //创建GridLayoutManager，第二个参数为GridLayoutManager应该用于填充项目行的跨度数（列数）。
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.firstList.setLayoutManager(layoutManager);
        // Built over typeList, which is empty until the category query returns.
        typeAdapter= new BaseQuickAdapter<BabyType, BaseViewHolder>(R.layout.image_panel_list_item,typeList) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, BabyType babyType) {
                baseViewHolder.setText(R.id.type_name,babyType.getTypeName());
                // The icon file name from the database, with .png removed, is looked up as a
                // drawable in this package; getIdentifier returns 0 when no drawable has that
                // name.
                int iconId = getResources().getIdentifier(babyType.getTypeIcon().replace(".png",""), "drawable",context.getPackageName());
                baseViewHolder.setImageResource(R.id.icon,iconId);
            }
        };
        binding.firstList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener(){
            @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The type's event is reported before the category screen starts with the type id.
                BabyType babyType=typeAdapter.getItem(position);
//                跳转
                onTypeSelected(babyType.getTypeName());
                Intent intent = new Intent(context, CheckCategoryMonthActivity.class);
                intent.putExtra("INTENT_BABY_TYPE_ID",babyType.getId());
                startActivity(intent);
            }
        });
        binding.moreCheck.setOnClickListener(new DebouncedClickListener() {
            @Override public void onThrottledClick(View v) {
                Intent intent = new Intent(context, CheckCategoryActivity.class);
                startActivity(intent);
            }
        });
        binding.mainHistory.setOnClickListener(new DebouncedClickListener() {
            @Override public void onThrottledClick(View v) {
                reportEvent("um_event_click_history_exam_result");
                Intent intent = new Intent(context, CheckHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Maps a type name to an event id through AppUtils; names without a mapping return null and
     * report nothing.
     */
    public final void onTypeSelected(String typeName){
        String eventId=AppUtils.getExamEventName(typeName);
        if (eventId==null){
            return;
        }
        reportEvent(eventId);
    }
}
