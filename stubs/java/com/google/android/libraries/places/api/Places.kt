// Stand-in for Google Places (com.google.android.libraries.places:places), which no registry serves:
// only the members the app calls. It keeps the key and locale it is given; no place search runs here.
package com.google.android.libraries.places.api

import android.content.Context
import java.util.Locale

object Places {
    private var apiKey: String? = null
    private var locale: Locale? = null

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun initialize(context: Context, apiKey: String, locale: Locale?) {
        require(apiKey.isNotEmpty()) { "API key must not be empty" }
        this.apiKey = apiKey
        this.locale = locale
    }
}
