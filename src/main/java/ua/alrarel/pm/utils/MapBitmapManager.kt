/*
 * Builds Google Maps marker icons by drawing vector drawables onto ARGB bitmaps the size of the
 * drawable. A pin carries up to two letters of an abbreviation, and a circle carries an air
 * quality number tinted by its band. Place-type icons come in a normal or a danger variant. Each
 * descriptor method returns null when the context is null and otherwise draws a new bitmap on
 * every call, with no shared state. getImageResourceFromPlaceType returns only the drawable id,
 * and getIconFromPlaceType draws that same mapping.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import ua.alrarel.pm.R
import ua.alrarel.pm.domain.tracker.enums.EPlaceType

object MapBitmapManager {

    /**
     * Draws the pin, then centres the abbreviation's first two characters in white sizeS16
     * semi-bold text over it.
     */
    fun bitmapDescriptorFromVector(context: Context?, abbreviation: String): BitmapDescriptor? {

        var descriptor: BitmapDescriptor? = null

        if (context != null) {

            val vectorDrawable: Drawable
            vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_map_marker)!!
            // A drawable paints only inside its bounds, and new bounds are empty, so without this
            // nothing would be drawn.
            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )

            // Matching the drawable's intrinsic size keeps the icon unscaled.
            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE
            paint.textSize = context.resources.getDimension(R.dimen.sizeS16)
            paint.typeface = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
            paint.textAlign = Paint.Align.CENTER

            val canvas = Canvas(bitmap)
            // The pin is drawn first so the text lands on top of it.
            vectorDrawable.draw(canvas)

            val xPos = canvas.width / 2f
            // Subtracting half of descent plus ascent turns a vertical centre into a baseline. For
            // example, height 46 gives 46 / 2.3 = 20; ascent -12 and descent 3 add 4.5, so the
            // baseline is 24.5, above the middle and inside the pin head.
            val yPos: Float = (canvas.height / 2.3f) - (paint.descent() + paint.ascent()) / 2
            // For example, "Kyiv" is drawn as "Ky".
            canvas.drawText(firstTwo(abbreviation), xPos, yPos, paint)

            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        return descriptor
    }

    /**
     * Draws the circle marker with the air quality value in the middle. Each band sets the text
     * colour, and values of 100 and up use the smaller sizeS14.
     */
    fun bitmapDescriptorCircleFromVector(context: Context?, aiq: Int): BitmapDescriptor? {

        var descriptor: BitmapDescriptor? = null

        if (context != null) {

            // Parameters are read-only, so this copy is what the clamp branches change before it
            // is drawn.
            var quality = aiq

            val vectorDrawable: Drawable
            vectorDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_map_marker_circle_56)!!
            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )

            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.BLACK
            paint.textSize = context.resources.getDimension(R.dimen.sizeS16)
            paint.typeface = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
            paint.textAlign = Paint.Align.CENTER

            // Values outside the scale are clamped to 0..999
            if (quality in 0..50) {
                paint.color = context.getColor(R.color.air_quality_0_50)
            } else if (quality in 51..100) {
                // 100 is the only three-digit value in this band. Checking it here means every
                // three-digit value uses sizeS14, while one- and two-digit values keep sizeS16.
                if (quality == 100) {
                    paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                }
                paint.color = context.getColor(R.color.air_quality_51_100)
            } else if (quality in 101..150) {
                paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                paint.color = context.getColor(R.color.air_quality_101_150)
            } else if (quality in 151..200) {
                paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                paint.color = context.getColor(R.color.air_quality_151_200)
            } else if (quality in 201..300) {
                paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                paint.color = context.getColor(R.color.air_quality_201_300)
            } else if (quality in 301..500) {
                paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                paint.color = context.getColor(R.color.air_quality_301_500)
            } else if (quality < 0) {
                // For example, -5 is drawn as "0" in the lowest band colour.
                quality = 0
                paint.color = context.getColor(R.color.air_quality_0_50)
            } else if (quality in 501..999) {
                // Values from 501 to 999 reuse the 301..500 colour.
                paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                paint.color = context.getColor(R.color.air_quality_301_500)
            } else if (quality > 999) {
                // For example, 1500 is drawn as "999" in the top band colour.
                quality = 999
                paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                paint.color = context.getColor(R.color.air_quality_301_500)
            }

            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)

            val xPos = canvas.width / 2f
            // Here the text is centred on the exact middle, unlike the pin, which divides by 2.3.
            val yPos: Float = (canvas.height / 2f) - (paint.descent() + paint.ascent()) / 2
            // After clamping, the value is 0..999 with at most three characters, so firstThree
            // never cuts anything here.
            canvas.drawText(firstThree(quality.toString()), xPos, yPos, paint)

            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        return descriptor
    }

    /**
     * Strings shorter than two characters, including empty ones, come back unchanged.
     */
    private fun firstTwo(str: String): String {
        return if (str.length >= 2) str.substring(0, 2) else str
    }

    private fun firstThree(str: String): String {
        return if (str.length >= 3) str.substring(0, 3) else str
    }

    /**
     * Draws the given drawable at its intrinsic size with no text. getIconFromPlaceType is its
     * only caller.
     */
    private fun bitmapDescriptorFromVectorPlace(context: Context?, res: Int): BitmapDescriptor? {

        var descriptor: BitmapDescriptor? = null

        if (context != null) {

            val vectorDrawable = ContextCompat.getDrawable(context, res)!!

            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )

            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)

            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        return descriptor
    }

    /**
     * Maps a place type and danger flag to a drawable id. The context only decides whether the
     * mapping runs, and a null context gives ic_place_default.
     */
    fun getImageResourceFromPlaceType(
        context: Context?,
        type: EPlaceType,
        isDanger: Boolean
    ): Int {

        var resource = R.drawable.ic_place_default

        if (context != null) {
            when (type) {
                EPlaceType.HOME -> {
                    resource = if (isDanger) {
                        R.drawable.ic_place_home_danger
                    } else {
                        R.drawable.ic_place_home
                    }
                }
                EPlaceType.WORK -> {
                    resource = if (isDanger) {
                        R.drawable.ic_place_work_danger
                    } else {
                        R.drawable.ic_place_work
                    }
                }
                EPlaceType.SCHOOL -> {
                    resource = if (isDanger) {
                        R.drawable.ic_place_school_danger
                    } else {
                        R.drawable.ic_place_school
                    }

                }
                EPlaceType.DEFAULT -> {
                    resource = if (isDanger) {
                        R.drawable.ic_place_default_danger
                    } else {
                        R.drawable.ic_place_default
                    }
                }
            }
        }

        return resource
    }


    /**
     * Draws the same type-to-drawable mapping as getImageResourceFromPlaceType, so the two must
     * change together when a type is added.
     */
    fun getIconFromPlaceType(
        context: Context?,
        type: EPlaceType,
        isDanger: Boolean
    ): BitmapDescriptor? {

        var descriptor: BitmapDescriptor? = null

        if (context != null) {
            when (type) {
                EPlaceType.HOME -> {
                    descriptor = if (isDanger) {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_home_danger)
                    } else {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_home)
                    }
                }
                EPlaceType.WORK -> {
                    descriptor = if (isDanger) {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_work_danger)
                    } else {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_work)
                    }
                }
                EPlaceType.SCHOOL -> {
                    descriptor = if (isDanger) {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_school_danger)
                    } else {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_school)
                    }
                }
                EPlaceType.DEFAULT -> {
                    descriptor = if (isDanger) {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_default_danger)
                    } else {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_default)
                    }
                }
            }
        }

        return descriptor

    }

}
