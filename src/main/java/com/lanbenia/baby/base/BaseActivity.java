package com.lanbenia.baby.base;

/**
 * The app's screens extend this; the logic is in the module's BaseActivity.
 */
public class BaseActivity extends com.qixinginc.module.smartapp.base.BaseActivity {
}
