/*
 * Takes the gift card PIN through an OTP widget and checks the balance for the card number passed
 * in from the number screen. Check Balance is enabled once the OTP widget reports it is filled.
 * Tapping it asks the presenter to validate the PIN, and a successful validation shows a progress
 * layout and requests the balance. On success the response is bundled into the success screen,
 * which replaces the earlier screens; an error with a payload shows its message in a dialog.
 */
package com.galnoto.shukran.modules.offers.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.OtpView
import com.galnoto.shukran.modules.commons.widgets.ShukranTextInputLayout
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.modules.offers.contracts.GiftCardPinContract
import com.galnoto.shukran.modules.offers.fragments.GiftCardPinBottomSheetFragment
import com.galnoto.shukran.modules.offers.presenter.GiftCardPinPresenter
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class GiftCardPinActivity : StateBaseActivity(), GiftCardPinContract.View, OtpView.OtpListener, View.OnClickListener {
    private val mPresenter: GiftCardPinContract.Presenter by lazy { GiftCardPinPresenter(this) }

    override fun getViewStateLayout(stateCode: Int): Int = 0

    private fun initViews() {

        findViewById<TypefacedButton>(R.id.buttonCheckBalance).isEnabled = false
        findViewById<OtpView>(R.id.textBalance).findViewById<TypefacedEditText>(R.id.pinEdit)
        findViewById<OtpView>(R.id.textBalance).setListener(this)
        findViewById<TypefacedButton>(R.id.buttonCheckBalance).setOnClickListener(this)

        findViewById<TypefacedTextView>(R.id.textWhereIsPin).setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        if (p0 != null) {
            if (p0 == findViewById<TypefacedButton>(R.id.buttonCheckBalance)) {
                // The presenter answers with onValidationSuccess or one of the setError methods.
                mPresenter.validateGiftCardPin(findViewById<OtpView>(R.id.textBalance).otp)
                AnalyticsUtil.sendClicks(this, "Gift Card PIN", "Tapped", "Check Balance")
            } else if (p0 == findViewById<TypefacedTextView>(R.id.textWhereIsPin)) {
                // Inside apply, tag is the new fragment's own tag, which is still null because it
                // has not been added yet.
                GiftCardPinBottomSheetFragment().apply { show(this@GiftCardPinActivity.supportFragmentManager, tag) }

                AnalyticsUtil.sendClicks(this, "Gift Card PIN", "Tapped", "Where is my PIN")
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card_pin)
        initToolBar(true)
        supportActionBar?.let { it.setDisplayShowTitleEnabled(false); it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp) }
        // The number from the number screen reaches the presenter here, before any click can start
        // a balance request; a missing key leaves it unset.
        intent?.extras?.apply { if (this.containsKey("GiftCardNumber")) this.get("GiftCardNumber")?.let { mPresenter.setGiftCardNumber(it.toString()) } }
        initViews()
        AnalyticsUtil.sendScreenViewEvent(this, "Gift Card PIN")
    }

    override fun onError(code: Int, giftCardBalanceError: Errors?, requestId: Int) {
        // Progress is hidden for every error, but the dialog appears only when an Errors payload
        // came back.
        hideDynamicProgress()

        if (giftCardBalanceError != null) HelpDialog.Builder(supportFragmentManager)
            .setMessage(giftCardBalanceError.message)
            .setButtonNegative(StringsRepository.getString(R.string.ok, this))
            .showDialog()
    }

    override fun onGetBalanceSuccess() {
        hideDynamicProgress()
        val successIntent = Intent(this, GiftCardSuccessActivity::class.java).apply {
            // The response is nested as a parcelable inside a GiftCardSuccessBundle bundle, which
            // the success screen unpacks with these same keys.
            putExtra("GiftCardSuccessBundle", Bundle().apply { putParcelable("GiftCardBalanceResponseModel", mPresenter.getResponseModel()) })
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        // finishAffinity closes this activity and those below it with the same affinity before the
        // success screen starts, so back does not lead to the PIN entry.
        finishAffinity()
        startActivity(successIntent)
    }

    /**
     * The passed text is not used, because the click reads otp from the widget directly.
     */
    override fun onOtpFilled(otpText: String?) { findViewById<TypefacedButton>(R.id.buttonCheckBalance).isEnabled = true }

    override fun onValidationSuccess() {
        // Progress is shown before the request so that onGetBalanceSuccess and onError can hide
        // it.
        showProgress(R.layout.progress)
        mPresenter.getBalance()
    }

    override fun setErrorEmpty() { findViewById<ShukranTextInputLayout>(R.id.giftCardNumberInput).error = "Empty" }

    override fun setErrorInvalid() { findViewById<ShukranTextInputLayout>(R.id.giftCardNumberInput).error = "Invalid" }
}
