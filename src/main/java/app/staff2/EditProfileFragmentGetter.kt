/*
 * Wraps the held edit-profile fragment in a zero-argument function that returns it when invoked.
 */
package app.staff2

import kotlin.jvm.internal.Lambda

class EditProfileFragmentGetter(val fragment: StaffEditProfileFragment, val kind: Int) :
    Lambda<StaffEditProfileFragment>(0), () -> StaffEditProfileFragment {

    override fun invoke(): StaffEditProfileFragment {
        return when (kind) {
            0 -> fragment
            else -> fragment
        }
    }
}
