/*
 * Text view that reads a font code and four compound drawables from XML. The attribute constructor
 * sets the drawables first and then the font, through setCustomTypeFace with the fixed language
 * "EN_US". setTypeface(int) and the no-argument setTypeface later re-resolve the font with the
 * current app language. The no-argument form uses the typefaceCode stored at construction.
 */
package com.galnoto.shukran.modules.commons.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.LocaleHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TypefacedTextView extends AppCompatTextView {

    /**
     * flag = true lets lint also accept bitwise combinations of the constants, whose values run 0
     * to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true,
            value = {LIGHT, REGULAR, MEDIUM, BOLD})
    public @interface FontTypeface {
    }

    public static final int LIGHT = 0;
    public static final int REGULAR = 1;
    public static final int MEDIUM = 2;
    public static final int BOLD = 3;

    /**
     * REGULAR when there are no attributes; when they exist, it is replaced by the XML value,
     * which is -1 if the attribute is absent.
     */
    private int typefaceCode = 1;

    public TypefacedTextView(Context context) {
        super(context);
        // Views created in code always start as REGULAR, and the field stays 1 to match.
        setCustomTypeFace(context, REGULAR);
    }

    public TypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = null;
        if(attrs!=null) {
            a = context.obtainStyledAttributes(attrs, R.styleable.TypefacedTextView);
            typefaceCode = a.getInt(R.styleable.TypefacedTextView_cu_newtypefacedtexview_fontfamily, /*default value*/-1);
            setDrawablesIncludingVector(a);
            a.recycle();
            // Preview returns after the drawables are set but before any font is loaded.
            if (isInEditMode())
                return;
        }
        setCustomTypeFace(context, typefaceCode);
    }

    /**
     * Only ids above 1 are loaded, so -1 (missing) and 0 give null.
     */
    private Drawable getDrawableInternal(int resID){
        Drawable drawable = null;
        if(resID>1) {
            drawable = ResourcesCompat.getDrawable(getResources(), resID, getContext().getTheme());
        }
        return drawable;
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    /**
     * A missing attribute yields null, which leaves that side empty. Start and end are relative,
     * so they follow the layout direction.
     */
    private void setDrawablesIncludingVector(TypedArray a) {
        Drawable start = getDrawableInternal(a.getResourceId(R.styleable.TypefacedTextView_cu_newtypefacedtexview_drawableStart, -1));
        Drawable end = getDrawableInternal(a.getResourceId(R.styleable.TypefacedTextView_cu_newtypefacedtexview_drawableEnd, -1));
        Drawable top = getDrawableInternal(a.getResourceId(R.styleable.TypefacedTextView_cu_newtypefacedtexview_drawableTop, -1));
        Drawable bottom = getDrawableInternal(a.getResourceId(R.styleable.TypefacedTextView_cu_newtypefacedtexview_drawableBottom, -1));
        setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(final int left, final int top, final int right, final int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Resolves the given code with the current language and leaves the stored typefaceCode
     * unchanged.
     */
    public void setTypeface(@FontTypeface int typefaceCode) {
        setTypeface(ResourcesCompat.getFont(getContext(), Typefaces.getTypeface(typefaceCode, LocaleHelper.getLanguage(getContext()))));
    }

    public void setCustomTypeFace(Context context, int typefaceCode) {
        if (isInEditMode())
            return;
        // -1 gives Typeface.DEFAULT; other codes always use "EN_US", unlike the two setTypeface
        // forms.
        if (typefaceCode == -1) {
            setTypeface(Typeface.DEFAULT);
        } else
            setTypeface(ResourcesCompat.getFont(getContext(), Typefaces.getTypeface(typefaceCode, "EN_US")));
    }

    /**
     * Re-resolves the stored code with the current language. A stored -1 is passed to
     * Typefaces.getTypeface as is, not turned into the default.
     */
    public void setTypeface(){
        setTypeface(ResourcesCompat.getFont(getContext(), Typefaces.getTypeface(typefaceCode, LocaleHelper.getLanguage(getContext()))));
    }
}
