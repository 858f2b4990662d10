/*
 * Shows a consent screen for a game and then swaps it for a web view that plays the game. onCreate
 * inflates the layout and calls initView, which reads the UserEligibility extra, asks the
 * presenter for screen details when a data path exists, and installs the WebViewClient. The
 * presenter answers through onDataLoadComplete, which fills and reveals the consent controls;
 * through updateConsentResponse, after the button sends the checkbox choice; or through
 * onResponseError. showConfirmationDialog starts false and turns true only once the game is shown,
 * so the back image either finishes at once or asks before leaving.
 */
package com.galnoto.shukran.modules.cataboom.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility
import com.galnoto.shukran.modules.cataboom.contract.CataboomConsentContract
import com.galnoto.shukran.modules.cataboom.model.CataboomConsentDetail
import com.galnoto.shukran.modules.cataboom.model.CataboomUpdateDetails
import com.galnoto.shukran.modules.cataboom.presenter.CataboomConsentPresenter
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader
import com.galnoto.shukran.modules.home.activity.HomeActivity
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.modules.webview.NoTitleWebViewActivity
import com.galnoto.shukran.utils.ShukranLinksManager
import com.galnoto.shukran.utils.StringsRepository

class CataboomConsentActivity : StateBaseActivity(), CataboomConsentContract.View, View.OnClickListener {

