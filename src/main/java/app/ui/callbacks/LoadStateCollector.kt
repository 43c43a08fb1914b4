/*
 * Routes each emission of a Kotlin flow to one of many screens or objects, chosen by the integer
 * kind fixed at construction. For most kinds the value is a Paging CombinedLoadStates and target
 * is a screen. emit casts both and sets the visibility of the screen's loading shimmer, list,
 * error and empty views from the refresh and append states and the adapter's item count. Kinds 22
 * to 28 pass the value to private helpers, kind 14 forwards a LoadRequest to a LoadCoordinator,
 * and kinds 16 and 23 act on target state. kind and target must agree, or the casts throw
 * ClassCastException.
 */
package app.ui.callbacks

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity
import com.calmenex.animeista.ui.activities.CommunityEventsActivity
import com.calmenex.animeista.ui.activities.EventsActivity
import com.calmenex.animeista.ui.activities.FollowingsActivity
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import com.calmenex.animeista.ui.activities.UserNotificationsActivity
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.calmenex.animeista.ui.activities.UserSavedReelsActivity
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.ui.activities.VideosActivity
import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffAccMarkedDeletionActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffMembershipApplicationsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffStarsWithdrawalRequestsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import com.calmenex.animeista.ui.fragments.AnimeListFragment
import com.calmenex.animeista.ui.fragments.AnimeSeasonalFragment
import com.calmenex.animeista.ui.fragments.AnimeTopFragment
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import fragments.PagedContentFragment
import fragments.PagedListFragment
import kotlinx.coroutines.flow.FlowCollector
import loading.LoadCoordinator
import loading.LoadKind
import loading.LoadRequest
import java.util.concurrent.CancellationException

