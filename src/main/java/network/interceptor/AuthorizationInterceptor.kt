/*
 * Adds authorization to an outgoing request before passing it down the chain, or stops the chain
 * with a 401 error. It first asks the handler whether the device is authorized in this session,
 * then fetches a token and rebuilds the request with a version header and a bearer Authorization
 * header.
 */
package network.interceptor

import network.authorization.AuthorizationHandler
import network.model.InterceptorRequest
import network.model.InterceptorResult
import network.model.NetworkError
import network.model.NetworkRequestBuilder
import java.security.InvalidKeyException

internal class AuthorizationInterceptor(
    private val authorizationHandler: AuthorizationHandler
) : Interceptor {

    private val tag = "Core_RestClient_AuthorizationInterceptor"

    @Throws(InvalidKeyException::class)
    override fun intercept(chain: Chain): InterceptorResult {
        chain.logDebug(tag, "intercept(): Will try to authorize request ")
        // Returns here without calling proceed, so no later interceptor runs for a device that is
        // not authorized.
        if (!authorizationHandler.isAuthorized()) {
            chain.errorLog(tag, "intercept(): Device authorization failed in current session ")
            return InterceptorResult(
                NetworkError(
                    code = 401,
                    message = "Device authorization failed in current session"
                )
            )
        }

        val request = chain.getRequest()

        val authToken = authorizationHandler.authToken() ?: return InterceptorResult(
            NetworkError(
                code = 401,
                message = "Authorization Token can't be null"
            )
        )

        val builder = NetworkRequestBuilder(request.networkRequest)
            .addHeader("MOENGAGE-AUTH-VERSION", "v1")

        // The "Bearer " prefix is what the retry interceptor strips to recover the old token.
        builder.addHeader("Authorization", "Bearer " + authToken)
        return chain.proceed(InterceptorRequest(builder.build()))
    }
}
