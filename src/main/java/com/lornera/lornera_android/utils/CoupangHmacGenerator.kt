/*
 * Builds an authorization header value by signing the current UTC time, HTTP method, path and
 * query with HMAC-SHA256, using keys read from the app's metadata. It returns null when a key is
 * missing, when the URI has more than one '?', or when signing fails.
 */
package com.lornera.lornera_android.utils

import android.content.Context

import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.codec.binary.Hex

class CoupangHmacGenerator(private val context: Context) {

    private fun getSecretKey(): String? {
        val metaData = CommonUtils.getMetaData(context)
        return metaData.getString("coupang_partners_secret_key")
    }

    private fun getAccessKey(): String? {
        val metaData = CommonUtils.getMetaData(context)
        return metaData.getString("coupang_partners_access_key")
    }

    fun generate(method: String, uri: String): String? {
        val secretKey = getSecretKey() ?: return null
        val accessKey = getAccessKey() ?: return null
        // Trailing empty pieces are dropped, so "/a?" gives ["/a"] and "/a?x=1" gives ["/a",
        // "x=1"].
        val path = uri.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // A URI with two or more '?' splits into more than two parts and is rejected.
        if (path.size > 2) {
            return null
        }
        val uriPath: String = path[0]
        var query: String = if (path.size == 2) {
            path[1]
        } else {
            ""
        }
        // The format gives a two-digit year in GMT, and the same string goes into both the signed
        // message and the header.
        val simpleDateFormat = SimpleDateFormat("yyMMdd'T'HHmmss'Z'", Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val datetime = simpleDateFormat.format(Date())
        // The parts are joined with no separators, so "GET" and "/a" with query "x=1" sign as
        // datetime + "GET/ax=1".
        val message = datetime + method + uriPath + query
        var signature: String? = null

        try {
            val secretKeySpec = SecretKeySpec(secretKey.toByteArray(STANDARD_CHARSET), ALGORITHM)
            val mac = Mac.getInstance(ALGORITHM)
            mac.init(secretKeySpec)
            signature =
                String(Hex.encodeHex(mac.doFinal(message.toByteArray(STANDARD_CHARSET))))
        } catch (e: GeneralSecurityException) {
        }

        // The signature stays null when a GeneralSecurityException is swallowed, and that case
        // returns null.
        return if ((signature ?: "").isEmpty()) {
            null
        } else {
            String.format(
                "CEA algorithm=%s, access-key=%s, signed-date=%s, signature=%s",
                ALGORITHM, accessKey, datetime, signature
            )
        }
    }

    companion object {
        private val STANDARD_CHARSET = Charset.forName("UTF-8")
        private const val ALGORITHM = "HmacSHA256"
    }
}
