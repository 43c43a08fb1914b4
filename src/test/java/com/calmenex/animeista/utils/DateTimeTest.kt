package com.calmenex.animeista.utils

import androidx.test.core.app.ApplicationProvider
import app.analytics.AppHelpers
import android.content.Context
import com.calmenex.animeista.R
import com.calmenex.animeista.utils.Algorithms.toDate
import com.calmenex.animeista.utils.Algorithms.toStringFormatDate
import com.calmenex.animeista.utils.DateTime.toDateLocalizedReadableString
import com.calmenex.animeista.utils.DateTime.toDateReadableString
import com.calmenex.animeista.utils.DateTime.toTimeAgo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateTimeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun utcAgo(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() - millis))

    // Runs the block on a day that is the first of a month: the default zone is moved up to half a
    // month away from UTC (its id stays "UTC", so dates still convert as UTC), and the block gets the
    // day before as yyyy-MM-dd.
    private fun onTheFirstOfAMonth(block: (String) -> Unit) {
        val saved = TimeZone.getDefault()
        val now = System.currentTimeMillis()
        val first = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = now; if (get(Calendar.DATE) > 15) add(Calendar.MONTH, 1); set(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 12)
        }
        val dayBefore = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(first.timeInMillis - 24 * 3_600_000L))
        try {
            TimeZone.setDefault(SimpleTimeZone((first.timeInMillis - now).toInt(), "UTC"))
            block(dayBefore)
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun timeAgoPicksTheLargestUnitAndItsOneTwoOrCountForm() {
        val hour = 3_600_000L
        val day = 24 * hour
        assertEquals(context.getString(R.string.value_hours_ago, "3"), utcAgo(3 * hour + 60_000).toTimeAgo(context))
        assertEquals(context.getString(R.string.value_two_days_ago), utcAgo(2 * day + hour).toTimeAgo(context))
        // Months are 30-day blocks: 40 days is one month, not five weeks.
        assertEquals(context.getString(R.string.value_month_ago), utcAgo(40 * day).toTimeAgo(context))
    }

    @Test
    fun todaysDateReadsTodayAndADateWithoutTimeReadsQuestionMark() {
        assertEquals(context.getString(R.string.today), utcAgo(0).toDateLocalizedReadableString(context))
        assertEquals("?", "2024-05-01".toTimeAgo(context))
    }

    @Test
    fun onTheFirstOfAMonthTheDayBeforeReadsYesterday() = onTheFirstOfAMonth { dayBefore ->
        assertEquals(context.getString(R.string.yesterday), "$dayBefore 12:00:00".toDateLocalizedReadableString(context))
        assertEquals(context.getString(R.string.yesterday), dayBefore.toStringFormatDate(context))
        assertEquals(context.getString(R.string.yesterday), AppHelpers.formatRelativeDay(context, "$dayBefore 12:00:00"))
    }

    // A stored my-list start date or a birthday is a plain date; text with no day and month still gives null.
    @Test
    fun aPlainDateReadsAsThatDay() {
        assertEquals("6 Apr, 2001", "2001-04-06".toDateReadableString(context))
        assertEquals(null, "2001--".toDateReadableString(context))
    }

    // A news date served empty or in another form gives no date, so the row falls back to now.
    @Test
    fun anUnreadableNewsDateGivesNoDate() {
        assertEquals(null, "".toDate())
        assertEquals(null, "01/05/2024".toDate())
    }
}
