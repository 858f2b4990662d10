/*
 * Shared base for carousel presenters. setSkeletonData turns component data into request params
 * and starts a fetch through the subclass's fetchData, which is where subclasses fill
 * carouselResponse. getItemCount then sizes the carousel from that response. Subclasses also share
 * the interactor field and the viewedItem set of item IDs, which lets them report each impression
 * once.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.view.View;

import com.galnoto.shukran.domain.interactor.CarouselInteractor;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;

import java.util.HashSet;

abstract public class CarouselPresenter<T extends BaseView> extends BasePresenter<T> implements
        CarouselContract.Presenter {

    protected CommonComponentData skeletonData;
    protected BaseResponseDataListModel carouselResponse;
    protected CarouselInteractor interactor;
    /**
     * IDs of items already reported as impressions. The set is never cleared here, so it lasts as
     * long as the presenter.
     */
    protected HashSet<Integer> viewedItem = new HashSet<>();

    /**
     * Constructor of the presenter class
     *
     * @param view View associated with presenter
     */
    public CarouselPresenter(T view) {
        super(view);
    }

    @Override
    public void setSkeletonData(CommonComponentData skeletonData) {
        // Skeleton data must not be null. Without a payload the params stay empty, and without a
        // data path nothing is fetched and the item count stays 0.
        this.skeletonData = skeletonData;
        PostParamsModel params = new PostParamsModel();
        if (skeletonData.getPayload() != null) {
            params.setParams(skeletonData.getPayload().getParams());
        }
        if (skeletonData.getDataPath() != null) {
            fetchData(skeletonData.getDataPath(), params);
        }
    }

    @Override
    public abstract void bindViewData(CarouselItemContract viewholderContract, int position);

    public abstract void fetchData(String dataPath, PostParamsModel model);

    @Override
    public int getItemCount() {
        // Hits take priority over data. For example, 0 hits and 5 data items give 5, while 3 hits
        // give 3 whatever the data list holds; with no response the count is 0.
        if (carouselResponse != null) {
            if (carouselResponse.getHits().size() > 0) {
                return carouselResponse.getHits().size();
            } else if (carouselResponse.getData().size() > 0) {
                return carouselResponse.getData().size();
            }
        }
        return 0;
    }

    @Override
    public void onActionClick(View view) {

    }

}
