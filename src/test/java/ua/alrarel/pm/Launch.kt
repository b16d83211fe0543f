package ua.alrarel.pm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (build/start.sh) runs this, not the test suite: it starts the app from
 * the manifest's launcher under Robolectric, through the real App, writes a screenshot of the first
 * screen to build/app/target/first-screen.png and prints the texts that screen shows.
 */
@RunWith(PmTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Launch {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("App.onCreate done; launcher: ${launch.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // idleFor moves the looper's clock on, so that Splash's 500 ms timer fires and it moves on
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1520)
        val bitmap = Bitmap.createBitmap(720, 1520, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val pixels = IntArray(720 * 1520)
        bitmap.getPixels(pixels, 0, 720, 0, 0, 720, 1520)
        val image = BufferedImage(720, 1520, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, 720, 1520, pixels, 0, 720)
        val file = File("target/first-screen.png")
        ImageIO.write(image, "png", file)
        println("Screenshot: ${file.absolutePath}")
        println("Texts on ${activity.javaClass.simpleName}:")
        texts(root).forEach { println("  $it") }
        shadowOf(activity).nextStartedActivity?.let { println("It goes on to: ${it.component?.className}") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
