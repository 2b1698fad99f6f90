/*
 * Walks the settings tab of MainActivity under Robolectric; each row tap must start a
 * SmartFragmentActivity, and the helpers read the fragment it hosts in R.id.frame. The about page
 * is reached by a long click on the icon page, then checked against the package's real name,
 * version data and store link. The agreement and privacy pages are checked by the asset URL their
 * WebView loaded. Last, the remove-ads dialog is tapped without a purchase to show that ads stay
 * enabled.
 */
package app.baby.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.prefs.SharedPrefs;
import app.ui.main.AboutFragment;
import app.ui.main.AboutIconFragment;
import app.ui.main.FeedbackFragment;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;
import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings tab opens about, agreement, privacy and feedback pages and the remove-ads dialog. */
@RunWith(RobolectricTestRunner.class)
public class CheckEntryFragmentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void rowsOpenTheirPagesAndRemoveAdsStaysUnpaid() throws Exception {
        MainActivity main = TestSupport.startMain();
        main.<RadioGroup>findViewById(R.id.mainRg).check(R.id.mainRbData);
        // Idling runs the pending tab transaction, so findFragmentByTag("f3") can find the
        // fragment.
        TestSupport.idle();
        CheckEntryFragment tab = (CheckEntryFragment) main.getSupportFragmentManager().findFragmentByTag("f3");

        Fragment icon = open(main, tab.binding.detail1);
        assertTrue(icon instanceof AboutIconFragment);
        icon.requireView().findViewById(R.id.icon_image).performLongClick();
        Fragment about = fragment(TestSupport.next(icon.requireActivity(), SmartFragmentActivity.class));
        assertTrue(about instanceof AboutFragment);
        PackageInfo info = main.getPackageManager().getPackageInfo(main.getPackageName(), 0);
        assertEquals("com.lanbenia.baby", text(about, R.id.package_name_text));
        assertEquals(info.versionName, text(about, R.id.version_name_text));
        // versionCode is compared as text because the page shows it as a string.
        assertEquals(String.valueOf(info.versionCode), text(about, R.id.version_code_text));
        TestSupport.tap(about.requireView().findViewById(R.id.store_button));
        Intent store = shadowOf(about.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lanbenia.baby", store.getDataString());

        assertEquals("file:///android_asset/user_agreement.html", url(open(main, tab.binding.detail2)));
        assertEquals("file:///android_asset/privacy_policy.html", url(open(main, tab.binding.detail3)));
        assertTrue(open(main, tab.binding.subtitle) instanceof FeedbackFragment);

        TestSupport.tap(tab.binding.ivClearAd);
        DialogFragment removeAds = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("removeAdsDialog");
        TestSupport.tap(removeAds.requireView().findViewById(R.id.primary_button));
        // With no completed purchase, the dialog stays open, ads_enabled keeps its default of true
        // and the remove-ads icon stays visible.
        assertTrue(removeAds.getDialog().isShowing());
        assertTrue(SharedPrefs.getPrefBoolean(main, "ads_enabled", true));
        assertEquals(View.VISIBLE, tab.binding.ivClearAd.getVisibility());
    }

    private static Fragment open(MainActivity main, View row) {
        TestSupport.tap(row);
        // The tap must start a SmartFragmentActivity, and the fragment in its frame is the page
        // under test.
        return fragment(TestSupport.next(main, SmartFragmentActivity.class));
    }

    private static Fragment fragment(SmartFragmentActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private static String url(Fragment page) {
        // The cast requires the page's root view to be a WebView itself, as it is for the
        // agreement and privacy pages.
        return shadowOf((WebView) page.requireView()).getLastLoadedUrl();
    }
}
