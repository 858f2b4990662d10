/*
 * Builds an EarnShukranBody from a brand id, an amount and a co-brand slug, then posts it through
 * the calculator repository to get a list of EarnConversionData. The caller's callback is wrapped
 * with request id 154.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CalculatorGetEarnShukransInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.EarnConversionData;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.EarnShukranBody;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CalculatorApiRepositoryContract;

public class CalculatorGetEarnedShukransImpl implements CalculatorGetEarnShukransInteractor {

    private CalculatorApiRepositoryContract repository;

    public CalculatorGetEarnedShukransImpl(CalculatorApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getEarnedShukrans(long brandId, double amountEarned, String slug, InteractorCallback<BaseResponseDataListModel<EarnConversionData>> callback) {
        // A new body is built on each call, so overlapping calls never share request data. For
        // example, brandId 12 and amountEarned 250.0 give a body with brandId 12 and currencyValue
        // 250.0.
        EarnShukranBody body = new EarnShukranBody();
        body.brandId = brandId;
        body.currencyValue = amountEarned;
        // The slug argument lands in coBrandSlug as given; nothing here checks it for null or
        // empty.
        body.coBrandSlug = slug;

        repository.getEarnedShukran(body, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 154;
    }
}
