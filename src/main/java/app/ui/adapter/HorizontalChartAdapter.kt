/*
 * Shows a list of StatChartItem rows as a horizontal bar chart: each row has a title, a bar sized
 * by the item's weight and a formatted count. onCreateViewHolder inflates the row layout, checks
 * its required children and wraps them in a HolderBinding inside a HorizontalChartViewHolder.
 * onBindViewHolder reads the adapter's compact flag back through that holder to size the title
 * column.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import holders.HolderBinding
import java.util.Locale

/**
 * items must contain only StatChartItem objects, because onBindViewHolder casts each element and
 * throws ClassCastException on anything else.
 */
class HorizontalChartAdapter(
    val context: Context,
    val items: List<Any>,
    val compact: Boolean) : RecyclerAdapter() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_horizontal_chart, parent, false)
        // missingId always holds the ID being checked, so the exception below names the first
        // required child that is absent.
        var missingId = R.id.result
        val result: TextView? = ViewBindings.findChildViewById(view, R.id.result)
        if (result != null) {
            missingId = R.id.title
            val title: TextView? = ViewBindings.findChildViewById(view, R.id.title)
            if (title != null) {
                missingId = R.id.titles
                // titles and weight_bars are only checked for presence and are not stored in the
                // binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.titles) != null) {
                    missingId = R.id.weight_bar
                    val weightBar: View? = ViewBindings.findChildViewById(view, R.id.weight_bar)
                    if (weightBar != null) {
                        missingId = R.id.weight_bars
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.weight_bars) != null) {
                            val layout = view as ConstraintLayout
                            return HorizontalChartViewHolder(this, HolderBinding(layout, result, title, weightBar, 18, false))
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HorizontalChartViewHolder).run {
            val item = items[position] as StatChartItem
            binding.apply {
                title.text = item.title
                // Sizes are in dp and converted with the screen density. With density 2.0 the
                // title is 40 px wide in compact mode and 192 px otherwise, and the bar is 40 px
                // tall.
                title.layoutParams.width =
                    ((if (adapter.compact) 20 else 96) * context.resources.displayMetrics.density).toInt()
                // A width of 0 together with item.weight lets a parent LinearLayout give the bar a
                // share of its free space in proportion to the weight.
                weightBar.layoutParams = LinearLayout.LayoutParams(0,
                    (20 * context.resources.displayMetrics.density).toInt(), item.weight)
                // Locale.US keeps the comma grouping the same on every device, so 1234567 shows as
                // "1,234,567".
                result.text = String.format(Locale.US, "%,d", item.result)
            }
        }
    }

}
