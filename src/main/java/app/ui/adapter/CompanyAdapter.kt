/*
 * Binds paged company items to rows. onCreateViewHolder inflates a row layout, checks that each
 * required child view exists, and wraps the found views in a holder that keeps a reference back to
 * this adapter. onBindViewHolder casts the item at the position to Company. It then fills the
 * name, local name, favorites count and logo, and attaches click handlers that carry the adapter,
 * holder and item. The adapter-wide showControls flag decides on each bind whether the control row
 * is shown and wired, and isList picks which layout is inflated.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ClickDispatcher
import coil.Coil
import coil.request.ImageRequest
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.wh_2
import db.ActivityBinding
import app.model.Company
import java.util.Locale

/**
 * Items arrive as Any and are only narrowed to Company when bound. The click handlers are given
 * this adapter itself, not the listener property.
 */
class CompanyAdapter (
        val context: Context?,
        val showControls: Boolean,
        val listener: ItemClickCallback
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // Always true, so the list layout is the one that gets inflated
    val isList: Boolean = true

    companion object {
        @JvmField
        val DIFF_CALLBACK = EntityDiffCallback(13)
    }

    /**
     * The item is cast to a nullable Company. A null slot skips binding, so the holder keeps
     * whatever it showed before, while a non-null item of another type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (r(position) as Company?)?.let {
            // Holder types other than the two below fall through the when and are left untouched.
            when (holder) {
                is CompanyListHolder -> holder.apply {
                    // holder.adapter is the adapter passed in at creation, so this reads the same
                    // constructor flag, which never changes over the adapter's life.
                    val showControls = holder.adapter.showControls
                    val logo = binding.h as ImageView

                    (binding.a as TextView).text = it.name

                    (binding.g as TextView).run {
                        // A null local name hides the view while its text still becomes "(null)",
                        // which stays out of sight until a later bind.
                        visibility = if (it.localeName == null) View.GONE else View.VISIBLE
                        // The name is passed as an argument, so a percent sign in it is shown as
                        // is.
                        text = String.format(
                            "(%s)", it.localeName
                        )
                    }

                    (binding.f as LinearLayout).run {
                        // A null count hides the favorites container and sets the count text to
                        // null. Otherwise Locale.US gives comma grouping whatever the device
                        // locale, e.g. 1234567 becomes "1,234,567".
                        visibility = if (it.favorites == null) View.GONE else View.VISIBLE
                    }

                    (binding.e as TextView).text =
                        it.favorites?.let { favorites -> String.format(Locale.US, "%,d", favorites) }

                    logo.run {
                        // Clipping to the outline makes the loaded image follow the view's outline
                        // shape, such as a rounded background, instead of drawing past its
                        // corners.
                        setClipToOutline(true)

                        // A null or empty logo key loads a fixed placeholder image. Otherwise the
                        // key is inserted into the logo path with ".png" appended, so it must be a
                        // bare file name without extension.
                        if (it.logo.isNullOrEmpty()) {
                            // Inside run, context resolves to the ImageView's own context (the
                            // innermost receiver), not the adapter's nullable context property, so
                            // a null adapter context never reaches Coil.
                            val imageLoader = Coil.imageLoader(context)
                            val request = ImageRequest.Builder(context)
                            request.data("https://media.example/cdn/res/assets/no-company-logo.png")
                            // Each bind enqueues a new request targeting this view, so the image
                            // appears asynchronously after onBindViewHolder returns.
                            imageLoader.enqueue(request.target(this).build())
                        } else {
                            val imageLoader = Coil.imageLoader(context)
                            val request = ImageRequest.Builder(context)
                            request.data("https://media.example/cdn/res/companies/logos/${it.logo}.png")
                            imageLoader.enqueue(request.target(this).build())
                        }
                    }

                    (binding.i as ConstraintLayout).setOnClickListener(
                        ItemClickHandler(holder.adapter, holder, it, binding, 18)
                    )

                    (binding.d as LinearLayout).visibility = if (showControls) View.VISIBLE else View.GONE

                    // A fresh handler capturing this item is set on every bind, so a recycled row
                    // reports the company last bound to it. Because the flag is fixed per adapter,
                    // every holder of one adapter takes the same branch here.
                    if (showControls) {
                        (binding.c as LinearLayout).setOnClickListener(
                            ClickDispatcher(holder.adapter, holder, it, 17)
                        )
                    }
                }
                is CompanyGridHolder -> holder.apply {
                    // The grid row binds only the name and logo, using the same placeholder rule
                    // as the list row, and its whole root is the click target.
                    val showControls = holder.adapter.showControls

                    (binding.name as TextView).text = it.name

                    (binding.logo as ImageView).run {
                        setClipToOutline(true)

                        if (it.logo.isNullOrEmpty()) {
                            val imageLoader = Coil.imageLoader(context)
                            val request = ImageRequest.Builder(context)
                            request.data("https://media.example/cdn/res/assets/no-company-logo.png")
                            imageLoader.enqueue(request.target(this).build())
                        } else {
                            val imageLoader = Coil.imageLoader(context)
                            val request = ImageRequest.Builder(context)
                            request.data("https://media.example/cdn/res/companies/logos/${it.logo}.png")
                            imageLoader.enqueue(request.target(this).build())
                        }
                    }

                    (binding.root as ConstraintLayout).setOnClickListener(
                        ItemClickHandler(holder.adapter, holder, it, binding, 17)
                    )

                    (binding.controlsParent as LinearLayout).visibility = if (showControls) View.VISIBLE else View.GONE

                    if (showControls) {
                        (binding.actionDelete as LinearLayout).setOnClickListener(
                            ClickDispatcher(holder.adapter, holder, it, 16)
                        )
                    }
                }
            }
        }
    }

    /**
     * Inflating with attachToRoot false leaves adding the view to RecyclerView. The holder
     * receives this adapter so binding can later read showControls from it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (isList) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_company_list,
                parent,
                false
            )
            // Each missing child view stops the lookup and reports its id
            val missingId = run {
                // Lookups run in this order, so when several views are absent only the first one
                // in this order is named in the error.
                val actionDelete = ViewBindings.findChildViewById(view, R.id.action_delete) as LinearLayout?
                    ?: return@run R.id.action_delete
                val controlsParent = ViewBindings.findChildViewById(view, R.id.controls_parent) as LinearLayout?
                    ?: return@run R.id.controls_parent
                val favorites = ViewBindings.findChildViewById(view, R.id.favorites) as TextView?
                    ?: return@run R.id.favorites
                val favoritesParent = ViewBindings.findChildViewById(view, R.id.favorites_parent) as LinearLayout?
                    ?: return@run R.id.favorites_parent
                val jpName = ViewBindings.findChildViewById(view, R.id.jp_name) as TextView?
                    ?: return@run R.id.jp_name
                val logo = ViewBindings.findChildViewById(view, R.id.logo) as ImageView?
                    ?: return@run R.id.logo
                // logo_label and logo_parent are only checked for presence. Their views are not
                // kept, so the layout must contain them although the holder never receives them.
                ViewBindings.findChildViewById(view, R.id.logo_label) as ImageView?
                    ?: return@run R.id.logo_label
                ViewBindings.findChildViewById(view, R.id.logo_parent) as RelativeLayout?
                    ?: return@run R.id.logo_parent
                val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                    ?: return@run R.id.name
                val root = view as ConstraintLayout
                // This return leaves onCreateViewHolder directly from inside run, so run only
                // yields a value, a missing id, when some lookup failed.
                return CompanyListHolder(
                    this,
                    wh_2(root, actionDelete, controlsParent, favorites, favoritesParent, jpName, logo, name, root)
                )
            }
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the missing view.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_view_company_grid_static,
            parent,
            false
        )
        val missingId = run {
            val actionDelete = ViewBindings.findChildViewById(view, R.id.action_delete) as LinearLayout?
                ?: return@run R.id.action_delete
            val controlsParent = ViewBindings.findChildViewById(view, R.id.controls_parent) as LinearLayout?
                ?: return@run R.id.controls_parent
            // info_parent, like logo_label, logo_parent and positions, is only a presence check;
            // none of these views is passed to the binding.
            ViewBindings.findChildViewById(view, R.id.info_parent) as LinearLayout?
                ?: return@run R.id.info_parent
            val logo = ViewBindings.findChildViewById(view, R.id.logo) as ImageView?
                ?: return@run R.id.logo
            ViewBindings.findChildViewById(view, R.id.logo_label) as ImageView?
                ?: return@run R.id.logo_label
            ViewBindings.findChildViewById(view, R.id.logo_parent) as RelativeLayout?
                ?: return@run R.id.logo_parent
            val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                ?: return@run R.id.name
            // The root cast comes before the positions check, so a layout with a different root
            // type fails with ClassCastException even if positions is also missing.
            val root = view as ConstraintLayout
            ViewBindings.findChildViewById(view, R.id.positions) as TextView?
                ?: return@run R.id.positions
            return CompanyGridHolder(
                this,
                ActivityBinding(root, actionDelete, controlsParent, logo, name, root, 14)
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
