/*
 * Constants naming the module's layout resources. The remove-ads and unlock dialogs pass
 * removeAdsLayout and unlockDialogLayout to their DialogFragment constructors, which inflate them
 * as the dialog content.
 */
package app.ui.main;

import com.lanbenia.baby.R;

/**
 * Layouts of the module pages and dialogs.
 */
public class LayoutIds {
    public static final int aboutLayout = R.layout.module_about;
    public static final int aboutIconLayout = R.layout.module_about_icon;
    public static final int feedbackLayout = R.layout.module_feedback;
    public static final int payDialogLayout = R.layout.module_pay_dialog;
    public static final int payOrRewardLayout = R.layout.module_pay_or_reward;
    public static final int privacyLayout = R.layout.module_privacy;
    public static final int unlockDialogLayout = R.layout.module_unlock_dialog;
    public static final int removeAdsLayout = R.layout.module_remove_ads;
}
