/*
 * Turns a report reason code into localized text from the app's string resources. Matching is
 * exact and case-sensitive, so "offensive" or "Other" also fall through to the other label.
 */
package com.calmenex.animeista.utils

import android.content.Context
import com.calmenex.animeista.R

object Helpers {
    /**
     * The label of a report reason as the report sheet sends it (PROHIBITED_CONTENT, OFFENSIVE,
     * HATE_SPEECH, FALSE_INFORMATION, OTHER); an unknown or empty reason reads as "other".
     */
    fun getReportProblemString(context: Context, reportType: String): String = context.getString(
        when (reportType) {
            "PROHIBITED_CONTENT" -> R.string.report_prohibited_content
            "OFFENSIVE" -> R.string.report_offensiveness
            "HATE_SPEECH" -> R.string.report_hate_speech
            "FALSE_INFORMATION" -> R.string.report_false_information
            else -> R.string.other
        }
    )
}
