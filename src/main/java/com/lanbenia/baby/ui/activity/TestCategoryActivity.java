/*
 * Shows every baby type that has at least one linked training item as a four-column grid and opens
 * that type's month list on tap. loadCategoryTypes gathers the distinct type ids from the
 * type-to-train rows, loads those types and swaps them into the adapter that setupRecycler
 * created; a tap also reports an analytics event when the type name maps to one.
 */
package com.lanbenia.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbenia.baby.callback.ResultCallback;
import app.data.AppUtils;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;
import app.ui.binding.RecyclerListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.model.BabyType;
import com.lanbenia.baby.model.BabyType2Train;

import java.util.ArrayList;
import java.util.List;

public class TestCategoryActivity extends BaseActivity {
  public RecyclerListBinding binding;
  public Context context;
  public List<BabyType> types = new ArrayList<>();
  public BaseQuickAdapter<BabyType, BaseViewHolder> adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = RecyclerListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    context = TestCategoryActivity.this; // 初始化类变量

    setActionBarTitle("专项练习");
    setupRecycler();
    loadCategoryTypes();

    getAdHelper().showBanner("ad_banner_all_special_practice", binding.frame);
  }

  public final void loadCategoryTypes() {
    AsyncQueryManager.queryBabyAsync(BabyType2Train.class, null, new ResultCallback<List<BabyType2Train>>() {
      @Override
      public void onResult(List<BabyType2Train> result) {
        // contains keeps each type id once: rows with type ids 2, 2 and 5 give [2, 5].
        List<Integer> typeIds = new ArrayList<>();
        for (BabyType2Train bean : result) {
          if (!typeIds.contains(bean.getTypeId())) {
            typeIds.add(bean.getTypeId());
          }
        }
        // The type lookup itself is a plain synchronous greenDAO list call made inside the
        // callback.
        types = DatabaseManager.getInstance().getBabyDao().getBabyTypeDao().queryBuilder().where(BabyTypeDao.Properties.Id.in(typeIds)).list();
        adapter.setList(types);
      }
    });
  }

  public final void setupRecycler() {
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
    binding.list.setLayoutManager(layoutManager);

    adapter = new BaseQuickAdapter<BabyType, BaseViewHolder>(R.layout.list_item_type, types) {
      @Override
      public void convert(BaseViewHolder viewHolder, BabyType type) {
        viewHolder.setText(R.id.name, type.getTypeName());
        // Icon file names are stored with their extension, so abc.png becomes the drawable name
        // abc; getIdentifier returns 0 when no drawable has that name.
        viewHolder.setImageResource(R.id.icon, TestCategoryActivity.this.getResources().getIdentifier(type.getTypeIcon().replace(".png", ""), "drawable", TestCategoryActivity.this.context.getPackageName()));
      }
    };
    binding.list.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter2, @NonNull View view, int position) {
        // Reads from the activity's adapter field rather than the adapter2 parameter.
        BabyType type = adapter.getItem(position);
        handleCategoryClick(type.getTypeName());
        Intent intent = new Intent(context, TestCategoryMonthActivity.class);
        intent.putExtra("INTENT_BABY_TYPE_ID", type.getId());
        startActivity(intent);
      }
    });
  }

  public final void handleCategoryClick(String typeName) {
    String event = AppUtils.getPracticeEventName(typeName);
    // Type names without a mapped event send nothing.
    if (event == null) return;
    reportEvent(event);
  }
}
