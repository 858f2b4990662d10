/*
 * Base contract for a component that takes CommonComponentData of T and exposes its root View.
 * Screen name, state callback, self-removal and error handling default to static helpers in
 * ShukranComponentDefaults, which receive the component itself. Implementers therefore need only
 * setComponentData and getView, and can override the rest when needed.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import android.view.View;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;

public interface ShukranComponentContract<T> {

    default String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    default void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);
    }

    void setComponentData(CommonComponentData<T> data);

    default void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack mStateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, mStateCallBack);
    }

    default void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    default void onError(int errorCode, Errors errors, int requestType) {
        ShukranComponentDefaults.onError(this, errorCode, errors, requestType);
    }

    View getView();
}
