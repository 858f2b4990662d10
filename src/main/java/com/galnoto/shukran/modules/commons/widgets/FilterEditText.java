/*
 * Edit text whose allowed characters and length are enforced through input filters. The XML
 * attributes filterType and filterExclude build a Filter at inflation, and setMaxLength swaps in a
 * length limit later. Both paths go through constructInputFilterArrayWithMaxLength, which copies
 * the existing non-length filters, keeps at most one LengthFilter and appends any content filter
 * last. The view also opts out of autofill on API 26 and later.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText;

import java.util.ArrayList;
import java.util.List;

public class FilterEditText extends TypefacedEditText {

    private String filterExclude = "";
    /**
     * Overwritten in setupView by the attribute value, whose default there is 0.
     */
    private int filterType = 2;

    public FilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs);
    }

    @Override
    public void setImportantForAutofill(int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up the requested mode is ignored, and autofill is turned off for this
            // view and its descendants.
            super.setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        } else {
            super.setImportantForAutofill(mode);
        }
    }

    public void setMaxLength(int maxLength) {
        // Passes no content filter, so a Filter added in setupView survives among the copied
        // filters while only the length limit is replaced.
        InputFilter[] newFilters = constructInputFilterArrayWithMaxLength(null, maxLength);

        this.setFilters(newFilters);
    }

    public void setupView(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.FilterEditText,
                0, 0);
        try {
            filterType = a.getInteger(R.styleable.FilterEditText_filterType, 0);
            filterExclude = a.getString(R.styleable.FilterEditText_filterExclude);
            // A missing or zero filterType adds no content filter, leaving only the filters the
            // view already had.
            if (filterType != 0) {
                Filter filter = new Filter.Builder().setFilterType(filterType)
                        .setFilterExcludeParams(filterExclude)
                        .build();

                // -1 keeps any LengthFilter already set, such as one from android:maxLength,
                // instead of replacing it.
                InputFilter[] newFilters = constructInputFilterArrayWithMaxLength(filter, -1);

                this.setFilters(newFilters);
            }
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    private InputFilter[] constructInputFilterArrayWithMaxLength(Filter contentFilter, int maxLength) {
        InputFilter[] filters = this.getFilters();


        List<InputFilter> newFilters = new ArrayList<>();
        InputFilter.LengthFilter lengthFilter = null;

        // Find old filters and copy
        for (InputFilter inputFilter : filters) {
            if (inputFilter instanceof InputFilter.LengthFilter) {
                // Replace length filter
                lengthFilter = (InputFilter.LengthFilter) inputFilter;
            } else {
                newFilters.add(inputFilter);
            }
        }

        //Add max length filter
        if (maxLength > 0) {
            lengthFilter = new InputFilter.LengthFilter(maxLength);
        }
        if (lengthFilter != null)
            newFilters.add(lengthFilter);

        // Add content filter
        if (contentFilter != null) {
            newFilters.add(contentFilter);
        }

        filters = newFilters.toArray(new InputFilter[0]);
        return filters;
    }
}
