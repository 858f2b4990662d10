/*
 * Declares the store list lookup. A filter string and a SearchPayload preset go in, and the
 * callback receives CommonResults wrapping a paginated list of CommonItem entries. Like the other
 * interactors here, it extends BaseInteractorImpl.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchPayload;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonResults;

public interface AlgoliaStoreListInteractor extends BaseInteractorImpl {
    void getStoreList(String filter, SearchPayload searchPresetFilter, InteractorCallback<CommonResults<PaginatedResponseModel<CommonItem>>> callback);
}
