/*
 * Sets the visibility of a manga details screen's content, footer row, overlay frame and shimmers
 * from observed values, and caseIndex picks the stream. Case 0 maps a LoadState to one of four
 * layouts. SUCCESS shows content and footer and re-enables the activity's tab layout, LOADING
 * shows both shimmers, and ERROR shows only the overlay. Null or any other state shows content and
 * footer without touching the tabs. Any other case takes an error code: it hides content, footer
 * and the toolbar action button, shows the overlay, disables the tabs, and fills the toolbar error
 * text and icon. contentView and shimmerLayout are skipped when null, while the binding is
 * required.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import app.api.LoadState

/**
 * caseIndex 0 expects LoadState values and any other index expects Int error codes; the two
 * nullable views are updated beside the binding's own views.
 */
class FragmentLoadingStateObserver(val contentView: LinearLayout?, val fragment: MangaDetailsFragment, val shimmerLayout: ShimmerFrameLayout?, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value : Any?) {
        when (caseIndex) {
        0 -> {
            val state = value as LoadState?
            val linearLayout = contentView
            val detailsFragment = fragment
            val shimmerFrameLayout = shimmerLayout
            // The nested checks rule out SUCCESS, LOADING and ERROR in turn, so the innermost
            // branch runs for null or any other state.
            if (state != LoadState.SUCCESS)
                if (state != LoadState.LOADING)
                    if (state != LoadState.ERROR) {
                        // Fallback state: it gives the same visibility as SUCCESS, but the tab
                        // layout is left as it is.
                        if (linearLayout != null)
                            linearLayout.visibility = View.VISIBLE
                        val footerBinding = detailsFragment.binding!!
                        footerBinding.footerRow.visibility = View.VISIBLE
                        val overlayBinding = detailsFragment.binding!!
                        overlayBinding.overlayFrame.visibility = View.GONE
                        if (shimmerFrameLayout != null)
                            shimmerFrameLayout.visibility = View.GONE
                        val shimmerBinding = detailsFragment.binding!!
                        shimmerBinding.heroShimmer.visibility = View.GONE
                    } else {
                        // ERROR: only the overlay frame stays visible, and both shimmers are
                        // hidden.
                        if (linearLayout != null)
                            linearLayout.visibility = View.GONE
                        val footerBinding = detailsFragment.binding!!
                        footerBinding.footerRow.visibility = View.GONE
                        val overlayBinding = detailsFragment.binding!!
                        overlayBinding.overlayFrame.visibility = View.VISIBLE
                        if (shimmerFrameLayout != null)
                            shimmerFrameLayout.visibility = View.GONE
                        val shimmerBinding = detailsFragment.binding!!
                        shimmerBinding.heroShimmer.visibility = View.GONE
                    }
                else {
                    // LOADING: both shimmers show, while content, footer and overlay are hidden.
                    if (linearLayout != null)
                        linearLayout.visibility = View.GONE
                    val footerBinding = detailsFragment.binding!!
                    footerBinding.footerRow.visibility = View.GONE
                    val overlayBinding = detailsFragment.binding!!
                    overlayBinding.overlayFrame.visibility = View.GONE
                    if (shimmerFrameLayout != null)
                        shimmerFrameLayout.visibility = View.VISIBLE
                    val shimmerBinding = detailsFragment.binding!!
                    shimmerBinding.heroShimmer.visibility = View.VISIBLE
                }
            else {
                if (linearLayout != null)
                    linearLayout.visibility = View.VISIBLE
                val footerBinding = detailsFragment.binding!!
                footerBinding.footerRow.visibility = View.VISIBLE
                val overlayBinding = detailsFragment.binding!!
                overlayBinding.overlayFrame.visibility = View.GONE
                if (shimmerFrameLayout != null)
                    shimmerFrameLayout.visibility = View.GONE
                val shimmerBinding = detailsFragment.binding!!
                shimmerBinding.heroShimmer.visibility = View.GONE
                // The tab layout belongs to the activity, so it is looked up there. A fragment
                // with no activity, or an activity without that view, skips this step.
                val activity = detailsFragment.activity
                if (activity != null) {
                    val tabLayout = activity.findViewById<TabLayout>(R.id.tab_layout)
                    if (tabLayout != null) {
                        tabLayout.setEnabled(true)
                        // setEnabled on a ViewGroup does not cascade to its children, so each
                        // touchable view is switched as well.
                        val touchables = tabLayout.getTouchables()
                        for (touchable in touchables) {
                            touchable.setEnabled(true)
                        }
                    }
                }
            }
            return
        }
        else -> {
            // The code only decides between the 404 message and icon and the generic ones.
            val errorCode = value as Int?
            val errorContent = contentView
            if (errorContent != null)
                errorContent.visibility = View.GONE
            val detailsFragment = fragment
            val footerBinding = detailsFragment.binding!!
            val footerRow = footerBinding.footerRow
            footerRow.visibility = View.GONE
            val actionBinding = detailsFragment.binding!!
            val toolbarView = actionBinding.toolbarView
            val actionButton = toolbarView.actionButton
            actionButton as MaterialButton
            actionButton.visibility = View.GONE
            val overlayBinding = detailsFragment.binding!!
            overlayBinding.overlayFrame.visibility = View.VISIBLE
            val errorShimmer = shimmerLayout
            if (errorShimmer != null)
                errorShimmer.visibility = View.GONE
            val shimmerBinding = detailsFragment.binding!!
            shimmerBinding.heroShimmer.visibility = View.GONE
            val activity = detailsFragment.activity
            if (activity != null) {
                val tabLayout = activity.findViewById<TabLayout>(R.id.tab_layout)
                if (tabLayout != null) {
                    // This path leaves the tabs disabled; the SUCCESS branch of case 0 is the
                    // shown path that turns them back on.
                    tabLayout.setEnabled(false)
                    val touchables = tabLayout.getTouchables()
                    for (touchable in touchables) {
                        touchable.setEnabled(false)
                    }
                }
            }
            val textBinding = detailsFragment.binding!!
            val textToolbar = textBinding.toolbarView
            val errorText = textToolbar.errorText
            errorText as TextView
            // Example: 404 gives the not-found string filled with the fragment's notFoundValue,
            // while null, 500 or any other code gives the generic something-went-wrong string.
            val message = if (errorCode == null || errorCode != 404) detailsFragment.resources.getString(R.string.something_went_wrong) else detailsFragment.resources.getString(R.string.value_wes_not_found, detailsFragment.notFoundValue)
            errorText.setText(message)
            val iconBinding = detailsFragment.binding!!
            val iconToolbar = iconBinding.toolbarView
            val errorIcon = iconToolbar.errorIcon
            errorIcon as ImageView
            // The icon follows the same 404 split as the message.
            val iconRes = if (errorCode == null || errorCode != 404) R.drawable.ic_baseline_cloud_slash_24 else R.drawable.ic_not_found_24
            errorIcon.setImageResource(iconRes)
            return
        }}
    }
}
