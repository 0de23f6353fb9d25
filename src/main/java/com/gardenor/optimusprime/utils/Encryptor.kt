package com.gardenor.optimusprime.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Data Encrypted and Decrypted
 * chriper AES in mode CBC
 */
internal object Encryptor {

    /**
     * AES key size in bytes
     */
    private const val KEY_SIZE = 32

    /**
     * AES Algorithme
     */
    private const val ALGORITHM = "AES"

    /**
     * Key
     */
    private const val SECRET_KEY = "SECRET_KEY_PLACEHOLDER"

    /**
     * Salt used to derive the key
     */
    private val salt = "SALT_PLACEHOLDER".toByteArray()

    /**
     * IV parameter Used in CBC Algorithme
     * to decrypt frist byte encrypted
     * its 16 bytes
     */
    private val iv = byteArrayOf(10, 1, 11, 5, 12, 4, 15, 7, 13, 9, 23, 3, 2, 14, 8, 12)


    /**
     * Helper F to generate secret key
     * @param password
     * @param keySizeInBytes
     * @return secret key
     */
    private fun deriveKeySecurely(password: String, keySizeInBytes: Int): SecretKey {
        val salt = retrieveSalt()
        with(PBEKeySpec(password.toCharArray(), salt, 100, 8 * keySizeInBytes)) {
            val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val key = keyFactory.generateSecret(this).encoded
            return SecretKeySpec(key, ALGORITHM)
        }
    }

    /**
     * Return secret key derived from SECRET_KEY
     * @see deriveKeySecurely
     * @return secret key
     */
    fun getKey(): SecretKey = deriveKeySecurely(SECRET_KEY, KEY_SIZE)


    /**
     * F encrypt or decrypt byte array by the choix parameter
     * if choix = true Encrypt mode Decrypt otherwise
     * @param data
     * @param key
     * @param iv
     * @param choix
     * @return result
     */
    private fun encryptOrDecrypt(data: ByteArray, key: SecretKey, iv: ByteArray, choix: Boolean): ByteArray {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
            cipher.init(if (choix) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            return cipher.doFinal(data)
        } catch (e: GeneralSecurityException) {
            throw RuntimeException("This is unconceivable!", e)
        }
    }

    /**
     * Encrypting F
     * @param key key to encrypt with
     * @param data data to encrypt
     * @return byte[] of encrypted data
     */
    fun encryptUTF8(key: ByteArray, data: String): ByteArray? {
        return try {
            encryptData(Base64.encode(data.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT), key)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Decrypting F
     * @param key key to decrypt with
     * @param encryptedData Encrypted data
     * @return Decrypted data
     */
    fun decryptUTF8(key: ByteArray, encryptedData: ByteArray): String? {
        return try {
            String(
                Base64.decode(decriptData(key, encryptedData), Base64.DEFAULT),
                Charset.forName("UTF-8")
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Helper Encrypt F
     * @param key
     * @param data
     * @return byte[] of encrypted data
     */
    private fun encryptData(data: ByteArray, key: ByteArray): ByteArray {
        return encryptOrDecrypt(data, bytesToSecretKey(key), retrieveIv(), choix = true)
    }

    /**
     * Helper Decrypt F
     * @param key
     * @param encryptedData
     * @return Decrypted data
     */
    private fun decriptData(key: ByteArray, encryptedData: ByteArray): ByteArray {
        return encryptOrDecrypt(encryptedData, bytesToSecretKey(key), retrieveIv(), choix = false)
    }

    private fun retrieveIv(): ByteArray = iv

    private fun retrieveSalt(): ByteArray = salt

    private fun bytesToSecretKey(bytes: ByteArray): SecretKey = SecretKeySpec(bytes, ALGORITHM)
}
