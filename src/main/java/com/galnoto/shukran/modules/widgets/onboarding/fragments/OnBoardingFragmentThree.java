/*
 * Onboarding page three inflates its layout and sets the tier prompt text according to whether the
 * user is a guest. It also picks the Arabic or default illustration by app language.
 */
package com.galnoto.shukran.modules.widgets.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.ConfigurationManager;

public class OnBoardingFragmentThree extends Fragment {

    AppCompatImageView onboardingImageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.onboarding_layout_three, container, false);

        onboardingImageView = contentView.findViewById(R.id.onboardingImageThird);

        TextView tvFindTier = contentView.findViewById(R.id.findTier);
        // Guests see the signInTier string; everyone else sees findTier.
        tvFindTier.setText(ConfigurationManager.getInstance().isGuestUser() ? R.string.signInTier : R.string.findTier);

        // The language is checked on every onCreateView call rather than stored, so each new view
        // reflects the current setting.
        onboardingImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), ConfigurationManager.getInstance().getAppLanguage().equals("ar")?R.drawable.onbording_illustration_3_arabic:R.drawable.onbording_illustration_3));

        return contentView;
    }
}
