/*
 * Shows a confirmation screen for a phone number that is already in use, and on confirmation
 * re-sends the stored OTP through the presenter with confirm set to 1. onCreate must run first. It
 * fills the description and title from intent extras and captures the OTP and its token. The
 * presenter answers through handleSpeceficActions and the bundle-update callbacks. The screen
 * returns RESULT_OK with the state bundle only when the response state is IDENTIFIERS_CHANGED,
 * while cancel and close log the tap and return RESULT_CANCELED.
 */
package com.galnoto.shukran.modules.accounts.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp
import com.galnoto.shukran.modules.accounts.contract.UpdatePhoneConfirmationContract
import com.galnoto.shukran.modules.accounts.presenter.UpdatePhoneConfirmationPresenter
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class UpdatePhoneConfirmationActivity : OnBoardingBaseActivity(), UpdatePhoneConfirmationContract.View {

    private val presenter: UpdatePhoneConfirmationContract.Presenter by lazy { UpdatePhoneConfirmationPresenter(this) }
    override val activity: Activity
        get() = this

    override val context: Context
        get() = this

    override val stateBundle: Bundle
        get() = updatedStateBundle


    private lateinit var token: String
    private lateinit var otp: String


    /**
     * Returns 0 for every view state, so no state-specific layout is supplied.
     */
    override fun getViewStateLayout(viewState: Int): Int {
        return 0
    }


    /**
     * Every response state ends the screen, but only IDENTIFIERS_CHANGED first sets RESULT_OK with
     * the state bundle copied into the result intent; other states set no result here.
     */
    override fun handleSpeceficActions(responseState: String) {
        if (responseState == "IDENTIFIERS_CHANGED") {
            val intent = Intent()
            intent.putExtras(stateBundle)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    fun onClickCancel(view: View) {
        finishActivity()
    }

    fun onClickClose(view: View) {
        finishActivity()

    }


    /**
     * The when matches only buttonUpdate, so clicks from any other view do nothing.
     */
    fun onClickUpdate(view: View) {
        when (view.id) {
            R.id.buttonUpdate -> {

                showProgress(R.layout.progress)
                // The local otp shadows the field, but inside Otp(otp) the name still refers to
                // the lateinit field because the local is not yet in scope, so the request carries
                // the OTP read in onCreate.
                val otp = Otp(otp)
                otp.token = token
                otp.confirm = 1
                presenter.onUpdateConfirmation(otp)
                // The analytics label is the button's visible text, so the clicked view must be a
                // TypefacedButton for the cast to succeed.
                AnalyticsUtil.sendClicks(
                    this,
                    "Profile Update - Phone Already In Use",
                    "Tapped",
                    (view as TypefacedButton).text.toString()
                )


            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_phone_confirmation)
        val intent = intent
        intent?.extras?.let {
            val email = it.getString("lookup_value")
            if (email != null)
                (findViewById<View>(R.id.description) as TypefacedTextView).text = StringsRepository.getString(
                    R.string.phone_already_in_use_desc,
                    this,
                    email
                )

            // Applied after lookup_value, so a confirm_data_msg extra replaces the lookup-based
            // description.
            if (getIntent().hasExtra("confirm_data_msg")) {
                it.getString("confirm_data_msg")?.let {
                    (findViewById<View>(R.id.description) as TypefacedTextView).text = it

                }


            }
            if (getIntent().hasExtra("confirm_data_header")) {
                it.getString("confirm_data_header")?.let {
                    (findViewById<View>(R.id.mtitle) as TypefacedTextView).text = it

                }


            }


            // Each value stays unset when the extras lack its key.
            it.getString("otp_token")?.let {
                token = it
            }
            it.getString("otp")?.let {
                otp = it
            }
        }


    }

    override fun updateBundleTempToken(token: String) {
        super.updateBundleKey(OnBoardingBaseActivity.StateActionConstants.KEY_TEMP_TOKEN, token)
    }

    override fun updateToastBundle(header: String?, message: String?) {
        updateBundleKey(OnBoardingBaseActivity.StateActionConstants.KEY_TOAST_DATA_TITLE, header)
        updateBundleKey(OnBoardingBaseActivity.StateActionConstants.KEY_TOAST_DATA_DESC, message)

    }


    /**
     * Shared by cancel and close, and both are logged with the label "Cancel".
     */
    private fun finishActivity() {
        AnalyticsUtil.sendClicks(
            this,
            "Profile Update - Phone Already In Use",
            "Tapped",
            "Cancel"
        )

        setResult(Activity.RESULT_CANCELED)
        finish()
    }


}
