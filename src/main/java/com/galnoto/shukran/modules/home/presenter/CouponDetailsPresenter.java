/*
 * Loads a coupon's component list for a logical id and service id and renders it into the screen's
 * container, while the header entry goes to the app bar. getCouponDetail sends the request with
 * the location flag and user hash from ConfigurationManager. On success with an active view,
 * setComponents stores the list in data, builds one view per component, and then the view is told
 * through onDataSet. isDataLoaded reads that same list, and errors are handed straight to the
 * view.
 */
package com.galnoto.shukran.modules.home.presenter;

import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CouponDetailsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CouponsApiRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.home.contracts.CouponDetailsContract;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

public class CouponDetailsPresenter extends BasePresenter<CouponDetailsContract.View> implements CouponDetailsContract.Presenter {

    /**
     * Component list from the latest non-null response; setComponents renders it and isDataLoaded
     * checks it.
     */
    List<CommonComponentData<CommonData>> data = null;
    private String TAG = getClass().getSimpleName();

    public CouponDetailsPresenter(CouponDetailsContract.View view) {
        super(view);
    }


    /**
     * Renders components in response order and appends them to the container without clearing it
     * first. When couponDetails is null, data is not overwritten, so any list from an earlier
     * response is rendered again; with no earlier list it only logs.
     */
    private void setComponents(CommonDetails<CommonData> couponDetails) {
        if (couponDetails != null) {
            data = couponDetails.getComponentData();
        }
        if (data != null && getView().getContainer() != null) {
            // Unlike the other detail screens, no screen name is set on this factory.
            ComponentFactory mComponentFactory = new ComponentKit(getView().getContainer());
            for (CommonComponentData<CommonData> commonData : data) {
                switch (commonData.getComponent()) {
                    // The header is sent to the app bar, not added to the container.
                    case "ComponentHeader": {
                        getView().setAppBarData(commonData.getData());
                        break;
                    }
                    default: {
                        final ShukranComponentContract ShukranComponent =
                                mComponentFactory.getView(commonData.getComponent(), commonData.getSubType());
                        // Components the factory cannot build come back null and are skipped.
                        if (ShukranComponent != null) {
                            getView().getContainer().addView(ShukranComponent.getView());
                            ShukranComponent.setComponentData(commonData);
                        }
                        break;
                    }
                }
            }

        } else {
            Log.e(TAG, "Data in components is null");
        }
    }


    /**
     * Empty: request errors reach the view through the callback's onError.
     */
    @Override
    public void onErrorHandler(int requestCode, Errors errors, int errorType) {

    }

    @Override
    public boolean isDataLoaded() {
        // True only for a stored list with at least one component.
        return data != null && data.size() > 0;
    }

    @Override
    public void getCouponDetail(String logicalId, int serviceId) {
        // Each call creates its own interactor and repository; the user hash and location flag are
        // read at call time.
        new CouponDetailsInteractorImpl(new CouponsApiRepository())
                .getCouponsDetailData(logicalId, serviceId,
                        ConfigurationManager.getInstance().isUserLocationAvailable(),
                        ConfigurationManager.getInstance().getUserHash(),
                        new InteractorCallback<CommonDetails<CommonData>>() {

                            @Override
                            public void onSuccess(CommonDetails<CommonData> response, int
                                    source) {
                                // A reply that arrives after the view is inactive changes nothing.
                                if (isViewActive()) {
                                    setComponents(response);
                                    getView().onDataSet();
                                }
                            }


                            @Override
                            public void onError(int errorId, Errors serviceError, int
                                    source) {
                                if (isViewActive()) {
                                    getView().onError(errorId, serviceError, source);
                                }
                            }
                        }

                );
    }
}
