/*
 * Lists, for one baby type, each month that has linked training items with how many items it
 * holds, and opens a practice session for a month after a rewarded ad unlocks it. loadMonths runs
 * in a greenDAO async session: it loads the type, reads the linked item ids, loads those items,
 * counts them per month and posts the sorted rows to the UI thread, where they replace the
 * adapter's list and the title gains the type name. setupRecycler runs first so the adapter exists
 * when that post arrives.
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

import app.data.DatabaseManager;
import app.ui.binding.ActionBarListBinding2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.BabyTrainDao;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.model.BabyTrain;
import com.lanbenia.baby.model.BabyType;
import com.lanbenia.baby.model.CheckMonthBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestCategoryMonthActivity extends BaseActivity {
  public ActionBarListBinding2 binding;
  public List<CheckMonthBean> months = new ArrayList<>();
  public BaseQuickAdapter<CheckMonthBean, BaseViewHolder> adapter;
  public Context context;
  public Long babyTypeId;
  public BabyType babyType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActionBarListBinding2.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    context = TestCategoryMonthActivity.this;
    babyTypeId = getIntent().getLongExtra("INTENT_BABY_TYPE_ID", 0L);

    setupRecycler();
    loadMonths();
  }

  public final void loadMonths() {
    DatabaseManager.getInstance().getBabyDao().startAsyncSession().runInTx(new Runnable() {
      @Override
      public void run() {
        babyType = DatabaseManager.getInstance().getBabyDao().getBabyTypeDao().queryBuilder()
            .where(BabyTypeDao.Properties.Id.eq(babyTypeId))
            .unique();
        // An unknown type leaves the list empty and keeps the generic title set in setupRecycler.
        if (babyType == null) return;

        List<Integer> ids = new ArrayList<>();
        Cursor cursor = DatabaseManager.getInstance().getBabyDao().getDatabase().rawQuery("SELECT train_item_id FROM portal_type2train WHERE type_id = ?", new String[]{babyTypeId + ""});
        try {
          if (cursor.moveToFirst()) {
            do {
              int idx = cursor.getColumnIndex("train_item_id");
              ids.add(Integer.valueOf(cursor.getString(idx)));
            } while (cursor.moveToNext());
          }
        } finally {
          cursor.close();
        }
        List<BabyTrain> list = DatabaseManager.getInstance().getBabyDao().getBabyTrainDao()
            .queryBuilder()
            .where(BabyTrainDao.Properties.Id.in(ids))
            .list();
        // Groups items by month: items in months 3, 3 and 6 give {3: two items, 6: one item},
        // hence rows (3, 2) and (6, 1).
        Map<Integer, List<BabyTrain>> map = new HashMap<>();
        for (BabyTrain dbTrain : list) {
          int month = dbTrain.getMonth();
          if (map.containsKey(month)) {
            map.get(month).add(dbTrain);
          } else {
            List<BabyTrain> monthTrains = new ArrayList<>();
            monthTrains.add(dbTrain);
            map.put(month, monthTrains);
          }
        }
        // The rows are gathered apart from months, the adapter's own list, which only the UI
        // thread fills.
        List<CheckMonthBean> monthRows = new ArrayList<>();
        for (Map.Entry<Integer, List<BabyTrain>> entry : map.entrySet()) {
          monthRows.add(new CheckMonthBean(entry.getKey(), entry.getValue().size()));
        }
        // Order follows CheckMonthBean's own compareTo, since HashMap iteration order is
        // unspecified.
        Collections.sort(monthRows);
        // Posting through a view returns to the UI thread; babyType is read there after this
        // transaction has set it.
        binding.ivBack.post(new Runnable() {
          @Override
          public void run() {
            adapter.setList(monthRows);
            setActionBarTitle(babyType.getTypeName() + "专项练习");
          }
        });
      }
    });
  }

  public final void setupRecycler() {
    setActionBarTitle("专项练习");
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    binding.list.setLayoutManager(layoutManager);

    adapter = new BaseQuickAdapter<CheckMonthBean, BaseViewHolder>(R.layout.list_item_home_2, months) {
      @Override
      public void convert(BaseViewHolder viewHolder, CheckMonthBean bean) {
        // The leading number is the row's 1-based position, looked up on each bind.
        viewHolder.setText(R.id.number, (adapter.getItemPosition(bean) + 1) + "");
        viewHolder.setText(R.id.title, bean.monthNum + "月龄宝宝练习");
        viewHolder.setText(R.id.desc, "(" + bean.itemCount + "项)");
      }
    };
    binding.list.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter2, @NonNull View view, int position) {
        // The session opens only after the reward ad reports an unlock; the month read from months
        // at the tapped position travels with the type id as TestActivity's two extras.
        showRewardAd("ad_reward_practice", new UnlockListener() {
          @Override
          public void onUnlocked() {
            Intent intent = new Intent(context, TestActivity.class);
            intent.putExtra("INTENT_BABY_TYPE_ID", babyTypeId);
            intent.putExtra("INTENT_BABY_MONTH_NUM", months.get(position).monthNum);
            startActivity(intent);
          }
        });
      }
    });
  }
}
