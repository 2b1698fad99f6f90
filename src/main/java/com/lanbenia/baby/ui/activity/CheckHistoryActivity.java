/*
 * Lists finished test records and opens the result screen for the one tapped. initList binds the
 * adapter to historyList, and loadHistory fetches records with a non-zero timestamp from the
 * secondary database and puts the result into both historyList and the adapter. A banner ad is
 * placed in the frame last.
 */
package com.lanbenia.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActionBarListBinding;
import com.lanbenia.baby.callback.ResultCallback;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.CheckResultHistoryDao;
import com.lanbenia.baby.model.CheckResultHistory;

import java.util.ArrayList;
import java.util.List;

public class CheckHistoryActivity extends BaseActivity {

	public Context context;

	public ActionBarListBinding binding;

	public BaseQuickAdapter<CheckResultHistory, BaseViewHolder> adapter;
	public List<CheckResultHistory> historyList = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		binding = ActionBarListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setActionBarTitle("历史测评结果");

		initList();
		loadHistory();
		getAdHelper().showBanner("ad_banner_history_result_list", binding.frame);
	}

	public final void loadHistory() {
		// Records with a zero timestamp are left out; the month screen offers those for
		// continuation instead.
		AsyncQueryManager.querySecondaryAsync(null,
				DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().queryBuilder()
						.where(CheckResultHistoryDao.Properties.Timestamp.notEq(0))
						.build(),
				new ResultCallback<List<CheckResultHistory>>() {
					@Override
					public void onResult(List<CheckResultHistory> obj) {
						// historyList is replaced so that the click handler indexes the same list
						// the adapter shows.
						historyList = obj;
						adapter.setList(historyList);
					}
				});
	}

	public final void initList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		binding.list.setLayoutManager(layoutManager);
		adapter = new BaseQuickAdapter<CheckResultHistory, BaseViewHolder>(R.layout.item_check_history, historyList) {
			@Override
			public void convert(BaseViewHolder helper, CheckResultHistory item) {
				// The timestamp is taken as epoch milliseconds and shown as year-month-day
				// hour:minute.
				helper.setText(R.id.date, TimeUtils.millis2String(item.getTimestamp(), "yyyy-MM-dd HH:mm"));

				// A type string containing "null" is titled as a full assessment for the month;
				// any other type gives a title with the month and the type name.
				if (item.getType().contains("null")) {
					helper.setText(R.id.title, item.getMonth() + "月龄全面测评");
				} else {
					helper.setText(R.id.title, item.getMonth() + "月龄-" + item.getType() + "专项测评");
				}
			}
		};
		binding.list.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				Intent intent = new Intent(context, CheckResultActivity.class);
				// The result screen receives only the origin flag 0 and the record id; position
				// indexes historyList as last set by loadHistory.
				intent.putExtra("INTENT_INTO_RESULT_FROM", 0);
				intent.putExtra("INTENT_BABY_CHECK_HISTORY_ID", historyList.get(position).getId());
				startActivity(intent);
			}
		});
	}
}
