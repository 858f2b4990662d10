package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The guest header of the My Account screen: the {@link GuestHeaderView} placed from XML, whose screen name for
 * analytics is the tag the screen sets on it.
 */
public class GuestHeaderViewMyAcc extends GuestHeaderView {

    public GuestHeaderViewMyAcc(Context context) {
        super(context);
    }

    public GuestHeaderViewMyAcc(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuestHeaderViewMyAcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getScreenName() {
        return getTag() instanceof String ? (String) getTag() : super.getScreenName();
    }
}
