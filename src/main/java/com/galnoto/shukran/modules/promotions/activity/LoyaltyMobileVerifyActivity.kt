/*
 * Lets the user verify a loyalty identity with a partner by entering either a phone number with a
 * country code or a card number. onCreate inflates the layout, wires the inputs in initViews, then
 * asks the presenter to load data from the intent extras. The presenter answers through setTitles
 * and either setPhoneData or setCardData; the latter two toggle which inputs are shown and set
 * isForCard. The Continue button sends the entry to the matching presenter verify call. The
 * presenter then reports back through the error setters, onError, or onVerifySuccess, which picks
 * the next screen from a state string.
 */
package com.galnoto.shukran.modules.promotions.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.google.android.material.textfield.TextInputLayout
import com.bumptech.glide.request.transition.Transition
import com.galnoto.shukran.GlideApp
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.galnoto.shukran.modules.commons.MinLengthInputFilter
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.modules.onboarding.fragment.CountryCodePickerDialogFragment
import com.galnoto.shukran.modules.promotions.contract.LoyaltyMobileVerifyContract
import com.galnoto.shukran.modules.promotions.presenter.LoyaltyMobileVerifyPresenter
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class LoyaltyMobileVerifyActivity: StateBaseActivity(), LoyaltyMobileVerifyContract.View, View.OnClickListener, CountryCodePickerDialogFragment.CountryCodeDialogCallbacks, CountryCodePickerDialogFragment.OnActionCallbacks {
    /**
     * Created on first access, so the presenter is only built once onCreate calls getData.
     */
    private val mPresenter: LoyaltyMobileVerifyContract.Presenter by lazy { LoyaltyMobileVerifyPresenter(this) }
    /**
     * Set true when the country picker opens and reset in onCountryCodeDialogDismiss, so repeated
     * taps cannot stack several pickers.
     */
    private var isCountryPickerDialogShown: Boolean = false
    /**
     * Chooses between verifyCardNumber and verifyNumber in onClick; only setCardData and
     * setPhoneData change it.
     */
    private var isForCard: Boolean = false
    /**
     * Each of these getters calls findViewById on every access and throws if the view is missing,
     * so they are usable only after setContentView.
     */
    private val parentLayout: View get() = findViewById<View>(R.id.parentLayout)!!
    private val textTitle: TextView get() = findViewById<TextView>(R.id.textTitle)!!
    private val textDescription: TextView get() = findViewById<TextView>(R.id.textDescription)!!
    private val inputCountryCode: TextInputLayout get() = findViewById<TextInputLayout>(R.id.inputCountryCode)!!
    private val editTextCountryCode: EditText get() = findViewById<EditText>(R.id.editTextCountryCode)!!
    private val inputPhone: TextInputLayout get() = findViewById<TextInputLayout>(R.id.inputPhone)!!
    private val editTextPhone: EditText get() = findViewById<EditText>(R.id.editTextPhone)!!
    private val inputCard: TextInputLayout get() = findViewById<TextInputLayout>(R.id.inputCard)!!
    private val editTextCard: EditText get() = findViewById<EditText>(R.id.editTextCard)!!
    private val buttonContinue: Button get() = findViewById<Button>(R.id.buttonContinue)!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_mobile_verify)
        // Must follow setContentView because initViews reads the view getters.
        initViews()
        // Missing partner code or mode extras are passed on as empty strings.
        mPresenter.getData(intent?.getStringExtra("arg_partner_code") ?: "", intent?.getStringExtra("arg_partner_mode") ?: "")
    }

    private fun initViews() {
        // Hides parentLayout until endShimmer shows it again.
        startShimmer()
        initToolBar(true)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }

        buttonContinue.setOnClickListener(this)
        editTextPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Continue is enabled only while the phone field has text.
                buttonContinue.isEnabled = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A leading zero is not accepted, so the field is cleared
                if(s.startsWith("0"))
                {
                    // The check is on the whole text, so pasting "0501" also empties the field.
                    // Clearing re-enters the watcher with empty text, which then disables Continue
                    // in afterTextChanged.
                    inputPhone.editText?.setText(null)
                }
                // This reads the EditText's own error, which is separate from the error set on the
                // TextInputLayout by the error setters.
                if (inputPhone.editText?.error==null) {
                    inputCountryCode.isErrorEnabled = false
                }
            }

        })

        editTextCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Same rule for card mode: Continue is enabled only while the card field is
                // non-empty.
                buttonContinue.isEnabled = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (inputCard.editText?.error==null) {
                    inputCountryCode.isErrorEnabled = false
                }
            }

        })

        // The screen view event is sent only when the partner code is exactly "mobily".
        if (intent?.getStringExtra("arg_partner_code") == "mobily")
            AnalyticsUtil.sendScreenViewEvent(this, "Mobily Look Up")
    }

    override fun startShimmer() {
        parentLayout.visibility = View.GONE
        super.startShimmer()
    }

    override fun endShimmer() {
        super.endShimmer()
        // The content is revealed only after the base class has finished ending the shimmer.
        parentLayout.visibility = View.VISIBLE
    }

    override fun getViewStateLayout(requestCode: Int): Int {
        // Only the shimmer state has a custom layout; every other request code gets 0.
        return if (requestCode == ViewStatesComponent.STATE_SHIMMER) R.layout.shimmer_loyalty_mobile_verify else 0
    }

    override fun handleGAEvents(action: String, label: String) {
        // Nothing is sent if the presenter has no category; for a category "X" the event category
        // becomes "X/enter phone number".
        mPresenter.getEventCategory()?.let { eventCategory ->
            AnalyticsUtil.sendEvents(this, eventCategory + "/enter phone number", action, label)
        }
    }

    /**
     * The analytics event needs both a category and a message. The dialog, however, appears
     * whenever errorDetail is non-null, even if its message is null.
     */
    override fun onError(errorCode: Int, errorDetail: Errors?, requestCode: Int) {
        mPresenter.getEventCategory()?.let { eventCategory ->
            val message = errorDetail?.message
            if (message != null) {
                AnalyticsUtil.sendEvents(this, eventCategory + "/error", message, message)
            }
        }
        errorDetail?.let {
            HelpDialog.Builder(supportFragmentManager)
                .setLayout(R.layout.dialog_help_modern)
                .setMessage(errorDetail.message)
                .setButtonNegative(StringsRepository.getString(R.string.ok, this))
                .showDialog()
        }
    }

    override fun onBackPressed() {
        // Back always reports RESULT_CANCELED to the caller and closes the screen.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun setCardData(
        phoneModelList: List<PhoneCountry>, phoneNumber: String, mSelectedCountryModel: PhoneCountry,
        minLength:String
    ) {
        // Card mode hides the phone and country code inputs and shows only the card input.
        isForCard=true
        inputPhone.visibility = View.GONE
        inputCountryCode.visibility = View.GONE
        inputCard.visibility = View.VISIBLE

        val maxLength = minLength
        // The string is parsed with toInt, so a non-numeric value throws NumberFormatException.
        val customFilter = MinLengthInputFilter(maxLength.toInt())
        val inputFilters: Array<InputFilter> = arrayOf<InputFilter>(customFilter)
        // Assigning the array replaces any filters the card field already had.
        editTextCard.filters = inputFilters
    }

    override fun onVerifySuccess(
        state: String,
        identifierToken: String,
        dataPath: String,
        type: String
    ) {
        // Matching is case-insensitive and by substring, and GENERIC_FORCE_OTP is checked first.
        // For example, "x_generic_force_otp" goes to the OTP screen even if it also contains
        // IGNORE_OTP.
        val intent: Intent? = if(state.isNotEmpty() && state.contains("GENERIC_FORCE_OTP", true)) {

            // This class's canonical name is passed to the OTP screen as its caller.
            LoyaltyOtpVerificationActivity.getStartIntent(
                this, identifierToken, LoyaltyMobileVerifyActivity::class.java.canonicalName!!, dataPath, type
            )
        } else if (state.isNotEmpty() && state.contains("IGNORE_OTP", true)) {

            PartnerPointConversionActivity.getStartIntent(
                this, identifierToken, dataPath
            )
        } else {
            // The single-argument overload starts its own next screen, so null here skips the
            // launch below.
            onVerifySuccess(identifierToken)
            null
        }
        if(intent!=null)
        {
            // Finishing after the launch removes this screen from the back stack.
            startActivity(intent)
            finish()
        }
    }

    override fun onVerifySuccess(identifierToken: String) {
        // Inside run, this refers to the launching Intent, so the activity is named explicitly. If
        // there is no intent, nothing happens.
        intent?.run {
            // When opened to change an existing link, the token is returned to the caller instead
            // of opening the converter.
            if (getBooleanExtra("loyalty_on_change", false)) {
                setResult(RESULT_OK, Intent().putExtra("identification-token", identifierToken))
                finish()
                return
            }
            val intent = Intent(this@LoyaltyMobileVerifyActivity, LoyaltyConverterActivity::class.java)
            intent.putExtra("identification-token", identifierToken)
            (this@LoyaltyMobileVerifyActivity).startActivity(intent)
            (this@LoyaltyMobileVerifyActivity).finish()
        }
    }

    override fun setPhoneData(
        phoneModelList: List<PhoneCountry>,
        phoneNumber: String,
        mSelectedCountry: PhoneCountry
    ) {
        isForCard=false
        inputPhone.visibility = View.VISIBLE
        inputCountryCode.visibility = View.VISIBLE
        inputCard.visibility = View.GONE

        // Prefills the code, flag and number from the presenter's selected country.
        editTextCountryCode.setText(mSelectedCountry.code)
        setCountryFlag(mSelectedCountry.flag)
        editTextPhone.setText(phoneNumber)
        // If the field already has focus, the hint is set now; otherwise the focus listener below
        // sets it.
        if (editTextPhone.hasFocus()) {
            editTextPhone.hint = mSelectedCountry.phonePlaceHolder
        }
        // Replaces the filters with a length cap from the country's limit; toInt throws on a
        // non-numeric limit.
        editTextPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mSelectedCountry.phoneNumberLimit.toInt()))
        // The listener fires on both gaining and losing focus, resetting the hint and requesting
        // the keyboard each time.
        editTextPhone.setOnFocusChangeListener { _, _ ->
            run {
                editTextPhone.hint = mSelectedCountry.phonePlaceHolder
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editTextPhone, 0)
            }
        }
        // The picker opens only when there is more than one country; with one, tapping the code
        // does nothing.
        if (phoneModelList.size > 1) {
            editTextCountryCode.setOnClickListener {
                if (!isCountryPickerDialogShown) {
                    isCountryPickerDialogShown = true
                    // The current code text is passed so the picker can show it as the selection.
                    CountryCodePickerDialogFragment.showDialog(supportFragmentManager, editTextCountryCode.text.toString(), phoneModelList)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            buttonContinue -> {
                hideSoftKeyBoard()
                // This progress is hidden again by the error setters through hideDynamicProgress.
                showProgress(R.layout.progress)
                if (isForCard)
                    // Card verification still sends the country code text, even though that field
                    // is hidden in card mode.
                    mPresenter.verifyCardNumber(editTextCountryCode.text.toString(), editTextCard.text.toString())
                else
                    mPresenter.verifyNumber(editTextCountryCode.text.toString(), editTextPhone.text.toString())
                if (intent?.getStringExtra("arg_partner_code") == "mobily")
                    AnalyticsUtil.sendClicks(applicationContext, "Mobily Look Up", "Tapped", buttonContinue.text.toString())
                // Unlike the Mobily click event, this event is sent for every partner.
                handleGAEvents("click", "continue")
            }
        }
    }

    override fun onCountryCodeDialogDismiss() {
        isCountryPickerDialogShown = false
    }

    override fun onItemSelectedListener(countryModel: CountryModel) {
        // The old number is cleared before the presenter handles the new country.
        inputPhone.editText?.setText(null)
        mPresenter.onCountryItemSelected(countryModel)
    }

    override fun setTitles(title: String, description: String) {
        textTitle.text = title
        textDescription.text = description
    }

    /**
     * Loads the flag at 40 by 40. When ready, it sets the flag on the left of the code field and a
     * down arrow on the right.
     */
    fun setCountryFlag(flagUrl: String) {

        GlideApp.with(this)
            .load(flagUrl)
            .into(object : CustomTarget<Drawable>(40, 40) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val drawable = ContextCompat.getDrawable(this@LoyaltyMobileVerifyActivity, R.drawable.ic_arrow_down_black_opac)
                    editTextCountryCode.setCompoundDrawablesWithIntrinsicBounds(resource, null, drawable, null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // When the load is cleared, the arrow is dropped and only the placeholder
                    // stays on the left.
                    editTextCountryCode.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
                }
            })
    }

    override fun setEmptyInputError() {
        // Closes the progress shown in onClick before showing the message.
        hideDynamicProgress()
        inputPhone.error = StringsRepository.getString(R.string.error_empty_mobile, this)
        // Marks the country code layout as in error too, so both fields look invalid; the phone
        // watcher clears this again.
        inputCountryCode.isErrorEnabled = true
    }

    override fun setInvalidInputError() {
        hideDynamicProgress()
        inputPhone.error = StringsRepository.getString(R.string.invalid_mobile_number, this)
        inputCountryCode.isErrorEnabled = true
    }

    override fun setInvalidInputErrorForCard() {
        hideDynamicProgress()
        // Also flags the country code layout, although it is hidden in card mode.
        inputCard.error = StringsRepository.getString(R.string.invalid_cbcc_card_number, this)
        inputCountryCode.isErrorEnabled = true
    }
}
