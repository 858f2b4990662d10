package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.utils.ConfigurationManager;

import retrofit2.Retrofit;

/**
 *
 * Base API Repository holds the shared Retrofit instance
 * and associated methods for any other Api Service
 *
 * */

public abstract class BaseAPIRepository {

    private static int TIME_OUT = 15;

    private Retrofit restAdapter = RetrofitManager.getInstance().getRestAdapter();

    protected <Service> Service createService(Class<Service> serviceClass) {
        return restAdapter.create(serviceClass);
    }

    public String getHostUrl() {
        return ConfigurationManager.getInstance().getAPIBaseUrl();
    }
}
