package ua.alrarel.pm.utils

import java.security.MessageDigest

object RandomStringGenerator {

    /**
     * MD5 of the bytes as lowercase hex, e.g. the X-Profile-Image-Hash of an avatar.
     */
    fun hash(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
