/*
 * Presenter for a steps-to-apply list: it fetches the steps from the given data path through the
 * FAQ interactor and turns each returned item into a StepsToApplyViewModel holding its title and
 * description. The view's adapter reads getDataSize, getItemViewType and onBindStepsToApplyRow
 * from the shared collectionItems list. Each successful fetch clears that list and rebuilds it
 * before telling the view, so a refetch replaces the old rows. The view is not updated on success
 * once it is detached.
 */
package com.galnoto.shukran.modules.offers.presenter;

import android.text.TextUtils;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.FAQInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply.StepsToApplyItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply.StepsToApplyModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply.StepsToApplyViewModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;
import com.galnoto.shukran.modules.accounts.viewmodel.BaseViewModel;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.offers.contracts.StepsToApplyContract;
import com.galnoto.shukran.modules.offers.contracts.StepsToApplyRowContract;

import java.util.ArrayList;
import java.util.List;

public final class StepsToApplyPresenter extends BasePresenter<StepsToApplyContract.View> implements StepsToApplyContract.Presenter {

    /**
     * Backing list for the adapter. Only StepsToApplyViewModel instances are added, which is why
     * onBindStepsToApplyRow can cast every entry to that type.
     */
    private List<BaseViewModel> collectionItems = new ArrayList();

    public StepsToApplyPresenter(StepsToApplyContract.View view) {
        super(view);
    }

    /**
     * Appends to collectionItems without clearing it, so callers must clear the list first to
     * avoid duplicate rows.
     */
    private void prepareFaqViewModel(List<StepsToApplyItem> stepsToApplyItems) {
        for (StepsToApplyItem stepToApplyItem : stepsToApplyItems) {
            StepsToApplyViewModel stepsToApplyViewModel = new StepsToApplyViewModel();
            stepsToApplyViewModel.setDescription(stepToApplyItem.getDesc());
            stepsToApplyViewModel.setTitle(stepToApplyItem.getTitle());
            collectionItems.add(stepsToApplyViewModel);
        }
    }

    @Override
    public void fetchData(String dataPath) {
        // The shimmer appears only when the list is empty, including after an earlier response
        // that had no steps.
        if (!isDataLoaded()) {
            getView().startShimmer();
        }
        // Only paths containing "steps_to_apply" trigger a request; for any other path only the
        // shimmer may start.
        if (dataPath.contains("steps_to_apply"))
            getStepsToApply(dataPath);
    }

    @Override
    public int getDataSize() {
        return collectionItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each view model's own getViewType, and the position must be
        // within getDataSize.
        return collectionItems.get(position).getViewType();
    }

    @Override
    public void getStepsToApply(String dataPath) {
        FAQInteractorImpl stepsToApplyInteractor = new FAQInteractorImpl(new OffersAPIRepository());
        stepsToApplyInteractor.getStepsToApplyData(dataPath, new InteractorCallback<StepsToApplyModel>() {
            @Override
            public void onError(int errorCode, Errors errors, int tag) {
                if (isViewActive()) {
                    getView().onError(errorCode, errors, tag);
                }
            }

            @Override
            public void onSuccess(StepsToApplyModel stepsToApplyModel, int tag) {
                if (isViewActive()) {
                    // Clearing before rebuilding makes a repeated fetch replace the rows instead
                    // of appending to them.
                    collectionItems.clear();
                    prepareFaqViewModel(stepsToApplyModel.getData());
                    getView().onDataPopulated();
                }
            }
        });
    }

    @Override
    public boolean isDataLoaded() {
        // An empty list counts as not loaded, even if a fetch succeeded with no steps.
        return collectionItems.size() > 0;
    }

    @Override
    public void onBindStepsToApplyRow(StepsToApplyRowContract rowView, int position) {
        StepsToApplyViewModel stepsToApplyViewModel = (StepsToApplyViewModel) collectionItems.get(position);
        String desc = stepsToApplyViewModel.getTitle();
        // The title is set only when non-empty, leaving the row's title as it was otherwise; the
        // subtitle is always set from the description.
        if (!TextUtils.isEmpty(desc))
            rowView.setItemTitle(desc);
        rowView.setItemSubtitle(stepsToApplyViewModel.getDescription());
    }

    @Override
    public void onErrorHandler(int errorCode, Errors errors, int tag) {

    }

}
