/*
 * Keeps a fixed prefix at the start of an EditText. After each edit, if the text no longer begins
 * with the prefix, afterTextChanged rewrites the text to restore the prefix and then moves the
 * cursor. The other two callbacks do nothing.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class ForcedPrefixTextWatcher implements TextWatcher {

    private EditText editText;
    private String prefix;

    public ForcedPrefixTextWatcher(EditText editText, String prefix) {
        this.editText = editText;
        this.prefix = prefix;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

    /**
     * ensures if prefix is removed from current string,
     * it will be added back
     *
     * @param editable the changed text
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable editable) {
        String currentString = editText.getText().toString();

        // The setText calls below re-enter this method, but the new text starts with the prefix,
        // so the second pass changes nothing.
        if (!currentString.startsWith(prefix)) {

            if (editText.getSelectionStart() < prefix.length() && currentString.length() > prefix.length()) {

                editText.setText(prefix + currentString.substring(prefix.length() - 1));

            } else if (!currentString.contentEquals(prefix) && currentString.length() > prefix.length()) {

                // For example, with prefix "AB", pasting "123" with the cursor at the end yields
                // "AB123".
                editText.setText(prefix + currentString);

            } else {
                editText.setText(prefix);
            }

            // The cursor goes to the old text length or the prefix length, whichever is larger.
            Selection.setSelection(editText.getText(),
                    Math.max(currentString.length(), prefix.length()));

        }
    }
}
