/*
 * Drives a promotions carousel. fetchData requests a paginated list of CommonItem for a data path,
 * stores the response in the inherited carouselResponse field and tells the view whether anything
 * arrived. getItemCount, bindViewData and onItemClick all resolve positions against the list that
 * getItems picks, so counting and binding stay in step. Responses that arrive after the view is no
 * longer active are dropped.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.PromotionsCarouselInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;
import com.galnoto.shukran.modules.commons.widgets.contract.PromotionsItemContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the promotions carousel: loads the promotions of the component's data_path, binds image and title.
 */
public class PromotionsCarouselPresenter extends CarouselPresenter<CarouselContract.View> {

    public PromotionsCarouselPresenter(CarouselContract.View view) {
        super(view);
    }

    /**
     * Chooses the list the carousel shows: hits when it has at least one entry, otherwise data,
     * otherwise a new empty list. With no response yet the count is 0. For example, empty hits and
     * a data list of 3 items give 3 rows taken from data.
     */
    private List getItems() {
        if (carouselResponse == null) {
            return new ArrayList();
        }
        if (carouselResponse.getHits() != null && carouselResponse.getHits().size() > 0) {
            return carouselResponse.getHits();
        }
        return carouselResponse.getData() != null ? carouselResponse.getData() : new ArrayList();
    }

    @Override
    public void bindViewData(CarouselItemContract itemView, int position) {
        PromotionsItemContract item = (PromotionsItemContract) itemView;
        // Position must be below getItemCount(), and the cast assumes the chosen list holds
        // CommonItem entries.
        CommonItem data = (CommonItem) getItems().get(position);
        item.setImage(data.getImage());
        item.setPromotionTitle(data.getTitle());
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel model) {
        // Each fetch builds a new interactor and repository and requests by dataPath; the callback
        // runs when the request completes.
        new PromotionsCarouselInteractorImpl(new HomeAPIRepository()).getData(dataPath,
                new InteractorCallback<PaginatedResponseModel<CommonItem>>() {
                    @Override
                    public void onSuccess(PaginatedResponseModel<CommonItem> data, int requestId) {
                        if (isViewActive()) {
                            // The response is stored before the emptiness check because getItems
                            // reads carouselResponse.
                            carouselResponse = data;
                            if (!getItems().isEmpty()) {
                                getView().onCarouselDataAvailable();
                            } else {
                                // A successful response with no items is reported through onError
                                // with an empty Errors and code 0, so the view treats it as a
                                // failed load.
                                getView().onError(requestId, new Errors(), 0);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestId, Errors errors, int errorCode) {
                        if (isViewActive()) {
                            getView().onError(requestId, errors, errorCode);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void onItemClick(int position) {
        if (isViewActive()) {
            getView().onItemClick((CommonItem) getItems().get(position));
        }
    }

    @Override
    public void OnRigthTextClick() {
        // Forwards the header's right-text tap to the view.
        getView().onRightTextClick();
    }

    /**
     * The error-handler and scroll hooks do nothing for this carousel.
     */
    @Override
    public void onErrorHandler(int status, Errors errors, int type) {
    }

    @Override
    public void onUserScrolled(int start, int end) {
    }
}
