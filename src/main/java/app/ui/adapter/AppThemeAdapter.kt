/*
 * Shows a list of AppTheme entries as sample cards. onCreateViewHolder inflates the sample layout,
 * verifies that every required child exists and wraps them in an ItemViewAppThemeSampleBinding
 * held by a ButtonClickListener holder. onBindViewHolder reads the entry at the position, tints
 * the title and the four colour swatches from its theme name, gives the selected entry a stroked
 * background and routes a card tap to ClickDispatcher with code 6. Nothing in this class changes
 * themes, so the cards mirror the list as given.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.layouts.ItemViewAppThemeSampleBinding
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.ui.callbacks.ClickDispatcher
import app.util.inflateView
import app.util.tintView
import app.util3.LoadingErrorBinding

import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R

/**
 * themes supplies both the item count and the entry bound at each position, so the card order is
 * the list order.
 */
internal class AppThemeAdapter(
    private val context: Context,
    private val themes: List<AppTheme>,
    private val listener: LoadingErrorBinding
) : RecyclerAdapter() {

    /**
     * viewType is ignored: every row is the same layout and every holder a ButtonClickListener,
     * which onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = inflateView(
            parent,
            R.layout.item_view_app_theme_sample,
            parent,
            false
        )
        // id of the child currently looked up, reported when it is missing
        var missingId = R.id.footer_square
        // Children are looked up one after another and missingId is moved forward before each
        // lookup, so the exception names the first child absent; e.g. if footer_square exists but
        // header_big_line does not, the message names header_big_line whatever follows it.
        // footer_square and header_big_line are also cast, so a child of another type throws
        // ClassCastException instead.
        val footerSquare = ViewBindings.findChildViewById(view, R.id.footer_square) as LinearLayout?
        if (footerSquare != null) {
            // missingId must name the id the next lookup uses; when adding a child, set it
            // directly before that child's lookup.
            missingId = R.id.header_big_line
            val headerBigLine = ViewBindings.findChildViewById(view, R.id.header_big_line) as TextView?
            if (headerBigLine != null) {
                missingId = R.id.inner_line1
                // The three inner lines and side_line stay plain View with no cast, so any view
                // type passes the check.
                val innerLine1 = ViewBindings.findChildViewById(view, R.id.inner_line1)
                if (innerLine1 != null) {
                    missingId = R.id.inner_line2
                    val innerLine2 = ViewBindings.findChildViewById(view, R.id.inner_line2)
                    if (innerLine2 != null) {
                        missingId = R.id.inner_line3
                        val innerLine3 = ViewBindings.findChildViewById(view, R.id.inner_line3)
                        if (innerLine3 != null) {
                            // The root is cast only after five children are found, and it fills
                            // two slots of the binding.
                            val rootLayout = view as ConstraintLayout
                            missingId = R.id.side_line
                            val sideLine = ViewBindings.findChildViewById(view, R.id.side_line)
                            if (sideLine != null) {
                                // The holder keeps this adapter and the binding; onBindViewHolder
                                // reads both back from it rather than from this.
                                return ButtonClickListener(
                                    this,
                                    ItemViewAppThemeSampleBinding(
                                        rootLayout,
                                        footerSquare,
                                        headerBigLine,
                                        innerLine1,
                                        innerLine2,
                                        innerLine3,
                                        rootLayout,
                                        sideLine
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into the
        // resource name of that child's id.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders come from onCreateViewHolder, which only builds ButtonClickListener, so this
        // cast matches every holder it makes.
        holder as ButtonClickListener
        // Reads the live list, so the position must still be inside themes at bind time.
        val item = themes.get(position)
        val binding = holder.binding
        // ClickDispatcher below receives the adapter stored in the holder, which is this adapter
        // when the holder came from onCreateViewHolder.
        val adapter = holder.adapter
        // Theme names are matched exactly; the five named themes all tint the title and its layout
        // black_pearl_300 and differ only in swatch palette, while any other name, e.g. a
        // lowercase dark, gets a gray_100 title with the deep sky blue palette.
        when (item.theme) {
            "ATOMIC_TANGERINE" -> {
                (binding.titleText as TextView).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                (binding.titleLayout as LinearLayout).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                // Every branch follows one shade pattern on a single palette: primary and accent
                // 500, secondary 200, tertiary 700.
                tintView(
                    context,
                    R.color.atomic_tangerine_500,
                    binding.primaryView as View
                )
                tintView(
                    context,
                    R.color.atomic_tangerine_200,
                    binding.secondaryView as View
                )
                tintView(
                    context,
                    R.color.atomic_tangerine_500,
                    binding.accentView as View
                )
                tintView(
                    context,
                    R.color.atomic_tangerine_700,
                    binding.tertiaryView as View
                )
            }

            "DARK_RAZZMATAZZ" -> {
                (binding.titleText as TextView).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                (binding.titleLayout as LinearLayout).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                tintView(
                    context,
                    R.color.razzmatazz_500,
                    binding.primaryView as View
                )
                tintView(
                    context,
                    R.color.razzmatazz_200,
                    binding.secondaryView as View
                )
                tintView(
                    context,
                    R.color.razzmatazz_500,
                    binding.accentView as View
                )
                tintView(
                    context,
                    R.color.razzmatazz_700,
                    binding.tertiaryView as View
                )
            }

            "DARK_YELLOW" -> {
                (binding.titleText as TextView).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                (binding.titleLayout as LinearLayout).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                tintView(
                    context,
                    R.color.yellow_500,
                    binding.primaryView as View
                )
                tintView(
                    context,
                    R.color.yellow_200,
                    binding.secondaryView as View
                )
                tintView(
                    context,
                    R.color.yellow_500,
                    binding.accentView as View
                )
                tintView(
                    context,
                    R.color.yellow_700,
                    binding.tertiaryView as View
                )
            }

            "DARK" -> {
                (binding.titleText as TextView).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                (binding.titleLayout as LinearLayout).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                // DARK uses the same four swatches as the fallback branch below, so the two differ
                // only in the title tint.
                tintView(
                    context,
                    R.color.deep_sky_blue_500,
                    binding.primaryView as View
                )
                tintView(
                    context,
                    R.color.deep_sky_blue_200,
                    binding.secondaryView as View
                )
                tintView(
                    context,
                    R.color.deep_sky_blue_500,
                    binding.accentView as View
                )
                tintView(
                    context,
                    R.color.deep_sky_blue_700,
                    binding.tertiaryView as View
                )
            }

            "DARK_MALACHITE" -> {
                (binding.titleText as TextView).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                (binding.titleLayout as LinearLayout).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.black_pearl_300))
                tintView(
                    context,
                    R.color.malachite_500,
                    binding.primaryView as View
                )
                tintView(
                    context,
                    R.color.malachite_200,
                    binding.secondaryView as View
                )
                tintView(
                    context,
                    R.color.malachite_500,
                    binding.accentView as View
                )
                tintView(
                    context,
                    R.color.malachite_700,
                    binding.tertiaryView as View
                )
            }

            else -> {
                (binding.titleText as TextView).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.gray_100))
                (binding.titleLayout as LinearLayout).backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.gray_100))
                tintView(
                    context,
                    R.color.deep_sky_blue_500,
                    binding.primaryView as View
                )
                tintView(
                    context,
                    R.color.deep_sky_blue_200,
                    binding.secondaryView as View
                )
                tintView(
                    context,
                    R.color.deep_sky_blue_500,
                    binding.accentView as View
                )
                tintView(
                    context,
                    R.color.deep_sky_blue_700,
                    binding.tertiaryView as View
                )
            }
        }

        (binding.cardLayout as ConstraintLayout).setBackgroundResource(
            if (item.selected) R.drawable.rectangle_large_radius_stroked_primary_on_background else R.drawable.rectangle_large_radius_solid_on_background
        )
        (binding.cardLayout as ConstraintLayout).setOnClickListener(
            ClickDispatcher(
                adapter,
                holder,
                item,
                6
            )
        )
    }

    override fun getItemCount(): Int {
        return themes.size
    }
}
