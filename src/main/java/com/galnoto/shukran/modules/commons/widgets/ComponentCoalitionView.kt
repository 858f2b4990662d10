/*
 * Shows a partner loyalty coalition card that either takes a country code and phone number to link
 * an account, or shows the already linked account with an unlink option. The constructors inflate
 * the layout and start a shimmer. setComponentData passes the data path to the presenter, which
 * calls back into setTitles, setPhoneData, setButtonData, showLinkedAccountView and endShimmer.
 * Button and unlink clicks branch on the presenter's customer state and click path, then call
 * presenter verify or unlink methods. Their results come back through onVerifySuccess,
 * onUnlinkSuccess or onError, which open follow-up activities, broadcast a reload or call
 * removeSelf.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galnoto.shukran.GlideApp
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel
import com.galnoto.shukran.modules.brands.activity.BrandDetailsActivity
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.CoalitionViewContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract
import com.galnoto.shukran.modules.commons.widgets.model.Unlink
import com.galnoto.shukran.modules.commons.widgets.presenter.CoalitionViewPresenter
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.modules.promotions.activity.LoyaltyConverterActivity
import com.galnoto.shukran.modules.promotions.activity.LoyaltyOtpVerificationActivity
import com.galnoto.shukran.modules.promotions.activity.PartnerPointConversionActivity
import com.galnoto.shukran.utils.LocaleHelper
import com.galnoto.shukran.utils.OnBoardingUtil
import com.galnoto.shukran.utils.ShukranInlineNavigationManager
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

/**
 * Serves as the view in a presenter contract, as a component fed by a container, and as a provider
 * of state layouts for the shimmer helper.
 */
