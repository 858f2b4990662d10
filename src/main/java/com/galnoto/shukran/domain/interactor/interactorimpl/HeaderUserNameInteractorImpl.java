package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.HeaderUserNameInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.ProfileNameModel;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.HomeAPIRepositoryContract;

/**
 To get User Details / profile name.
 */

public class HeaderUserNameInteractorImpl implements HeaderUserNameInteractor {

    private HomeAPIRepositoryContract repository;

    /**
     * Constructor of the class. Takes {@link HomeAPIRepositoryContract} to be used
     */
    public HeaderUserNameInteractorImpl(HomeAPIRepositoryContract repository) {
        this.repository = repository;
    }

    /**
     * To get User Details / profile name.
     *
     * @param token    authentication token
     * @param callback a callback to be observed at completion
     */

    @Override
    public void getProfileDetails(String token, InteractorCallback<BaseResponseDataModel<ProfileNameModel>> callback) {

        //Repository hit to fetch Profile Details
        repository.getProfileDetails(token, new ResponseWrapper<>(callback, getRequestId()));
    }

    /**
     * Provides unique identifier for the interactor
     *
     * @return the unique identifier
     */
    @Override
    public int getRequestId() {
        return 119;
    }
}
