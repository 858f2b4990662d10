/*
 * Fetches the list of brands and serves it to a row-based view. getBrandList stores the response
 * in categoryItems and calls setData while the view is active. The row count, the per-row binding
 * and getBrandIdentifier all read that stored list by position, so they are meant to be called
 * after a successful load.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ShopOurBrandsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.modules.accounts.contract.ShopOurBrandsContentRowContract;
import com.galnoto.shukran.modules.accounts.contract.ShopOurBrandsContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;

public class ShopOurBrandsPresenter extends BasePresenter<ShopOurBrandsContract.View> implements ShopOurBrandsContract.Presenter {

    /**
     * Holds the most recent successful response; each success replaces it entirely.
     */
    public BaseResponseDataListModel<CommonItem> categoryItems;

    public ShopOurBrandsPresenter(ShopOurBrandsContract.View view) {
        super(view);
    }


    @Override
    public String getBrandIdentifier(int position) {
        // Returns the Android package name of the brand item at the given position.
        return categoryItems.getData().get(position).getAndroidPackageName();
    }

    @Override
    public void getBrandList() {
        ShopOurBrandsInteractorImpl categoryListInteractor = new ShopOurBrandsInteractorImpl(new AccountsRepository());
        categoryListInteractor.getOurBrands(new InteractorCallback<BaseResponseDataListModel<CommonItem>>() {
            @Override
            public void onSuccess(BaseResponseDataListModel<CommonItem> model, int requestCode) {
                if (isViewActive()) {
                    categoryItems = model;
                    getView().setData();
                }
            }

            @Override
            public void onError(int errorCode, Errors error, int errorMessage) {
                if (isViewActive()) {
                    getView().onError(errorCode, error, errorMessage);
                }
            }
        });
    }

    @Override
    public int getBrandRowCount() {
        // Counts 0 when the response carries no data list; categoryItems itself is read without a
        // null check.
        return  ((categoryItems.getData() == null) ? 0 :  categoryItems.getData().size());
    }

    @Override
    public boolean isDataLoaded(){
        // Unlike getBrandRowCount, this also checks categoryItems for null, so it can be called
        // before any response arrives; an empty list counts as not loaded.
        return (categoryItems != null && categoryItems.getData() != null &&  categoryItems.getData().size() > 0);
    }

    @Override
    public void onErrorHandler(int errorCode, Errors errors, int errorMessage) {

    }

    @Override
    public void onBindShopOurBrandsRowView(ShopOurBrandsContentRowContract rowView, int position) {
        // Only the logo is bound to the row.
        final CommonItem categoryListItem = categoryItems.getData().get(position);
        rowView.setImage(categoryListItem.getLogo());
    }


}
