/*
 * Shows a fixed list of navigation entries in a RecyclerView, one row per NavItem.
 * onCreateViewHolder inflates the item_view_nav_item_b row, checks that its child views exist and
 * wraps them in an ItemCardBinding held by a RelativeSectionHolder. onBindViewHolder copies each
 * item's title and icon into its row and sends taps to the PageSelectionListener. selectItem sets
 * the selected flag on the item at the given position only, or on none if the position is outside
 * the list, and asks every row to redraw.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemCardBinding
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import com.calmenex.animeista.R
import views.ViewBindings

class NavItemAdapter(
    val context: Context,
    val items: List<NavItem>,
    val listener: PageSelectionListener) : RecyclerAdapter() {

    override fun getItemCount() : Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val view = ViewBindings.inflate(parent, R.layout.item_view_nav_item_b, parent, false)
        val rootLayout = view as ConstraintLayout
        // bind child views, remembering the id of the first one that is missing
        var missingId = R.id.arrow_icon
        if (androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_icon) != null) {
            missingId = R.id.nav_icon
            val iconView = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.nav_icon)
            if (iconView != null) {
                missingId = R.id.nav_parent
                if (androidx.viewbinding.ViewBindings.findChildViewById<RelativeLayout>(view, R.id.nav_parent) != null) {
                    missingId = R.id.nav_title
                    val titleView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.nav_title)
                    if (titleView != null) {
                        val binding = ItemCardBinding(rootLayout, rootLayout, iconView, titleView)
                        return RelativeSectionHolder(this, binding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names the view that failed:
        // for example, if nav_parent is absent, missingId was set to R.id.nav_parent just before
        // that check.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder in this adapter only ever returns a
        // RelativeSectionHolder.
        val myHolder = holder as RelativeSectionHolder
        val item = items[position]
        myHolder.binding.titleView.text = item.title
        myHolder.binding.iconView.setImageResource(item.icon)
        // The lambda captures this holder and the item bound at this moment, so the listener
        // receives both.
        myHolder.binding.actionLayout.setOnClickListener { listener.onPageSelected(myHolder, item) }
    }

    fun selectItem(position: Int) {
        // A list of n items gets n notifyItemChanged calls, one per index, so rows that lose the
        // selection are redrawn as well as the newly selected one.
        for ((i, item) in items.withIndex()) {
            item.selected = i == position
            notifyItemChanged(i)
        }
    }

}
