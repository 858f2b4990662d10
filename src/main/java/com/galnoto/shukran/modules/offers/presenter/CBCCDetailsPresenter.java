/*
 * Loads an offer's details and a points calculation for a store URL, and turns the details into
 * on-screen components. Each request builds a fresh interactor over a new API repository and
 * passes the URL plus whether the user's location is available; results come back through
 * callbacks. On a details success, the response is stored, each component entry is rendered into
 * the view's container, and the view is told the data is set. The stored response then backs
 * isDataLoaded and getShareURL, so both report nothing until a details request has succeeded while
 * the view was active.
 */
package com.galnoto.shukran.modules.offers.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CBCCDetailsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation.CBCCCalculationPoints;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCBannerChanges;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.CBCCDetailsAPIRepository;
import com.galnoto.shukran.modules.cbcc.contracts.CBCCDetailsContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.factory.ComponentViewAdditionsFactory;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

public class CBCCDetailsPresenter extends BasePresenter<CBCCDetailsContract.View> implements CBCCDetailsContract.Presenter {

    /**
     * Holds the last details response accepted while the view was active; it is null until then
     * and is replaced on each later success.
     */
    CBCCBannerChanges mOferDetailsComponents;
    private String TAG = getClass().getSimpleName();

    public CBCCDetailsPresenter(CBCCDetailsContract.View view) {
        super(view);
    }

    /**
     * The calculation result or error goes straight to the view; unlike getDetails, these
     * callbacks do not check isViewActive first.
     */
    @Override
    public void getCalculationForshukran(String storeURL) {
        CBCCDetailsInteractorImpl detailsInteractor = new CBCCDetailsInteractorImpl(new CBCCDetailsAPIRepository());
        detailsInteractor.getCBCCCalcPoints(storeURL, ConfigurationManager.getInstance().isUserLocationAvailable(), new InteractorCallback<CBCCCalculationPoints>() {
            @Override
            public void onSuccess(CBCCCalculationPoints models, int requestCode) {
                getView().CBCCCalcData(models);
            }
            @Override
            public void onError(int responseCode, Errors errors, int requestCode) {
                getView().onError(responseCode, errors, requestCode);
            }
        });
    }

    @Override
    public void getDetails(String storeURL) {

        CBCCDetailsInteractorImpl detailsInteractor = new CBCCDetailsInteractorImpl(new CBCCDetailsAPIRepository());
        detailsInteractor.getOfferDetails(storeURL,ConfigurationManager.getInstance().isUserLocationAvailable(), new InteractorCallback<CBCCBannerChanges>() {
            @Override
            public void onSuccess(CBCCBannerChanges models, int requestCode) {
                // Results that arrive after the view is gone are dropped, so nothing is stored or
                // drawn and isDataLoaded keeps its previous answer.
                if (isViewActive()) {
                    mOferDetailsComponents = models;
                    // The model is stored before rendering, and onDataSet comes after, so when the
                    // view is notified the components are built and a share URL is available.
                    setComponents(models);
                    getView().onDataSet();
                }
            }

            @Override
            public void onError(int responseCode, Errors errors, int requestCode) {
                if (isViewActive())
                    getView().onError(responseCode, errors, requestCode);
            }
        });
    }

    /**
     * Walks the component list in order and adds one view per renderable entry to the container,
     * so screen order follows list order. Header entries feed the app bar instead of the
     * container.
     */
    private void setComponents(CBCCBannerChanges models) {
        List<CommonComponentData<CommonData>> DataList = null;
        if (models != null) {
            DataList = models.getData();

        }
        // When the response, its list or the container is null, nothing is rendered and only an
        // error is logged; an empty list renders nothing and logs nothing.
        if (DataList != null && getView().getContainer() != null) {
            ComponentKit componentKit = new ComponentKit(getView().getContainer());
            ComponentFactory factory = componentKit;
            (factory).setScreenName("Offer");
            for (CommonComponentData<CommonData> Data : DataList) {
                // Switching on a String throws NullPointerException if an entry's component name
                // is null.
                switch (Data.getComponent()) {
                    case "ComponentHeader":
                        getView().setAppBarData(Data.getData());
                        break;
                    // Carousel and list fall through to default; the name check below is what sets
                    // them apart.
                    case "ComponentCarousel":
                    case "ComponentList":
                    default:
                        // The factory picks the view from the component name and subtype; a null
                        // result skips the entry without a log.
                        ShukranComponentContract contract = factory.getView(Data.getComponent(), Data.getSubType());
                        if (contract != null) {
                            // For example, a "ComponentList" entry is wrapped with a separator
                            // addition, and the wrapper's view is added and filled through
                            // renderComponentData; any other name adds the bare component view and
                            // fills it through setComponentData.
                            if (Data.getComponent().equals("ComponentCarousel") || Data.getComponent().equals("ComponentList")) {
                                ShukranViewAdditionsContract viewAdditionsContract = ComponentViewAdditionsFactory.getComponent(contract, "COMPONENT_SEPARATOR");
                                getView().getContainer().addView(viewAdditionsContract.getView());
                                viewAdditionsContract.renderComponentData(Data);
                            } else {
                                getView().getContainer().addView(contract.getView());
                                contract.setComponentData(Data);
                            }
                        }
                        break;
                }
            }
            // Returning here keeps the error log below for the null cases only.
            return;
        }
        Log.e(TAG, "Data in components is null");
    }


    @Override
    public boolean isDataLoaded() {
        // True only when a stored response holds at least one component entry.
        if (mOferDetailsComponents == null || mOferDetailsComponents.getData() == null || mOferDetailsComponents.getData().size() <= 0)
            return false;
        else
            return true;
    }

    @Override
    public String getShareURL() {
        // Returns an empty string, never null, when no response is stored or its share URL is null
        // or empty.
        return mOferDetailsComponents == null || TextUtils.isEmpty(mOferDetailsComponents.getShareUrl()) ? "" : mOferDetailsComponents.getShareUrl();
    }

    /**
     * Request errors in this class go to the view's onError directly, not through this method.
     */
    @Override
    public void onErrorHandler(int responseCode, Errors errors, int requestCode) {

    }
}
