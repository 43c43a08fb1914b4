/*
 * Shows one indicator per NavItem for a slider. Each row displays either its selected or its
 * unselected frame, driven by NavItem.selected, and forwards clicks on the root to
 * MultiActionClickListener with this adapter, the holder and the item. The two frames are looked
 * up by id when the holder is created, and a missing one raises a NullPointerException naming it.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.extensions.inflate
import app.ui.callbacks2.MultiEventListener
import com.calmenex.animeista.R

class SliderIndicatorAdapter(

    val context: Context,
    val items: ArrayList<NavItem>,
    val listener: MultiEventListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This throws ClassCastException for any holder that is not a FrameHolderGh, the only type
        // onCreateViewHolder returns.
        holder as FrameHolderGh
        val itemData = items[position] as NavItem
        val viewHolder = holder.binding

        (viewHolder.F as FrameLayout).visibility = if (itemData.selected) View.VISIBLE else View.GONE
        (viewHolder.G as FrameLayout).visibility = if (!itemData.selected) View.VISIBLE else View.GONE

        (viewHolder.E as FrameLayout).setOnClickListener(MultiActionClickListener(this, holder, itemData, 28))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = parent.inflate(R.layout.item_view_slider_progress_indicator, parent, false)
        // The inflated root must be a FrameLayout, and it is passed twice to the binding.
        val container = itemView as FrameLayout

        // Tracks the view currently being looked up, for the error message
        var missingId = R.id.selected

        run {

            // missingId is updated before each lookup, so the exception names the first view that
            // is absent. The return inside run returns from onCreateViewHolder() once both views are found.
            val selected = ViewBindings.findChildViewById<FrameLayout>(itemView, R.id.selected) ?: return@run
            missingId = R.id.unselected
            val unselected = ViewBindings.findChildViewById<FrameLayout>(itemView, R.id.unselected) ?: return@run

            val binding = gh.t_2(container, container, selected, unselected, 20, false)

            return FrameHolderGh(this, binding)

        }

        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))

    }

    /**
     * items is read on each call, so list changes show only once the adapter is notified.
     */
    override fun getItemCount(): Int {

        return items.size

    }

}
