/*
 * Returns the fragment itself for every kind, as a zero-argument provider.
 */
package app.ui.callbacks3

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerProvider(
    private val kind: Int,
    private val f: UserFavoritesFragment,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0, 1, 2, 3, 4 -> f
        else -> f
    }
}
