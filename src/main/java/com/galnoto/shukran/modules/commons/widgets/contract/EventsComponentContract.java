/*
 * View and presenter contract for an events component. The presenter stores skeleton data, which
 * can be read back through getSkeletonData. The view receives either a paginated page of EventItem
 * entries or an error with its code, its Errors body and the request type.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface EventsComponentContract {
    interface View extends BaseView {
        void onError(int errorCode, Errors errors, int requestType);

        void setViewData(PaginatedResponseModel<EventItem> data);
    }

    interface Presenter extends ScopedPresenter {
        void setSkeletonData(CommonComponentData skeletonData);

        CommonComponentData getSkeletonData();
    }
}
