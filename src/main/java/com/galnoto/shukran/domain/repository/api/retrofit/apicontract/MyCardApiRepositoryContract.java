/*
 * Declares two calls. Card detail retrieval takes only its callback and reports an unparameterised
 * CommonDetails. Badge retrieval takes an authToken and reports a ProgramGridList.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.ProgramGridList;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;

public interface MyCardApiRepositoryContract {
    public  void getMyCardDetails( final ResponseWrapper<CommonDetails> listResponseWrapper);
    public  void getMyCardShukranBadges(String authToken, final ResponseWrapper<ProgramGridList> listResponseWrapper);
}