// Flow collector shared by many screens; [kind] selects which target and which emission handling applies.
class LoadStateCollector constructor(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each emission recomputes visibility from scratch, so views keep nothing from earlier
     * emissions. As a worked case for the list screens, a refresh in Error with 0 items shows the
     * error view, and the list stays visible because refresh is not Loading. The same Error with
     * 12 cached items leaves the error view hidden.
     */
    override suspend fun emit(value: Any?) {
        // Kinds 0 to 21 are handled inline and 22 to 28 delegate to helpers. Every other value,
        // negatives included, falls through to the CharactersListFragment branch.
        when (kind) {
            // With a null messagesAdapter the safe call yields null, and null == 0 is false, so
            // all three views stay hidden; every nullable adapter below behaves the same way. The
            // progress bar shows only while refreshing with no items, so reloading a non-empty
            // chat shows no spinner.
            0 -> { val loadStates = value as CombinedLoadStates; val a = target as ChatActivity; a.binding.progressBar.isVisible = loadStates.refresh is LoadState.Loading && a.messagesAdapter?.itemCount == 0; a.binding.frameLayout8.isVisible = loadStates.refresh is LoadState.Error && a.messagesAdapter?.itemCount == 0; a.binding.linearLayout10.isVisible = loadStates.append.endOfPaginationReached && a.messagesAdapter?.itemCount == 0 }
            // The shimmer requires an empty adapter, but the list hides on any Loading refresh.
            // Refreshing a non-empty list therefore hides both views until the refresh ends.
            1 -> { val loadStates = value as CombinedLoadStates; val a = target as ChatGroupJoinInvitationsActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading && a.adapter?.itemCount == 0; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.adapter?.itemCount == 0; a.binding.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.adapter?.itemCount == 0 }
            // The item count is read from loadingDialog as it stands, and its null case hides the
            // shimmer, error and empty views.
            2 -> { val loadStates = value as CombinedLoadStates; val a = target as ChatGroupMembersActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading && a.loadingDialog?.itemCount == 0; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.loadingDialog?.itemCount == 0; a.binding.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.loadingDialog?.itemCount == 0 }
            3 -> { val loadStates = value as CombinedLoadStates; val a = target as ChatGroupsJoinRequestsActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading && a.loadStateAdapter?.itemCount == 0; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.loadStateAdapter?.itemCount == 0; a.binding.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.loadStateAdapter?.itemCount == 0 }
            // Unlike kinds 0 to 3, the empty-result text also requires refresh not to be Loading,
            // so it never shows at the same time as the shimmer.
            4 -> { val loadStates = value as CombinedLoadStates; val a = target as CommunityEventsActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.imageParent.isVisible = loadStates.refresh is LoadState.Error && a.eventsAdapter?.itemCount == 0; a.binding.scoreText.isVisible = loadStates.refresh !is LoadState.Loading && loadStates.append.endOfPaginationReached && a.eventsAdapter?.itemCount == 0 }
            // The error view needs zero items, so a failed refresh over cached events keeps the
            // list and shows no error view.
            5 -> { val loadStates = value as CombinedLoadStates; val a = target as EventsActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.listAdapter?.itemCount == 0; a.binding.nestedScrollView.isVisible = loadStates.refresh !is LoadState.Loading && loadStates.append.endOfPaginationReached && a.listAdapter?.itemCount == 0 }
            // pagingAdapter is read without a safe call, so the count is compared directly and no
            // null case applies.
            6 -> { val loadStates = value as CombinedLoadStates; val a = target as FollowingsActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.container.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0; a.binding.footer.isVisible = loadStates.append.endOfPaginationReached && a.pagingAdapter.itemCount == 0 }
            7 -> { val loadStates = value as CombinedLoadStates; val a = target as LoadByMagazineActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.container.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0; a.binding.footer.isVisible = loadStates.append.endOfPaginationReached && a.pagingAdapter.itemCount == 0 }
            // The results view shows on a non-Loading, non-Error refresh with zero items, whatever
            // endOfPaginationReached says. Because the error view takes only the Error case, the
            // two views are never visible together.
            8 -> { val loadStates = value as CombinedLoadStates; val a = target as StarGiftersActivity; a.binding.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.resultsParent.isVisible = loadStates.refresh !is LoadState.Loading && loadStates.refresh !is LoadState.Error && a.pagingAdapter?.itemCount == 0; a.binding.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter?.itemCount == 0 }
            // The message text is set only when the list is empty. A selectedFilter of 0 picks the
            // all-notifications string and any other value picks the unread one, and the text is
            // set before the container becomes visible.
            9 -> { val loadStates = value as CombinedLoadStates; val a = target as UserNotificationsActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading && a.pagingAdapter.itemCount == 0; val emptyList = loadStates.refresh !is LoadState.Loading && loadStates.refresh !is LoadState.Error && a.pagingAdapter.itemCount == 0; if (emptyList) { if (a.selectedFilter == 0) { a.binding.textView.setText(R.string.no_user_notifications) } else { a.binding.textView.setText(R.string.no_unread_user_notifications) } }; a.binding.linearLayout.isVisible = emptyList; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0 }
            // Only three views are set here, and none of them is a loading shimmer.
            10 -> { val loadStates = value as CombinedLoadStates; val a = target as UserReviewsActivity; a.binding.container.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.footer.isVisible = loadStates.append.endOfPaginationReached && a.pagingAdapter.itemCount == 0 }
            // As in kind 5, the empty view waits for refresh to leave Loading. The shimmer shows
            // only when there are no saved reels.
            11 -> { val loadStates = value as CombinedLoadStates; val a = target as UserSavedReelsActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading && a.reelsAdapter?.itemCount == 0; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.reelsAdapter?.itemCount == 0; a.binding.nestedScrollView.isVisible = loadStates.refresh !is LoadState.Loading && loadStates.append.endOfPaginationReached && a.reelsAdapter?.itemCount == 0 }
            // A ViewPager stands in for the list and hides during every Loading refresh, even when
            // pages are already shown.
            12 -> { val loadStates = value as CombinedLoadStates; val a = target as VideoReelsActivity; a.binding.loadingLayout.isVisible = loadStates.refresh is LoadState.Loading; a.binding.viewPager.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.reelsAdapter?.itemCount == 0; a.binding.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.reelsAdapter?.itemCount == 0 }
            // No empty-result view is set, so a finished refresh with zero items shows only an
            // empty list.
            13 -> { val loadStates = value as CombinedLoadStates; val a = target as VideosActivity; a.binding.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && a.viewState?.itemCount == 0 }
            // lastRequest is assigned before load runs, so it already holds this request even if
            // load throws.
            14 -> { val req = value as LoadRequest; val c = target as LoadCoordinator; c.lastRequest = req; c.load(req.request.params, LoadKind.GENERAL) }
            // Only the shimmer and error view are set here; the list's visibility is left as it
            // is.
            15 -> { val loadStates = value as CombinedLoadStates; val a = target as SupportTicketRepliesActivity; a.binding.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading && a.replyViewModel?.itemCount == 0; a.binding.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && a.replyViewModel?.itemCount == 0 }
            // The emitted value is never read, so any emission, null included, triggers this check
            // against the target's state.
            16 -> { val c = target as m1.d0_2; if (c.h.u() !is m1.n0_2) { c.e(true) } }
            17 -> { val loadStates = value as CombinedLoadStates; val a = target as StaffAccMarkedDeletionActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.adapter?.itemCount == 0; a.binding.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.adapter?.itemCount == 0 }
            18 -> { val loadStates = value as CombinedLoadStates; val a = target as StaffActivityLogActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.adapter?.itemCount == 0; a.binding.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.adapter?.itemCount == 0 }
            19 -> { val loadStates = value as CombinedLoadStates; val a = target as StaffMembershipApplicationsActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading && a.adapter?.itemCount == 0; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.adapter?.itemCount == 0; a.binding.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.adapter?.itemCount == 0 }
            20 -> { val loadStates = value as CombinedLoadStates; val a = target as StaffStarsWithdrawalRequestsActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading && a.withdrawalAdapter?.itemCount == 0; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.withdrawalAdapter?.itemCount == 0; a.binding.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.withdrawalAdapter?.itemCount == 0 }
            // The empty state uses emptyLayout; otherwise this branch sets the same views as kinds
            // 17 and 18.
            21 -> { val loadStates = value as CombinedLoadStates; val a = target as StaffUsersPanelActivity; a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading; a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.usersAdapter?.itemCount == 0; a.binding.emptyLayout.isVisible = loadStates.append.endOfPaginationReached && a.usersAdapter?.itemCount == 0 }
            22 -> { this.updateStarTransactionsViews(value) }
            23 -> { this.invalidatePagingSource(value) }
            24 -> { this.updateAnimeListViews(value) }
            25 -> { this.updateAnimeSeasonalViews(value) }
            26 -> { this.updateRefreshFooterViews(value) }
            27 -> { this.updateAnimeTopViews(value) }
            28 -> { this.updatePagingContentViews(value) }
            else -> { val loadStates = value as CombinedLoadStates; val a = target as CharactersListFragment; a.binding!!.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading; a.binding!!.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading; a.binding!!.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0 }
        }
    }

    /**
     * Follows the same rules as kinds 17 and 18. For example, append.endOfPaginationReached true
     * with 0 transactions shows linearLayout even while refresh is Loading, next to the shimmer.
     */
    private fun updateStarTransactionsViews(value: Any?) {
        val loadStates = value as CombinedLoadStates
        val a = target as StaffUsersStarTransactionsLogActivity
        a.binding.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading
        a.binding.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading
        a.binding.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.transactionsAdapter?.itemCount == 0
        a.binding.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.transactionsAdapter?.itemCount == 0
    }

    // Stops collecting once the paging source is invalid; otherwise invalidates it after initialization.
    private fun invalidatePagingSource(value: Any?) {
        // The cast fails with ClassCastException unless kind 23 was paired with an o5.e_2 target.
        val limitOffset = target as o5.e_2
        val pagingSource = limitOffset.b
        // Checking invalid first means an already invalid source ends collection instead of being
        // invalidated again.
        if (pagingSource.invalid) {
            // Throwing from emit ends the flow's collect call. Because this is a
            // CancellationException, coroutines treat it as cancellation rather than failure.
            throw CancellationException("PagingSource is invalid")
        }
        // While g.get() returns false, emissions pass through with no invalidation.
        if (limitOffset.g.get()) {
            pagingSource.invalidate()
        }
    }

    /**
     * No empty-result view is set, so a finished refresh with 0 items leaves only the empty list
     * visible.
     */
    private fun updateAnimeListViews(value: Any?) {
        val loadStates = value as CombinedLoadStates
        val a = target as AnimeListFragment
        a.binding!!.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading
        a.binding!!.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading
        a.binding!!.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0
    }

    /**
     * Sets the same views by the same rules as updatePagingContentViews, but on an
     * AnimeSeasonalFragment.
     */
    private fun updateAnimeSeasonalViews(value: Any?) {
        val loadStates = value as CombinedLoadStates
        val a = target as AnimeSeasonalFragment
        a.binding!!.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading
        a.binding!!.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading
        a.binding!!.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0
        a.binding!!.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.pagingAdapter.itemCount == 0
    }

    /**
     * recyclerView is never touched here, so the list keeps its current visibility while the
     * shimmer shows.
     */
    private fun updateRefreshFooterViews(value: Any?) {
        val loadStates = value as CombinedLoadStates
        val a = target as PagedListFragment
        a.binding!!.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading
        a.binding!!.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0
        a.binding!!.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.pagingAdapter.itemCount == 0
    }

    /**
     * Follows the same three-view rule as updateAnimeListViews: during a Loading refresh the
     * shimmer shows and the list hides, whatever the item count.
     */
    private fun updateAnimeTopViews(value: Any?) {
        val loadStates = value as CombinedLoadStates
        val a = target as AnimeTopFragment
        a.binding!!.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading
        a.binding!!.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading
        a.binding!!.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0
    }

    /**
     * For example, with refresh NotLoading, endOfPaginationReached true and 0 items, the shimmer
     * and error view are hidden while the list and linearLayout are shown.
     */
    private fun updatePagingContentViews(value: Any?) {
        val loadStates = value as CombinedLoadStates
        val a = target as PagedContentFragment
        a.binding!!.shimmerLayout.isVisible = loadStates.refresh is LoadState.Loading
        a.binding!!.recyclerView.isVisible = loadStates.refresh !is LoadState.Loading
        a.binding!!.frameLayout.isVisible = loadStates.refresh is LoadState.Error && a.pagingAdapter.itemCount == 0
        a.binding!!.linearLayout.isVisible = loadStates.append.endOfPaginationReached && a.pagingAdapter.itemCount == 0
    }
}
