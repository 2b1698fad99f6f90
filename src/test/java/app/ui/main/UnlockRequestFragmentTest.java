/*
 * Checks the unlock gate shared by reward-gated features, driven through
 * TestCategoryActivity.showRewardAd with the practice position and a callback that counts
 * openings. With the ads_enabled preference off the callback runs at once and no dialog is added
 * to the request fragment's child manager. With ads on, payment runs it only once AdLoader.paid is
 * true, and later calls skip the dialog even after the flag is cleared. Other tests check that a
 * dialog restored after recreation is dropped. They also check that dialog texts come from the
 * remote-config JSON for the matching position, with string resources as fallback.
 */
package app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.module.core.ads.AdLoader;
import app.module.core.config.RemoteConfig;
import app.prefs.SharedPrefs;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.ui.activity.TestCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The unlock gate opens at once with ads off, otherwise only after a real payment, which lasts. */
@RunWith(RobolectricTestRunner.class)
public class UnlockRequestFragmentTest {

    /**
     * A one-element array lets the lambdas passed to showRewardAd increment the count.
     */
    private final int[] opened = new int[1];

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void gateOpensWithAdsOffOrAfterPaymentAndStaysOpen() {
        TestCategoryActivity activity = Robolectric.buildActivity(TestCategoryActivity.class).setup().get();
        // With ads off the callback runs synchronously, so the count is 1 before any idle and the
        // child manager holds no dialog.
        SharedPrefs.setPrefBoolean(activity, "ads_enabled", false);
        activity.showRewardAd("ad_reward_practice", () -> opened[0]++);
        assertEquals(1, opened[0]);
        FragmentManager gate = activity.getSupportFragmentManager().findFragmentByTag("unlockRequest").getChildFragmentManager();
        assertTrue(gate.getFragments().isEmpty());

        SharedPrefs.setPrefBoolean(activity, "ads_enabled", true);
        // Ads back on: this call puts up the pay-or-reward dialog and, until the gate passes,
        // leaves the count at 1.
        activity.showRewardAd("ad_reward_practice", () -> opened[0]++);
        TestSupport.idle();
        DialogFragment dialog = (DialogFragment) gate.findFragmentByTag("payOrRewardDialog");
        TextView pay = dialog.requireView().findViewById(R.id.pay_button);
        // The price 6 is filled into the pay button label.
        assertEquals("支付 6 元", pay.getText().toString());
        // Without a completed payment the tap changes nothing: the count stays 1 and the dialog
        // stays showing.
        TestSupport.tap(pay);
        assertEquals(1, opened[0]);
        assertTrue(dialog.getDialog().isShowing());
        // Once payment reports success the same tap runs the callback (count 2) and removes the
        // dialog.
        AdLoader.paid = true;
        TestSupport.tap(pay);
        assertEquals(2, opened[0]);
        assertFalse(dialog.isAdded());

        // Clearing the paid flag does not close the gate again: the third call runs at once (count
        // 3) and shows no dialog.
        AdLoader.paid = false;
        activity.showRewardAd("ad_reward_practice", () -> opened[0]++);
        assertEquals(3, opened[0]);
        assertNull(gate.findFragmentByTag("payOrRewardDialog"));
    }

    /** A dialog restored with its recreated screen has nobody awaiting its result, so it closes. */
    @Test
    public void restoredDialogCloses() {
        ActivityController<TestCategoryActivity> controller = Robolectric.buildActivity(TestCategoryActivity.class).setup();
        controller.get().showRewardAd("ad_reward_practice", () -> opened[0]++);
        TestSupport.idle();
        // After recreation the restored dialog has no pending callback, so it is removed and the
        // lookup returns null.
        controller.recreate();
        TestSupport.idle();
        FragmentManager gate = controller.get().getSupportFragmentManager().findFragmentByTag("unlockRequest").getChildFragmentManager();
        assertNull(gate.findFragmentByTag("payOrRewardDialog"));
    }

    /** Dialog texts come from remote config, else string resources; other or broken entries fall through. */
    @Test
    public void dialogTextsComeFromConfigThenStrings() {
        Context context = RuntimeEnvironment.getApplication();
        PayOrRewardDialogFragment payOrReward = new PayOrRewardDialogFragment();
        payOrReward.setPosition("ad_reward_practice");
        PayDialogFragment pay = new PayDialogFragment();
        pay.setPosition("ad_reward_practice");
        // With no remote config the texts come from string resources with the price 6 filled in.
        assertEquals("支付 6 元永久解锁此功能，或观看一段视频免费解锁。", payOrReward.resolveTexts(context, "6").message);
        assertEquals("支付 6 元", pay.resolveTexts(context, "6").payText);

        // The entry for position other is skipped; the practice entry's pay_or_reward_dialog
        // supplies message and pay text with @price replaced by 6, while its pay_dialog, holding
        // only a title, is not used, so the title falls back to resources.
        RemoteConfig.values.put("request_vip_permission_config", "{\"position_list\":["
                + "{\"position\":\"other\",\"pay_dialog\":" + texts("button_cancel") + "},"
                + "{\"position\":\"ad_reward_practice\",\"pay_or_reward_dialog\":" + texts("button_reward")
                + ",\"pay_dialog\":{\"title\":\"T\"}}]}");
        assertEquals("M 6", payOrReward.resolveTexts(context, "6").message);
        assertEquals("P 6", payOrReward.resolveTexts(context, "6").payText);
        assertEquals("解锁功能", pay.resolveTexts(context, "6").title);
    }

    private static String texts(String button) {
        return "{\"title\":\"T\",\"message\":\"M @price\",\"" + button + "\":\"B\",\"button_pay\":\"P @price\"}";
    }
}
