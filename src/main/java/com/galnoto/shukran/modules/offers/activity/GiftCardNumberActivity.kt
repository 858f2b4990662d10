/*
 * Collects a gift card number, either typed or returned by the scan screen, and hands it to the
 * presenter for validation. Continue stays disabled until the field's length equals the
 * gift_card_length_with_spaces resource, while a separate watcher formats the text. A successful
 * validation opens the PIN screen with the number under the GiftCardNumber extra. Empty or invalid
 * input shows an error on the input layout instead.
 */
package com.galnoto.shukran.modules.offers.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.ShukranTextInputLayout
import com.galnoto.shukran.modules.offers.GiftCardFormatTextWatcher
import com.galnoto.shukran.modules.offers.contracts.GiftCardNumberContract
import com.galnoto.shukran.modules.offers.presenter.GiftCardNumberPresenter
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class GiftCardNumberActivity : StateBaseActivity(), GiftCardNumberContract.View, View.OnClickListener {

    private val mPresenter: GiftCardNumberContract.Presenter by lazy { GiftCardNumberPresenter(this) }

    public override fun getViewStateLayout(stateCode: Int): Int = 0

    private fun initViews() {

        findViewById<TypefacedButton>(R.id.giftCardButtonContinue).isEnabled = false
        // The length check runs after every edit, including text set from a scan result, so
        // Continue is enabled only at exactly the full spaced length and disabled again on any
        // other length.
        findViewById<TypefacedEditText>(R.id.giftCardNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null) findViewById<TypefacedButton>(R.id.giftCardButtonContinue).isEnabled = s.length == resources.getInteger(R.integer.gift_card_length_with_spaces)
            }
        })
        findViewById<TypefacedEditText>(R.id.giftCardNumber).addTextChangedListener(GiftCardFormatTextWatcher(findViewById(R.id.giftCardNumber)))
        findViewById<TypefacedButton>(R.id.giftCardButtonContinue).setOnClickListener(this)
        findViewById<TypefacedTextView>(R.id.giftCardScanCard).setOnClickListener(this)
    }

    companion object {
        /**
         * Links the scan screen started from onClick to its result in onActivityResult.
         */
        private const val SCAN_REQUEST_CODE = 1001
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCAN_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The scan screen must return the number as a barcode_number string extra; without
                // it the field and label stay as they were.
                if (data != null && data.extras != null) {
                    val barcodeNumber = data.extras!!.getString("barcode_number")
                    if (barcodeNumber != null) {
                        findViewById<TypefacedEditText>(R.id.giftCardNumber).setText(barcodeNumber)
                        // After a successful scan the button reads confirm instead of continue.
                        findViewById<TypefacedButton>(R.id.giftCardButtonContinue).text = StringsRepository.getString(R.string.text_confirm, this)
                    }
                }
            } else {
                // Any non-OK result, such as a cancelled scan, clears the field, which through the
                // watcher disables the button, and restores the continue label.
                findViewById<TypefacedEditText>(R.id.giftCardNumber).setText(null)
                findViewById<TypefacedButton>(R.id.giftCardButtonContinue).text = StringsRepository.getString(R.string.continue_text, this)
            }
        }
    }

    /**
     * Views are matched by identity against fresh findViewById lookups; clicks from any other view
     * are ignored.
     */
    override fun onClick(p0: View?) {
        if (p0 != null) {
            if (p0 == findViewById<TypefacedButton>(R.id.giftCardButtonContinue)) {
                // The field text as displayed after formatting goes to the presenter, which
                // answers through onValidationSuccess or the setError methods.
                mPresenter.validateGiftCard(findViewById<TypefacedEditText>(R.id.giftCardNumber).text.toString())
                AnalyticsUtil.sendClicks(this, "Gift Card Number", "Tapped", "Continue")
            } else if (p0 == findViewById<TypefacedTextView>(R.id.giftCardScanCard)) {
                startActivityForResult(Intent(this, ScanGiftCardActivity::class.java), SCAN_REQUEST_CODE)
                AnalyticsUtil.sendClicks(this, "Gift Card Number", "Tapped", "Or Scan Your Gift Card")
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card_number)
        initToolBar(true)
        supportActionBar?.let { it.setDisplayShowTitleEnabled(false); it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp) }
        // Must follow setContentView, since every lookup in initViews reads this layout.
        initViews()
        AnalyticsUtil.sendScreenViewEvent(this, "Gift Card Number")
    }

    override fun onValidationSuccess(cardNumber: String) {
        // The PIN screen reads the number back under this same key and passes it to its presenter.
        startActivity(Intent(this, GiftCardPinActivity::class.java).apply { putExtra("GiftCardNumber", cardNumber) })
    }

    override fun setErrorEmpty() { findViewById<ShukranTextInputLayout>(R.id.giftCardNumberInput).error = "Empty" }

    override fun setErrorInvalid() { findViewById<ShukranTextInputLayout>(R.id.giftCardNumberInput).error = "Invalid" }
}
