/*
 * Provides stateless helpers for text, numbers, dates and screen sizes used across the app's UI.
 * The date helpers split or parse strings and build labels from string and array resources. toDate
 * reads a stamp as UTC by default and formatToTime prints in the device zone by default, so
 * chaining them gives local time. The span helpers color matched text, and toSpannableBody also
 * attaches the three ClickableSpan classes, which open community, profile or detail screens, then
 * strips marker characters from tagged items. The dimension helpers scale by display density.
 */
package com.calmenex.animeista.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.ln
import kotlin.math.pow

/**
 * Holds no fields, and every formatter or Calendar is created inside each call, so no state is
 * shared between callers or threads.
 */
object Algorithms {

    //***** GENERAL INTEGER ALGORITHMS ******//

    fun Int.screenSizeSpanCounter(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // Converts the screen width to dp, divides it by the receiver (an item width in dp) and
        // adds 0.2 before truncating. For example, 1080 px at density 2.75 is about 392.7 dp;
        // divided by 120 that is 3.27, plus 0.2 gives 3.47, so 3. A receiver of 0 makes the double
        // infinite, and toInt then yields Int.MAX_VALUE.
        return (displayMetrics.widthPixels / displayMetrics.density / this + 0.2).toInt()
    }

    fun Int.toDecimalNumberFormat(): String{
        // Locale.US keeps digits and separators independent of the device locale.
        return String.format(Locale.US, "", this)
    }
    
    fun String.isInteger(): Boolean {
        // Returns false for blank text, non-digits or values outside Int range; "2147483648" is
        // false and "-5" is true.
        return this.toIntOrNull() != null
    }

    fun Int.toNumberNotationFormat(): String{
        val value = this.toDouble()
        val df = DecimalFormat("###.#")

        return (if (value < 1000) {
            // Values under 1000, including all negatives, are formatted as they are; "###.#" keeps
            // at most one decimal place.
            df.format(this)
        } else {
            // Counts whole powers of 1000 with logarithms. For 1234, ln(1234)/ln(1000) is about
            // 1.03, so exp is 1, and 1234/1000 formats as "1.2" before the suffix at index exp - 1
            // is appended.
            val exp = (ln(value) / ln(1000.0)).toInt()
            (df.format(value / 1000.0.pow(exp))
                    + "".get(exp - 1))

        })
    }

