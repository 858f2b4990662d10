/*
 * Gives an interceptor the request it received, a way to pass a request to the next interceptor,
 * and logging.
 */
package network.interceptor

import network.model.InterceptorRequest
import network.model.InterceptorResult
import java.security.InvalidKeyException

interface Chain {

    @Throws(InvalidKeyException::class)
    fun proceed(request: InterceptorRequest): InterceptorResult

    fun errorLog(tag: String, log: String, throwable: Throwable? = null)

    fun logDebug(tag: String, log: String)

    fun getRequest(): InterceptorRequest
}
