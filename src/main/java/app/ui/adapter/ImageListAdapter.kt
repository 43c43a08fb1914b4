/*
 * Shows image thumbnails in one of two modes fixed by the constructor. Mode 1 holds PhotoUri items
 * and a MultiHolder listener. Mode 0, used by ChatActivity, holds Uri items and a ChatActivityRef
 * listener. Both modes inflate the same item layout, load the picture with Coil, show the delete
 * view and wire the click and delete listeners. They differ only in the holder class, the item
 * cast and the action codes. The items list itself is handed to DeleteClickListener, so removals
 * act on the same list this adapter counts.
 */
package app.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.google.android.gms.internal.ads.i6_2
import app.ui.callbacks.ChatActivityRef
import coil.Coil
import coil.request.ImageRequest
import app.dispatch2.MultiHolder
import app.model.PhotoUri

class ImageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: Context
    val items: List<*>

    /**
     * Typed Any because the two constructors accept unrelated listener types.
     */
    val listener: Any
    /**
     * Fixed at true, so the delete view is always VISIBLE in both modes.
     */
    val showDelete = true

    // 0: local Uri items shown in the chat screen, 1: remote photo items
    val viewType: Int

    constructor(context: Context, items: ArrayList<*>, listener: MultiHolder) {
        viewType = 1
        this.context = context
        this.items = items
        this.listener = listener
    }

    constructor(context: ChatActivity, items: ArrayList<*>, listener: ChatActivityRef) {
        viewType = 0
        this.context = context
        this.items = items
        this.listener = listener
    }

    override fun getItemCount(): Int {
      return items.size
    }

    /**
     * The viewType parameter is ignored. The holder class comes from the adapter-wide mode, so one
     * adapter never mixes row kinds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType) {
            1 -> FrameLayoutHolderB(this,
                    i6_2.k(
                            LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_view_image, parent, false))
            )
            else -> FrameLayoutHolderC(this,
                    i6_2.k(
                            LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_view_image, parent, false))
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            1 -> {
                val viewHolder = holder as FrameLayoutHolderB
                val binding = viewHolder.binding
                val adapter = viewHolder.adapter
                // The cast to PhotoUri throws ClassCastException if the list holds anything else;
                // this mode must only be given PhotoUri items.
                val item = items[viewHolder.b()] as PhotoUri

                (binding.G as ImageView).clipToOutline = true
                val image = binding.G as ImageView
                // The stored url string is parsed to a Uri before Coil receives it. Chat-mode
                // items are already Uri objects.
                val uri = Uri.parse(item.url)
                val imageLoader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                request.data(uri)
                imageLoader.enqueue(request.target(image).build())
                val delete: View = binding.E as ImageView
                delete.visibility = if (adapter.showDelete) View.VISIBLE else View.GONE
                (binding.F as ImageView).setOnClickListener(ItemClickListener(adapter, viewHolder, item, 12))
                delete.setOnClickListener(DeleteClickListener(items, viewHolder, this, adapter, item, 1))
            }
            else -> {
                val viewHolder = holder as FrameLayoutHolderC
                val binding = viewHolder.binding
                val adapter = viewHolder.adapter
                // The cast requires chat-mode items to be Uri instances.
                val item = items[viewHolder.b()] as Uri

                (binding.G as ImageView).clipToOutline = true
                val image = binding.G as ImageView
                val imageLoader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                request.data(item)
                imageLoader.enqueue(request.target(image).build())
                val delete: View = binding.E as ImageView
                delete.visibility = if (adapter.showDelete) View.VISIBLE else View.GONE
                (binding.F as ImageView).setOnClickListener(ItemClickListener(adapter, viewHolder, item, 13))
                delete.setOnClickListener(DeleteClickListener(items, viewHolder, this, adapter, item, 2))
            }
        }
    }
}
