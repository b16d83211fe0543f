package ua.alrarel.pm.utils.avatar

import android.graphics.Bitmap
import com.squareup.picasso.Transformation
import ua.alrarel.pm.utils.BitmapManager

/**
 * Crops the image to the largest centred circle.
 */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap = BitmapManager.getCroppedBitmap(source).also { source.recycle() }

    override fun key(): String = "circle"
}
