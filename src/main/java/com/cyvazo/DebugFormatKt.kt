/*
 * Turns SDK objects, Android views, fragments, throwables and upload jobs into short readable
 * strings for debug logs. Most functions fill a fixed String.format template from the object's
 * fields. Composite objects reuse the smaller formatters, so a Root includes describeRect and
 * describeViewResource output, and a Gesture includes its location and frame. Lists and arrays go
 * through joinIterator, which can apply a per-element formatter. formatByteCount turns byte counts
 * into SI or binary unit strings.
 */
package com.cyvazo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cyvazo.ActivityRegistrar.RegisterResult
import com.cyvazo.CallbackRegistrar.CallbackRegistrationResult
import com.cyvazo.android.core.api.model.Properties
import java.io.File
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow
import org.json.JSONObject

/**
 * The %s conversion prints a null title as "null", so activities without a title still format.
 */
internal fun describeActivity(activity: Activity): String {
    return String.format(
        "Activity(class = %s, title = %s)",
        activity.javaClass.simpleName,
        activity.title
    )
}

/**
 * Width and height are integers, while x and y are floats shown with two decimals; %.2f uses the
 * default locale, so the decimal separator can be a comma on some devices.
 */
internal fun describeViewBounds(view: View): String {
    return String.format(
        "width = %d, height = %d, x = %.2f, y = %.2f",
        view.width,
        view.height,
        view.x,
        view.y
    )
}

/**
 * The elevation comes from ViewProperties rather than the view itself and is rendered with two
 * decimals using the default locale.
 */
internal fun describeViewElevation(view: View): String {
    return String.format(
        "%.2f",
        ViewProperties.elevation(view)
    )
}

/**
 * Pairs the view's simple class name with the name returned by ViewResources, so views can be told
 * apart in logs.
 */
internal fun describeViewResource(view: View): String {
    return String.format(
        "View(class = %s, resourceName = %s)",
        view.javaClass.simpleName,
        ViewResources.resourceName(view)
    )
}

/**
 * translationX and translationY are read from the view directly, while translationZ is taken from
 * ViewProperties.
 */
internal fun describeViewTranslation(view: View): String {
    return String.format(
        "translationX = %.2f, translationY = %.2f, translationZ = %.2f",
        view.translationX,
        view.translationY,
        ViewProperties.translationZ(view)
    )
}

internal fun describeViewAlpha(view: View): String {
    return String.format(
        "%.2f",
        view.alpha
    )
}

/**
 * The touches are joined with describePointerTouch as the element formatter, so an empty touch
 * list appears as "<empty>" instead of "[]".
 */
internal fun describeMultitouch(multitouch: Multitouch): String {
    return String.format(
        "Multitouch(id = %s, time = %s, touches = %s)",
        multitouch.id,
        multitouch.time,
        joinList(multitouch.touches, format = ::describePointerTouch)
    )
}

internal fun stackTraceOf(throwable: Throwable): String =
    Log.getStackTraceString(throwable)

internal fun describePointerTouch(pointerTouch: PointerTouch): String {
    return String.format(
        "PointerTouch(id = %s, x = %s, y = %s)",
        pointerTouch.id,
        pointerTouch.x,
        pointerTouch.y
    )
}

/**
 * All four frame values use %d, so the ViewFrame fields must be integer types or String.format
 * throws at runtime.
 */
internal fun describeViewFrame(viewFrame: ViewFrame): String {
    return String.format(
        "ViewFrame(x = %d, y = %d, width = %d, height = %d)",
        viewFrame.x,
        viewFrame.y,
        viewFrame.width,
        viewFrame.height
    )
}

internal fun describeRect(rect: Rect): String {
    return String.format(
        "Rect(left = %s, top = %s, right = %s, bottom = %s)",
        rect.left,
        rect.top,
        rect.right,
        rect.bottom
    )
}

/**
 * The bounds are nested through describeRect, giving output such as Drawable(type = ColorDrawable
 * bounds = Rect(left = 0, ...)).
 */
internal fun describeDrawable(drawable: Drawable): String {
    return String.format(
        "Drawable(type = %s bounds = %s)",
        drawable.javaClass.simpleName,
        describeRect(drawable.bounds)
    )
}

/**
 * selector.view is printed with its own toString, while the frame is expanded through
 * describeViewFrame.
 */
internal fun describeSelector(selector: Selector): String {
    return String.format(
        "Selector(type = %s, id = %s, view = %s, viewFrame = %s)",
        selector.type,
        selector.id,
        selector.view,
        describeViewFrame(selector.viewFrame)
    )
}

