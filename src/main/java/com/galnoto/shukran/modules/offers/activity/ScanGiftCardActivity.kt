/*
 * Scans a gift card barcode with the camera and hands it back to the calling screen. A detected
 * value of exactly 25 characters is returned under "barcode_number" with RESULT_OK, and tapping
 * the manual-entry text finishes with RESULT_CANCELED. Detections are posted to a Handler that
 * exists only from onCreate until onDestroy and is cleared in onStop, so detections outside that
 * window are ignored.
 */
package com.galnoto.shukran.modules.offers.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import barcode.ScannedBarcode
import com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class ScanGiftCardActivity : BarcodeCaptureActivity(), View.OnClickListener {

    private var handler: Handler? = null
    /**
     * Starts false; while it is true the icon shows ic_flash_off.
     */
    private var isFlashEnabled: Boolean = false

    override fun getViewStateLayout(state: Int): Int = 0

    override fun onDestroy() {
        handler = null
        super.onDestroy()
    }

    override fun onStop() {
        // Dropping queued posts here stops a barcode detected just before stopping from being
        // returned later.
        handler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onDialogDismiss() {
        //No implementation
    }

    private fun initViews() {
        findViewById<TypefacedTextView>(R.id.text_scan_message).
                setText(StringsRepository.getString(R.string.gift_card_scan_gift_card_title, this))
        findViewById<TypefacedTextView>(R.id.text_enter_card_details).
                setText(StringsRepository.getString(R.string.gift_card_enter_manually, this))
        findViewById<TypefacedTextView>(R.id.text_enter_card_details).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_flash).setOnClickListener(this)
    }

    override fun onBarcodeDetected(barcode: ScannedBarcode?) {
        handler?.let {
            // Drop any pending result so that only the latest detected barcode is handled
            it.removeCallbacksAndMessages(null)
            // Posting runs the result handling on the looper of the thread that created the
            // Handler in onCreate.
            it.post {
                barcode?.let { barcode ->
                    barcode.value?.let { barcodeVal ->
                        if (!TextUtils.isEmpty(barcodeVal) && barcodeVal.length == 25) {
                            stopPreview()
                            val intent: Intent = Intent()
                            intent.putExtra("barcode_number", barcodeVal)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            // Each branch compares the tapped view with the view found by its id.
            when (v) {
                findViewById<TypefacedTextView>(R.id.text_enter_card_details) -> {
                    AnalyticsUtil.sendClicks(this, "Gift Card Scan", "Tapped","Enter your gift card details manually")
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }

                findViewById<AppCompatImageView>(R.id.img_flash) -> {
                    // The first tap sets the flag to true and swaps the icon to ic_flash_off; the
                    // next tap reverses both.
                    isFlashEnabled = !isFlashEnabled
                    if(isFlashEnabled)
                        findViewById<AppCompatImageView>(R.id.img_flash).setImageResource(R.drawable.ic_flash_off)
                    else
                        findViewById<AppCompatImageView>(R.id.img_flash).setImageResource(R.drawable.ic_flash_on)


                    updateFlashStatus(isFlashEnabled)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolBar(false)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
        }
        initViews()
        // Until this runs, onBarcodeDetected does nothing because handler is still null.
        handler = Handler()
        AnalyticsUtil.sendScreenViewEvent(this, "Gift Card Scan")
    }
}
