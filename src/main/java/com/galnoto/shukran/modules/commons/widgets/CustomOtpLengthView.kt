/*
 * Builds a row of single-character OTP input fields at run time and tracks which one has focus, so
 * typing moves forward and deleting moves back. setOTPFieldView must run first: it sets the
 * expected length and creates the fields inside parentLayout, which setupView inflates on
 * construction. Every field gets a focus listener that records mCurrentlyFocusedEditText and a
 * text watcher that uses that shared field to decide where focus goes next and when to report
 * completeness through OtpListener. getOTP joins all field texts, so completeness means the joined
 * length equals OTP_MAX_LENGTH. setListener must be called before any path that notifies the
 * listener, since that property is lateinit.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView

class CustomOtpLengthView : LinearLayout {
    interface OtpListener {
        fun onOtpFilled(isFilled: Boolean)
    }

    /**
     * Expected code length; it stays 0 until setOTPFieldView runs, and setOTP ignores any string
     * of a different length.
     */
    private var OTP_MAX_LENGTH = 0
    /**
     * Shared between the focus listeners and the text watchers: each watcher acts on this field,
     * not on the field it was attached to.
     */
    private var mCurrentlyFocusedEditText: TypefacedEditText? = null
    private val editTextList = ArrayList<TypefacedEditText>()
    private lateinit var listener: OtpListener

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setupView()
    }

    /**
     * Drops every field from the list and the layout, so getOTP then returns an empty string and
     * the listener receives false unless OTP_MAX_LENGTH is 0; setOTPFieldView must run again to
     * rebuild the fields.
     */
    fun clearOTPFields() {
        editTextList.clear()
        findViewById<LinearLayout>(R.id.parentLayout).removeAllViews()
        listener.onOtpFilled(getOTP()?.length == OTP_MAX_LENGTH)
    }

    private fun setFocusListener(editText: TypefacedEditText) {
        // Runs both when a field gains focus and when it loses it, so the field whose focus state
        // changed last becomes current; the cursor is placed after any character already there.
        editText.setOnFocusChangeListener { view, hasFocus ->
            val focusEditText = view as TypefacedEditText?
            mCurrentlyFocusedEditText = focusEditText
            focusEditText?.setSelection(focusEditText?.text?.length!!)
        }
    }

    private fun setOnTextChangeListener(editText: TypefacedEditText) {
        editText.addTextChangedListener(EditTextWatcher(editText))
    }

    private fun setupView() {
        orientation = VERTICAL
        inflate(context, R.layout.custom_otp_length_view_layout, this)
    }

    fun setListener(listener: OtpListener?) {
        this.listener = listener!!
    }

    private fun clearAllFocus() {
        // The last field keeps its focus
        for (i in 0 until editTextList.size - 1) {
            editTextList[i].clearFocus()
        }
        mCurrentlyFocusedEditText = null
    }

    /**
     * Empty fields add nothing, so four fields holding 1, empty, 3 and 4 give "134" of length 3,
     * which is not reported as complete.
     */
    private fun makeOTP(): String {
        var OTP = ""
        for (editText in editTextList) {
            OTP += editText.text
        }
        return OTP
    }

    private fun setError() {
        disableKeypad()
    }

    fun getOTP(): String? {
        return makeOTP()
    }

    fun setOTP(optNumber: String?) {
        optNumber?.let {
            // With OTP_MAX_LENGTH 4, "123" returns here and leaves the fields unchanged; a null
            // string takes the clearing branch below instead.
            if (it.length != OTP_MAX_LENGTH) return
            else {
                // Fields built by setOTPFieldView are numeric, so a string such as "12a4" is
                // rejected, while "1234" puts one character into each field.
                if (editTextList.isNotEmpty() &&
                        editTextList[0].inputType == InputType.TYPE_CLASS_NUMBER && !optNumber.matches(
                        Regex("[0-9]+")
                    )
                ) {
                    return
                } else {
                    if (editTextList.isNotEmpty() && editTextList.size == optNumber.length) {
                        for (i in editTextList.indices) {
                            editTextList[i].setText(optNumber[i].toString())
                        }
                    }
                }
            }
        }  ?: run {
            // Null input empties every field, drops focus from all but the last, then points the
            // current field at the first one so entry starts from the left.
            if (editTextList.isNotEmpty()) {
                for (editText in editTextList) {
                    editText.text?.clear()
                }
            }
            clearAllFocus()
            mCurrentlyFocusedEditText = editTextList.firstOrNull()
        }
    }

    /**
     * Hides the soft keyboard and clears the focus of the OTP fields
     */
    fun disableKeypad() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
        clearAllFocus()
        // Point to the last edit text
        mCurrentlyFocusedEditText = editTextList.lastOrNull()
    }

    fun setOTPFieldView(maxlength: Int) {
        OTP_MAX_LENGTH = maxlength
        // weightSum equals the field count and each field has width 0 with weight 1, so the fields
        // share the row width equally.
        findViewById<LinearLayout>(R.id.parentLayout).weightSum = OTP_MAX_LENGTH.toFloat()
        for (i in 0 until OTP_MAX_LENGTH) {
            val editText = TypefacedEditText(context, null).apply {
                val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                param.weight=1.0f
                layoutParams = param
                isCursorVisible=false
                inputType = InputType.TYPE_CLASS_NUMBER
                maxLines = 1
                textDirection = TEXT_DIRECTION_LTR
                setTextIsSelectable(false)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._10dp))
                gravity = Gravity.CENTER
                // Ids run from 1 to maxlength in field order.
                id = i + 1
                setTypeFace(null, Typeface.BOLD)
                // One character per field; the watcher's length checks and the
                // one-character-per-field mapping in setOTP rely on this.
                filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(1)
                )
            }
            with(editText) {
                editTextList.add(this)
                setFocusListener(this)
                setOnTextChangeListener(this)
                this@CustomOtpLengthView.findViewById<LinearLayout>(R.id.parentLayout).addView(this)
            }
        }
    }

    /**
     * A null or empty message hides the error text instead; both paths end by hiding the keyboard
     * through setError.
     */
    fun doShowError(message: String?) {
        if (message.isNullOrEmpty()) hideError()
        else {
            findViewById<TypefacedTextView>(R.id.txt_error_message).text = message
            findViewById<TypefacedTextView>(R.id.txt_error_message).visibility = VISIBLE
            setError()
        }
    }

    fun hideError() {
        findViewById<TypefacedTextView>(R.id.txt_error_message).text = ""
        findViewById<TypefacedTextView>(R.id.txt_error_message).visibility = GONE
        setError()
    }

    private inner class EditTextWatcher(private var editText: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // With four fields, typing into fields 1 to 3 moves focus right, and typing into field
            // 4 hides the keyboard and reports true only when all four hold a character; an
            // emptied field moves focus left.
            mCurrentlyFocusedEditText?.apply {
                // Take next focus on keyboard
                if (text?.length == 1 && this != editTextList.last()) {
                    if (focusSearch(FOCUS_RIGHT) != null)
                        focusSearch(FOCUS_RIGHT).requestFocus()
                } else if (text?.length!! >= 1 && this == editTextList.last()) {
                    // This check will make sure we do not generate wrong
                    // otp even if edittexts were not correctly flipped as it is needed when you call
                    // getOtp()
                    if (getOTP()?.length == OTP_MAX_LENGTH) {
                        disableKeypad()
                        listener.onOtpFilled(getOTP()?.length == OTP_MAX_LENGTH)
                    }
                } else {
                    // Reached when the current field is empty, whether or not it is the last one;
                    // the listener is notified on this path even when focus does not move.
                    if (text.toString().isEmpty() && selectionStart <= 0) {
                        // Move focus back to the previous field when this one is emptied
                        text?.clear()
                        if (focusSearch(FOCUS_LEFT) != null) {
                            focusSearch(FOCUS_LEFT).requestFocus()
                        }
                    }
                    listener.onOtpFilled(getOTP()?.length == OTP_MAX_LENGTH)
                }
            }
        }
    }
}
