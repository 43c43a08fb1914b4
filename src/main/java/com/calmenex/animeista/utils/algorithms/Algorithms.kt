/*
 * Int and String extension helpers for dp-to-pixel scaling, grid column counts, grouped or
 * abbreviated number text and line filtering; the plain functions at the end forward to the
 * extensions.
 */
package com.calmenex.animeista.utils.algorithms

import android.content.Context
import android.util.DisplayMetrics
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow

object Algorithms {

    fun Int.db(context: Context): Int {
        // Truncates rather than rounds: 10 at density 2.625 is 26.25, giving 26.
        return (this * context.resources.displayMetrics.density).toInt()
    }

    fun Int.screenSizeSpanCounter(context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        // The receiver is a column width in dp, and the 0.20 lifts quotients of .8 and above to
        // the next whole number: 360 dp over 120 gives 3.2, so 3, while over 160 it gives 2.45, so
        // 2.
        return (dpWidth / this + 0.20).toInt()
    }

    fun Int.toDecimalNumberFormat(): String {
        return String.format(Locale.US, "%,d", this)
    }

    fun String.isInteger(): Boolean = this.toIntOrNull()?.let { true } ?: false

    fun Int.toNumberNotationFormat(): String {
        val decimalFormat = DecimalFormat("###.#")
        if (this >= 1000) {
            val suffix = "KMGTPE"
            // Counts groups of three digits: 1500 gives 1, printed as 1.5K, and 2,500,000 gives 2,
            // printed as 2.5M, since the suffix index is log - 1.
            val log = floor(ln( this.toDouble() ) / ln(1000.0)).toInt() // 1000^i

            return decimalFormat.format(this / 1000.0.pow(log.toDouble())) + suffix[log - 1]
        }

        return decimalFormat.format(this)
    }

    fun removeStringEmptyLines(text: String): String {
        return text.lines().filter { it.isNotEmpty() }.joinToString(separator = "\n")
    }

    fun removeStringBlankLines(text: String): String {
        return text.lines().filter { it.trim().isNotEmpty() }.joinToString(separator = "\n")
    }


    /** The same helpers called as plain functions, the way many screens call them. */
    @JvmName("dbOf") fun db(value: Int, context: Context): Int = value.db(context)
    /**
     * JvmName is required because each extension and its plain twin compile to the same JVM
     * signature, such as db(int, Context).
     */
    @JvmName("spanCountOf") fun screenSizeSpanCounter(spanWidth: Int, context: Context): Int = spanWidth.screenSizeSpanCounter(context)
    @JvmName("decimalFormatOf") fun toDecimalNumberFormat(value: Int): String = value.toDecimalNumberFormat()
    @JvmName("notationFormatOf") fun toNumberNotationFormat(value: Int): String = value.toNumberNotationFormat()
}
