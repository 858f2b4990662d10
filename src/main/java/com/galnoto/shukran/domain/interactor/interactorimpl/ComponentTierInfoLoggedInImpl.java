/*
 * Loads tier information for a logged-in user in two ways. getData hands itself, the user id, the
 * params and the callback to RequestDispatcher. getTierInfoData calls the repository directly with
 * a ResponseWrapper tagged 102. The dispatcher route takes a raw InteractorCallback, so its
 * response type is not checked at compile time.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.TierInfoLoggedInUseCarouselInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember.TierInfoLoggedInUserResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.TierInfoLoggedInUserContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

import com.galnoto.shukran.domain.interactor.dispatcher.RequestDispatcher;

public class ComponentTierInfoLoggedInImpl implements TierInfoLoggedInUseCarouselInteractor {
    private TierInfoLoggedInUserContract repository;
    public ComponentTierInfoLoggedInImpl(TierInfoLoggedInUserContract repository) {
        this.repository = repository;
    }

    @Override
    public void getData(String userId, PostParamsModel params, InteractorCallback callback) {
        // Passes this instance along with the arguments; nothing is sent to the repository
        // directly from here.
        RequestDispatcher.dispatch(this, userId, params, callback);
    }

    @Override
    public int getRequestId() {
        return 102;
    }

    @Override
    public void getTierInfoData(String userId, PostParamsModel params,InteractorCallback<TierInfoLoggedInUserResponse> callback) {
        // The typed callback is wrapped with getRequestId(), 102.
        repository.getTierInfoLoggedInUserData(userId, params,new ResponseWrapper<>(callback,getRequestId()));
    }
}
