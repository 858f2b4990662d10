/*
 * Shows the user's loyalty tier as a page of the onboarding dialog. onCreateView inflates the
 * layout, picks which cancel icon to show from the app language, wires both icons to close the
 * owning dialog, and then calls setTierData. setTierData chooses the tier images and text from the
 * static Constants.tierStatusValue. The tier value and language are read only while the view is
 * built, so later changes do not reach a view that already exists.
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
import com.galnoto.shukran.modules.widgets.onboarding.CustomOnboardingDialog;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.Constants;

public class OnBoardingFragmentFour extends Fragment {
    AppCompatImageView tierImage;
    AppCompatImageView tierSubImage;
    TextView tierText;
    AppCompatImageView cancelLeftTier;
    AppCompatImageView cancelRightTier;
    /**
     * Dialog closed by the cancel icons; it stays null with the no-argument constructor, and the
     * click handlers then do nothing.
     */
    CustomOnboardingDialog customOnboardingDialog;

    /**
     * The framework needs a public no-argument constructor to re-create a fragment; an instance
     * made this way has no dialog to dismiss.
     */
    public OnBoardingFragmentFour() {
    }

    public OnBoardingFragmentFour(CustomOnboardingDialog customOnboardingDialog) {
        this.customOnboardingDialog = customOnboardingDialog;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.onboarding_layout_four, container, false);

        tierImage = contentView.findViewById(R.id.tierImage);
        tierSubImage = contentView.findViewById(R.id.tierSubImage);
        tierText = contentView.findViewById(R.id.tierText);
        cancelLeftTier = contentView.findViewById(R.id.cancelLeftTier);
        cancelRightTier = contentView.findViewById(R.id.cancelRightTier);

        // For "ar" only the right icon is hidden and the left keeps its layout visibility; every
        // other language hides the left icon and shows the right one.
        if (ConfigurationManager.getInstance().getAppLanguage().equals("ar")) {
            cancelRightTier.setVisibility(View.GONE);
        } else {
            cancelLeftTier.setVisibility(View.GONE);
            cancelRightTier.setVisibility(View.VISIBLE);
        }

        // Both icons get the same handler, so the hidden one has no effect of its own and either
        // side closes the dialog.
        cancelLeftTier.setOnClickListener(view -> {
            if (customOnboardingDialog != null) customOnboardingDialog.dismiss();
        });
        cancelRightTier.setOnClickListener(view -> {
            if (customOnboardingDialog != null) customOnboardingDialog.dismiss();
        });
        // Must run after the findViewById lookups, since it writes to those views.
        setTierData();
        return contentView;
    }
    /**
     * Matches tierStatusValue without regard to case; a null or unmatched value leaves the
     * layout's default images and text. For example, "GOLD" with language "en" sets
     * gold_tier_image, gold_tiers_words and gold_tier_txt.
     */
    private void setTierData() {
        if (Constants.tierStatusValue != null) {
            // This check is a separate if, ahead of the Silver/Gold/Platinum chain, and it sets no
            // tierText, so members keep the layout's own text.
            if (Constants.tierStatusValue.equalsIgnoreCase("Member")) {
                tierImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.member_tier_image));
                // In every branch the words image uses its Arabic drawable when the app language
                // is "ar".
                tierSubImage.setImageDrawable(ContextCompat.getDrawable(getContext(),ConfigurationManager.getInstance().getAppLanguage().equals("ar")?R.drawable.member_tiers_words_arabic:R.drawable.member_tiers_words));;
            }
            if (Constants.tierStatusValue.equalsIgnoreCase("Silver")) {
                tierImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.silver_tier_image));
                tierSubImage.setImageDrawable(ContextCompat.getDrawable(getContext(),ConfigurationManager.getInstance().getAppLanguage().equals("ar")?R.drawable.silver_tiers_words_arabic:R.drawable.silver_tiers_words));;
                tierText.setText(R.string.silver_tier_txt);
            } else if (Constants.tierStatusValue.equalsIgnoreCase("Gold")) {
                tierImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.gold_tier_image));
                tierSubImage.setImageDrawable(ContextCompat.getDrawable(getContext(),ConfigurationManager.getInstance().getAppLanguage().equals("ar")?R.drawable.gold_tiers_words_arabic:R.drawable.gold_tiers_words));;
                tierText.setText(R.string.gold_tier_txt);
            } else if (Constants.tierStatusValue.equalsIgnoreCase("Platinum")) {
                tierImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.platinum_tier_image));
                tierSubImage.setImageDrawable(ContextCompat.getDrawable(getContext(),ConfigurationManager.getInstance().getAppLanguage().equals("ar")?R.drawable.platinum_tiers_words_arabic:R.drawable.platinum_tiers_words));;
                tierText.setText(R.string.platinum_tier_txt);
            }
        }
    }
}
