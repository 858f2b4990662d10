package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The signed-in user's home header (component "ComponentHomeHeader"): the header of {@link HeaderSignedInUserNew},
 * under the name HomeFragmentPresenter looks for when it refreshes the header.
 */
public class HeaderSignedInUser extends HeaderSignedInUserNew {

    public HeaderSignedInUser(Context context) {
        super(context);
    }

    public HeaderSignedInUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
