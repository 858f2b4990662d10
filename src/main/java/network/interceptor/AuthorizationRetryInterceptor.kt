/*
 * Lets the rest of the chain run first and then inspects the result it returns. On a 401 error it
 * asks the handler for a fresh token and runs the rest of the chain once more with the new bearer
 * header. Any other result, and a 401 for which the handler gives no token, is returned unchanged.
 */
package network.interceptor

import network.authorization.AuthorizationHandler
import network.model.InterceptorRequest
import network.model.InterceptorResult
import network.model.NetworkError
import network.model.NetworkRequestBuilder
import java.security.InvalidKeyException

internal class AuthorizationRetryInterceptor(
    private val authorizationHandler: AuthorizationHandler
) : Interceptor {
    private val tag = "Core_RestClient_AuthorizationRetryInterceptor"

    @Throws(InvalidKeyException::class)
    override fun intercept(chain: Chain): InterceptorResult {
        chain.logDebug(tag, "intercept(): Will Retry to authorize request if required ")
        val request = chain.getRequest()
        val response = chain.proceed(request)

        // The token sent on the failed call, or null when the request had no Authorization header;
        // reauthorize receives it as is.
        val oldToken = request.networkRequest.headers["Authorization"]?.removePrefix(
            "Bearer "
        )
        val responseBody = response.networkResult
        if (responseBody is NetworkError && responseBody.code == 401) {
            chain.logDebug(
                tag,
                "intercept(): API Unauthorised response, try to authorize device"
            )
            val newToken = authorizationHandler.reauthorize(oldToken)
                ?: return InterceptorResult(responseBody)
            val builder = NetworkRequestBuilder(request.networkRequest).addHeader(
                "Authorization",
                "Bearer " + newToken
            )
            // The same later interceptors run again, and the earlier 401 travels with the request
            // as its result.
            return chain.proceed(InterceptorRequest(builder.build(), responseBody))
        }
        return InterceptorResult(responseBody)
    }
}
