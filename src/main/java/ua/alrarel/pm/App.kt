/*
 * Sets up the process on start: it forces the light theme, publishes the application context
 * through the companion, then starts the push-token fetch and the third-party SDKs, all from
 * onCreate.
 */
package ua.alrarel.pm

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.appsflyer.AppsFlyerLib
import com.google.android.libraries.places.api.Places
import com.google.firebase.messaging.FirebaseMessaging
import com.cyvazo.android.core.api.Smartlook
import java.util.Locale

class App : Application() {

    companion object {
        private const val TAG = "App"

        var myToken: String = ""
        /**
         * Set once in onCreate and read-only elsewhere; reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        appContext = applicationContext

        // The token arrives asynchronously, so myToken stays empty until this listener runs, and
        // stays empty if the task fails.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                myToken = task.result
                Log.d(TAG, task.result)
            }
        }

        // AppsFlyer
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, applicationContext)
        AppsFlyerLib.getInstance().start(this)

        // SmartLook
        Smartlook.instance.let {
            it.preferences.projectKey = getString(R.string.smart_look_key)
            it.start()
        }

        // Google places API
        if (!Places.isInitialized())
            Places.initialize(applicationContext, getString(R.string.google_api_key), Locale.getDefault())

    }

}
