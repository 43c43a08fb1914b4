/*
 * Shows a list of signed-in devices in a RecyclerView, with one row per entry of the devices list.
 * onCreateViewHolder inflates the row layout and checks that each required child view exists. It
 * wraps those views in a wh_2 binding held by a BannerViewHolder, and onBindViewHolder casts that
 * holder back and reads the views from the binding's fields. A row whose model and manufacturer
 * equal the running device's is labelled as this device and gets no click listeners. Every other
 * row gets a status label from its status code and three listeners built from the adapter, the
 * holder and the device.
 */
package app.ui.adapter

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.wh_2

import app.model.Device
import app.dispatch.EventDispatcher
import app.staff.ViewClickDispatcher
import util.Helpers

import java.util.ArrayList

/**
 * getItemCount and onBindViewHolder read the devices list directly, so changes to it only appear
 * after the adapter is notified. The context supplies the strings and colors for the status label.
 */
class DeviceAdapter(
    val context: Context, val devices: ArrayList<Device>, val listener: EventDispatcher
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Lookups run in a fixed order and stop at the first missing view. For example, when
     * device_name is absent, missingId already holds R.id.device_name, so the exception below
     * names that id. The option menu icon and devices_icon are only checked for presence and are
     * not passed into the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = Helpers.inflate(parent, R.layout.item_view_device, parent, false)
        // each lookup records its id first, so a missing view can be reported by name
        var missingId = R.id.action_device_option_menu
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.action_device_option_menu) != null) {
            missingId = R.id.action_remove_device
            val removeDeviceAction = ViewBindings.findChildViewById<TextView>(view, R.id.action_remove_device)
            if (removeDeviceAction != null) {
                missingId = R.id.action_sign_out_device
                val signOutAction = ViewBindings.findChildViewById<TextView>(view, R.id.action_sign_out_device)
                if (signOutAction != null) {
                    missingId = R.id.device_details_parent
                    val detailsParent = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.device_details_parent)
                    if (detailsParent != null) {
                        missingId = R.id.device_name
                        val deviceName = ViewBindings.findChildViewById<TextView>(view, R.id.device_name)
                        if (deviceName != null) {
                            missingId = R.id.device_options_menu_parent
                            val optionsMenuParent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.device_options_menu_parent)
                            if (optionsMenuParent != null) {
                                // The inflated root is cast to ConstraintLayout here, before the
                                // remaining lookups, so a layout with a different root type fails
                                // with ClassCastException instead of the missing-view message. The
                                // same root is passed twice to the binding.
                                val root = view as ConstraintLayout
                                missingId = R.id.device_platform
                                val platformIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.device_platform)
                                if (platformIcon != null) {
                                    missingId = R.id.device_property
                                    val propertyText = ViewBindings.findChildViewById<TextView>(view, R.id.device_property)
                                    if (propertyText != null) {
                                        missingId = R.id.devices_icon
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.devices_icon) != null) {
                                            val binding = wh_2(root, removeDeviceAction, signOutAction,
                                                detailsParent, deviceName, optionsMenuParent, root,
                                                platformIcon, propertyText)
                                            return BannerViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
    override fun getItemCount(): Int {
        return devices.size
    }
    /**
     * The holder must be the BannerViewHolder built in onCreateViewHolder, or the cast throws.
     * Every path below sets the sign-out view's visibility, because a recycled row keeps whatever
     * an earlier device left there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BannerViewHolder
        val device = devices[position]
        val binding = viewHolder.binding
        val adapter = viewHolder.adapter
        val status = binding.f as TextView
        val signOut: View = binding.d as TextView
        val statusText = binding.i as TextView
        status.text = String.format("${device.manufacturer} ${device.model}")
        // Only a match on both model and manufacturer counts as this device, which hides its
        // sign-out action.
        val isThisDevice = device.model == Build.MODEL &&
            device.manufacturer == Build.MANUFACTURER
        if (isThisDevice)
        {
            // this device
            signOut.visibility = View.GONE
            // Binding continues below so the status text and platform icon are always set for
            // this row; it offers no actions, so the listeners of an earlier row are cleared.
        }
        // Forcing 0 for this device sends it to the else branch. For other devices, status 1 shows
        // signed in and keeps sign-out visible, and 2 or 3 hide it. Any other value, including 0,
        // falls to else and shows the this-device label in green.
        when (if (isThisDevice) 0 else device.status)
        {
            1     -> {
                statusText.text = context.resources.getString(R.string.signed_in)
                statusText.setTextColor(context.getColor(R.color.gray_500))
                signOut.visibility = View.VISIBLE
            }
            2     -> {
                statusText.text = context.resources.getString(R.string.signed_out)
                statusText.setTextColor(context.getColor(R.color.red))
                signOut.visibility = View.GONE
            }
            3   -> {
                statusText.text = context.resources.getString(R.string.inactive)
                statusText.setTextColor(context.getColor(R.color.gray_35p))
                signOut.visibility = View.GONE
            }
            else   -> {
                statusText.text = context.resources.getString(R.string.this_device)
                statusText.setTextColor(context.getColor(R.color.green))
                signOut.visibility = View.GONE
            }
        }


        (binding.a as ImageView).setImageResource(
            if (device.platform == "IOS") R.drawable.ic_apple_24 else R.drawable.ic_android_24)
        (binding.h as ConstraintLayout).clipToOutline = true
        // This early return is the only path that skips the listener setup below. Every other row
        // attaches fresh listeners on each bind, each built with the device bound now, not one
        // from an earlier bind of this holder.
        if (isThisDevice) {
            (binding.e as RelativeLayout).setOnClickListener(null)
            (binding.c as TextView).setOnClickListener(null)
            signOut.setOnClickListener(null)
            return
        }
        (binding.e as RelativeLayout).setOnClickListener(
            ViewClickDispatcher(binding, 2))
        (binding.c as TextView).setOnClickListener(UserItemClickListener(
            adapter, viewHolder,
            device, 5))
        // Only the sign-out listener also receives the binding; the three listeners are built with
        // the integers 2, 5 and 4.
        signOut.setOnClickListener(ItemClickListener(
            adapter, viewHolder,
            device, binding, 4))
    }
}
