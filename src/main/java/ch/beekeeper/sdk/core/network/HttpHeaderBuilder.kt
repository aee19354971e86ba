/*
 * Builds the header map sent with HTTP requests. The constructor seeds device name, language, SDK
 * platform and version and, when a Context is given, the package name. Each chainable method
 * writes one more header into the same mutable map and returns the builder, so calling one twice
 * keeps only the last value. build returns a copy, so headers added afterwards do not reach maps
 * already returned.
 */
package ch.beekeeper.sdk.core.network

import android.content.Context
import android.net.Uri
import android.os.Build
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.SystemUtils
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.util.Date
import java.util.Locale

class HttpHeaderBuilder(context: Context? = null) {

    private val headers: MutableMap<String, String> = mutableMapOf()

    init {
        headers[HEADER_KEY_DEVICE_NAME] = HEADER_VALUE_DEVICE_NAME
        headers[HEADER_KEY_LANGUAGE] = HEADER_VALUE_LANGUAGE
        context?.let {
            headers[HEADER_KEY_SDK_BUNDLE_ID] = context.packageName
        }
        headers[HEADER_KEY_SDK_PLATFORM] = HEADER_VALUE_SDK_PLATFORM
        headers[HEADER_KEY_SDK_VERSION] = "7.13.0b202"
    }

    fun userAgent(): HttpHeaderBuilder {
        headers[HEADER_KEY_AGENT] = SystemUtils.userAgent
        return this
    }

    fun acceptJson(): HttpHeaderBuilder {
        headers[HEADER_KEY_ACCEPT] = HEADER_VALUE_ACCEPT
        return this
    }

    fun authorization(authToken: String): HttpHeaderBuilder {
        // For example, authorization("abc") sets Authorization to "Token abc".
        headers[HEADER_KEY_AUTHORIZATION] = "Token $authToken"
        return this
    }

    fun jwtAuthorization(uri: Uri, credentials: BeekeeperCredentials): HttpHeaderBuilder {
        headers[HEADER_KEY_JWT_AUTH] = jwtSign(uri.toString(), credentials = credentials)
        return this
    }

    fun hybridMode(): HttpHeaderBuilder {
        headers[HEADER_KEY_APPLICATION_MODE] = HEADER_VALUE_HYBRID
        return this
    }

    fun build(): Map<String, String> = headers.toMap()

    companion object {
        private const val HEADER_KEY_AGENT = "User-Agent"
        private const val HEADER_KEY_APPLICATION_MODE = "X-BKPR-MODE"
        private const val HEADER_KEY_ACCEPT = "Accept"
        private const val HEADER_KEY_AUTHORIZATION = "Authorization"
        private const val HEADER_KEY_JWT_AUTH = "X-BKPR-JWT-V1"
        private const val HEADER_KEY_LANGUAGE = "Accept-Language"
        private const val HEADER_KEY_SDK_PLATFORM = "SDK-Platform"
        private const val HEADER_KEY_SDK_VERSION = "SDK-Version"
        private const val HEADER_KEY_SDK_BUNDLE_ID = "SDK-Bundle-Id"
        private const val HEADER_KEY_DEVICE_NAME = "Device-Name"

        private const val HEADER_VALUE_ACCEPT = "application/json"
        private const val HEADER_VALUE_HYBRID = "hybrid"
        private const val HEADER_VALUE_SDK_PLATFORM = "android"

        private val HEADER_VALUE_DEVICE_NAME = (Build.MANUFACTURER + " " + Build.MODEL)
            .encodeAscii()

        // Read once when the companion is initialized, so a later change of the default locale
        // does not alter this header.
        private val HEADER_VALUE_LANGUAGE = Locale.getDefault().language

        // Each call signs fresh claims, so created holds the current time. The HS256 key is the
        // bytes of credentials.token, and public_id carries tokenPublicId.
        private fun jwtSign(url: String, credentials: BeekeeperCredentials): String =
            Jwts.builder()
                .setHeaderParam("v", 1)
                .claim("url", url)
                .claim("created", DateUtil.formatDate(Date()))
                .claim("public_id", credentials.tokenPublicId)
                .signWith(SignatureAlgorithm.HS256, credentials.token.toByteArray()).compact()

        /**
         * The header must contain ASCII characters only. Replace the device name by an escaped
         * UNICODE encoding.
         */
        private fun String.encodeAscii() = buildString {
            for (c in this@encodeAscii) if (c <= '\u007f') {
                append(c)
            } else {
                append("\\u")
                append(String.format("%04x", c.code))
            }
        }

    }
}
