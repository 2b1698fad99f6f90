/*
 * Gives every subclass the shared ad manager singleton, analytics reporting and a reward-ad unlock
 * flow run through a headless fragment, and wires the title and back button of its layout.
 * onContentChanged runs after each setContentView, so the default back handler is in place before
 * a subclass replaces it by calling setBackListener itself.
 */
package com.qixinginc.module.smartapp.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.module.core.ads.AdManager;
import app.module.core.analytics.Analytics;
import app.ui.main.UnlockRequestFragment;

import com.lanbenia.baby.R;

/**
 * Base of every screen: ads, analytics, the unlock flow and the drawn action bar (title, back).
 */
public class BaseActivity extends AppCompatActivity {

    public interface UnlockListener {
        void onUnlocked();
    }

    public AdManager getAdHelper() {
        return AdManager.getInstance();
    }

    public void reportEvent(String eventName) {
        Analytics.onEvent(this, eventName);
    }

    public void showRewardAd(String position, UnlockListener listener) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reusing the fragment already registered under "unlockRequest" keeps one instance per
        // activity. commitNow attaches a new one synchronously, so requestUnlock is called on a
        // fragment that is already added.
        UnlockRequestFragment fragment =
                (UnlockRequestFragment) fragmentManager.findFragmentByTag("unlockRequest");
        if (fragment == null) {
            fragment = new UnlockRequestFragment();
            fragmentManager.beginTransaction().add(fragment, "unlockRequest").commitNow();
        }
        fragment.requestUnlock(position, listener);
    }

    public void setActionBarTitle(String title) {
        TextView titleText = findViewById(R.id.action_bar_title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void setBackListener(View.OnClickListener listener) {
        View backView = findViewById(R.id.iv_back);
        if (backView != null) {
            // A null listener falls back to onBackPressed; a layout without iv_back is left
            // untouched.
            backView.setOnClickListener(listener != null ? listener : v -> onBackPressed());
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        setBackListener(null);
    }
}
