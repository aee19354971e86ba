/*
 * Encrypts strings with AES/CBC/PKCS5Padding into Base64 text and decrypts such text back. The
 * public methods convert between String and bytes and wrap every failure in their own exception
 * type. The private byte overloads build a fresh Cipher on each call from the instance key and the
 * companion IV, so calls share no mutable cipher state.
 */
package ch.beekeeper.sdk.core.utils

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The key must be 16, 24 or 32 bytes long; any other length makes cipher.init fail, which surfaces
 * as the wrapped exception.
 */
class Encryption(private val key: ByteArray) {

    @Throws(EncryptionException::class)
    fun encrypt(plainText: String): String {
        return try {
            val plainTextData = plainText.toByteArray()
            val encryptedData = encrypt(plainTextData)
            // NO_WRAP gives one line with no breaks; the DEFAULT decoding in decrypt accepts this.
            val base64EncodedData = Base64.encode(encryptedData, Base64.NO_WRAP)
            String(base64EncodedData, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            // Base64, key and cipher errors all reach callers as this one type, with the cause
            // kept.
            throw EncryptionException(e)
        }
    }

    @Throws(DecryptionException::class)
    fun decrypt(encryptedMessage: String): String {
        return try {
            val encryptedData = Base64.decode(encryptedMessage, Base64.DEFAULT)
            val decryptedData = decrypt(encryptedData)
            String(decryptedData, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            throw DecryptionException(e)
        }
    }

    @Throws(Exception::class)
    private fun encrypt(plainText: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHM)
        // decrypt must use the same key and IV; both methods read the same fields, which lets
        // decrypt reverse encrypt.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(IV))
        return cipher.doFinal(plainText)
    }

    @Throws(Exception::class)
    private fun decrypt(encrypted: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(IV))
        // A wrong key or altered data usually fails the padding check here and throws, which
        // decrypt wraps.
        return cipher.doFinal(encrypted)
    }

    class EncryptionException(cause: Throwable) : RuntimeException(cause)
    class DecryptionException(cause: Throwable) : RuntimeException(cause)

    companion object {
        private const val ALGORITHM = "AES/CBC/PKCS5Padding"
        private val IV = "0123456789012345".toByteArray()
    }

}