class ComponentCoalitionView : ConstraintLayout, BaseView, ShukranComponentContract<CommonData>, CoalitionViewContract.View,
    StateLayoutProvider, View.OnClickListener {

    /**
     * Built on first access rather than at construction, and always bound to this view.
     */
    private val presenter: CoalitionViewContract.Presenter by lazy {
        CoalitionViewPresenter(this)
    }
    /**
     * Lazy, but first touched by setupView during construction, so it exists before any presenter
     * callback arrives.
     */
    private val viewState by lazy {
        ComponentViewStateHandler(this, this)
    }
    private var containerContract: ShukranContainerComponentContract? = null

    /**
     * The only constructor that stores a container, and the progress calls later cast that
     * container to StateBaseActivity; a null context fails at the non-null assertion.
     */
    constructor(context: Context?, containerContract: ShukranContainerComponentContract) : super(context!!) {
        this.setupView(context)
        // Assigned after setupView, so containerContract is still null while the layout inflates
        // and the shimmer starts.
        this.containerContract = containerContract
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet) {
        this.setupView(context)
    }

    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(context!!, attributeSet, i) {
        this.setupView(context)
    }


    private fun initViews() {
        // Kept hidden until endShimmer reveals it, so the shimmer is the only thing shown while
        // data loads.
        findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.GONE
        findViewById<TypefacedButton>(R.id.buttonConvert).setOnClickListener(this)
        findViewById<TypefacedEditText>(R.id.editTextPhone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A leading zero is not accepted, so the input is cleared
                if (s.startsWith("0"))
                    // Rejects a leading zero: typing "0" as the first digit empties the field,
                    // which fires this listener again with empty text.
                    findViewById<ShukranTextInputLayout>(R.id.inputPhone).editText?.setText(null)

                // Turns off the country code error flag once the phone edit text carries no error,
                // undoing what setEmptyInputError and setInvalidInputError switch on.
                if (findViewById<ShukranTextInputLayout>(R.id.inputPhone).editText?.error == null)
                    findViewById<ShukranTextInputLayout>(R.id.inputCountryCode).isErrorEnabled = false
            }
        })

    }

    /**
     * Stops the shimmer and reveals the content hidden in initViews; the presenter is expected to
     * call this once data is shown.
     */
    override fun endShimmer() {
        viewState.endShimmer()
        findViewById<ConstraintLayout>(R.id.parentLayout).visibility = View.VISIBLE
    }

    override fun getView(): View {
        return this
    }

    /**
     * Only the shimmer state has a layout here; any other state id returns 0.
     */
    override fun getViewStateLayout(i: Int): Int {
        return when (i) {
            ViewStatesComponent.STATE_SHIMMER -> {
                R.layout.shimmer_component_coalition_view
            }
            else -> {
                0
            }
        }
    }

    /**
     * Sends nothing when the presenter has no event category; otherwise the category gets a state
     * suffix, e.g. "cat" for a linked user becomes "cat/partner_linked".
     */
    override fun handleGAEvents(action: String, label: String) {
        presenter.getEventCategory()?.let {
            AnalyticsUtil.sendEvents(context, it + getCategory(), action, label)
        }
    }

    /**
     * Guest and logged-in users both count as unlinked, and any unknown state adds an empty
     * suffix, so the bare category is sent.
     */
    private fun getCategory() = when (presenter.getCustomerState()) {
        "GUEST_USER" -> {
            "/partner_unlinked"
        }
        "LINKED_USER" -> {
            "/partner_linked"
        }
        "LOGGED_IN_USER" -> {
            "/partner_unlinked"
        }
        else -> {
            ""
        }
    }

    override fun hideInlineViews() {
        findViewById<Group>(R.id.groupExternalViews).visibility = View.GONE
    }

    /**
     * Requires the container passed to the first constructor to be a StateBaseActivity.
     */
    override fun hideProgress() {
        (containerContract as StateBaseActivity).hideDynamicProgress()
    }

    /**
     * Reports whether this view is attached to a window.
     */
    override fun isActive(): Boolean {
        return isAttachedToWindow
    }

    override fun onViewRendered(view: View?, viewStateId: Int) = StateLayoutHelper.onViewRendered(this, view, viewStateId)

    /**
     * Matches the clicked view by comparing it against the views looked up by id.
     */
    override fun onClick(view: View?) {
        when (view) {
            findViewById<TypefacedButton>(R.id.buttonConvert) -> {
                // Read before branching, because both the navigation branch and the typed-number
                // verify use it.
                val path = presenter.getClickPath()
                // A linked user skips phone entry: progress is shown and the presenter verifies
                // the stored number.
                if (presenter.getCustomerState() == "LINKED_USER") {
                    (containerContract as StateBaseActivity).showProgress(R.layout.progress)
                    presenter.verifyNumber()
                } else {
                    val intent = ShukranInlineNavigationManager.getInstance().getIntent(path, context)
                    if (intent != null) {
                        // For the lookup action the resolved intent is not started; the login
                        // screen is shown instead, carrying the container's navigation bundle.
                        if (path == ACTION_LOOKUP) {
                            OnBoardingUtil.showAppropriateLoginScreen(context,
                                false, containerContract?.navigationBundle)
                        } else {
                            // Other destinations receive the partner code and mode as extras.
                            intent.putExtra("arg_partner_code", presenter.getPartner())
                            intent.putExtra("arg_partner_mode", presenter.getMode())
                            context.startActivity(intent)
                        }
                    } else if (!TextUtils.isEmpty(path)) {
                        presenter.verifyNumber(path, findViewById<TypefacedEditText>(R.id.editTextCountryCode).text.toString(),
                            findViewById<TypefacedEditText>(R.id.editTextPhone).text.toString())
                    }
                }

                // Logged after whichever branch ran, with the label chosen by re-reading the
                // customer state.
                handleGAEvents("click",
                    if (presenter.getCustomerState() == "LINKED_USER") "convert"
                    else "continue")
            }

            findViewById<TypefacedTextView>(R.id.textUnlink) -> {
                handleGAEvents("click", "unlink")
                // An extra view event under the "/unlink" category records that the confirmation
                // dialog was opened.
                presenter.getEventCategory()?.let {  AnalyticsUtil.sendEvents(context, it + "/unlink", "view", "NA")}

                // Needs the context to be an AppCompatActivity to get its fragment manager.
                val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                HelpDialog.Builder(fragmentManager)
                    .setLayout(R.layout.dialog_help_modern)
                    .setMessage(StringsRepository.getString(R.string.unlink_alert_message, context))
                    .setTitle(StringsRepository.getString(R.string.unlink_account, context))
                    .setButtonPositive(findViewById<TypefacedTextView>(R.id.textUnlink).text.toString())
                    .setButtonNegative(StringsRepository.getString(R.string.cancel, context))
                    .setNegativeListener { dialog12, _ -> dialog12.dismiss() }
                    .setPositiveListener { dialog1, _ ->
                        dialog1.dismiss()
                        (containerContract as StateBaseActivity).showProgress(R.layout.progress)
                        // Progress is shown before the unlink call; the outcome arrives through
                        // onUnlinkSuccess or onError.
                        presenter.unlinkAccount()
                        presenter.getEventCategory()?.let { category ->
                            AnalyticsUtil.sendEvents(context, category + "/unlink", "click", "unlink")}
                    }
                    .showDialog()
            }
        }
    }

    /**
     * Sends the error message as both action and label, using an empty string when there is no
     * message, then calls removeSelf.
     */
    override fun onError(code: Int, errors: Errors?, attempt: Int) {
        presenter.getEventCategory()?.let { AnalyticsUtil.sendEvents(context, it + "/error",
            errors?.message ?: "", errors?.message ?: "") }
        removeSelf()
    }

    override fun onUnlinkSuccess() {
        // Asks listeners for this broadcast action to reload the promotion details.
        context.sendBroadcast(Intent("filter_reload_promo_details"))
    }

    override fun setButtonData(isEnabled: Boolean, label: String) {
        findViewById<TypefacedButton>(R.id.buttonConvert).isEnabled = isEnabled
        findViewById<TypefacedButton>(R.id.buttonConvert).text = label
    }

    /**
     * A null payload or a null data path loads nothing, so the shimmer keeps running.
     */
    override fun setComponentData(cscData: CommonComponentData<CommonData>?) {
        cscData?.dataPath?.let { presenter.getData(it) }
    }

    override fun setConversionData(label: String) {
        findViewById<TypefacedTextView>(R.id.textConversionInfo).text = label
    }

    fun setCountryFlag(flagUrl: String) {
        // Asks the image loader for a 40 by 40 drawable and places it as the left compound
        // drawable of the country code field.
        GlideApp.with(this).load(flagUrl).into(object : CustomTarget<Drawable>(40, 40) {
            override fun onLoadCleared(placeholder: Drawable?) {
                // When the load is cleared, the placeholder (possibly null) replaces the flag so a
                // recycled drawable is not kept.
                findViewById<TypefacedEditText>(R.id.editTextCountryCode)
                    .setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                findViewById<TypefacedEditText>(R.id.editTextCountryCode)
                    .setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
            }
        })
    }

    /**
     * Places the flag on the left in left-to-right locales and on the right in right-to-left ones,
     * since these drawable slots are absolute.
     */
    private fun setCountryFlagForLinkedAccount(flagUrl: String?) {
        GlideApp.with(this).load(flagUrl).into(object : CustomTarget<Drawable>(40, 40) {
            override fun onLoadCleared(placeholder: Drawable?) {
                findViewById<TypefacedTextView>(R.id.textMobileNumber)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        if (!LocaleHelper.isRtl(context)) placeholder else null,
                        null,
                        if (!LocaleHelper.isRtl(context)) null else placeholder,
                        null
                    )
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                findViewById<TypefacedTextView>(R.id.textMobileNumber)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        if (!LocaleHelper.isRtl(context)) resource else null,
                        null,
                        if (!LocaleHelper.isRtl(context)) null else resource,
                        null
                    )
            }
        })
    }

    /**
     * Puts the message on the phone layout and only switches on the country code layout's error
     * state, so both fields show as invalid.
     */
    override fun setEmptyInputError() {
        findViewById<ShukranTextInputLayout>(R.id.inputPhone).error = StringsRepository.getString(R.string.error_empty_mobile, context)
        findViewById<ShukranTextInputLayout>(R.id.inputCountryCode).isErrorEnabled = true

    }

    override fun setInvalidInputError() {
        findViewById<ShukranTextInputLayout>(R.id.inputPhone).error = StringsRepository.getString(R.string.invalid_mobile_number, context)
        findViewById<ShukranTextInputLayout>(R.id.inputCountryCode).isErrorEnabled = true
    }

    override fun setPhoneData(phoneModel: PhoneCountry, phoneNumber: String) {
        findViewById<TypefacedEditText>(R.id.editTextCountryCode).setText(phoneModel.code)
        setCountryFlag(phoneModel.flag)
        findViewById<TypefacedEditText>(R.id.editTextPhone).setText(phoneNumber)
        // Replaces any existing filters with the country's length limit; it is set after the
        // number is filled in, so the prefilled number is not cut by it.
        findViewById<TypefacedEditText>(R.id.editTextPhone).filters = arrayOf(InputFilter.LengthFilter(phoneModel.phoneNumberLimit
            .toInt()))
    }

    /**
     * The button text is always replaced, even when buttonText is null; only the spinner's
     * visibility depends on isActive.
     */
    override fun setProgress(isActive: Boolean, buttonText: String?) {
        findViewById<TypefacedButton>(R.id.buttonConvert).text = buttonText
        if (isActive) {
            findViewById<ProgressBar>(R.id.buttonProgress).visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.buttonProgress).visibility = View.GONE
        }
    }

    override fun setTitles(title: String, description: String) {
        findViewById<TypefacedTextView>(R.id.textTitle).text = title
        findViewById<TypefacedTextView>(R.id.textDescription).text = description
    }

    /**
     * Inflation must come first because initViews looks up the inflated children, then the shimmer
     * starts over the hidden content.
     */
    fun setupView(context: Context?) {
        View.inflate(context, R.layout.component_coalition_view, this)
        initViews()
        viewState.startShimmer()
    }

    /**
     * Without an Unlink model the unlink text keeps its layout state and gets no click listener.
     */
    override fun showLinkedAccountView(identifier: String, flag: String, unlink: Unlink?) {
        findViewById<View>(R.id.linkedPartnerAccountLayout).visibility = View.VISIBLE
        setCountryFlagForLinkedAccount(flag)
        findViewById<TypefacedTextView>(R.id.textMobileNumber).text = identifier
        // Only here is the unlink text given this view as listener, which is what lets onClick
        // handle it.
        unlink?.let {
            findViewById<TypefacedTextView>(R.id.textUnlink).visibility = View.VISIBLE
            findViewById<TypefacedTextView>(R.id.textUnlink).text = it.title
            findViewById<TypefacedTextView>(R.id.textUnlink).setOnClickListener(this)
        }
    }

    /**
     * Opens the conversion screen or the OTP screen depending on the returned state; any other
     * state starts nothing.
     */
    override fun onVerifySuccess(coalitionVerifyResponseModel: CoalitionVerifyResponseModel) {
        when {
            coalitionVerifyResponseModel.state.equals("IGNORE_OTP_CHOOSE_SCREEN") -> {
                context.startActivity(
                    PartnerPointConversionActivity.getStartIntent(context,
                        coalitionVerifyResponseModel.identifierToken,
                        coalitionVerifyResponseModel.data_path)
                )
            }
            coalitionVerifyResponseModel.state.equals("GENERIC_FORCE_OTP") -> {
                context.startActivity(
                    LoyaltyOtpVerificationActivity.getStartIntent(context,
                        coalitionVerifyResponseModel.identifierToken, BrandDetailsActivity::class.java.canonicalName!!,
                        coalitionVerifyResponseModel.data_path, coalitionVerifyResponseModel.type)
                )
            }
        }
    }

    /**
     * The no-argument success opens the converter screen without passing any data.
     */
    override fun onVerifySuccess() {
            context.startActivity(Intent(context, LoyaltyConverterActivity::class.java))
    }


    companion object {

        /**
         * The click path that sends the user to login instead of the intent resolved for it.
         */
        private const val ACTION_LOOKUP = "app:look_up"
    }
}
