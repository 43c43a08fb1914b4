@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.callbacks

import android.os.Build
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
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
        // Each branch casts value, target and arg to fixed types; a mismatch with the kind throws
        // ClassCastException.
        when (kind) {
            1 -> {
                val loadStates = value as z4.m_2
                val activity = arg as SearchTenorActivity
                            val binding = target as RefreshableListBinding

                            // The error panel shows only when the refresh failed and the adapter
                            // holds no items, so a failed refresh over a list that already has
                            // items still shows that list.
                            val refresh = loadStates.a
                            (binding.searchProgress as ProgressBar).isVisible =
                                refresh is z4.x_2

                            (binding.recyclerView as RecyclerView).isVisible =
                                refresh !is z4.x_2

                            (binding.resultsParent as LinearLayout).isVisible =
                                refresh !is z4.x_2 && refresh !is z4.w_2 && activity.adapter?.a() == 0

                            binding.loadingErrorParent.isVisible =
                                refresh is z4.w_2 && activity.adapter?.a() == 0
            }

            // In the list branches, loadStates.a is the refresh state and loadStates.c.a gates the
            // empty view; empty and error views appear only when adapter.a() is 0.
            8 -> {
                val loadStates = value as z4.m_2
                val adapter = arg as z4.l1
                            val sheet = target as AttachmentPickerSheet

                            (sheet._binding!!.j as ProgressBar).isVisible =
                                loadStates.a is z4.x_2

                            (sheet._binding!!.f as FrameLayout).isVisible =
                                loadStates.a is z4.w_2 && adapter.a() == 0

                            (sheet._binding!!.h as LinearLayout).isVisible =
                                loadStates.c.a && adapter.a() == 0
            }

            4 -> {
                val loadStates = value as z4.m_2
                val adapter = arg as z4.l1
                            val fragment = target as PersonDetailFragment

                            fragment._binding!!.loadingView.isVisible =
                                loadStates.a is z4.x_2

                            fragment._binding!!.errorView.isVisible =
                                loadStates.a is z4.w_2 && adapter.a() == 0

                            fragment._binding!!.emptyView.isVisible =
                                loadStates.c.a && adapter.a() == 0
            }

            // The content view is hidden for the whole refresh and shown again for any other
            // refresh state.
            0 -> {
                val loadStates = value as z4.m_2
                val adapter = arg as z4.l1
                            val activity = target as LoadByGenreActivity

                            val refresh = loadStates.a
                            activity.binding.loadingView.isVisible =
                                refresh is z4.x_2

                            activity.binding.contentView.isVisible =
                                refresh !is z4.x_2

                            activity.binding.errorView.isVisible =
                                refresh is z4.w_2 && adapter.a() == 0

                            activity.binding.emptyView.isVisible =
                                loadStates.c.a && adapter.a() == 0
            }

            3 -> {
                val loadStates = value as z4.m_2
                val adapter = arg as z4.l1
                            val fragment = target as CharacterCastingFragment

                            (fragment._binding!!.shimmerLayout as ShimmerFrameLayout).isVisible =
                                loadStates.a is z4.x_2

                            (fragment._binding!!.errorLayout as FrameLayout).isVisible =
                                loadStates.a is z4.w_2 && adapter.a() == 0

                            (fragment._binding!!.emptyLayout as LinearLayout).isVisible =
                                loadStates.c.a && adapter.a() == 0
            }

            6 -> {
                val loadStates = value as z4.m_2
                val adapter = arg as z4.l1
                            val fragment = target as UserFavoritesFragment

                            val refresh = loadStates.a
                            (fragment._binding!!.shimmerLayout as ShimmerFrameLayout).isVisible =
                                refresh is z4.x_2

                            (fragment._binding!!.recyclerView as RecyclerView).isVisible =
                                refresh !is z4.x_2

                            (fragment._binding!!.errorLayout as FrameLayout).isVisible =
                                refresh is z4.w_2 && adapter.a() == 0

                            (fragment._binding!!.emptyLayout as NestedScrollView).isVisible =
                                loadStates.c.a && adapter.a() == 0
            }

            5 -> {
                val loadStates = value as z4.m_2
                val adapter = arg as z4.l1
                            val fragment = target as UserListFragment

                            val refresh = loadStates.a
                            (fragment._binding!!.shimmerLayout as ShimmerFrameLayout).isVisible =
                                refresh is z4.x_2

                            (fragment._binding!!.recyclerView as RecyclerView).isVisible =
                                refresh !is z4.x_2

                            (fragment._binding!!.errorLayout as FrameLayout).isVisible =
                                refresh is z4.w_2 && adapter.a() == 0

                            (fragment._binding!!.emptyLayout as LinearLayout).isVisible =
                                loadStates.c.a && adapter.a() == 0
            }

            2 -> {
                val event = value as SignalEvent
                (target as SignalHandler).handle(arg as SignalTarget, event)
            }

            7 -> {
                val loadStates = value as z4.m_2
                val adapter = arg as z4.l1
                            val fragment = target as MyListFragment

                            val refresh = loadStates.a
                            (fragment._binding!!.g as ShimmerFrameLayout).isVisible =
                                refresh is z4.x_2 && adapter.a() == 0

                            (fragment._binding!!.h as RecyclerView).isVisible =
                                refresh !is z4.x_2

                            (fragment._binding!!.f as NestedScrollView).isVisible =
                                refresh is z4.w_2 && adapter.a() == 0

                            (fragment._binding!!.a as NestedScrollView).isVisible =
                                loadStates.c.a && adapter.a() == 0
            }

            // The action finishes before the value goes on downstream, so a throw in it stops the
            // value from being forwarded.
            10 -> {
                (arg as suspend (Any?) -> Any?)(value)
                (target as FlowCollector<Any?>).emit(value)
            }

            9 -> {
                // The first value that fails the predicate is not forwarded; the abort exception
                // carries this collector as its owner and stops further collection.
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    (arg as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            11 -> {
                z4.d1_2.b(target as z4.d1_2, arg as z4.b0_2, value as z4.s_2)
            }

            else -> {
                val event = value as z4.g0_2
                // Verbose paging logs are written only when the Paging tag allows VERBOSE.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $event", null)
                }

                val presenter = target as z4.h_2
                // The event is handled on the presenter's context, and emit suspends until that
                // work returns.
                withContext(
                    presenter.a,
                    bg.d_2(event, presenter, arg as z4.j1_2, null, 27) as suspend CoroutineScope.() -> Any?
                )
            }
        }
    }
}
