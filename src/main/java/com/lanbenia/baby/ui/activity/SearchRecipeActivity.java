/*
 * Searches recipes by text. The keyboard's search action or a click takes the typed text, wraps it
 * in % wildcards and matches it with LIKE against the name or ingredient of BabyFood rows in the
 * baby DAO. The async result then replaces the list. The refresh widget is disabled for pulling
 * and serves only as a busy indicator: it is switched on before the query and off in both
 * callbacks. Tapping a result passes its BabyFood to RecipeDetailActivity under "RECIPE_DATA".
 */
package com.lanbenia.baby.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanbenia.baby.callback.ResultCallback;
import app.ui.binding.SearchListBinding;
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

import org.greenrobot.greendao.query.Query;

import java.util.List;

public class SearchRecipeActivity extends BaseActivity implements View.OnClickListener {
    public SearchListBinding binding;
    public BaseQuickAdapter<BabyFood, BaseViewHolder> adapter;
    public String query="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=SearchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    public final void initViews(){
        binding.input.requestFocus();
        // The 200 ms delay lets the input take focus before KeyboardUtils.showSoftInput runs.
        binding.input.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(SearchRecipeActivity.this);
            }
        },200);
        // Disabling it blocks pull-to-refresh, while setRefreshing still shows the spinner during
        // a search.
        binding.refresh.setEnabled(false);
        binding.image.setOnClickListener(this);
        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query. Blank text such as "  " returns true,
                // which consumes the action without querying. After a search, and for any other
                // action, the method returns false.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    String s = binding.input.getText().toString();
                    if (TextUtils.isEmpty(s.trim())) return true;
                    searchRecipes(s);
                }
                return false;
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the name, the ingredient list as its subtitle, and the month as a tag, so
        // month 6 reads "6个月".
        adapter=new BaseQuickAdapter<BabyFood, BaseViewHolder>(R.layout.item_recipe) {
            @Override
            public void convert(BaseViewHolder holder, BabyFood item) {
                holder.setText(R.id.title,item.getName());
                holder.setText(R.id.subtitle,item.getIngredient());
                Glide.with(getContext()).load(AppUtils.getFoodImageUri(item.getPicName())).into((ImageView) holder.getView(R.id.icon));
                holder.setText(R.id.tag,item.getMonth()+"个月");
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BabyFood babyFood = SearchRecipeActivity.this.adapter.getItem(position);
                Intent intent = new Intent(SearchRecipeActivity.this,RecipeDetailActivity.class);
                intent.putExtra("RECIPE_DATA",babyFood);
                startActivity(intent);
            }
        });
        binding.list.setAdapter(adapter);
    }

    public final void searchRecipes(String s) {
        // "egg" becomes "%egg%", which matches the term anywhere in the column. Any % or _ typed
        // by the user also acts as a wildcard.
        s="%"+s+"%";
        // whereOr combines the two conditions as alternatives, so a match in either the ingredient
        // or the name is enough.
        Query<BabyFood> query = DatabaseManager.getInstance().getBabyDao().getBabyFoodDao().queryBuilder()
                .whereOr(BabyFoodDao.Properties.Ingredient.like(s),
                        BabyFoodDao.Properties.Name.like(s))
                .build();
        // The spinner turns on before the asynchronous query starts and is cleared in both
        // onSuccess and onError.
        binding.refresh.setRefreshing(true);
        AsyncQueryManager.queryBabyAsync(null,query, new ResultCallback<List<BabyFood>>() {
            @Override
            public void onSuccess(List<BabyFood> result) {
                // Hides the keyboard using the window of binding.image.
                KeyboardUtils.hideSoftInput(binding.image);
                // setNewInstance replaces rather than appends, so each search shows only its own
                // results.
                adapter.setNewInstance(result);
                binding.refresh.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                // On failure only the spinner stops, and the previous results stay in the list.
                binding.refresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // isFastClick is checked before the view id, so a rapid second tap is dropped whichever
        // view was pressed.
        if (AppUtils.isFastClick()) return;
        if (id==R.id.icon){
            String s = binding.input.getText().toString();
            if (TextUtils.isEmpty(s.trim())) return;
            searchRecipes(s);
        }
    }
}
