/*
 * Dispatches one deferred operation, chosen by opId, against a receiver of the matching type, and
 * passes value as that operation's argument. run picks the branch, and each branch casts receiver
 * to the type it expects, so opId and the receiver's type must agree or the cast throws
 * ClassCastException. Branches 1 to 3 read the current user and host settings, fill in defaults
 * for missing ones, and collect a paged or search flow into a SearchResultsCollector bound to the
 * host. Branch 0 fetches a chat message and stores it locally, and any other opId changes a post
 * status on the repository's dispatcher.
 */
package app.sync

import app.ui.CommentsBottomSheet
import app.ui.callbacks3.ActivityHostedDialog
import app.ui.callbacks3.CommentsFragment
import app.ui.callbacks3.SearchResultsCollector
import app.viewmodel.PostViewModel2
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import androidx.preference.PreferenceManager

class EventClickListener (
    private val receiver: Any,
    private val value: Int,
    private val opId: Int
){
    /**
     * Suspends until the chosen branch finishes; for the flow branches that means until the
     * collected flow completes.
     */
    suspend fun run(scope: CoroutineScope) {
        when (opId) {
            0 -> runActiveGroup()
            1 -> runCommentsFragment()
            2 -> runActivityHostedDialog()
            // Any opId outside 0 to 3, negatives included, falls through to the post status
            // change.
            3 -> runCommentsBottomSheet()
            else -> runPostViewModel()
        }
    }

    private suspend fun runActiveGroup() {
        val group = receiver as ActiveGroup
        val cache: AppDatabase = group.database
        // Without a stored user, nothing is loaded and the call returns quietly.
        val entity = cache.userDao().getUser() ?: return
        val id = entity.mstaId
        // The password is preferred; if it is missing, googleUserId is used, then an empty string.
        val pin = entity.password ?: entity.googleUserId.orEmpty()
        val envelope = group.clientContainer.chatApi.loadMessage(id, value, pin)
        val message = envelope.data ?: return
        // Copies the seen flag from any stored copy so the insert does not reset it; a message not
        // yet stored gets null.
        message.isSeen = cache.messageDao().findById(message.mstaId)?.isSeen
        cache.messageDao().insert(message)
    }

    private suspend fun runCommentsFragment() {
        val host = receiver as CommentsFragment
        val vm = host.commentsViewModel
        val entity = host.currentUser

        // A missing user is sent as id 0.
        val id = entity?.mstaId ?: 0
        val loadType = host.loadType ?: 1
        val topic = host.topic ?: 0
        val topicId = host.topicId ?: 0
        // The community language comes from the user's setting first, then the stored preference,
        // then "en".
        val community = entity?.communityLanguage
            ?: PreferenceManager.getDefaultSharedPreferences(host.requireContext())
                .getString(host.getString(R.string.preference_user_community_language), "en")
            ?: "en"

        vm.pagedComments(id, loadType, topic, topicId, community, value)
            .collect(SearchResultsCollector(host, null, 2))
    }

    private suspend fun runActivityHostedDialog() {
        val host = receiver as ActivityHostedDialog
        val vm = host.postViewModel
        val entity = host.currentUser

        val id = entity?.mstaId ?: 0
        val locale = host.getString(R.string.app_language_code)
        val community = entity?.communityLanguage
            ?: PreferenceManager.getDefaultSharedPreferences(host.requireContext())
                .getString(host.getString(R.string.preference_user_community_language), "en")
            ?: "en"

        // Every unset search field defaults to 0, or to an empty query, before the flow is built.
        val contentId = host.selectedId ?: 0
        val query = host.query ?: ""
        val page = host.page ?: 0
        val perPage = host.perPage ?: 0
        val sort = host.sort ?: 0
        val filter = host.filter ?: 0
        val limit = host.limit ?: 0

        // The tenth argument is always 0, whatever the host state.
        vm.createSearchFlow(
            id, value, locale, community, contentId, query,
            page, perPage, sort, 0, filter, limit
        ).collect(SearchResultsCollector(host, null, 6))
    }

    private suspend fun runCommentsBottomSheet() {
        val host = receiver as CommentsBottomSheet
        val vm = host.commentViewModel
        val entity = host.currentUser

        val id = entity?.mstaId ?: 0
        val loadType = host.loadType ?: 1
        val topic = host.topic ?: 0
        val topicId = host.topicId ?: 0
        val community = entity?.communityLanguage
            ?: PreferenceManager.getDefaultSharedPreferences(host.requireContext())
                .getString(host.getString(R.string.preference_user_community_language), "en")
            ?: "en"

        vm.pagedComments(id, loadType, topic, topicId, community, value)
            .collect(SearchResultsCollector(host, null, 16))
    }

    private suspend fun runPostViewModel() {
        val vm = receiver as PostViewModel2
        val repo = vm.repository
        // Runs the status change on the repository's own dispatcher rather than the caller's.
        withContext(repo.dispatcher) {
            repo.changePostStatus(value)
        }
    }
}
