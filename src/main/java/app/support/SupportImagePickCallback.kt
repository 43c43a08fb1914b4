/*
 * Handles the result of an image pick for a support ticket reply and fills the activity's
 * attachments list from it. With kind 0 the result is a plain list of Uris. Any other kind treats
 * it as an activity result that carries either a multi-select clip or a single Uri. Each path
 * replaces the activity's attachment list with a fresh one and calls updateSubmitButtonState after
 * every added Uri. It then calls setupScreenshotsList once at the end when something was added.
 */
package app.support

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import app.intent.ActivityResultParcel
import app.intent.ValueProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity

class SupportImagePickCallback(
    val activity: SupportTicketRepliesActivity,
    val kind: Int
) : ValueProvider {
    override fun onResult(o: Any?) {
        when (kind) {
            0 -> {
                val uriList = o as List<Uri>
                // An empty list returns without changes, so the attachments from an earlier pick
                // stay in place.
                if (uriList.isNotEmpty()) {
                    activity.attachments = ArrayList()
                    for (uri in uriList) {
                        activity.attachments.add(uri)
                        activity.updateSubmitButtonState()
                    }
                    if (activity.attachments.isNotEmpty()) {
                        activity.setupScreenshotsList()
                    }
                }
            }

            else -> {
                val result = o as ActivityResultParcel
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    // The list is reset before any Uri is read, so a RESULT_OK result that carries
                    // no Uri leaves the attachments empty and skips setupScreenshotsList.
                    activity.attachments = ArrayList()
                    val clipData = data?.clipData
                    if (clipData != null) {
                        val count = clipData.itemCount
                        for (i in 0 until count) {
                            // Only the first 10 picked images are attached
                            if (i < 10) {
                                activity.attachments.add(clipData.getItemAt(i).uri)
                                activity.updateSubmitButtonState()
                            }
                        }
                        // Example: picking 13 images attaches indices 0 to 9, drops the last 3 and
                        // shows this toast, while exactly 10 shows no toast.
                        if (count > 10) {
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.only_10_photos_can_be_selected),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        val uri = data?.data
                        if (uri != null) {
                            activity.attachments.add(uri)
                            activity.updateSubmitButtonState()
                        }
                    }
                    if (activity.attachments.isNotEmpty()) {
                        activity.setupScreenshotsList()
                    }
                }
            }
        }

    }

}
