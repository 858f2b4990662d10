/*
 * Two-way result channel keyed by request id: onSuccess carries the response, onError the error
 * details plus a status code.
 */
package com.galnoto.shukran.domain.interactor.callback;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;

public interface InteractorCallback<T> {
    void onSuccess(T responseModel, int requestId);

    void onError(int requestId, Errors errors, int errorCode);
}
