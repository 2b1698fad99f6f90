/*
 * Runs one practice session: it reads a baby type id and month from the launching intent, loads
 * the matching training items from the database and shows them one per page in a pager that only
 * the Prev and Next buttons can move. loadTrainIds collects the item ids linked to the type in a
 * background transaction and posts them back to loadTrains, which filters by month and gives the
 * same list to the pager adapter and to trains, so pager positions index trains. onClick tracks
 * the furthest page reached as progress and opens TestResultActivity when Next is pressed on the
 * last page. A bottom-sheet dialog sends feedback about the current page's item.
 */
package com.lanbenia.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbenia.baby.callback.ResultCallback;
import app.data.AppUtils;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;
import app.ui.binding.PagerBinding;
import app.ui.binding.SearchListBinding2;
import app.check.adapter.TrainPagerAdapter;
import app.ui.click.DebouncedClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.BabyTrainDao;
import com.lanbenia.baby.model.BabyTrain;
import com.lanbenia.baby.model.ErrorTypeBean;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity implements View.OnClickListener {
  public PagerBinding binding;
  public TrainPagerAdapter adapter;
  public ViewPager2 viewPager;
  /**
   * Replaced wholesale by loadTrains; until then it is empty, which keeps the feedback dialog
   * shut.
   */
  public List<BabyTrain> trains = new ArrayList<>();
  /**
   * 0 when the intent carries no type, which makes loadTrainIds skip the type lookup.
   */
  public Long babyTypeId;
  public int babyMonth;
  /**
   * Highest page count reached with Next and never lowered by Prev; it drives the progress bar and
   * the percentage text.
   */
  public int progress;
  public ProgressBar progressBar;

  // 一键反馈
  public BottomSheetDialog feedbackDialog;
  public SearchListBinding2 feedbackBinding;
  public BaseQuickAdapter<ErrorTypeBean, BaseViewHolder> errorTypeAdapter;
  public Context context;
  /**
   * Filled once, on the first dialog open; the entries' active flags hold the current chip
   * selection.
   */
  public List<ErrorTypeBean> errorTypes = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = TestActivity.this;

    binding = PagerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    Intent intent = getIntent();
    babyTypeId = intent.getLongExtra("INTENT_BABY_TYPE_ID", 0L);
    babyMonth = intent.getIntExtra("INTENT_BABY_MONTH_NUM", 0);
    setActionBarTitle(babyMonth + "月龄宝宝练习");

    setupViews();
    loadTrainIds();

    getAdHelper().showBanner("ad_banner_practice_detail", binding.frame);
  }

  public final void setupViews() {
    progressBar = binding.progressBar;
    binding.text3.setVisibility(View.INVISIBLE);
    viewPager = binding.pager;
    // Swiping is off so pages change only through onClick, which is where progress is counted.
    viewPager.setUserInputEnabled(false);
    viewPager.setOffscreenPageLimit(2); // Keep two neighbouring pages loaded

    // Adapter setup
    adapter = new TrainPagerAdapter(TestActivity.this);
    viewPager.setAdapter(adapter);

    binding.text3.setOnClickListener(TestActivity.this); // Prev
    binding.text2.setOnClickListener(TestActivity.this); // Next

    // 一键反馈
    binding.text1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Until the trains have loaded, or for a month without trains, there is no item to report
        // on, so the dialog stays closed.
        if (trains.isEmpty()) {
          return;
        }
        // The dialog, its chip list and the four error types are built only on the first open;
        // later opens reuse them, so the list never gains duplicates.
        if (feedbackDialog == null) {
          errorTypes.add(new ErrorTypeBean(false, "内容与月龄不符"));
          errorTypes.add(new ErrorTypeBean(false, "内容无法实施"));
          errorTypes.add(new ErrorTypeBean(false, "标签错误"));
          errorTypes.add(new ErrorTypeBean(false, "错别字"));

          feedbackDialog = new BottomSheetDialog(context);
          feedbackBinding = SearchListBinding2.inflate(getLayoutInflater());

          feedbackDialog.setCancelable(true);
          feedbackDialog.setCanceledOnTouchOutside(true);
          feedbackDialog.setContentView(feedbackBinding.getRoot());

          FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
          layoutManager.setFlexDirection(FlexDirection.ROW);
          feedbackBinding.list.setLayoutManager(layoutManager);
          errorTypeAdapter = new BaseQuickAdapter<ErrorTypeBean, BaseViewHolder>(R.layout.view_recycler_item_flex, errorTypes) {
            @Override
            public void convert(BaseViewHolder viewHolder, ErrorTypeBean bean) {
              viewHolder.setText(R.id.item, bean.getErrDesc());
              if (bean.isActive()) {
                viewHolder.setBackgroundResource(R.id.item, R.drawable.ui_green_circle_1_solid);
                viewHolder.setTextColorRes(R.id.item, R.color.white);
              } else {
                viewHolder.setBackgroundResource(R.id.item, R.drawable.ui_grey_circle_1_stroke);
                viewHolder.setTextColorRes(R.id.item, R.color.textColorSecondary);
              }
            }
          };
          feedbackBinding.list.setAdapter(errorTypeAdapter);

          errorTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
              // Tapping a chip flips its active flag; the full rebind makes convert repaint it
              // solid green with white text when active and grey outline otherwise.
              ErrorTypeBean bean = errorTypes.get(position);
              if (bean.isActive()) {
                bean.setActive(false);
              } else {
                bean.setActive(true);
              }
              errorTypeAdapter.notifyDataSetChanged();
            }
          });
        }

        // The submit listener is set again on every open, replacing the previous one. It reads
        // trains at the current pager position; the dialog opens only once the train list has
        // loaded, and it matches the pager's contents.
        feedbackBinding.btnSubmit.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void onThrottledClick(View v) {
            // Builds one pipe-separated line: for train 12 with two chips picked and some typed
            // text it reads train_id:12|first|second|text; unpicked chips and empty input add
            // nothing.
            StringBuilder sb = new StringBuilder();
            BabyTrain train = trains.get(viewPager.getCurrentItem());
            sb.append("train_id:").append(train.getId());
            for (ErrorTypeBean b : errorTypes) {
              if (b.isActive()) {
                sb.append("|").append(b.getErrDesc());
              }
            }
            Editable text = feedbackBinding.input.getText();
            if (!TextUtils.isEmpty(text)) {
              sb.append("|").append(text.toString());
            }
            LogUtils.dTag("feedback", sb.toString());

            // The dialog closes once the callback runs; the result string itself is not read.
            AppUtils.submitFeedback(sb.toString(), new ResultCallback<String>() {
              @Override
              public void onResult(String result) {
                AppUtils.dismissDialog(feedbackDialog);
              }
            });
          }
        });

        // 重置
        for (ErrorTypeBean b : errorTypes) {
          b.setActive(false);
        }
        errorTypeAdapter.notifyDataSetChanged();

        // Clearing the input as well means each open starts with no chips selected and no text.
        feedbackBinding.input.setText("");

        AppUtils.showDialog(feedbackDialog);
      }
    });
  }

  public final void loadTrainIds() {
    final List<Integer> ids = new ArrayList<>();
    // With a type id, only items linked to that type are candidates; the raw query runs inside a
    // greenDAO async session so the read stays off the UI thread.
    if (babyTypeId != 0L) {
      DatabaseManager.getInstance().getBabyDao().startAsyncSession().runInTx(new Runnable() {
        @Override
        public void run() {
          Cursor cursor = DatabaseManager.getInstance().getBabyDao().getDatabase().rawQuery("SELECT train_item_id FROM portal_type2train WHERE type_id = ?", new String[]{babyTypeId + ""});
          try {
            if (cursor.moveToFirst()) {
              do {
                int idx = cursor.getColumnIndex("train_item_id");
                // The column is read as a string and parsed, so the ids are Integers for the in()
                // filter in loadTrains.
                ids.add(Integer.valueOf(cursor.getString(idx)));
              } while (cursor.moveToNext());
            }
          } finally {
            cursor.close();
          }
          // Posting through a view moves loadTrains back onto the UI thread, which owns the
          // adapter.
          binding.image.post(new Runnable() {
            @Override
            public void run() {
              loadTrains(ids);
            }
          });
        }
      });
    } else {
      // No type: the empty id list tells loadTrains to filter by month alone.
      loadTrains(ids);
    }
  }

  public final void loadTrains(List<Integer> ids) {
    QueryBuilder<BabyTrain> queryBuilder = DatabaseManager.getInstance().getBabyDao().getBabyTrainDao().queryBuilder();
    // An empty list skips the id filter, so a type with no linked rows also ends up with every
    // item of the month.
    if (!ids.isEmpty()) {
      queryBuilder.where(BabyTrainDao.Properties.Id.in(ids));
    }
    queryBuilder.where(BabyTrainDao.Properties.Month.eq(babyMonth));

    AsyncQueryManager.queryBabyAsync(null, queryBuilder.build(), new ResultCallback<List<BabyTrain>>() {
      @Override
      public void onResult(List<BabyTrain> result) {
        // The bar's maximum equals the page count so setProgress(progress) maps pages reached
        // straight onto it.
        progressBar.setMax(result.size());
        trains = result;
        adapter.setTrains(trains);
        adapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  public void onClick(View v) {
    int total = adapter.getItemCount();
    int id = v.getId();
    if (id == R.id.pager_text_2) {
      // Next
      if (progress < viewPager.getCurrentItem() + 1) {
        progress = viewPager.getCurrentItem() + 1;
      }
      progressBar.setProgress(progress);
      // 计算进度
      binding.text4.setText("练习进度 " + (int) (progress / (double) total * 100) + "%");
      // Next on the last page opens the result screen instead of moving; progress has already
      // reached total there, so the text shows 100%.
      if (viewPager.getCurrentItem() < total - 1) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
      } else {
        // Finished
        startActivity(new Intent(context, TestResultActivity.class));
      }
    } else if (id == R.id.pager_text_3) {
      // Prev
      if (viewPager.getCurrentItem() != 0) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
      }
    }
    updateNavButtons(viewPager.getCurrentItem(), total);
  }

  /**
   * Prev is hidden on the first page and Next is relabelled as finish on the last; the default
   * label is set first so leaving the last page undoes the relabel. Only onClick calls this, so
   * the labels before the first press come from the layout and setupViews.
   */
  public final void updateNavButtons(int currentItem, int total) {
    if (currentItem == 0) {
      binding.text3.setVisibility(View.INVISIBLE);
      binding.text2.setText("下一个");
    } else {
      binding.text2.setText("下一个");
      binding.text3.setVisibility(View.VISIBLE);
    }
    if (currentItem == total - 1) {
      binding.text2.setText("完成");
    }
  }
}
