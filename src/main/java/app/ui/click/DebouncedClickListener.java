package app.ui.click;

import android.view.View;

import app.data.AppUtils;

/**
 * 防抖动(短时间内按钮多次触发)点击
 */

public abstract class DebouncedClickListener implements View.OnClickListener {

    // 为true时不做防抖处理，每次点击都会触发
    public boolean debounceDisabled = false;

    @Override
    public void onClick(View view) {
        // When debounceDisabled is true every click is passed through. Otherwise clicks within
        // AppUtils.isFastClick's 500 ms window are dropped.
        if (debounceDisabled) {
            onThrottledClick(view);
        } else {
            if (!AppUtils.isFastClick()) {
                onThrottledClick(view);
            }
        }
    }

    public abstract void onThrottledClick(View view);
}