internal fun describeRageClick(rageClick: RageClick): String {
    return String.format(
        "RageClick(id = %s, time = %s, activity = %s)",
        rageClick.id,
        rageClick.time,
        rageClick.activity
    )
}

/**
 * Both dimensions use %d, so width and height must be integer types.
 */
internal fun describeSize(size: Size2): String {
    return String.format(
        "Size(width = %d height = %d)",
        size.width,
        size.height
    )
}

internal fun describeVideoSize(videoSize: VideoSize): String {
    return String.format(
        "VideoSize(width = %d height = %d)",
        videoSize.width,
        videoSize.height
    )
}

/**
 * Composes the view description and describeRect output with the window's own toString and the two
 * type flags.
 */
internal fun describeRoot(root: Root): String {
    return String.format(
        "Root(view = %s, window = %s, rect = %s, isActivityType = %s, isDialogType = %s)",
        describeViewResource(root.view),
        root.window,
        describeRect(root.rect),
        root.isActivityType,
        root.isDialogType,
    )
}

/**
 * A null message is replaced with "no message", and the full multi-line stack trace is embedded,
 * so this output can be long.
 */
internal fun describeThrowable(throwable: Throwable): String {
    return String.format(
        "Throwable(class = %s, message = %s, trace = %s)",
        throwable.javaClass.simpleName,
        throwable.message ?: "no message",
        stackTraceOf(throwable)
    )
}

internal fun describeThreadStack(
    thread: Thread
): String {
    // i counts the frames already written so that the newline is added between frames and not
    // after the last one.
    var i = 0
    var result = ""
    for (el in thread.stackTrace) {
        // With three frames, i is 0 and 1 for the first two, both below lastIndex 2, so those get
        // a newline, and the third gets none; an empty stack gives an empty string.
        result += "$el" + if (i++ < thread.stackTrace.lastIndex) "\n" else ""
    }
    return result
}

/**
 * The public format exposes only id and index, while the default returns the record's complete
 * JSON.
 */
internal fun describeRecord(record: Record, publicFormat: Boolean = false): String =
    if (publicFormat) {
        String.format(
            "Record(id = %s, index = %s)",
            record.id,
            record.index
        )
    } else {
        record.toJson().toString()
    }

internal fun describeRecordData(recordData: RecordData): String {
    return String.format(
        "RecordData(sessionId = %s, recordIndex = %s, visitorId = %s)",
        recordData.sessionId,
        recordData.recordIndex,
        recordData.visitorId
    )
}

internal fun describeRecordRenderingData(data: RecordRenderingData): String {
    return String.format(
        "RecordRenderingData(sessionId = %s, recordIndex = %s, visitorId = %s)",
        data.sessionId,
        data.recordIndex,
        data.visitorId
    )
}

internal fun describeBitmap(bitmap: Bitmap): String {
    return String.format(
        "Bitmap(width = %s, height = %s)",
        bitmap.width,
        bitmap.height
    )
}

internal fun describeFile(file: File): String {
    return String.format(
        "File(path = %s)",
        file.path
    )
}

/**
 * The branch is chosen by the type string, and each type adds only its own fields: scale for
 * PINCH, both rotations for ROTATION, velocity for PAN, and no extras for LONG_PRESS or
 * DOUBLE_TAP.
 */
internal fun describeGesture(gesture: Gesture): String {
    return when (gesture.type) {
        "PINCH" -> String.format(
            "Gesture(id = %s, type = %s, location = %s, frame = %s, taps = %d, scale = %.2f)",
            gesture.id,
            gesture.type,
            describeGestureLocation(gesture.location),
            describeViewFrame(gesture.frame),
            gesture.taps,
            gesture.scale
        )
        "ROTATION" -> {
            String.format(
                "Gesture(id = %s, type = %s, location = %s, frame = %s, taps = %d, initRotation = %.2f, rotation = %.2f)",
                gesture.id,
                gesture.type,
                describeGestureLocation(gesture.location),
                describeViewFrame(gesture.frame),
                gesture.taps,
                gesture.initRotation,
                gesture.rotation,
            )
        }
        "PAN" -> {
            // A null velocityVector skips describeVelocityVector, and %s prints it as "null".
            String.format(
                "Gesture(id = %s, type = %s, location = %s, frame = %s, taps = %d, velocity = %.2f, velocityVector = %s)",
                gesture.id,
                gesture.type,
                describeGestureLocation(gesture.location),
                describeViewFrame(gesture.frame),
                gesture.taps,
                gesture.velocity,
                gesture.velocityVector?.let { describeVelocityVector(it) }
            )
        }
        "LONG_PRESS", "DOUBLE_TAP" -> {
            String.format(
                "Gesture(id = %s, type = %s, location = %s, frame = %s, taps = %d)",
                gesture.id,
                gesture.type,
                describeGestureLocation(gesture.location),
                describeViewFrame(gesture.frame),
                gesture.taps
            )
        }
        else -> "Unsupported gesture!"
    }
}

