/*
 * Returns the fragment it was given whatever type holds, so type never changes the result.
 */
package app.staff2

import kotlin.jvm.internal.Lambda

class OwnerProvider3(
    private val fragment: StaffFragment,
    private val type: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment
            1 -> fragment
            else -> fragment
        }
    }
}
