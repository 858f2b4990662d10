/*
 * Loads one brand's detail page and builds its screen from the server's component list.
 * getBrandInfo sends the URL together with the user's location flag and hash from
 * ConfigurationManager. On success, while the view is still active, it stores the details, renders
 * them through setComponents and then signals onDataSet. setComponents walks the components in
 * response order, sending the header component to the app bar and turning the others into views
 * appended to the view's container. The stored details later answer getShareURL and isDataLoaded.
 */
package com.galnoto.shukran.modules.brands.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BrandInfoInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BrandsAPIRepository;
import com.galnoto.shukran.modules.brands.contracts.BrandInfoContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.factory.ComponentViewAdditionsFactory;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

public class BrandInfoPresenter extends BasePresenter<BrandInfoContract.View> implements BrandInfoContract.Presenter {

    private static final String TAG = "BrandInfoPresenter";
    /**
     * Held alongside BasePresenter's reference; the callbacks check this one for null and activity
     * before touching the screen.
     */
    private BrandInfoContract.View view;
    private CommonDetails mBrandDetails;

    public BrandInfoPresenter(BrandInfoContract.View view) {
        super(view);
        this.view = view;
    }

    /**
     * Renders nothing and logs an error when the details, their component list or the view's
     * container is null.
     */
    private void setComponents(CommonDetails<CommonData> details) {
        List<CommonComponentData<CommonData>> followedByList = null;
        if (details != null) {
            followedByList = details.getComponentData();
        }
        if (null != followedByList && getView().getContainer() != null) {
            ComponentFactory componentFactory = new ComponentKit(getView().getContainer(), getView().getContainerContract());
            // Every view this factory makes is tagged with the Brand screen name.
            componentFactory.setScreenName("Brand");
            for (CommonComponentData<CommonData> data : followedByList) {
                switch (data.getComponent()) {
                    // The header component adds no container view; its data configures the app bar
                    // instead.
                    case "ComponentHeader":
                        getView().setAppBarData(data.getData());
                        break;
                    default:
                        // A null result from the factory skips the component.
                        ShukranComponentContract componentContract = componentFactory.getView(data.getComponent(), data.getSubType());
                        if (componentContract != null) {
                            // Carousels and lists are wrapped in a separator addition; the
                            // wrapper's view is added and the wrapper renders the data, instead of
                            // the component itself.
                            if (data.getComponent().equals("ComponentCarousel") || data.getComponent().equals("ComponentList")) {
                                ShukranViewAdditionsContract viewAdditionsContract = ComponentViewAdditionsFactory.getComponent(componentContract, "COMPONENT_SEPARATOR");
                                getView().getContainer().addView(viewAdditionsContract.getView());
                                viewAdditionsContract.renderComponentData(data);
                            } else {
                                getView().getContainer().addView(componentContract.getView());
                                componentContract.setComponentData(data);
                            }
                        }
                }
            }
        } else {
            Log.e(TAG, "Data in components is null");
        }
    }

    @Override
    public void getBrandInfo(String url) {
        BrandInfoInteractorImpl brandInfoInteractor = new BrandInfoInteractorImpl(new BrandsAPIRepository());
        brandInfoInteractor.getBrandInfo(url, ConfigurationManager.getInstance().isUserLocationAvailable(),
                ConfigurationManager.getInstance().getUserHash(), new InteractorCallback<CommonDetails>() {
                    @Override
                    public void onSuccess(CommonDetails data, int code) {
                        if (null != view && view.isActive()) {
                            // Stored before rendering so that isDataLoaded and getShareURL reflect
                            // this response even when no components are rendered.
                            mBrandDetails = data;
                            setComponents(data);
                            getView().onDataSet();
                        }
                    }

                    @Override
                    public void onError(int code, Errors errors, int attempt) {
                        if (null != view && view.isActive()) {
                            getView().onError(code, errors, attempt);

                        }
                    }
                });
    }

    @Override
    public String getShareURL() {
        // Falls back to an empty string, never null, when no details are loaded or the share URL
        // is null or empty.
        return mBrandDetails != null && !TextUtils.isEmpty(mBrandDetails.getShareUrl()) ?
                mBrandDetails.getShareUrl() : "";
    }

    @Override
    public void onErrorHandler(int errorCode, Errors errors, int attempt) {

    }

    @Override
    public boolean isDataLoaded() {
        // True after any successful response with a non-null body, whether or not any components
        // were rendered.
        return mBrandDetails != null;
    }

}
