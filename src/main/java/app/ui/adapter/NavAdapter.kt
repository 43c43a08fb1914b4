/*
 * Builds a navigation list of TermItem rows in which position 3 uses a second layout with two
 * event action icons and every other position uses a plain navigation row. getItemViewType maps
 * position to layout, onCreateViewHolder inflates that layout and checks its child views, and
 * onBindViewHolder dispatches on the holder class it receives. Plain rows wire taps through
 * IndexedClickListener with code 21 and the event row through EventsClickListener with codes 0 and
 * 1, all built with the holder's owner.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.ListRowBinding
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.ui.callbacks.IndexedClickListener
import app.ui.callbacks3.ArticleActionListener
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.ys

class NavAdapter(
    val context: Context,
    val items: MutableList<Any>,
    val clickListener: ArticleActionListener
) :
    RecyclerAdapter() {

    /**
     * The holder's class, fixed by onCreateViewHolder from the view type, decides which branch
     * binds it; a holder of neither class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NavItemViewHolder -> {
                val item = items[position] as TermItem
                val navIcon: Int = item.icon
                val binding = holder.binding
                val callbacks = holder.owner

                binding.labelText.text = item.title


                // The right icon is shown only at bound position 3, the left one at every other
                // position.
                binding.leftIcon.isVisible = holder.boundPosition() != 3
                binding.rightIcon.isVisible = holder.boundPosition() == 3
                if (holder.boundPosition() == 3) {
                    binding.rightIcon.setImageResource(navIcon)
                    binding.contentLayout.setBackgroundResource(R.drawable.rectangle_gradient_large_radius_colors3)
                } else {
                    binding.leftIcon.setImageResource(navIcon)
                    // The left icon's gradient depends on bound position: 1 and 2 have their own,
                    // and position 0 or any other position gets the lochmara gradient.
                    binding.leftIcon.setBackgroundResource(
                        when (holder.boundPosition()) {
                            1 -> {
                                R.drawable.rectangle_gradient_large_radius_midnight_blue
                            }

                            2 -> {
                                R.drawable.rectangle_gradient_large_radius_sunset_orange
                            }

                            3 -> {
                                R.drawable.rectangle_gradient_large_radius_pacific_blue
                            }

                            else -> {
                                R.drawable.rectangle_gradient_large_radius_lochmara
                            }
                        }
                    )
                    binding.contentLayout.setBackgroundResource(
                        R.drawable.rectangle_large_radius_solid_on_background_surface
                    )
                }


                binding.dividerView.isVisible = item.selected

                // This background is set after the position-based one above, so the selected state
                // decides the background the row ends with: primary transparent when selected, the
                // plain surface otherwise.
                binding.contentLayout.setBackgroundResource(
                    if (item.selected) {
                        R.drawable.rectangle_large_radius_solid_primary_transparent
                    } else {
                        R.drawable.rectangle_large_radius_solid_on_background_surface
                    }
                )
                // The row's click carries code 21 together with this holder and item.
                binding.contentLayout.setOnClickListener(
                    IndexedClickListener(
                        callbacks, holder, item, 21
                    )
                )
            }

            is CommentViewHolder2 -> {


                // The event row also reads its item as TermItem but uses only its title; its two
                // image views get EventsClickListener codes 0 and 1.
                val item = items[position] as TermItem

                val binding = holder.binding
                val callbacks = holder.owner


                (binding.G as TextView).text = item.title


                (binding.F as ImageView).setOnClickListener(
                    EventsClickListener(
                        callbacks, holder, item, 0
                    )
                )
                (binding.E as ImageView).setOnClickListener(
                    EventsClickListener(
                        callbacks, holder, item, 1
                    )
                )

            }

        }
    }


    /**
     * Only position 3 gets view type 1 and the event layout, so a list shorter than four items
     * never shows it; position 2, for example, returns 0 and gets a plain row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            3 -> 1
            else -> 0
        }
    }

    /**
     * missingId starts at nav_title and is changed in the else branch of each failed check, so the
     * exception names the first absent view; a missing title leaves the starting value in place,
     * naming nav_title.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // look up each required child view; report the first one that is missing
        var missingId = R.id.nav_title
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_nav_item_d_events, parent, false)
            val communityEvents = ViewBindings.findChildViewById(view, R.id.action_community_events) as ImageView?
            if (communityEvents != null) {
                val layout = view as ConstraintLayout
                val officialEvents = ViewBindings.findChildViewById(view, R.id.action_official_events) as ImageView?
                if (officialEvents != null) {
                    // nav_parent must exist but is not kept in the binding.
                    if ((ViewBindings.findChildViewById(view, R.id.nav_parent) as ConstraintLayout?) != null) {
                        val title = ViewBindings.findChildViewById(view, R.id.nav_title) as TextView?
                        if (title != null) {
                            val binding = ys(layout, communityEvents, officialEvents, title, 19)
                            return CommentViewHolder2(this, binding)
                        }
                    } else {
                        missingId = R.id.nav_parent
                    }
                } else {
                    missingId = R.id.action_official_events
                }
            } else {
                missingId = R.id.action_community_events
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_nav_item_d, parent, false)
            val layout = view as ConstraintLayout
            // arrow_icon and nav_parent are checked for presence only; the binding keeps the root
            // twice, the two icons, the title and the new indicator.
            if ((ViewBindings.findChildViewById(view, R.id.arrow_icon) as ImageView?) != null) {
                val navIcon = ViewBindings.findChildViewById(view, R.id.nav_icon) as ImageView?
                if (navIcon != null) {
                    val navIconEvent = ViewBindings.findChildViewById(view, R.id.nav_icon_event) as ImageView?
                    if (navIconEvent != null) {
                        if ((ViewBindings.findChildViewById(view, R.id.nav_parent) as ConstraintLayout?) != null) {
                            val title = ViewBindings.findChildViewById(view, R.id.nav_title) as TextView?
                            if (title != null) {
                                missingId = R.id.new_indicator
                                // new_indicator is looked up as a plain View, so any view type is
                                // accepted there.
                                val newIndicator = ViewBindings.findChildViewById(view, R.id.new_indicator)
                                if (newIndicator != null) {
                                    val binding = ListRowBinding(
                                        layout, layout, navIcon, navIconEvent, title, newIndicator
                                    )
                                    return NavItemViewHolder(this, binding)
                                }
                            }
                        } else {
                            missingId = R.id.nav_parent
                        }
                    } else {
                        missingId = R.id.nav_icon_event
                    }
                } else {
                    missingId = R.id.nav_icon
                }
            } else {
                missingId = R.id.arrow_icon
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

    }


    override fun getItemCount(): Int {
        return items.size
    }
}
