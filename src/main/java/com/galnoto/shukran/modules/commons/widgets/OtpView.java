/*
 * Collects a four-character one-time code typed across four single-character fields and reports it
 * once complete. A focus listener records whichever field changed focus in
 * mCurrentlyFocusedEditText, and a text watcher on every field reads that shared field to move
 * focus right after a character, move it left after a deletion, or, when the fourth field gets
 * text and the full code has four characters, hide the keyboard and call the listener. setOTP
 * fills or clears the fields from code. doShowError and hideError toggle an error label and also
 * hide the keyboard.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;

public class OtpView extends LinearLayout {

    /**
     * Fields in left-to-right order; makeOTP joins their text in this same order.
     */
    private EditText mOtpOneField;
    private EditText mOtpTwoField;
    private EditText mOtpThreeField;
    private EditText mOtpFourField;
    /**
     * The joined code counts as complete only at exactly this length, and setOTP applies only
     * strings of this length.
     */
    public static final int OTP_MAX_LENGTH = 4;
    /**
     * Shared state between the focus listener and the text watchers. The watchers do nothing while
     * it is null, as they are right after clearAllFocus, until a focus event or the caller assigns
     * it again.
     */
    private EditText mCurrentlyFocusedEditText;
    private TextView textError;

    /**
     * Invoked from afterTextChanged with the joined four-character code once the fourth field is
     * filled.
     */
    public interface OtpListener {
        void onOtpFilled(String code);
    }

    private OtpListener listener;


    public OtpView(Context context) {
        super(context);
        setupView();
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public void setListener(OtpListener listener) {
        this.listener = listener;
    }

    /**
     * Nulls the tracked field so pending text changes are ignored. disableKeypad and setOTP(null)
     * both reassign it straight after calling this.
     */
    private void clearAllFocus() {
        mOtpOneField.clearFocus();
        mOtpTwoField.clearFocus();
        mOtpThreeField.clearFocus();
        mCurrentlyFocusedEditText = null;
    }

    /**
     * Empty fields add nothing, so fields "1", "2", "", "4" give "124", of length 3.
     */
    private String makeOTP() {
        String stringOfDigitsEnteredAsOtp = "";
        stringOfDigitsEnteredAsOtp += mOtpOneField.getText().toString();
        stringOfDigitsEnteredAsOtp += mOtpTwoField.getText().toString();
        stringOfDigitsEnteredAsOtp += mOtpThreeField.getText().toString();
        stringOfDigitsEnteredAsOtp += mOtpFourField.getText().toString();
        return stringOfDigitsEnteredAsOtp;
    }

    /**
     * Decisions are based on mCurrentlyFocusedEditText rather than the editText passed in, so
     * every watcher reacts the same way to whichever field is tracked.
     */
    private class EditTextWatcher implements TextWatcher {
        EditText editText;

        private EditTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Null after clearAllFocus, so edits made then do not move focus or fire the listener.
            if (mCurrentlyFocusedEditText != null) {
                //when data added and is not finally filled four field
                if (mCurrentlyFocusedEditText.getText().length() == 1 && mCurrentlyFocusedEditText != mOtpFourField) {
                    // focusSearch returns the nearest focusable view to the right in the layout,
                    // or null at the edge, in which case focus stays put.
                    if (mCurrentlyFocusedEditText.focusSearch(FOCUS_RIGHT) != null) {
                        mCurrentlyFocusedEditText.focusSearch(FOCUS_RIGHT).requestFocus();
                    }
                }
                //otp fully filled, close keyboard and notify the listener
                else if (mCurrentlyFocusedEditText.getText().length() >= 1 && mCurrentlyFocusedEditText == mOtpFourField) {
                    // The fourth field can hold text while an earlier one is empty. For example
                    // "1", "", "3", "4" joins to length 3, so the keyboard stays open and no
                    // callback is made.
                    if (getOTP().length() == OTP_MAX_LENGTH) {
                        disableKeypad();
                        if (listener != null) {
                            listener.onOtpFilled(getOTP());
                        }
                    }
                }
                //data removed case, shift focus to left edit text
                else if (mCurrentlyFocusedEditText.getText().toString().length() <= 0 && mCurrentlyFocusedEditText.getSelectionStart() <= 0) {
                    // Reached when the tracked field is empty with the cursor at its start, as
                    // after a backspace. Focus then steps back one field.
                    mCurrentlyFocusedEditText.getText().clear();
                    if (mCurrentlyFocusedEditText.focusSearch(FOCUS_LEFT) != null) {
                        mCurrentlyFocusedEditText.focusSearch(FOCUS_LEFT).requestFocus();
                    }

                }
            }
        }
    }


    /**
     * Only hides the keyboard and resets the tracked field through disableKeypad.
     */
    private void setError() {
        disableKeypad();
    }

    private void setFocusListener() {
        // hasFocus is not checked, so a field that loses focus is also recorded as the current
        // one.
        OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
            EditText editText = (EditText) v;
            mCurrentlyFocusedEditText = editText;
            // Putting the cursor at the end means the next keystroke appends and backspace removes
            // the existing character.
            mCurrentlyFocusedEditText.setSelection(editText.getText().length());
        };
        mOtpOneField.setOnFocusChangeListener(onFocusChangeListener);
        mOtpTwoField.setOnFocusChangeListener(onFocusChangeListener);
        mOtpThreeField.setOnFocusChangeListener(onFocusChangeListener);
        mOtpFourField.setOnFocusChangeListener(onFocusChangeListener);
    }

    private void setOnTextChangeListener() {
        mOtpOneField.addTextChangedListener(new EditTextWatcher(mOtpOneField));
        mOtpTwoField.addTextChangedListener(new EditTextWatcher(mOtpTwoField));
        mOtpThreeField.addTextChangedListener(new EditTextWatcher(mOtpThreeField));
        mOtpFourField.addTextChangedListener(new EditTextWatcher(mOtpFourField));
    }

    /**
     * Runs from every constructor. The layout must be inflated before the findViewById lookups,
     * and the listeners need the fields to be found first.
     */
    private void setupView() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.otpview_layout, this);
        mOtpOneField = findViewById(R.id.otp_one_edit_text);
        mOtpTwoField = findViewById(R.id.otp_two_edit_text);
        mOtpThreeField = findViewById(R.id.otp_three_edit_text);
        mOtpFourField = findViewById(R.id.otp_four_edit_text);
        textError = findViewById(R.id.textError);
        setFocusListener();
        setOnTextChangeListener();
    }


    /**
     * Null clears all fields. A non-null string of any length other than four is ignored without
     * error.
     */
    public void setOTP(String otp) {
        if (otp != null) {
            // only a complete code is applied, anything else is ignored
            if (otp.length() == OTP_MAX_LENGTH) {
                // Input type 2 is InputType.TYPE_CLASS_NUMBER. Such fields only take all-digit
                // codes, so "12a4" is dropped.
                if (mOtpOneField.getInputType() == 2) {
                    if (otp.matches("[0-9]+")) {
                        mOtpOneField.setText(String.valueOf(otp.charAt(0)));
                        mOtpTwoField.setText(String.valueOf(otp.charAt(1)));
                        mOtpThreeField.setText(String.valueOf(otp.charAt(2)));
                        mOtpFourField.setText(String.valueOf(otp.charAt(3)));
                    }
                } else {
                    mOtpOneField.setText(String.valueOf(otp.charAt(0)));
                    mOtpTwoField.setText(String.valueOf(otp.charAt(1)));
                    mOtpThreeField.setText(String.valueOf(otp.charAt(2)));
                    mOtpFourField.setText(String.valueOf(otp.charAt(3)));
                }
            }

        } else {
            // Each setText triggers the watchers, which act on whichever field is tracked at that
            // moment.
            mOtpOneField.setText("");
            mOtpTwoField.setText("");
            mOtpThreeField.setText("");
            mOtpFourField.setText("");
            clearAllFocus();
            // Resets tracking to the first field so the next edit is judged from the start of the
            // code.
            mCurrentlyFocusedEditText = mOtpOneField;
        }
    }


    /**
     * Clearing focus and pointing tracking at the fourth field happen only when an
     * InputMethodManager is available.
     */
    public void disableKeypad() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            clearAllFocus();
            mCurrentlyFocusedEditText = mOtpFourField;
        }
    }

    public String getOTP() {
        return makeOTP();
    }

    /**
     * A null or empty message takes the hide path. Both paths close the keyboard.
     */
    public void doShowError(String error) {
        if (error != null && error.length() > 0) {
            textError.setText(error);
            textError.setVisibility(View.VISIBLE);
            setError();
        } else {
            hideError();
        }
    }

    public void hideError() {
        textError.setText("");
        textError.setVisibility(View.GONE);
        setError();
    }

}
