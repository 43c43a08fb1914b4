/*
 * Runs one of four deferred actions for TicketDetailFragment, chosen by kind. Kinds 0 and 1 send a
 * status change for the current ticket through supportViewModel and return Unit. Kind 2 and every
 * other kind build a ViewModelFactory, for the ticket and support repositories respectively. The
 * fragment passes kinds 2 and 3 as factoryProducer, so they run when a view model is first read
 * and need an attached context.
 */
package app.ticket

import app.api.ApiServices
import app.analytics.ViewModelFactory
import app.repository.SupportRepository
import app.repository.TicketRepository
import com.calmenex.animeista.data.cache.AppDatabase
import kotlin.jvm.functions.Function0

/**
 * Deferred work for [TicketDetailFragment], chosen by [kind]: kinds 0 and 1 update the ticket
 * status, kinds 2 and 3 build the view model factories.
 */
class TicketSupplier(
    @JvmField val fragment: TicketDetailFragment,
    @JvmField val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Status 3 here and 1 in kind 1. A null ticketInfo or ticketId sends 0, and the
                // name falls back from username to displayName to an empty string.
                fragment.supportViewModel.setTicketStatus(
                    fragment.ticketInfo?.userId ?: 0,
                    fragment.ticketId ?: 0,
                    3,
                    fragment.ticketInfo?.username ?: fragment.ticketInfo?.displayName ?: ""
                )
                Unit
            }

            1 -> {
                fragment.supportViewModel.setTicketStatus(
                    fragment.ticketInfo?.userId ?: 0,
                    fragment.ticketId ?: 0,
                    1,
                    fragment.ticketInfo?.username ?: fragment.ticketInfo?.displayName ?: ""
                )
                Unit
            }

            2 -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                ViewModelFactory(TicketRepository.getInstance(database, ApiServices.getInstance()), 16)
            }

            else -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                ViewModelFactory(SupportRepository.getInstance(database, ApiServices.getInstance()), 15)
            }
        }
    }
}
