/*
 * Declares two calls: reading consent details with a token, and updating details from an untyped
 * HashMap body. Each reports a BaseResponseDataModel through its ResponseWrapper, wrapping a
 * consent-detail model or an update-detail model.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.modules.cataboom.model.CataboomConsentDetail;
import com.galnoto.shukran.modules.cataboom.model.CataboomUpdateDetails;

import java.util.HashMap;

public interface CataboomAPIRepositoryContract {

    public void getCataboomDetails(
            String token,
            ResponseWrapper<BaseResponseDataModel<CataboomConsentDetail>> listResponseWrapper);

    public void updateDetails(
            HashMap body,
            ResponseWrapper<BaseResponseDataModel<CataboomUpdateDetails>> listResponseWrapper);

}
