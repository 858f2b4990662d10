package com.galnoto.shukran.modules.commons.base;

import android.view.View;

/**
 * Contract for a view that can inflate and show a progress layout, then hide it.
 */
public interface DynamicViewContract {
    View showProgress(int layout);

    void hideDynamicProgress();
}
