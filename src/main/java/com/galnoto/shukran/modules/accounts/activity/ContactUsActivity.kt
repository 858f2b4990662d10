/*
 * Shows a contact screen with call, email and chat cards and a list of opening-hour rows, built
 * from presenter data. onCreate sets up the toolbar and card listeners before calling the
 * presenter's onCreate, so the cards are wired before any presenter callback arrives. The
 * presenter reports back through showShimmer, onSuccess and onError, which switch the view state
 * and hide or show the content group. onClick picks an action by matching the clicked view against
 * each card, and setTiming appends one styled row per call.
 */
package com.galnoto.shukran.modules.accounts.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.accounts.contract.ContactUsContract
import com.galnoto.shukran.modules.accounts.presenter.ContactUsPresenter
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.CustomTypeFaceSpan
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.inbox.activity.InboxNewReplyActivity
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.IntentUtils
import com.galnoto.shukran.utils.LocaleHelper
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class ContactUsActivity : StateBaseActivity(), ContactUsContract.View, View.OnClickListener {
    /**
     * Created lazily with this activity as its view, so the first use in onCreate builds it.
     */
    private val mPresenter: ContactUsPresenter by lazy { ContactUsPresenter(this) }

    override fun getViewStateLayout(state: Int): Int {
        // Only the shimmer state supplies a layout here; every other state gets 0.
        return if (state == ViewStatesComponent.STATE_SHIMMER) R.layout.shimmer_contact_us else 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        initToolBar(true)
        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }
        initListeners()
        mPresenter.onCreate()
        // The email line is shown only when the stored string is exactly "true"; any other value
        // or a missing string leaves the view's visibility as the layout sets it.
        if (StringsRepository.getString(R.string.isEmailToSupportEnabled, applicationContext) != null
            && StringsRepository.getString(R.string.isEmailToSupportEnabled, applicationContext) == "true"
        )
            findViewById<TypefacedTextView>(R.id.textEmail).visibility = View.VISIBLE
    }

    private fun initListeners() {
        findViewById<CardView>(R.id.cardViewCall).setOnClickListener(this)
        findViewById<CardView>(R.id.cardViewEmail).setOnClickListener(this)
        findViewById<CardView>(R.id.cardViewComm).setOnClickListener(this)
    }


    /**
     * A weight of 1 picks the bold face; any other value, including the default 0, picks the light
     * face. The span covers the whole text, from 0 to its length.
     */
    private fun getSpanFont(text: String, color: Int, weight: Int = 0): SpannableString {
        var font: Typeface? = if (weight == 1) {
            Typeface.create(
                ResourcesCompat.getFont(this, R.font.sofiapro_bold),
                Typeface.BOLD
            )
        } else {
            Typeface.create(
                ResourcesCompat.getFont(this, R.font.sofiapro_light),
                Typeface.NORMAL
            )
        }
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            CustomTypeFaceSpan("", font!!, color), 0, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Each call adds one new row to the container without clearing earlier ones, so repeated calls
     * stack rows. For time "9-5" and day "Sun", left-to-right gives bold "9-5, " then light "Sun",
     * while right-to-left gives light "Sun," then bold "9-5 ".
     */
    override fun setTiming(time: String, day: String) {
        val containerTiming = findViewById<LinearLayout>(R.id.containerTiming)
        val tv = getTextView();
        if (LocaleHelper.isRtl(this)) {
            tv.setText(
                TextUtils.concat(
                    getSpanFont(day + ",", ContextCompat.getColor(this, R.color.details_contents_three)),
                    getSpanFont(
                        "$time ",
                        ContextCompat.getColor(this, R.color.details_contents_three),
                        1
                    )
                )
            );
        } else {
            tv.setText(
                TextUtils.concat(
                    getSpanFont(
                        "$time, ",
                        ContextCompat.getColor(this, R.color.details_contents_three),
                        1
                    ),
                    getSpanFont(day, ContextCompat.getColor(this, R.color.details_contents_three))
                )
            )

        }
        containerTiming.addView(tv)
    }

    /**
     * Builds a fresh 14sp row that fills its parent, with a bottom margin from the _12dp dimension
     * to space out stacked rows.
     */
    private fun getTextView(): TypefacedTextView {
        val tv = TypefacedTextView(this)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen._12dp))
        tv.setLayoutParams(lp);
        return tv;
    }

    override fun onClick(v: View?) {
        // Matching works by comparing the clicked view with each card looked up again by id; a
        // click on any other view does nothing.
        if (v == findViewById<CardView>(R.id.cardViewCall)) {
            startActivity(IntentUtils.getDialerIntent(mPresenter.getNumber(), this))
        } else if (v == findViewById<CardView>(R.id.cardViewEmail)) {
            // Guest users get a mail intent for the presenter's email, and any exception, such as
            // no activity to handle it, is shown as a short toast. Signed-in users open the in-app
            // new-reply screen instead.
            if (ConfigurationManager.getInstance().isGuestUser()) {
                try {
                    val intent = IntentUtils.getMailIntent(mPresenter.getEmail(), this)
                    startActivity(intent)
                } catch (ex: Exception) {
                    Toast.makeText(this, ex.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                val intent = Intent(this, InboxNewReplyActivity::class.java)
                startActivity(intent)
            }
        } else if (v == findViewById<CardView>(R.id.cardViewComm)) {
            // Conversations are filtered to those carrying the "shukran" tag.
            val tags: List<String> = listOf("shukran")
            val convOptions: ConversationOptions =
                ConversationOptions().filterByTags(tags, "Shukran Bot")

            val freshchatConfig = FreshchatConfig(
                "YOUR_FRESHCHAT_APP_ID",
                "YOUR_FRESHCHAT_APP_KEY"
            )
            freshchatConfig.domain = "msdk.freshchat.com"
            // The chat SDK is initialised again on every tap, just before the conversation list is
            // shown.
            Freshchat.getInstance(applicationContext).init(freshchatConfig)
            Freshchat.showConversations(this, convOptions)
        }
    }

    override fun onSuccess() {
        // Timings are requested before the content group is made visible and the view state leaves
        // shimmer.
        mPresenter.getTimings()
        findViewById<Group>(R.id.groupViews).visibility = View.VISIBLE
        hideShimmer()
    }

    override fun showShimmer() {
        // 1: pending (shimmer) state
        updateViewState(ViewStatesComponent.STATE_SHIMMER)
        // The content group is hidden while the shimmer shows, so stale or empty views don't
        // appear under it.
        findViewById<Group>(R.id.groupViews).visibility = View.GONE
    }

    private fun hideShimmer() {
        // 7: content state
        updateViewState(ViewStatesComponent.STATE_DATA_LOADED)
    }

    override fun onError(errorCode: Int, error: Errors?, viewState: Int) {
        // Error handling is left entirely to the base activity, which receives the code, the error
        // and the requested view state unchanged.
        super.onError(errorCode, error, viewState)
    }
}
