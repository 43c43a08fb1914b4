/*
 * Builds, depending on the mode fixed at construction, either a ViewModelFactory around a
 * repository made from the shared AppDatabase and ServiceLocator.apiServices (mode 0, and any mode
 * other than 1 or 2), or runs a ticket action on the activity's replyViewModel and returns Unit
 * (modes 1 and 2). Because invoke returns Any, callers must cast the result to the type that
 * matches the mode they asked for.
 */
package app.support

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity

/**
 * Supplies view model factories and ticket actions for SupportTicketRepliesActivity.
 */
class TicketRepliesFactory(
    private val activity: SupportTicketRepliesActivity,
    private val mode: Int,
) : () -> Any {

    @Suppress("FunctionName")
    override operator fun invoke(): Any {
        when (mode) {
            0 -> {
                val db = AppDatabase.getInstance(activity)
                val repository = RemoteConfigStore.repositoryProvider.get(db, ServiceLocator.apiServices)
                return ViewModelFactory(repository, 16)
            }
            1 -> {
                val vm = activity.replyViewModel
                // Missing moderator data falls back to 0 and a missing token to an empty string,
                // so the call still runs before a moderator is loaded.
                val accountId = activity.moderatorName?.mstaId ?: 0
                // A ticketId that is null or not a whole number, such as "A12", becomes 0.
                val ticketNum = activity.ticketId?.toIntOrNull() ?: 0
                val favoritesCount = activity.moderatorName?.mstaId ?: 0
                // The password is used first, and googleUserId only when password is null.
                val token = activity.moderatorName?.password ?: activity.moderatorName?.googleUserId
                vm.updateTicket(token ?: "", accountId, ticketNum, favoritesCount, 7)
                return Unit
            }
            2 -> {
                val vm = activity.replyViewModel
                val accountId = activity.moderatorName?.mstaId ?: 0
                val ticketNum = activity.ticketId?.toIntOrNull() ?: 0
                val token = activity.moderatorName?.password ?: activity.moderatorName?.googleUserId
                vm.createReply(accountId, ticketNum, 4, token ?: "")
                return Unit
            }
            else -> {
                val db = AppDatabase.getInstance(activity)
                val repository = FavoriteRepository.getInstance(db, ServiceLocator.apiServices)
                return ViewModelFactory(repository, 15)
            }
        }
    }
}
