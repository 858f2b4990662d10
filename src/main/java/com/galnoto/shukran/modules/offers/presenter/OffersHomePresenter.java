/*
 * Presenter for the offers home screen: it loads the list of offer categories and exposes them as
 * tabs. A successful response is stored only while a view is attached, is reversed in place for
 * right-to-left layouts, and then its size is pushed to the view. Tab lookups by index, by count
 * and by category id all read that stored list. As a result, in right-to-left layouts every tab
 * position refers to the reversed order.
 */
package com.galnoto.shukran.modules.offers.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.OfferCategoriesInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.offers.contracts.OffersHomeContract;

import java.util.Collections;
import java.util.List;

public class OffersHomePresenter extends BasePresenter<OffersHomeContract.View> implements OffersHomeContract.Presenter {

    /**
     * Holds the last category response; it stays null until a successful load, and that null is
     * what isDataLoaded checks.
     */
    public BaseResponseDataListModel<Categoryitem> categoryItems;

    public OffersHomePresenter(OffersHomeContract.View view) {
        super(view);
    }

    /**
     * Reverses the stored list itself, so later getTabItem and getTabPosition calls see the
     * reversed order.
     */
    private void reverseData() {
        if (categoryItems != null && categoryItems.getData() != null) {
            Collections.reverse(categoryItems.getData());
        }
    }

    @Override
    public void getCategories() {
        OfferCategoriesInteractorImpl offersInteractor = new OfferCategoriesInteractorImpl(new OffersAPIRepository());
        offersInteractor.getOfferCategories(new InteractorCallback<BaseResponseDataListModel<Categoryitem>>() {
            @Override
            public void onError(int errorCode, Errors errors, int tag) {
                if (isViewActive()) {
                    getView().onError(errorCode, errors, tag);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataListModel<Categoryitem> categoryItemBaseResponse, int tag) {
                if (isViewActive()) {
                    categoryItems = categoryItemBaseResponse;
                    // tabs are shown in reverse order for right-to-left layouts
                    if (getView().isRtl()) {
                        reverseData();
                    }
                    getView().setCategoriesData(getTabCount());
                    getView().onPageLoadCompleted();
                }
            }
        });
    }

    @Override
    public int getTabCount() {
        return categoryItems != null && categoryItems.getData() != null ? categoryItems.getData().size() : 0;
    }

    @Override
    public Categoryitem getTabItem(int position) {
        // Returns null before any data has loaded; otherwise it indexes the stored list directly.
        return categoryItems != null ? categoryItems.getData().get(position) : null;
    }

    @Override
    public int getTabPosition(int currentListId, boolean isPosToSelectedPos) {
        // Returns the index of the category whose id matches currentListId. For ids [4, 7, 9],
        // looking up 7 gives 1. For an id that is not found, such as 5, it gives 3 (one past the
        // last tab) when isPosToSelectedPos is true, or 0 when it is false.
        int selectedPos;
        if (categoryItems != null && categoryItems.getData() != null) {
            List<Categoryitem> categoryitems = categoryItems.getData();
            for (int pos = 0; pos < categoryitems.size(); pos++) {
                // Categories with a null id are skipped rather than compared.
                if (categoryitems.get(pos).getId() != null && categoryitems.get(pos).getId().intValue() == currentListId) {
                    return pos;
                }
            }
        }
        selectedPos = isPosToSelectedPos ? getTabCount() : 0;
        return selectedPos;
    }

    @Override
    public boolean isDataLoaded() {
        return categoryItems != null;
    }

    @Override
    public void onErrorHandler(int errorCode, Errors errors, int tag) {
        // A full error state is shown only when no categories have loaded; the snackbar with the
        // error message is always shown.
        if (!isDataLoaded()) {
            getView().onError(errorCode, errors, tag);
        }
        getView().showSnackbar(errors.message, false);
    }



}
