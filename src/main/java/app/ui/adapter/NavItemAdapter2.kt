/*
 * Shows a fixed list of NavItem entries as navigation rows, styling each row by its position in
 * the list. onCreateViewHolder inflates the row layout, checks each required child and records the
 * title's original text colors. onBindViewHolder then restores those colors or forces white, picks
 * a position-specific gradient, and sends clicks to IndexedClickListener with code 20. Positions 8
 * and 9 get a separate gradient style for both the icon and the whole row.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListRowBinding
import app.staff.FragmentClickHandler
import app.ui.callbacks.IndexedClickListener
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import common.ErrorMessages

class NavItemAdapter2(
    val context: Context, val items: List<NavItem>,
    val listener: FragmentClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder from the inflated title. RecyclerView always creates a holder
     * before binding it, and binding relies on this value being set.
     */
    private lateinit var defaultTitleColors: ColorStateList
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ThumbViewHolder
        val item = items[position]
        holder.binding.apply {
            labelText.text = item.title
            rightIcon.apply {
                setImageResource(item.icon)

                // Positions 8 and 9 use white text on their gradient rows. All other rows restore
                // the colors captured at creation, because a recycled view may still carry white.
                if (holder.adapterPosition == 8 || holder.adapterPosition == 9) {
                    labelText.setTextColor(Color.WHITE)
                } else labelText.setTextColor(defaultTitleColors)
                // Positions 0 to 9 each have their own icon gradient; any later position gets
                // resource 0, which removes the background.
                setBackgroundResource(
                    when (holder.adapterPosition) {
                        0 -> R.drawable.rectangle_gradient_large_radius_lochmara
                        1 -> R.drawable.rectangle_gradient_large_radius_midnight_blue
                        2 -> R.drawable.rectangle_gradient_large_radius_sunset_orange
                        3 -> R.drawable.rectangle_gradient_large_radius_pacific_blue
                        4 -> R.drawable.rectangle_gradient_large_radius_malachite
                        5 -> R.drawable.rectangle_gradient_large_radius_tyrian_purple
                        6 -> R.drawable.rectangle_gradient_large_radius_mai_tai
                        7 -> R.drawable.rectangle_gradient_large_radius_bright_turquoise
                        8 -> R.drawable.rectangle_gradient_large_radius_colors3
                        9 -> R.drawable.rectangle_gradient_large_radius_colors2
                        else -> 0
                    }
                )
                val index = holder.adapterPosition
                // The tint follows the text rule: ordinary rows tint the icon white, while rows 8
                // and 9 clear that tint and tint leftIcon white instead.
                if (index != 8 && index != 9) {
                    setImageTintList(ColorStateList.valueOf(context.getColor(R.color.white)))
                } else {
                    imageTintList = null
                    leftIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.white)))
                }
            }
            // Selection shows the divider and uses the transparent primary row background. Rows 8
            // and 9 always keep their gradient instead.
            dividerView.visibility = if (item.selected) View.VISIBLE else View.GONE
            contentLayout.apply {
                setBackgroundResource(
                    when (holder.adapterPosition) {
                        8 -> R.drawable.rectangle_gradient_large_parent_radius_colors3
                        9 -> R.drawable.rectangle_gradient_large_parent_radius_colors2
                        else -> if (item.selected) R.drawable.rectangle_large_parent_radius_solid_primary_transparent
                        else R.drawable.rectangle_large_radius_parent_solid_on_background_surface
                    }
                )

                setOnClickListener(
                    IndexedClickListener(
                        holder.adapter,
                        holder, item, 20
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ErrorMessages.inflateLayout(
            parent,
            R.layout.item_view_nav_item_c,
            parent, false
        )
        val layout = view as ConstraintLayout
        // missingId is moved forward before each lookup, so an absent child makes the exception
        // name the first one not found. For example, if nav_icon is absent, the message names
        // nav_icon.
        var missingId = R.id.arrow_icon
        val arrowIcon = ViewBindings.findChildViewById(view, R.id.arrow_icon) as ImageView?
        if (arrowIcon != null) {
            missingId = R.id.nav_icon
            val navIcon = ViewBindings.findChildViewById(view, R.id.nav_icon) as ImageView?
            if (navIcon != null) {
                missingId = R.id.nav_parent
                if (ViewBindings.findChildViewById(view, R.id.nav_parent) as ConstraintLayout? != null) {
                    missingId = R.id.nav_title
                    val navTitle = ViewBindings.findChildViewById(view, R.id.nav_title) as TextView?
                    if (navTitle != null) {
                        // Captured on every creation, so the stored colors always come from the
                        // most recently inflated row.
                        defaultTitleColors = navTitle.textColors
                        missingId = R.id.new_indicator
                        val newIndicator: View? = ViewBindings.findChildViewById(view, R.id.new_indicator)
                        if (newIndicator != null) {
                            return ThumbViewHolder(
                                this,
                                ListRowBinding(layout, layout, arrowIcon, navIcon, navTitle, newIndicator)
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
