/*
 * Exposes brand and store lookups from the remote API to callers that hold a ResponseWrapper. The
 * constructor obtains a BrandsService through createService. Each method then builds one request
 * from that service and passes it, together with the caller's wrapper, to
 * RetrofitAPIHelper.enqueue. No method returns data or keeps results, so every outcome reaches the
 * caller through the wrapper. The only shared state is the single service instance created per
 * repository.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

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
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BrandsAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.domain.repository.api.retrofit.service.BrandsService;

public class BrandsAPIRepository extends BaseAPIRepository implements BrandsAPIRepositoryContract {
    private static final String TAG = "BrandsAPIRepository";


    /**
     * Set once in the constructor and reused by every request method below; nothing reassigns it
     * afterwards.
     */
    private BrandsService apiService;

    public BrandsAPIRepository() {
        apiService = createService(BrandsService.class);
    }

    @Override
    public void getBrandList(String selectedLanguage, PostParamsModel requestModel,
                             ResponseWrapper<PaginatedResponseModel<CommonItem>> wrapper) {
        // Language goes as its own argument and paging parameters travel in requestModel. The
        // result arrives as a paginated list of CommonItem.
        RetrofitAPIHelper.enqueue(apiService.getBrandList(selectedLanguage, requestModel), wrapper);
    }

    @Override
    public void getBrandCategories(ResponseWrapper<BaseResponseDataListModel<Categoryitem>> wrapper) {
        RetrofitAPIHelper.enqueue(apiService.getBrandCategories(), wrapper);
    }

    @Override
    public void getBrandInfo(String selectedLanguage, int itemId, String source,
                             ResponseWrapper<CommonDetails> wrapper) {
        // The source string is forwarded unchanged alongside the language and item id.
        RetrofitAPIHelper.enqueue(apiService.getBrandInfo(selectedLanguage, itemId, source), wrapper);
    }

    @Override
    public void getStoreDetails(String selectedLanguage, int itemId, String source,
                                ResponseWrapper<CommonDetails> wrapper) {
        // Delegates to the service's getStoreDetail, whose name is singular unlike this method's.
        RetrofitAPIHelper.enqueue(apiService.getStoreDetail(selectedLanguage, itemId, source), wrapper);
    }

    @Override
    public void getBrands(String selectedLanguage, PostParamsModel requestModel,
                          ResponseWrapper<PaginatedResponseModel<CommonItem>> wrapper) {

        // Issues the same getBrandList service call as getBrandList above, so both contract
        // methods reach one endpoint with identical arguments.
        RetrofitAPIHelper.enqueue(apiService.getBrandList(selectedLanguage, requestModel), wrapper);
    }

    @Override
    public void getAlgoliaSearch(String selectedLanguage, SearchPayload searchPayload,
                                 ResponseWrapper<CommonResults<PaginatedResponseModel<CommonItem>>> wrapper) {
        // Unlike the brand list, the paginated result here is nested inside CommonResults.
        RetrofitAPIHelper.enqueue(apiService.getAlgoliaSearch(selectedLanguage, searchPayload), wrapper);
    }

    @Override
    public void getBrandsExperienced(ResponseWrapper<BaseResponseDataListModel<CommonItem>> wrapper) {
        RetrofitAPIHelper.enqueue(apiService.getBrandsExperienced(), wrapper);
    }

    @Override
    public void getBrandSearch(int brandId, ResponseWrapper<BaseResponseDataModel<SearchData>> wrapper) {
        // Takes only the brand id, with no language parameter, and the reply is a single
        // SearchData inside BaseResponseDataModel.
        RetrofitAPIHelper.enqueue(apiService.getBrandSearch(brandId), wrapper);
    }

    @Override
    public void getStoreList(String selectedLanguage, SearchPayload requestModel,
                             ResponseWrapper<CommonResults<PaginatedResponseModel<CommonItem>>> wrapper) {
        // Store lists use a SearchPayload body and the same CommonResults wrapping as the search
        // call above.
        RetrofitAPIHelper.enqueue(apiService.getStoreList(selectedLanguage, requestModel), wrapper);
    }
}
