package app.ticket

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment itself, used as the owner of its view models.
 */
class TicketFragmentProvider(
    @JvmField val fragment: TicketDetailFragment,
    @JvmField val kind: Int,
) : Lambda<TicketDetailFragment>(0), Function0<TicketDetailFragment> {
    override fun invoke(): TicketDetailFragment {
        // Both kinds return the same fragment, so both view models are scoped to this fragment
        // rather than its activity.
        return when (this.kind) {
            0 -> fragment
            else -> fragment
        }
    }
}
