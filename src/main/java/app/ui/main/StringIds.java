/*
 * Constants naming the strings for the pay dialog, the pay-or-reward choice, the three feedback
 * outcomes, the privacy and agreement links and the full privacy text. Code sets these strings
 * through the constants instead of taking them from the layouts.
 */
package app.ui.main;

import com.lanbenia.baby.R;

/**
 * Strings the module pages and dialogs set from code.
 */
public class StringIds {
    public static final int payDialogTitle = R.string.module_pay_dialog_title;
    public static final int payDialogMessage = R.string.module_pay_dialog_message;
    public static final int payDialogButton = R.string.module_pay_dialog_button;
    public static final int payOrRewardTitle = R.string.module_pay_or_reward_title;
    public static final int payOrRewardMessage = R.string.module_pay_or_reward_message;
    public static final int payOrRewardRewardButton = R.string.module_pay_or_reward_reward_button;
    public static final int payOrRewardPayButton = R.string.module_pay_or_reward_pay_button;
    public static final int feedbackEmptyMessage = R.string.module_feedback_empty_message;
    public static final int feedbackSuccessMessage = R.string.module_feedback_success_message;
    public static final int feedbackFailMessage = R.string.module_feedback_fail_message;
    public static final int privacyPolicyLink = R.string.module_privacy_policy_link;
    public static final int userAgreementLink = R.string.module_user_agreement_link;
    public static final int privacyFullText = R.string.module_privacy_full_text;
}
