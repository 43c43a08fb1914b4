/*
 * Returns its StaffRestoreSheet owner when invoked, for every value of param, so it can serve
 * wherever a zero-argument supplier of the owner is needed.
 */
package app.staff2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerProvider

    (
    val owner: StaffRestoreSheet,
    val param: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (param) {
            0 -> {
                return this.owner
            }

            else -> {
                return this.owner
            }
        }
    }
}
