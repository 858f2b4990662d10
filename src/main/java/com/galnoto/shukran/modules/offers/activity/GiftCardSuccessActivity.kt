/*
 * Shows the balance and expiry date from a gift card balance response passed in by the PIN screen,
 * then lets the user finish or start over. Done simply closes the screen. Try Another Card opens a
 * fresh number screen and closes this one.
 */
package com.galnoto.shukran.modules.offers.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.giftcard.GiftCardBalanceResponseModel
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class GiftCardSuccessActivity : StateBaseActivity(), View.OnClickListener {
    public override fun getViewStateLayout(stateCode: Int): Int = 0

    private fun initViews() {

        findViewById<TypefacedButton>(R.id.buttonDone).setOnClickListener(this)
        findViewById<TypefacedTextView>(R.id.textTryAnotherCard).setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        if (p0 != null) {
            if (p0 == findViewById<TypefacedButton>(R.id.buttonDone)) {
                AnalyticsUtil.sendClicks(this, "Gift Card Balance", "Tapped", "Done")
                finish()
            } else if (p0 == findViewById<TypefacedTextView>(R.id.textTryAnotherCard)) {
                AnalyticsUtil.sendClicks(this, "Gift Card Balance", "Tapped", "Try Another Card")
                startActivity(
                    Intent(p0.context, GiftCardNumberActivity::class.java)
                )
                // Finishing here means back from the new number screen does not return to this
                // result.
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card_success)
        initToolBar(true)
        supportActionBar?.let { it.setDisplayShowTitleEnabled(false); it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp) }

        // Each layer is checked for null: the intent extras, the GiftCardSuccessBundle bundle and
        // the parcelable. Any gap leaves both text views with their layout defaults.
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras!!.getBundle("GiftCardSuccessBundle")
            if (bundle != null) {
                val responseModel = bundle.getParcelable<GiftCardBalanceResponseModel>("GiftCardBalanceResponseModel")
                if (responseModel != null) {
                    // Balance and expiry are shown exactly as the strings the response carries,
                    // with no formatting here.
                    findViewById<TypefacedTextView>(R.id.textBalance).text = responseModel.balance
                    findViewById<TypefacedTextView>(R.id.textExpiryDate).text = responseModel.expireDate
                }
            }
        }

        initViews()
        AnalyticsUtil.sendScreenViewEvent(this, "Gift Card Balance")
    }
}
