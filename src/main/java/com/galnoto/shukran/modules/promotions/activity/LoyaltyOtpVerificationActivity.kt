/*
 * Runs the phone-code step of a loyalty partner flow: it asks for a one-time code at start and on
 * each resend, then submits the typed code for checking. The extras written by getStartIntent hold
 * the token, caller name, data path and api type, and a case-insensitive "java" api type selects
 * the presenter's data-path calls over the plain ones. The presenter answers through the contract
 * View methods: setTitles and setOTPFieldView set up the screen, startCountDownTimer runs the
 * resend timer, and onLinkedSuccess, onConversionSuccess, showPartnerPointConversionScreen or
 * onError end the step. setOTPFieldView must run before Continue is tapped, because it assigns
 * apitype and verifyOTPDataPath, which onClick reads. An SMS reader fills the code fields on its
 * own and is unregistered in onDestroy.
 */
package com.galnoto.shukran.modules.promotions.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.CustomOtpLengthView
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.modules.promotions.contract.LoyaltyOTPVerificationContract
import com.galnoto.shukran.modules.promotions.presenter.LoyaltyOTPVerificationPresenter
import com.galnoto.shukran.modules.webview.NoTitleWebViewActivity
import com.galnoto.shukran.sms.OTPBroadcastReceiver
import com.galnoto.shukran.sms.OTPReader
import com.galnoto.shukran.sms.OTPReaderImpl
import com.galnoto.shukran.utils.HtmlCompat
import com.galnoto.shukran.utils.IntentUtils
import com.galnoto.shukran.utils.ShukranLinksManager
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

