/*
 * A Material TextInputLayout subclass that adds a custom "empty text" drawable state and an
 * optional non-editable mode for its child EditText. In onFinishInflate a text watcher goes on the
 * EditText: each edit clears any shown error, and after each change the empty flag is updated.
 * Updating that flag refreshes the drawable state, so a state list can react. The nonEditable flag
 * is read from XML attributes by the two- and three-argument constructors and applied once
 * inflation has produced the EditText; setNonEditable changes it later. setError records whether
 * an error is showing and turns error display off when given null or empty text.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.galnoto.shukran.R;

public class ShukranTextInputLayout extends TextInputLayout {
    /**
     * The single extra state that is merged into the drawable state while the text is empty.
     */
    private static final int[] EMPTY_TEXT_STATE = {R.attr.state_empty_text};
    /**
     * Starts true, so a new layout reports the empty state before any text change has happened.
     */
    private boolean emptyText = true;
    /**
     * Set by setError: true for any non-null error text, including an empty string.
     */
    private boolean isErrorShowing;
    private boolean nonEditable;

    public ShukranTextInputLayout(Context context) {
        // This constructor skips setupView, so nonEditable stays false unless setNonEditable is
        // called.
        super(context);
    }

    public ShukranTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(attrs);
    }

    public ShukranTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(attrs);
    }

    /**
     * An action-mode callback whose onCreateActionMode returns false keeps the cut/copy/paste bar
     * from starting; long click, selection and the EditText itself are disabled as well. Nothing
     * happens if no EditText is attached yet.
     */
    public void disableCopyPaste() {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public void onDestroyActionMode(ActionMode mode) {
                }

                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
            editText.setEnabled(false);
        }
    }

    /**
     * Reverses each of the four changes made by disableCopyPaste; a null callback restores the
     * default selection action mode.
     */
    public void enableCopyPaste() {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setLongClickable(true);
            editText.setTextIsSelectable(true);
            editText.setEnabled(true);
            editText.setCustomSelectionActionModeCallback(null);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        // Asks for one more slot than the caller needs, so mergeDrawableStates has room for the
        // single EMPTY_TEXT_STATE entry.
        drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (emptyText) {
            // Since we are adding an extra layer to state list so we need to merge drawable state with our
            // set of state so that we don't lose state list information
            mergeDrawableStates(drawableState, EMPTY_TEXT_STATE);
        }
        return drawableState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EditText editText = getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The guard avoids calling setError(null), and the super call inside it, on
                    // every keystroke while no error is shown.
                    if (isErrorShowing) {
                        setError(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // For example, deleting the last character leaves s empty, which sets the
                    // empty state back to true.
                    if (!TextUtils.isEmpty(s)) {
                        setEmptyTextState(false);
                    } else {
                        setEmptyTextState(true);
                    }
                }
            });
            // The EditText child first exists here, so the nonEditable value read in the
            // constructor takes effect now rather than in setupView.
            if (nonEditable) {
                disableCopyPaste();
            }
        }
    }

    /*
    We bind our  own custom property state_empty_text to let the state list decide
    the color for TextInputLayout in different text state
     */
    public void setEmptyTextState(boolean emptyText) {
        this.emptyText = emptyText;
        // refreshDrawableState leads to onCreateDrawableState, which is where the new flag is
        // read.
        refreshDrawableState();
    }

    @Override
    public void setError(CharSequence errorText) {
        isErrorShowing = (errorText!=null);
        super.setError(errorText);
        // Both null and "" turn error display off, hiding the error area rather than leaving an
        // empty slot.
        if (TextUtils.isEmpty(errorText)) {
            setErrorEnabled(false);
        }
    }

    public void setNonEditable(boolean nonEditable) {
        this.nonEditable=nonEditable;
        if (nonEditable) {
            disableCopyPaste();
        }else {
            enableCopyPaste();
        }

    }

    void setupView(AttributeSet attrs) {
        TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.ShukranTextInputLayout, 0, 0);
        // Defaults to false when the layout does not set the attribute.
        nonEditable = typedArray.getBoolean(R.styleable.ShukranTextInputLayout_nonEditable, false);
        // The TypedArray must not be used after recycle, so the value is copied into the field
        // first.
        typedArray.recycle();
    }
}
