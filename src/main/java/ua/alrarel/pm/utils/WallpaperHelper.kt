/*
 * Builds a lock-screen wallpaper. It draws the given text onto a copy of lock_screen_bg, then
 * scales that copy to the display's real pixel size in returnBitmap.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ua.alrarel.pm.R

object WallpaperHelper {

    fun getWallpaperBitmap(context: Context, text: String) : Bitmap {

        val drawable = ContextCompat.getDrawable(context, R.drawable.lock_screen_bg) as BitmapDrawable
        // A Canvas can only draw into a mutable bitmap, so the copy is made mutable.
        val bitmap = drawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)

        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.getColor(R.color.dark)
        paint.textSize = dpToPx(context, 16f)
        paint.typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        paint.textAlign = Paint.Align.LEFT
        // The text baseline sits at fixed pixels (100, 600) of the source image, before scaling,
        // so its final place scales with the image.
        canvas.drawText(text, 100f, 600f, paint)

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        val screenHeight: Int = size.y
        val screenWidth: Int = size.x

        return returnBitmap(bitmap, screenWidth, screenHeight)
    }

    private fun returnBitmap(originalImage: Bitmap, newWidth: Int, newHeight: Int): Bitmap {

        val out =
            Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)

        val originalWidth = originalImage.width.toFloat()
        val originalHeight = originalImage.height.toFloat()
        val canvas = Canvas(out)

        //scale image to fit screen
        val scale = newWidth / originalWidth

        val transformation = Matrix()
        // This offset centers the scaled image vertically. For example, a screen height of 2400
        // and a scaled height of 2000 give 200 px, and the offset is negative when the image is
        // taller.
        transformation.postTranslate(0f, (newHeight - originalHeight * scale) / 2)
        // preScale runs before the earlier translation, so points are scaled first and the offset
        // stays in screen pixels.
        transformation.preScale(scale, scale)

        val paint = Paint()
        paint.isFilterBitmap = true
        canvas.drawBitmap(originalImage, transformation, paint)

        return out
    }

    /**
     * Converts dp to pixels with the display density, and gives 0 when dp is null.
     */
    private fun dpToPx(context: Context?, dp: Float?): Float {
        return dp?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                it,
                context?.resources?.displayMetrics
            )
        } ?: 0f
    }
}
