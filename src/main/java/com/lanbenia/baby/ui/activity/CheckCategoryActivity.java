/*
 * Shows a four-column grid of assessment types that have at least one linked check, and opens
 * CheckCategoryMonthActivity for the tapped type. onCreate builds the adapter over the empty list
 * in initList before loadBabyTypes runs, and the query callback then hands the loaded types to the
 * adapter. A tap also reports an event when AppUtils maps the type name to an event name.
 */
package com.lanbenia.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.ActivityCheckCategoryBinding;
import com.lanbenia.baby.callback.ResultCallback;
import app.data.AppUtils;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.model.BabyType;
import com.lanbenia.baby.model.BabyType2Check;

import java.util.ArrayList;
import java.util.List;

public class CheckCategoryActivity extends BaseActivity {

    public ActivityCheckCategoryBinding binding;
    public Context context;
    public BaseQuickAdapter<BabyType, BaseViewHolder> categoryAdapter;
    /**
     * Starts empty and is replaced by the query result, which reaches the adapter through setList.
     */
    public List<BabyType> babyTypes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        binding = ActivityCheckCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle("专项测评");
        initList();
        loadBabyTypes();
        getAdHelper().showBanner("ad_banner_all_special_exam", binding.adContainer);
    }

    public final void loadBabyTypes() {
        // 获取所有有测评内容的类型
        AsyncQueryManager.queryBabyAsync(BabyType2Check.class, null, new ResultCallback<List<BabyType2Check>>() {
            @Override
            public void onResult(List<BabyType2Check> data) {
                List<Integer> typeIds = new ArrayList<>();
                for (BabyType2Check link : data) {
                    if (!typeIds.contains(link.getTypeId())) {
                        typeIds.add(link.getTypeId());
                    }
                }
                // 再根据id获取对应的类型
                babyTypes = DatabaseManager.getInstance().getBabyDao().getBabyTypeDao().queryBuilder()
                    .where(BabyTypeDao.Properties.Id.in(typeIds)).list();
                categoryAdapter.setList(babyTypes);
            }
        });
    }

    public final void initList() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.categoryList.setLayoutManager(layoutManager);
        // The adapter starts on the still-empty list; the grid fills when loadBabyTypes's callback
        // calls setList.
        categoryAdapter = new CategoryTypeAdapter(R.layout.item_category_type, babyTypes);
        binding.categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BabyType type = categoryAdapter.getItem(position);
                reportTypeEvent(type.getTypeName());
                // 跳转页面
                Intent intent = new Intent(context, CheckCategoryMonthActivity.class);
                intent.putExtra("INTENT_BABY_TYPE_ID", type.getId());
                startActivity(intent);
            }
        });
    }

    public final void reportTypeEvent(String typeName) {
        String eventName = AppUtils.getExamEventName(typeName);
        // Types with no mapped event name report nothing, and the tap still opens the next screen.
        if (eventName == null) {
            return;
        }
        reportEvent(eventName);
    }

    class CategoryTypeAdapter extends BaseQuickAdapter<BabyType, BaseViewHolder> {
        public CategoryTypeAdapter(int layoutResId, List<BabyType> data) {
            super(layoutResId, data);
        }

        /**
         * 绑定单项数据
         * @param holder 此 Item View
         * @param item 当前数据项
         */
        @Override
        public void convert(BaseViewHolder holder, BabyType item) {
            holder.setText(R.id.type_name, item.getTypeName());
            // The icon column holds a file name: stripping ".png" and looking the rest up as a
            // drawable of this package gives the resource id, so "motor.png" resolves to the
            // drawable named motor. getIdentifier returns 0 when no drawable has that name.
            holder.setImageResource(R.id.type_icon, CheckCategoryActivity.this.getResources().getIdentifier(item.getTypeIcon().replace(".png", ""), "drawable", CheckCategoryActivity.this.context.getPackageName()));
        }
    }
}
