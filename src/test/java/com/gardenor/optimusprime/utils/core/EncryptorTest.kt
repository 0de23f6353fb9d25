package com.gardenor.optimusprime.utils.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored login (UserManager) is kept encrypted with Encryptor: it must come back as it went in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EncryptorTest {
    @Test
    fun storedCredentialRoundTrips() {
        val key = Encryptor.getKey().encoded
        val secret = Encryptor.encryptUTF8(key, "jane.doe@mail.test")!!
        assertFalse(String(secret, Charsets.UTF_8).contains("jane.doe"))
        assertEquals("jane.doe@mail.test", Encryptor.decryptUTF8(key, secret))
    }
}
