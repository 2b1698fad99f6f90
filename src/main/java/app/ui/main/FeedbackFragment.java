/*
 * Collects a contact email and a message and hands them to FeedbackSender. Cancel closes the
 * hosting activity. Submit checks the email and sends the form. The answer arrives later: success
 * shows a dialog whose OK closes the activity, and failure shows a dialog that leaves the form
 * open for another try.
 */
package app.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.module.core.ui.base.BaseFragment;
import app.module.core.ui.base.FeedbackSender;

public class FeedbackFragment extends BaseFragment {

    public FeedbackFragment() {
        super(LayoutIds.feedbackLayout);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View cancelButton = view.findViewById(ViewIds.cancelButton);
        cancelButton.setOnClickListener(this::finishActivity);

        View submitButton = view.findViewById(ViewIds.primaryButton);
        // The lambda captures the root view, so submitFeedback can look up the input fields at
        // click time and read their current text.
        submitButton.setOnClickListener(v -> submitFeedback(view, v));
    }

    private void finishActivity(View v) {
        requireActivity().finish();
    }

    private void submitFeedback(View rootView, View v) {
        TextView emailEdit = rootView.findViewById(ViewIds.emailInput);
        // Every space is removed, not just leading and trailing ones, so " a b@c " becomes "ab@c";
        // input made only of spaces becomes empty and is rejected below.
        String email = emailEdit
                .getText()
                .toString()
                .replace(" ", "");

        // Only the email's emptiness is checked here; an empty message is still sent.
        if (TextUtils.isEmpty(email)) {
            // The OK handler is empty, so it only closes the dialog and the typed text stays in
            // the form.
            AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                    .setMessage(getString(StringIds.feedbackEmptyMessage))
                    .setPositiveButton(
                            android.R.string.ok,
                            (dialogInterface, i) -> {
                            })
                    .create();
            dialog.show();
            return;
        }

        TextView messageEdit = rootView.findViewById(ViewIds.messageInput);
        String message = messageEdit.getText().toString();

        // The result arrives later through showFeedbackResult, which shows nothing once the
        // fragment has left its activity.
        FeedbackSender.send(requireContext(), email, message, this::showFeedbackResult);
    }

    private void showFeedbackResult(boolean success) {
        if (!isAdded()) {
            return;
        }
        if (success) {
            // OK on the success dialog goes to finishOnOk, which ends the hosting activity.
            AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                    .setMessage(getString(StringIds.feedbackSuccessMessage))
                    .setPositiveButton(
                            android.R.string.ok,
                            (dialogInterface, i) -> finishOnOk(dialogInterface, i)
                    )
                    .create();
            dialog.show();
        } else {
            // On failure OK just closes the dialog; the activity and the form stay, so the user
            // can submit again.
            AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                    .setMessage(getString(StringIds.feedbackFailMessage))
                    .setPositiveButton(
                            android.R.string.ok,
                            (dialogInterface, i) -> {
                            }
                    )
                    .create();
            dialog.show();
        }
    }

    /**
     * The parameters are unused; they match the dialog button callback that forwards to this
     * method.
     */
    private void finishOnOk(DialogInterface dialogInterface, int i) {
        requireActivity().finish();
    }
}
