package com.galnoto.shukran.modules.commons.widgets.contract;

import android.view.View;
import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared default behaviour of {@link ShukranComponentContract} (the interface's defaults delegate here):
 * the screen name and state callback kept per component, removing the component's view from its parent,
 * and the default error handling (hide the view, tell the wrapper through its state callback).
 */
public final class ShukranComponentDefaults {

    private static final Map<Object, String> screenNames = new WeakHashMap<>();
    private static final Map<Object, ShukranViewAdditionsContract.ComponentStateCallBack> stateCallBacks = new WeakHashMap<>();

    private ShukranComponentDefaults() {
    }

    public static synchronized String getScreenName(ShukranComponentContract component) {
        String screenName = screenNames.get(component);
        return screenName != null ? screenName : "";
    }

    public static synchronized void setScreenName(ShukranComponentContract component, String screenName) {
        screenNames.put(component, screenName);
    }

    public static synchronized ShukranViewAdditionsContract.ComponentStateCallBack getStateCallBack(ShukranComponentContract component) {
        return stateCallBacks.get(component);
    }

    public static synchronized void setStateCallBack(ShukranComponentContract component, ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        stateCallBacks.put(component, callBack);
    }

    public static void removeSelf(ShukranComponentContract component) {
        View view = component.getView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void onError(ShukranComponentContract component, int errorCode, Errors errors, int requestType) {
        View view = component.getView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        ShukranViewAdditionsContract.ComponentStateCallBack callBack = getStateCallBack(component);
        if (callBack != null) {
            callBack.onError();
        }
    }
}
