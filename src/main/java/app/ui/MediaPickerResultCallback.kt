/*
 * Handles activity results for a comments sheet's attachment picker, choosing a handler by the
 * branch number passed at construction. Branch 0 takes a single image Uri, branch 1 reads a result
 * intent that may carry several picked items, and any other branch reads GIF URLs from the result
 * extras and switches the sheet to a preview mode. Branches 0 and 1 put a fresh list in
 * owner.attachmentUris before adding to it, and they call showAttachmentPreview only after a Uri
 * was added.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import app.intent.ActivityResultParcel
import app.intent.ValueProvider
import app.ui.callbacks.CommonUtils
import coil.Coil
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.ww

class MediaPickerResultCallback(
    val owner: CommentsBottomSheet,
    val branch: Int
) : ValueProvider {
    override fun onActivityResult(value: Any?) {
        when (branch) {
            0 -> {
                val imageUri = value as Uri?

                owner.attachmentUris = mutableListOf()

                imageUri?.also {
                    owner.attachmentUris.add(it)
                    owner.showAttachmentPreview()
                }
            }
            1 -> {
                val result = value as ActivityResultParcel

                val data = result.data

                // Unlike branch 0, a result that is not RESULT_OK leaves the existing attachments
                // untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    owner.attachmentUris = mutableListOf()
                    // multiple uris
                    val clipData = data?.clipData

                    // clipData is checked first because it holds a multi-selection, and when it is
                    // absent the single Uri comes from data.data.
                    if (clipData != null) {
                        val itemCount = clipData.itemCount

                        // Only the first clip item is taken; any further items are skipped.
                        for (index in 0..0) {
                            // The bound check keeps an empty clip (itemCount 0) from reaching
                            // getItemAt, and the list then stays empty, so no preview is shown.
                            if (index < itemCount) {
                                val uri = clipData.getItemAt(index).uri
                                owner.attachmentUris.add(uri)
                            }
                        }

                        // The toast warns whenever more than one item was picked, since only the
                        // first was kept.
                        if (itemCount > 1) {
                            Toast.makeText(
                                owner.requireContext(),
                                owner.resources.getString(R.string.only_1_photo_can_be_selected),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    } else {
                        data?.data?.also { uri ->
                            owner.attachmentUris.add(uri)
                        }
                    }

                    if (owner.attachmentUris.isNotEmpty()) {
                        owner.showAttachmentPreview()
                    }
                }
            }
            else -> {
                val result = value as ActivityResultParcel
                val data = result.data

                if (result.resultCode == Activity.RESULT_OK) {
                    // Missing extras are stored as empty strings rather than null.
                    owner.pendingGifUrl = data?.getStringExtra("gif_url") ?: ""
                    owner.pendingMediaUrl = data?.getStringExtra("gif_preview_url") ?: ""

                    // Show preview of selected GIF
                    owner.setMode(3)
                    // clipToOutline clips the loaded image to the view's outline, and after
                    // loading, the button is wired to showPendingGifPreview.
                    owner.binding!!.let { b ->
                        b.gifPreview.clipToOutline = true
                        val gifUri = owner.pendingGifUrl
                        val loader = Coil.imageLoader(b.gifPreview.context)
                        val preview = ww(b.gifPreview.context)
                        preview.G = gifUri
                        CommonUtils.loadAdInto(preview, b.gifPreview, R.drawable.rectangle_med_radius_solid_on_background, loader)
                        b.gifButton.setOnClickListener { owner.showPendingGifPreview() }
                    }
                }
            }
        }
    }
}
