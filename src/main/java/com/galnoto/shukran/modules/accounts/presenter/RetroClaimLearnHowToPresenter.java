/*
 * Loads the retro-claim "learn how" content through RetroClaimHowToInteractorImpl and renders it
 * as a stack of components in the view's container. getData starts the request. On success, while
 * the view is still active, the presenter marks itself loaded, builds one component per entry in
 * the response through a ComponentKit factory, then calls the view's setData. Errors are forwarded
 * to the view only while it is active.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.RetroClaimHowToInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.modules.accounts.contract.RetroClaimLearnHowToContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;

import java.util.List;

public class RetroClaimLearnHowToPresenter extends BasePresenter<RetroClaimLearnHowToContract.View> implements
        RetroClaimLearnHowToContract.Presenter{
    private static final String TAG = "LeanHowToPresenter";
    /**
     * Set to true by the first successful response, even when that response has no components;
     * nothing in this class sets it back to false.
     */
    private boolean isDataLoaded;

    public RetroClaimLearnHowToPresenter(RetroClaimLearnHowToContract.View view) {
        super(view);
    }

    @Override
    public boolean isDataLoaded() {
        return isDataLoaded;
    }

    /**
     * When either the response's component list or the view's container is null, this only logs; a
     * null dataSet counts as a null list.
     */
    private void setComponents(CommonDetails dataSet){
        List<CommonComponentData> componentData = null;
        if(dataSet != null){
            componentData = dataSet.getComponentData();
        }
        if(componentData != null && getView().getContainer() != null){
            ComponentFactory componentFactory = new ComponentKit(getView().getContainer());
            for(CommonComponentData data : componentData){
                ShukranComponentContract component;
                // Entries named "ComponentHeader" are skipped. Every other name is passed with its
                // subtype to the factory, and names for which the factory returns null are dropped
                // without notice.
                switch (data.getComponent()){
                    case "ComponentHeader":
                        // ignore
                        break;
                    default:
                        component = componentFactory.getView(data.getComponent(), data.getSubType());
                        if(component != null){
                            // Each component's view is added to the container before its data is
                            // set, so components appear in the same order as the response list.
                            getView().getContainer().addView(component.getView());
                            component.setComponentData(data);
                        }
                }
            }
        }else{
            Log.e(TAG, "Data in component or Container is null");
        }
    }

    @Override
    public void getData() {
        RetroClaimHowToInteractorImpl interactor = new RetroClaimHowToInteractorImpl(new AccountsRepository());
        interactor.getLearnHowToLearnClaim(new InteractorCallback<CommonDetails<CommonData>>() {
            @Override
            public void onSuccess(CommonDetails<CommonData> model, int requestCode) {
                if (isViewActive()) {
                    // The flag is set before rendering, so isDataLoaded already reports true while
                    // components are still being built.
                    isDataLoaded = true;
                    setComponents(model);
                    getView().setData();
                }
            }

            @Override
            public void onError(int errorCode, Errors errors, int errorMessage) {
                if (isViewActive()) {
                    getView().onError(errorCode, errors, errorMessage);
                }
            }
        });
    }
}
