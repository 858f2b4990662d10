package com.galnoto.shukran.modules.offers.presenter;

import android.text.TextUtils;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ClaimsTermsAndCondInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.FAQInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.TandMInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.CBCCTNCItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.CBCCTermsAndCondModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.CBCCTermsViewModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FAQTandMModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FaqItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.FaqTermsViewModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.TermsItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.faq.TermsTitleModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;
import com.galnoto.shukran.modules.accounts.viewmodel.BaseViewModel;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.offers.contracts.FAQTMRowContract;
import com.galnoto.shukran.modules.offers.contracts.FAQTandMContract;
import com.galnoto.shukran.modules.offers.contracts.TermsAndCondHeaderTitleContract;

import java.util.ArrayList;
import java.util.List;

public final class FAQTandMPresenter extends BasePresenter<FAQTandMContract.View> implements FAQTandMContract.Presenter {


    private List<BaseViewModel> collectionItems;

    public FAQTandMPresenter(FAQTandMContract.View view) {
        super(view);
        collectionItems = new ArrayList<>();
    }

    @Override
    public void fetchData(String url) {
        // The shimmer shows only on the first load; a refetch keeps the current rows visible until
        // the new data replaces them.
        if (!isDataLoaded())
            getView().startShimmer();

        // Order matters: "cbcc-term" and "claim" must be checked before the plain "term" match,
        // since a URL containing either also contains "term" and would otherwise go to getTAndM. A
        // URL matching none of these starts no request, and a null URL throws.
        if (url.contains("faq")) {
            getFAQ(url);
        } else if (url.contains("cbcc-term")) {
            getTAndMCBCC(url);
        } else if (url.contains("claim")) {
            getTermsForClaims();
        } else if (url.contains("term")) {
            getTAndM(url);
        }
    }

    @Override
    public int getDataSize() {
        return collectionItems.size();
    }

    @Override
    public void getFAQ(String url) {
        FAQInteractorImpl faqInteractor = new FAQInteractorImpl(new OffersAPIRepository());
        faqInteractor.getFAQData(url, new InteractorCallback<FAQTandMModel<FaqItem>>() {
            @Override
            public void onSuccess(FAQTandMModel<FaqItem> models, int requestCode) {

                // Results arriving after the view has gone inactive are dropped and the list is
                // left unchanged.
                if (isViewActive()) {
                    // Clearing before rebuilding replaces the rows instead of appending a second
                    // copy on refetch. The list is cleared only on success, so after an error the
                    // previous rows remain.
                    collectionItems.clear();
                    prepareFaqViewModel(models.getData());
                    getView().onDataPopulated();
                }
            }

            @Override
            public void onError(int responseCode, Errors errors, int requestCode) {

                if (isViewActive()) {
                    getView().onError(responseCode, errors, requestCode);
                }
            }
        });
    }

    @Override
    public void getTAndM(String url) {
        TandMInteractorImpl faqInteractor = new TandMInteractorImpl(new OffersAPIRepository());
        faqInteractor.getTandMData(url, new InteractorCallback<FAQTandMModel<TermsItem>>() {
            @Override
            public void onSuccess(FAQTandMModel<TermsItem> models, int requestCode) {

                if (isViewActive()) {
                    collectionItems.clear();
                    prepareTermsViewModel(models.getData());
                    getView().onDataPopulated();
                }
            }

            @Override
            public void onError(int responseCode, Errors errors, int requestCode) {

                if (isViewActive()) {
                    getView().onError(responseCode, errors, requestCode);
                }
            }
        });
    }

    @Override
    public void getTAndMCBCC(String url) {
        TandMInteractorImpl faqInteractor = new TandMInteractorImpl(new OffersAPIRepository());
        faqInteractor.getCBCCTandMData(url, new InteractorCallback<CBCCTermsAndCondModel>() {
            @Override
            public void onSuccess(CBCCTermsAndCondModel models, int requestCode) {

                if (isViewActive()) {
                    collectionItems.clear();
                    prepareCBCCTNCViewModel(models.getData());
                    getView().onDataPopulated();
                }
            }

            @Override
            public void onError(int responseCode, Errors errors, int requestCode) {

                if (isViewActive()) {
                    getView().onError(responseCode, errors, requestCode);
                }
            }
        });
    }

