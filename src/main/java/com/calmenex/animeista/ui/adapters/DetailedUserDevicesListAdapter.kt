/*
 * Lists a user's devices in a RecyclerView, one row per Device, showing its name, UUID and a
 * platform icon. Copying the UUID is handled inside the row through the system clipboard. A UUID
 * search is passed to the listener with the row position and the device. The adapter only reads
 * its list, and the row count follows the list's size.
 */
package com.calmenex.animeista.ui.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import app.model.Device
import com.calmenex.animeista.databinding.ItemViewDeviceDetailedBinding

class DetailedUserDevicesListAdapter(
    private val context: Context,
    private val items: List<Device>,
    private val listener: OnItemInteractListener
) : RecyclerView.Adapter<DetailedUserDevicesListAdapter.DetailedUserDevicesListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedUserDevicesListViewHolder {
        val binding = ItemViewDeviceDetailedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DetailedUserDevicesListViewHolder(binding)

    }

    /**
     * Binds with the adapter's own context rather than the parent's; the holder uses it for
     * strings, the clipboard service and the toast.
     */
    override fun onBindViewHolder(holder: DetailedUserDevicesListViewHolder, position: Int) {
        holder.bind(context, items[position])

    }

    inner class DetailedUserDevicesListViewHolder(
        private val binding: ItemViewDeviceDetailedBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Device) = with(binding) {
            // The name joins manufacturer and model with a single space.
            deviceName.text = String.format("${item.manufacturer} ${item.model}")
            deviceUuid.text = item.uuid
            // Only the exact string IOS picks the Apple icon; any other value, including other
            // casing, shows the Android icon.
            devicePlatform.setImageResource(if (item.platform == "IOS") R.drawable.ic_apple_24 else R.drawable.ic_android_24)

            // Copying needs no listener: the UUID becomes the primary clip under the label uuid,
            // replacing the earlier clip, and a short toast confirms it.
            actionCopyUuid.setOnClickListener {
                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("uuid", item.uuid)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            }

            actionSearchUuid.setOnClickListener {
                // The position is read at tap time, so it gives the row's current place in the
                // adapter.
                listener.onSearchUUIDClick(bindingAdapterPosition, item)
            }
        }
    }

    override fun getItemCount() = items.size

    interface OnItemInteractListener {
        fun onSearchUUIDClick(position: Int, device: Device)
    }
}
