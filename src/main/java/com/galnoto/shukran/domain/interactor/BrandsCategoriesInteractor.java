/*
 * Declares a brand category fetch that takes only a raw, untyped InteractorCallback for its
 * result.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;

public interface BrandsCategoriesInteractor extends BaseInteractorImpl {
        void getBrandCategories(InteractorCallback callback);
        }
