/*
 * Declares brand and store endpoints. Paginated brand lists and search results are posted to
 * caller-built URLs, and detail fetches carry location and hash headers. Fixed paths serve
 * experienced brands, brand categories and search data. Search and store calls wrap their
 * paginated page in CommonResults, while getBrandList returns the paginated model directly.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchData;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchPayload;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonResults;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BrandsService {
    //POST URL
    @POST
    Call<PaginatedResponseModel<CommonItem>> getBrandList(@Url String url, @Body PostParamsModel post);

    //ALGOLIA SEARCH API with full URL

    @POST
    Call<CommonResults<PaginatedResponseModel<CommonItem>>> getAlgoliaSearch(@Url String url, @Body SearchPayload searchPayload);

    //For GetStores

    @POST
    Call<CommonResults<PaginatedResponseModel<CommonItem>>> getStoreList(@Url String url, @Body SearchPayload searchPayload);

    /**
     * isLocation is sent as the has-location header in its decimal form, e.g. 1 becomes
     * "has-location: 1"; a null hash drops that header.
     */
    @GET
    @Headers("Accept: */*")
    Call<CommonDetails<CommonData>> getBrandInfo(@Url String url, @Header("has-location") int isLocation, @Header("hash") String hash);

    @GET
    @Headers("Accept: */*")
    Call<CommonDetails<CommonData>> getStoreDetail(@Url String url, @Header("has-location") int isLocation,  @Header("hash") String hash);

    @GET("brands/experienced")
    @Headers("Accept: */*")
    Call<BaseResponseDataListModel<CommonItem>> getBrandsExperienced();

    @GET("categories/brand")
    @Headers("Accept: */*")
    Call<BaseResponseDataListModel<Categoryitem>> getBrandCategories();

    /**
     * Unlike the detail calls, this sends only has-location, with no hash header.
     */
    @GET("search/brand_store")
    Call<BaseResponseDataModel<SearchData>> getBrandSearch(@Header("has-location") int isLocation);
}
