/*
 * Shows how many check items a month's test has and forwards the test settings to the test screen.
 * onCreate reads the check type, type id, month and item count from the intent and loads the
 * matching BabyType on the calling thread. bindDescription then fills the text and wires the start
 * button.
 */
package com.lanbenia.baby.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.CheckDescBinding;
import app.data.DatabaseManager;

import com.lanbenia.baby.base.BaseActivity;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.model.BabyType;

public class CheckDescActivity extends BaseActivity {
    public BabyType babyType;
    public int checkType;
    public Long babyTypeId;
    public int monthNum;
    public int checkCount;

    public CheckDescBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CheckDescBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Missing extras default to 0; the month list screen sends check type 0 for a fresh run.
        checkType = intent.getIntExtra("INTENT_CHECK_TYPE", 0);
        babyTypeId = intent.getLongExtra("INTENT_BABY_TYPE_ID", 0L);
        monthNum = intent.getIntExtra("INTENT_BABY_MONTH_NUM", 0);
        checkCount = intent.getIntExtra("INTENT_BABY_CHECK_COUNT", 0);

        babyType = DatabaseManager.getInstance().getBabyDao().getBabyTypeDao()
                .queryBuilder()
                .where(BabyTypeDao.Properties.Id.eq(babyTypeId))
                .unique();

        bindDescription();
    }

    public final void bindDescription() {
        // For month 6 with 12 items, the text begins "6月龄宝宝测评共12项".
        String content = monthNum + "月龄宝宝测评共" + checkCount + "项测评内容，测评中途" +
                "可以中断，中断后下次进入可以从中断位置继续进行测评。";

        binding.descText.setText(content);

        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item count is only shown here and is not forwarded, so CheckActivity
                // receives the check type, type id and month. This screen is not finished, so it
                // stays on the back stack.
                Intent checkIntent = new Intent(CheckDescActivity.this, CheckActivity.class);
                checkIntent.putExtra("INTENT_CHECK_TYPE", checkType);
                checkIntent.putExtra("INTENT_BABY_TYPE_ID", babyTypeId);
                checkIntent.putExtra("INTENT_BABY_MONTH_NUM", monthNum);

                startActivity(checkIntent);
            }
        });
    }
}