internal fun describeGestureLocation(location: GestureLocation): String {
    return String.format(
        "GestureLocation(x = %.2f, y = %.2f)",
        location.x,
        location.y
    )
}

internal fun describeVelocityVector(vector: VelocityVector): String {
    return String.format(
        "VelocityVector(x = %.2f, y = %.2f)",
        vector.x,
        vector.y
    )
}

/**
 * Reports the fragment's integer id next to its class name.
 */
internal fun describeFragment(fragment: Fragment): String =
    String.format(
        "Fragment(class = %s, id = %s)",
        fragment.javaClass.simpleName,
        fragment.id
    )

internal fun describeFragmentManager(fragmentManager: FragmentManager): String =
    String.format(
        "FragmentManager(class = %s)",
        fragmentManager.javaClass.simpleName
    )

internal fun describeInternalLog(log: InternalLog): String =
    String.format(
        "InternalLog(key = %s, severity = %s)",
        log.key,
        log.severity
    )

/**
 * A missing error response or exception is shown as "-", so a failure with neither still formats
 * with its code.
 */
internal fun describeResultFailure(failure: Result.Failure<*>): String {
    val errorResponse = failure.errorResponse?.let { describeErrorResponse(it) } ?: "-"
    val exception = failure.exception?.let { describeThrowable(it) } ?: "-"
    return String.format(
        "Result.Failure(code = %d, error = %s, exception = %s)",
        failure.code,
        errorResponse,
        exception
    )
}

internal fun describeErrorResponse(response: ErrorResponse): String {
    return String.format(
        "ErrorResponse(ok = %b, error = %s, message = %s)",
        response.ok,
        response.error,
        response.message
    )
}

internal fun describeCallbackRegistrationResult(
    result: CallbackRegistrationResult
): String {
    // Written as an exhaustive when over the enum with no else, so adding a new
    // CallbackRegistrationResult constant stops compilation until it is mapped here.
    return when (result) {
        CallbackRegistrationResult.CALLBACK_ALREADY_REGISTERED -> "already registered"
        CallbackRegistrationResult.CALLBACK_REGISTERED_SUCCESSFULLY -> "registered successfully"
        CallbackRegistrationResult.CALLBACK_REGISTER_FAILED -> "register failed"
        CallbackRegistrationResult.CALLBACK_REGISTER_UNSUPPORTED_VIEW -> "unsupported view"
    }
}

internal fun describeRegisterResult(result: RegisterResult): String {
    // Only REGISTER_OK and REGISTER_FAILED_ACTIVITY_NULL get their own text; every other
    // RegisterResult is reported as an unknown failure.
    return when (result) {
        RegisterResult.REGISTER_OK -> "successful"
        RegisterResult.REGISTER_FAILED_ACTIVITY_NULL -> "failed (Activity null)"
        else -> "failed (Unknown error)"
    }
}

internal fun describeNamedItem(item: NamedItem): String = item.name

internal fun describeJson(json: JSONObject): String = json.toString()

internal fun describeSetupConfiguration(configuration: SetupConfiguration): String {
    return String.format(
        "SetupConfiguration(writerHost = %s, storeGroup = %s)",
        configuration.writerHost,
        configuration.storeGroup
    )
}

internal fun describeSessionData(sessionData: SessionData): String {
    return String.format(
        "BaseData.SessionData(sessionId = %s, visitorId = %s)",
        sessionData.sessionId,
        sessionData.visitorId
    )
}

/**
 * Properties are expanded only when present; a null value prints as "null".
 */
internal fun describeIdentification(identification: Identification): String {
    return String.format(
        "Identification(userId = %s, properties = %s)",
        identification.userId,
        identification.properties?.let { describeProperties(it) }
    )
}

/**
 * Because the when is an expression over the UploadJob subtypes, it has to cover every case, so a
 * new subtype must be added here.
 */
internal fun describeUploadJob(job: UploadJob): String =
    when (job) {
        is UploadJob.UploadRecordJob -> "UploadRecord"
        is UploadJob.UploadInternalLogJob -> "UploadInternalLog"
        is UploadJob.UploadSessionJob -> "UploadSession"
        is UploadJob.RecordRenderVideoJob -> "RecordRenderVideo"
    }

