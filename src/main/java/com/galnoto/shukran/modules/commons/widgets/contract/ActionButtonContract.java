/*
 * View and presenter contract for an action-button component. The presenter receives
 * CommonComponentData of ActionButtonModel and button clicks identified by name, and it pushes
 * AttendEvent results back through updateState. The view exposes its Button, its Context and its
 * screen name for the presenter to use.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import android.content.Context;
import android.widget.Button;

import com.galnoto.shukran.domain.repository.api.responsemodel.attendevent.AttendEvent;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.widgets.model.ActionButtonModel;

public interface ActionButtonContract {
    interface View extends BaseView {
        void updateState(AttendEvent attendEvent);
        Button getActionButton();
        Context getContext();
        String getScreenName();
    }

    interface Presenter extends ScopedPresenter {
        void setComponentData(CommonComponentData<ActionButtonModel> data);
        void onActionButtonClick(String name);
    }
}
