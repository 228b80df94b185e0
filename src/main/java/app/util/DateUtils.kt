/*
 * Formats, parses and compares dates with SimpleDateFormat, mostly in Locale.US, and moves picked
 * UTC days to local midnights. Every method builds its own formatter, and the two fields are
 * single shared instances. The parsing helpers fall back to the input text or the current time
 * instead of throwing.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * SimpleDateFormat keeps mutable state, so these shared instances must not be used by several
     * threads at once.
     */
    @JvmField val dateFormatDmy = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun convertDateFormat(inputPattern: String,
                          outputPattern: String,
                          dateString: String?): String {
        // Null or empty input gives "" without parsing. A string that doesn't match inputPattern
        // is returned as given.
        if (dateString.isNullOrEmpty()) return ""
        return try {
            val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
            val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
            val date = inputFormat.parse(dateString)
            date?.let { outputFormat.format(it) } ?: dateString
        } catch (e: Exception) {
            e.printStackTrace()
            dateString
        }
    }

    /**
     * With no date, formats the current time. A bad pattern gives "" after the stack trace is
     * printed.
     */
    @JvmStatic fun formatDate(pattern: String, date: Date? = null): String {
        return try {
            val dateFormat = SimpleDateFormat(pattern, Locale.US)
            dateFormat.format(date ?: Calendar.getInstance().time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Text like "09:30" gives that time of day on the epoch day in the default zone. Empty or
     * unparseable text gives the current moment.
     */
    fun parseTime(timeString: String): Date {
        return try {
            if (!timeString.isNullOrEmpty()) {
                SimpleDateFormat("HH:mm", Locale.US).parse(timeString)
            } else {
                Calendar.getInstance().time
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Calendar.getInstance().time
        }
    }

    fun createFormat(pattern: String): SimpleDateFormat {
        // Unlike the other helpers, this uses the device locale, so formatTimestamp's names follow
        // the device language.
        return SimpleDateFormat(pattern, Locale.getDefault())
    }

    fun daysBetween(fromMillis: Long, toMillis: Long): Long {
        // Argument order doesn't matter. Integer division counts only whole 24-hour spans, so 36
        // hours gives 1.
        val diffInMillisec = Math.abs(toMillis - fromMillis)
        return diffInMillisec / (1000 * 60 * 60 * 24)
    }

    fun formatTimestamp(millis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val timeString = createFormat("EEE, dd MMM, yyyy").format(calendar.time)
        return timeString
    }

    /**
     * The date pickers give a picked day as UTC midnight; this is local midnight of that day, so a
     * zone behind UTC does not fall on the day before.
     */
    fun utcDayToLocal(utcMillis: Long): Long {
        // Takes the year, month and day as seen in UTC, then builds local midnight from them, with
        // clear() zeroing the time fields. For example, in UTC-5 a picked UTC midnight would read
        // 19:00 on the day before, but this returns 00:00 local on the picked day.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.timeInMillis = utcMillis
        val local = Calendar.getInstance()
        local.clear()
        local.set(utc[Calendar.YEAR], utc[Calendar.MONTH], utc[Calendar.DAY_OF_MONTH])
        return local.timeInMillis
    }

    /**
     * Changes the passed calendar in place to midnight in its own time zone and returns that
     * instant, so the caller's calendar stays changed.
     */
    fun truncateToDay(calendar: Calendar): Long {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
