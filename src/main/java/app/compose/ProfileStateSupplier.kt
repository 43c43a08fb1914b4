/*
 * Returns the same UserEmailVerifyDialog from invoke, whatever action code it was built with.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class ProfileStateSupplier(private val source: UserEmailVerifyDialog, private val action: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (action) {
            0 -> source
            1 -> source
            else -> source
        }
    }
}