internal fun describeRecordJobData(data: RecordJobData): String {
    return String.format(
        "RecordJobData(sessionId = %s. recordIndex = %s, mobileData = %s, visitorId = %s, writerHost = %s, group = %s)",
        data.sessionId,
        data.recordIndex,
        data.mobileData,
        data.visitorId,
        data.writerHost,
        data.group
    )
}

internal fun describeSessionJobData(data: SessionJobData): String {
    return String.format(
        "SessionJobData(sessionId = %s, mobileData = %s, visitorId = %s, writerHost = %s, group = %s)",
        data.sessionId,
        data.mobileData,
        data.visitorId,
        data.writerHost,
        data.group
    )
}

internal fun describeVideoFrame(frame: VideoFrame): String {
    return String.format(
        "VideoFrame(fileName = %s, duration = %s, generalTime = %s, orientation = %s)",
        frame.fileName,
        frame.duration,
        frame.generalTime,
        frame.orientation,
    )
}

internal fun describeHeader(header: Header): String {
    return String.format(
        "Header(name = %s, value = %s)",
        header.name,
        header.value
    )
}

/**
 * Widens the Int to Long and otherwise behaves exactly like formatByteCount.
 */
internal fun formatByteCountInt(value: Int, si: Boolean = true): String {
    return formatByteCount(value.toLong(), si)
}

// SI units step by 1000 (kB, MB, ...), binary units by 1024 (KiB, MiB, ...).
internal fun formatByteCount(value: Long, si: Boolean = true): String {
    // The unit base sets both the threshold for plain bytes and the step between prefixes.
    val unit = if (si) 1000 else 1024
    // Values below one unit, including zero and any negative value, are returned as plain bytes
    // with no scaling.
    if (value < unit) return "$value B"
    // exp is the number of whole unit steps: for 1536 in binary mode, ln 1536 / ln 1024 ≈ 1.06,
    // which truncates to 1.
    val exp = (ln(value.toDouble()) / ln(unit.toDouble())).toInt()
    // exp is at least 1 here, so exp - 1 indexes the prefix string; in binary mode exp 1 selects
    // 'K', and in SI mode it selects 'k'.
    val pre: Char = (if (si) "kMGTPE" else "KMGTPE")[exp - 1]
    // Binary mode appends "i", so the 'K' prefix becomes "Ki".
    val pre2 = pre + if (si) "" else "i"
    // Divides by unit^exp and keeps one decimal: 1536 becomes 1.5, giving "1.5 KiB", and 1500 in
    // SI mode gives "1.5 kB"; Locale.ROOT keeps the decimal point as '.' whatever the device
    // locale.
    return String.format(Locale.ROOT, "%.1f %sB", value / unit.toDouble().pow(exp.toDouble()), pre2)
}

internal fun describeProperties(properties: Properties): String {
    return "Properties(" +
            "type = ${properties.type}, " +
            "internalMap = ${properties.internalMap}.toFormattedString()" +
            ")"
}

/**
 * Wraps the list in an iterator so lists and arrays share the formatting in joinIterator.
 */
internal fun <T> joinList(
    list: List<T>,
    newLineDivider: Boolean = false,
    format: ((T) -> String)? = null,
): String {
    return joinIterator(list.iterator(), newLineDivider, format)
}

internal fun <T> joinArray(
    array: Array<T>,
    newLineDivider: Boolean = false,
    format: ((T) -> String)? = null,
): String {
    return joinIterator(array.iterator(), newLineDivider, format)
}

// Returns "<empty>" when there is nothing to join.
internal fun <T> joinIterator(
    iterator: Iterator<T>,
    newLineDivider: Boolean,
    format: ((T) -> String)?
): String {
    // An empty input returns the marker string without any brackets.
    if (!iterator.hasNext()) {
        return "<empty>"
    }
    // With newLineDivider the brackets sit on their own lines and each element ends with ",\n",
    // which gives one element per line.
    return StringBuilder()
        .append(if (newLineDivider) "[\n" else "[")
        .apply {
            while (iterator.hasNext())
                // When format is null, the safe call does not evaluate its argument, so only the
                // right side calls next() and the element is appended through its toString; a null
                // element appears as "null".
                append(format?.invoke(iterator.next()) ?: iterator.next())
                    .also {
                        // A separator is written only when another element follows, so [a, b]
                        // never ends with a trailing comma.
                        if (iterator.hasNext()) append(if (newLineDivider) ",\n" else ", ")
                    }
        }
        .append(if (newLineDivider) "\n]" else "]")
        .toString()
}
