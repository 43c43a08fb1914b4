/*
 * Lists term entries in one of two modes fixed at construction. Mode 0 is chosen when the caller
 * passes a Context; it inflates a verification row and shows each NavString title with a tinted
 * check icon and a separator between rows. Mode 1 is chosen when the argument's static type is
 * ContextHolder; it inflates a premium row when variant is 1 and a content creator row otherwise.
 * It binds NavItem string and icon resources and paints the content creator title with a
 * four-color gradient. onBindViewHolder depends on onCreateViewHolder having built the holder type
 * that matches the current mode and variant.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.SimpleItemBinding
import app.dispatch.ContextHolder
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import nj.ErrorMessages
import sg.LoadingErrorBinding
import app.util3.AdHandler

class TermsAdapter private constructor(val mode: Int, val context: Context, val items: List<Any>, val variant: Int) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    constructor(context: Context, items: List<Any>, variant: Int) : this(0, context, items, variant)

    /**
     * Kotlin picks this overload for an argument whose static type is ContextHolder; the same
     * object passed as a plain Context goes to mode 0.
     */
    constructor(context: ContextHolder, items: List<Any>, variant: Int) : this(1, context, items, variant)

    override fun getItemCount() =  when(mode) { 0 -> { items.size } else -> { items.size } }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // Mode 0 expects every entry to be a NavString, and the casts throw otherwise.
                val chartHolder = holder as ChartViewHolder
                val navItem = items[position] as NavString
                val binding = chartHolder.binding
                // adapter is the one handed to the holder, so items and variant are read from it.
                // With three items, rows 0 and 1 show a separator and row 2 hides it.
                val adapter = chartHolder.adapter
                (binding.navTitle as TextView).text = navItem.title
                val navIcon = binding.navIcon as ImageView
                navIcon.setImageResource(R.drawable.ic_check_primary_24)
                // Variants 2 and 3 tint the check gold, and all other variants use the deep sky
                // blue color.
                navIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(
                        when (adapter.variant) {
                            2, 3 -> R.color.gold
                            else -> R.color.deep_sky_blue_200
                        })
                    )
                (binding.separator as View).isVisible = chartHolder.position < adapter.items.size - 1
            }
            else -> {
                // Mode 1 is only reached through the ContextHolder constructor, so this cast
                // holds.
                val activity = context as ContextHolder
                // The holder type, chosen from variant in onCreateViewHolder, decides which
                // binding runs; any other holder type is left untouched.
                if (holder is ConstraintTileHolder) {
                    // title is a string resource id and icon a drawable resource id, so both are
                    // passed straight to the resource setters.
                    val navItem = items[position] as NavItem
                    (holder.binding.navTitle as TextView).setText(navItem.title)
                    (holder.binding.icon as ImageView).setImageResource(navItem.icon)
                } else if (holder is RootViewHolderD) {
                    val navItem = items[position] as NavItem
                    val binding = holder.binding

                    binding.navTitle.setText(navItem.title)

                    with (binding.navTitle) {
                        // The measured width of the resolved title sets where the gradient ends,
                        // so all four colors span the text itself and not the whole view.
                        val width = paint.measureText(activity.getString(navItem.title))
                        // The gradient runs from the origin to (width, textSize). With null
                        // positions the colors are spaced evenly, and CLAMP repeats the edge
                        // colors past either end.
                        val textShader = LinearGradient(0f, 0f, width, textSize, intArrayOf(
                            activity.getColor(R.color.razzmatazz),
                                activity.getColor(R.color.yellow),
                                activity.getColor(R.color.purple),
                                activity.getColor(R.color.deep_sky_blue)
                        ), null, Shader.TileMode.CLAMP)
                        // Setting the shader on the text view's paint draws the glyphs through the
                        // gradient.
                        paint.shader = textShader
                    }
                    binding.icon.setImageResource(navItem.icon)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, because the layout depends only on mode and variant.
        return when(mode) {
            0 -> {
                val view = ErrorMessages.inflate(parent, R.layout.item_view_term_verification, parent, false)
                val root = view as ConstraintLayout
                // Track the id being looked up so a missing view can be reported
                var missingId = R.id.nav_icon
                val navIcon = ViewBindings.findChildViewById(view, R.id.nav_icon) as ImageView?
                if (navIcon != null) {
                    missingId = R.id.nav_parent
                    // nav_parent must exist, but it is not kept in the holder.
                    if ((ViewBindings.findChildViewById(view, R.id.nav_parent) as RelativeLayout?) != null) {
                        missingId = R.id.nav_title
                        val navTitle = ViewBindings.findChildViewById(view, R.id.nav_title) as TextView?
                        if (navTitle != null) {
                            missingId = R.id.separator
                            val separator = ViewBindings.findChildViewById(view, R.id.separator)
                            if (separator != null) {
                                // The holder receives this adapter so that binding can read items
                                // and variant from it.
                                return ChartViewHolder(this, AdHandler(root, navIcon, navTitle, separator, 18))
                            }
                        }
                    }
                }
                // Names the first required child that was missing, because missingId is updated
                // before each lookup.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            } else -> {
                // Variant 1 uses the premium row, and every other variant falls through to the
                // content creator row below.
                if (variant == 1) {
                    val view = ErrorMessages.inflate(parent, R.layout.item_view_term_premium, parent, false)
                    val root = view as ConstraintLayout
                    var missingId = R.id.nav_icon
                    val navIcon = ViewBindings.findChildViewById(view, R.id.nav_icon) as ImageView?
                    if (navIcon != null) {
                        missingId = R.id.nav_parent
                        if ((ViewBindings.findChildViewById(view, R.id.nav_parent) as RelativeLayout?) != null) {
                            missingId = R.id.nav_title
                            val navTitle = ViewBindings.findChildViewById(view, R.id.nav_title) as TextView?
                            if (navTitle != null) {
                                return ConstraintTileHolder(LoadingErrorBinding(root, navIcon, navTitle, 16))
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                val view = ErrorMessages.inflate(parent, R.layout.item_view_term_content_creator, parent, false)
                val root = view as ConstraintLayout
                var missingId = R.id.nav_icon
                val navIcon = ViewBindings.findChildViewById(view, R.id.nav_icon) as ImageView?
                if (navIcon != null) {
                    missingId = R.id.nav_parent
                    if ((ViewBindings.findChildViewById(view, R.id.nav_parent) as RelativeLayout?) != null) {
                        missingId = R.id.nav_title
                        val navTitle = ViewBindings.findChildViewById(view, R.id.nav_title) as TextView?
                        if (navTitle != null) {
                            // These are the holders that the RootViewHolderD branch of
                            // onBindViewHolder paints with the gradient.
                            return RootViewHolderD(SimpleItemBinding(root, navIcon, navTitle))
                        }
                    }
                }
                // Reports the first missing required child of the content creator layout, the same
                // way as the other layouts.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
