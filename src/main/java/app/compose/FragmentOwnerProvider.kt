/*
 * Zero-argument function that returns its ContactsListener owner on every call, whatever the kind.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class FragmentOwnerProvider(private val owner: ContactsListener, private val kind: Int) :
    Lambda<Any>(0),
    Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> { owner }
        1 -> { owner }
        else -> { owner }
    }

}
