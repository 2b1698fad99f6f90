package com.lanbenia.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActionBarListBinding;
import app.callback.ResultCallback;
import app.data.AsyncQueryManager;
import app.data.DatabaseManager;
import c.b.a.c.b0;
import c.f.a.a.a.a_2;
import c.f.a.a.a.c.d_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.CheckResultHistoryDao;
import com.lanbenia.baby.model.CheckResultHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists finished test results, newest order as returned by the query, and opens a result on tap.
 */
public class CheckHistoryActivity extends BaseActivity {

	public Context context;

	public ActionBarListBinding binding;

	public a_2<CheckResultHistory, BaseViewHolder> adapter;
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
		getAdManager().showBanner("ad_banner_history_result_list", binding.frame);
	}

	public final void loadHistory() {
		// The timestamp condition keeps only records with a timestamp set, so unfinished tests
		// stored with 0 stay out.
		AsyncQueryManager.querySecondaryAsync(null,
				DatabaseManager.getInstance().getSecondaryDao().getCheckResultHistoryDao().O()
						.m(CheckResultHistoryDao.Properties.Timestamp.e(0))
						.b(),
				new ResultCallback<List<CheckResultHistory>>() {
					@Override
					public void onResult(List<CheckResultHistory> obj) {
						// The field is swapped for the returned list so click positions below
						// index the same list the adapter shows.
						historyList = obj;
						adapter.J(historyList);
					}
				});
	}

	public final void initList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		binding.list.setLayoutManager(layoutManager);
		adapter = new a_2<CheckResultHistory, BaseViewHolder>(R.layout.item_check_history, historyList) {
			@Override
			public void f(BaseViewHolder helper, CheckResultHistory item) {
				helper.setText(R.id.date, b0.b(item.getTimestamp(), "YYYY-MM-dd HH:mm"));

				// A type whose text contains "null" marks a full test across all categories rather
				// than a special one.
				if (item.getType().contains(String.valueOf("null"))) {
					helper.setText(R.id.title, item.getMonth() + "月龄全面测评");
				} else {
					helper.setText(R.id.title, item.getMonth() + "月龄-" + item.getType() + "专项测评");
				}
			}
		};
		binding.list.setAdapter(adapter);
		adapter.O(new d_2() {
			@Override
			public void a(@NonNull a_2<?, ?> adapter, @NonNull View view, int position) {
				Intent intent = new Intent(context, CheckResultActivity.class);
				// Source value 0 tells the result screen it was opened from history.
				intent.putExtra("INTENT_INTO_RESULT_FROM", 0);
				intent.putExtra("INTENT_BABY_CHECK_HISTORY_ID", historyList.get(position).getId());
				startActivity(intent);
			}
		});
	}
}
