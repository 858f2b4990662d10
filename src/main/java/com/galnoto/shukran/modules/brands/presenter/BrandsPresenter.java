package com.galnoto.shukran.modules.brands.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BrandsCategoriesInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BrandsAPIRepository;
import com.galnoto.shukran.modules.brands.contracts.BrandsContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;

import java.util.Collections;
import java.util.List;

public class BrandsPresenter extends BasePresenter<BrandsContract.View> implements BrandsContract.Presenter {

    public BaseResponseDataListModel<Categoryitem> categoryItems;

    public BrandsPresenter(BrandsContract.View view) {
        super(view);
    }

    /**
     * This method will fetch the Brands tab categories data from the server
     */
    @Override
    public void getBrandTabsList() {
        BrandsCategoriesInteractorImpl interactor = new BrandsCategoriesInteractorImpl(new BrandsAPIRepository());
        interactor.getBrandCategories(new InteractorCallback<BaseResponseDataListModel<Categoryitem>>() {

            @Override
            public void onSuccess(BaseResponseDataListModel<Categoryitem> response, int i) {
                if (isViewActive()) {
                    categoryItems = response;
                    if (null != categoryItems && null != categoryItems.getData() && getView().isRtl()) {
                        Collections.reverse(categoryItems.getData());
                    }
                    getView().setCategoriesData(getTabCount());
                    getView().onPageLoadCompleted();
                }
            }

            @Override
            public void onError(int i, Errors errorsModel, int i1) {
                if (isViewActive())
                    getView().onError(i, errorsModel, i1);
            }
        });
    }

    /**
     * @param index The item position
     * @return The first item boolean value
     */
    @Override
    public boolean getIsFirstItem(int index) {
        boolean isFirstItem = false;
        if (null != categoryItems && null != categoryItems.getData()) {
            if (getView().isRtl()) {
                isFirstItem = index == categoryItems.getData().size() - 1;
            } else {
                isFirstItem = index == 0;
            }
        }
        return isFirstItem;
    }

    /**
     * @return This will return the count of the tabs
     */
    @Override
    public int getTabCount() {
        return null != categoryItems && null != categoryItems.getData() ? categoryItems.getData().size() : 0;
    }

    /**
     * @param position The position of the data
     * @return The Category item
     */
    @Override
    public Categoryitem getTabItem(int position) {
        return null != categoryItems && null != categoryItems.getData() ? categoryItems.getData().get(position) : null;
    }

    /**
     * @param id          The id of the Category
     * @param appendGroup The append group for loading the data based on categories
     * @return This will return the corresponding item position from the data
     */
    @Override
    public int getTabPosition(int id, boolean appendGroup) {
        int position = 0;
        if (null != categoryItems && null != categoryItems.getData()) {
            List<Categoryitem> items = categoryItems.getData();
            for (int index = 0; index < items.size(); index++) {
                if (items.get(index).getId() != null && items.get(index).getId() == id) {
                    return index;
                }
            }
        }
        if (appendGroup) {
            position = getTabCount();
        }
        return position;
    }

    /**
     * @return The boolean for data loading state
     */
    @Override
    public boolean isDataLoaded() {
        return categoryItems != null;
    }

    /**
     * @param errorCode The callback error codes
     * @param errors    The errors Pojo object
     * @param position  The item position
     */
    @Override
    public void onErrorHandler(int errorCode, Errors errors, int position) {
        //Handle error case here.
    }
}
