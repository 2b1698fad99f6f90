/*
 * Constants naming the views that code looks up in the module layouts. One id can serve several
 * layouts: cancelButton is looked up in both the remove-ads and the unlock dialog.
 */
package app.ui.main;

import com.lanbenia.baby.R;

/**
 * View ids in the module layouts.
 */
public class ViewIds {
    public static final int packageNameText = R.id.package_name_text;
    public static final int versionNameText = R.id.version_name_text;
    public static final int versionCodeText = R.id.version_code_text;
    public static final int storeButton = R.id.store_button;
    public static final int iconImage = R.id.icon_image;
    public static final int appNameText = R.id.app_name_text;
    public static final int emailInput = R.id.email_input;
    public static final int messageInput = R.id.message_input;
    public static final int titleText = R.id.title_text;
    public static final int messageText = R.id.message_text;
    /**
     * In the remove-ads dialog this id is the pay button. The unlock dialog uses rewardButton
     * instead.
     */
    public static final int primaryButton = R.id.primary_button;
    public static final int cancelButton = R.id.cancel_button;
    public static final int payButton = R.id.pay_button;
    public static final int rewardButton = R.id.reward_button;
}
