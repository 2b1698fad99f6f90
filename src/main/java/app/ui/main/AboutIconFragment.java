/*
 * Shows the app icon and app name, and lets a long press on the icon open the about screen through
 * PageNavigator.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.module.core.ui.base.AppInfo;
import app.module.core.ui.base.BaseFragment;

public class AboutIconFragment extends BaseFragment {

    public AboutIconFragment() {
        super(LayoutIds.aboutIconLayout);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView iconImage = view.findViewById(ViewIds.iconImage);
        iconImage.setImageDrawable(AppInfo.getIcon(requireContext()));
        iconImage.setOnLongClickListener(this::openAboutPage);

        TextView appNameText = view.findViewById(ViewIds.appNameText);
        appNameText.setText(AppInfo.getAppName(requireContext()));
    }

    private boolean openAboutPage(View v) {
        PageNavigator.openAboutPage(requireActivity());
        // Returning true marks the long press as consumed, so the same gesture is not also
        // delivered as a click.
        return true;
    }
}
