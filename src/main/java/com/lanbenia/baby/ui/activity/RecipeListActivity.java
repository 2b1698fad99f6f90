/*
 * Lists recipes in one of two modes. Type 0 shows BabyFood rows for a single month from the baby
 * DAO, and type 1 shows the saved CollectionRecipe rows from the secondary DAO. One adapter typed
 * on RecipeListDataInterface serves both modes. initViews must run before loadData because it
 * reads the list type and month from the Intent and creates the adapter that the async callbacks
 * fill. Tapping a row always opens RecipeDetailActivity with a BabyFood, and a bus handler drops
 * rows that the detail screen reports as removed from the collection.
 */
package com.lanbenia.baby.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fondesa.recyclerviewdivider.DividerDecoration;
import com.lanbenia.baby.callback.ResultCallback;
import app.ui.binding.RecyclerPanelBinding;
import app.data.AppUtils;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.BabyFoodDao;
import com.lanbenia.baby.model.BabyFood;
import com.lanbenia.baby.model.BabyFoodMonth;
import com.lanbenia.baby.model.CollectionRecipe;
import com.lanbenia.baby.model.RecipeListDataInterface;

import org.greenrobot.greendao.query.Query;

import java.util.List;

public class RecipeListActivity extends BaseActivity {
    public RecyclerPanelBinding binding;
    public BaseQuickAdapter<RecipeListDataInterface, BaseViewHolder> adapter;
    public BabyFoodMonth month;
    /**
     * 0 selects the month list and 1 the collection, and the Intent default is 0. month is read
     * only in the month mode.
     */
    public int listType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        loadData();
        // The banner slot key depends on the list mode, so the collection and the month lists show
        // different banners.
        if (listType==1) {
            getAdHelper().showBanner("ad_banner_favorite", binding.frame);
        } else {
            getAdHelper().showBanner("ad_banner_month_recipe_list", binding.frame);
        }
        // Registered here and unregistered in onDestroy through BusUtils.unregister.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * Month lists and a food id of 0 are ignored. A throwaway CollectionRecipe carrying id 0 and
     * the food id is passed to adapter.remove, so whether a row leaves the list depends on how
     * CollectionRecipe compares with the loaded rows.
     */
    @BusUtils.Bus(tag = "TAG_REMOVE_COLLECTIONS")
    public void onCollectRemove(Long foodId){
        if (listType==1 && foodId!=0){
            CollectionRecipe temp = new CollectionRecipe();
            temp.setId(0L);
            temp.setFood_id(foodId);
            adapter.remove(temp);
        }
    }

    public final void loadData() {
        if (listType==0) {
            // Filters BabyFood by the month's value, so the month extra must be present whenever
            // the list type is 0.
            Query<BabyFood> query = DatabaseManager.getInstance().getBabyDao().getBabyFoodDao().queryBuilder().where(BabyFoodDao.Properties.Month.eq(month.getMonthValue())).build();
            AsyncQueryManager.queryBabyAsync(null,query, new ResultCallback<List<BabyFood>>() {
                @Override
                public void onSuccess(List<BabyFood> result) {
                    adapter.setList(result);
                }
            });
        }else {
            // Unlike the month branch, this call passes the entity class and no query, and its
            // result goes to setList unchanged.
            AsyncQueryManager.querySecondaryAsync(CollectionRecipe.class, null, new ResultCallback<List<CollectionRecipe>>() {
                @Override
                public void onSuccess(List<CollectionRecipe> result) {
                    adapter.setList(result);
                }
            });
        }
    }

    public final void initViews() {
        Intent intent = getIntent();
        listType = intent.getIntExtra("RECIPE_LIST_TYPE", 0);
        month = intent.getParcelableExtra("MONTH_DATA");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        if (listType==0){
            setActionBarTitle(month.getMonthShow());
        }else setActionBarTitle(getString(R.string.collection_title));
        binding.list.setLayoutManager(manager);
        // No initial list is given, so rows arrive only through setList. The month tag is filled
        // only for collection rows, because month-list rows all share the month already shown in
        // the title.
        adapter = new BaseQuickAdapter<RecipeListDataInterface, BaseViewHolder>(R.layout.item_recipe) {
            @Override
            public void convert(BaseViewHolder holder, RecipeListDataInterface item) {
                holder.setText(R.id.title, item.getName());
                holder.setText(R.id.subtitle, item.getPrompt());
                Glide.with(getContext()).load(AppUtils.getFoodImageUri(item.getPicName())).into((ImageView) holder.getView(R.id.icon));
                if (listType == 1) {
                    holder.setText(R.id.tag, item.getMonth() + "个月");
                }
            }
        };
        adapter.setAnimationEnable(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // RecipeDetailActivity reads "RECIPE_DATA" as a BabyFood, so each collection row
                // is copied into a new BabyFood whose id is the stored food id. The detail screen
                // then finds the favorite by that food id.
                Intent intent = new Intent(RecipeListActivity.this, RecipeDetailActivity.class);
                BabyFood babyFood;
                RecipeListDataInterface item = RecipeListActivity.this.adapter.getItem(position);
                if (listType == 0) {
                    babyFood = (BabyFood) item;
                } else {
                    CollectionRecipe food = (CollectionRecipe) item;
                    BabyFood temp = new BabyFood();
                    temp.setId(food.getFood_id());
                    temp.setIngredient(food.getIngredient());
                    temp.setMonth(food.getMonth());
                    temp.setName(food.getName());
                    temp.setPicName(food.getPicName());
                    temp.setPractice(food.getPractice());
                    temp.setPrompt(food.getPrompt());
                    babyFood = temp;
                }
                intent.putExtra("RECIPE_DATA", babyFood);
                startActivity(intent);
            }
        });
        // The same 9-unit spacing is passed for both insets. The result is converted by
        // ConvertUtils.dp2px, like the 17-unit value.
        int spacing = ConvertUtils.dp2px(9.0F);
        // Draws the recipe_divider drawable 17 dp thick, also above the first row, and insets it 9
        // dp on each side.
        DividerDecoration.builder(this)
                .showFirstDivider()
                .drawableRes(R.drawable.recipe_divider)
                .size(ConvertUtils.dp2px(17.0F))
                .insets(spacing,spacing)
                .build().addTo(binding.list);
        binding.list.setAdapter(adapter);
    }
}
