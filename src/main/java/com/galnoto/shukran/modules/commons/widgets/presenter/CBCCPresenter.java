/*
 * Carousel presenter for CBCC items. fetchData loads a paginated list of CommonItem through
 * CBCCCarouselInteractorImpl and stores it in the inherited carouselResponse. That response then
 * feeds item binding, clicks and scroll impressions. The view is told data is ready only when the
 * list is non-empty; an empty list is reported as an error. Scroll impressions are deduplicated
 * through the inherited viewedItem set of item IDs, so each ID is sent once while the presenter
 * lives.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.content.Context;
import android.os.Bundle;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CBCCCarouselInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselCBCCItemContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;
import com.galnoto.shukran.utils.Validator;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class CBCCPresenter extends CarouselPresenter<CarouselContract.View>{

    /**
     * Constructor of the presenter class
     *
     * @param view View associated with presenter
     */
    public CBCCPresenter(CarouselContract.View view) {
        super(view);
    }

    @Override
    public void onErrorHandler(int operation, Errors errors, int recallOperation) {

    }

    @Override
    public void bindViewData(CarouselItemContract item, int position) {
        // The cast requires the view's item holders to implement CarouselCBCCItemContract; any
        // other holder throws ClassCastException.
        CarouselCBCCItemContract cbccItemContract = (CarouselCBCCItemContract) item;
        CommonItem hit = (CommonItem) carouselResponse.getData().get(position);
        cbccItemContract.setImage(hit.getImage());
        cbccItemContract.setWhatsNewTitile(hit.getTitle());
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel params) {
        // Stored in the inherited interactor field, with a new one built for each fetch.
        interactor =
                new CBCCCarouselInteractorImpl(new HomeAPIRepository());
        ((CBCCCarouselInteractorImpl)interactor).getCBCCdata(dataPath,new InteractorCallback<PaginatedResponseModel<CommonItem>>() {
            @Override
            public void onError(int operation, Errors errors, int recallOperation) {
                if(isViewActive()) {
                    getView().onError(operation,errors,recallOperation);
                }
            }

            @Override
            public void onSuccess(PaginatedResponseModel<CommonItem> response, int operation) {
                // The response is kept only while the view is active; a reply that arrives after
                // the view is gone is dropped without being stored.
                if(isViewActive()) {
                    carouselResponse = response;
                    if(response.getData().size() > 0) {
                        getView().onCarouselDataAvailable();
                    } else {
                        // An empty list reaches the view as an error, with a blank Errors object
                        // and recall operation 0.
                        getView().onError(operation,new Errors(),0);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Position indexes the data list of the last stored response. The offer-click analytics
        // and the EventTracker article click are sent before the item is handed to the view.
        CommonItem item = (CommonItem) carouselResponse.getData().get(position);
        Context applicationContext = getView().getContext();
        AnalyticsUtil.INSTANCE.sendOfferClickedEvent(applicationContext, position, item, getView().getTitle());
        EventTracker.INSTANCE.sendArticleClick(applicationContext, item);
        getView().onItemClick(item);
    }

    @Override
    public void onUserScrolled(int startIndex, int endIndex) {
        // Negative indices, no response yet, or no hits mean there is nothing to report.
        if(startIndex < 0 || endIndex < 0) {
            return;
        }
        if(carouselResponse == null) {
            return;
        }

        List hits = carouselResponse.getHits();
        if(Validator.isNullOrEmptyList(hits)) {
            return;
        }
        ArrayList<Bundle> recommendedCarouselItems = new ArrayList<>();
        // The range is inclusive, so endIndex must be below the size of the hits list or get
        // throws.
        for(int i = startIndex; i<=endIndex;
        i++) {
            CommonItem model = (CommonItem) hits.get(i);
            // Example: scrolling over 0..2 and then over 1..3 sends impressions for indices 0, 1
            // and 2 first, then only for index 3.
            if(!viewedItem.contains(model.getId())) {
                Bundle recommendedCarousel = AnalyticsUtil.INSTANCE.makeRecommendedImpression(model, i,
                        getView().getTitle());
                recommendedCarouselItems.add(recommendedCarousel);
                viewedItem.add(model.getId());
            }
        }
        // Impressions go out as one batch, and only when at least one item in the range was new.
        if(!recommendedCarouselItems.isEmpty())
            AnalyticsUtil.INSTANCE.sendImpressions(getView().getContext(), recommendedCarouselItems);
    }

    @Override
    public void OnRigthTextClick() {

    }
}
