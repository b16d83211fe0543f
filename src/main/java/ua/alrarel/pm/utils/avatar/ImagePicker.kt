package ua.alrarel.pm.utils.avatar

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File

/**
 * Picks an image from the gallery or the camera. Built in onCreate, as its launchers must be
 * registered before the activity is started; the camera writes to a cache file shared through
 * the app's FileProvider.
 */
class ImagePicker(private val activity: ComponentActivity) {

    private var callback: ((ImageResult<Uri>) -> Unit)? = null
    private var cameraUri: Uri? = null

    private val storageLauncher =
        activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            callback?.invoke(if (uri != null) ImageResult.Success(uri) else ImageResult.Failure)
        }

    private val cameraLauncher =
        activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val uri = cameraUri
            callback?.invoke(if (saved && uri != null) ImageResult.Success(uri) else ImageResult.Failure)
        }

    fun pickFromStorage(callback: (ImageResult<Uri>) -> Unit) {
        this.callback = callback
        storageLauncher.launch("image/*")
    }

    fun takeFromCamera(callback: (ImageResult<Uri>) -> Unit) {
        this.callback = callback
        val file = File.createTempFile("avatar", ".jpg", activity.cacheDir)
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        cameraUri = uri
        cameraLauncher.launch(uri)
    }
}
