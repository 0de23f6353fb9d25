/*
 * Encrypts and decrypts strings with AES in CBC mode, using an initialisation vector held in the
 * object. On the way in, a string becomes UTF-8 bytes, then Base64 text, then ciphertext;
 * decryption reverses those steps. Both public string methods take raw key bytes from the caller
 * and return null on any failure. getKey separately derives a 32-byte AES key by PBKDF2 from the
 * stored password and salt, and the string methods do not call it themselves.
 */
package com.gardenor.optimusprime.utils.core

import android.util.Base64
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object Encryptor {
    /**
     * The same 16 bytes serve every encrypt and decrypt call, so data only decrypts with this
     * exact array; 16 matches the AES block size that CBC needs for the IV.
     */
    private val iv = byteArrayOf(10, 1, 11, 5, 12, 4, 15, 7, 13, 9, 23, 3, 2, 14, 8, 12)
    /**
     * Key length in bytes; deriveKeySecurely converts it to 256 bits for PBEKeySpec.
     */
    private const val KEY_SIZE = 32
    private const val ALGORITHM = "AES"
    private val salt = "PBKDF2_SALT_PLACEHOLDER".toByteArray()
    private const val SECRET_KEY: String = "PBKDF2_PASSWORD_PLACEHOLDER"

    /**
     * PBKDF2 with HMAC-SHA1 and 100 iterations stretches the password and salt into keySizeInBytes
     * bytes; for example, 32 requests 256 bits.
     */
    private fun deriveKeySecurely(password: String, keySizeInBytes: Int): SecretKey {
        val passwordChars = password.toCharArray()
        val salt = retrieveSalt()

        //Create the spec to feed our password
        val pbeKeySpec = PBEKeySpec(
            passwordChars, salt,
            100,
            keySizeInBytes * 8
        )
        val pbkdf2WithHMACSHA1 = "PBKDF2WithHmacSHA1"

        //Execute and serialize the secret
        val keyFactory = SecretKeyFactory.getInstance(pbkdf2WithHMACSHA1)
        val keySecret = keyFactory.generateSecret(pbeKeySpec)
        val keySecretEncoded = keySecret.encoded

        //Create a SecretKey object for our encryption cipher
        return SecretKeySpec(keySecretEncoded, ALGORITHM)
    }

    /**
     * Uses the same password and salt on each call, so repeated calls yield the same key bytes.
     */
    fun getKey(): SecretKey {
        return deriveKeySecurely(SECRET_KEY, KEY_SIZE)
    }

    /**
     * Encrypt or decrypt given data.
     * When encrypting, [encrypt] must be true, if operation is decryption,
     * [encrypt] must be false.
     */
    private fun encryptOrDecrypt(
        textToBeEncrypted: ByteArray,
        key: SecretKey,
        iv: ByteArray,
        encrypt: Boolean
    ): ByteArray {
        // Any GeneralSecurityException is rethrown unchecked, such as a key that is not 16, 24 or
        // 32 bytes long or a padding error on decrypt; the UTF8 wrappers catch it and return null.
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(
                if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE,
                key, ivParameterSpec)
            // PKCS7 padding grows the output to the next multiple of 16 bytes, so 20 input bytes
            // become 32.
            cipher.doFinal(textToBeEncrypted)
        } catch (e: GeneralSecurityException) {
            throw RuntimeException("This is unconceivable!", e)
        }
    }

    fun encryptUTF8(key: ByteArray, data: String): ByteArray? {
        try {
            val byteData = data.toByteArray(Charset.forName("UTF-8"))
            // Base64.DEFAULT inserts line breaks, and the cipher encrypts this encoded text rather
            // than the raw UTF-8 bytes.
            val dataEncoded = Base64.encode(byteData, Base64.DEFAULT)
            return encryptData(dataEncoded, key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun decryptUTF8(key: ByteArray, encryptedData: ByteArray): String? {
        try {
            // decriptData takes the key first and the data second, the opposite order to
            // encryptData.
            val decriptedData = decriptData(key, encryptedData)
            val byteData = Base64.decode(decriptedData, Base64.DEFAULT)
            return String(byteData, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun encryptData(data: ByteArray, key: ByteArray): ByteArray {
        return encryptOrDecrypt(data, bytesToSecretKey(key), retrieveIv(), true)
    }

    private fun decriptData(key: ByteArray, encrypted: ByteArray): ByteArray {
        return encryptOrDecrypt(encrypted, bytesToSecretKey(key), retrieveIv(), false)
    }

    private fun retrieveIv(): ByteArray {
        return iv
    }

    private fun retrieveSalt(): ByteArray {
        return salt
    }

    /**
     * Wraps the bytes unchanged; the length is not checked here, so an invalid AES length fails
     * later in cipher.init.
     */
    private fun bytesToSecretKey(bytes: ByteArray): SecretKey {
        return SecretKeySpec(bytes, ALGORITHM)
    }
}
