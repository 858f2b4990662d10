/*
 * Asks the config API whether the user may play the game and tells the view whether to show the
 * game button. Answers are dropped once the view is no longer active.
 */
package com.galnoto.shukran.modules.home.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.GetConfigInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ConfigAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.home.contracts.HomeContract;

/**
 * Presenter of the home container: asks whether the user may play the game
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public void getUserEligibility() {
        // A new interactor and repository are made for each call. On success the button shows only
        // when data exists and getIsEligible is exactly Boolean.TRUE, so null counts as not
        // eligible. The model is handed to the view in either case.
        new GetConfigInteractorImpl(new ConfigAPIRepository()).getUserEligibility(new InteractorCallback<BaseResponseDataModel<UserEligibility>>() {
            @Override
            public void onSuccess(BaseResponseDataModel<UserEligibility> response, int requestId) {
                if (isViewActive()) {
                    UserEligibility userEligibility = response != null ? response.getData() : null;
                    getView().showPlayGame(userEligibility != null && Boolean.TRUE.equals(userEligibility.getIsEligible()), userEligibility);
                }
            }

            @Override
            public void onError(int requestId, Errors errors, int errorCode) {
                if (isViewActive()) {
                    // Any error hides the button and clears the eligibility the view keeps.
                    getView().showPlayGame(false, null);
                }
            }
        });
    }
}
