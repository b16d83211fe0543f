package ua.alrarel.pm.utils

import android.util.Base64

import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object PasswordHelper {
    /**
     * Decodes standard Base64 and reads the bytes as UTF-8. Malformed input throws.
     */
    fun base64Decode(s: String): String =
            String(Base64.decode(s, Base64.DEFAULT), StandardCharsets.UTF_8)

    /**
     * A salted PBKDF2 hash of [s] as "salt:hash" in Base64, so that a stored code does not give
     * its text. PBKDF2WithHmacSHA1 is the variant that every supported Android version has.
     */
    fun hash(s: String, salt: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }): String {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(PBEKeySpec(s.toCharArray(), salt, 10000, 256)).encoded
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP)
    }

    /**
     * Whether [s] is the code stored as [stored] by [hash]. A code stored before it was hashed is
     * its plain text.
     */
    fun matches(s: String, stored: String): Boolean =
            if (':' in stored) hash(s, Base64.decode(stored.substringBefore(':'), Base64.NO_WRAP)) == stored else s == stored
}
