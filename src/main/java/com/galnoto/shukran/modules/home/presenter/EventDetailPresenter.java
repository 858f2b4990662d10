/*
 * Loads one event's component list by id and renders it into the screen's container, while the
 * header entry goes to the app bar. getEventDetail sends the id, the location flag and the user
 * hash from ConfigurationManager. On success with an active view, the response is stored in
 * mEventDetails, setComponents builds the views, and the view is told through onDataSet.
 * getShareURL and isDataLoaded read the stored response, so both report empty until a load
 * succeeds, and errors are passed straight to the view.
 */
package com.galnoto.shukran.modules.home.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.EventDetailInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.EventsApiRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.home.contracts.EventDetailContract;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

public class EventDetailPresenter extends BasePresenter<EventDetailContract.View> implements EventDetailContract.Presenter{

    private String TAG = getClass().getSimpleName();
    /**
     * Last successful response; null until the first onSuccess.
     */
    private CommonDetails<CommonData> mEventDetails;

    public EventDetailPresenter(EventDetailContract.View view) {
        super(view);
    }

    /**
     * Empty: errors reach the view through the request callback instead.
     */
    @Override
    public void onErrorHandler(int requestCode, Errors errors, int errorType) {

    }

    @Override
    public void getEventDetail(String id) {
        // A fresh interactor and repository are created per request.
        new EventDetailInteractorImpl(new EventsApiRepository())
                .getEventDetailData(id, ConfigurationManager.getInstance().isUserLocationAvailable(),
                        ConfigurationManager.getInstance().getUserHash(),
                        new InteractorCallback<CommonDetails<CommonData>>() {
                            @Override
                            public void onSuccess(CommonDetails<CommonData> response, int source) {
                                // A reply that arrives after the view is inactive is ignored, so
                                // state and views stay as they were.
                                if(isViewActive()){
                                    // Stored before rendering, so isDataLoaded and getShareURL
                                    // reflect this response as soon as the view is notified.
                                    mEventDetails = response;
                                    setComponents(response);
                                    getView().onDataSet();
                                }
                            }

                            @Override
                            public void onError(int errorId, Errors serviceError, int source) {
                                if (isViewActive()) {
                                    getView().onError(errorId, serviceError, source);
                                }
                            }
                        });
    }

    /**
     * Appends one view per component in response order and never clears the container, so repeated
     * calls stack their views. If the response, its list or the container is null, it only logs.
     */
    private void setComponents(CommonDetails<CommonData> eventDetails) {
        List<CommonComponentData<CommonData>> commonComponentData = null;
        if (eventDetails != null) {
            commonComponentData = eventDetails.getComponentData();
        }
        if (commonComponentData != null && getView().getContainer() != null) {
            ComponentFactory mComponentFactory = new ComponentKit(getView().getContainer());
            // The factory is tagged with the "Event" screen name.
            mComponentFactory.setScreenName("Event");
            for (CommonComponentData<CommonData> commonData : commonComponentData) {
                switch (commonData.getComponent()) {
                    // Header data goes to the app bar instead of the container.
                    case "ComponentHeader": {
                        getView().setAppBarData(commonData.getData());
                        break;
                    }
                    default: {
                        final ShukranComponentContract ShukranComponent = mComponentFactory.getView(commonData.getComponent(), commonData.getSubType());
                        // Null from the factory means the type is not built, and that entry is
                        // skipped.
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

    @Override
    public String getShareURL() {
        // Returns an empty string, never null, when nothing is loaded or the share URL is empty.
        return mEventDetails != null && !TextUtils.isEmpty(mEventDetails.getShareUrl()) ?
                mEventDetails.getShareUrl() : "";
    }

    @Override
    public boolean isDataLoaded() {
        // True only when a response is stored with a non-empty component list.
        return mEventDetails != null && mEventDetails.getComponentData() != null
                && mEventDetails.getComponentData().size() > 0;
    }
}
