/*
 * Shows the app's identity on an about screen: once the view exists it fills text views with the
 * package name, the version name held by AppSettings and the version code from AppInfo, and wires
 * a button that opens the store page through StoreHelper.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.module.core.ui.base.AppInfo;
import app.module.core.ui.base.AppSettings;
import app.module.core.ui.base.BaseFragment;
import app.module.core.ui.base.StoreHelper;

public class AboutFragment extends BaseFragment {

    public AboutFragment() {
        // The layout id goes to BaseFragment, which inflates it; onViewCreated only binds views
        // that already exist.
        super(LayoutIds.aboutLayout);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView packageNameText = view.findViewById(ViewIds.packageNameText);
        packageNameText.setText(requireContext().getPackageName());

        TextView versionNameText = view.findViewById(ViewIds.versionNameText);
        versionNameText.setText(AppSettings.getInstance().versionName);

        TextView versionCodeText = view.findViewById(ViewIds.versionCodeText);
        // String.valueOf turns the value into text so setText shows it, instead of taking a number
        // as a string resource id.
        versionCodeText.setText(String.valueOf(AppInfo.getVersionCode(requireContext())));

        View storeButton = view.findViewById(ViewIds.storeButton);
        storeButton.setOnClickListener(this::openStorePage);
    }

    private void openStorePage(View v) {
        StoreHelper.openStore(requireActivity());
    }
}
