/*
 * Shows the user's devices as RecyclerView rows, one for each Device in a list the adapter shares
 * with its caller. onCreateViewHolder inflates a row and onBindViewHolder passes the item at that
 * position to the holder's bind, which sets the label, colours, icon and click handlers. Remove
 * and sign-out taps go to the listener, which gets the row's position at the moment of the tap.
 * removeDeviceItem and changeDeviceItemStatus edit that same list and then notify the adapter, so
 * they take positions in the same indexing the callbacks report.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calmenex.animeista.R
import app.model.Device
import com.calmenex.animeista.databinding.ItemViewDeviceBinding

/**
 * The list is kept as given and read on every bind, so a change the caller makes to it without a
 * notify call leaves the rows stale.
 */
class UserDevicesListAdapter(private val context: Context,
        private val items: MutableList<Device>,
        private val listener: OnItemInteractListener): RecyclerView.Adapter<UserDevicesListAdapter.UserDevicesListViewHolder>() {

    /**
     * Both callbacks get bindingAdapterPosition read at tap time, which RecyclerView sets to
     * NO_POSITION (-1) while a row is being removed.
     */
    interface OnItemInteractListener {

        fun onRemoveClick(position: Int, item: Device)
        fun onSignOutClick(position: Int, item: Device)
    }

    inner class UserDevicesListViewHolder(private val binding: ItemViewDeviceBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Device) {
            // For example, manufacturer "Google" and model "Pixel 7" give "Google Pixel 7".
            binding.deviceName.text = item.manufacturer + " " + item.model

            // A device counts as the current one when both model and manufacturer match this
            // phone. Matching rows hide sign out, are labelled as this device and clear the click
            // listeners left from an earlier binding.
            if (item.model == Build.MODEL && item.manufacturer == Build.MANUFACTURER) {
                binding.actionSignOutDevice.visibility = View.GONE
                binding.deviceProperty.text = context.resources.getString(R.string.this_device)
                binding.deviceProperty.setTextColor(ContextCompat.getColor(context, R.color.green))
                // Only the exact string "IOS" picks the Apple icon; any other value, null
                // included, shows the Android one.
                binding.devicePlatform.setImageResource(if (item.platform == "IOS") R.drawable.ic_apple_24 else R.drawable.ic_android_24)
                binding.deviceDetailsParent.setOnClickListener(null)
                binding.actionRemoveDevice.setOnClickListener(null)
                binding.actionSignOutDevice.setOnClickListener(null)
            } else {
                // Status 1 means signed in, 2 signed out and 3 inactive; any other value gets the
                // same label as the current device.
                when (item.status) {
                    1 -> {
                        binding.deviceProperty.text = context.resources.getString(R.string.signed_in)
                        binding.deviceProperty.setTextColor(ContextCompat.getColor(context, R.color.gray_500))
                        // Each branch sets the button's visibility because a recycled row keeps
                        // whatever the last bind left there.
                        binding.actionSignOutDevice.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.deviceProperty.text = context.resources.getString(R.string.signed_out)
                        binding.deviceProperty.setTextColor(ContextCompat.getColor(context, R.color.red))
                        binding.actionSignOutDevice.visibility = View.GONE
                    }
                    3 -> {
                        binding.deviceProperty.text = context.resources.getString(R.string.inactive)
                        binding.deviceProperty.setTextColor(ContextCompat.getColor(context, R.color.gray_35p))
                        binding.actionSignOutDevice.visibility = View.GONE
                    }
                    else -> {
                        binding.deviceProperty.text = context.resources.getString(R.string.this_device)
                        binding.deviceProperty.setTextColor(ContextCompat.getColor(context, R.color.green))
                        binding.actionSignOutDevice.visibility = View.GONE
                    }
                }

                binding.devicePlatform.setImageResource(if (item.platform == "IOS") R.drawable.ic_apple_24 else R.drawable.ic_android_24)
                binding.deviceParent.clipToOutline = true

                binding.deviceDetailsParent.setOnClickListener {
                    // Whether the menu is open is held only in the view, not in the list.
                    binding.deviceOptionsMenuParent.visibility = if (binding.deviceOptionsMenuParent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                binding.actionRemoveDevice.setOnClickListener {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // stays right after rows above it are removed.
                    listener.onRemoveClick(bindingAdapterPosition, item)
                }

                binding.actionSignOutDevice.setOnClickListener {
                    listener.onSignOutClick(bindingAdapterPosition, item)
                    binding.deviceOptionsMenuParent.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDevicesListViewHolder {
        val binding = ItemViewDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserDevicesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserDevicesListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The position must lie in 0 until items.size, otherwise removeAt throws
     * IndexOutOfBoundsException.
     */
    fun removeDeviceItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun changeDeviceItemStatus(position: Int) {
        // Setting status 2 and rebinding shows the row as signed out and hides its sign-out
        // button.
        items[position].status = 2
        notifyItemChanged(position)
    }
}
