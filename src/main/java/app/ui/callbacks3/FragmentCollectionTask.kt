/*
 * Runs one of three suspending jobs for a MessageReactionsFragment, chosen by kind, in the same
 * pattern as the ranking screen. Kinds 0 and 1 send the adapter's load states to a
 * LoadStateCollector, and kind 1 does so only while the lifecycle is at least STARTED. Any other
 * kind pages reactions for one message and emoji code through ReactionsPagingSource and hands each
 * PagingData to a SuspendWorker.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.LabelFlowCollector
import app.sync.ReactionsPagingSource
import app.staff.SuspendWorker
import app.viewmodel.ChatViewModel
import kotlinx.coroutines.flow.collectLatest

class FragmentCollectionTask(
    private val fragment: MessageReactionsFragment,
    private val kind: Int,
) {

    suspend fun run() {
        when (kind) {
            0 -> {
                val adapter = fragment.adapter
                // If there is no adapter or no load-state flow, the job returns at once and
                // collects nothing.
                if (adapter != null) {
                    val loadStateFlow = adapter.loadStateFlow
                    if (loadStateFlow != null) {
                        loadStateFlow.collect(
                            LoadStateCollector(fragment, 0xd),
                        )
                    }
                }
            }
            1 -> {
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The adapter is read inside the block, so each restart at STARTED sees the
                    // fragment's current adapter rather than one captured earlier.
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val loadStateFlow = adapter.loadStateFlow
                        if (loadStateFlow != null) {
                            loadStateFlow.collect(
                                LoadStateCollector(fragment, 0xd),
                            )
                        }
                    }
                }
            }
            else -> {
                val messageViewModel = fragment.messageViewModel.value as ChatViewModel
                // Missing values get defaults rather than failing: user id 0, message id 0 and an
                // empty emoji code.
                val usernameId = fragment.currentUser?.mstaId ?: 0
                val messageId = fragment.messageId ?: 0
                val code = fragment.emojiCode ?: ""
                val repository = messageViewModel.repository
                val pagingConfig = PagingConfig(
                    pageSize = 25,
                    prefetchDistance = 0x3a,
                )
                // The values are captured once. A source recreated after invalidation still uses
                // them, even if the fragment's fields change later.
                val pagingSource = {
                    ReactionsPagingSource(
                        usernameIdValue = usernameId,
                        messageIDValue = messageId,
                        repository = repository,
                        code = code,
                    )
                }
                val pager = Pager(
                    pagingSourceFactory = pagingSource,
                    config = pagingConfig,
                    initialKey = null,
                )
                // Each new PagingData cancels the worker's handling of the previous one.
                pager.flow.collectLatest(
                    SuspendWorker(fragment, null, 10),
                )
            }
        }
    }
}
