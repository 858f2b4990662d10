/*
 * Regroups an EditText's text as the user types so that a space follows every five characters.
 * onTextChanged records whether characters were removed. afterTextChanged strips the old spaces,
 * regroups, writes the result back and places the cursor using the position from before the
 * rewrite.
 */
package com.galnoto.shukran.modules.offers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class GiftCardFormatTextWatcher implements TextWatcher {

    private static final int MAX_LENGTH = 29;
    private boolean isUserDeleting;
    private EditText editText;

    public GiftCardFormatTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detached while setText runs so that rewriting the text does not fire this watcher again
        // in a loop.
        editText.removeTextChangedListener(this);
        int newSelectionIndex = editText.getSelectionStart();
        String formattedText = formatCardNumberWithSpaces(s.toString().replace(" ", ""));
        editText.setText(formattedText);
        setCursor(newSelectionIndex, editText.getText().length());
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isUserDeleting = before > 0;
    }

    private String formatCardNumberWithSpaces(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Adds a space after each five-character run that is not at the end: "1234567890" becomes
        // "12345 67890", and "12345" gets no trailing space.
        return str.replaceAll(".....(?!$)", "$0 ");
    }

    private void setCursor(int newSelectionIndex, int formattedLength) {
        if (!isUserDeleting) {
            if (formattedLength > MAX_LENGTH) {
                editText.setSelection(MAX_LENGTH);
            } else {
                // Example: typing the sixth character gives "12345 6", of length 7, with the
                // cursor at 6; 7 is not greater than 7, so the cursor jumps to the end, past the
                // new space.
                if (editText.getText().length() > newSelectionIndex && formattedLength > newSelectionIndex + 1) {
                    editText.setSelection(newSelectionIndex);
                } else {
                    editText.setSelection(editText.getText().length());
                }
            }
        } else if (newSelectionIndex < formattedLength) {
            editText.setSelection(newSelectionIndex);
        } else {
            editText.setSelection(formattedLength);
        }
    }
}
