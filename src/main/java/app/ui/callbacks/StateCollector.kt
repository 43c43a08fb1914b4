/*
 * Routes each emitted value by the constructor's kind, with target and arg holding whatever that
 * kind needs. Every branch casts value, target and arg unchecked, so a wrong pairing throws
 * ClassCastException on the first emission. The load-state branches keep no state and only set
 * view visibility, so every emission recomputes it. Kinds 9 and 10 wrap a downstream collector
 * held in arg or target. The suppressions let the file reference kotlinx's internal
 * AbortFlowException and make the unchecked function-type casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.callbacks

import android.os.Build
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefreshableListBinding
import app.signals.SignalEvent
import app.signals.SignalHandler
import app.signaltargets.SignalTarget
import app.ui.callbacks3.CharacterCastingFragment
import app.ui.callbacks3.MyListFragment
import app.ui.callbacks3.PersonDetailFragment
import app.ui.callbacks3.UserFavoritesFragment
import app.ui.callbacks3.UserListFragment
import app.ui.AttachmentPickerSheet
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.ads.wh_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext

/**
 * Flow collector with one body per kind.
 *
 * - kinds 0, 1 and 3..8: show or hide the loading, list, error and empty
 *   views of a paged list from its load states
 * - kind 2: hands the value to a SignalHandler
 * - kind 9: forwards values while the predicate holds, then aborts the flow
 * - kind 10: runs the action on each value, then forwards it
 * - kinds 11 and above: paging collectors
 */
