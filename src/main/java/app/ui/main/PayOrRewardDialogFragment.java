/*
 * Offers two ways to unlock a feature position: the pay button shows the single available
 * AdLoader, and the reward button runs a RewardController made by RewardFactory. The controller is
 * attached and given the position when the view is created, and it is released with the view.
 * Loaders are prepared, filtered and released as in PayDialogFragment. Texts come from remote
 * config, then the bundled asset, then string resources. A success on either path dismisses the
 * dialog and reports true; failures leave the dialog open.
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
import app.module.core.reward.RewardController;
import app.module.core.reward.RewardFactory;
import app.module.core.ads.AdLoader;
import app.module.core.ads.AdManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayOrRewardDialogFragment extends DialogFragment {

    public static class DialogTexts {
        public String title;
        public String message;
        public String rewardText;
        public String payText;
    }

    public interface ResultListener {
        void onResult(boolean success);
    }

    /**
     * Must be set before showing, or onCreate dismisses the dialog; this class only ever calls it
     * with true.
     */
    public ResultListener listener = null;

    public String position = "reward_default";
    /**
     * Created with the fragment, so one controller serves each view the fragment creates; attach
     * in onViewCreated and release in onDestroyView bracket each view.
     */
    public final RewardController payHandler = RewardFactory.create();
    public final ArrayList<AdLoader> adLoaders = new ArrayList<>();

    public PayOrRewardDialogFragment() {
        super(LayoutIds.payOrRewardLayout);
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

        // Attached and given the position before any button exists, so a reward click always
        // reaches a prepared controller.
        payHandler.attach(this);
        payHandler.setPosition(position);

        adLoaders.clear();
        for (AdLoader adLoader : AdManager.getInstance().getAdLoaders()) {
            adLoader.prepare(requireActivity());
            if (adLoader.isAvailable(position)) {
                adLoaders.add(adLoader);
            } else {
                adLoader.release();
            }
        }

        // Buttons are wired only when exactly one loader is available; otherwise neither button
        // has a handler.
        if (adLoaders.size() == 1) {
            // only one ad available
            AdLoader adLoader = adLoaders.get(0);
            // The price text, for example "6", fills "@price" or the format argument of the
            // default strings.
            String priceText = String.valueOf(adLoader.getPrice(position));
            DialogTexts texts = resolveTexts(requireContext(), priceText);
            TextView titleText = view.findViewById(ViewIds.titleText);
            titleText.setText(texts.title);

            TextView messageText = view.findViewById(ViewIds.messageText);
            messageText.setText(texts.message);

            Button payButton = view.findViewById(ViewIds.payButton);
            payButton.setText(texts.payText);
            payButton.setOnClickListener(v -> payWithAd(adLoader, v));

            Button rewardButton = view.findViewById(ViewIds.rewardButton);
            rewardButton.setText(texts.rewardText);
            rewardButton.setOnClickListener(this::onRewardClick);
        } else if (adLoaders.size() > 1) {
        }
    }

    @Override
    public void onDestroyView() {
        // The controller is released before the loaders, each time the view goes away.
        payHandler.release();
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
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // Allows dismissing after the host has saved its state, where a plain dismiss throws; late
        // ad or reward results can arrive then.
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
        // A failed ad show changes nothing; the user can pick either button again.
        if (success) {
            dismiss();
            if (listener != null) {
                listener.onResult(true);
            }
        }
    }

    /**
     * Handles the reward flow's answer: success dismisses and reports true, and failure cancels
     * the controller but keeps the dialog open.
     */
    private void onPayOrRewardResult(boolean success) {
        if (success) {
            dismiss();
            if (listener != null) {
                listener.onResult(true);
            }
        } else {
            payHandler.cancel();
        }
    }

    private void onRewardClick(View v) {
        // A false return means the reward could not be shown, so the controller is cancelled at
        // once.
        if (!payHandler.showReward(position, this::onPayOrRewardResult)) {
            payHandler.cancel();
        }
    }

    /**
     * Config, then asset, then resources; defaultTexts never returns null, so a result is
     * guaranteed.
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
        // An empty value gives null from parseTexts and moves on to the asset file.
        String config = RemoteConfig.getString(context, configName);
        DialogTexts texts = parseTexts(config, priceText);
        if (texts != null) {
            return texts;
        }
        return null;
    }

    public final DialogTexts defaultTexts(Context context, String priceText) {
        DialogTexts texts = new DialogTexts();
        int res = StringIds.payOrRewardTitle;
        texts.title = context.getString(res);
        res = StringIds.payOrRewardMessage;
        texts.message = context.getString(res, priceText);

        res = StringIds.payOrRewardRewardButton;
        texts.rewardText = context.getString(res);
        res = StringIds.payOrRewardPayButton;
        texts.payText = context.getString(res, priceText);
        return texts;
    }

    /**
     * Same file shape as the pay dialog's, but reads "pay_or_reward_dialog" with "button_reward"
     * in place of "button_cancel", so one config can carry texts for both dialogs per position.
     * Only the first matching position entry counts, and any parse error or missing key is logged
     * and gives null.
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
                        if (positionNode.has("pay_or_reward_dialog")) {
                            JSONObject dialogNode = positionNode.getJSONObject("pay_or_reward_dialog");
                            DialogTexts texts = new DialogTexts();
                            // Each "@price" is replaced; "Pay @price" with "6" gives "Pay 6".
                            texts.title = dialogNode.getString("title").replace("@price", priceText);
                            texts.message = dialogNode.getString("message").replace("@price", priceText);
                            texts.rewardText = dialogNode.getString("button_reward").replace("@price", priceText);
                            texts.payText = dialogNode.getString("button_pay").replace("@price", priceText);
                            return texts;
                        }
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PayOrRewardDialog", "parseDialogText failed", e);
        }
        return null;
    }
}