    /**
     * The url is not used here; the claims terms come from AccountsRepository. The title row is
     * added first so it always sits at position 0, before the terms rows.
     */
    private void getTermsForClaims() {
        ClaimsTermsAndCondInteractorImpl interactor = new ClaimsTermsAndCondInteractorImpl(new AccountsRepository());
        interactor.getClaimsTermsAndCond(new InteractorCallback<FAQTandMModel<TermsItem>>() {
            @Override
            public void onSuccess(FAQTandMModel<TermsItem> models, int requestCode) {
                if (isViewActive()) {
                    collectionItems.clear();
                    TermsTitleModel titleModel = new TermsTitleModel();
                    titleModel.setTitle(getView().getTermsAndCondTitle());
                    collectionItems.add(titleModel);
                    prepareTermsViewModel(models.getData());
                    getView().onDataPopulated();
                }
            }

            @Override
            public void onError(int responseCode, Errors errors, int requestCode) {
                if (isViewActive()) {
                    getView().onError(responseCode, errors, requestCode);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return collectionItems.get(position).getViewType();
    }

    @Override
    public boolean isDataLoaded() {
        // True as soon as any row exists, including only the claims title row.
        return collectionItems.size() > 0;
    }

    @Override
    public void onBindCBCCTNCRow(FAQTMRowContract rowView, int position) {
        // The cast assumes the row at this position was built by prepareCBCCTNCViewModel; binding
        // any other row type here throws ClassCastException. getItemViewType must route each
        // position to the matching binder.
        CBCCTermsViewModel viewModel = (CBCCTermsViewModel) collectionItems.get(position);
        String title = viewModel.getTitle();
        // The title is applied only when non-empty, so title-less rows never call setItemTitle.
        // The subtitle is always passed on, even when null.
        if (!TextUtils.isEmpty(title)) {
            rowView.setItemTitle(title);
        }
        rowView.setItemSubtitle(viewModel.getDescription());
    }

    @Override
    public void onBindFAQTMRow(FAQTMRowContract rowView, int position) {
        // Same type rule as onBindCBCCTNCRow: the position must hold a FaqTermsViewModel.
        FaqTermsViewModel viewModel = (FaqTermsViewModel) collectionItems.get(position);
        String title = viewModel.getTitle();
        if (!TextUtils.isEmpty(title)) {
            rowView.setItemTitle(title);
        }
        rowView.setItemSubtitle(viewModel.getDescription());
    }

    @Override
    public void onBindTermsTitle(TermsAndCondHeaderTitleContract titleRow, int position) {
        // Only the title row from getTermsForClaims is a TermsTitleModel, so this binder is valid
        // only for that row.
        TermsTitleModel viewModel = (TermsTitleModel) collectionItems.get(position);
        titleRow.setTitle(viewModel.getTitle());
    }


    private void prepareFaqViewModel(List<FaqItem> modelList) {
        FaqTermsViewModel item;
        // One row per FAQ item, kept in response order.
        for (FaqItem faqItem : modelList) {
            item = new FaqTermsViewModel();
            item.setDescription(faqItem.getDescription());
            item.setTitle(faqItem.getTitle());
            collectionItems.add(item);
        }
    }

    private void prepareTermsViewModel(List<TermsItem> modelList) {
        // Only the first TermsItem is read, and each of its description strings becomes one row
        // with no title. An empty list adds nothing, so after the clear isDataLoaded() stays
        // false.
        if (modelList.isEmpty()) return;
        FaqTermsViewModel item;
        for (String faqItem : modelList.get(0).getDescription()) {
            item = new FaqTermsViewModel();
            item.setDescription(faqItem);
            collectionItems.add(item);
        }
    }

    private void prepareCBCCTNCViewModel(List<CBCCTNCItem> modelList) {
        CBCCTermsViewModel item;
        for (CBCCTNCItem faqItem : modelList) {
            item = new CBCCTermsViewModel();
            item.setDescription(faqItem.getDescription());
            item.setTitle(faqItem.getTitle());
            collectionItems.add(item);
        }
    }


    @Override
    public void onErrorHandler(int responseCode, Errors errors, int requestCode) {

    }
}
