/*
 * Shows the result of a loyalty conversion. The companion factory packs a title, description and
 * status into an Intent, and onCreate reads the same extra keys back to fill the header, message
 * and status icon. Pressing Done broadcasts a reload action for promotion details and then closes
 * the screen.
 */
package com.galnoto.shukran.modules.promotions.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class LoyaltySuccessActivity : StateBaseActivity() {
    override fun getViewStateLayout(state: Int): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loyalty_success)

        intent?.let { intent ->

            findViewById<TypefacedTextView>(R.id.textHeader).text =
                intent.getStringExtra("loyalty_title")
            findViewById<TypefacedTextView>(R.id.textMessage).text =
                intent.getStringExtra("loyalty_desc")

            // The status chooses the icon, and two statuses share the tick. Any other or missing
            // status gives null, which leaves the image view with no drawable.
            val imageResId =
                when (intent.getStringExtra("arg_conversion_status")) {
                    "SUCCESS", "IGNORE_OTP_CHOOSE_SCREEN" -> resources.getDrawable(
                        R.drawable.ic_tick_round_bg
                    )
                    "PENDING" -> resources.getDrawable(R.drawable.ic_pending)
                    "FAILED" -> resources.getDrawable(R.drawable.ic_cross_red)
                    else -> null
                }
            findViewById<AppCompatImageView>(R.id.imageIcon).setImageDrawable(imageResId)
        }

        findViewById<TypefacedButton>(R.id.buttonDone).setOnClickListener {

            // This is a broadcast with no extras, so any receiver registered for this action
            // string gets it.
            sendBroadcast(Intent("filter_reload_promo_details"))

            finish()
        }

        AnalyticsUtil.sendScreenViewEvent(applicationContext, "Transfer Success")
    }

    companion object {

        /**
         * This only builds the Intent, and the caller must start it. Its extra keys must match
         * those read in onCreate.
         */
        fun getActivityStarted(
            context: Context,
            title: String,
            description: String,
            status: String
        ) = Intent(context, LoyaltySuccessActivity::class.java).apply {
            putExtra("arg_conversion_status", status)
            putExtra("loyalty_title", title)
            putExtra("loyalty_desc", description)
        }
    }
}
