/*
 * Applies a font to a button from an integer code and, optionally, a background drawable, both
 * read from XML attributes. Every constructor funnels into init, which reads the attributes and
 * then calls setTypeFace. setTypeFace maps the code together with the language from LocaleHelper
 * to a font resource through Typefaces.getTypeface. In layout-editor preview the font step is
 * skipped.
 */
package com.galnoto.shukran.modules.commons.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.LocaleHelper;

public class TypefacedButton extends AppCompatButton {

    public TypefacedButton(Context context) {
        super(context);
        init(context, null);
    }

    public TypefacedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TypefacedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

   /**
    * Returns null for any id not above 1, so the -1 that callers pass for a missing attribute
    * yields no drawable.
    */
   private Drawable getDrawableInternal(int resID) {
        Drawable drawable = null;
        if (resID > 1) {
            drawable = ResourcesCompat.getDrawable(getResources(), resID, getContext().getTheme());
        }
        return drawable;
    }

    public void init(Context context, AttributeSet attrs){
        // Stays 1 when no attributes are given, so the one-argument constructor still loads font
        // code 1 rather than the platform default.
        int typefaceCode = 1;
        if(attrs!=null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefacedButton);
            typefaceCode = a.getInt(R.styleable.TypefacedButton_cu_newtypefacedviw_fontfamily, /*default value*/ 1);
            // The background is replaced only when the attribute is present; otherwise the
            // background from the theme or style is kept.
            if(a.getResourceId(R.styleable.TypefacedButton_cu_newtypefacedviw_background,-1) != -1){
                setBackground(getDrawableInternal(a.getResourceId(R.styleable.TypefacedButton_cu_newtypefacedviw_background,-1)));
            }
            // Recycled before the edit-mode return, so the TypedArray is released on both paths.
            a.recycle();
            if(isInEditMode())
                return;
        }
        setTypeFace(context,typefaceCode);
    }

    public void setTypeFace(Context context, int typefaceCode) {
        if (isInEditMode())
            return;
        // -1 selects Typeface.DEFAULT; any other code is resolved with the current app language,
        // so the same code can give different fonts in different languages.
        if (typefaceCode == -1) {
            setTypeface(Typeface.DEFAULT);
        } else {
            setTypeface(ResourcesCompat.getFont(getContext(), Typefaces.getTypeface(typefaceCode, LocaleHelper.getLanguage(getContext()))));

        }
    }
}
