/*
 * Lets the user change either the profile phone number or the email, with the mode picked by an
 * intent extra, and returns the verified new value to the caller. The activity implements the
 * contract's View: it exposes countryCode and lookUpValue, and through its overrides it receives
 * the dial code, the flag, the length limit, the validation errors and the start-verification
 * signal. Pressing Continue asks the presenter to validate. On success, VerifyAccountActivity is
 * launched with the state bundle. An OK result from it is repackaged with the type, the new value
 * and, for phone, a PhoneCountry, then passed back with setResult.
 */
package com.galnoto.shukran.modules.accounts.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galnoto.shukran.GlideApp
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.galnoto.shukran.modules.accounts.contract.EditProfileIdentifierContract
import com.galnoto.shukran.modules.accounts.presenter.EditProfileIdentifierPresenter
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.ShukranTextInputLayout
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.modules.onboarding.activity.VerifyAccountActivity
import com.galnoto.shukran.modules.onboarding.fragment.CountryCodePickerDialogFragment
import com.galnoto.shukran.utils.StringsRepository

class EditProfileIdentifierActivity : OnBoardingBaseActivity(),
        EditProfileIdentifierContract.View,
        View.OnClickListener,
        CountryCodePickerDialogFragment.CountryCodeDialogCallbacks,
        CountryCodePickerDialogFragment.OnActionCallbacks {

    /**
     * Touch listeners fire for every down, move and up event. This flag stops each one from
     * opening another picker dialog, and onCountryCodeDialogDismiss clears it.
     */
    private var isCountryPickerDialogShown = false

    /**
     * Set to 1 only when the launching intent marks the phone as linked to ecom, otherwise 0.
     * startVerification copies it into the state bundle.
     */
    private var isPhoneLinkedToEcom = 0

    /**
     * These lazy lookups must not be read before setContentView in onCreate has inflated the
     * layout.
     */
    private val editTextCountryCode by lazy { findViewById<TypefacedEditText>(R.id.editTextCountryCode) }
    private val inputCountryCode by lazy { findViewById<ShukranTextInputLayout>(R.id.inputCountryCode) }
    private val editTextPhone by lazy { findViewById<TypefacedEditText>(R.id.editTextPhone) }
    private val inputPhone by lazy { findViewById<ShukranTextInputLayout>(R.id.inputPhone) }
    private val editTextEmail by lazy { findViewById<TypefacedEditText>(R.id.editTextEmail) }
    private val inputEmail by lazy { findViewById<ShukranTextInputLayout>(R.id.inputEmail) }
    private val textHeading by lazy { findViewById<TypefacedTextView>(R.id.textHeading) }
    private val textSubHeading by lazy { findViewById<TypefacedTextView>(R.id.textSubHeading) }
    private val buttonContinue by lazy { findViewById<TypefacedButton>(R.id.buttonContinue) }

    /**
     * Returns 0 for every state.
     */
    override fun getViewStateLayout(state: Int): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_edit_identifier)
        // Must be assigned before the type branch below, because updatePhoneType calls
        // mPresenter.getCountryCode() and reading an unset lateinit throws.
        mPresenter = EditProfileIdentifierPresenter(this)

        // Returning false lets the EditText still handle the touch itself, so only the extra
        // dialog is added.
        editTextCountryCode.setOnTouchListener { _: View, _: MotionEvent ->
            if (!isCountryPickerDialogShown) {
                isCountryPickerDialogShown = true
                CountryCodePickerDialogFragment.showDialog(supportFragmentManager, editTextCountryCode.text.toString())
            }
            false
        }


        // The type is also written into the state bundle so it travels to verification. If the
        // extra is absent, type stays null, neither branch runs, and Continue does nothing.
        if (intent.hasExtra(MODIFY_TYPE_KEY)) {
            type = intent.getStringExtra(MODIFY_TYPE_KEY)
            updateBundleKey(MODIFY_TYPE_KEY, type)
        }
        when (type) {
            MODIFY_TYPE_PHONE -> {
                // Any value other than 1, including a missing extra (default 0), selects the
                // Shukran description.
                when (intent.getIntExtra(IS_PHONE_LINKED_TO_ECOM, 0)) {
                    1 -> {
                        isPhoneLinkedToEcom = 1
                        updatePhoneType(StringsRepository.getString(R.string.txt_change_phone_ecom_linked_desc, this))
                    }
                    else -> {
                        updatePhoneType(StringsRepository.getString(R.string.txt_change_phone_shukran_desc, this))
                    }
                }
            }
            MODIFY_TYPE_EMAIL -> {
                textHeading.text = StringsRepository.getString(R.string.update_email_title, this)
                textSubHeading.text = StringsRepository.getString(R.string.txt_change_email_desc, this)
                inputEmail.hint = StringsRepository.getString(R.string.hint_change_email, this)
                inputCountryCode.visibility = View.INVISIBLE
                editTextCountryCode.visibility = View.INVISIBLE
                inputPhone.visibility = View.INVISIBLE
                editTextPhone.visibility = View.INVISIBLE

                inputEmail.visibility = View.VISIBLE
                editTextEmail.visibility = View.VISIBLE

                // Reject any input that contains whitespace
                editTextEmail.filters = arrayOf(InputFilter { source, start, end, _, _, _ ->

                    run {
                        // Scans only the inserted range start until end. Returning "" drops the
                        // whole insertion, so pasting "a b" inserts nothing at all, while null
                        // keeps the source unchanged.
                        var i = start
                        while (i < end) {
                            if (source[i].isWhitespace()) {
                                return@InputFilter ""
                            }
                            i++
                        }
                        return@InputFilter null
                    }
                })
            }
        }

        buttonContinue.setOnClickListener(this)

        editTextPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A leading zero empties the whole field, so typing "0" first leaves it blank. The
                // reset fires this callback again with empty text.
                if (s.startsWith("0"))
                    inputPhone.editText?.text = null
                // Turns off the country-code error that onLookupInvalid enables, but only once the
                // phone field has no error of its own.
                if (inputPhone.editText?.error == null)
                    inputCountryCode.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun startVerification() {
        val intent = Intent(this, VerifyAccountActivity::class.java)
        // Written before getUpdatedStateBundle so the flag is included in the bundle sent to
        // VerifyAccountActivity. The result comes back in onActivityResult under REQUEST_VERIFY.
        updateBundleKey(IS_PHONE_LINKED_TO_ECOM, isPhoneLinkedToEcom)
        intent.putExtra("state_bundle", getUpdatedStateBundle())
        intent.putExtra("lookup_value", lookUpValue)
        startActivityForResult(intent, REQUEST_VERIFY)
    }

    /**
     * Holds MODIFY_TYPE_PHONE, MODIFY_TYPE_EMAIL or null. lookUpValue, onLookupInvalid, onClick
     * and onActivityResult all branch on it.
     */
    private var type: String? = null
    override fun onConnectivityChange(isConnected: Boolean) {

    }

    /**
     * A null flag leaves the current drawables untouched.
     */
    override fun setCountryFlag(countryFlag: String?) {
        countryFlag?.let {
            GlideApp.with(this)
                    .load(it)
                    .into(object : CustomTarget<Drawable>(40, 40) {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            editTextCountryCode.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            val arrowIcon = ContextCompat.getDrawable(this@EditProfileIdentifierActivity, R.drawable.ic_arrow_down_black_opac)
                            editTextCountryCode.setCompoundDrawablesWithIntrinsicBounds(resource, null, arrowIcon, null)
                        }

                    })
        }
    }

    override fun setDialCode(code: String?) {
        editTextCountryCode.setText(code)
    }

    override fun setMobileHint(hint: String) {
    }

    override fun setMobileLength(len: Int) {
        // Replaces every existing filter on the phone field with a single length limit of len
        // characters.
        this.editTextPhone.filters = arrayOf(InputFilter.LengthFilter(len))
    }

    override fun onItemSelectedListener(countryModel: CountryModel) {

        // The number typed for the previous country is cleared before the presenter receives the
        // new country.
        inputPhone.editText?.text = null
        mPresenter.onCountryItemSelected(countryModel)
    }

    override val countryCode: String?
        get() = editTextCountryCode.text.toString()

    /**
     * Reads the field that matches the current type, and returns an empty string while type is
     * null.
     */
    override val lookUpValue: String
        get() = when (type) {
            MODIFY_TYPE_PHONE -> editTextPhone.text.toString()
            MODIFY_TYPE_EMAIL -> editTextEmail.text.toString()
            else -> ""
        }

    override fun showProgress() {
        super.showProgress(R.layout.progress)
    }

    override fun onError(errors: Errors?) {
        // Progress is hidden even when errors is null; a dialog appears only when errors is
        // present.
        hideDynamicProgress()
        errors?.let {
            HelpDialog.Builder(supportFragmentManager)
                    .setMessage(it.message)
                    .setButtonNegative(StringsRepository.getString(R.string.ok, this))
                    .showDialog()
        }
    }

    override fun onLookupInvalid(errorValue: Int) {
        when (type) {
            MODIFY_TYPE_PHONE -> {
                // -2 selects the empty-field message and any other value selects the invalid
                // message. For phone, the country-code layout is also put into error state until
                // the phone error clears.
                if (errorValue == -2)
                    inputPhone.error = StringsRepository.getString(R.string.error_empty_mobile, this)
                else
                    inputPhone.error = StringsRepository.getString(R.string.error_invalid_phone, this)
                inputCountryCode.isErrorEnabled = true
            }
            MODIFY_TYPE_EMAIL -> {
                if (errorValue == -2)
                    inputEmail.error = StringsRepository.getString(R.string.error_empty_email, this)
                else
                    inputEmail.error = StringsRepository.getString(R.string.error_invalid_email, this)
            }
        }
    }


    override fun getPresenter(): ScopedPresenter = mPresenter

    override fun onClick(v: View?) {
        when ((v?.id)) {
            // Clicks are ignored until type is set, so validateLookUp never receives null.
            R.id.buttonContinue -> if (type != null)
                mPresenter.validateLookUp(type!!)
        }
    }

    override fun udpateTempToken(token: String?) {
        // Stores the token in the state bundle under KEY_TEMP_TOKEN, so a later
        // getUpdatedStateBundle call carries it.
        updateBundleKey(OnBoardingBaseActivity.StateActionConstants.KEY_TEMP_TOKEN, token)
    }

    /**
     * Switches the screen to phone mode, asks the presenter for the country code, and shows the
     * given text as the subheading.
     */
    private fun updatePhoneType(heading: String) {
        buttonContinue.text = StringsRepository.getString(R.string.button_update, this)
        textHeading.text = StringsRepository.getString(R.string.change_phone_title, this)
        mPresenter.getCountryCode()
        textSubHeading.text = heading
        inputCountryCode.visibility = View.VISIBLE
        editTextCountryCode.visibility = View.VISIBLE
        inputPhone.visibility = View.VISIBLE
        inputPhone.hint = StringsRepository.getString(R.string.txt_change_phone_hint, this)
        editTextPhone.visibility = View.VISIBLE
        inputEmail.visibility = View.INVISIBLE
        editTextEmail.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for REQUEST_VERIFY are handled, and any result code other than OK or
        // CANCELED is ignored.
        if (requestCode == REQUEST_VERIFY) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val intent = Intent()
                    // If data or its extras are null, no result is set and this screen stays open.
                    data?.let {
                        val extras = it.extras
                        if (extras != null) {
                            extras.putString(MODIFY_TYPE_KEY, type)
                            // The check uses contains, so a type of "phone" matches. Every other
                            // type, including null, falls to the email branch.
                            if (type?.contains(MODIFY_TYPE_PHONE) == true) {
                                val phoneCountry = PhoneCountry()
                                // The PhoneCountry is filled from the field's dial code and the
                                // presenter's current country model. Each model-derived field is
                                // null when getCountryModel() returns null.
                                phoneCountry.code = this.countryCode
                                phoneCountry.flag = mPresenter.getCountryModel()?.countryFlag
                                phoneCountry.id = mPresenter.getCountryModel()?.countryId
                                phoneCountry.isoCode = mPresenter.getCountryModel()?.isoCode
                                phoneCountry.phoneNumberLimit = mPresenter.getCountryModel()?.mobileNoLength
                                phoneCountry.phonePlaceHolder = mPresenter.getCountryModel()?.mobileHint
                                extras.putParcelable(MODIFY_TYPE_PHONE_CODE, phoneCountry)
                                extras.putString(MODIFY_TYPE_VALUE, editTextPhone.text.toString())
                            } else
                                extras.putString(MODIFY_TYPE_VALUE, editTextEmail.text.toString())
                            intent.putExtras(extras)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
                // A cancelled verification also closes this screen without calling setResult.
                Activity.RESULT_CANCELED -> finish()
            }
        }

    }

    private lateinit var mPresenter: EditProfileIdentifierContract.Presenter
    override fun onCountryCodeDialogDismiss() {
        // Re-arms the touch listener so the next touch can open the picker again.
        isCountryPickerDialogShown = false
    }

    companion object {
        /**
         * Keys and values shared with callers: MODIFY_TYPE_KEY carries "phone" or "email" in, and
         * the type, value and PhoneCountry return under these names.
         */
        const val MODIFY_TYPE_KEY = "MODIFY_TYPE_KEY"
        const val MODIFY_TYPE_PHONE = "phone"
        const val MODIFY_TYPE_EMAIL = "email"
        const val MODIFY_TYPE_PHONE_CODE = "country_code"
        const val MODIFY_TYPE_COUNTRY_FLAG = "country_flag"
        const val MODIFY_TYPE_VALUE = "updated_value"
        const val REQUEST_VERIFY = 1
        const val IS_PHONE_LINKED_TO_ECOM = "IS_PHONE_LINKED_TO_ECOM"
    }
}