    fun String.toStringFormatDate(context: Context): String? {
        // Expects year-month-day order: part 0 is the year, part 1 the month and part 2 the day.
        val date = this.split("-")
        if (date.size >= 3) {
            val today = Calendar.getInstance()
            val day = today.get(Calendar.DAY_OF_MONTH)
            val year = today.get(Calendar.YEAR)
            val month = today.get(Calendar.MONTH) + 1
            // Calendar.add rolls the month and year back as needed, so yesterday is correct on the
            // first day of a month or year.
            val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }

            // Both branches share the same today and yesterday tests and differ only in whether
            // the day comes before or after the month name.
            val format = if (context.resources.getString(R.string.app_language_code) == ""){
                when {
                    // Elvis binds tighter than ==, so an unparsable part becomes 0 and simply
                    // fails the match instead of throwing.
                    date[2].trimStart('0').toIntOrNull() ?: 0 == day && date[1].trimStart('0').toIntOrNull() ?: 0 == month && date[0].toIntOrNull() ?: 0 == year -> context.resources.getString(R.string.today)
                    date[2].trimStart('0').toIntOrNull() ?: 0 == yesterday.get(Calendar.DAY_OF_MONTH) && date[1].trimStart('0').toIntOrNull() ?: 0 == yesterday.get(Calendar.MONTH) + 1 && date[0].toIntOrNull() ?: 0 == yesterday.get(Calendar.YEAR) -> context.resources.getString(R.string.yesterday)
                    else -> date[2].trimStart('0') + " " + context.resources.getStringArray(R.array.months_array)[date[1].trimStart('0').toInt() - 1] + if (date[0].toIntOrNull() ?: 0 != year) context.resources.getString(R.string.symbol_comm) + " " + date[0] else ""
                }
            } else {
                when {
                    date[2].trimStart('0').toIntOrNull() ?: 0 == day && date[1].trimStart('0').toIntOrNull() ?: 0 == month && date[0].toIntOrNull() ?: 0 == year -> context.resources.getString(R.string.today)
                    date[2].trimStart('0').toIntOrNull() ?: 0 == yesterday.get(Calendar.DAY_OF_MONTH) && date[1].trimStart('0').toIntOrNull() ?: 0 == yesterday.get(Calendar.MONTH) + 1 && date[0].toIntOrNull() ?: 0 == yesterday.get(Calendar.YEAR) -> context.resources.getString(R.string.yesterday)
                    else -> context.resources.getStringArray(R.array.months_array)[date[1].trimStart('0').toInt() - 1] + " " + date[2].trimStart('0') + if (date[0].toIntOrNull() ?: 0 != year) context.resources.getString(R.string.symbol_comm) + " " + date[0] else ""
                }
            }

            return format
        }
        // Input with fewer than three dash-separated parts gets no label.
        return null
    }

    fun String.toStringFormatDateOnlyDate(context: Context): String? {
        val date = this.split("-")
        if (date.size >= 3) {
            val today = Calendar.getInstance()
            val year = today.get(Calendar.YEAR)
            // Months are 1-based in the input, so month part "07" trims to 7 and reads
            // months_array index 6. The month must be numeric and within the array, or toInt or
            // the lookup throws. The year is appended after symbol_comm only when it differs from
            // the current year.
            val format = date[2].trimStart('0') + " " + context.resources.getStringArray(R.array.months_array)[date[1].trimStart('0').toInt() - 1] + if (date[0].toIntOrNull() ?: 0 != year) context.resources.getString(R.string.symbol_comm) + " " + date[0] else ""



            return format
        }
        return null
    }

    fun String.toDate(
        dateFormat: String = "yyyy-MM-dd HH:mm:ss",
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Date? {
        // A new SimpleDateFormat on each call avoids sharing that class, which is not thread-safe.
        // An invalid pattern throws IllegalArgumentException here, outside the try.
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        sdf.timeZone = timeZone
        return try {
            // Unparsable text yields null rather than an exception.
            sdf.parse(this)
        } catch (e: ParseException) {
            null
        }
    }

    fun Date.formatToTime(
        context: Context,
        dateFormat: String = "",
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        sdf.timeZone = timeZone
        // The zone defaults to the device zone, so a Date from toDate is shown in local time.
        return sdf.format(this)
            .replace("", context.resources.getString(R.string.am))
            .replace("", context.resources.getString(R.string.pm))
    }

    fun removeStringEmptyLines(text: String): String {
        // lines() splits on \n, \r\n and \r. Only zero-length lines are dropped, so
        // whitespace-only lines stay, and every line ending comes back as \n; "a\r\n\r\nb" becomes
        // "a\nb".
        return text.lines().filter { it.isNotEmpty() }.joinToString("\n")
    }

    //colors the tagged parts of the string
    fun String.toTagSpannable(context: Context): SpannableString {
        // Unlike toSpannableBody, this only adds color spans and never changes the characters.
        val spannable = SpannableString(this)
        var pattern: Pattern
        var matcher: Matcher

        pattern = Pattern.compile("")
        matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            // Six passes each scan the whole string, and each match in every pass gets its own
            // ForegroundColorSpan.
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
        }

        pattern = Pattern.compile("")
        matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
        }

        pattern = Pattern.compile("")
        matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
        }

        pattern = Pattern.compile("")
        matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
        }

        pattern = Pattern.compile("")
        matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
        }

        pattern = Pattern.compile("")
        matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
        }

        return spannable
    }

    fun Int.db(context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Multiplies dp by density and truncates; 16 at density 2.75 gives 44.
        return (this * scale).toInt()
    }

    fun Int.pxToDb(context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Divides by density and truncates, so a round trip can lose a unit: 10 px at density 3.0
        // gives 3, which converts back to 9.
        return (this / scale).toInt()
    }

    class OnHashtagClick(private val context: Context, private val hashtag: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the community screen with the clicked text as heading and load_type 4.
            val intent = Intent(context, CommunityActivity::class.java)
            val extras = Bundle()
            extras.putString("heading", hashtag)
            extras.putInt("load_type", 4)
            intent.putExtras(extras)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            // Runs after the default link styling, so the underline is removed and the
            // hashtag_blue color replaces the link color.
            ds.color = ContextCompat.getColor(context, R.color.hashtag_blue)
        }
    }

    class OnMentionClick(private val context: Context, private val username: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, UserProfileActivity::class.java)
            val extras = Bundle()
            // The profile screen reads the name from the owner_username extra.
            extras.putString("owner_username", username.trimStart(*charArrayOf()))
            intent.putExtras(extras)
            context.startActivity(intent, extras)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.hashtag_blue)
        }
    }

    class OnTagClick(private val context: Context, private val title: String, private val type: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Type 1 opens anime details, 2 manga details and 4 character details; any other value
            // makes the click do nothing.
            when (type) {
                1 -> ActivityNavigation.animeDetails(null, context, null, null, title)
                2 -> ActivityNavigation.mangaDetails(null, context, null, null, title)
                4 -> ActivityNavigation.characterDetails(null, context, null, null, title)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.hashtag_blue)
        }
    }

    fun TextView.toSpannableBody(context: Context, text: String) {
        val span = SpannableStringBuilder(text)
        var pattern: Pattern
        var matcher: Matcher

        //Hashtag items
        pattern = Pattern.compile("")
        // Hashtags and mentions are matched first and keep their text; only the later passes
        // delete characters.
        matcher = pattern.matcher(span)
        while (matcher.find()) {
            span.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
            // The click span receives the exact matched text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // text inserted at either edge outside the span.
            span.setSpan(OnHashtagClick(context, span.subSequence(matcher.start(), matcher.end()).toString()), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //Mention items
        pattern = Pattern.compile("")
        matcher = pattern.matcher(span)
        while (matcher.find()) {
            span.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
            span.setSpan(OnMentionClick(context, span.subSequence(matcher.start(), matcher.end()).toString()), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //Anime items
        pattern = Pattern.compile("")
        matcher = pattern.matcher(span)
        // Deletions wait until matching ends, because deleting inside the find loop would shift
        // text under the live matcher.
        val startIndices: MutableList<Int> = mutableListOf()
        val endIndices: MutableList<Int> = mutableListOf()
        var condition = 0
        var condition1 = 0
        while (matcher.find()) {
            span.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
            // The title is cut from the match before any deletion; the spans set here shrink with
            // the later deletions, since SpannableStringBuilder moves spans on delete.
            span.setSpan(OnTagClick(context, span.subSequence(matcher.start(), matcher.end()).toString().trimStart(*charArrayOf()).trimStart(*charArrayOf()).trimEnd(*charArrayOf()), 1), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // condition is 2 times the number of earlier matches, which is how far this start
            // moves once earlier leading pairs are deleted.
            startIndices.add(matcher.start() - condition)
            condition += 2
            condition1 += 1
            // After the increments this is end minus 3(k+1) for the k-th match, counted from 0.
            // That covers 2(k+1) leading characters removed before this end, the k trailing
            // characters removed earlier, and 1 to reach the last character. For matches at [0,5)
            // and [10,15), the starts are 0 and 8 and the ends are 2 and 9.
            endIndices.add(matcher.end() - (condition + condition1))
        }
        // Every leading pair goes first and in ascending order, which the stored offsets assume;
        // running these loops in another order breaks them.
        for (index in startIndices) {
            /** Deletes the two leading marker characters of the tagged text */
            span.delete(index, index + 2)
        }
        for (index in endIndices) {
            /** Deletes the trailing marker character of the tagged text */
            span.delete(index, index + 1)
        }

        //Manga items
        pattern = Pattern.compile("")
        // Each later pass builds a new matcher, so it scans text already shortened by the earlier
        // passes.
        matcher = pattern.matcher(span)
        startIndices.clear()
        endIndices.clear()
        condition = 0
        condition1 = 0
        while (matcher.find()) {
            span.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
            span.setSpan(OnTagClick(context, span.subSequence(matcher.start(), matcher.end()).toString().trimStart(*charArrayOf()).trimStart(*charArrayOf()).trimEnd(*charArrayOf()), 2), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            startIndices.add(matcher.start() - condition)
            condition += 2
            condition1 += 1
            endIndices.add(matcher.end() - (condition + condition1))
        }
        for (index in startIndices) {
            /** Deletes the two leading marker characters of the tagged text */
            span.delete(index, index + 2)
        }
        for (index in endIndices) {
            /** Deletes the trailing marker character of the tagged text */
            span.delete(index, index + 1)
        }

        //Characters items
        pattern = Pattern.compile("")
        matcher = pattern.matcher(span)
        startIndices.clear()
        endIndices.clear()
        condition = 0
        condition1 = 0
        while (matcher.find()) {
            span.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
            span.setSpan(OnTagClick(context, span.subSequence(matcher.start(), matcher.end()).toString().trimStart(*charArrayOf()).trimStart(*charArrayOf()).trimEnd(*charArrayOf()), 4), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            startIndices.add(matcher.start() - condition)
            condition += 2
            condition1 += 1
            endIndices.add(matcher.end() - (condition + condition1))
        }
        for (index in startIndices) {
            /** Deletes the two leading marker characters of the tagged text */
            span.delete(index, index + 2)
        }
        for (index in endIndices) {
            /** Deletes the trailing marker character of the tagged text */
            span.delete(index, index + 1)
        }

        //Colored-only items
        pattern = Pattern.compile("")
        // This pass colors and strips markers but attaches no click span.
        matcher = pattern.matcher(span)
        startIndices.clear()
        endIndices.clear()
        condition = 0
        condition1 = 0
        while (matcher.find()) {
            span.setSpan(ForegroundColorSpan(Color.parseColor("")), matcher.start(), matcher.end(), 0)
            startIndices.add(matcher.start() - condition)
            condition += 2
            condition1 += 1
            endIndices.add(matcher.end() - (condition + condition1))
        }
        for (index in startIndices) {
            /** Deletes the two leading marker characters of the tagged text */
            span.delete(index, index + 2)
        }
        for (index in endIndices) {
            /** Deletes the trailing marker character of the tagged text */
            span.delete(index, index + 1)
        }

        this.apply {
            // ClickableSpan only gets taps when LinkMovementMethod is set; SPANNABLE keeps the
            // spans in the TextView's text.
            movementMethod = LinkMovementMethod.getInstance()
            setText(span, TextView.BufferType.SPANNABLE)
        }
    }

    /** The same helpers called as plain functions, the way some screens call them. */
    @JvmName("spanCountOf") fun screenSizeSpanCounter(spanWidth: Int, context: Context): Int = spanWidth.screenSizeSpanCounter(context)
    /**
     * Each extension compiles to the same JVM signature as its plain twin, so the JvmName
     * annotations on both wrappers prevent a platform declaration clash.
     */
    @JvmName("notationFormatOf") fun toNumberNotationFormat(value: Int): String = value.toNumberNotationFormat()
}
