/*
 * Adapts a Retrofit callback into the app's InteractorCallback, tagging every result with the
 * request id given at construction. Successful HTTP responses pass their body to onSuccess; other
 * responses have their error body parsed by Gson into Errors and go to onError with the HTTP code.
 * Transport failures go to onError with 412, or with 502 and a localized no-connection message
 * when the throwable is an IOException. A null presenter callback turns every outcome into a
 * no-op.
 */
package com.galnoto.shukran.domain.interactor.callback;

import android.util.Log;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseWrapper<T> implements Callback<T> {

    /**
     * Held as a raw type, so onSuccess accepts the body without any compile-time check against T.
     */
    private InteractorCallback presenterCallback;
    private int requestId;

    public ResponseWrapper(InteractorCallback presenterCallback,int requestId) {
        this.presenterCallback = presenterCallback;
        this.requestId = requestId;
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Errors errors;
        // An empty message stands in when the throwable has none, so this Errors is never built
        // from null.
        errors = t.getMessage() != null ? new Errors(t.getMessage()) : new Errors("");
        // Kept for any throwable that is not an IOException; the branch below replaces it with
        // 502.
        int statusCode = 412;
        if (presenterCallback != null) {
            // UnknownHostException is itself an IOException, so the second check alone decides
            // this branch; a SocketTimeoutException, for example, also lands here and yields 502.
            if (t instanceof UnknownHostException || t instanceof IOException ) {
                String language = ConfigurationManager.getInstance().getAppLanguage();
                String message;
                statusCode = 502;
                // Only the exact code "ar" selects Arabic; null or any other language gets the
                // English text.
                if (language!=null && language.equals("ar")) {
                    message = "يبدو أنّك غير متصل بالإنترنت";
                } else {
                    message = "Looks like you’re not connected to Internet.";
                }
                errors = new Errors(message);
            }
            presenterCallback.onError(requestId, errors, statusCode);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (presenterCallback != null) {
            if (response.isSuccessful()) {
                // The body may be null on success, for example with a 204 reply, and is passed on
                // as is.
                presenterCallback.onSuccess(response.body(),requestId);
            } else {
                Errors errors;
                 Gson jsonParser = null;
                    try {
                        jsonParser = new Gson();
                        // requireNonNull throws NullPointerException when there is no error body,
                        // which the catch below turns into onError with the same HTTP code.
                        errors = jsonParser.fromJson(Objects.requireNonNull(response.errorBody()).charStream(), Errors.class);
                        // Gson returns null for an empty stream, so an empty error body still
                        // yields a non-null Errors.
                        if (errors == null) {
                            errors = new Errors("");
                            Log.e(ResponseWrapper.class.getSimpleName(), "Unable to parse , error message");
                        }
                        presenterCallback.onError(requestId, errors, response.code());
                    } catch (JsonParseException | NullPointerException e) {
                        // For a missing error body the message is null, since requireNonNull
                        // without a message throws a bare NullPointerException.
                        presenterCallback.onError(requestId, new Errors(e.getMessage()), response.code());
                        e.printStackTrace();
                    }

            }
        }
    }
}
