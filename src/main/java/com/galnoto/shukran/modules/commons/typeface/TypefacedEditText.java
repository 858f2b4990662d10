/*
 * Edit text that reads a font code and four compound drawables from XML, turns autofill off, and
 * moves the cursor to the end on every click. The constructor reads the attributes, sets the
 * drawables and then the typeface. The overridden setOnClickListener only stores the caller's
 * listener in mClickListener. The wrapper registered on the superclass in the constructor stays
 * installed and forwards each click to that stored listener.
 */
package com.galnoto.shukran.modules.commons.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.LocaleHelper;

public class TypefacedEditText extends AppCompatEditText {
    /**
     * Holds the XML code (-1 when the attribute is absent), or 0 when no attributes were given;
     * getFontTypeface reads it again later.
     */
    int typefaceCode;
    /**
     * The caller's listener, run after the cursor move; null until setOnClickListener is called.
     */
    private View.OnClickListener mClickListener;

    public TypefacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = null;
        if(attrs!=null) {
            a = context.obtainStyledAttributes(attrs, R.styleable.TypefacedEditText);
            typefaceCode = a.getInt(R.styleable.TypefacedEditText_cu_newtypefacedtexview_fontfamily, /*default value*/-1);
            setDrawablesIncludingVector(a);
            a.recycle();
            // In preview the constructor ends here, so neither the autofill flag nor the click
            // wrapper is installed.
            if (isInEditMode())
                return;
            setTypeFace(context, typefaceCode);
        }

        // for AutofillService
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Keeps this view and its descendants out of autofill; guarded because this method and
            // constant exist only from API 26.
            setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }


        // for sticky cursor when click on edittext

        super.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // Puts the cursor after the last character; for example, text "abc" gives
                // selection 3.
                TypefacedEditText.this.setSelection(TypefacedEditText.this.getText().length());

                if (mClickListener != null) {

                    mClickListener.onClick(view);
                }

            }
        });

    }



    /**
     * Returns null for -1 (attribute missing) and 0, which leaves that side without a drawable.
     */
    private Drawable getDrawableInternal(int resID) {
        Drawable drawable = null;
        if (resID > 1) {
            drawable = ResourcesCompat.getDrawable(getResources(), resID, getContext().getTheme());
        }
        return drawable;
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    /**
     * Loads through ResourcesCompat with the theme, so vector drawables resolve too. The relative
     * order is start, top, end, bottom, so start and end swap in right-to-left layouts.
     */
    private void setDrawablesIncludingVector(TypedArray a) {
        Drawable start = getDrawableInternal(a.getResourceId(R.styleable.TypefacedEditText_cu_newtypefacedtexview_drawableStart, -1));
        Drawable end = getDrawableInternal(a.getResourceId(R.styleable.TypefacedEditText_cu_newtypefacedtexview_drawableEnd, -1));
        Drawable top = getDrawableInternal(a.getResourceId(R.styleable.TypefacedEditText_cu_newtypefacedtexview_drawableTop, -1));
        Drawable bottom = getDrawableInternal(a.getResourceId(R.styleable.TypefacedEditText_cu_newtypefacedtexview_drawableBottom, -1));
        setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(final int left, final int top, final int right, final int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setTypeFace(Context context, int typefaceCode) {
        if (isInEditMode())
            return;
        if (typefaceCode == -1) {
            setTypeface(Typeface.DEFAULT);
        } else
            setTypeface(ResourcesCompat.getFont(getContext(), Typefaces.getTypeface(typefaceCode, LocaleHelper.getLanguage(getContext()))));
    }

    /**
     * Resolves the stored code with the current language; unlike setTypeFace, it does not map -1
     * to Typeface.DEFAULT but passes -1 to Typefaces.getTypeface.
     */
    public Typeface getFontTypeface() {

        return ResourcesCompat.getFont(getContext(), Typefaces.getTypeface(typefaceCode, LocaleHelper.getLanguage(getContext())));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Does not register with the superclass; the constructor's wrapper calls this listener
        // after moving the cursor.
        this.mClickListener = listener;
    }

}
