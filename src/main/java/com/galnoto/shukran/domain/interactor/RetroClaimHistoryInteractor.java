/*
 * Declares one paged request for retro claim history, selected by an integer type and delivered to
 * the callback as a PaginatedResponseModel.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimHistory;

public interface RetroClaimHistoryInteractor extends BaseInteractorImpl {
    void getClaimHistory(int type, InteractorCallback<PaginatedResponseModel<RetroClaimHistory>> callback);
}