import java.util.Locale
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class LoyaltyOtpVerificationActivity : StateBaseActivity(), LoyaltyOTPVerificationContract.View,
    View.OnClickListener, CustomOtpLengthView.OtpListener {
    /**
     * True when the "arg_is_coming_from" extra names PartnerPointConversionActivity; it picks the
     * Continue label and the analytics category suffix.
     */
    private var isComingFromConversionActivity = false
    private val mPresenter: LoyaltyOTPVerificationContract.Presenter by lazy {
        LoyaltyOTPVerificationPresenter(this)
    }
    /**
     * Current SMS reader; each setOTPFieldView call unregisters the old one before making a new
     * one.
     */
    private var otpReader: OTPReader? = null
    /**
     * Verification data path given by the presenter in setOTPFieldView; it is separate from the
     * "api_data_path" extra used to generate the code.
     */
    private lateinit var verifyOTPDataPath: String

    /**
     * Assigned only in setOTPFieldView; reading it earlier throws because it is lateinit.
     */
    private lateinit var apitype: String
    /**
     * Resend budget. Taps with 4, 3, 2 and 1 left each resend and decrement, so after four resends
     * it is 0, and the timer's onFinish and the next tap switch to the contact path.
     */
    private var userResendClickedCount = 4
    /**
     * These getters run findViewById on every access and throw through !! if the id is absent, so
     * they work only after setContentView.
     */
    private val parentLayout: View get() = findViewById<View>(R.id.parentLayout)!!
    private val txt_title: TextView get() = findViewById<TextView>(R.id.txt_title)!!
    private val text_enter_verification: TextView get() = findViewById<TextView>(R.id.text_enter_verification)!!
    private val otp_view: CustomOtpLengthView get() = findViewById<CustomOtpLengthView>(R.id.otp_view)!!
    private val text_not_received_code: TextView get() = findViewById<TextView>(R.id.text_not_received_code)!!
    private val text_resend_it_now: TextView get() = findViewById<TextView>(R.id.text_resend_it_now)!!
    private val text_help: TypefacedTextView get() = findViewById<TypefacedTextView>(R.id.text_help)!!
    private val buttonContinue: Button get() = findViewById<Button>(R.id.buttonContinue)!!

    /**
     * Only the shimmer state has its own layout; every other state gets 0.
     */
    override fun getViewStateLayout(viewState: Int): Int =
        if (viewState == ViewStatesComponent.STATE_SHIMMER) R.layout.shimmer_loyalty_partner_otp_verify else 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before initViews, whose view getters look up this layout.
        setContentView(R.layout.activity_loyalty_otp_verification_layout)
        initViews()
    }

    private fun initViews() {

        // Hides the content until the presenter answers; endShimmer shows it again.
        startShimmer()
        initToolBar(true)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }

        intent?.apply {
            // Compared with the canonical class name, so callers must pass exactly that string.
            isComingFromConversionActivity =
                getStringExtra("arg_is_coming_from") == PartnerPointConversionActivity::class.java.canonicalName
            buttonContinue.text = StringsRepository.getString(
                if (isComingFromConversionActivity) R.string.convert_now else R.string.continue_text,
                this@LoyaltyOtpVerificationActivity
            )
        }


        // A missing "api_type" extra throws here; getStartIntent always puts it, with "" as the
        // default, which leads to the plain generateOtp branch.
        if (intent?.getStringExtra("api_type")!! != "" && intent?.getStringExtra("api_type")
                .equals("java", true)
        ) {
            val apipath = intent?.getStringExtra("api_data_path")
            mPresenter.generateOtpWithDataPath(
                intent?.getStringExtra("identification-token")!!, apipath!!
            )
        } else {
            mPresenter.generateOtp(intent?.getStringExtra("identification-token")!!)
        }

        otp_view.setListener(this)
        buttonContinue.setOnClickListener(this)
        text_resend_it_now.setOnClickListener {
            // With the budget used up, the link opens a web page from ShukranLinksManager instead
            // of asking for another code.
            if (userResendClickedCount == 0) {
                val wvTitle =
                    ShukranLinksManager.getInstance().prepareUrl(1, this)
                NoTitleWebViewActivity.newNoTitleWebActivity(wvTitle, this@LoyaltyOtpVerificationActivity)
            } else {
                // Clears the old error and digits so the new code starts from empty fields.
                otp_view.hideError()
                otp_view.clearOTPFields()

                if (intent?.getStringExtra("api_type")!! != "" && intent?.getStringExtra("api_type")
                        .equals("java", true)
                ) {
                    val apipath = intent?.getStringExtra("api_data_path")
                    mPresenter.generateOtpWithDataPath(
                        intent?.getStringExtra("identification-token")!!,
                        apipath!!
                    )
                } else {
                    mPresenter.generateOtp(intent?.getStringExtra("identification-token")!!)
                }
                // Shows the shimmer and hides the link until the new code's countdown ends;
                // onFinish shows the link again.
                startShimmer()
                text_resend_it_now.visibility = View.GONE
            }

            // Decremented on both branches, including the web-page branch.
            userResendClickedCount--

            handleGAEvents(
                "click",
                "resend"
            )
        }

        setSpannableText(text_help)
    }

    /**
     * Makes the "call us" part of the help text bold, accent-coloured and tappable, leaving the
     * rest of the HTML-parsed text as it is.
     */
    private fun setSpannableText(textView: TypefacedTextView) {

        val clickableSpan = object : ClickableSpan() {

            // Shows progress while the presenter fetches a phone number, which comes back through
            // onCallUsResponseSuccess.
            override fun onClick(widget: View) {
                showProgress(R.layout.progress)
                mPresenter.getContactNumber()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the link style from underlining the text.
                ds.isUnderlineText = false
            }

        }

        val spanned = HtmlCompat.fromHtml(
            StringsRepository.getString(
                R.string.txt_help_call_us,
                this@LoyaltyOtpVerificationActivity
            )
        )

        val spannableStringBuilder = SpannableString(spanned)
        val callUs = StringsRepository.getString(
            R.string.txt_call_us,
            this@LoyaltyOtpVerificationActivity
        )
        // Depends on the txt_help_call_us text containing txt_call_us; if it does not, indexOf
        // returns -1 and setSpan rejects the range. Example: in "Need help? Call us", "Call us"
        // gives start 11 and end 18.
        val startIndex = spanned.toString().indexOf(callUs)
        val endIndex = startIndex + callUs.length
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(baseContext, R.color.colorAccent)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableStringBuilder
        // Without LinkMovementMethod the ClickableSpan gets no taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(view: View?) {
        when (view) {

            buttonContinue -> {
                hideSoftKeyBoard()
                showProgress(R.layout.progress)
                // Chooses the verify call from the apitype stored by setOTPFieldView; getOTP must
                // not return null.
                if (apitype != "" && apitype.equals("java", true)) {
                    mPresenter.verifyOTPWithDataPath(
                        verifyOTPDataPath,
                        intent?.getStringExtra("identification-token")!!,
                        otp_view.getOTP()!!
                    )
                } else {
                    mPresenter.verifyOTP(
                        intent?.getStringExtra("identification-token")!!,
                        otp_view.getOTP()!!
                    )
                }
                handleGAEvents(
                    "click",
                    "verify"
                )
            }

        }
    }

    /**
     * Adds a suffix to the presenter's category that depends on the caller; no event is sent when
     * the category is null.
     */
    override fun handleGAEvents(action: String, label: String) {
        mPresenter.getEventCategory()?.let {
            AnalyticsUtil.sendEvents(
                this@LoyaltyOtpVerificationActivity,
                it + (if (isComingFromConversionActivity) "/convert_phone verification" else "/phone verification"),
                action,
                label
            )
        }
    }

    override fun onDestroy() {
        // Unregisters the SMS receiver before the activity is torn down, so it does not outlive
        // the screen.
        otpReader?.unregister()
        super.onDestroy()
    }

    override fun onCallUsResponseSuccess(phone: String) {
        // Starting the dialer can throw, for example when no app handles the intent; the exception
        // message is shown as a toast.
        try {
            startActivity(IntentUtils.getDialerIntent(phone, this@LoyaltyOtpVerificationActivity))
        } catch (e: Exception) {
            Toast.makeText(
                this@LoyaltyOtpVerificationActivity,
                e.message,
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override fun setTitles(title: String, description: String) {
        // An empty title falls back to the default "verify the number" string; the description is
        // used as given.
        val txtTitle = title.ifEmpty {
            StringsRepository.getString(R.string.verify_the_number, this@LoyaltyOtpVerificationActivity)
        }
        txt_title.text = txtTitle
        text_enter_verification.text = description
    }

    /**
     * Sizes the code fields, registers a fresh SMS reader that pastes any code it retrieves, and
     * stores the path and type that onClick uses.
     */
    override fun setOTPFieldView(otpLength: Int, dataPath: String, type: String) {
        otp_view.setOTPFieldView(otpLength)
        // Unregisters the earlier reader first, so repeated calls leave only one receiver
        // registered.
        otpReader?.unregister()
        otpReader = OTPReaderImpl(this@LoyaltyOtpVerificationActivity,
            object : OTPBroadcastReceiver.OnOtpReceivedListener {
                override fun onOtpRetrieved(otp: String) {
                    otp_view.setOTP(otp)
                }
            }).also { it.register() }
        verifyOTPDataPath = dataPath
        apitype = type
    }

    override fun onConversionSuccess(
        title: String,
        description: String,
        status: String
    ) {
        // getAction() is asserted non-null here, so the presenter must have an action by the time
        // conversion succeeds.
        mPresenter.getEventCategory()?.let {
            AnalyticsUtil.sendEvents(
                this@LoyaltyOtpVerificationActivity,
                it + "/partner",
                "success",
                mPresenter.getAction()!!
            )
        }
        startActivity(
            LoyaltySuccessActivity.getActivityStarted(
                this@LoyaltyOtpVerificationActivity,
                title,
                description,
                status
            )
        )
        // Finishing after starting the success screen takes this screen off the back stack.
        finish()

    }

    override fun startCountDownTimer() {
        text_not_received_code.visibility = View.VISIBLE
        // Counts down 60 seconds, one tick per second, showing seconds as "00:SS"; for example,
        // 45,300 ms left gives 45 and "00:45".
        object : CountDownTimer(MILLIS_IN_FUTURE.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished != 0L)
                    text_not_received_code.text =
                        StringsRepository.getString(
                            R.string.we_have_resent_your_code,
                            this@LoyaltyOtpVerificationActivity,
                            "00:${String.format(Locale.ENGLISH, "%02d", millisUntilFinished / 1000)}"
                        )
            }

            /**
             * Shows the resend link again; with the budget at 0 it reads "contact us" and the hint
             * text changes to match.
             */
            override fun onFinish() {
                text_resend_it_now.visibility = View.VISIBLE
                if (userResendClickedCount == 0) {
                    text_resend_it_now.text =
                        StringsRepository.getString(
                            R.string.contact_us,
                            this@LoyaltyOtpVerificationActivity
                        )

                    text_not_received_code.text =
                        StringsRepository.getString(
                            R.string.have_not_received_code_resend,
                            this@LoyaltyOtpVerificationActivity
                        )
                } else {
                    text_not_received_code.text =
                        StringsRepository.getString(
                            R.string.have_not_received_code,
                            this@LoyaltyOtpVerificationActivity
                        )
                }
            }
        }.start()
    }

    override fun onError(code: Int, errors: Errors?, httpCode: Int) {
        // Progress is hidden first, whatever the error.
        hideDynamicProgress()
        mPresenter.getEventCategory()?.let {
            // With no message, return@let skips only the analytics event; the dialog below still
            // shows when errors is not null.
            val errorMessage = errors?.message ?: return@let
            AnalyticsUtil.sendEvents(
                this@LoyaltyOtpVerificationActivity,
                it + "/error",
                errorMessage,
                errorMessage
            )
        }
        // With a null errors nothing is shown, so the user sees only the hidden progress.
        errors?.let {
            val message = errors.message
            HelpDialog.Builder(supportFragmentManager)
                .setLayout(R.layout.dialog_help_modern)
                .setMessage(
                    message
                )
                .setButtonNegative(
                    StringsRepository.getString(
                        R.string.ok,
                        this@LoyaltyOtpVerificationActivity
                    )
                )
                .showDialog()
        }

    }


    override fun onLinkedSuccess(title: String, description: String) {
        mPresenter.getEventCategory()?.let {
            AnalyticsUtil.sendEvents(
                this@LoyaltyOtpVerificationActivity,
                it + "/partner_linked",
                "success",
                "linking"
            )
        }
        // The screen stays open until the user taps OK in the dialog.
        HelpDialog.Builder(supportFragmentManager)
            .setLayout(R.layout.dialog_help_modern)
            .setTitle(title)
            .setMessage(description)
            .setButtonNegative(
                StringsRepository.getString(
                    R.string.ok,
                    this@LoyaltyOtpVerificationActivity
                )
            )
            .setNegativeListener { dialog, _ ->
                dialog.dismiss()
                // Tells listeners for this action to reload promotion details, then closes the
                // screen.
                sendBroadcast(Intent("filter_reload_promo_details"))
                finish()
            }
            .showDialog()
    }

    override fun startShimmer() {
        // The real content stays hidden for as long as the shimmer shows.
        parentLayout.visibility = View.GONE
        super.startShimmer()
    }

    override fun endShimmer() {
        super.endShimmer()
        parentLayout.visibility = View.VISIBLE
    }

    override fun onOtpFilled(isOtpFilled: Boolean) {
        // Continue is enabled only while the OTP view reports every field filled.
        buttonContinue.isEnabled = isOtpFilled
    }

    override fun showPartnerPointConversionScreen(
        identifierToken: String,
        dataPath: String
    ) {
        // This screen is finished before the conversion screen starts, so back does not return to
        // it.
        finish()
        startActivity(
            PartnerPointConversionActivity.getStartIntent(
                this@LoyaltyOtpVerificationActivity,
                identifierToken,
                dataPath
            )
        )
    }

    companion object {
        /**
         * Length of the resend countdown in milliseconds.
         */
        private const val MILLIS_IN_FUTURE = 60000
        /**
         * dataPath and type default to "", which leads the activity to the plain, non-data-path
         * presenter calls.
         */
        fun getStartIntent(
            context: Context,
            identificationToken: String,
            isComingFromActivityName: String,
            dataPath: String = "",
            type: String = ""
        ): Intent = Intent(context, LoyaltyOtpVerificationActivity::class.java).apply {
            putExtra("identification-token", identificationToken)
            putExtra("arg_is_coming_from", isComingFromActivityName)
            putExtra("api_data_path", dataPath)
            putExtra("api_type", type)
        }
    }
}
