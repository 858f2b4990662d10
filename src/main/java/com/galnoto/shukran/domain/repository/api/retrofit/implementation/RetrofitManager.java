package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import android.os.Handler;
import android.os.Looper;

import com.galnoto.shukran.domain.repository.api.ComponentParser;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the shared Retrofit instance of every API repository: base URL from the configuration,
 * Gson with the component parser, and the signed-in user's Authorization header.
 */
public class RetrofitManager {

    private static final int TIME_OUT = 15;
    public static final String API_URL_SETTING = "shukran.api.url";

    private static RetrofitManager mInstance;

    private Retrofit restAdapter;

    private RetrofitManager() {
        init();
    }

    public static synchronized RetrofitManager getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitManager();
        }
        return mInstance;
    }

    /**
     * (Re)builds the Retrofit instance on the current API base URL (called after a new config is stored).
     */
    public void init() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(CommonComponentData.class, new ComponentParser())
                .create();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    ConfigurationManager configurationManager = ConfigurationManager.getInstance();
                    if (!configurationManager.isGuestUser()) {
                        request = request.newBuilder()
                                .header("Authorization", configurationManager.getAuth())
                                .build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(chain -> {
                    // the setting shukran.api.url (a system property) points every call at another server
                    String apiUrl = System.getProperty(API_URL_SETTING);
                    Request request = chain.request();
                    if (apiUrl != null) {
                        HttpUrl target = HttpUrl.get(apiUrl);
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
                    }
                    return chain.proceed(request);
                })
                .build();

        restAdapter = new Retrofit.Builder()
                .baseUrl(ConfigurationManager.getInstance().getAPIBaseUrl())
                .client(client)
                // callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public Retrofit getRestAdapter() {
        return restAdapter;
    }
}
