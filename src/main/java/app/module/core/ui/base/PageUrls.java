package app.module.core.ui.base;

import android.content.Context;

/**
 * Addresses of the user agreement and privacy policy pages, bundled as assets.
 */
public class PageUrls {

    public static String getUserAgreement(Context context) {
        return "file:///android_asset/user_agreement.html";
    }

    public static String getPrivacyPolicy(Context context) {
        return "file:///android_asset/privacy_policy.html";
    }
}
