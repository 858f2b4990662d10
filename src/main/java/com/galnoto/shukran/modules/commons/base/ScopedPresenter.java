package com.galnoto.shukran.modules.commons.base;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;

/**
 * The MVP Presenter interface
 */
public interface ScopedPresenter {
    //region Methods
    void start();

    //this method is handle errors from service error Response
    void onErrorHandler(int status, Errors errors, int type);

    void back();

    void activate();

    void deactivate();

    void destroy();
    //endregion Methods
}
