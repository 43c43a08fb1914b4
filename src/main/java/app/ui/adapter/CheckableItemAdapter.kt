/*
 * Shows each entry of items, all of which must be Checkable, as a row with a title and a radio
 * button. A row is checked and gets the stroked solid background when its entry's selected flag is
 * set. selectItem rewrites that flag on every entry so that only the given position stays
 * selected, then rebinds every row. Radio changes and row taps go to SettingsToggleListener and
 * ClickDispatcher with the adapter, holder and entry.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.holders.HolderBinding
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.SettingsToggleListener
import app.util.inflateView

import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R

class CheckableItemAdapter(
    private val context: Context,
    private val items: List<*>,
    private val listener: ItemActionListener
) : RecyclerAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = inflateView(
            parent,
            R.layout.item_view_checkable_item_a,
            parent,
            false
        )
        // id of the child currently looked up, reported when it is missing
        var missingId = R.id.action_select
        // missingId is moved forward before each lookup so the exception names the first absent
        // child, in the order action_select, radio_button, title.
        val actionSelect = ViewBindings.findChildViewById(view, R.id.action_select) as LinearLayout?
        if (actionSelect != null) {
            val rootLayout = view as ConstraintLayout
            missingId = R.id.radio_button
            val radioButton = ViewBindings.findChildViewById(view, R.id.radio_button) as RadioButton?
            if (radioButton != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                if (title != null) {
                    return SettingsItemViewHolder(
                        this,
                        HolderBinding(rootLayout, actionSelect, radioButton, title, 17, false)
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The radio listener is cleared before setChecked and set again after, so restoring a recycled
     * row's checked state does not fire the previous entry's listener.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as SettingsItemViewHolder
        // A non-Checkable element throws ClassCastException here and in selectItem.
        val item = items.get(position) as Checkable
        val binding = holder.binding
        val adapter = holder.adapter
        (binding.titleText as TextView).setText(item.title)
        (binding.radioButton as RadioButton).setOnCheckedChangeListener(null)
        (binding.radioButton as RadioButton).setChecked(item.selected)
        (binding.radioButton as RadioButton).setOnCheckedChangeListener(
            SettingsToggleListener(
                adapter,
                holder,
                item,
                1
            )
        )
        (binding.rootLayout as LinearLayout).setBackgroundResource(
            if (item.selected) R.drawable.rectangle_large_radius_stroked_solid_on_background_surface else R.drawable.rectangle_large_radius_stroked_on_background_surface
        )
        (binding.rootLayout as LinearLayout).setOnClickListener(
            ClickDispatcher(adapter, holder, item, 13)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With 3 items, selectItem(1) leaves false, true, false and notifies rows 0, 1 and 2; a
     * position outside the list clears every flag.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, item ->
            (item as Checkable).selected = index == position
            notifyItemChanged(index)
        }
    }
}
