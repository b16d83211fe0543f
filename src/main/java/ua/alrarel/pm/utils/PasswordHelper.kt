package ua.alrarel.pm.utils

import android.util.Base64

import java.nio.charset.StandardCharsets

object PasswordHelper {
    /**
     * Decodes standard Base64 and reads the bytes as UTF-8. Malformed input throws.
     */
    fun base64Decode(s: String): String =
            String(Base64.decode(s, Base64.DEFAULT), StandardCharsets.UTF_8)
}
