/*
 * Supplies the owning EventOptionsFragment when invoked; every kind returns that same owner.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ValueSupplier(
    private val owner: EventOptionsFragment,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any = when (kind) {
        0 -> owner
        else -> owner
    }
}
