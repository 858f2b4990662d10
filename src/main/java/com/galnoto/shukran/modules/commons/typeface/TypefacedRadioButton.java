/*
 * Radio button whose font comes from an integer code, either one of LIGHT to BOLD (0 to 3) or -1
 * for the platform default. It reads the code with the TypefacedButton styleable, so it uses the
 * same attribute name as that button. Fonts set from XML or in the constructors are resolved with
 * the fixed language "EN_US". The public setTypeface(int) instead uses the current app language.
 */
package com.galnoto.shukran.modules.commons.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.LocaleHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TypefacedRadioButton extends AppCompatRadioButton {
    /**
     * Source-only marker that lets lint limit setTypeface arguments to the four constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LIGHT, REGULAR, MEDIUM, BOLD})
    public @interface FontTypeface {
    }

    public static final int LIGHT = 0;
    public static final int REGULAR = 1;
    public static final int MEDIUM = 2;
    public static final int BOLD = 3;
    /**
     * Stays 1 when attrs is null; otherwise it takes the XML value, which is -1 when the attribute
     * is absent.
     */
    private int typefaceCode = 1;

    public TypefacedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypedArray(context, attrs);
        // Applies whatever code setTypedArray left in the field; with null attrs that is 1.
        setCustomTypeFace(context, typefaceCode);
    }

    public TypefacedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypedArray(context, attrs);
        setCustomTypeFace(context, typefaceCode);
    }

    private void setTypedArray(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefacedButton);
            typefaceCode = a.getInt(R.styleable.TypefacedButton_cu_newtypefacedviw_fontfamily, /*default value*/ -1);
            a.recycle();
            if (isInEditMode())
                return;
            setCustomTypeFace(context, typefaceCode);
        }
    }

    public void setCustomTypeFace(Context context, int typefaceCode) {
        if (isInEditMode())
            return;
        // -1 gives Typeface.DEFAULT; other codes are looked up with "EN_US" whatever the device or
        // app language.
        if (typefaceCode == -1) {
            setTypeface(Typeface.DEFAULT);
        } else
            setTypeface(ResourcesCompat.getFont(getContext(), Typefaces.getTypeface(typefaceCode, "EN_US")));
    }

    /**
     * Overload of setTypeface(Typeface) that takes a font code and resolves it with the current
     * language; it does not update typefaceCode.
     */
    public void setTypeface(@FontTypeface int typefaceCode) {
        setTypeface(ResourcesCompat.getFont(getContext(), Typefaces.getTypeface(typefaceCode, LocaleHelper.getLanguage(getContext()))));
    }
}
