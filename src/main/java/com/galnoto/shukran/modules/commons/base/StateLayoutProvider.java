package com.galnoto.shukran.modules.commons.base;

import android.view.View;

/**
 * Lets a screen map a view-state id to a layout and receive the rendered view for that state.
 */
public interface StateLayoutProvider {
    int getViewStateLayout(int viewStateId);
    void onViewRendered(View view, int viewStateId);
}
