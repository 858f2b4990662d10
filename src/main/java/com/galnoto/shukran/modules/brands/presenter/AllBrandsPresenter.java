/*
 * Builds the row list for a brands grid from two requests run one after the other: first the
 * brands the user has experienced, then the category's full brand list. getBrandsExperienced
 * starts a fresh newDataList and chains into getBrands whether its own request succeeds or fails.
 * getBrands appends the full list and only then publishes the combined list as mBrandsList,
 * telling the view either to show it or that there is nothing to load. The adapter-facing methods
 * read mBrandsList by position for counts, view types, spans, binding and clicks. setCategoryData
 * must be called before a fetch because getBrands reads the category's data path and params.
 */
package com.galnoto.shukran.modules.brands.presenter;

import android.content.Context;
import android.content.Intent;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.interactor.AllBrandsInteractor;
import com.galnoto.shukran.domain.interactor.BrandsExperiencedInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.AllBrandsInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.BrandsExperiencedInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BrandsAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.brands.activity.BrandDetailsActivity;
import com.galnoto.shukran.modules.brands.contracts.AllBrandsContract;
import com.galnoto.shukran.modules.brands.contracts.BrandHeaderRowContract;
import com.galnoto.shukran.modules.brands.contracts.BrandsContentRowContract;
import com.galnoto.shukran.modules.brands.contracts.BrandsRowContract;
import com.galnoto.shukran.modules.brands.model.AllBrandsBaseItemViewData;
import com.galnoto.shukran.modules.brands.model.AllBrandsBrandItemViewData;
import com.galnoto.shukran.modules.brands.model.AllBrandsHeaderItemViewData;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.Validator;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class AllBrandsPresenter extends BasePresenter<AllBrandsContract.View> implements AllBrandsContract.Presenter {


    /**
     * Working list filled by both responses; it is recreated on each fetch and handed over as
     * mBrandsList once the full list arrives.
     */
    private List<AllBrandsBaseItemViewData> newDataList;
    /**
     * Published rows read by the adapter methods; they keep the previous fetch's rows until
     * getBrands succeeds again.
     */
    private List<AllBrandsBaseItemViewData> mBrandsList;
    /**
     * Type flags for prepareDataSet: EXPERIENCED is 0 and LIST is 1, and mCurrentState starts at
     * LIST.
     */
    private int EXPERIENCED = 0;
    private int LIST = 1;
    private Categoryitem mCategoryItem;
    private int mCurrentState = LIST;

    public AllBrandsPresenter(AllBrandsContract.View view) {
        super(view);
    }

    /**
     * The click path is copied only when non-null and is otherwise left unset on the row.
     */
    private AllBrandsBrandItemViewData getAllBrandsBrandItemViewData(CommonItem commonItem) {
        AllBrandsBrandItemViewData allBrandsBrandItemViewData = new AllBrandsBrandItemViewData();
        allBrandsBrandItemViewData.setBrandId(commonItem.getId());
        if (commonItem.getClickPath() != null)
            allBrandsBrandItemViewData.setClickPath(commonItem.getClickPath());
        allBrandsBrandItemViewData.setBrand(commonItem.getLogo());
        allBrandsBrandItemViewData.setBrandName(commonItem.getTitle());
        return allBrandsBrandItemViewData;
    }

    /**
     * Does nothing when both getData and getHits are null or empty. The experienced branch reads
     * only getData and puts its rows at the front; the list branch reads only getHits and appends.
     */
    private synchronized void prepareDataSet(BaseResponseDataListModel<CommonItem> brandsResponseModel, int type) {
        List<CommonItem> echoecmbrands = brandsResponseModel.getData();
        List<CommonItem> lists = brandsResponseModel.getHits();
        if ((echoecmbrands != null && echoecmbrands.size() > 0) || (lists != null && lists.size() > 0)) {
            AllBrandsBrandItemViewData allBrandsBrandItemViewData;
            if (type == EXPERIENCED) {
                // Walking backwards while inserting at index 0 keeps the response order: data
                // [A,B,C] gives [C], then [B,C], then [A,B,C], and the header then makes
                // [H0,A,B,C].
                int endPosition = echoecmbrands.size() - 1;
                do {
                    allBrandsBrandItemViewData = getAllBrandsBrandItemViewData(echoecmbrands.get(endPosition));
                    newDataList.add(0, allBrandsBrandItemViewData);
                } while (--endPosition >= 0);

                newDataList.add(0, new AllBrandsHeaderItemViewData(0));
            } else {
                // Header type 1 marks the all-brands section, and bindView gives it the all-brands
                // title.
                newDataList.add(new AllBrandsHeaderItemViewData(1));
                for (CommonItem commonItem : lists) {
                    allBrandsBrandItemViewData = getAllBrandsBrandItemViewData(commonItem);
                    newDataList.add(allBrandsBrandItemViewData);
                }
            }
        }
    }


    @Override
    public void bindView(BrandsRowContract row, int position) {
        // The row is cast according to the item's class, so the view type returned for this
        // position must produce a matching row contract.
        AllBrandsBaseItemViewData classification = mBrandsList.get(position);
        if (classification instanceof AllBrandsHeaderItemViewData) {
            // Type 1 is the all-brands header; any other header type, here the 0 created for
            // experienced brands, gets the experienced title.
            if (classification.getHeaderType() == 1) {
                ((BrandHeaderRowContract) row).setHeaderText(StringsRepository.getString(R.string.title_all_brands, getView().getContext()));
            } else {
                ((BrandHeaderRowContract) row).setHeaderText(StringsRepository.getString(R.string.title_brands_experienced, getView().getContext()));
            }
        } else if (classification instanceof AllBrandsBrandItemViewData) {
            ((BrandsContentRowContract) row).setImage(((AllBrandsBrandItemViewData) classification).getBrand());
        }
    }

    @Override
    public void fetchData(boolean clear) {
        // The clear flag is not read; every fetch restarts from getBrandsExperienced, which
        // discards the working list.
        getBrandsExperienced();
    }

    @Override
    public void getBrands() {
        AllBrandsInteractor allBrandsInteractor = new AllBrandsInteractorImpl(new BrandsAPIRepository());
        PostParamsModel postParamsModel = new PostParamsModel();
        // Needs setCategoryData to have stored the category first.
        postParamsModel.setParams(mCategoryItem.getPayload().getParams());
        allBrandsInteractor.getBrands(mCategoryItem.getDataPath(), postParamsModel, new InteractorCallback<PaginatedResponseModel<CommonItem>>() {
            @Override
            public void onSuccess(PaginatedResponseModel<CommonItem> data, int code) {
                if (isViewActive()) {
                    prepareDataSet(data, LIST);
                    // Shares the working list itself rather than a copy, so the next fetch's new
                    // ArrayList leaves these published rows untouched.
                    mBrandsList = newDataList;

                    if (mBrandsList != null && mBrandsList.size() > 0) {
                        getView().setData();
                    } else {
                        getView().onNothingToLoad("");
                    }
                }
            }

            @Override
            public void onError(int code, Errors errors, int attempt) {
                if (isViewActive()) {
                    getView().onError(code, errors, attempt);

                }
            }
        });
    }

    @Override
    public void getBrandsExperienced() {
        BrandsExperiencedInteractor brandsExperiencedInteractor = new BrandsExperiencedInteractorImpl(new BrandsAPIRepository());
        newDataList = new ArrayList<>();
        brandsExperiencedInteractor.getBrandsExperienced(new InteractorCallback<BaseResponseDataListModel<CommonItem>>() {
            @Override
            public void onSuccess(BaseResponseDataListModel<CommonItem> data, int code) {

                if (isViewActive()) {
                    // Experienced rows are added first so that the full list is appended after
                    // them.
                    prepareDataSet(data, EXPERIENCED);
                    getBrands();
                }
            }

            @Override
            public void onError(int code, Errors errors, int attempt) {
                if (isViewActive()) {
                    // A failed experienced request still loads the full list, which then appears
                    // without the experienced section.
                    getBrands();

                }
            }
        });
    }

    @Override
    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    public int getItemCount() {
        // Zero until the first full list is published.
        return mBrandsList == null ? 0 : mBrandsList.size();
    }

    @Override
    public int getSpanCount(int position) {
        // Reads mBrandsList directly, so rows must already be published.
        return mBrandsList.get(position).getSpanCount();
    }

    @Override
    public int getViewType(int position) {
        return mBrandsList.get(position).getViewType();
    }

    @Override
    public boolean isDataLoaded() {
        return !Validator.isNullOrEmptyList(mBrandsList);
    }

    @Override
    public void onBrandItemClick(int position) {

        // Only rows with header type -1 open details, and the cast below treats such rows as brand
        // items; the headers made here (0 or 1) do nothing.
        if (mBrandsList.get(position).getHeaderType() == -1) {
            Context context = getView().getContext();
            Intent brandDetailsIntent = new Intent(context, BrandDetailsActivity.class);
            AllBrandsBrandItemViewData brandItemViewData = (AllBrandsBrandItemViewData) mBrandsList.get(position);
            // The slot is the adapter position with headers counted: after one experienced header,
            // two experienced brands and the all-brands header, the first listed brand is slot 4.
            AnalyticsUtil.INSTANCE.sendClicks(context, "Brand", "Tapped", "Brand Selected - slot " + position);
            EventTracker.INSTANCE.sendBrandClick(context, brandItemViewData.getBrandName());

            brandDetailsIntent.putExtra("click_path", brandItemViewData.getClickPath());
            context.startActivity(brandDetailsIntent);
        }
    }

    @Override
    public void onErrorHandler(int errorCode, Errors errors, int attempt) {

    }

    @Override
    public void onRefresh() {
        // The shimmer covers only a first load; rows that are already published stay visible while
        // the refetch runs.
        if (!isDataLoaded()) {
            getView().startShimmer();
        }
        fetchData(true);
    }

    @Override
    public void setCategoryData(Categoryitem mCategoryItem) {
        this.mCategoryItem = mCategoryItem;
    }

    @Override
    public void setCurrentState(int state) {
        mCurrentState = state;
    }
}
