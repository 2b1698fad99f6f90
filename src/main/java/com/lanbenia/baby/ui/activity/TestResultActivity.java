/*
 * Shows the practice-complete screen and finishes any open TestActivity, so going back from here
 * skips the finished session.
 */
package com.lanbenia.baby.ui.activity;

import android.os.Bundle;

import app.ui.binding.HeaderItemBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanbenia.baby.base.BaseActivity;

public class TestResultActivity extends BaseActivity {
  public HeaderItemBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = HeaderItemBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setActionBarTitle("练习完成");

    ActivityUtils.finishActivity(TestActivity.class);
  }
}
