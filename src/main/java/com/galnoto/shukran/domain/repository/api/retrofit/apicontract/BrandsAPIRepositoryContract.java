/*
 * Declares brand and store queries: categories, filtered brand pages, single brand or store
 * details, store lists and two searches. Each method returns void and passes its result to the
 * ResponseWrapper argument. Paged brand listings take a token plus a PostParamsModel filter body.
 * Store lists and getAlgoliaSearch take a SearchPayload and get their page wrapped again in
 * CommonResults.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchData;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchPayload;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonResults;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

public interface BrandsAPIRepositoryContract {

    void getBrandCategories(final ResponseWrapper<BaseResponseDataListModel<Categoryitem>> listResponseWrapper);
    /**
     * getBrands and getBrandList have identical parameter and response types, so swapping one call
     * for the other still compiles; the only difference visible here is the method name.
     */
    void getBrands(String token,PostParamsModel filtersBodyModel, ResponseWrapper<PaginatedResponseModel<CommonItem>> listResponseWrapper);
    void getBrandList(String token, PostParamsModel filterModel, final ResponseWrapper<PaginatedResponseModel<CommonItem>> listResponseWrapper);

    /**
     * Brand and store details each take an int id plus a locale String and report an
     * unparameterised CommonDetails.
     */
    void getBrandInfo(String authToken, int brandId, String locale, final ResponseWrapper<CommonDetails> listResponseWrapper);
    void getStoreDetails(String authToken, int storeId, String locale, final ResponseWrapper<CommonDetails> listResponseWrapper);

    /**
     * Reports the same nested CommonResults<PaginatedResponseModel<CommonItem>> as
     * getAlgoliaSearch. This call is keyed by authToken, that one by langCode.
     */
    void getStoreList(String authToken, SearchPayload payload, ResponseWrapper<CommonResults<PaginatedResponseModel<CommonItem>>> listResponseWrapper);

    /**
     * Paged by an int page alone, yet it reports a single wrapped SearchData, not a paginated
     * model.
     */
    void getBrandSearch(int page,ResponseWrapper<BaseResponseDataModel<SearchData>> listResponseWrapper);

    void getBrandsExperienced(ResponseWrapper<BaseResponseDataListModel<CommonItem>> listResponseWrapper);

    void getAlgoliaSearch(String langCode, SearchPayload payload, final ResponseWrapper<CommonResults<PaginatedResponseModel<CommonItem>>> listResponseWrapper);
}