class StateCollector(private val kind: Int, private val target: Any?, private val arg: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind not matched below, including negative values, falls to the else branch.
        when (kind) {
            1 -> {
                val loadStates = value as CombinedLoadStates
                // Kind 1 reads the adapter from the activity, not from arg. While that adapter is
                // null, itemCount == 0 compares null with 0 and is false, so both the results and
                // error views stay hidden.
                val activity = arg as SearchTenorActivity
                            val binding = target as RefreshableListBinding

                            // Example: refresh NotLoading with 0 items shows the list together
                            // with resultsParent. Error with 0 items shows the list together with
                            // loadingErrorParent. This branch never checks endOfPaginationReached.
                            val refresh = loadStates.refresh
                            (binding.searchProgress as ProgressBar).isVisible =
                                refresh is LoadState.Loading

                            (binding.recyclerView as RecyclerView).isVisible =
                                refresh !is LoadState.Loading

                            (binding.resultsParent as LinearLayout).isVisible =
                                refresh !is LoadState.Loading && refresh !is LoadState.Error && activity.adapter?.itemCount == 0

                            binding.loadingErrorParent.isVisible =
                                refresh is LoadState.Error && activity.adapter?.itemCount == 0
            }

            // In the list branches, loadStates.refresh is the refresh state and
            // loadStates.append.endOfPaginationReached gates the empty view; empty and error views
            // appear only when adapter.itemCount is 0.
            8 -> {
                // Kinds 8, 4 and 3 never change the list's own visibility. Each _binding!! throws
                // NullPointerException if the binding is null when a value arrives.
                val loadStates = value as CombinedLoadStates
                val adapter = arg as PagingDataAdapter<*, *>
                            val sheet = target as AttachmentPickerSheet

                            (sheet._binding!!.j as ProgressBar).isVisible =
                                loadStates.refresh is LoadState.Loading

                            (sheet._binding!!.f as FrameLayout).isVisible =
                                loadStates.refresh is LoadState.Error && adapter.itemCount == 0

                            (sheet._binding!!.h as LinearLayout).isVisible =
                                loadStates.append.endOfPaginationReached && adapter.itemCount == 0
            }

            4 -> {
                val loadStates = value as CombinedLoadStates
                val adapter = arg as PagingDataAdapter<*, *>
                            val fragment = target as PersonDetailFragment

                            // Example: refresh NotLoading, append end reached and 0 items shows
                            // only emptyView; the same states with 3 items hide all three views.
                            fragment._binding!!.loadingView.isVisible =
                                loadStates.refresh is LoadState.Loading

                            fragment._binding!!.errorView.isVisible =
                                loadStates.refresh is LoadState.Error && adapter.itemCount == 0

                            fragment._binding!!.emptyView.isVisible =
                                loadStates.append.endOfPaginationReached && adapter.itemCount == 0
            }

            0 -> {
                val loadStates = value as CombinedLoadStates
                val adapter = arg as PagingDataAdapter<*, *>
                            val activity = target as LoadByGenreActivity

                            // Unlike kinds 3, 4 and 8, this branch also hides contentView for as
                            // long as refresh is Loading, even while items from an earlier load
                            // are present.
                            val refresh = loadStates.refresh
                            activity.binding.loadingView.isVisible =
                                refresh is LoadState.Loading

                            activity.binding.contentView.isVisible =
                                refresh !is LoadState.Loading

                            activity.binding.errorView.isVisible =
                                refresh is LoadState.Error && adapter.itemCount == 0

                            activity.binding.emptyView.isVisible =
                                loadStates.append.endOfPaginationReached && adapter.itemCount == 0
            }

            3 -> {
                val loadStates = value as CombinedLoadStates
                val adapter = arg as PagingDataAdapter<*, *>
                            val fragment = target as CharacterCastingFragment

                            (fragment._binding!!.shimmerLayout as ShimmerFrameLayout).isVisible =
                                loadStates.refresh is LoadState.Loading

                            (fragment._binding!!.errorLayout as FrameLayout).isVisible =
                                loadStates.refresh is LoadState.Error && adapter.itemCount == 0

                            (fragment._binding!!.emptyLayout as LinearLayout).isVisible =
                                loadStates.append.endOfPaginationReached && adapter.itemCount == 0
            }

            // Kinds 6 and 5 apply the same rules as kind 0, with the shimmer as the loading view
            // and the recycler as the content view.
            6 -> {
                val loadStates = value as CombinedLoadStates
                val adapter = arg as PagingDataAdapter<*, *>
                            val fragment = target as UserFavoritesFragment

                            val refresh = loadStates.refresh
                            (fragment._binding!!.shimmerLayout as ShimmerFrameLayout).isVisible =
                                refresh is LoadState.Loading

                            (fragment._binding!!.recyclerView as RecyclerView).isVisible =
                                refresh !is LoadState.Loading

                            (fragment._binding!!.errorLayout as FrameLayout).isVisible =
                                refresh is LoadState.Error && adapter.itemCount == 0

                            (fragment._binding!!.emptyLayout as NestedScrollView).isVisible =
                                loadStates.append.endOfPaginationReached && adapter.itemCount == 0
            }

            5 -> {
                val loadStates = value as CombinedLoadStates
                val adapter = arg as PagingDataAdapter<*, *>
                            val fragment = target as UserListFragment

                            val refresh = loadStates.refresh
                            (fragment._binding!!.shimmerLayout as ShimmerFrameLayout).isVisible =
                                refresh is LoadState.Loading

                            (fragment._binding!!.recyclerView as RecyclerView).isVisible =
                                refresh !is LoadState.Loading

                            (fragment._binding!!.errorLayout as FrameLayout).isVisible =
                                refresh is LoadState.Error && adapter.itemCount == 0

                            (fragment._binding!!.emptyLayout as LinearLayout).isVisible =
                                loadStates.append.endOfPaginationReached && adapter.itemCount == 0
            }

            2 -> {
                // Kind 2 touches no views; a null value fails this cast before handle is called.
                val event = value as SignalEvent
                (target as SignalHandler).handle(arg as SignalTarget, event)
            }

            7 -> {
                val loadStates = value as CombinedLoadStates
                val adapter = arg as PagingDataAdapter<*, *>
                            val fragment = target as MyListFragment

                            // Here the shimmer also needs 0 items. For example, Loading with 5
                            // items hides both the shimmer and the recycler, while Loading with 0
                            // items shows only the shimmer.
                            val refresh = loadStates.refresh
                            (fragment._binding!!.g as ShimmerFrameLayout).isVisible =
                                refresh is LoadState.Loading && adapter.itemCount == 0

                            (fragment._binding!!.h as RecyclerView).isVisible =
                                refresh !is LoadState.Loading

                            (fragment._binding!!.f as NestedScrollView).isVisible =
                                refresh is LoadState.Error && adapter.itemCount == 0

                            (fragment._binding!!.a as NestedScrollView).isVisible =
                                loadStates.append.endOfPaginationReached && adapter.itemCount == 0
            }

            // Kind 10 awaits the action in arg before emitting, so the action finishes for each
            // value before downstream sees it. If the action throws, the value is not forwarded
            // and the exception propagates out of emit.
            10 -> {
                (arg as suspend (Any?) -> Any?)(value)
                (target as FlowCollector<Any?>).emit(value)
            }

            9 -> {
                // Kind 9 forwards values that pass the predicate in target to the collector in
                // arg, in order. The first value that fails is not forwarded.
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    (arg as FlowCollector<Any?>).emit(value)
                } else {
                    // The exception carries this collector as its owner, so code that catches it
                    // can check the abort came from here. No later value reaches this collector.
                    throw AbortFlowException(this)
                }
            }

            11 -> {
                // Kind 11 only casts the three arguments and passes them to d1_2.b; a mismatched
                // type throws before the call.
                z4.d1_2.b(target as z4.d1_2, arg as z4.b0_2, value as z4.s_2)
            }

            else -> {
                val event = value as z4.g0_2
                // Logging needs Build.ID to be non-null and the Paging tag to be loggable at
                // VERBOSE, which is off unless enabled. The event is processed either way.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $event", null)
                }

                val presenter = target as z4.h_2
                // withContext runs the block in presenter.a and suspends emit until the block
                // returns, so the next event is not taken until this one completes.
                withContext(
                    presenter.a,
                    bg.d_2(event, presenter, arg as PagingData<*>, null, 27) as suspend CoroutineScope.() -> Any?
                )
            }
        }
    }
}
