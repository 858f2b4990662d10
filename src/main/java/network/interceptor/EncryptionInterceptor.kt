/*
 * Encrypts the JSON body of an outgoing request and passes the rebuilt request on. The body is
 * serialized and encrypted with AES-256-GCM using the Base64-decoded request key. It is then
 * replaced by an object whose only field, data, holds the ciphertext string. The algorithm and
 * key-version headers are added whether or not there is a body.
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
import network.model.NetworkRequestBuilder
import org.json.JSONObject

internal class EncryptionInterceptor : Interceptor {

    private val tag = "Core_RestClient_EncryptionInterceptor"

    @Throws(CryptoKeyException::class, CryptoDataException::class)
    private fun encrypt(key: String, body: JSONObject): String {
        val decode =
            Base64.decode(key, Base64.DEFAULT)
        return CryptoManager.encrypt(
            cipherAlgorithm = CipherAlgorithm.AES_256_GCM,
            secretKey = decode,
            data = body.toString()
        )
    }

    override fun intercept(chain: Chain): InterceptorResult {
        try {
            chain.logDebug(tag, "intercept(): Will try to encrypt request ")
            val request = chain.getRequest()
            chain.logDebug(
                tag,
                "intercept() : Request Body: ${request.networkRequest.body}"
            )
            val encryptionKey = chain.getRequest().networkRequest.encryptionKey
            val builder = NetworkRequestBuilder(request.networkRequest)
            // A null body is left as it is, and the request still goes on with both encryption
            // headers.
            request.networkRequest.body?.let {
                builder.setBody(
                    JSONObject().put(
                        "data",
                        encrypt(encryptionKey.key, it)
                    )
                )
            }
            // The key-version header takes its value from the same key object whose key encrypted
            // the body.
            return chain.proceed(
                InterceptorRequest(
                    builder.addHeader("MOE-PAYLOAD-ENC-ALGO", "V2")
                        .addHeader(
                            "MOE-PAYLOAD-ENC-KEY-VERSION",
                            encryptionKey.version
                        )
                        .build()
                )
            )
        } catch (exception: Throwable) {
            // Because proceed is inside the try, exceptions from later interceptors also land
            // here: -2 for key errors, -1 for data errors, and -100 otherwise.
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
