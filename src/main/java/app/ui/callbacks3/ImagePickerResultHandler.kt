/*
 * Handles the comments screen's activity results and its pull-to-refresh. The kind picks how a
 * result is read: 0 takes one Uri, 1 a picker Intent that may carry one or many images, and any
 * other kind a chosen GIF. Image results replace the host's attachments list and then show a
 * preview. The GIF path stores its URLs on the host, switches the host state, loads the image into
 * the overlay view and sets a click handler.
 */
package app.ui.callbacks3

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.callbacks.CommonUtils
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.R

class ImagePickerResultHandler(
    private val host: CommentsFragment,
    private val kind: Int
) : ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(activityResult: Any?) {
        when (kind) {
            0 -> {
                // The Uri may be null; the list is reset anyway, so a null result clears any
                // earlier attachment and shows no preview.
                val uri = activityResult as Uri?
                host.attachments = mutableListOf<Uri>()
                uri?.let {
                    host.attachments?.add(it)
                    host.showPreviewImage()
                }
            }
            1 -> {
                val result = activityResult as ActivityResult
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    host.attachments = mutableListOf<Uri>()
                    data?.clipData?.let { clipData ->
                        for (i in 0..0) {
                            if (i < clipData.itemCount) {
                                val imageUri = clipData.getItemAt(i).uri
                                host.attachments?.add(imageUri)
                            }
                        }
                        // With, say, three items selected, the first is kept and the user is told
                        // only one photo may be chosen.
                        if (clipData.itemCount > 1) {
                            Toast.makeText(
                                    host.requireContext(),
                                    host.resources.getString(R.string.only_1_photo_can_be_selected),
                                    Toast.LENGTH_LONG
                            ).show()
                        }
                    } ?: run {
                        // Without clip data, a single image arrives as the Intent's data Uri; a
                        // null Intent or Uri leaves the list empty.
                        data?.data?.let { uri ->
                            host.attachments?.add(uri)
                        }
                    }
                    // Preview only if something was added, e.g. RESULT_OK with no Uri leaves an
                    // empty list and shows nothing.
                    if (host.attachments?.isNotEmpty() == true) {
                        host.showPreviewImage()
                    }
                }
            }
            else -> {
                val result = activityResult as ActivityResult
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    // Missing extras fall back to empty strings rather than null.
                    host.mediaUrl = data?.getStringExtra("gif_url") ?: ""
                    host.gifId = data?.getStringExtra("gif_preview_url") ?: ""
                    host.setState(3)
                    // binding!! throws if the view is gone when the result arrives; clipToOutline
                    // makes the loaded image follow the view's outline.
                    val overlayIconView = host.binding!!.overlayIcon
                    overlayIconView.clipToOutline = true
                    val gifUrl = host.mediaUrl
                    val imageLoader = Coil.imageLoader(overlayIconView.context)
                    val request = ImageRequest.Builder(overlayIconView.context)
                    request.data(gifUrl)
                    CommonUtils.loadAdInto(
                            request,
                            overlayIconView,
                            R.drawable.rectangle_med_radius_solid_on_background,
                            imageLoader
                    )

                    // Set again on every successful GIF result, replacing any earlier listener.
                    host.binding!!.flagIcon.setOnClickListener(MultiActionClickListener(host, 8))
                }
            }
        }
    }

    /**
     * The spinner is stopped at once; if host.adapter is null, that is all this does.
     */
    override fun onRefresh() {
        host.binding!!.swipeRefresh.isRefreshing = false
        host.adapter?.s()
    }
}
