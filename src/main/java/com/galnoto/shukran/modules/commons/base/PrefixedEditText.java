/*
 * An EditText that pins a prefix to the start of its text: setPrefix seeds empty text with the
 * prefix and swaps in one prefix watcher, while onSelectionChanged keeps the cursor from landing
 * inside it.
 */
package com.galnoto.shukran.modules.commons.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText;
import com.galnoto.shukran.modules.commons.widgets.ForcedPrefixTextWatcher;
import com.galnoto.shukran.modules.commons.widgets.ForcedSuffixTextWatcher;

public class PrefixedEditText extends TypefacedEditText {

    /**
     * The empty default means onSelectionChanged leaves every cursor move alone until setPrefix
     * runs.
     */
    private String prefix = "";
    private String suffix = "";
    private ForcedPrefixTextWatcher prefixWatcher;

    public PrefixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // Ensure that the cursor cannot move into the prefix
        if (getText() != null && prefix != null && selStart < prefix.length()) {
            // With prefix "+1", a tap at index 0 moves the cursor to index 2.
            setSelection(prefix.length(), prefix.length());
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        // Existing text is left as it is; only empty text gets the prefix.
        if(TextUtils.isEmpty(getText())) {
            setText(prefix);
            setSelection(prefix.length());
        }
        // Dropping the previous watcher keeps only the latest prefix enforced.
        removeTextChangedListener(prefixWatcher);
        prefixWatcher = new ForcedPrefixTextWatcher(this, this.prefix);
        addTextChangedListener(prefixWatcher);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        // Each call adds another watcher, and earlier suffix watchers stay attached.
        addTextChangedListener(new ForcedSuffixTextWatcher(this, suffix));
    }
}
