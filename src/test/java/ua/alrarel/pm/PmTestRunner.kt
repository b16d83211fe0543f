package ua.alrarel.pm

import backendstub.BackendStub
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host: like Android, it creates the manifest's content providers
 * (Firebase's init provider, WorkManager's initializer) before App.onCreate. The app talks to the
 * backend stand-in, one per JVM ([BackendStub.shared]), which stays outside the sandbox, unless
 * "pm.api.url" names another.
 */
class PmTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // build/start.sh gives the address of a stand-in of its own
        if (System.getProperty("pm.api.url") == null) BackendStub.shared()
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // WorkManager and androidx.startup (which remembers the initializers it ran) keep their instances
        // in statics, which outlive one test's app in the sandbox: cleared, so that the initializer
        // provider starts WorkManager for each test's app as on a device.
        sandbox.robolectricClassLoader.loadClass("androidx.work.impl.WorkManagerImpl").let { impl ->
            listOf("sDelegatedInstance", "sDefaultInstance").forEach { impl.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        }
        sandbox.robolectricClassLoader.loadClass("androidx.startup.AppInitializer")
            .getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("backendstub.")
            .build()
}
