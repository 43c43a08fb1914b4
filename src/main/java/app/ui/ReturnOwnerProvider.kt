/*
 * Builds a zero-argument function object that returns the MessageReactionsSheet it holds, for
 * every kind value.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReturnOwnerProvider(val owner: MessageReactionsSheet, val kind: Int): Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> { return owner }
            else -> return owner
        }
    }
}
