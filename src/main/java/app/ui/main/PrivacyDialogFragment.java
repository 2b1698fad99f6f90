/*
 * Shows the privacy consent dialog. Its message comes from a format string that holds the
 * privacy-policy and user-agreement link texts, and each link text gets a clickable span that
 * opens its web page in SmartFragmentActivity. The dialog cannot be cancelled, and Agree or
 * Decline dismisses it before calling the matching listener method, so the choice reaches the
 * caller only through the listener.
 */
package app.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.module.core.ui.base.PageUrls;
import app.module.core.ui.base.WebPageFragment;

import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

public class PrivacyDialogFragment extends DialogFragment {

    /**
     * One of the two methods runs per button press, after the dialog has been dismissed.
     */
    public interface AgreementListener {
        void onAgree();

        void onDecline();
    }

    /**
     * May stay null; the buttons still close the dialog, but the choice is then not passed on.
     */
    public AgreementListener listener = null;

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the dialog window adds the view.
        return inflater.inflate(LayoutIds.privacyLayout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so the two buttons are the only
        // exits and a set listener hears every answer.
        setCancelable(false);

        String policyText = getString(StringIds.privacyPolicyLink);
        String agreementText = getString(StringIds.userAgreementLink);
        // The link texts are format arguments, so the full text contains them word for word and
        // indexOf below can find their ranges.
        String fullText = getString(StringIds.privacyFullText, policyText, agreementText);

        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);

        // The span covers the first occurrence; link text "Privacy" found at index 10 gives the
        // range 10 to 17, with the end exclusive.
        int start = fullText.indexOf(policyText);
        int end = start + policyText.length();
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same extras as PageNavigator.openPrivacyPolicy, built here with this fragment's
                // own activity and context.
                Intent intent = new Intent(requireActivity(), SmartFragmentActivity.class);
                intent.putExtra("extra_fragment_class_name",
                        WebPageFragment.class.getName());
                intent.putExtra("extra_data", PageUrls.getPrivacyPolicy(requireContext()));
                startActivity(intent);
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges; the
        // text is not edited afterwards, so it simply fixes the range.
        builder.setSpan(policySpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = fullText.indexOf(agreementText);
        end = start + agreementText.length();
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(requireActivity(), SmartFragmentActivity.class);
                intent.putExtra("extra_fragment_class_name",
                        WebPageFragment.class.getName());
                intent.putExtra("extra_data", PageUrls.getUserAgreement(requireContext()));
                startActivity(intent);
            }
        };
        builder.setSpan(agreementSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView messageText = view.findViewById(ViewIds.messageText);
        messageText.setText(builder);
        // Without LinkMovementMethod the TextView would draw the spans but would not pass taps to
        // their onClick.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        View agreeButton = view.findViewById(ViewIds.primaryButton);
        agreeButton.setOnClickListener(this::onAgreeClick);

        View declineButton = view.findViewById(ViewIds.cancelButton);
        declineButton.setOnClickListener(this::onDeclineClick);
    }

    @Override
    public void dismiss() {
        // Allows closing after the host has saved its state, where a plain dismiss throws.
        dismissAllowingStateLoss();
    }

    private void onAgreeClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onAgree();
        }
    }

    private void onDeclineClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onDecline();
        }
    }
}
