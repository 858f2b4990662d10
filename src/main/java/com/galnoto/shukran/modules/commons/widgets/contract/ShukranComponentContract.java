package com.galnoto.shukran.modules.commons.widgets.contract;

import android.view.View;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;

public interface ShukranComponentContract<T> {

    String getScreenName();

    void setScreenName(String screenName);

    void setComponentData(CommonComponentData<T> data);

    void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack mStateCallBack);

    void removeSelf();

    void onError(int errorCode, Errors errors, int requestType);

    View getView();
}
