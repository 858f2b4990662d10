/*
 * Turns a deep-link URL into a key/value map. The constructor uses Uri to split the URL into its
 * query and host. When a host is present, parse() URL-decodes the query and splits it on '&' and
 * '=' into result. It then adds an "origin" entry for two recognised hosts. hasValues() reports
 * whether any pair was stored.
 */
package com.galnoto.shukran.utils

import android.net.Uri
import android.text.TextUtils
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.HashMap

class DeepLinkParser(url: String) {
    /**
     * Replaced with a fresh map whenever parse gets a non-empty query. It stays empty when the URL
     * has no host or no query.
     */
    var result: HashMap<String, String> = HashMap()
    private val signUp: String = "sign-up"
    private val linkCard: String = "link-your-card"

    init {
        val schemaHost = this.handleDeepLinkSchema(url)
        val host = schemaHost.second
        host?.let { parse(schemaHost.first, it) }
    }


    fun hasValues(): Boolean {
        return !result.isEmpty()
    }

    /**
     * Parse the query of the deep link into key/value pairs and add the origin for known hosts
     */
    fun parse(url: String?, host: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        try {
            val value = URLDecoder.decode(url, StandardCharsets.UTF_8.name())

            result = HashMap()
            var position = 0
            var end: Int
            do {
                end = value.indexOf('&', position)
                if (end == -1) {
                    end = value.length
                }
                var next = value.indexOf('=', position)
                // An '=' beyond the current '&' belongs to a later pair, so the key runs to the
                // '&'. For example, "a&b=1" gives a="" and b="1".
                if (next > end || next == -1) {
                    next = end
                }
                val name = value.substring(position, next)
                val valueStr = if (++next < end) value.substring(next, end) else ""
                // A repeated key keeps its last value.
                result[name] = valueStr
                position = end + 1

                Logger.debug(this,"========== key= $name  value= $valueStr")
            } while (position < value.length)

            // For example, host "sign-up" adds origin "5555".
            val origin = getOrigin(host)
            if (origin != -1) {
                result.put("origin", origin.toString())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            UtilityHelper.recordException(ex)
        }
    }

    /**
     * Returns -1 for a null host or any unrecognised host, and parse then adds no origin.
     */
    private fun getOrigin(action: String?): Int {
        action?.let {
            if (it == linkCard) {
                return 3333
            } else if (it == signUp) {
                return 5555

            }
        }
        return -1
    }


    private fun handleDeepLinkSchema(deepLink: String): Pair<String, String> {
        val uri = Uri.parse(deepLink)
        val query = uri.query
        val host = uri.host
        return Pair(query, host)
    }
}
