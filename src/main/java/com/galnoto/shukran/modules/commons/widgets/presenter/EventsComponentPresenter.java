/*
 * Fetches event items for a home component described by its skeleton data and hands non-empty
 * results to the view. setSkeletonData stores the skeleton, builds request params from its payload
 * with timestamps applied to the placeholders, and starts the fetch. The stored skeleton stays
 * available through getSkeletonData. Results reach the view only while isViewActive() holds.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.EventsComponentInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.EventsComponentContract;
import com.galnoto.shukran.utils.PlaceHolderUtil;

public class EventsComponentPresenter extends BasePresenter<EventsComponentContract.View> implements EventsComponentContract.Presenter {

    private CommonComponentData sekeletonData;

    public EventsComponentPresenter(EventsComponentContract.View view) {
        super(view);
    }

    @Override
    public void setSkeletonData(CommonComponentData sekeletonData) {
        this.sekeletonData = sekeletonData;
        PostParamsModel params = new PostParamsModel();
        // Without a payload the request goes out with a freshly created, empty PostParamsModel.
        if (this.sekeletonData.getPayload() != null) {
            params.setParams(PlaceHolderUtil.applyTimeStampToPH(this.sekeletonData.getPayload().getParams()));
        }
        fetchData(sekeletonData.getDataPath(), params);
    }

    @Override
    public void onErrorHandler(int code, Errors error, int requestCode) {

    }

    @Override
    public CommonComponentData getSkeletonData() {
        return this.sekeletonData;
    }

    private void fetchData(String dataPath, PostParamsModel params) {
        // The interactor is created per fetch and not kept, so nothing here can cancel or reuse
        // it.
        new EventsComponentInteractorImpl(new HomeAPIRepository()).getHomeEventsData(dataPath, params, new InteractorCallback<PaginatedResponseModel<EventItem>>() {
            @Override
            public void onError(int code, Errors error, int requestCode) {
                if (isViewActive()) {
                    getView().onError(code, error, requestCode);
                }
            }

            @Override
            public void onSuccess(PaginatedResponseModel<EventItem> data, int requestCode) {
                if (isViewActive()) {
                    // Null or empty hits are reported as onError, with requestCode in the code
                    // argument, a null error and 0 as the request code.
                    if (data.getHits() != null && data.getHits().size() > 0) {
                        getView().setViewData(data);
                    } else
                        getView().onError(requestCode, null, 0);
                }
            }
        });
    }
}
