/*
 * Shows and hides views of the character details fragment in response to an observed value. With
 * kind 0 the value is a LoadState: loaded shows the content and re-enables the activity's tab
 * layout, loading shows the shimmer placeholders, and anything else shows the overlay. With any
 * other kind the value is an Int status: content and shimmer are hidden, tabs are disabled, and
 * the overlay's text and icon tell 404 apart from every other status.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.api.LoadState
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

class LoadStateObserver(private val layout: LinearLayout?, private val fragment: CharacterDetailsFragment, private val shimmerLayout: ShimmerFrameLayout?, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // The nullable cast lets null through to the else branch, which shows the overlay;
                // a value of any other type throws ClassCastException.
                when (it as LoadState?) {
                    LoadState.LOADED -> {
                        layout?.visibility = View.VISIBLE
                        fragment.binding!!.selectionLayout.visibility = View.VISIBLE
                        fragment.binding!!.overlayLayout.visibility =
                            View.GONE
                        fragment.binding!!.loadingShimmer.visibility =
                            View.GONE
                        shimmerLayout?.visibility = View.GONE
                        // Tabs are re-enabled only on LOADED, and the LOADING and failure branches
                        // leave them as they are. So tabs disabled by a status observer stay off
                        // until a later load succeeds.
                        fragment.activity?.findViewById<TabLayout?>(R.id.tab_layout)?.run {
                            isEnabled = true
                            // Disabling a ViewGroup does not disable its children, so each
                            // touchable descendant of the tab layout is switched too.
                            touchables.forEach { view -> view.isEnabled = true }
                        }
                    }
                    LoadState.LOADING -> {
                        layout?.visibility = View.GONE
                        fragment.binding!!.selectionLayout.visibility = View.GONE
                        fragment.binding!!.overlayLayout.visibility =
                            View.GONE
                        fragment.binding!!.loadingShimmer.visibility =
                            View.VISIBLE
                        shimmerLayout?.visibility = View.VISIBLE
                    }
                    else -> {
                        layout?.visibility = View.GONE
                        fragment.binding!!.selectionLayout.visibility = View.GONE
                        fragment.binding!!.overlayLayout.visibility =
                            View.VISIBLE
                        fragment.binding!!.loadingShimmer.visibility =
                            View.GONE
                        shimmerLayout?.visibility = View.GONE
                    }
                }
            }
            else -> {
                run {
                    // A null status, or any value other than 404, gets the generic message and the
                    // cloud icon.
                    val status = it as Int?
                    layout?.visibility = View.GONE
                    fragment.binding!!.selectionLayout.visibility = View.GONE
                    // The retry button is hidden whatever the status is.
                    fragment.binding!!.logoImage.retryButton.visibility =
                        View.GONE
                    fragment.binding!!.overlayLayout.visibility =
                        View.VISIBLE
                    shimmerLayout?.visibility = View.GONE
                    fragment.binding!!.loadingShimmer.visibility =
                        View.GONE
                    fragment.activity?.findViewById<TabLayout?>(R.id.tab_layout)?.run {
                        isEnabled = false
                        touchables.forEach { view -> view.isEnabled = false }
                    }
                    // Only the 404 message uses the fragment's searchQuery, which is inserted into
                    // the not-found string (a query of "abc" appears in the text). Other statuses
                    // ignore the query.
                    fragment.binding!!.logoImage.errorText.text =
                        when (status) {
                            404 -> {
                                fragment.resources
                                    .getString(
                                        R.string.value_wes_not_found,
                                        fragment.searchQuery
                                    )
                            }
                            else -> {
                                fragment.resources.getString(R.string.something_went_wrong)
                            }
                        }
                    fragment.binding!!.logoImage.errorIcon.setImageResource(
                        if (status == 404) R.drawable.ic_not_found_24 else R.drawable.ic_baseline_cloud_slash_24
                    )
                }
            }
        }
    }
}
