/*
 * Starts the app's secondary screens. Each method launches SmartFragmentActivity from the given
 * activity and puts the fragment's fully qualified class name under "extra_fragment_class_name".
 * The two web-page methods name WebPageFragment and also put a URL from PageUrls under
 * "extra_data". Callers only need a live Activity, because the intent is started from it.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Intent;

import app.module.core.ui.base.PageUrls;
import app.module.core.ui.base.WebPageFragment;

import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

public class PageNavigator {

    public static void openAboutIconPage(Activity activity) {
        Intent intent = new Intent(activity, SmartFragmentActivity.class);
        // getName() gives the fully qualified class name, which is what the extra holds.
        intent.putExtra("extra_fragment_class_name",
                AboutIconFragment.class.getName());
        activity.startActivity(intent);
    }

    public static void openFeedbackPage(Activity activity) {
        Intent intent = new Intent(activity, SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name",
                FeedbackFragment.class.getName());
        activity.startActivity(intent);
    }

    public static void openAboutPage(Activity activity) {
        Intent intent = new Intent(activity, SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name",
                AboutFragment.class.getName());
        activity.startActivity(intent);
    }

    public static void openUserAgreement(Activity activity) {
        Intent intent = new Intent(activity, SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name",
                WebPageFragment.class.getName());
        // The URL is looked up with the application context; the activity is used only to start
        // the intent.
        intent.putExtra("extra_data", PageUrls.getUserAgreement(activity.getApplicationContext()));
        activity.startActivity(intent);
    }

    public static void openPrivacyPolicy(Activity activity) {
        Intent intent = new Intent(activity, SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name",
                WebPageFragment.class.getName());
        intent.putExtra("extra_data", PageUrls.getPrivacyPolicy(activity.getApplicationContext()));
        activity.startActivity(intent);
    }
}
