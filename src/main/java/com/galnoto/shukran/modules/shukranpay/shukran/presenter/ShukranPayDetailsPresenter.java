/*
 * Loads the details for one Shukran card and renders them as a list of dynamic components inside
 * the container supplied by the View. On success it keeps the component list in a shared field,
 * asks ComponentKit for a view for each component type and subtype, appends each one to the
 * container and fills it with its data, then passes the whole model to the View. getShareURL and
 * isDataLoaded read that same field, so before the first successful getDetails they return an
 * empty string and false.
 */
package com.galnoto.shukran.modules.shukranpay.shukran.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ShukranPayInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCBannerChanges;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran.ShukranCardDetailModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ShukranPayApiRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.model.ActionButtonModel;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.shukranpay.shukran.contract.ShukranPayDetailsContract;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

public class ShukranPayDetailsPresenter extends BasePresenter<ShukranPayDetailsContract.View> implements ShukranPayDetailsContract.Presenter {

    private String TAG = getClass().getSimpleName();
    /**
     * Holds the component list from the latest successful response; null until then, and replaced
     * on every success.
     */
    CBCCBannerChanges mOferDetailsComponents;

    public ShukranPayDetailsPresenter(ShukranPayDetailsContract.View mView) {
        super(mView);
    }

    /**
     * Left empty; getDetails reports failures to the view through its callback's onError instead.
     */
    @Override
    public void onErrorHandler(int errorType, Errors errors, int screenType) {

    }

    @Override
    public void getDetails(String id) {
        ShukranPayInteractorImpl offerInteractor = new ShukranPayInteractorImpl(new ShukranPayApiRepository());

        offerInteractor.getShukranCardDetails(id, ConfigurationManager.getInstance().isUserLocationAvailable(), ConfigurationManager.getInstance().getUserHash(), new InteractorCallback<ShukranCardDetailModel>() {
            @Override
            public void onError(int errorType, Errors errors, int screenType) {
                if (isViewActive()) {
                    getView().onError(errorType, errors, screenType);

                }
            }

            @Override
            public void onSuccess(ShukranCardDetailModel data, int screenType) {
                if (isViewActive()) {
                    getView().hideDynamicProgress();
                    // A new holder is created on each success, so a second getDetails call
                    // replaces the earlier data rather than merging with it.
                    mOferDetailsComponents = new CBCCBannerChanges();
                    // The raw List cast lets the typed component list go into the holder's setter;
                    // if getData() returns null, isDataLoaded stays false.
                    mOferDetailsComponents.setData((List) data.getData());
                    List<CommonComponentData<ActionButtonModel>> componentsDatas = null;
                    if (data.getData() != null) {
                        componentsDatas = data.getData();
                    }

                    // Both the component list and a container are required; if either is missing,
                    // only an error is logged, nothing is rendered and setAboutData is not called.
                    if (componentsDatas != null && getView().getContainer() != null) {

                        ComponentFactory componentKit = new ComponentKit(getView().getContainer());

                        for (CommonComponentData<ActionButtonModel> componentsData : componentsDatas) {
                            // A null result means ComponentKit has no view for this component and
                            // subtype pair, and the item is skipped.
                            ShukranComponentContract componentContract = componentKit.getView(componentsData.getComponent(), componentsData.getSubType());
                            if (componentContract != null) {
                                // The view is appended in list order and then filled. onDataSet
                                // and setMenuTitle run once for each rendered component, so three
                                // recognised items call them three times.
                                getView().getContainer().addView(componentContract.getView());
                                componentContract.setComponentData(componentsData);
                                getView().onDataSet();
                                getView().setMenuTitle(data.title);

                            }
                        }
                        // Called once after the loop, even when no item produced a view.
                        getView().setAboutData(data);

                    } else {
                        Log.e(TAG, "Data in components is null");
                    }
                }

            }
        });
    }

    @Override
    public String getShareURL() {
        // Returns an empty string rather than null when nothing has loaded or the URL is empty.
        if (mOferDetailsComponents != null && !TextUtils.isEmpty(mOferDetailsComponents.getShareUrl())) {
            return mOferDetailsComponents.getShareUrl();
        } else {
            return "";
        }

    }

    @Override
    public boolean isDataLoaded() {
        // True only after a success whose list holds at least one item; an empty list gives false.
        return !(mOferDetailsComponents == null) && mOferDetailsComponents.getData() != null && mOferDetailsComponents.getData().size() > 0;
    }
}
