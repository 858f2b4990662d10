/*
 * Presenter for the add-voucher screen that forwards both the voucher-data load and the voucher
 * submission to a Shukran Pay interactor. Each call builds its own interactor over a new API
 * repository, so no state is kept between requests. Both calls send the user's
 * location-availability flag and user hash, read from the ConfigurationManager singleton at call
 * time, and hand each result or error to the matching View method only while the view is still
 * active.
 */
package com.galnoto.shukran.modules.shukranpay.shukran.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ShukranPayInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.AddVoucherResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay.VoucherData;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ShukranPayApiRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.shukranpay.shukran.contract.AddVoucherContract;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.HashMap;

public class AddVoucherPresenter extends BasePresenter<AddVoucherContract.View> implements AddVoucherContract.Presenter {
    private String TAG = getClass().getSimpleName();

    public AddVoucherPresenter(AddVoucherContract.View mView) {
        super(mView);
    }

    @Override
    public void addVoucher(String shukranId, HashMap data) {

        // A new interactor and repository per call means concurrent submissions do not share
        // request state.
        ShukranPayInteractorImpl offerInteractor = new ShukranPayInteractorImpl(new ShukranPayApiRepository());

        offerInteractor.addVoucher(shukranId, data, ConfigurationManager.getInstance().isUserLocationAvailable(), ConfigurationManager.getInstance().getUserHash(), new InteractorCallback<BaseResponseDataModel<AddVoucherResponseModel>>() {
            @Override
            public void onError(int errorType, Errors errors, int screenType) {
                // Results are delivered only while the view is active and are dropped otherwise,
                // so a screen that has gone never receives a callback.
                if (isViewActive()) {
                    getView().onError(errorType, errors, screenType);
                }

            }

            @Override
            public void onSuccess(BaseResponseDataModel<AddVoucherResponseModel> responseModels, int screenType) {

                if (isViewActive()) {
                    // The whole response wrapper is forwarded, leaving the View to inspect its
                    // status and payload.
                    getView().addVoucherRespose(responseModels);
                }

            }
        });
    }

    @Override
    public void getAddVoucher() {
        ShukranPayInteractorImpl offerInteractor = new ShukranPayInteractorImpl(new ShukranPayApiRepository());

        // Same pattern as addVoucher, but with no id or body; success goes to setVoucherData
        // instead of addVoucherRespose.
        offerInteractor.getAddVoucher(ConfigurationManager.getInstance().isUserLocationAvailable(), ConfigurationManager.getInstance().getUserHash(), new InteractorCallback<BaseResponseDataModel<VoucherData>>() {
            @Override
            public void onError(int errorType, Errors errors, int screenType) {
                if (isViewActive()) {
                    getView().onError(errorType, errors, screenType);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataModel<VoucherData> addVoucherModel, int screenType) {
                if (isViewActive()) {
                    getView().setVoucherData(addVoucherModel);
                }
            }
        });

    }
}
