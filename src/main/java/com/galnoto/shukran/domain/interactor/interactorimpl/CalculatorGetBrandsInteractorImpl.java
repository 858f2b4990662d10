/*
 * Fetches the calculator's brand list, a BaseResponseDataListModel of CalculatorBrandData, from
 * the calculator repository. The caller's callback travels inside a ResponseWrapper tagged with
 * request id 107.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.CalculatorGetBrandsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CalculatorBrandData;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.CalculatorApiRepositoryContract;

public class CalculatorGetBrandsInteractorImpl implements CalculatorGetBrandsInteractor {

    private CalculatorApiRepositoryContract repository;

    public CalculatorGetBrandsInteractorImpl(CalculatorApiRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void getBrands(InteractorCallback<BaseResponseDataListModel<CalculatorBrandData>> callback) {
        // Unlike the paginated brand fetches, this call takes no language, page or filter input.
        repository.getBrands(new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 107;
    }
}
