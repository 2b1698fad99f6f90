/*
 * Shows one assessment question: its text, a one-based question number, and the type tags linked
 * to it. newInstance packs the check and its index into arguments, and onCreate unpacks them.
 * onCreateView builds the views before starting the tag load, so typeAdapter already exists when
 * the background query posts its result. The load reads type ids for this check from the
 * portal_type2check link table, fetches the matching BabyType rows, and hands them to the adapter
 * on the UI thread.
 */
package app.baby.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lanbenia.baby.R;
import app.data.DatabaseManager;
import app.ui.binding.RecyclerPanelBinding2;
import com.qixinginc.module.smartapp.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.model.BabyCheck;
import com.lanbenia.baby.model.BabyType;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评项的内容
 */
public class CheckItemFragment extends BaseFragment {
    public RecyclerPanelBinding2 binding;
    /**
     * Read from the arguments in onCreate; it stays null if the fragment had no arguments, and
     * setupViews and loadTypes both dereference it.
     */
    public BabyCheck check;
    /**
     * 系列列表适配器
     */
    public BaseQuickAdapter<BabyType, BaseViewHolder> typeAdapter;
    /**
     * Zero-based page index from the arguments; it is 0 when absent, since Bundle.getInt defaults
     * to 0.
     */
    public int position;
    public Context context;
    public static CheckItemFragment newInstance(BabyCheck check,int index) {
        CheckItemFragment fragment = new CheckItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_BABY_CHECK", check);
        bundle.putInt("CHECK_POSITION", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void loadTypes(){

        // runInTx on a greenDAO async session runs the work on a background thread inside a
        // transaction, which keeps the raw query off the UI thread.
        DatabaseManager.getInstance().getBabyDao().startAsyncSession().runInTx(new Runnable() {
            @Override public void run() {
                // The check id is passed as a bound string argument. type_id values come back as
                // strings and are parsed to Integer, so a non-numeric value would throw
                // NumberFormatException.
                Cursor cursor=DatabaseManager.getInstance().getBabyDao().getDatabase().rawQuery("SELECT type_id FROM portal_type2check WHERE check_item_id = ?", new String[]{""+check.getId()});
                List<Integer> idList=new ArrayList<>();
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            String idString=cursor.getString(cursor.getColumnIndex("type_id"));
                            idList.add(Integer.valueOf(idString));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    // Closed in finally so the cursor is released even if parsing a row throws.
                    cursor.close();
                }

                List<BabyType> typeList = DatabaseManager.getInstance().getBabyDao().getBabyTypeDao().queryBuilder()
                        .where(BabyTypeDao.Properties.Id.in(idList))
                        .list();
                // Posting through the list view moves the adapter update back onto the UI thread,
                // where RecyclerView changes must happen.
                binding.list.post(new Runnable() {
                    @Override public void run() {
                        //加载typeId的数据
                        typeAdapter.setNewInstance(typeList);

                    }
                });

            }
        });
    }


    public final void setupViews(){
        binding.tvCheckDesc.setText(check.getContent());
        // Adding one turns the zero-based position into the one-based question number.
        binding.tvCheckNum.setText("Q"+(position+1));
//        设置flexboxManager
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // Row direction, with the layout manager's wrapping, lets tags of varying width flow onto
        // new lines.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        binding.list.setLayoutManager(flexboxLayoutManager);
        typeAdapter=new BaseQuickAdapter<BabyType, BaseViewHolder>(R.layout.type_tag_item) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, BabyType babyType) {
                baseViewHolder.setText(R.id.tag,babyType.getTypeName());
            }
        };
        binding.list.setAdapter(typeAdapter);
    }
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if (bundle != null){
            check= (BabyCheck) bundle.getSerializable("INTENT_BABY_CHECK");
            position=bundle.getInt("CHECK_POSITION");
        }
    }

    @Override public View onCreateView(
            LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // Cached for setupViews, which builds the flexbox layout manager with it.
        context=getContext();
        binding=RecyclerPanelBinding2.inflate(getLayoutInflater());
        setupViews();
        loadTypes();

        return binding.getRoot();
    }
}
