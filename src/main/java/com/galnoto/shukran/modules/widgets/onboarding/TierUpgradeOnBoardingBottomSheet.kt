/*
 * Shows a bottom sheet for a tier upgrade, filled from string values in the fragment arguments.
 * onCreate runs LocaleHelper first. onCreateView then inflates the layout, binds every view field,
 * calls setData(arguments) and wires the close button, which dismisses the sheet. The tier value
 * is matched to Gold, Platinum or Silver ignoring case. For any other tier, the helpers return 0
 * or null, and setData leaves the tier title, benefit, background and icon as the layout defines
 * them.
 */
package com.galnoto.shukran.modules.widgets.onboarding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galnoto.shukran.R
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.LocaleHelper
import com.galnoto.shukran.utils.StringsRepository

class TierUpgradeOnBoardingBottomSheet : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * These fields are assigned only in onCreateView. setData writes to them, so it must run after
     * that binding or it throws UninitializedPropertyAccessException.
     */
    lateinit var tvCongratulationsTierLevel: TextView
    lateinit var tvtierBenefit: TextView
    lateinit var tvShukranCount: TextView
    lateinit var tvTierFirstOffer: TextView
    lateinit var tvOfferCount: TextView
    lateinit var tvOfferTwo: TextView
    lateinit var tvThankyou: TextView
    lateinit var cardViewCloseButton: CardView
    lateinit var ivTierIcon: ImageView
    lateinit var llOfferThree: LinearLayout
    lateinit var tvOfferThree: TextView
    lateinit var viewTwo: View
    lateinit var clOnboardingBottomSheet: ConstraintLayout

    /**
     * This uses Kotlin's nullable equals with ignoreCase. "gold" and "GOLD" both map to the Gold
     * string, while null or an unknown tier yields 0, which setData treats as no resource.
     */
    private fun getBenefitString(tier: String?): Int {
        return when {
            tier.equals("Gold", true) -> R.string.gold_benefit_string
            tier.equals("Platinum", true) -> R.string.platinum_benefit_string
            tier.equals("Silver", true) -> R.string.silver_benefit_string
            else -> {
                0
            }
        }
    }

    private fun getCongratulationsString(tier: String?): Int {
        return when {
            tier.equals("Gold", true) -> R.string.unlocking_gold_tier
            tier.equals(
                "Platinum", true
            ) -> R.string.unlocking_platinum_tier

            tier.equals("Silver", true) -> R.string.unlocking_silver_tier
            else -> {
                0
            }
        }
    }

    /**
     * This returns null when the tier is unknown, and also when the fragment has no context. In
     * both cases setData's null check leaves the background and the icon untouched.
     */
    private fun getTierBasedBackgroundDrawable(
        tier: String?
    ): Drawable? {
        return when {
            tier.equals("Gold", true) -> {
                context?.resources?.getDrawable(
                    R.drawable.tier_onboarding_gold_bg
                )
            }

            tier.equals("Platinum", true) -> {
                context?.resources?.getDrawable(
                    R.drawable.tier_onboarding_platinum_bg
                )
            }

            tier.equals("Silver", true) -> {
                context?.resources?.getDrawable(
                    R.drawable.tier_onboarding_silver_bg
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * This only runs in setData after a background was found for the same tier, so an icon is
     * never set without a matching background.
     */
    private fun getTierIcon(
        tier: String?
    ): Drawable? {
        return when {
            tier.equals("Gold", true) ->
                context?.getDrawable(R.drawable.gold_onboarding)

            tier.equals("Platinum", true) ->
                context?.getDrawable(R.drawable.platinum_onboarding)

            tier.equals("Silver", true) ->
                context?.getDrawable(R.drawable.silver_onboarding)

            else -> {
                null
            }
        }
    }

    /**
     * A null bundle, such as one with no arguments set, leaves every view as inflated.
     */
    private fun setData(bundle: Bundle?) {
        if (bundle != null) {
            // The order of the currency parts depends on the app language. For example, amount 500
            // and code AED give "500 AED" for ar and "AED 500" for any other language.
            val amount = if (ConfigurationManager.getInstance().appLanguage == "ar") {
                "${bundle.getString("getCurrencyAmount")} ${bundle.getString("getCurrencyCode")}"
            } else {
                "${bundle.getString("getCurrencyCode")} ${bundle.getString("getCurrencyAmount")}"
            }

            if (getCongratulationsString(bundle.getString("getTierStatus")) != 0) {
                val congratulationsText = StringsRepository.getString(
                    getCongratulationsString(bundle.getString("getTierStatus")), context
                ) + " "
                val drawable = resources.getDrawable(R.drawable.celebration)
                // ImageSpan draws the drawable at these bounds, which are in pixels, whatever the
                // text size.
                drawable.setBounds(0, 0, 60, 60) // Adjust the size of the image as needed
                val spannableString =
                    SpannableStringBuilder("$congratulationsText ") // Trailing space is replaced by the image

                // ALIGN_BASELINE sits the image's bottom on the text baseline rather than on the
                // line's descent.
                val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                spannableString.setSpan(
                    imageSpan,
                    congratulationsText.length, // Start position for the image
                    congratulationsText.length + 1, // End position (just one character after the text)
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                tvCongratulationsTierLevel.text = spannableString
            }

            if (getBenefitString(bundle.getString("getTierStatus")) != 0) {
                tvtierBenefit.text = StringsRepository.getString(
                    getBenefitString(bundle.getString("getTierStatus")), context
                )
            }

            // The leading space separates this text from whatever sits before it in the row, as
            // with the other offer texts below.
            tvOfferTwo.text = " ${
                StringsRepository.getString(
                    R.string.exclusive_offers_promotions, context
                )
            }"
            tvOfferCount.text = bundle.getString("getOffersCount")
            tvThankyou.text = StringsRepository.getString(R.string.thank_valued_member, context)
            tvTierFirstOffer.text =
                " ${StringsRepository.getString(R.string.amount_spend, context, amount)}"
            // The trailing space keeps the count apart from the text that follows it.
            tvShukranCount.text = "${bundle.getString("getShukranCount")} "

            // Only Platinum shows viewTwo and the third offer row. Every other tier, including a
            // null one, sets them to GONE, so they take no space in the layout.
            if (bundle.getString("getTierStatus").equals(
                    "Platinum",
                    true
                )
            ) {
                viewTwo.visibility = View.VISIBLE
                llOfferThree.visibility = View.VISIBLE
                tvOfferThree.text =
                    " ${StringsRepository.getString(R.string.platinum_free_shipping, context)}"
            } else {
                viewTwo.visibility = View.GONE
                llOfferThree.visibility = View.GONE
            }

            // The background drawable is resolved twice, once for this check and once for the
            // assignment.
            if (getTierBasedBackgroundDrawable(bundle.getString("getTierStatus")) != null) {
                clOnboardingBottomSheet.background = getTierBasedBackgroundDrawable(
                    bundle.getString("getTierStatus")
                )
                ivTierIcon.setImageDrawable(getTierIcon(bundle.getString("getTierStatus")))
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, where every string in setData is resolved.
        LocaleHelper.onAttach(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.bottom_sheet_layout_tier_upgrade, container, false
        )
        // All bindings must finish before setData on the next step touches these fields.
        tvCongratulationsTierLevel = rootView.findViewById(R.id.tvCongratulationsTierLevel)
        tvtierBenefit = rootView.findViewById(R.id.tvtierBenefit)
        tvShukranCount = rootView.findViewById(R.id.tvShukranCount)
        tvTierFirstOffer = rootView.findViewById(R.id.tvTierFirstOffer)
        tvOfferCount = rootView.findViewById(R.id.tvOfferCount)
        tvOfferTwo = rootView.findViewById(R.id.tvOfferTwo)
        tvThankyou = rootView.findViewById(R.id.tvThankyou)
        cardViewCloseButton = rootView.findViewById(R.id.cardViewCloseButton)
        ivTierIcon = rootView.findViewById(R.id.ivTierIcon)
        llOfferThree = rootView.findViewById(R.id.llOfferThree)
        tvOfferThree = rootView.findViewById(R.id.tvOfferThree)
        viewTwo = rootView.findViewById(R.id.viewTwo)
        clOnboardingBottomSheet = rootView.findViewById(R.id.clOnboardingBottomSheet)

        // Arguments are read once, when the view is created. Changing them later does not refresh
        // the shown values.
        setData(arguments)

        // The fragment itself receives the click, and onClick dispatches on the view id.
        cardViewCloseButton.setOnClickListener(this)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Only the close button's id is handled. A null view or any other id does nothing.
        when (v?.id) {
            R.id.cardViewCloseButton -> {
                dismiss()
            }
        }
    }
}
