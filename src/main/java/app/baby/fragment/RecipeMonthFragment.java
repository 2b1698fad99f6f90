/*
 * Shows baby-food age months as a two-column grid of picture tiles and opens a month's recipe list
 * when a tile is tapped. onCreateView inflates the binding, calls initViews to build the adapter
 * and click handlers, then calls loadMonths. That order matters because the async month query's
 * callback writes into monthAdapter. loadMonths shows the months at once, then swaps in each
 * month's picture from its first food row. A tile tap sends an analytics event through
 * onMonthSelected before starting RecipeListActivity; the header icon and frame open the recipe
 * list and search screens.
 */
package app.baby.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbenia.baby.R;
import app.ui.binding.FramedListBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fondesa.recyclerviewdivider.DividerDecoration;
import com.lanbenia.baby.callback.ResultCallback;
import com.qixinginc.module.smartapp.base.BaseFragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.greendao.BabyFoodDao;
import com.lanbenia.baby.model.BabyFood;
import com.lanbenia.baby.model.BabyFoodMonth;
import com.lanbenia.baby.ui.activity.RecipeListActivity;
import com.lanbenia.baby.ui.activity.SearchRecipeActivity;

import org.greenrobot.greendao.query.Query;

import app.data.AppUtils;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;

import java.util.List;

/**
 * 月份列表的页面
 *
 */
public class RecipeMonthFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView before initViews runs, since initViews sets listeners and the
     * adapter on its views.
     */
    public FramedListBinding binding;
    /**
     * Created in initViews with no data; loadMonths fills it and later changes single rows.
     */
    public BaseQuickAdapter<BabyFoodMonth, BaseViewHolder> monthAdapter;

    /**
     * 初始化加载月份数据
     */
    public final void loadMonths() {
        // The months show right away with their stored picture names; the loop below then changes
        // the same month objects the adapter holds and redraws them one row at a time.
        AsyncQueryManager.queryBabyAsync(BabyFoodMonth.class, null, new ResultCallback<List<BabyFoodMonth>>() {
            @Override
            public void onResult(List<BabyFoodMonth> monthList) {

                monthAdapter.setNewInstance(monthList);

                // An empty result leaves an empty grid and skips building the food query.
                if (monthList.isEmpty()) return;

                // One query is built with "" as a placeholder for parameter 0 and reused for every
                // month. limit(1) makes list() return at most one row. For example, for the month
                // value "11-12" it returns the first BabyFood whose Month is "11-12", and that
                // row's picName goes onto the month tile.
                Query<BabyFood> query = DatabaseManager.getInstance().getBabyDao()
                        .getBabyFoodDao()
                        .queryBuilder()
                        .where(BabyFoodDao.Properties.Month.eq(""))
                        .limit(1)
                        .build();

                for (int i = 0; i < monthList.size(); i++) {
                    // Each pass calls query.forCurrentThread(), then sets parameter 0 to this
                    // month's value.
                    query.forCurrentThread();
                    query.setParameter(0, monthList.get(i).getMonthValue());
                    BabyFood one;
                    try {
                        // get(0) throws when a month has no food rows; the catch then skips that
                        // month, which keeps its old picture, and goes on with the next.
                        one = query.list().get(0);
                    } catch (Exception e) {
                        continue;
                    }
                    monthList.get(i).setPicName(one.getPicName());
                    // Only this row is rebound, so Glide reloads just the picture that changed.
                    monthAdapter.notifyItemChanged(i);
                }
            }
        });
    }

    /**
     * 初始化视图界面
     */
    public final void initViews() {

        // 设置按钮事件
        binding.icon.setOnClickListener(this);
        binding.frame.setOnClickListener(this);

        // 设置单元格样式
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts with null data; each bind sets the month label and loads the image that
        // AppUtils.getFoodImageUri builds from the item's picName.
        monthAdapter = new BaseQuickAdapter<BabyFoodMonth, BaseViewHolder>(R.layout.item_simple_image, null) {
            @Override
            public void convert(BaseViewHolder holder, BabyFoodMonth item) {
                //设置文字
                holder.setText(R.id.title, item.getMonthShow());

                //设置图片
                Uri uri = AppUtils.getFoodImageUri(item.getPicName());
                ImageView thumbnail = holder.getView(R.id.thumbnail);
                Glide.with(getContext())
                        .load(uri)
                        .into(thumbnail);
            }
        };
        monthAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                final BabyFoodMonth monthFood = monthAdapter.getItem(position);
                // A missing item ends the click without an analytics event or navigation.
                if (monthFood == null) return;

                //提交事件
                onMonthSelected(monthFood.getMonthValue());

                Intent intent = new Intent(getContext(), RecipeListActivity.class);
                // List type 0 goes with the MONTH_DATA extra here; the icon button in onClick
                // sends type 1 with no month.
                intent.putExtra("RECIPE_LIST_TYPE", 0);
                intent.putExtra("MONTH_DATA", monthFood);
                startActivity(intent);
            }
        });

        //设置分割线
        DividerDecoration.builder(getContext())
                .asSpace()
                .size(14, TypedValue.COMPLEX_UNIT_DIP)
                .showFirstDivider()
                .showLastDivider()
                .build()
                .addTo(binding.list);

        binding.list.setAdapter(monthAdapter);
    }

    /**
     * Turns the month value string into an analytics event name by exact match. For example,
     * "13-24" reports um_event_recipe_1_2years. A value that matches none of the listed strings,
     * such as "3", reports nothing. value must not be null, because equals is called on it.
     */
    public final void onMonthSelected(String value) {

        if (value.equals("4")) reportEvent("um_event_recipe_4months");
        if (value.equals("5")) reportEvent("um_event_recipe_5months");
        if (value.equals("6")) reportEvent("um_event_recipe_6months");
        if (value.equals("7")) reportEvent("um_event_recipe_7months");
        if (value.equals("8")) reportEvent("um_event_recipe_8months");
        if (value.equals("9")) reportEvent("um_event_recipe_9months");
        if (value.equals("10")) reportEvent("um_event_recipe_10months");
        if (value.equals("11-12")) reportEvent("um_event_recipe_11_12months");
        if (value.equals("13-24")) reportEvent("um_event_recipe_1_2years");
        if (value.equals("25-36")) reportEvent("um_event_recipe_2_3years");
        if (value.equals("48-72")) reportEvent("um_event_recipe_3_6years");
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // The icon and frame are the only views given this listener, in initViews.
        if (id == R.id.icon) {
            Intent intent = new Intent(getContext(), RecipeListActivity.class);
            intent.putExtra("RECIPE_LIST_TYPE", 1);
            startActivity(intent);
        } else if (id == R.id.frame) {
            startActivity(new Intent(getContext(), SearchRecipeActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated from the fragment's own inflater with no parent, so the inflater and container
        // arguments are not used.
        binding = FramedListBinding.inflate(getLayoutInflater());
        initViews();
        loadMonths();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
