/*
 * Runs one coroutine job for ChatGroupMembersActivity, chosen by caseIndex, and suspends for as
 * long as that job keeps collecting. Cases 0 and 1 collect the loadingDialog flow into a
 * LoadStateCollector built with the activity and 2, and case 1 does so under the STARTED
 * lifecycle. Any other index fetches paged member data from the view model and hands each emission
 * to loadingDialog.submitData.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import kotlinx.coroutines.flow.collectLatest

class ChatGroupMembersTask(
    private val caseIndex: Int,
    private val activity: ChatGroupMembersActivity
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // If loadingDialog or its flow is null, the safe calls skip collection and run
                // returns at once.
                activity
                    .loadingDialog
                    ?.flow
                    ?.collect(
                        LoadStateCollector(
                            activity,
                            2
                        )
                    )
            }
            1 -> {
                // repeatOnLifecycle cancels the block when the activity drops below STARTED and
                // relaunches it on each return, so a stopped screen does not keep collecting.
                activity
                    .repeatOnLifecycle(
                        Lifecycle.State.STARTED
                    ) {
                        activity
                            .loadingDialog
                            ?.flow
                            ?.collect(
                                LoadStateCollector(
                                    activity,
                                    2
                                )
                            )
                    }
            }
            else -> {
                // Collect paged member data
                activity
                    .viewModel
                    .getMemberViewModel(
                        activity
                            .adapter
                            ?.mstaId
                            ?: 0,
                        activity
                            .sGroupId
                            ?: 0
                    ).collectLatest {
                        // A null mstaId or sGroupId is sent as 0, and collectLatest cancels a
                        // still-running submitData when newer data arrives.
                        activity
                            .loadingDialog
                            ?.submitData(
                                it
                            )
                    }
            }
        }
    }
}
