/*
 * When its view is created, it prepares every ad loader from the AdManager, keeps the ones that
 * can serve the remove_ads position and releases the rest. Tapping pay shows the first kept
 * loader. A successful result writes ads_enabled as false to preferences, closes the dialog and
 * reports true. Cancel closes the dialog and reports false. Kept loaders live only as long as the
 * view and are released in onDestroyView.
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

import app.prefs.SharedPrefs;

import app.module.core.ads.AdLoader;
import app.module.core.ads.AdManager;

import java.util.ArrayList;

/**
 * Remove-ads dialog: a purchase at the "remove_ads" position turns ads off for good.
 */
public class RemoveAdsDialogFragment extends DialogFragment {

    public interface ResultListener {
        void onResult(boolean success);
    }

    public ResultListener listener = null;

    public final String position = "remove_ads";
    public final ArrayList<AdLoader> adLoaders = new ArrayList<>();

    public RemoveAdsDialogFragment() {
        super(LayoutIds.removeAdsLayout);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first because the list outlives the view. A recreated view would otherwise still
        // hold loaders already released in onDestroyView.
        adLoaders.clear();
        for (AdLoader adLoader : AdManager.getInstance().getAdLoaders()) {
            adLoader.prepare(requireActivity());
            if (adLoader.isAvailable(position)) {
                adLoaders.add(adLoader);
            } else {
                // Loaders that cannot serve this position are released at once. Only the kept ones
                // wait for onDestroyView.
                adLoader.release();
            }
        }

        View payButton = view.findViewById(ViewIds.primaryButton);
        payButton.setOnClickListener(this::onPayClick);

        View cancelButton = view.findViewById(ViewIds.cancelButton);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onDestroyView() {
        for (AdLoader adLoader : adLoaders) {
            adLoader.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Done in onStart, when the dialog window exists. The window is stretched to full
            // screen and given a transparent background, so only the layout's own drawing shows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // Sends every dismiss, including the calls in this class, to the state-loss variant.
        // Closing after the state has been saved then does not throw.
        dismissAllowingStateLoss();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    private void onPayClick(View v) {
        // When no loader was kept, the tap does nothing and the dialog stays open.
        if (!adLoaders.isEmpty()) {
            adLoaders.get(0).show(position, this::notifyResult);
        }
    }

    /**
     * A failed purchase keeps the dialog open and the listener is not told.
     */
    private void notifyResult(boolean success) {
        if (success) {
            // Written before dismiss and the listener call, so the listener already sees ads
            // switched off.
            SharedPrefs.setPrefBoolean(requireContext(), "ads_enabled", false);
            dismiss();
            if (listener != null) {
                listener.onResult(true);
            }
        }
    }

    private void onCancelClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onResult(false);
        }
    }
}
