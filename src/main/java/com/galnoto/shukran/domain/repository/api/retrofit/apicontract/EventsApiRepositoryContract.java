/*
 * Declares three event calls: paged nearest stores filtered by a PostParamsModel, one event's
 * details by an int bin, and an attend action. Each returns void and reports through its
 * ResponseWrapper.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.attendevent.AttendEvent;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface EventsApiRepositoryContract {

    void getNearestStores( String authToken, PostParamsModel postParamsModel,
                           final ResponseWrapper<PaginatedResponseModel<CommonItem>> listResponseWrapper);


    /**
     * Same argument shape as CouponsApiRepositoryContract.getCouponDetails (authToken, int bin,
     * header token) and the same unparameterised CommonDetails result.
     */
    void getEventDetail(
            String authToken, int bin, String headerToken,
            final ResponseWrapper<CommonDetails> listResponseWrapper);

    /**
     * Takes no event id, only an authToken, and reports an AttendEvent.
     */
    void setAction(
            String authToken,
            final ResponseWrapper<AttendEvent> listResponseWrapper
    );

}
