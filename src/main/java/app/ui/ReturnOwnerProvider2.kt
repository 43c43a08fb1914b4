/*
 * Builds a zero-argument function object whose every kind branch, including else, returns the same
 * ReportOptionsSheet it was built with.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReturnOwnerProvider2(val owner: ReportOptionsSheet, val kind: Int): Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> { return owner }
            1 -> { return owner }
            2 -> { return owner }
            else -> return owner
        }
    }
}
