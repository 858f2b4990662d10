/*
 * Decrypts a response that an earlier step placed on the request, then passes the request on with
 * the decrypted result. The payload is the body of a success or the message of an error. It is
 * decrypted only when it parses as JSON with a data field; otherwise the result goes on unchanged.
 * Crypto failures and any other throwable, including ones from later interceptors, become
 * NetworkError results.
 */
package network.interceptor

import android.util.Base64
import crypto.CipherAlgorithm
import crypto.CryptoDataException
import crypto.CryptoKeyException
import crypto.CryptoManager
import network.model.InterceptorRequest
import network.model.InterceptorResult
import network.model.NetworkError
import network.model.NetworkSuccess
import org.json.JSONException
import org.json.JSONObject

internal class DecryptionInterceptor : Interceptor {

    private val tag = "Core_RestClient_DecryptionInterceptor"

    @Throws(CryptoKeyException::class, CryptoDataException::class)
    private fun decrypt(key: String, data: String): String {
        val decoded = Base64.decode(key, Base64.DEFAULT)
        return CryptoManager.decrypt(
            cipherAlgorithm = CipherAlgorithm.AES_256_GCM,
            secretKey = decoded,
            data = data
        )
    }

    override fun intercept(chain: Chain): InterceptorResult {
        try {
            chain.logDebug(tag, "intercept(): Will try to decrypt request ")

            // The result must already be on the request, so this step only works after the step
            // that performs the call; when it is missing, the code is -99.
            val response = chain.getRequest().networkResult
                ?: return InterceptorResult(
                    NetworkError(
                        code = -99,
                        message = "Response Can't be null for Decryption Interceptor"
                    )
                )

            chain.logDebug(tag, "intercept(): Response fetched from previous interceptor ")

            val request = chain.getRequest().networkRequest

            val data = when (response) {
                is NetworkSuccess -> response.body
                is NetworkError -> response.message
            }

            // Blank text, or the literal "null" in any case such as "NULL", has nothing to
            // decrypt.
            if (data.isBlank() || data.equals("null", ignoreCase = true)) {
                chain.logDebug(tag, "intercept(): Decrypting not required for this Response")
                return chain.proceed(InterceptorRequest(request, response))
            }

            val responseJson = try {
                JSONObject(data)
            } catch (exception: JSONException) {
                return chain.proceed(InterceptorRequest(request, response))
            }

            // With null as the fallback, a JSON object without a data key goes on unchanged.
            val dataKey = responseJson.optString("data", null) ?: return chain.proceed(
                InterceptorRequest(request, response)
            )
            val decryptedBody = decrypt(
                request.encryptionKey.key,
                dataKey
            )
            chain.logDebug(tag, "decrypted response body : $decryptedBody")
            // An error keeps its code and only its message is replaced, so a 401 is still a 401
            // after decryption.
            val result = when (response) {
                is NetworkSuccess -> NetworkSuccess(decryptedBody)
                is NetworkError -> NetworkError(response.code, decryptedBody)
            }
            return chain.proceed(
                InterceptorRequest(request, result)
            )
        } catch (exception: Throwable) {
            // Because proceed runs inside the try, failures from later interceptors are also
            // mapped here: key problems to -2, data problems to -1, and anything else to -100 with
            // an empty message.
            chain.errorLog(tag, "intercept(): ", exception)
            return if (exception is CryptoKeyException) {
                InterceptorResult(
                    NetworkError(
                        code = -2,
                        message = "Encryption failed!"
                    )
                )
            } else if (exception is CryptoDataException) {
                InterceptorResult(
                    NetworkError(
                        code = -1,
                        message = "Encryption failed!"
                    )
                )
            } else {
                InterceptorResult(
                    NetworkError(
                        code = -100,
                        message = ""
                    )
                )
            }
        }
    }
}
