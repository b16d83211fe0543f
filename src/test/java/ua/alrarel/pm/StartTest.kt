package ua.alrarel.pm

import androidx.test.core.app.ApplicationProvider
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PmTestRunner::class)
class StartTest {

    @Test
    fun appStartsAndNamesSplashAsItsLauncher() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals(app, App.appContext)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertTrue(Places.isInitialized())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("ua.alrarel.pm.presentation.splash.SplashActivity", launch.component!!.className)
    }
}
