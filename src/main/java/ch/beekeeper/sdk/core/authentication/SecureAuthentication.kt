/*
 * Runs an RSA exchange for secure single sign-on. A flagged external login URL gets a PEM public
 * key from a lazily created in-memory key pair. The returning app-scheme URL is then recognised
 * and decrypted with the matching private key. The pair lives only in this object, so extraction
 * must follow appending in the same process.
 */
package ch.beekeeper.sdk.core.authentication

import android.content.Context
import android.net.Uri
import android.util.Base64
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import com.google.gson.Gson
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object SecureAuthentication {

    private lateinit var keyPair: KeyPair

    private const val ENCRYPTION_ALGORITHM = "RSA"
    private const val ENCRYPTION_KEY_SIZE = 2048
    private const val CIPHER_TRANSFORMATION = "RSA/ECB/OAEPPadding"

    private const val SECURE_EXCHANGE_FLAG_QUERY_PARAM = "bkpr-secure-exchange"
    private const val SECURE_EXCHANGE_PUBLIC_KEY_QUERY_PARAM = "bkpr-secure-exchange-key"
    private const val SECURE_EXCHANGE_HOST = "loginv2"

    /**
     * Only external URLs whose flag parses as true (any letter case) qualify; an absent or other
     * value gives false.
     */
    fun isBkprSecureTokenExchange(uri: Uri): Boolean = uri.isExternalUrl &&
            uri.getQueryParameter(SECURE_EXCHANGE_FLAG_QUERY_PARAM)?.toBoolean() == true

    fun appendPublicKeyForSecureExchange(uri: Uri): Uri {
        if (isBkprSecureTokenExchange(uri)) {
            generateKeyPairIfNeeded()
            // The whole PEM text, not the raw key bytes, is Base64-encoded again as the parameter
            // value; other URIs return unchanged.
            val publicKeyDER = publicKeyDER()

            return uri.buildUpon()
                .appendQueryParameter(
                    SECURE_EXCHANGE_PUBLIC_KEY_QUERY_PARAM,
                    Base64.encodeToString(publicKeyDER.toByteArray(), Base64.DEFAULT)
                ).build()
        }

        return uri
    }

    /**
     * Builds PEM text: a header line, the Base64 of the encoded public key with its line breaks,
     * then the footer and a newline.
     */
    private fun publicKeyDER(): String {
        val x509EncodedKeySpec = X509EncodedKeySpec(keyPair.public.encoded).encoded
        return buildString {
            appendLine("-----BEGIN PUBLIC KEY-----")
            append(String(Base64.encode(x509EncodedKeySpec, Base64.DEFAULT)))
            append("-----END PUBLIC KEY-----")
            appendLine()
        }
    }

    /**
     * Reusing an existing pair lets tokens encrypted for any earlier appended key still decrypt.
     */
    private fun generateKeyPairIfNeeded() {
        if (this::keyPair.isInitialized) {
            logDebug("Skipping generation of key pair for secure sso login, key already exists")
            return
        }

        logDebug("Generating key pair for secure sso login")
        keyPair = KeyPairGenerator
            .getInstance(ENCRYPTION_ALGORITHM)
            .apply { initialize(ENCRYPTION_KEY_SIZE) }
            .genKeyPair()
    }

    /**
     * Needs the scheme to equal the app's package name and the host to be loginv2, ignoring case;
     * a null scheme or host gives false.
     */
    fun isBpkrSecureLoginToken(context: Context, uri: Uri): Boolean =
        uri.scheme.equals(context.packageName, ignoreCase = true) &&
                uri.host.equals(SECURE_EXCHANGE_HOST, ignoreCase = true)

    fun extractAuthenticationFromUrl(uri: Uri): Authentication = try {
        logDebug("Extracting authentication from URL")

        // The encrypted payload is the second dot-separated part of the first path segment
        val encodedPayloadPart = uri.pathSegments[0].split(".")[1]
        // For example, a first segment a.b.c yields b; no segments or no dot throws and ends in
        // the exception below.
        val encryptedPayload = Base64.decode(encodedPayloadPart, Base64.DEFAULT)
        val decryptedPayload = decrypt(encryptedPayload)

        Gson().fromJson(decryptedPayload, FwtPayload::class.java).let {
            Authentication(
                domainName = it.fqdn,
                authenticationToken = it.t,
                publicId = it.tpi
            )
        }
    } catch (e: Exception) {
        // Every failure, including decrypting before any key pair exists, surfaces as this
        // exception with its cause attached.
        throw RuntimeException("Could not extract authentication from encrypted SSO token", e)
    }

    private fun decrypt(encrypted: ByteArray): String =
        Cipher.getInstance(CIPHER_TRANSFORMATION)
            .apply { init(Cipher.DECRYPT_MODE, keyPair.private) }
            .doFinal(encrypted)
            .toString(Charsets.UTF_8)

    data class FwtPayload(
        val fqdn: String,
        val t: String,
        val tpi: String?,
        val mxpid: String?
    )
}
