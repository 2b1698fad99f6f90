/*
 * Shows one training item's description text and the types linked to it as a wrapping row of
 * labels. newInstance stores the train and position in the arguments, and onCreate reads them back
 * into fields. onCreateView then calls setupViews, which needs train to be set, and then
 * loadTypes. loadTypes runs inside a greenDAO async-session transaction. It reads the linked type
 * ids from portal_type2train with raw SQL, loads the matching BabyType rows, and posts them to the
 * list so the adapter is updated on the UI thread.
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
import app.ui.binding.ListFooterBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qixinginc.module.smartapp.base.BaseFragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.model.BabyTrain;
import com.lanbenia.baby.model.BabyType;

import app.data.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情训练的页面
 *
 */
public class TrainDetailFragment extends BaseFragment {

    public ListFooterBinding binding;
    public BaseQuickAdapter<BabyType, BaseViewHolder> typeAdapter;
    /**
     * Null when the fragment was created without arguments; setupViews and loadTypes both
     * dereference it.
     */
    public BabyTrain train;
    public int position;
    /**
     * Captured in onCreateView, before setupViews uses it for the layout manager.
     */
    public Context context;

    /**
     * 初始化类型之间列表
     */
    public final void loadTypes() {

        // The async session runs this Runnable away from the caller inside a transaction, which is
        // why the result is handed back through binding.list.post rather than set directly.
        DatabaseManager.getInstance().getBabyDao().startAsyncSession().runInTx(new Runnable() {
            @Override
            public void run() {

                //类型列表
                Cursor cursor = DatabaseManager.getInstance().getBabyDao()
                        .getDatabase()
                        .rawQuery("SELECT type_id FROM portal_type2train WHERE train_item_id = ?",
                                new String[]{train.getId() + ""});

                // 用type_id列表拿到type
                List<Integer> typeIdList = new ArrayList<>();
                // The finally block closes the cursor even when reading a row throws.
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            // The column is read as a string and parsed. A non-numeric value
                            // throws NumberFormatException, which leaves the loop after the cursor
                            // is closed.
                            typeIdList.add(Integer.valueOf(cursor.getString(cursor.getColumnIndex("type_id"))));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }

                // Loads the types whose ids were found above, in whatever order the database
                // returns them.
                final List<BabyType> typeList = DatabaseManager.getInstance().getBabyDao()
                        .getBabyTypeDao()
                        .queryBuilder()
                        .where(BabyTypeDao.Properties.Id.in(typeIdList))
                        .list();

                binding.list.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the list view's message queue, so the adapter is changed on the
                        // main thread.
                        typeAdapter.setNewInstance(typeList);
                    }
                });
            }
        });
    }

    /**
     * 初始化视图界面
     */
    public final void setupViews() {

        // train comes from the arguments, which are kept, so a recreated fragment reads it again.
        binding.tvTestDesc.setText(train.getContent());

        // 类型列表
        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        binding.list.setLayoutManager(layoutManager);
        // Has no data until loadTypes posts its result.
        typeAdapter = new BaseQuickAdapter<BabyType, BaseViewHolder>(R.layout.item_type_bottom) {
            @Override
            public void convert(BaseViewHolder holder, BabyType item) {
                holder.setText(R.id.type_bottom_name, item.getTypeName());
            }
        };
        binding.list.setAdapter(typeAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // Without arguments, train stays null and position stays 0.
        if (arguments != null) {
            train = (BabyTrain) arguments.getSerializable("INTENT_BABY_TEST");
            position = arguments.getInt("TEST_POSITION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getContext();

        binding = ListFooterBinding.inflate(getLayoutInflater());
        setupViews();
        loadTypes();
        return binding.getRoot();
    }

    /**
     * The argument keys must match the ones onCreate reads, or train comes back null.
     */
    public static TrainDetailFragment newInstance(BabyTrain train, int position) {

        Bundle args = new Bundle();
        args.putSerializable("INTENT_BABY_TEST", train);
        args.putInt("TEST_POSITION", position);

        TrainDetailFragment fragment = new TrainDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
