/*
 * Drives the programmes carousel. fetchData loads badges for the data path and stores the paged
 * response. getItems reads from the hits first, then from the data list, and bindViewData gives
 * each card its background image and progress. An empty or failed load is reported to the view as
 * an error, and a click hands the BadgeModel to the view.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BadgesCarouselInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.BadgeModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ProgrammesCarouselItemContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the programmes ("badges") carousel: loads the programmes of the component's data_path and binds
 * each card's background image and progress.
 */
public class ProgrammesCarouselPresenter extends CarouselPresenter<CarouselContract.View> {

    public ProgrammesCarouselPresenter(CarouselContract.View view) {
        super(view);
    }

    /**
     * Prefers non-empty hits, then the data list; a missing response or list gives a new empty
     * list.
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
        ProgrammesCarouselItemContract item = (ProgrammesCarouselItemContract) itemView;
        // Items are cast to BadgeModel, matching the response type that fetchData requests.
        BadgeModel data = (BadgeModel) getItems().get(position);
        item.setBackgroundImage(data.getBackgroundImage());
        // Passes the badge's progress value to the card as it is.
        item.setProgress(data.getProgress());
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel model) {
        // Only the data path reaches the interactor; the params model is not passed on.
        new BadgesCarouselInteractorImpl(new HomeAPIRepository()).getData(dataPath,
                new InteractorCallback<PaginatedResponseModel<BadgeModel>>() {
                    @Override
                    public void onSuccess(PaginatedResponseModel<BadgeModel> data, int requestId) {
                        if (isViewActive()) {
                            // Stored before the checks, because getItems and getItemCount read
                            // from it.
                            carouselResponse = data;
                            if (!getItems().isEmpty()) {
                                getView().onCarouselDataAvailable();
                            } else {
                                // An empty response is reported as an error with a blank Errors
                                // object and code 0.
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
        // Every programme is shown; there is no collapsed limit.
        return getItems().size();
    }

    @Override
    public void onItemClick(int position) {
        if (isViewActive()) {
            // Hands the whole BadgeModel at that position to the view.
            getView().onItemClick((BadgeModel) getItems().get(position));
        }
    }

    @Override
    public void OnRigthTextClick() {
        getView().onRightTextClick();
    }

    /**
     * Left empty: errors reach the view through fetchData's callback instead.
     */
    @Override
    public void onErrorHandler(int status, Errors errors, int type) {
    }

    /**
     * Left empty: this carousel sends no impressions on scroll.
     */
    @Override
    public void onUserScrolled(int start, int end) {
    }
}
