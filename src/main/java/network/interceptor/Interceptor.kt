/*
 * One step of a request pipeline, driven through the given chain.
 */
package network.interceptor

import network.model.InterceptorResult
import java.security.InvalidKeyException

interface Interceptor {

    @Throws(InvalidKeyException::class)
    fun intercept(chain: Chain): InterceptorResult
}
