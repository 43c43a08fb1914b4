/*
 * Returns the owner it was given for every type value, so type has no effect.
 */
package app.staff2

import kotlin.jvm.internal.Lambda

class ParentProvider(
    private val owner: DeleteCoverConfirmListener,
    private val type: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> owner
            else -> owner
        }
    }
}
