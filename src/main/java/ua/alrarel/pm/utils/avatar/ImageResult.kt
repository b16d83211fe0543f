package ua.alrarel.pm.utils.avatar

/**
 * What ImagePicker hands back: the picked or taken image, or nothing.
 */
sealed class ImageResult<out T> {
    data class Success<out T>(val value: T) : ImageResult<T>()
    object Failure : ImageResult<Nothing>()
}
