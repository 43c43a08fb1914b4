/*
 * Shows a list of options, each drawn from a MyListOptionItem as an icon and a text label, with
 * one selection moved by setSelectedIndex. onCreateViewHolder builds the row binding by finding
 * its child views by id, and onBindViewHolder picks icon and background from each item's selected
 * and enabled flags and wires clicks only for enabled items. items is typed ArrayList<Any>, but
 * every entry is cast to MyListOptionItem, so any other kind throws ClassCastException.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.dispatch2.MultiHolder
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.util3.IconLabelBinding
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R

class LibraryOptionAdapter(
    val context: Context,
    val items: ArrayList<Any>,
    val clickListener: MultiHolder
) : RecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_library_option, parent, false)
        // missingId is advanced before each lookup, so the exception names the first absent view:
        // if icon exists but progress_bar does not, the message names progress_bar. The progress
        // bar is required but not kept in the binding.
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
        if (icon != null) {
            val layout = view as LinearLayout
            missingId = R.id.progress_bar
            if ((ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar?) != null) {
                missingId = R.id.text
                val text = ViewBindings.findChildViewById(view, R.id.text) as TextView?
                if (text != null) {
                    val binding = IconLabelBinding(layout, icon, layout, text, false)
                    return LibraryOptionViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LibraryOptionViewHolder
        val item = items[position] as MyListOptionItem

        val context = context
        val binding = holder.binding
        val cb = holder.owner
        val text = binding.label as TextView
        val parent = binding.root as LinearLayout

        text.text = context.resources.getString(item.title)

        val icon = binding.icon as ImageView
        // Disabled items hide the icon; enabled ones show a check when selected and a plus
        // otherwise.
        icon.isVisible = item.enabled
        icon
            .setImageResource(if (item.selected) R.drawable.ic_check_primary_24 else R.drawable.ic_plus_24)

        // Selection is tested first, so a selected item gets the stroked background even when it
        // is disabled.
        parent.setBackgroundResource(
            if (item.selected) R.drawable.rectangle_med_radius_stroked_surface
            else if (!item.enabled) R.drawable.rectangle_med_radius_solid_background
            else R.drawable.rectangle_med_radius_solid_surface
        )

        // The listener is cleared when disabled, so a recycled view keeps no listener from an
        // earlier enabled item.
        if (item.enabled) {
            //registers a click action for this list item
            parent.setOnClickListener(
                MultiActionClickListener(
                    cb, holder, item, 9
                )
            )
        } else {
            parent.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Marks only the option at index as selected and clears every other; an index outside the list
     * clears them all. Every row is notified, so each rebinds with its new state.
     */
    fun setSelectedIndex(index: Int) { // reflect selection in list holders
        for ((index2, option) in items.withIndex()) {
            (option as MyListOptionItem).selected = index == index2
            notifyItemChanged(index2)
        }
    }

}
