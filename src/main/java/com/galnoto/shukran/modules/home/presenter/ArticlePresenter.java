/*
 * Fetches an article's component list through an interactor and turns each entry into a view in
 * the screen's container, while the header entry goes to the app bar instead. getArticleData
 * starts the request. On success with an active view, the response is stored in mArticleDetails,
 * setComponents builds the views, and the view is told through dataSet. isDataLoaded and
 * getShareURL both read that stored response, so they report nothing until a load succeeds, and
 * errors are handed straight to the view.
 */
package com.galnoto.shukran.modules.home.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ArticleInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ArticleApiRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.factory.ComponentFactory;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.galnoto.shukran.modules.home.contracts.ArticleContract;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

public class ArticlePresenter extends BasePresenter<ArticleContract.View> implements ArticleContract.Presenter {


    private static final String TAG = ArticlePresenter.class.getSimpleName();
    /**
     * Holds the last successful response; it stays null until onSuccess runs and is replaced by
     * each later success.
     */
    private CommonDetails<CommonData> mArticleDetails;

    public ArticlePresenter(ArticleContract.View view) {
        super(view);
    }

    /**
     * Empty: errors from getArticleData reach the view through the callback's own onError, not
     * through this method.
     */
    @SuppressWarnings("EmptyMethod")
    @Override
    public void onErrorHandler(int requestCode, Errors errors, int errorType) {

    }

    /**
     * Walks the components in response order, so their views are appended to the container in that
     * order. Nothing is removed first, so a second call adds a second set after the first. If the
     * response, its list or the container is null, it only logs.
     */
    private void setComponents(CommonDetails<CommonData> articleDetail) {
        List<CommonComponentData<CommonData>> commonComponentData = null;
        if (articleDetail != null) {
            commonComponentData = articleDetail.getComponentData();
        }
        if (commonComponentData != null && getView().getContainer() != null) {
            // Each call makes a new factory, bound to the current container and tagged with the
            // "Article" screen name.
            ComponentFactory mComponentFactory = new ComponentKit(getView().getContainer());
            mComponentFactory.setScreenName("Article");
            for (CommonComponentData<CommonData> data : commonComponentData) {
                switch (data.getComponent()) {
                    // The header is not added to the container; its data goes to the view's app
                    // bar.
                    case "ComponentHeader": {
                        getView().setAppBarData(data.getData());
                        break;
                    }
                    default: {
                        final ShukranComponentContract ShukranComponent = mComponentFactory.getView(data.getComponent(), data.getSubType());
                        // Types the factory returns null for are skipped with no log.
                        if (ShukranComponent != null) {
                            getView().getContainer().addView(ShukranComponent.getView());
                            ShukranComponent.setComponentData(data);
                        }
                        break;
                    }
                }
            }

        } else {
            Log.e(TAG, "Data in components is null");
        }
    }

    @Override
    public boolean isDataLoaded() {
        // True only when a response is stored and it holds at least one component, so a response
        // with an empty list counts as not loaded.
        return mArticleDetails != null
                && mArticleDetails.getComponentData() != null
                && mArticleDetails.getComponentData().size() > 0;
    }

    @Override
    public void getArticleData(String component) {
        // Each request builds a fresh interactor and repository, and passes the component string
        // and the user-location flag from ConfigurationManager.
        new ArticleInteractorImpl(new ArticleApiRepository())
                .getEventDetailData(component,
                        ConfigurationManager.getInstance().isUserLocationAvailable(),
                        new InteractorCallback<CommonDetails<CommonData>>() {
                            @Override
                            public void onSuccess(CommonDetails<CommonData> response, int source) {
                                // A reply that arrives after the view is inactive is dropped, so
                                // neither the stored response nor the views change.
                                if (isViewActive()) {
                                    mArticleDetails = response;
                                    setComponents(response);
                                    getView().dataSet();
                                }
                            }

                            @Override
                            public void onError(int errorId, Errors serviceError, int source) {
                                if (isViewActive()) {
                                    getView().onError(errorId, serviceError, source);
                                }
                            }
                        });
    }

    @Override
    public String getShareURL() {
        // Returns an empty string rather than null when nothing is loaded or the share URL is
        // empty.
        return mArticleDetails != null && !TextUtils.isEmpty(mArticleDetails.getShareUrl()) ?
                mArticleDetails.getShareUrl() : "";
    }
}
