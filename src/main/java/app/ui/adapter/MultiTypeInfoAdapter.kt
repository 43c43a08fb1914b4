/*
 * Shows one list of items in one of three layouts, fixed by the type given at construction: chart
 * descriptions, user badges, or vertical chart bars. Because the type belongs to the adapter,
 * viewType is ignored, and onCreateViewHolder and onBindViewHolder must pick the same branch.
 * Items must be StatChartItem for type 0 and for any type other than 1, and UserBadge for type 1,
 * or the casts fail. Holders are built by inflating the layout and looking up each required child,
 * failing at once with the resource name of the first one absent.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.ys
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.model.UserBadge
import app.ui.callbacks.CommonUtils
import app.util.ViewHelpers
import app.measurement.ServiceLocator
import app.binding.ItemViewUserBadgeBinding
import app.views.ItemViewVerticalChartBinding
import java.util.Locale

class MultiTypeInfoAdapter
constructor(val context: Context,
            val items: List<Any>, val type: Int) : RecyclerAdapter() {

    // The ServiceLocator argument is not read; this constructor always builds a badge adapter
    // (type 1).
    constructor(context: Context, items: List<Any>, invisible: ServiceLocator) :
            this(context, items, 1)

    // Every branch returns the item count, so the type does not change it.
    override fun getItemCount() = when (type) {
        CHART_DESCRIPTION -> {
            items.size
        }
        BADGE -> {
            items.size
        }
        else -> {
            items.size
        }
    }

    // Each branch casts the holder to the class created for the same type in onCreateViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            CHART_DESCRIPTION -> {
                with(holder as ChartDescriptionHolder) {
                    with(binding) {
                        val description = items[position] as StatChartItem

                        // The title is shown with a trailing colon, so a title "Completed" reads
                        // "Completed:".
                        CommonUtils.setFormattedText(arrayOf<Any>(), 0, "${description.title}:", F as TextView)

                        (E as TextView).text = description.result.toString()

                        ViewHelpers.setBackgroundColor(context, description.weightColor, G as View)
                    }
                }
            }
            BADGE -> {
                with(holder as UserBadgeViewHolder) {
                    with(binding) {
                        val description = items[position] as UserBadge

                        // Badge codes 1 to 3 have their own name and icon; any other code is shown
                        // as the authors badge.
                        when (description.badge) {
                            1 -> {
                                name.text = context.getString(R.string.artists_badge)

                                icon.setImageResource(R.drawable.ic_artist_badge_24)
                            }
                            2 -> {
                                name.text = context.getString(R.string.authors_badge)

                                icon.setImageResource(R.drawable.ic_author_badge_24)
                            }
                            3 -> {
                                name.text = context.getString(R.string.corelight_badge)

                                icon.setImageResource(R.drawable.ic_corelight_badge_24)
                            }
                            else -> {
                                name.text = context.getString(R.string.authors_badge)

                                icon.setImageResource(R.drawable.ic_author_badge_24)
                            }
                        }
                    }
                }
            }
            else -> {
                with(holder as VerticalChartHolder) {
                    with(binding) {
                        val item = items[position] as StatChartItem

                        // The bar width is 16 dp converted to pixels, so a density of 2.0 gives 32
                        // px. Its height is 0 so the layout weight sets its size, and a weight of
                        // 0 is drawn as weight 1.
                        val density = context.resources.displayMetrics.density

                        weightBar.layoutParams = LinearLayout.LayoutParams(
                            (16 * density).toInt(), 0, if (item.weight == 0) 1.0f else item.weight.toFloat()
                        )

                        ViewHelpers.setBackgroundColor(context, item.weightColor, weightBar)

                        // Counts use grouping under Locale.US, so 12345 shows as "12,345".
                        ViewHelpers.setLocaleFormattedText(arrayOf<Any>(item.result), 1, Locale.US, "%,d", result)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            CHART_DESCRIPTION -> {
                val view = ViewHelpers.inflate(parent, R.layout.item_view_chart_description, parent, false)
                // missingId is moved forward before each lookup, so when a child is absent the
                // exception names that child.
                var missingId = R.id.result
                val result = ViewBindings.findChildViewById(view, R.id.result) as TextView?
                if (result != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                    if (title != null) {
                        missingId = R.id.weight_bar
                        val weightBar = ViewBindings.findChildViewById(view, R.id.weight_bar)
                        if (weightBar != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root type throws ClassCastException.
                            val layout = view as ConstraintLayout
                            return ChartDescriptionHolder(ys(layout, result, title, weightBar, 17))
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }
            BADGE -> {
                val view = ViewHelpers.inflate(parent, R.layout.item_view_user_badge, parent, false)
                var missingId = R.id.icon
                val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
                if (icon != null) {
                    missingId = R.id.icon_parent
                    // icon_parent is only checked for presence; the binding does not keep it.
                    if ((ViewBindings.findChildViewById(view, R.id.icon_parent) as LinearLayout?) != null) {
                        missingId = R.id.name
                        val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                        if (name != null) {
                            val layout = view as ConstraintLayout
                            return UserBadgeViewHolder(ItemViewUserBadgeBinding(layout, icon, name))
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }
            else -> {
                val view = ViewHelpers.inflate(parent, R.layout.item_view_vertical_chart, parent, false)
                var missingId = R.id.result
                val result = ViewBindings.findChildViewById(view, R.id.result) as TextView?
                if (result != null) {
                    missingId = R.id.weight_bar
                    val weightBar = ViewBindings.findChildViewById(view, R.id.weight_bar)
                    if (weightBar != null) {
                        missingId = R.id.weight_bars
                        // weight_bars must exist but is not passed into the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.weight_bars) as RelativeLayout?) != null) {
                            val layout = view as ConstraintLayout
                            return VerticalChartHolder(ItemViewVerticalChartBinding(layout, result, weightBar, 15))
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }
        }
    }

    companion object {
        /**
         * These constants are compared with type; any value other than 0 and 1 selects the
         * vertical chart layout.
         */
        const val CHART_DESCRIPTION = 0

        const val BADGE = 1
    }
}
