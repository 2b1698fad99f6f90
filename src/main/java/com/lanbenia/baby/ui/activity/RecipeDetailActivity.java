package com.lanbenia.baby.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.lanbenia.baby.callback.ResultCallback;
import app.ui.binding.CheckableItemBinding;
import app.data.AppUtils;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.CollectionRecipeDao;
import com.lanbenia.baby.model.BabyFood;
import com.lanbenia.baby.model.CollectionRecipe;

import org.greenrobot.greendao.query.Query;

import java.util.List;

/**
 * Shows one recipe passed in the intent and lets the user add it to or remove it from the
 * collection.
 */
public class RecipeDetailActivity extends BaseActivity implements View.OnClickListener {
    public CheckableItemBinding binding;
    public BabyFood food;
    public Long collectionId = 0L;
    // bit 4: removed from collection here, bit 2: added to collection here
    public int collectFlags = 8;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= CheckableItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initListeners();
        loadFoodData();
        getAdHelper().showBanner("ad_banner_recipe_detail",binding.frame);
    }

    public final void loadFoodData() {
        Intent intent = getIntent();
        // RECIPE_DATA is required. Every later use of food assumes it is not null.
        food=intent.getParcelableExtra("RECIPE_DATA");
        binding.actionBarTitle.setText(food.getName());
        binding.text1.setText(food.getPrompt());
        binding.text2.setText(food.getIngredient());
        binding.text3.setText(food.getPractice());
        Glide.with(this).load(AppUtils.getFoodImageUri(food.getPicName())).into(binding.icon2);
        // Looks up a collection row by food id, so the checkbox starts in the right state. Only
        // the first match's id is kept.
        Query<CollectionRecipe> query = DatabaseManager.getInstance().getSecondaryDao().getCollectionRecipeDao()
                .queryBuilder()
                .where(CollectionRecipeDao.Properties.Food_id.eq(food.getId()))
                .build();
        AsyncQueryManager.querySecondaryAsync(null,query, new ResultCallback<List<CollectionRecipe>>() {
            @Override
            public void onSuccess(List<CollectionRecipe> result) {
                if (!result.isEmpty()){
                    collectionId=result.get(0).getId();
                    binding.checkbox.setChecked(true);
                }else binding.checkbox.setChecked(false);
            }
        });
    }

    public final void initListeners() {
        setBackListener(null);
        binding.checkbox.setOnClickListener(this);
        binding.image.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        postRemoveCollection();
        super.onBackPressed();
    }

    public final void postRemoveCollection() {
        // A removal is reported only when this screen's last change removed the recipe, since a
        // removal clears the added bit. Remove followed by re-add sends nothing. The starting
        // value 8 sets neither of the tested bits.
        if ((collectFlags&4)!=0&&(collectFlags&2)==0) {
            // RecipeListActivity receives this food id through onCollectRemove and drops the row
            // from the favorites list.
            BusUtils.post("TAG_REMOVE_COLLECTIONS",food.getId());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (AppUtils.isFastClick()) return;
        if (id == R.id.checkbox) {
            if (binding.checkbox.isChecked()) {
                // collectionId is 0 when the recipe was added on this screen, because the new
                // row's id is never stored (the loaded id is cleared once its row is deleted). In
                // that case the rows are deleted by food id instead.
                if (collectionId!=0){
                    //删除收藏
                    DatabaseManager.getInstance().getSecondaryDao().getCollectionRecipeDao().deleteByKey(collectionId);
                    collectionId=0L;
                }else {
                    DatabaseManager.getInstance().getSecondaryDao().getCollectionRecipeDao().queryBuilder()
                            .where(CollectionRecipeDao.Properties.Food_id.eq(food.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                binding.checkbox.setChecked(false);
                ToastUtils.showShort(R.string.collect_removed);
                collectFlags = (collectFlags & ~2) | 4;
            } else {
                //记录收藏
                CollectionRecipe recipe = new CollectionRecipe();
                recipe.setFood_id(food.getId());
                recipe.setIngredient(food.getIngredient());
                recipe.setMonth(food.getMonth());
                recipe.setName(food.getName());
                recipe.setPicName(food.getPicName());
                recipe.setPractice(food.getPractice());
                recipe.setPrompt(food.getPrompt());
                DatabaseManager.getInstance().getSecondaryDao().getCollectionRecipeDao().insert(recipe);
                binding.checkbox.setChecked(true);
                ToastUtils.showShort(R.string.collect_added);
                collectFlags |= 2;
            }
        }else if (id==R.id.image){
            // Both exits, the back button and the image, must report the removal before the screen
            // closes. Otherwise the favorites list keeps showing the removed row.
            postRemoveCollection();
            finish();
        }
    }
}
