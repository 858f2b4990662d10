/*
 * Declares a brand list request built from a url suffix and PostParamsModel parameters, reporting
 * through a raw InteractorCallback with no declared result type.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface BrandsListInteractor extends BaseInteractorImpl {
    void getBrandList(String urlSuffix, PostParamsModel postParamsModel, InteractorCallback callback);
        }
