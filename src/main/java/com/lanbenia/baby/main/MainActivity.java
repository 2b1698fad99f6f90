/*
 * Hosts a four-page ViewPager2 that is kept in step with a RadioGroup, and drives two interstitial
 * ads and a privacy consent dialog. onCreate maps the radio buttons to page indices 0–3 and
 * registers a page callback that maps back to the buttons, so either control moves the other.
 * showHomepageAd is called both from the homepage ad's load callback and from onResume, and it
 * acts only while resumed is true. Back presses try the exit ad first and finish the back action
 * after it closes.
 */
package com.lanbenia.baby.main;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ad.sdk.listener.AdCloseListener;
import app.ad.sdk.listener.AdLoadListener;
import app.check.adapter.FragmentTabAdapter;
import app.baby.fragment.CheckEntryFragment;
import app.baby.fragment.CheckMonthFragment;
import app.baby.fragment.RecipeMonthFragment;
import app.baby.fragment.TrainingFragment;
import app.prefs.SharedPrefs;
import app.ui.main.PrivacyDialogFragment;

import com.lanbenia.baby.R;
import com.lanbenia.baby.base.BaseActivity;

import java.lang.reflect.Field;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public ViewPager2 viewPager;
    /**
     * Set true in onResume and false in onStop, not onPause, so it stays true while the activity
     * is paused but still visible.
     */
    public boolean resumed;

    public final void showHomepageAd() {
        if (resumed)
            getAdHelper().showAd("ad_interstitial_homepage");
    }

    /**
     * Reads ViewPager2's private RecyclerView by reflection and multiplies that view's touch slop
     * by four, so a slop of 8 px becomes 32 and a drag must travel further before paging starts.
     * Any failure here is swallowed and the default slop stays, for example a renamed field or a
     * null viewPager.
     */
    public final void enlargeTouchSlop() {
        //放大 RecyclerView 的滑动阈值
        try {
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);

            int touchSlop = (int) touchSlopField.get(recyclerView);
            touchSlopField.set(recyclerView, touchSlop * 4);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // When tryShowAd returns true, the back action is deferred to the close callback. When it
        // returns false, the back action runs at once below.
        boolean adShowed = getAdHelper().tryShowAd("ad_interstitial_exit_app", new AdCloseListener() {
            @Override
            public void onAdClosed(boolean shown) {
                MainActivity.super.onBackPressed();
            }
        });
        if (!adShowed)
            super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids map to the indices at which onCreate adds the fragments, mirroring onPageSelected.
        // An id outside the four, such as the -1 of a cleared group, reaches default and throws.
        switch (checkedId) {
            case R.id.mainRbRecipes:
                viewPager.setCurrentItem(0);
                break;
            case R.id.mainRbCheck:
                viewPager.setCurrentItem(1);
                break;
            case R.id.mainRbTraining:
                viewPager.setCurrentItem(2);
                break;
            case R.id.mainRbData:
                viewPager.setCurrentItem(3);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + checkedId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RadioGroup radioGroup = findViewById(R.id.mainRg);
        radioGroup.setOnCheckedChangeListener(this);

        //设置viewpager
        FragmentTabAdapter adapter = new FragmentTabAdapter(this);
        viewPager = findViewById(R.id.mainVp);
        adapter.addFragment(new RecipeMonthFragment());
        adapter.addFragment(new CheckMonthFragment());
        adapter.addFragment(new TrainingFragment());
        adapter.addFragment(new CheckEntryFragment());
        // A limit of 3 covers every other page from any position, so all four fragments stay alive
        // once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.mainRbRecipes);
                        break;
                    case 1:
                        radioGroup.check(R.id.mainRbCheck);
                        break;
                    case 2:
                        radioGroup.check(R.id.mainRbTraining);
                        break;
                    case 3:
                        radioGroup.check(R.id.mainRbData);
                        break;
                }
            }
        });

        //加载广告
        getAdHelper().preloadAd("ad_interstitial_exit_app");
        // If the ad loads while the activity is not resumed, showHomepageAd does nothing. The call
        // from onResume is the later chance to show it.
        getAdHelper().loadAd("ad_interstitial_homepage", new AdLoadListener() {
            @Override
            public void onAdLoaded(boolean loaded) {
                showHomepageAd();
            }
        });

        // Must run after viewPager is assigned above. Otherwise the reflective read gets no
        // RecyclerView and the catch hides it.
        enlargeTouchSlop();

        // The flag is written only on agreement. A decline closes the activity and leaves the flag
        // false, so the dialog returns on the next launch.
        if (!SharedPrefs.getPrefBoolean(this, "privacy_agreed", false)) {
            PrivacyDialogFragment privacyDialog = new PrivacyDialogFragment();
            privacyDialog.setListener(new PrivacyDialogFragment.AgreementListener() {
                @Override
                public void onAgree() {
                    SharedPrefs.setPrefBoolean(MainActivity.this, "privacy_agreed", true);
                }

                @Override
                public void onDecline() {
                    finish();
                }
            });
            privacyDialog.show(getSupportFragmentManager(), "privacyDialog");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        showHomepageAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }
}