    /**
     * Built lazily with this activity as its view. The first use is in initView when a data path
     * exists, or when the start button is clicked.
     */
    private val cataboomConsentPresenter: CataboomConsentContract.Presenter by lazy {
        CataboomConsentPresenter(this)
    }
    /**
     * False while the consent screen is showing. It is set only by updateConsentResponse and read
     * by showConfirmationPopup.
     */
    private var showConfirmationDialog: Boolean = false
    /**
     * Assigned in initView; reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userEligibility: UserEligibility

    override fun getViewStateLayout(viewState: Int): Int {
        return 0
    }

    /**
     * Must run after setContentView because it looks up views. The extra is required, and the !!
     * throws NullPointerException if it is missing.
     */
    fun initView() {
        findViewById<AppCompatButton>(R.id.btnGetStarted).setOnClickListener(this)
        // The typed getParcelableExtra overload exists from API 33; older devices use the untyped
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            userEligibility =
                intent.getParcelableExtra("userEligibility", UserEligibility::class.java)!!
        } else {
            userEligibility = intent.getParcelableExtra("userEligibility")!!
        }
        // With no data path no request is sent, so onDataLoadComplete never runs and the controls
        // it reveals are not made visible here.
        if (userEligibility.getDataPath() != null) {
            showProgress(R.layout.progress)
            cataboomConsentPresenter.getCataboomDetails(userEligibility.getDataPath()!!)
        }
        findViewById<WebView>(R.id.gameView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the progress shown by the start button once the game page has loaded.
                hideDynamicProgress()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The match is a case-insensitive substring test, so a URL such as
                // ".../CATABOOM_EXIT_URL?x=1" also sends the user to a fresh HomeActivity task.
                // Returning false still lets the WebView load every URL itself, including the exit
                // one.
                if (url.contains("cataboom_exit_url", ignoreCase = true)) {
                    val intent = Intent(applicationContext, HomeActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    startActivity(intent)
                    finish()
                }
                return false
            }
        }
    }

    /**
     * The button listener is set in initView. The terms, privacy and back listeners are attached
     * only in onDataLoadComplete, so those views do nothing until the details load.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnGetStarted -> {
                // This progress is cleared by onPageFinished after the game loads, or by
                // onResponseError.
                showProgress(R.layout.progress)
                cataboomConsentPresenter.updateDetails(findViewById<AppCompatCheckBox>(R.id.cbGetPromotions).isChecked)
            }
            R.id.tvAndPrivacyPolicy -> {
                val link = ShukranLinksManager.getInstance()
                    .prepareUrl(4, this)
                NoTitleWebViewActivity.newNoTitleWebActivity(link, this)

            }
            R.id.tvTerms -> {
                val link = ShukranLinksManager.getInstance()
                    .prepareUrl(2, this)
                NoTitleWebViewActivity.newNoTitleWebActivity(link, this)
            }
            R.id.imgBack->{
                showConfirmationPopup()
            }
        }
    }

    /**
     * Before the game starts, back simply finishes. Afterwards a dialog asks first: the negative
     * button clears the task and returns home, and the positive one keeps playing.
     */
    private fun showConfirmationPopup() {
        if (showConfirmationDialog) {
            HelpDialog.Builder(supportFragmentManager)
                .setTitle(resources.getString(R.string.exitGameTitle))
                .setMessage(resources.getString(R.string.exitGameMessage))
                .setButtonNegative(
                    StringsRepository.getString(
                        R.string.endGame, applicationContext
                    )
                )
                .setNegativeListener { negDialog, view ->
                    val intent = Intent(applicationContext, HomeActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    startActivity(intent)
                    finish()
                }
                .setButtonPositive(
                    StringsRepository.getString(
                        R.string.keepPlaying,
                        applicationContext
                    )
                )
                .setPositiveListener { dialog, view ->
                    dialog.dismissAllowingStateLoss()
                }
                .showDialog()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cataboom_consent_page)
        initView()
    }

    override fun onDataLoadComplete(cataboomConsentDetail: CataboomConsentDetail) {
        // The entire screen update depends on a non-null background image. If it is null, the
        // progress stays up and the controls stay unset. termsAndCondition must hold at least one
        // entry, or [0] throws IndexOutOfBoundsException.
        if (cataboomConsentDetail.backgroundImgForMobile != null) {
            hideDynamicProgress()
            GlideImageLoader.load(findViewById<View>(R.id.ivBackground) as AppCompatImageView, cataboomConsentDetail.backgroundImgForMobile)
            GlideImageLoader.load(findViewById<View>(R.id.ivGameLogo) as AppCompatImageView, cataboomConsentDetail.logoImg)
            findViewById<AppCompatCheckBox>(R.id.cbGetPromotions).text = cataboomConsentDetail.termsAndCondition[0].value
            // OR-ing in the underline flag keeps the paint flags the views already had.
            findViewById<TextView>(R.id.tvTerms).paintFlags = findViewById<TextView>(R.id.tvTerms).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            findViewById<TextView>(R.id.tvAndPrivacyPolicy).paintFlags = findViewById<TextView>(R.id.tvAndPrivacyPolicy).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            findViewById<TextView>(R.id.tvToLearn).text = cataboomConsentDetail.termsDetails.content
            findViewById<TextView>(R.id.tvTerms).text = cataboomConsentDetail.termsDetails.termsOfUse
            findViewById<TextView>(R.id.tvAnd).text = cataboomConsentDetail.termsDetails.informationText
            findViewById<TextView>(R.id.tvAndPrivacyPolicy).text = cataboomConsentDetail.termsDetails.privacyPolicy

            findViewById<AppCompatButton>(R.id.btnGetStarted).text = cataboomConsentDetail.buttonTxt
            findViewById<TextView>(R.id.tv_subPointsText).text = cataboomConsentDetail.shukranPointText
            findViewById<TextView>(R.id.tv_subtitle).text = cataboomConsentDetail.playGameText

            findViewById<AppCompatButton>(R.id.btnGetStarted).visibility = View.VISIBLE
            findViewById<AppCompatCheckBox>(R.id.cbGetPromotions).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llTermsAndPrivacyPolicy).visibility =
                View.VISIBLE
            // These listeners are attached only once the details have arrived.
            findViewById<TextView>(R.id.tvTerms).setOnClickListener(this)

            findViewById<TextView>(R.id.tvAndPrivacyPolicy).setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener(this)
        }
    }

    override fun onResponseError(responseCode: Int, error: Errors?, errorType: Int) {
        // Hides the progress before handing the error to the base class's handling.
        hideDynamicProgress()
        super.onError(responseCode, error, errorType)
    }

    override fun updateConsentResponse(cataboomUpdateDetails: CataboomUpdateDetails) {
        // Replaces the consent layout with the game view and sets the flag, so back now asks for
        // confirmation.
        findViewById<ConstraintLayout>(R.id.clConsent).visibility = View.GONE
        findViewById<WebView>(R.id.gameView).visibility = View.VISIBLE
        showConfirmationDialog = true
        // Resources.getColor(int, Theme) exists from API 23; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<WebView>(R.id.gameView).setBackgroundColor(
                resources.getColor(
                    R.color.cataboom_bg_color,
                    null
                )
            )
        } else {
            findViewById<WebView>(R.id.gameView).setBackgroundColor(
                resources.getColor(
                    R.color.cataboom_bg_color
                )
            )
        }
        // JavaScript is enabled before loadUrl so the game page's scripts run from the first load.
        findViewById<WebView>(R.id.gameView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.gameView).loadUrl(cataboomUpdateDetails.url)
    }
}
