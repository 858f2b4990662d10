/*
 * Declares one coupon detail lookup that takes an authToken, an int bin and a hederToken string,
 * and reports an unparameterised CommonDetails through its callback.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

public interface CouponsApiRepositoryContract {

     void getCouponDetails(String authToken, int bin, String hederToken, final ResponseWrapper<CommonDetails> listResponseWrapper);
}
