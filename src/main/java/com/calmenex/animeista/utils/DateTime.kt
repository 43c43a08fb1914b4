/*
 * Turns server timestamps, read as UTC "yyyy-MM-dd HH:mm:ss" text, into local display strings:
 * short dates with today and yesterday labels, 12-hour times and relative "ago" phrases, plus a
 * millisecond count shown as a playback clock. The string paths parse through toDateZone, then
 * move the instant from UTC into the device's default zone with java.time before formatting. Text
 * that cannot be read becomes "?". Labels, month abbreviations and am/pm markers come from app
 * resources through the passed Context.
 */
package com.calmenex.animeista.utils

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.calmenex.animeista.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTime {

    /**
     * Formats a "yyyy-MM-dd HH:mm:ss" UTC string as local "day month", with ", year" appended when
     * the year differs from the current one, e.g. "2023-03-05 10:00:00" becomes "5 Mar, 2023" in
     * 2024. A plain "yyyy-MM-dd" date is taken as it stands. Returns null when parsing fails, since
     * "?" splits into a single part.
     */
    fun String.toDateReadableString(context: Context): String? {
        // The date is read after shifting to the device zone, so "2024-03-05 23:30:00" in a zone
        // two hours ahead of UTC yields "2024-03-06" and shows day 6.
        val dates = this.toLocalDateZone().split("-")
        val resources = context.resources
        if (dates.size >= 3) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            // Leading zeros are dropped from day and month, and the month number picks a 1-based
            // entry from the abbreviation array, so "03" reads index 2.
            return "${dates[2].trimStart('0')} ${resources.getStringArray(R.array.months_array_abbreviation)[dates[1].trimStart('0').toInt()-1]}${if ((dates[0].toIntOrNull() ?: 0) != currentYear) "${resources.getString(R.string.symbol_comm)} ${dates[0]}" else ""}"
        }

        return null
    }

    /**
     * Arabic puts the day before the month; other languages put the month first. Today compares
     * the date with the current one, yesterday with the day before it, so on the first of a month
     * the last day of the month before reads yesterday.
     */
    fun String.toDateLocalizedReadableString(context: Context): String? {
        val dates = this.toLocalDateZone().split("-")
        if (dates.size >= 3) {
            // Current day, month and year come from Calendar in the default zone; Calendar.MONTH
            // is zero-based, hence the plus one.
            val today = Calendar.getInstance().get(Calendar.DATE)
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
            // Subtracting a day through Calendar rolls month and year back as needed, so on 1
            // January yesterday is 31 December of the year before.
            val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }

            // The language comes from an app string resource rather than the device locale, so the
            // word order follows whichever translation is loaded.
            val isArabicLanguage = context.getString(R.string.app_language_code) == "ar"

            return if (isArabicLanguage) {
                ((dates[2].trimStart('0').toIntOrNull() ?: 0) == (today) && (dates[1].trimStart('0').toIntOrNull() ?: 0) == currentMonth && (dates[0].toIntOrNull() ?: 0) == currentYear).takeIf { it }?.let {
                    context.resources.getString(
                        R.string.today)
                }
                    ?: ((dates[2].trimStart('0').toIntOrNull() ?: 0) == yesterday.get(Calendar.DATE) && (dates[1].trimStart('0').toIntOrNull() ?: 0) == yesterday.get(Calendar.MONTH) + 1 && (dates[0].toIntOrNull() ?: 0) == yesterday.get(Calendar.YEAR)).takeIf { it }?.let {
                        context.resources.getString(R.string.yesterday)
                    }
                    ?: "${dates[2].trimStart('0')} ${context.resources.getStringArray(
                        R.array.months_array_abbreviation)[dates[1].trimStart('0').toInt()-1]}${
                if ((dates[0].toIntOrNull() ?: 0) != currentYear) "${context.resources.getString(
                    R.string.symbol_comm)} ${dates[0]}" else ""
            }"
            }
            else {
                ((dates[2].trimStart('0').toIntOrNull() ?: 0) == (today) && (dates[1].trimStart('0').toIntOrNull() ?: 0) == currentMonth && (dates[0].toIntOrNull() ?: 0) == currentYear).takeIf { it }?.let {
                    context.resources.getString(
                        R.string.today)
                }
                    ?: ((dates[2].trimStart('0').toIntOrNull() ?: 0) == yesterday.get(Calendar.DATE) && (dates[1].trimStart('0').toIntOrNull() ?: 0) == yesterday.get(Calendar.MONTH) + 1 && (dates[0].toIntOrNull() ?: 0) == yesterday.get(Calendar.YEAR)).takeIf { it }?.let {
                        context.resources.getString(R.string.yesterday)
                    }
                    ?: "${context.resources.getStringArray(R.array.months_array_abbreviation)[
                    dates[1].trimStart('0').toInt()-1]} ${dates[2].trimStart('0')}${
                if ((dates[0].toIntOrNull() ?: 0) != currentYear) "${context.resources.getString(
                    R.string.symbol_comm)} ${dates[0]}" else ""
            }"
            }
        }

        return null
    }

    /**
     * The "a" field follows the default locale, so the replacements take effect only where that
     * locale prints "AM" or "PM"; unreadable input stays "?".
     */
    fun String.toTimeReadableString(context: Context): String = this.toLocalTimeZone()
        .replace("AM", context.resources.getString(R.string.am))
        .replace("PM", context.resources.getString(R.string.pm))

    /**
     * Parsing defaults to UTC input. Text that SimpleDateFormat cannot read gives null, so the "?"
     * fallbacks below cover it.
     */
    fun String.toDateZone(dateFormat: String = "yyyy-MM-dd HH:mm:ss", timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Date? {
        // A new parser is built per call. SimpleDateFormat is lenient by default and parse reads
        // only a leading match, so "2024-13-01 10:00:00" rolls into January 2025, and text after
        // the seconds is ignored.
        val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
        parser.timeZone = timeZone
        return try {
            parser.parse(this)
        } catch (e: ParseException) {
            null
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun String.toLocalDateTimeZone(): String {
        val date = this.toDateZone() ?: return "?"
        // The Date holds an instant, so viewing it in UTC and then switching with
        // withZoneSameInstant keeps the moment and changes only the wall-clock fields.
        val zonedUTC = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.of("UTC"))
        val zonedLocal = zonedUTC.withZoneSameInstant(ZoneId.systemDefault())
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(zonedLocal)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun String.toLocalDateZone(): String {
        // A full timestamp is tried first as UTC. Failing that, a bare date is read in the device
        // zone, so converting it back to that same zone keeps its calendar day.
        val date = this.toDateZone() ?: this.toDateZone("yyyy-MM-dd", TimeZone.getDefault()) ?: return "?"
        val zonedUTC = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.of("UTC"))
        val zonedLocal = zonedUTC.withZoneSameInstant(ZoneId.systemDefault())
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(zonedLocal)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun String.toLocalTimeZone(): String {
        val date = this.toDateZone() ?: return "?"
        val zonedUTC = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.of("UTC"))
        val zonedLocal = zonedUTC.withZoneSameInstant(ZoneId.systemDefault())
        return DateTimeFormatter.ofPattern("hh:mm a").format(zonedLocal)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun String.toTimeAgo(context: Context): String {
        val date = this.toDateZone() ?: return "?"
        val zonedUTC = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.of("UTC"))
        val zonedLocal = zonedUTC.withZoneSameInstant(ZoneId.systemDefault())
        // Duration compares instants, so the zones of the two ends do not change the result. A
        // timestamp in the future gives a negative duration, every unit is at most zero, and the
        // seconds branch picks the one-second text.
        val zonedNow = ZonedDateTime.now()

        return Duration.between(zonedLocal, zonedNow).getTimeAgo(context)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun Duration.getTimeAgo(context: Context): String {
        // Each unit is a truncating division of the one before, with months as 30 days and years
        // as 365 days, so 59 days is one month and 364 days is twelve months.
        val seconds = this.seconds // 1 min == 60 seconds
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val weeks = days / 7
        val months = days / 30
        val years = days / 365

        /** seconds **/
        return when {
            // Larger units are checked first, so only the biggest nonzero unit is shown; 20 days
            // has no month yet and reads as two weeks. Within each unit, above 2 uses the counted
            // string, exactly 2 the two-unit string, and 1 the single-unit string.
            years > 0 -> {
                when {
                    years > (2) -> {
                        context.getString(R.string.value_years_ago, years.toString())
                    }
                    years > (1) -> {
                        context.getString(R.string.value_two_years_ago)
                    }
                    else -> {
                        context.getString(R.string.value_year_ago)
                    }
                }
            }
            months > 0 -> {
                when {
                    months > (2) -> {
                        context.getString(R.string.value_months_ago, months.toString())
                    }
                    months > (1) -> {
                        context.getString(R.string.value_two_months_ago)
                    }
                    else -> {
                        context.getString(R.string.value_month_ago)
                    }
                }
            }
            weeks > 0 -> {
                when {
                    weeks > (2) -> {
                        context.getString(R.string.value_weeks_ago, weeks.toString())
                    }
                    weeks > (1) -> {
                        context.getString(R.string.value_two_weeks_ago)
                    }
                    else -> {
                        context.getString(R.string.value_week_ago)
                    }
                }
            }
            days > 0 -> {
                when {
                    days > (2) -> {
                        context.getString(R.string.value_days_ago, days.toString())
                    }
                    days > (1) -> {
                        context.getString(R.string.value_two_days_ago)
                    }
                    else -> {
                        context.getString(R.string.value_day_ago)
                    }
                }
            }
            hours > 0 -> {
                when {
                    hours > (2) -> {
                        context.getString(R.string.value_hours_ago, hours.toString())
                    }
                    hours > (1) -> {
                        context.getString(R.string.value_two_hours_ago)
                    }
                    else -> {
                        context.getString(R.string.value_hour_ago)
                    }
                }
            }
            minutes > 0 -> {
                when {
                    minutes > (2) -> {
                        context.getString(R.string.value_minutes_ago, minutes.toString())
                    }
                    minutes > (1) -> {
                        context.getString(R.string.value_two_minutes_ago)
                    }
                    else -> {
                        context.getString(R.string.value_minute_ago)
                    }
                }
            }
            else -> {
                // Zero seconds, as for a timestamp equal to now, also reach the single-second
                // text.
                when {
                    seconds > (2) -> {
                        context.getString(R.string.value_seconds_ago, seconds.toString())
                    }
                    seconds > (1) -> {
                        context.getString(R.string.value_two_seconds_ago)
                    }
                    else -> {
                        context.getString(R.string.value_second_ago)
                    }
                }
            }
        }
    }

    /**
     * Partial seconds are truncated, so 3,725,000 ms gives 1 h 2 m 5 s, shown as "01:02:05", while
     * 65,000 ms drops the hour part and shows "01:05".
     */
    fun Long.toPlaybackTimeFormat(): String {
        val seconds: Long = this / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        var sH = ""
        if (h > 0) {
            sH = String.format("%02d:", h)
        }
        // String.format uses the default locale, so a locale with its own digits prints them.
        val sM = String.format("%02d:", m)
        val sS = String.format("%02d", s)

        return sH + sM + sS
    }


    /** The same two formatters called as plain functions, the way several screens call them. */
    @JvmName("dateReadableString")
    fun toDateReadableString(date: String, context: Context): String? = date.toDateReadableString(context)

    /**
     * Without JvmName, this function and the String.toTimeAgo extension would both compile to
     * toTimeAgo(String, Context) on the JVM and clash; the annotation names it timeAgo for Java
     * callers.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmName("timeAgo")
    fun toTimeAgo(date: String, context: Context): String = date.toTimeAgo(context)
}
