/*
 * Formats durations as clock strings and turns a compact count-and-unit string into localized
 * relative-time text. The unit-name arrays are loaded once from the context's resources at
 * construction, so the text follows the resources in effect for that context. The time-ago methods
 * expect input of the form "count index", where index selects an entry in those arrays.
 */
package com.calmenex.animeista.utils

import android.content.Context
import com.calmenex.animeista.R
import java.util.concurrent.TimeUnit

internal class TimeAgo(private val context: Context) {

    /**
     * Unit lengths in milliseconds, longest first, from a 365-day year down to one second.
     */
    val times: List<Long> = listOf(
        TimeUnit.DAYS.toMillis(365), // year
        TimeUnit.DAYS.toMillis(30), // month
        TimeUnit.DAYS.toMillis(7), // week
        TimeUnit.DAYS.toMillis(1), // day
        TimeUnit.HOURS.toMillis(1), // hour
        TimeUnit.MINUTES.toMillis(1), // min
        TimeUnit.SECONDS.toMillis(1) // sec
    )

    /**
     * Short singular and plural unit labels; the full-text arrays below hold the long forms used
     * by toTimeAgoFullString.
     */
    private val timesString: Array<String> =
        context.resources.getStringArray(R.array.times_string_array)

    private val timesStringPlural: Array<String> =
        context.resources.getStringArray(R.array.times_string_plural_array)

    private val timesStringFullText: Array<String> =
        context.resources.getStringArray(R.array.times_full_string_array)

    private val timesStringPluralFullText: Array<String> =
        context.resources.getStringArray(R.array.times_full_string_plural_array)

    /**
     * Splits whole seconds into hours, minutes and seconds, dropping leftover milliseconds. For
     * example, 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, so the result is "01:02:05";
     * 65000 ms gives "01:05" with no hour field.
     */
    fun convertMillisecondsToTimeFormat(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val remainingSeconds = seconds % 60
        val hms: String
        hms = if (hours > 0) {
            String.format(
                "%02d:", hours
            ) + String.format(
                "%02d:", minutes
            ) + String.format("%02d", remainingSeconds)
        } else {
            String.format(
                "%02d:", minutes
            ) + String.format("%02d", remainingSeconds)
        }
        return hms
    }

    /**
     * Same layout for an Int second count: 59 gives "00:59" and 3600 gives "01:00:00".
     */
    fun convertSecondsToTimeFormat(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val hms: String
        hms = if (hours > 0) {
            String.format(
                "%02d:", hours
            ) + String.format(
                "%02d:", minutes
            ) + String.format("%02d", seconds % 60)
        } else {
            String.format(
                "%02d:", minutes
            ) + String.format("%02d", seconds % 60)
        }
        return hms
    }

    /**
     * For "3 2" this returns "3" followed directly by the plural label at index 2, with no space
     * between them. A count of 1 or less takes the singular label, and a first token that is not
     * an integer yields the just-now string.
     */
    fun toTimeAgoString(timeAgo: String): String {
        val time = timeAgo.split(" ").toTypedArray()[0]
        // Both tokens are read before the integer check, so input without a space throws here.
        val timeIndex = timeAgo.split(" ").toTypedArray()[1]
        val timeAgoString = if (time.toIntOrNull() != null) {

            if (time.toInt() > 1) {
                String.format(time + timesStringPlural[Integer.parseInt(timeIndex)])
            } else {
                String.format(time + timesString[Integer.parseInt(timeIndex)])
            }

        } else {
            context.resources.getString(R.string.just_now)
        }
        return timeAgoString
    }

    fun toTimeAgoFullString(timeAgo: String): String {
        val time = timeAgo.split(" ").toTypedArray()[0]
        val timeIndex = timeAgo.split(" ").toTypedArray()[1]
        val timeAgoString = if (time.toIntOrNull() != null) {
            // For the Arabic language code the ago word comes before the count; every other code
            // puts the count, unit and ago word in that order, separated by spaces.
            if (context.resources.getString(R.string.app_language_code) == "ar") {
                if (time.toInt() > 1) {
                    String.format(
                        context.resources.getString(R.string.ago) + " " + time + " " + timesStringPluralFullText[Integer.parseInt(timeIndex)]
                    )
                } else {
                    String.format(
                        context.resources.getString(R.string.ago) + " " + time + " " + timesStringFullText[Integer.parseInt(timeIndex)]
                    )
                }
            } else {
                if (time.toInt() > 1) {
                    String.format(
                        time + " " + timesStringPluralFullText[Integer.parseInt(timeIndex)] + " " + context.resources.getString(
                            R.string.ago
                        )
                    )
                } else {
                    String.format(
                        time + " " + timesStringFullText[Integer.parseInt(timeIndex)] + " " + context.resources.getString(R.string.ago)
                    )
                }
            }
        } else {
            context.resources.getString(R.string.just_now)
        }
        return timeAgoString
    }

}
