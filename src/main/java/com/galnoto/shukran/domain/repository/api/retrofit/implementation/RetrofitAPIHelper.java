package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Runs the repositories' Retrofit calls asynchronously; the callback (a ResponseWrapper) gets the result
 * on the main thread.
 */
public class RetrofitAPIHelper {

    private RetrofitAPIHelper() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }

    /**
     * Resets the helper when the home screen is (re)created. The helper keeps no per-session state:
     * each call is handed straight to Retrofit, so there is nothing to clear.
     */
    public static void resetHelper() {
    }
}
