/*
 * Routes taps on four views of the detail card layout to pages opened through PageNavigator. Taps
 * that AppUtils reports as too fast are ignored. onCreateView inflates the binding and wires the
 * listeners. onStart hooks up the remove-ads button each time the fragment starts, and
 * onViewCreated adds the banner; both of those later callbacks use the binding that onCreateView
 * set.
 */
package app.baby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanbenia.baby.R;
import app.data.AppUtils;
import app.ui.binding.DetailCardBinding;
import app.ui.main.PageNavigator;
import app.ui.main.RemoveAdsHelper;
import com.qixinginc.module.smartapp.base.BaseFragment;

public class CheckEntryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; onStart and onViewCreated both read it, so it must be assigned before
     * either of them runs.
     */
    public DetailCardBinding binding;
    public final void bindClickListeners(){
        binding.detail1.setOnClickListener(this);
        binding.detail2.setOnClickListener(this);
        binding.detail3.setOnClickListener(this);
        binding.subtitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A rapid second tap returns here, so a double tap does not open the same page twice.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.detail1:
                PageNavigator.openAboutIconPage(requireActivity());
                break;
            case R.id.detail2:
                PageNavigator.openUserAgreement(requireActivity());
                break;
            case R.id.detail3:
                PageNavigator.openPrivacyPolicy(requireActivity());
                break;
            case R.id.subtitle:
                PageNavigator.openFeedbackPage(requireActivity());
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DetailCardBinding.inflate(getLayoutInflater());

        bindClickListeners();



        return binding.getRoot();
    }

    @Override public void onStart() {
        super.onStart();
        // Runs on every start, so the button is bound again each time the fragment comes back to
        // the foreground.
        RemoveAdsHelper.bindRemoveAdsButton(getActivity(),binding.ivClearAd);
    }

    @Override public void onViewCreated(@NonNull View view,Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // The banner is added after the view exists, since it needs binding.adsContainer to hold it.
        getAdHelper().addBanner(binding.adsContainer);
    }
}
