package ua.alrarel.pm

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.theme.MaterialComponentsViewInflater
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates every layout through its binding class, with the app theme, as the screens do. bind
 * throws when a view the binding names is missing or of another type. A plain Application keeps
 * App's start-up out of this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_AlrarelFamilyTracking
        )
        val inflater = LayoutInflater.from(context).cloneInContext(context)
        inflater.factory2 = Factory()
        val folder = File(javaClass.classLoader!!.getResource("ua/alrarel/pm/databinding")!!.toURI())
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }.sorted()
        assertTrue(bindings.size > 40)
        val failures = bindings.mapNotNull { file ->
            val binding = Class.forName("ua.alrarel.pm.databinding." + file.removeSuffix(".class"))
            runCatching {
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            }.exceptionOrNull()?.let { "$file: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }

    /**
     * Material's view inflater, as the activities have it; fragment containers are made empty,
     * because the fragments they name need a running activity.
     */
    private class Factory : LayoutInflater.Factory2 {
        private val material = MaterialComponentsViewInflater()

        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
            if (name == FragmentContainerView::class.java.name) {
                FragmentContainerView(context).apply { id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID) }
            } else {
                material.createView(parent, name, context, attrs, false, true, true, true)
            }

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
            onCreateView(null, name, context, attrs)
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
