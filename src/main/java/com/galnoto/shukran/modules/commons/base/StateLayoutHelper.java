/*
 * Static helper for StateLayoutProvider render notices. onViewRendered forwards to
 * notifyViewRendered, whose body is empty, so the call has no effect.
 */
package com.galnoto.shukran.modules.commons.base;

import android.view.View;

public final class StateLayoutHelper {

    // region Methods
    public static void notifyViewRendered(StateLayoutProvider fragment, View view, int viewStateId) {
    }

    public static void onViewRendered(StateLayoutProvider fragment, View view, int viewStateId) {
        notifyViewRendered(fragment, view, viewStateId);
    }
    // endregion Methods
}
