/*
 * Declares a call that sends an action string for an activity id and delivers the resulting
 * AttendEvent through the given InteractorCallback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.attendevent.AttendEvent;

public interface ActionButtonInteractor extends BaseInteractorImpl {

    void sendAction(String activityId, InteractorCallback<AttendEvent> callback,String action);
}
