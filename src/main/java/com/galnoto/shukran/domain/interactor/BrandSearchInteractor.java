/*
 * Declares a brand search by integer type. Its SearchData result arrives wrapped in
 * BaseResponseDataModel through the callback, and implementations decide what each type value
 * selects.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchData;

public interface BrandSearchInteractor extends BaseInteractorImpl {
    void getBrandSearch(int type,InteractorCallback<BaseResponseDataModel<SearchData>> callback);
}
