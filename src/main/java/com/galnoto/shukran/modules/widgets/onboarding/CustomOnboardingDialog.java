/*
 * Shows the onboarding dialog, which steps through a ViewPager2 of onboarding pages using a next
 * button. The constructor inflates the layout and builds the pager with setViewPager. It then
 * picks the Arabic or default icons and which close icon to show, and wires the click handlers.
 * The next button's handler uses screenCount as a step counter: it moves the pager to pages 1 and
 * 2, then either opens a fourth tier page styled by setTierData or dismisses and sends a local
 * "forbidden" broadcast. Both cancel icons and the benefits button send a
 * "filter_recommended_offer_tooltip" broadcast and then dismiss.
 */
package com.galnoto.shukran.modules.widgets.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.widgets.onboarding.fragments.OnBoardingFragmentFour;
import com.galnoto.shukran.modules.widgets.onboarding.fragments.OnBoardingFragmentOne;
import com.galnoto.shukran.modules.widgets.onboarding.fragments.OnBoardingFragmentThree;
import com.galnoto.shukran.modules.widgets.onboarding.fragments.OnBoardingFragmentTwo;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.PreferencesManager;

public class CustomOnboardingDialog extends Dialog {
    //widgets
    private AppCompatButton viewBenefitsBtn;

    private OnBoardingViewPagerAdapter viewPagerAdapter;
    private final FragmentActivity mSupportFragmentManager;

    /**
     * Step counter for the next button, starting at 1 while the first page shows. Cases 1 and 2
     * each add one. Case 3 leaves it at 3 and hides the button.
     */
    private int screenCount = 1;

    ViewPager2 vpTier;

    /**
     * Read once, when the dialog is built. Field initializers run after the super constructor, so
     * getContext() already returns the dialog's context here. Together with the guest check, it
     * decides whether the fourth page exists.
     */
    Boolean tierBenefits = PreferencesManager.getBoolean(getContext(),"tier_benefits");

    public CustomOnboardingDialog(Context context, FragmentActivity supportFragmentManager) {
        super(context, R.style.CustomAlertDialog);
        setContentView(R.layout.onboarding_customview);

        mSupportFragmentManager = supportFragmentManager;

        AppCompatImageView nextScreenBtn = findViewById(R.id.nextTierNew);
        CardView cvTierButton = findViewById(R.id.cvTierButton);
        viewBenefitsBtn = findViewById(R.id.viewBenefitsBtn);
        AppCompatImageView cancelLeftOnboarding = findViewById(R.id.cancelLeftOnboarding);
        AppCompatImageView cancelRightOnboarding = findViewById(R.id.cancelRightOnboarding);

        // Runs before the click handlers are set, so vpTier is assigned before the next button can
        // be pressed.
        setViewPager();

        // For Arabic only the left close icon is visible; for any other language only the right
        // one is.
        if (ConfigurationManager.getInstance().getAppLanguage().equals("ar")) {
            cancelLeftOnboarding.setVisibility(View.VISIBLE);
            cancelRightOnboarding.setVisibility(View.GONE);
        } else {
            cancelLeftOnboarding.setVisibility(View.GONE);
            cancelRightOnboarding.setVisibility(View.VISIBLE);
        }
        nextScreenBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), ConfigurationManager.getInstance().getAppLanguage().equals("ar")?R.drawable.arabic_steps_cta:R.drawable.steps_cta));

        viewBenefitsBtn.setOnClickListener(view -> {
            Intent intent = new Intent("filter_recommended_offer_tooltip");
            // Sent as a global broadcast through the constructor's context, unlike the local
            // broadcast sent when the tier page is skipped.
            context.sendBroadcast(intent);
            this.dismiss();
        });

        nextScreenBtn.setOnClickListener(view -> {

            // Trace: the first click (count 1) shows page index 1 and sets the count to 2. The
            // second shows index 2 and sets it to 3. The third ends the flow.
            switch (screenCount){
                case 1:
                    vpTier.setCurrentItem(1);
                    cvTierButton.setVisibility(View.GONE);
                    nextScreenBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), ConfigurationManager.getInstance().getAppLanguage().equals("ar")?R.drawable.arabic_steps_cta_1:R.drawable.steps_sta_1));
                    screenCount += 1;
                    break;

                case 2:
                    vpTier.setCurrentItem(2);
                    cvTierButton.setVisibility(View.GONE);
                    nextScreenBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), ConfigurationManager.getInstance().getAppLanguage().equals("ar")?R.drawable.arabic_steps_cta_2:R.drawable.steps_cta_2));
                    screenCount += 1;
                    break;

                case 3:
                    // The benefits card is made visible even when the dialog is about to be
                    // dismissed in the else branch.
                    nextScreenBtn.setVisibility(View.GONE);
                    cvTierButton.setVisibility(View.VISIBLE);
                    // Same condition as in setViewPager, so index 3 is only requested when the
                    // fourth fragment was added to the adapter.
                    if(!ConfigurationManager.getInstance().isGuestUser() && tierBenefits) {
                        vpTier.setCurrentItem(3);
                        setTierData();
                    } else {
                        // Guests, and users whose tier_benefits flag is false, get no tier page;
                        // the dialog closes instead.
                        dismiss();
                        Intent intent = new Intent("forbidden");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    }
                    break;
            }
        });

        cancelLeftOnboarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("filter_recommended_offer_tooltip");
                context.sendBroadcast(intent);
                dismiss();
            }
        });

        cancelRightOnboarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("filter_recommended_offer_tooltip");
                context.sendBroadcast(intent);
                dismiss();
            }
        });
    }

    /**
     * Colours the benefits button by the tier name in Constants.tierStatusValue, ignoring case. A
     * null or unmatched name leaves the layout's own style. Member is tested in its own if, ahead
     * of the Silver/Gold/Platinum chain, which it then matches none of.
     */
    private void setTierData() {
        if (Constants.tierStatusValue != null) {
            if (Constants.tierStatusValue.equalsIgnoreCase("Member")) {
                viewBenefitsBtn.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.member_button_background));
                viewBenefitsBtn.setTextColor(getContext().getResources().getColor(R.color.black_two));
            }
            if (Constants.tierStatusValue.equalsIgnoreCase("Silver")) {
                viewBenefitsBtn.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.silver_button_background));
                viewBenefitsBtn.setTextColor(getContext().getResources().getColor(R.color.black_two));

            } else if (Constants.tierStatusValue.equalsIgnoreCase("Gold")) {
                viewBenefitsBtn.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.gold_button_background));
                viewBenefitsBtn.setTextColor(getContext().getResources().getColor(R.color.colorWhite));


            } else if (Constants.tierStatusValue.equalsIgnoreCase("Platinum")) {
                viewBenefitsBtn.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.platinum_button_background));
                viewBenefitsBtn.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            }
        }
    }

    /**
     * Pages one to three are always added; the fourth is conditional. The adapter is given the
     * activity passed to the constructor, not the dialog.
     */
    private void setViewPager() {
        vpTier = findViewById(R.id.vpTier);
        viewPagerAdapter = new OnBoardingViewPagerAdapter(mSupportFragmentManager);
        viewPagerAdapter.add(new OnBoardingFragmentOne());
        viewPagerAdapter.add(new OnBoardingFragmentTwo());
        viewPagerAdapter.add(new OnBoardingFragmentThree());
        if(!ConfigurationManager.getInstance().isGuestUser() && tierBenefits) {
            // The fourth page receives a reference to this dialog.
            viewPagerAdapter.add(new OnBoardingFragmentFour(this));
        }
        vpTier.setAdapter(viewPagerAdapter);
    }

}
