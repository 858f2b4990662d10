/*
 * Shows a bottom sheet for a co-brand card approval and fills it from the fragment arguments: a
 * heading with a celebration image after it, a subtitle, explore and thank-you texts, the button
 * label and a list of benefits. onCreateView inflates the layout and binds the views into the
 * lateinit fields, then calls setData, which writes into those fields and sends one analytics
 * event when the sheet is built. onCreateDialog adds a show listener that expands the sheet. A tap
 * on the button or on the close card sends a second analytics event naming that control and then
 * dismisses the sheet.
 */
package com.galnoto.shukran.modules.cbcc.onboarding

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.Benefit
import com.galnoto.shukran.modules.cbcc.CBCCBenefitsItem
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.LocaleHelper
import com.galnoto.shukran.utils.PreferencesManager
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class CbccApprovalOnboarding : BottomSheetDialogFragment(), View.OnClickListener {


    /**
     * These fields are assigned only in onCreateView, so reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btn_viewAccount: Button
    lateinit var cardViewCloseButton: CardView
    lateinit var clApprovalBottomSheet: ConstraintLayout
    lateinit var tvCongratulationsTierLevel: TextView
    lateinit var tvTierccsubtitle: TextView
    lateinit var tvExplore: TextView
    lateinit var rv_benefits: RecyclerView
    lateinit var tvThankyou: TextView

    private var mBehavior: BottomSheetBehavior<*>? = null

    /**
     * Reads the tier and the Shukran ID from preferences, and puts them with the partner, the app
     * language and the tapped control into one analytics bundle. A missing or empty tier becomes
     * GUEST and a missing or empty ID becomes NOT_SET. For example, an empty "TIER_STATUS" is sent
     * as "guest".
     */
    private fun sendCBCCGAEvent(popupButtonClick: String) {
        var customerTier: String? =
            PreferencesManager.getString(context, "TIER_STATUS")
        // An empty string is turned into null here so that the fallback below covers it too.
        customerTier = if (customerTier != null && customerTier.isNotEmpty()) customerTier else null
        if (customerTier == null) {
            customerTier = GUEST
        }
        var shukranID: String? =
            PreferencesManager.getString(context, "SHUKRAN_ID")
        shukranID = if (shukranID != null && shukranID.isNotEmpty()) shukranID else null
        if (shukranID == null) {
            shukranID = NOT_SET
        }
        val language: String? = ConfigurationManager.getInstance().getAppLanguage()
        val bundle = Bundle().apply {
            putString("customerTier", customerTier)
            putString("shukran_id", shukranID)
            putString("partner_name", PARTNER_NAME)
            putString("language", language)
            putString("popup_button_click", popupButtonClick)
        }
        AnalyticsUtil.sendCBCCEvent(context, bundle, "cobrandapproved_popup_click")
    }

    /**
     * Fills the texts, the heading emoji and the benefits list from the arguments,
     * then sends a GA event.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(arguments: Bundle?) {
        // When the arguments are null, this whole block is skipped and the views keep their layout
        // text, but the analytics event below is still sent.
        arguments?.let {

            // A missing heading gives "null " here, because Kotlin's plus on a nullable String
            // writes null as "null".
            val headingText = arguments.getString("heading_text") + " "
            val subText = arguments.getString("sub_text")
            val exploreText = arguments.getString("explore_text")
            val buttonText = arguments.getString("button_text")
            val thanku_text = arguments.getString("thanku_text")
            val button_action = arguments.getString("button_action")
            // On API 33 and above the typed lookup is used; older versions use the untyped one. In
            // both cases the !! throws if "benefits" is absent.
            val benefits = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelableArrayList<Benefit>("benefits", Benefit::class.java)!!
            } else {
                arguments.getParcelableArrayList<Benefit>("benefits")!!
            }

            val drawable = resources.getDrawable(R.drawable.celebration)
            // ImageSpan draws the drawable at its bounds. Bounds of zero would draw nothing, so
            // the size is set here in pixels.
            drawable.setBounds(0, 0, 60, 60) // Set the desired size of the emoji

            // headingText already ends in a space, so the builder text ends in two spaces. For
            // "Welcome", headingText has 8 characters and the builder has 9.
            val builder =
                SpannableStringBuilder(headingText + " ") // Initial text with space for the emoji

            // Add the emoji span to the SpannableStringBuilder
            val emojiSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            // The span covers the last character, from headingText.length to headingText.length +
            // 1. For "Welcome" that is index 8 to 9, so the image replaces the final space.
            headingText.let {
                builder.setSpan(
                    emojiSpan,
                    it.length,
                    it.length + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // Set the TextView text with the SpannableStringBuilder
            tvCongratulationsTierLevel.text = builder


            tvTierccsubtitle.text = subText
            tvExplore.text = exploreText
            tvThankyou.text = thanku_text
            btn_viewAccount.text = buttonText
            // The layout manager is always set, but an adapter is attached only for a non-empty
            // list. An empty list leaves the RecyclerView with no adapter, so it shows nothing.
            rv_benefits.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            benefits.takeIf { it.isNotEmpty() }?.let {
                // If benefits list is not empty
                val adapter = CBCCBenefitsItem(it, requireContext())
                rv_benefits.adapter = adapter
            }

        }

        // send GA event
        val bundle = Bundle().apply {
            // The tier and ID get the same fallbacks as in sendCBCCGAEvent. This event has no
            // language key and uses a different event name.
            putString("customerTier", PreferencesManager.getString(context, "TIER_STATUS")?.takeIf { it.isNotEmpty() } ?: GUEST)
            putString("shukran_id", PreferencesManager.getString(context, "SHUKRAN_ID")?.takeIf { it.isNotEmpty() } ?: NOT_SET)
            // The literal "adcb" matches PARTNER_NAME.
            putString("partner_name", "adcb")
        }
        AnalyticsUtil.sendCBCCEvent(context, bundle, "cobrandpopup_click")
    }

    /**
     * Finds the sheet's container through the Material bottom sheet id. The !! throws if that view
     * is not present.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?

        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.height = layoutParams.height
        bottomSheet.layoutParams = layoutParams
        // Opens the sheet fully expanded instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * super.onCreateDialog uses this style when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogThemeCBCC
    }

    /**
     * Any other view id is ignored. The event is sent before dismiss.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.btn_viewAccount -> {
                sendCBCCGAEvent("view_myaccount")
                dismiss()
            }


            R.id.cardViewCloseButton -> {
                sendCBCCGAEvent("close")
                dismiss()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, which comes before onCreateDialog and onCreateView in the fragment
        // lifecycle.
        LocaleHelper.onAttach(activity)

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Expand the sheet to full height on show
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // attachToRoot is false because the fragment adds the returned view to the dialog itself.
        val rootView: View = inflater.inflate(R.layout.bottom_sheet_cbcc_approval_onboarding, container, false)
        btn_viewAccount = rootView.findViewById(R.id.btn_viewAccount)
        cardViewCloseButton = rootView.findViewById(R.id.cardViewCloseButton)
        clApprovalBottomSheet = rootView.findViewById(R.id.clApprovalBottomSheet)
        tvCongratulationsTierLevel = rootView.findViewById(R.id.tvCongratulationsTierLevel)
        tvTierccsubtitle = rootView.findViewById(R.id.tvTierccsubtitle)
        tvExplore = rootView.findViewById(R.id.tvExplore)
        rv_benefits = rootView.findViewById(R.id.rv_benefits)
        tvThankyou = rootView.findViewById(R.id.tvThankyou)



        // setData must run after every findViewById above, since it writes into those lateinit
        // fields.
        setData(arguments)
        btn_viewAccount.setOnClickListener(this)
        cardViewCloseButton.setOnClickListener(this)
        return rootView;
    }

    /**
     * GUEST and NOT_SET are the fallbacks the analytics code sends when the preference values are
     * missing or empty.
     */
    companion object {
        const val GUEST = "guest"
        private const val PARTNER_NAME = "adcb"
        const val NOT_SET = "not_set"
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
