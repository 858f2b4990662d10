/*
 * Drives the Shukran Pay intro screen with two independent requests, each made through a new
 * ShukranPayInteractorImpl on a ShukranPayApiRepository. getShukranPaySteps fetches the intro
 * steps for a language and hands the model to the view. saveViewStatus records that the intro was
 * viewed and, on a "success" status, hides progress and broadcasts to home. Both forward errors to
 * the view only while it is active.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ShukranPayInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.ShukranPayIntroModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ShukranPayApiRepository;
import com.galnoto.shukran.modules.accounts.contract.ShukranPayContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.utils.ConfigurationManager;

public class ShukranPayPresenter extends BasePresenter<ShukranPayContract.View> implements ShukranPayContract.Presenter {

    private String TAG = getClass().getSimpleName();

    public ShukranPayPresenter(ShukranPayContract.View view) {
        super(view);
    }

    @Override
    public void getShukranPaySteps(String language) {
        ShukranPayInteractorImpl interactor = new ShukranPayInteractorImpl(new ShukranPayApiRepository());
        // The location flag and user hash are read from the ConfigurationManager singleton at call
        // time, so each request reflects the configuration as it is at that moment.
        interactor.getShukranPaySteps(language, ConfigurationManager.getInstance().isUserLocationAvailable(), ConfigurationManager.getInstance().getUserHash()
                , new InteractorCallback<ShukranPayIntroModel>() {
                    @Override
                    public void onSuccess(ShukranPayIntroModel model, int requestCode) {
                        if (isViewActive()) {
                            getView().setIntroSteps(model);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Errors error, int errorMessage) {
                        if (isViewActive()) {
                            getView().onError(errorCode, error, errorMessage);
                        }
                    }
                });

    }

    @Override
    public void saveViewStatus() {
        ShukranPayInteractorImpl interactor = new ShukranPayInteractorImpl(new ShukranPayApiRepository());
        interactor.saveViewStatus(ConfigurationManager.getInstance().isUserLocationAvailable(), ConfigurationManager.getInstance().getUserHash(), new InteractorCallback<BaseResponseDataModel<ReadMessageBaseModel>>() {
            @Override
            public void onSuccess(BaseResponseDataModel<ReadMessageBaseModel> model, int requestCode) {
                // The status comparison ignores case. With any other status, or with no data
                // object, neither hideProgress nor the broadcast runs.
                if (isViewActive() && model.getData() != null && model.getData().status.equalsIgnoreCase("success")) {
                    getView().hideProgress();
                    getView().sendBroadcastToHome();
                }
            }

            @Override
            public void onError(int errorCode, Errors error, int errorMessage) {
                if (isViewActive()) {
                    getView().onError(errorCode, error, errorMessage);
                }
            }
        });
    }

}
