package com.galnoto.shukran.modules.commons.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Shows a layout (e.g. a progress overlay) on top of the activity's content until it is hidden
 */
public class DynamicViewHandler {
    private final WeakReference<Activity> activityReference;
    private View dynamicView;

    public DynamicViewHandler(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    public View show(int layoutResourceId) {
        Activity activity = activityReference.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        hide();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        dynamicView = LayoutInflater.from(activity).inflate(layoutResourceId, content, false);
        // the overlay takes the touches so the screen below can't be used meanwhile
        dynamicView.setClickable(true);
        content.addView(dynamicView);
        return dynamicView;
    }

    public void hide() {
        if (dynamicView != null && dynamicView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dynamicView.getParent()).removeView(dynamicView);
        }
        dynamicView = null;
    }
}
