/*
 * Formats epoch-millisecond timestamps as text in the device's default locale and time zone, with
 * a log-style pattern as the default.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {
    private CalendarUtil() {}

    public static final String LOG_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss,SSS";

    public static String getCalendarString(long datetime, String format) {
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads; for example, 0 ms in a UTC zone gives "1970-01-01 00:00:00,000".
        final SimpleDateFormat calendar = new SimpleDateFormat(format, Locale.getDefault());
        return calendar.format(new Date(datetime));
    }

    public static String getCalendarString(long datetime) {
        return getCalendarString(datetime, LOG_DATE_FORMAT);
    }
}
