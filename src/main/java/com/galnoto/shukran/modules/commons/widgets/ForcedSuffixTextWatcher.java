/*
 * Keeps a fixed suffix at the end of an EditText's text. After any edit that leaves the text not
 * ending in the suffix, it strips whatever part of " " + suffix remains, adds the full suffix back
 * and puts the cursor just before it.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class ForcedSuffixTextWatcher implements TextWatcher {

    private EditText editText;
    private String suffix;

    public ForcedSuffixTextWatcher(EditText editText, String suffix) {
        this.editText = editText;
        this.suffix = suffix;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

    /**
     * ensures if suffix is removed from current string,
     * it will be added back
     *
     * @param editable the changed text
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // This check also stops recursion, because setText below calls this method again and the
        // new text then ends with the suffix.
        if (!editable.toString().endsWith(suffix)) {
            String currentString = removePartialSuffix(editText.getText().toString());

            if (currentString.contentEquals(suffix) || currentString.length() != 0) {
                editText.setText(currentString + " " + suffix);
            } else if (editable.length() > 0) {
                editText.setText("");
                currentString = "";
            }
            // Placing the cursor at the end of the remaining text keeps new typing ahead of " " +
            // suffix.
            Selection.setSelection(editText.getText(), currentString.length());
        }
    }

    /**
     * Drops what is left of a partly deleted suffix (e.g. "100 AE" -> "100").
     */
    private String removePartialSuffix(String text) {
        String fullSuffix = " " + suffix;
        // The longest proper prefix is tried first: with suffix "AED" and text "100 AE", length 3
        // matches " AE" and gives "100".
        for (int length = Math.min(fullSuffix.length() - 1, text.length()); length > 0; length--) {
            if (text.endsWith(fullSuffix.substring(0, length))) {
                return text.substring(0, text.length() - length);
            }
        }
        return text;
    }
}
