/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding through one shared
 * instance. The key and IV text are built lazily on first use, turned into UTF-8 bytes and wrapped
 * in spec objects that every call reuses. encrypt returns Base64 without line breaks, and decrypt
 * reverses each step.
 */
package com.teltalor.sdk.utils

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCbcEncryptor private constructor() {

    private val AES_ALGORITHM = "AES"
    private val AES_TRANSFORMATION = "AES/CBC/PKCS7Padding"

    private val CHARSET = "UTF-8"

    private val FIXED_KEY: String by lazy { this.getRealKey() }
    private val FIXED_IV: String by lazy { this.getRealIv() }

    /**
     * The three pieces total 5 + 6 + 5 = 16 characters, giving a 16-byte key and therefore
     * AES-128.
     */
    private fun getRealKey(): String {
        return buildString {
            append("YOUR_".toCharArray())
            append("AES_KE".toCharArray())
            append("Y_16B".toCharArray())
        }
    }

    /**
     * The pieces total 6 + 5 + 5 = 16 characters, matching the 16-byte IV that CBC requires for
     * AES.
     */
    private fun getRealIv(): String {
        return buildString {
            append("think@".toCharArray())
            append("\$gfs2".toCharArray())
            append("@!lfy".toCharArray())
        }
    }

    private val secretKey: SecretKeySpec by lazy {
        SecretKeySpec(FIXED_KEY.toByteArray(charset(CHARSET)), AES_ALGORITHM)
    }

    private val ivSpec: IvParameterSpec by lazy {
        IvParameterSpec(FIXED_IV.toByteArray(Charset.forName(CHARSET)))
    }

    fun encrypt(plainText: String): String {
        // A new Cipher per call, because Cipher objects hold state and are not thread-safe.
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)

        val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charset.forName(CHARSET)))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP).trim()
    }

    /**
     * Input must be Base64 as produced by encrypt; malformed Base64 throws from decode, and bytes
     * not made with this key and IV usually fail padding in doFinal.
     */
    fun decrypt(cipherTextBase64: String): String {
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

        val encryptedBytes = Base64.decode(cipherTextBase64, Base64.NO_WRAP)
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        return String(decryptedBytes, Charset.forName(CHARSET))
    }

    companion object {
        @JvmField
        val instance: AesCbcEncryptor = AesCbcEncryptor()

        /**
         * Gives Java callers a static accessor; Kotlin code can use instance directly.
         */
        @JvmStatic
        fun getInstance(): AesCbcEncryptor = instance
    }
}
