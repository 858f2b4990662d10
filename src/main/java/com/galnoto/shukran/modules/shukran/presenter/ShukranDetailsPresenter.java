/*
 * Requests card details for a click path, then builds one widget per returned component inside the
 * view's container. On success, getDetails stores the response in mOferDetailsComponents, which
 * isDataLoaded and getShareURL read later. Carousel and list components are wrapped with a
 * separator before rendering; others are added directly. Once the view is inactive, callbacks skip
 * all view work.
 */
package com.galnoto.shukran.modules.shukran.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ShukranPayInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCBannerChanges;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran.ShukranCardDetailModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ShukranPayApiRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.model.ActionButtonModel;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.factory.ComponentViewAdditionsFactory;
import com.galnoto.shukran.modules.shukran.contract.ShukranDetailsContract;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

public class ShukranDetailsPresenter extends BasePresenter<ShukranDetailsContract.View> implements ShukranDetailsContract.Presenter {

    private String TAG = this.getClass().getSimpleName();
    /**
     * Set only by a successful getDetails callback while the view is active; while null,
     * isDataLoaded is false and getShareURL returns an empty string.
     */
    CBCCBannerChanges mOferDetailsComponents;

    public ShukranDetailsPresenter(ShukranDetailsContract.View view) {
        super(view);
    }


    /**
     * Builds views from an already-parsed banner model; a ComponentHeader entry fills the app bar
     * instead of adding a widget, and every other type goes through the factory.
     */
    private void setComponents(final CBCCBannerChanges data) {
        List<CommonComponentData<CommonData>> components = null;
        if (data != null)
            components = data.getData();

        // A missing component list or container aborts before any view is added, leaving the
        // container untouched.
        if (components == null || getView().getContainer() == null) {
            Log.e(TAG, "Data in components is null");
            return;
        }
        ComponentFactory componentFactory = new ComponentKit(getView().getContainer());
        componentFactory.setScreenName("Offer");

        for (final CommonComponentData<CommonData> componentData : components) {
            switch (componentData.getComponent()) {
                case "ComponentHeader":
                    getView().setAppBarData(componentData.getData());
                    break;
                default:
                    // The factory may return null for an unknown component and subtype pair; such
                    // entries are skipped.
                    ShukranComponentContract shukranProductContract = componentFactory.getView(componentData.getComponent(), componentData.getSubType());
                    if (shukranProductContract != null) {
                        // The wrapper's view is added before its data is rendered, so components
                        // appear in list order.
                        if (componentData.getComponent().equals("ComponentCarousel") || componentData.getComponent().equals("ComponentList")) {
                            ShukranViewAdditionsContract view = ComponentViewAdditionsFactory.getComponent(shukranProductContract, "COMPONENT_SEPARATOR");
                            getView().getContainer().addView(view.getView());
                            view.renderComponentData(componentData);
                        } else {
                            getView().getContainer().addView(((ShukranComponentContract) shukranProductContract).getView());
                            shukranProductContract.setComponentData(componentData);
                        }
                    }
            }
        }
    }

    @Override
    public void getDetails(String clickPath) {

        // Location availability and user hash are read from the shared configuration at call time
        // and sent with the click path.
        int isLocationAvailable = ConfigurationManager.getInstance().isUserLocationAvailable();
        String userHash = ConfigurationManager.getInstance().getUserHash();
        ShukranPayInteractorImpl mShukranPayInteractor = new ShukranPayInteractorImpl(new ShukranPayApiRepository());
        mShukranPayInteractor.getShukranCardDetails(clickPath, isLocationAvailable, userHash, new InteractorCallback<ShukranCardDetailModel>() {
            @Override
            public void onSuccess(ShukranCardDetailModel response, int requestCode) {
                // When the view is inactive, the whole response is dropped, including the stored
                // model.
                if (isViewActive()) {
                    getView().hideDynamicProgress();
                    // The model is replaced before the null check below, so a response with no
                    // data leaves a model whose list is null and isDataLoaded returns false.
                    mOferDetailsComponents = new CBCCBannerChanges();
                    mOferDetailsComponents.setData((List) response.getData());
                    List<CommonComponentData<ActionButtonModel>> components = null;

                    if (response.getData() != null)
                        components = response.getData();
                    if (components == null || getView().getContainer() == null) {
                        Log.e(TAG, "Data in components is null");
                        return;
                    }
                    ComponentFactory componentFactory = new ComponentKit(getView().getContainer());

                    // Unlike setComponents, there is no header case here, so a ComponentHeader
                    // entry goes to the factory like any other type.
                    for (final CommonComponentData<ActionButtonModel> componentData : components) {
                        ShukranComponentContract shukranProductContract = componentFactory.getView(componentData.getComponent(), componentData.getSubType());
                        if (shukranProductContract != null) {
                            if (componentData.getComponent().equals("ComponentCarousel") || componentData.getComponent().equals("ComponentList")) {
                                ShukranViewAdditionsContract view = ComponentViewAdditionsFactory.getComponent(shukranProductContract, "COMPONENT_SEPARATOR");

                                getView().getContainer().addView(view.getView());
                                view.renderComponentData(componentData);
                                // onDataSet fires once per rendered component: three rendered
                                // entries call it three times, and a list of only unknown types
                                // never calls it.
                                getView().onDataSet();
                            } else {
                                getView().getContainer().addView(((ShukranComponentContract) shukranProductContract).getView());
                                shukranProductContract.setComponentData((CommonComponentData) componentData);
                                getView().onDataSet();
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(int statusCode, Errors errors, int messageCode) {
                if (isViewActive()) {
                    // Status, errors and message code are passed through unchanged, only to an
                    // active view.
                    getView().onError(statusCode, errors, messageCode);
                }


            }

        });
    }

    @Override
    public String getShareURL() {
        // TextUtils.isEmpty covers both null and empty, so this never returns null.
        return mOferDetailsComponents != null && !TextUtils.isEmpty(mOferDetailsComponents.getShareUrl()) ?
                mOferDetailsComponents.getShareUrl() : "";
    }

    @Override
    public boolean isDataLoaded() {
        // True only after a successful response with at least one component: two entries give
        // true, an empty list gives false.
        return mOferDetailsComponents != null && mOferDetailsComponents.getData() != null && mOferDetailsComponents.getData().size() > 0;
    }

    @Override
    public void onErrorHandler(int statusCode, Errors errors, int messageCode) {
    }
}
