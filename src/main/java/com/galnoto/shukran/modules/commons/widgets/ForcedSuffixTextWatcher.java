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
        if (!editable.toString().endsWith(suffix)) {
            String currentString = editText.getText().toString();

            if (currentString.contentEquals(suffix) || currentString.length() != suffix.length()) {
                editText.setText(editText.getText() + " " + suffix);
            } else {
                editText.setText("");
            }
            Selection.setSelection(editText.getText(), currentString.length());
        }
    }
}
