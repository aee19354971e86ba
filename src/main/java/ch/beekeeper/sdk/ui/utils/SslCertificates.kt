package ch.beekeeper.sdk.ui.utils

import android.net.http.SslCertificate

/**
 * Certificates compared by their encoded (DER) bytes.
 */
object SslCertificates {

    private const val X509_CERTIFICATE_KEY = "x509-certificate"

    /**
     * The pinned CloudFront certificate that WebView accepts despite SslError.SSL_INVALID. Its bytes are not in
     * this tree: empty, so no certificate matches and every invalid certificate fails the load.
     */
    val CLOUDFRONT_SSL_CERTIFICATE: ByteArray = ByteArray(0)

    /**
     * The encoded X.509 certificate, or no bytes when the certificate carries none.
     */
    fun toByteArray(certificate: SslCertificate): ByteArray =
        SslCertificate.saveState(certificate).getByteArray(X509_CERTIFICATE_KEY) ?: ByteArray(0)

}
