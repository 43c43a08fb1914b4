package app.staff2

import kotlin.jvm.internal.Lambda

// Supplies the owning sheet itself, whichever variant is asked for
class FragmentSupplier(
    private val receiver: StaffChangeSheet,
    private val variant: Int
) : Lambda<StaffChangeSheet>(0), Function0<StaffChangeSheet> {

    /**
     * Both branches return the same sheet, so the variant has no effect on the result.
     */
    override fun invoke(): StaffChangeSheet {
        return when (variant) {
            0 -> receiver
            else -> receiver
        }
    }
}
