/*
 * Shows a list either of images or of heading-and-term rows, the mode being fixed by which
 * constructor builds the adapter. onCreateViewHolder creates the holder for that mode, and
 * onBindViewHolder fills it from the item list, loading images with Coil or writing text into two
 * views. Items are cast on bind, so the list contents must fit the mode.
 */
package app.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.i6_2
import app.binding.HeaderBinding
import app.dispatch.ContextHolder
import app.model.TermItem
import app.views.ErrorMessages
import coil.Coil
import coil.request.ImageRequest

class ImageTermAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 lists images, 1 lists terms
    private val mode: Int
    /**
     * Kept for the lifetime of the adapter; no method shown reads it.
     */
    private val context: ContextHolder
    /**
     * Stored as given, not copied, so later changes by the caller show on the next bind or count;
     * in image mode entries must be Uri or null, in term mode TermItem.
     */
    private val items: List<Any?>

    constructor(context: ContextHolder, items: ArrayList<Any?>, listener: ImageItemListener) : super() {
        mode = 0
        this.context = context
        this.items = items
    }

    constructor(context:ContextHolder, items: List<Any?>) : super() {
        mode = 1
        this.context = context
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            // Image mode ignores viewType and always builds a FrameItemHolder.
            0 -> FrameItemHolder(this, i6_2.k(LayoutInflater.from(parent.context).inflate(R.layout.item_view_image, parent, false)))
            else -> {
                // heading and then term are looked up in order; missingId names the first one that
                // is absent in the error thrown below.
                val view = ErrorMessages.inflateItem(parent, R.layout.item_view_term, parent, false)
                // Id of the view that is looked up next, reported when it is missing
                var missingId = R.id.heading
                val heading = ViewBindings.findChildViewById(view, R.id.heading) as TextView?
                if (heading != null) {
                    missingId = R.id.term
                    val term = ViewBindings.findChildViewById(view, R.id.term) as TextView?
                    if (term != null) {
                        val layout = view as LinearLayout
                        return FrameSectionHolder(HeaderBinding(layout, heading, term))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FrameSectionHolder -> {
                // Any item that is not a TermItem throws a ClassCastException here.
                val item = items[position] as TermItem
                // The heading is shown only when b() is 0, while the term is always shown.
                holder.binding.primaryText.visibility = if (holder.b() == 0) View.VISIBLE else View.GONE
                holder.binding.primaryText.text = item.heading
                holder.binding.secondaryText.visibility = View.VISIBLE
                holder.binding.secondaryText.text = item.term
            }
            else -> {
                val imageHolder = holder as FrameItemHolder
                val binding = imageHolder.binding
                // The item index comes from b() rather than from position.
                val uri = items[imageHolder.b()] as Uri?
                (binding.G as ImageView).clipToOutline = true
                val imageView = binding.G as ImageView
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                request.data(uri)
                // The request is enqueued, so the image arrives after bind returns.
                imageLoader.enqueue(request.target(imageView).build())
                val actionButton: View = binding.E as ImageView
                // The button stays hidden, yet a click listener is still attached to it on every
                // bind.
                actionButton.visibility = View.GONE
                actionButton.setOnClickListener(AdapterClickListener(items, imageHolder, this, 14))
            }
        }
    }

    override fun getItemCount(): Int {
        return when (this) {
            else -> items.size
        }
    }
}
