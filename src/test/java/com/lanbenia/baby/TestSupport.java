package com.lanbenia.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.data.AppUtils;
import app.data.DatabaseManager;
import app.module.core.ads.AdLoader;
import app.module.core.config.RemoteConfig;
import app.module.core.reward.RewardController;
import app.prefs.SharedPrefs;

import com.lanbenia.baby.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Shared test steps: fresh static state, waiting for greenDAO's workers, throttle-free taps. */
public final class TestSupport {

    /** Clears what static fields keep from an earlier test; call first in each test's setup. */
    public static void reset() {
        // Robolectric gives each test a new application, so the instance cached by an earlier test
        // is dropped.
        DatabaseManager.instance = null;
        AppUtils.lastClickTime = 0;
        AdLoader.paid = false;
        RewardController.rewarded = false;
        RemoteConfig.values.clear();
    }

    /** Starts the app's launcher screen with the privacy consent already given. */
    public static MainActivity startMain() {
        SharedPrefs.setPrefBoolean(RuntimeEnvironment.getApplication(), "privacy_agreed", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until greenDAO's worker threads have posted their results. */
    public static void idle() {
        // A condition that never holds runs all 15 rounds, about 150 ms of sleeping, which gives
        // worker threads time to post.
        waitFor(() -> false, 15);
    }

    /** Idles the main looper until the condition holds, failing after about two seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        // 200 rounds of 10 ms sleep come to about two seconds before failing.
        if (!waitFor(condition, 200)) throw new AssertionError("condition not reached");
    }

    private static boolean waitFor(Callable<Boolean> condition, int rounds) {
        try {
            for (int i = 0; i < rounds; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return true;
                // Idling runs only tasks already posted to the main looper. The sleep lets
                // background threads post theirs.
                Thread.sleep(10);
            }
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A tap as a person makes it: the app's 500 ms double-tap guard is reset first. */
    public static void tap(View view) {
        // Without the reset, a second tap within 500 ms of the last one would be ignored.
        AppUtils.lastClickTime = 0;
        view.performClick();
        idle();
    }

    /** The activity the given one started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // This takes the next started intent off the queue, so each started activity can be
        // checked once.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        // Under Robolectric the started activity does not come up by itself, so it is built from
        // the recorded intent.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
