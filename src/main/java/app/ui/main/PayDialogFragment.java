/*
 * Offers a paid unlock for a feature position. When the view is created, each AdLoader from
 * AdManager is prepared and kept only if it is available for the position. When exactly one is
 * kept, its price is put into texts taken from remote config, then from the bundled asset, then
 * from string resources, and the pay button shows that loader. A successful show dismisses the
 * dialog and reports true, Cancel dismisses it and reports false, and kept loaders are released
 * with the view.
 */
package app.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.assets.AssetUtils;

import app.module.core.config.RemoteConfig;
import app.module.core.ads.AdLoader;
import app.module.core.ads.AdManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayDialogFragment extends DialogFragment {

    /**
     * Holds the four strings the dialog shows; parseTexts and defaultTexts each fill all four.
     */
    public static class DialogTexts {
        public String title;
        public String message;
        public String cancelText;
        public String payText;
    }

    /**
     * Receives true after a successful ad show and false after Cancel; a failed show reports
     * nothing.
     */
    public interface ResultListener {
        void onResult(boolean success);
    }

    /**
     * Must be set through setListener before the dialog is shown; onCreate dismisses the dialog
     * while it is still null.
     */
    public ResultListener listener = null;

    /**
     * Key passed to every AdLoader call and matched against the "position" entries of the text
     * config; setPosition must run before the view is created to take effect.
     */
    public String position = "reward_default";
    /**
     * Loaders that passed isAvailable for this position; the fragment holds them until
     * onDestroyView releases them.
     */
    public final ArrayList<AdLoader> adLoaders = new ArrayList<>();

    public PayDialogFragment() {
        super(LayoutIds.payDialogLayout);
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
        // Cleared first so a recreated view does not keep loaders from the previous view, which
        // onDestroyView already released.
        adLoaders.clear();
        for (AdLoader adLoader : AdManager.getInstance().getAdLoaders()) {
            // Every loader is prepared before the availability check, and one that is not kept is
            // released at once, so each prepared loader is either kept or released.
            adLoader.prepare(requireActivity());
            if (adLoader.isAvailable(position)) {
                adLoaders.add(adLoader);
            } else {
                adLoader.release();
            }
        }

        // Texts and click handlers are set only when exactly one loader is available; with none,
        // the views keep their inflated content.
        if (adLoaders.size() == 1) {
            // only one ad available
            AdLoader adLoader = adLoaders.get(0);
            // The loader's price becomes plain text; a price of 6 gives "6", which replaces
            // "@price" in config texts or fills the format argument of the default strings.
            String priceText = String.valueOf(adLoader.getPrice(position));
            DialogTexts texts = resolveTexts(requireContext(), priceText);
            TextView titleText = view.findViewById(ViewIds.titleText);
            titleText.setText(texts.title);

            TextView messageText = view.findViewById(ViewIds.messageText);
            messageText.setText(texts.message);

            Button payButton = view.findViewById(ViewIds.primaryButton);
            payButton.setText(texts.payText);
            // The lambda captures this loader, so the click shows the same loader whose price is
            // displayed.
            payButton.setOnClickListener(v -> payWithAd(adLoader, v));

            Button cancelButton = view.findViewById(ViewIds.cancelButton);
            cancelButton.setText(texts.cancelText);
            cancelButton.setOnClickListener(this::onCancelClick);
        } else if (adLoaders.size() > 1) {
        }
    }

    @Override
    public void onDestroyView() {
        // Only kept loaders are released here; the others were released in onViewCreated.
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
            // A full-screen, transparent window means only the layout's own views are visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // Allows dismissing after the host has saved its state, which can happen when an ad result
        // arrives late; a plain dismiss throws in that case. Every dismiss call in this class goes
        // through here.
        dismissAllowingStateLoss();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    private void payWithAd(AdLoader adLoader, View v) {
        adLoader.show(position, this::notifyResult);
    }


    private void notifyResult(boolean success) {
        // On failure nothing happens; the dialog stays open so the user can try again or cancel.
        if (success) {
            // The dialog is dismissed before the listener runs, so it is already closing when the
            // listener acts.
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

    /**
     * The sources are tried in order and the first non-null result wins; the last step never
     * returns null, so callers always get texts.
     */
    public final DialogTexts resolveTexts(Context context, String priceText) {
        // step 1. get text from config
        DialogTexts texts = textsFromConfig(context, priceText);
        if (texts != null) {
            return texts;
        }

        // step 2. get text from json file
        texts = textsFromFile(context, priceText);
        if (texts != null) {
            return texts;
        }

        // step 3. get default text
        texts = defaultTexts(context, priceText);
        return texts;
    }

    public final DialogTexts textsFromFile(Context context, String priceText) {
        String assetFileName = "request_vip_permission.json";
        // A missing asset skips straight to the default step.
        if (AssetUtils.assetExists(context, assetFileName)) {
            String config = AssetUtils.readAssetText(context, assetFileName);
            DialogTexts texts = parseTexts(config, priceText);
            if (texts != null) {
                return texts;
            }
        }
        return null;
    }

    public final DialogTexts textsFromConfig(Context context, String priceText) {
        String configName = "request_vip_permission_config";
        String config = RemoteConfig.getString(context, configName);
        // An empty config value makes parseTexts return null, so the asset file is tried next.
        DialogTexts texts = parseTexts(config, priceText);
        if (texts != null) {
            return texts;
        }
        return null;
    }

    public final DialogTexts defaultTexts(Context context, String priceText) {
        DialogTexts texts = new DialogTexts();
        int res = StringIds.payDialogTitle;
        texts.title = context.getString(res);
        res = StringIds.payDialogMessage;
        texts.message = context.getString(res, priceText);

        res = android.R.string.cancel;
        texts.cancelText = context.getString(res);
        res = StringIds.payDialogButton;
        texts.payText = context.getString(res, priceText);
        return texts;
    }

    /**
     * Expects {"position_list":[{"position":...,
     * "pay_dialog":{"title","message","button_cancel","button_pay"}}]}. Only the first entry whose
     * position equals this.position is used; if that entry has no "pay_dialog", the result is null
     * even when a later entry matches. Malformed JSON or a missing key throws, is logged and gives
     * null, so resolveTexts falls back.
     */
    public final DialogTexts parseTexts(String config, String priceText) {
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(config);
            if (jsonObject.has("position_list")) {
                JSONArray positionList = jsonObject.getJSONArray("position_list");
                for (int i = 0; i < positionList.length(); ++i) {
                    JSONObject positionNode = positionList.getJSONObject(i);
                    String position = positionNode.getString("position");
                    if (position.equals(this.position)) {
                        if (positionNode.has("pay_dialog")) {
                            JSONObject dialogNode = positionNode.getJSONObject("pay_dialog");
                            DialogTexts texts = new DialogTexts();
                            // Each "@price" becomes priceText; "Unlock for @price" with "6" gives
                            // "Unlock for 6".
                            texts.title = dialogNode.getString("title").replace("@price", priceText);
                            texts.message = dialogNode.getString("message").replace("@price", priceText);
                            texts.cancelText = dialogNode.getString("button_cancel").replace("@price", priceText);
                            texts.payText = dialogNode.getString("button_pay").replace("@price", priceText);
                            return texts;
                        }
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PayDialog", "parseDialogText failed", e);
        }
        return null;
    }
}
