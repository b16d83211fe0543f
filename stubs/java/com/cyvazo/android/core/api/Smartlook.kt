// Stand-in for the Smartlook session-recording SDK (com.cyvazo.android.core.api), which no registry
// serves: only the members App.kt calls. start() records nothing; it needs the project key set first.
package com.cyvazo.android.core.api

class Smartlook private constructor() {

    class Preferences {
        var projectKey: String? = null
    }

    val preferences = Preferences()

    fun start() {
        check(!preferences.projectKey.isNullOrEmpty()) { "Smartlook: project key is not set" }
    }

    companion object {
        @JvmStatic
        val instance: Smartlook by lazy { Smartlook() }
    }
}
