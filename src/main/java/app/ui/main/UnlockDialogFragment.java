/*
 * Each dialog owns one RewardController, created with the fragment. When the view is created, the
 * controller is attached to this fragment and given the current position, so setPosition must be
 * called before the dialog shows. Tapping reward asks the controller to show the reward. Success
 * closes the dialog and reports true; a failed show or a failed reward cancels the controller and
 * leaves the dialog open for another try. Cancel closes the dialog and reports false, and the
 * controller is released together with the view.
 */
package app.ui.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.module.core.reward.RewardController;
import app.module.core.reward.RewardFactory;

/**
 * Unlock dialog for one position: watching the reward ad unlocks it, cancel leaves it locked.
 */
public class UnlockDialogFragment extends DialogFragment {

    public interface ResultListener {
        void onResult(boolean success);
    }

    public ResultListener listener = null;

    /**
     * Position used when setPosition is never called.
     */
    public String position = "reward_default";
    public final RewardController rewardController = RewardFactory.create();

    public UnlockDialogFragment() {
        super(LayoutIds.unlockDialogLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system, the dialog has lost its position and listener, so nobody would
        // hear of its result: it closes, and the user asks again.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rewardController.attach(this);
        // The position is read here and not at construction, so a setPosition call made before the
        // view exists still takes effect.
        rewardController.setPosition(position);

        View rewardButton = view.findViewById(ViewIds.rewardButton);
        rewardButton.setOnClickListener(this::onRewardClick);

        View cancelButton = view.findViewById(ViewIds.cancelButton);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onDestroyView() {
        // Pairs with attach in onViewCreated, so each view lifetime attaches the controller once
        // and releases it once.
        rewardController.release();
        super.onDestroyView();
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
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * A failed reward cancels the controller and keeps the dialog open.
     */
    private void onRewardResult(boolean success) {
        if (success) {
            dismiss();
            if (listener != null) {
                listener.onResult(true);
            }
        } else {
            rewardController.cancel();
        }
    }

    private void onRewardClick(View v) {
        // A false return from showReward cancels the controller at once, the same step a failed
        // reward result takes.
        if (!rewardController.showReward(position, this::onRewardResult)) {
            rewardController.cancel();
        }
    }

    private void onCancelClick(View v) {
        // Closes before reporting, the same order the successful reward path uses.
        dismiss();
        if (listener != null) {
            listener.onResult(false);
        }
    }
}
