/*
 * Runs a list of interceptors in order, each through its own chain object that knows its index and
 * the request handed to it. Logging goes through the SDK logger and is skipped when the request
 * disables it.
 */
package network.interceptor

import json.SdkInstance
import network.model.InterceptorRequest
import network.model.InterceptorResult
import network.model.NetworkError
import java.security.InvalidKeyException

class RealChain(
    private val index: Int = 0,
    private val interceptors: List<Interceptor>,
    private val request: InterceptorRequest,
    private val sdkInstance: SdkInstance
) : Chain {

    /**
     * Calls the interceptor at this chain's index with a new chain one step further that holds the
     * given request. For example, with interceptors A and B, proceed on index 0 calls A. A's
     * proceed calls B on index 1, and B's proceed reaches index 2 and returns the request's
     * result, or -100 if none is set.
     */
    @Throws(InvalidKeyException::class)
    override fun proceed(request: InterceptorRequest): InterceptorResult {
        // End of the chain: hand back whatever result the request carries.
        if (index >= interceptors.size) {
            return InterceptorResult(
                request.networkResult ?: NetworkError(
                    code = -100,
                    message = ""
                )
            )
        }
        val interceptor = interceptors[index]
        val nextChain = nextChain(index + 1, request)
        return interceptor.intercept(nextChain)
    }

    override fun errorLog(tag: String, log: String, throwable: Throwable?) {
        if (request.networkRequest.isLoggingEnabled.not()) {
            return
        }
        sdkInstance.logger.log(1, throwable) {
            "$tag ${request.networkRequest.uri.encodedPath} ${request.networkRequest.method} $log"
        }
    }

    override fun logDebug(tag: String, log: String) {
        if (request.networkRequest.isLoggingEnabled.not()) {
            return
        }
        sdkInstance.logger.log(4) {
            "$tag ${request.networkRequest.uri.encodedPath} ${request.networkRequest.method} $log"
        }
    }

    fun nextChain(
        nextIndex: Int,
        interceptorRequest: InterceptorRequest
    ): RealChain {
        return RealChain(
            nextIndex,
            interceptors,
            interceptorRequest, sdkInstance
        )
    }

    override fun getRequest(): InterceptorRequest {
        return request
    }
}
