/*
 * Contract between the article screen and its presenter. The presenter loads an article from a URI
 * and reports whether data has loaded and which URL to share. The view supplies the container and
 * app bar data, and dataSet tells it the content is ready.
 */
package com.galnoto.shukran.modules.home.contracts;

import android.view.ViewGroup;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface ArticleContract {
    interface View extends ViewStateContract {
        ViewGroup getContainer();
        void setAppBarData(CommonData data);
        void dataSet();
    }

    interface Presenter extends ScopedPresenter {
        void getArticleData(String uri);
        String getShareURL();
        boolean isDataLoaded();
    }
}
