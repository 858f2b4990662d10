/*
 * Fetches offer details for a store URL and builds the screen from their component list.
 * getDetails creates an interactor over a new offers API repository and passes the URL and whether
 * the user's location is available. On success while the view is active, it stores the response,
 * renders each component into the view's container and notifies the view. isDataLoaded and
 * getShareURL read only that stored response.
 */
package com.galnoto.shukran.modules.offers.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.OfferDetailsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.factory.ComponentViewAdditionsFactory;
import com.galnoto.shukran.modules.offers.contracts.DetailsContract;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

public class OfferDetailsPresenter extends BasePresenter<DetailsContract.View> implements DetailsContract.Presenter {

    private String TAG = getClass().getSimpleName();
    /**
     * Public, and written only by a successful details request; null before the first one.
     */
    public CommonDetails<CommonData> mOferDetailsComponents;

    public OfferDetailsPresenter(DetailsContract.View view) {
        super(view);
    }

    @Override
    public void getDetails(String storeURL) {

        OfferDetailsInteractorImpl detailsInteractor = new OfferDetailsInteractorImpl(new OffersAPIRepository());
        detailsInteractor.getOfferDetails(storeURL,ConfigurationManager.getInstance().isUserLocationAvailable(), new InteractorCallback<CommonDetails<CommonData>>() {
            @Override
            public void onSuccess(CommonDetails<CommonData> models, int requestCode) {
                // Late callbacks that arrive after the view is inactive leave the stored response
                // and the screen unchanged.
                if (isViewActive()) {
                    mOferDetailsComponents = models;
                    // Storing before rendering means isDataLoaded and getShareURL already reflect
                    // the new response when onDataSet runs.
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
     * Renders entries in list order into the container. A header entry passes its getData result
     * to the app bar rather than adding a view.
     */
    private void setComponents(CommonDetails<CommonData> models) {
        List<CommonComponentData<CommonData>> DataList = null;
        if (models != null) {
            DataList = models.getComponentData();

        }
        // A null response, list or container only logs an error; an empty list does nothing.
        if (DataList != null && getView().getContainer() != null) {
            ComponentKit componentKit = new ComponentKit(getView().getContainer());
            ComponentFactory factory = componentKit;
            (factory).setScreenName("Offer");
            for (CommonComponentData<CommonData> Data : DataList) {
                // A null component name makes this String switch throw NullPointerException.
                switch (Data.getComponent()) {
                    case "ComponentHeader":
                        getView().setAppBarData(Data.getData());
                        break;
                    case "ComponentCarousel":
                    case "ComponentList":
                    default:
                        // Entries the factory cannot resolve by name and subtype come back null
                        // and are skipped without a log.
                        ShukranComponentContract contract = factory.getView(Data.getComponent(), Data.getSubType());
                        if (contract != null) {
                            // Carousel and list views are wrapped with a separator and filled
                            // through renderComponentData; every other name adds the plain view
                            // and fills it through setComponentData.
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
            return;
        }
        Log.e(TAG, "Data in components is null");
    }


    @Override
    public boolean isDataLoaded() {
        // False when nothing is stored, when the list is null, or when it has zero entries.
        if (mOferDetailsComponents == null || mOferDetailsComponents.getComponentData() == null || mOferDetailsComponents.getComponentData().size() <= 0)
            return false;
        else
            return true;
    }

    @Override
    public String getShareURL() {
        // Yields "" when nothing is stored or the URL is null or empty, so callers always get a
        // non-null string.
        return mOferDetailsComponents == null || TextUtils.isEmpty(mOferDetailsComponents.getShareUrl()) ? "" : mOferDetailsComponents.getShareUrl();
    }

    /**
     * Empty; errors from getDetails reach the view's onError directly.
     */
    @Override
    public void onErrorHandler(int responseCode, Errors errors, int requestCode) {

    }
}
