package ua.alrarel.pm.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.alrarel.pm.common.Common

object DateFormatterHelper {

    /**
     * Now, in the server's format (Common.SERVER_DATE_FORMAT).
     */
    fun getCurrentTime(): String =
        SimpleDateFormat(Common.SERVER_DATE_FORMAT, Locale.US).format(Date())

    /**
     * A server time ("2024-06-03 10:00[:00]") as "03.06.2024 10:00"; null or unreadable gives "".
     */
    fun getTimeFromServer(time: String?): String {
        val date = try {
            time?.let { SimpleDateFormat(Common.SERVER_DATE_FORMAT, Locale.US).parse(it) }
        } catch (e: Exception) {
            null
        }
        return date?.let { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(it) } ?: ""
    }
}
