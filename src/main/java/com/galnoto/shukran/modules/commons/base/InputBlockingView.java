/*
 * FrameLayout that swallows input. It intercepts every touch and hover event before its children
 * see it, consumes touches itself, and reports every key-down as handled. Placing it over content
 * therefore blocks interaction with that content.
 */
package com.galnoto.shukran.modules.commons.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InputBlockingView extends FrameLayout {

    public InputBlockingView(Context context) {
        super(context);
    }

    public InputBlockingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputBlockingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every touch sends it to onTouchEvent here, which consumes it, so children
        // never receive a touch.
        return true;
    }

}
