/*
 * Runs one of three suspending jobs for the support ticket replies screen, chosen by kind. Kind 0
 * feeds the moderatorHolder's load states to a LoadStateCollector. Kind 1 restarts that kind 0 job
 * each time the activity reaches STARTED. Any other kind builds the paged reply stream and hands
 * each PagingData to moderatorHolder. Kind 0 returns at once when moderatorHolder is null.
 */
package app.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.CachedPageMediator
import app.ui.callbacks.LoadStateCollector
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity
import kotlinx.coroutines.flow.collectLatest

class SupportTicketCoroutine(
    val activity: SupportTicketRepliesActivity,
    val kind: Int
) {
    suspend fun execute() {
        when (kind) {
            0 -> {
                activity.moderatorHolder?.loadStateFlow?.collect(
                    LoadStateCollector(
                        activity,
                        15
                    )
                )
            }

            1 -> {
                // repeatOnLifecycle starts the block on STARTED, cancels it when the activity
                // drops below STARTED, and suspends until the activity is destroyed.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    SupportTicketCoroutine(
                        activity,
                        0
                    ).execute()
                }
            }

            else -> {
                val repository = activity.getReplyViewModel().repository
                val mstaId = activity.screenshotsAdapter?.mstaId ?: 0
                // A missing or non-numeric id becomes 0, so "42" gives 42 and "4a" gives 0, and
                // the same value goes to both the mediator and the DAO query.
                val ticketId = activity.ticketId?.toIntOrNull() ?: 0
                val languageCode = activity.getString(R.string.app_language_code)
                val userLanguage =
                    activity.screenshotsAdapter?.googleUserId ?: activity.screenshotsAdapter?.password ?: ""
                @OptIn(ExperimentalPagingApi::class) val flow = Pager(config = PagingConfig(
                    pageSize = 25
                ), remoteMediator = CachedPageMediator(
                            mstaId,
                            ticketId,
                            1,
                            repository.serverDatabase,
                            repository.cacheSource,
                            languageCode,
                            userLanguage
                        )) {
                    repository.serverDatabase.supportDao().getPagingSourceBySupportId(ticketId)
                }.flow
                // collectLatest cancels a running submitData call as soon as a newer PagingData
                // arrives.
                flow.collectLatest { pagingData ->
                    activity.moderatorHolder?.submitData(pagingData)
                }
            }
        }

    }

}
