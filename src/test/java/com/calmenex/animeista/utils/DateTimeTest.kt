/*
 * Checks the DateTime string extensions against the app's string resources. utcAgo writes the
 * current time minus an offset as yyyy-MM-dd HH:mm:ss in UTC, the form these tests feed to
 * toTimeAgo and toDateLocalizedReadableString.
 */
package com.calmenex.animeista.utils

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.calmenex.animeista.R
import com.calmenex.animeista.utils.DateTime.toDateLocalizedReadableString
import com.calmenex.animeista.utils.DateTime.toTimeAgo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateTimeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun utcAgo(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() - millis))

    @Test
    fun timeAgoPicksTheLargestUnitAndItsOneTwoOrCountForm() {
        val hour = 3_600_000L
        val day = 24 * hour
        // Three hours and a minute reads as 3 hours: the surplus below the next unit is dropped,
        // and the extra minute keeps the value off the boundary while the test runs.
        assertEquals(context.getString(R.string.value_hours_ago, "3"), utcAgo(3 * hour + 60_000).toTimeAgo(context))
        // Two days and an hour takes the dedicated two-days string, not the count form.
        assertEquals(context.getString(R.string.value_two_days_ago), utcAgo(2 * day + hour).toTimeAgo(context))
        // Months are 30-day blocks: 40 days is one month, not five weeks.
        assertEquals(context.getString(R.string.value_month_ago), utcAgo(40 * day).toTimeAgo(context))
    }

    @Test
    fun todaysDateReadsTodayAndADateWithoutTimeReadsQuestionMark() {
        // An offset of 0 is the current moment, so the date falls on today.
        assertEquals(context.getString(R.string.today), utcAgo(0).toDateLocalizedReadableString(context))
        assertEquals("?", "2024-05-01".toTimeAgo(context))
    }
}
