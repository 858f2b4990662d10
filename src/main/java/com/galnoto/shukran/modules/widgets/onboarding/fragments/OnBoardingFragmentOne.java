/*
 * Inflates the first page of the tier onboarding pager and fills its title and message. Both texts
 * are looked up through StringsRepository by their string resource id.
 */
package com.galnoto.shukran.modules.widgets.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * First page of the tier onboarding dialog: introduces the Shukran tiers
 */
public class OnBoardingFragmentOne extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here. The fragment manager attaches it to the container.
        View contentView = inflater.inflate(R.layout.onboarding_layout_one, container, false);

        TextView tvTitle = contentView.findViewById(R.id.tvOnboardingTitle);
        // getContext is passed as the fragment's context at the time of inflation.
        tvTitle.setText(StringsRepository.getString(R.string.onboarding_tier_intro_title, getContext()));
        TextView tvMessage = contentView.findViewById(R.id.tvOnboardingMessage);
        tvMessage.setText(StringsRepository.getString(R.string.onboarding_tier_intro_message, getContext()));
        return contentView;
    }
}
