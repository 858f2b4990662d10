/*
 * Drives the "What's new" carousel. fetchData requests a paginated list of WhatsNewModel for a
 * data path and its post params, stores the response in the inherited carouselResponse field and
 * signals the view. Counting, binding and clicks all index the list chosen by getItems. getIntent
 * turns a user path into a navigation Intent using the view's Context.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.content.Intent;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.WhatsNewInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.whatsnew.WhatsNewModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;
import com.galnoto.shukran.modules.commons.widgets.contract.WhatsNewContract;
import com.galnoto.shukran.modules.commons.widgets.contract.WhatsNewItemContract;
import com.galnoto.shukran.utils.ShukranInlineNavigationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the "What's new" carousel: loads the items of the component's data_path and binds image and title.
 */
public class WhatsNewPresenter extends CarouselPresenter<CarouselContract.View> implements WhatsNewContract.Presenter {

    public WhatsNewPresenter(CarouselContract.View view) {
        super(view);
    }

    /**
     * Picks hits when it is non-empty, otherwise data, otherwise a new empty list. A null response
     * gives 0 items, and empty hits with 2 data items give those 2.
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
        WhatsNewItemContract item = (WhatsNewItemContract) itemView;
        // Position must be below getItemCount(), and the cast assumes the list holds WhatsNewModel
        // entries.
        WhatsNewModel data = (WhatsNewModel) getItems().get(position);
        item.setImage(data.getImage());
        item.setWhatsNewTitile(data.getTitle());
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel model) {
        // Unlike the promotions presenter, this one passes the post params model on together with
        // the data path.
        new WhatsNewInteractorImpl(new HomeAPIRepository()).getWhatsNewData(dataPath, model,
                new InteractorCallback<PaginatedResponseModel<WhatsNewModel>>() {
                    @Override
                    public void onSuccess(PaginatedResponseModel<WhatsNewModel> data, int requestId) {
                        if (isViewActive()) {
                            // The response is stored first because getItems reads it for the
                            // emptiness check.
                            carouselResponse = data;
                            if (!getItems().isEmpty()) {
                                getView().onCarouselDataAvailable();
                            } else {
                                // An empty result is surfaced as an error with empty Errors and
                                // code 0.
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
    public Intent getIntent(String userPath) {
        // Resolution is delegated to ShukranInlineNavigationManager and uses the view's Context,
        // so it needs a view to be present.
        return ShukranInlineNavigationManager.getInstance().getIntent(userPath, getView().getContext());
    }

    @Override
    public void onItemClick(int position) {
        if (isViewActive()) {
            // Clicks are ignored once the view is inactive; otherwise the clicked model goes to
            // the view.
            getView().onItemClick((WhatsNewModel) getItems().get(position));
        }
    }

    @Override
    public void OnRigthTextClick() {
        // Forwards the header's right-text tap to the view.
        getView().onRightTextClick();
    }

    @Override
    public void onErrorHandler(int status, Errors errors, int type) {
    }

    @Override
    public void onUserScrolled(int start, int end) {
    }
}
