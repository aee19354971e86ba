// Stand-in for smack-android's AndroidSmackInitializer (org.jivesoftware.smack.android), of which no 4.4.x is
// served: sets up Smack 4.4 for the platform it runs on. On a device it installs Android's hostname verifier and
// Base64 codecs; on a plain JVM (tests) it hands on to smack-java8's Java7SmackInitializer.
// Smack's own startup also loads this class by name, as an optional startup class, and runs initialize().
package org.jivesoftware.smack.android

import android.content.Context
import javax.net.ssl.HttpsURLConnection
import org.jivesoftware.smack.Smack
import org.jivesoftware.smack.SmackConfiguration
import org.jivesoftware.smack.initializer.SmackInitializer
import org.jivesoftware.smack.java7.Java7SmackInitializer
import org.jivesoftware.smack.util.SystemUtil
import org.jivesoftware.smack.util.stringencoder.Base64
import org.jivesoftware.smack.util.stringencoder.Base64UrlSafeEncoder
import org.jivesoftware.smack.util.stringencoder.StringEncoder
import android.util.Base64 as AndroidBase64

class AndroidSmackInitializer : SmackInitializer {

    override fun initialize(): List<Exception>? {
        if (!SystemUtil.onAndroid()) {
            return Java7SmackInitializer().initialize()
        }
        SmackConfiguration.setDefaultHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        Base64.setEncoder(AndroidBase64Encoder)
        Base64UrlSafeEncoder.setEncoder(AndroidBase64UrlSafeEncoder)
        return null
    }

    private object AndroidBase64Encoder : Base64.Encoder {
        private const val FLAGS = AndroidBase64.NO_WRAP

        override fun decode(string: String): ByteArray = AndroidBase64.decode(string, AndroidBase64.DEFAULT)

        override fun encodeToString(input: ByteArray): String = AndroidBase64.encodeToString(input, FLAGS)

        override fun encodeToStringWithoutPadding(input: ByteArray): String =
            AndroidBase64.encodeToString(input, FLAGS or AndroidBase64.NO_PADDING)

        override fun encode(input: ByteArray): ByteArray = AndroidBase64.encode(input, FLAGS)
    }

    private object AndroidBase64UrlSafeEncoder : StringEncoder<String> {
        private const val FLAGS = AndroidBase64.URL_SAFE or AndroidBase64.NO_WRAP

        override fun encode(string: String): String =
            AndroidBase64.encodeToString(string.toByteArray(Charsets.UTF_8), FLAGS)

        override fun decode(string: String): String =
            String(AndroidBase64.decode(string, FLAGS), Charsets.UTF_8)
    }

    companion object {
        /**
         * Runs Smack's own start-up (which loads its optional initializers, this one among them) and then
         * the platform set-up above, so both have happened when this returns. [context] is not needed here.
         */
        @JvmStatic
        fun initialize(@Suppress("UNUSED_PARAMETER") context: Context) {
            Smack.getVersion() // reading the version runs SmackInitialization once
            AndroidSmackInitializer().initialize()
        }
    }
}
