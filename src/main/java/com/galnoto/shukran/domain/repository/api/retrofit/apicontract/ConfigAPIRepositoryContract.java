/*
 * Declares configuration loading and a user eligibility check, each reporting through a
 * ResponseWrapper callback.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.ConfigModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;

public interface ConfigAPIRepositoryContract {
     /**
      * Takes an access token, a timezone string, an int app version and a separate authorization
      * string, and reports ConfigModel directly. getUserEligibility takes only its callback.
      */
     void getConfiguration(final String accessToken,
            final String timezone, int appVersion, final String authorization, final ResponseWrapper<ConfigModel> configResponseWrapper);
     void getUserEligibility(final ResponseWrapper<BaseResponseDataModel<UserEligibility>> eligibilityResponseWrapper);
}
