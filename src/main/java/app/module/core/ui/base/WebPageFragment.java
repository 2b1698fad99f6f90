/*
 * Builds its view in code rather than from a layout: a single WebView that starts loading the
 * address at once.
 */
package app.module.core.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * Shows the web page whose address is the "extra_data" argument.
 */
public class WebPageFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // requireArguments throws if the fragment has no arguments. If the key is absent,
        // getString returns null.
        webView.loadUrl(requireArguments().getString("extra_data"));
        return webView;
    }
}
