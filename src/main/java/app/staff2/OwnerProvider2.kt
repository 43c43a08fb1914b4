package app.staff2

import kotlin.jvm.internal.Lambda

// Supplies the owning fragment to lazy lookups.
class OwnerProvider2(val owner: StaffStarsBankFragment, val index: Int) : Lambda<Any>(0),
    Function0<Any> {
    /**
     * Both branches return the owner, so index has no effect on the result.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> owner
            else -> owner
        }
    }
}
