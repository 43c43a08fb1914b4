/*
 * Handles taps in a contact's menu inside ListFragment, with one action code per listener. Action
 * 0 opens that contact's profile, 1 copies a profile link and closes, 2 just closes, and any other
 * code calls closeMenu.
 */
package app.compose

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserProfileActivity
import util.BundleUtils

class UserProfileMenuClickListener(
    val host: ListFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) { 
    0 -> {
            val context = host.requireContext()
            val intent = Intent(context, UserProfileActivity::class.java)
            val bundle = Bundle()
            // A missing contact falls back to user id 0 and an empty name.
            BundleUtils.putIdAndName(host.contact?.contactUserId ?: 0, bundle, "user_id", "username", host.contact?.contactUserUsername?:"")
            intent.putExtras(bundle)
            context.startActivity(intent, bundle)
        }
    1 -> {
            val clipboard = host.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label comes from the post_link string, and the text ends with the contact's
            // username.
            val clip = ClipData.newPlainText(host.resources.getString(R.string.post_link), "https://app.example/profile/${host.contact?.contactUserUsername}")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(host.requireContext(), host.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            host.dismiss()
        }
    2 -> {
            host.dismiss()
        }
    else -> {
            host.closeMenu()
        }
}
    }
}
