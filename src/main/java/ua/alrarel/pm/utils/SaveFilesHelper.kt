/*
 * Saves image bytes as a JPEG in the app's cache folder, turned upright according to the picture's
 * EXIF orientation tag, and offers small stream, path, MIME-type and bitmap helpers.
 * writeDataPicture runs the whole flow: it clears the target path, writes the raw bytes to disk,
 * decodes them, passes the bitmap through modifyOrientation to rotate or flip it, and overwrites
 * the same file with the result. Every path comes from getPhotoFilePath over getCacheDir, so
 * writes and later reads of a photo resolve to the same file.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

object SaveFilesHelper {

    fun writeDataPicture(context: Context?, data: ByteArray?, filename: String?) {
        // Null data returns before anything is deleted, so an existing photo survives, whereas
        // bytes that fail to decode still lose it, because removal happens first and nothing is
        // written afterwards.
        if (data == null) return
        var file: File?
        file = File(getPhotoFilePath(context, filename))
        removeFile(file)
        if (BitmapFactory.decodeByteArray(data, 0, data.size) != null) {
            file = File(getPhotoFilePath(context, filename))
            try {
                // The raw bytes must reach disk first because modifyOrientation reads the
                // orientation tag from the file path, not from the bitmap.
                file.writeBytes(data)
                val currentBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                val absolutePath = file.absolutePath
                val orientedBitmap = modifyOrientation(currentBitmap, absolutePath)
                val outFile = FileOutputStream(file)
                orientedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outFile)
                outFile.flush()
                outFile.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun getBytes(inputStream: InputStream?): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len: Int? = 0
        // A null stream yields an empty array; reading stops at -1, and the stream is left open
        // for the caller to close.
        while (inputStream != null && inputStream.read(buffer).also { len = it } != -1) {
            len?.let { byteBuffer.write(buffer, 0, it) }
        }
        return byteBuffer.toByteArray()
    }

    private fun removeFile(file: File?) {
        if (file != null && file.exists()) file.delete()
    }

    /**
     * Throws NullPointerException when getCacheDir returns null, which is the case for a null
     * context.
     */
    fun getPhotoFilePath(context: Context?, filename: String?): String =
        getCacheDir(context)!!.path + filename + ".jpeg"

    fun getCacheDir(context: Context?): File? = context?.externalCacheDir ?: context?.cacheDir

    private fun rotate(source: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(degree.toFloat())
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    fun getMimeType(url: String?): String {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        // An unknown or missing extension leaves type null, and toString then returns the text
        // "null" rather than a Kotlin null.
        return type.toString()
    }

    @Throws(IOException::class)
    private fun modifyOrientation(bitmap: Bitmap, imageAbsolutePath: String): Bitmap {
        val exif = ExifInterface(imageAbsolutePath)
        // Tags not listed here, including a missing tag that defaults to normal, return the input
        // bitmap untouched.
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            ExifInterface.ORIENTATION_TRANSVERSE -> rotate(bitmap, 270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(bitmap, true, false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(bitmap, false, true)
            else -> bitmap
        }
    }

    private fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    private fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.preScale((if (horizontal) -1 else 1).toFloat(), (if (vertical) -1 else 1).toFloat())
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    /**
     * ByteBuffer.hashCode covers only the bytes between position and limit, so the rewind after
     * copying is what makes the hash include the pixels; as a member extension it can be called
     * only with SaveFilesHelper in scope.
     */
    fun Bitmap.hash(): Int = ByteBuffer.allocate(rowBytes * height)
        .let { copyPixelsToBuffer(it); it.rewind(); it.hashCode() }

}
