/*
 * Shows a sheet for picking an image and setting it as an event's wallpaper. onCreate reads the
 * event ID from the arguments, and onCreateView binds every required view, then wires the
 * observers and click handlers. The picker result is stored in imageUri and previewed by
 * loadImage, and tapping set passes eventId and imageUri to wallpaperViewModel. The view model's
 * loading state switches between the progress bar and the set button through showLoading.
 */
package app.ui

import androidx.viewbinding.ViewBindings
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.util3.LoadingErrorBinding
import app.binding.MultiLayoutBinding
import app.callbacks.ResultContract
import app.callbacks.ResultLauncher
import app.intent.ResultCallbacks
import app.model.Event
import app.model.User
import app.viewmodel.AppViewModel
import app.viewmodel.ProfileViewModel
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton

class WallpaperSheetFragment : BaseFragment() {
    /**
     * Assigned only after every required view is found; loadImage asserts it non-null, so it must
     * not run before onCreateView, while showLoading does nothing while it is null.
     */
    var binding: MultiLayoutBinding? = null

    var wallpaperSetter: User? = null

    /**
     * Holds the most recent non-null Event from eventViewModel.eventData; a null emission leaves
     * the previous value in place.
     */
    var imageLoader: Event? = null

    // Nullable variable to hold the event ID, possibly null if not provided in arguments
    var eventId: Int? = null

    /**
     * Written by both picker callbacks and read by loadImage for the preview and by
     * setWallPaperRepository as the wallpaper source.
     */
    var imageUri: Uri? = null

    private val eventViewModel: ProfileViewModel by viewModels()
    private val wallpaperViewModel: AppViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflate the customDialogView layout for the fragment
        val customDialogView =
            inflater.inflate(
                R.layout.bottom_sheet_event_set_wallpaper,
                container,
                false
            )

        // Bind the required child views; the first missing one is reported by its resource name
        var id = R.id.action_add_image
        // The labelled do-while(false) runs once; any missing view breaks out to the throw below,
        // so the return inside is the only normal exit.
        bind@ do {
            val actionAddImage =
                ViewBindings.findChildViewById<View>(customDialogView, id) as FrameLayout? ?: break@bind
            id = R.id.action_delete
            val actionDelete =
                ViewBindings.findChildViewById<View>(customDialogView, id) as MaterialButton? ?: break@bind
            id = R.id.action_set
            val actionSet =
                ViewBindings.findChildViewById<View>(customDialogView, id) as AppCompatButton? ?: break@bind
            id = R.id.content
            val content =
                ViewBindings.findChildViewById<View>(customDialogView, id) as LinearLayout? ?: break@bind
            id = R.id.dragging_view
            val draggingView: View =
                ViewBindings.findChildViewById<View>(customDialogView, id) ?: break@bind
            id = R.id.event_image
            val eventImage =
                ViewBindings.findChildViewById<View>(customDialogView, id) as ImageView? ?: break@bind
            id = R.id.loading_error
            val loadingErrorView: View =
                ViewBindings.findChildViewById<View>(customDialogView, id) ?: break@bind
            val loadingError = LoadingErrorBinding.bind(loadingErrorView)
            id = R.id.loading_error_parent
            val loadingErrorParent =
                ViewBindings.findChildViewById<View>(customDialogView, id) as FrameLayout? ?: break@bind
            id = R.id.name
            val name =
                ViewBindings.findChildViewById<View>(customDialogView, id) as TextView? ?: break@bind
            id = R.id.name_view
            val nameView: View =
                ViewBindings.findChildViewById<View>(customDialogView, id) ?: break@bind
            id = R.id.parent
            // The parent view is only checked for presence and is not kept; the inflated view
            // itself becomes root.
            if (ViewBindings.findChildViewById<View>(customDialogView, id) as LinearLayout? == null) break@bind
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = customDialogView as ConstraintLayout
            id = R.id.progress_bar
            val progressBar =
                ViewBindings.findChildViewById<View>(customDialogView, id) as ProgressBar? ?: break@bind
            id = R.id.set_event_wallpaper
            val setEventWallpaper =
                ViewBindings.findChildViewById<View>(customDialogView, id) as TextView? ?: break@bind

            binding = MultiLayoutBinding(
                root,
                actionAddImage,
                actionDelete,
                actionSet,
                content,
                draggingView,
                eventImage,
                loadingError,
                loadingErrorParent,
                name,
                nameView,
                root,
                progressBar,
                setEventWallpaper
            )

            // Observed with viewLifecycleOwner, so the observer is removed when the sheet's view
            // is destroyed.
            eventViewModel.eventData.observe(
                viewLifecycleOwner
            ) { data ->
                // Keep the latest event data
                if (data != null) {
                    imageLoader = data
                }
            }

            dialog?.setOnShowListener(SheetListeners(14))

            val viewBinding = binding!!

            // A one-element set, so forEach attaches the picker listener to the add-image frame
            // only.
            val list1 =
                setOf(
                    viewBinding.actionAddImage as FrameLayout
                )

            list1.forEach { button ->
                button.setOnClickListener {
                    // The pick result arrives in pickImageLauncher's callback, which stores
                    // imageUri and refreshes the preview.
                    pickImageLauncher.launchPicker()
                }
            }

            (viewBinding.actionSet as AppCompatButton).setOnClickListener {
                // Prompts for an image if none has been picked yet; throws if no event ID was
                // passed, since it is asserted non-null.
                setWallPaperRepository()
            }

            (viewBinding.actionDelete as MaterialButton).setOnClickListener {
                // Delete only shows a toast; no image or state is cleared.
                toast("delete")
            }

            ((viewBinding.loadingError as LoadingErrorBinding).retryButton as MaterialButton)
                .setOnClickListener(BindingListeners(viewBinding, 5))

            // Tied to the fragment's lifecycle, unlike the eventData observer. Error and Success
            // hide the progress bar, Error also toasts its message, and other states are ignored.
            wallpaperViewModel.loadingState.observe(this) { loadingState ->
                when (loadingState) {
                    is AppViewModel.LoadingState.Error -> {
                        showLoading(false)
                        toast(
                            loadingState.message
                        )
                    }
                    is AppViewModel.LoadingState.Loading -> showLoading(true)
                    is AppViewModel.LoadingState.Success -> {
                        showLoading(false)
                    }
                    else -> {}
                }
            }

            // Return the customDialogView
            return binding!!.root as ConstraintLayout
        } while (false)
        // id still holds the last ID looked up, which is the missing one: if action_set is absent,
        // the loop breaks right after id = R.id.action_set and that name is reported.
        val resourceName = customDialogView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Returns early with a toast when no image has been picked; otherwise it hands eventId and the
     * Uri to wallpaperViewModel.setWallpaper.
     */
    private fun setWallPaperRepository() {
        toast("have to test")
        val uri = imageUri
        if (uri == null) {
            toast("Please pick an image first")
            return
        }
        // The !! throws NullPointerException when the fragment was created without arguments.
        wallpaperViewModel.setWallpaper(eventId!!, uri)
    }

    fun loadImage() {
        val viewBinding = binding!!
        val eventImage = viewBinding.eventImage
        // Clips both views to their outlines so the loaded image does not draw outside them.
        eventImage.clipToOutline =
            true // For API 21+
        (viewBinding.actionAddImage as FrameLayout).clipToOutline =
            true // For API 21+
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the picker result arrives.
        val context = requireContext()
        Glide.with(context).load(imageUri).into(eventImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve the event ID from the arguments passed to the fragment
        arguments?.let {
            // Bundle.getInt returns 0 when event_id is absent, so eventId is null only when there
            // are no arguments at all.
            eventId = it.getInt("event_id")
        }
    }

    /**
     * Keeps the progress bar and the set button in opposite states: show = true makes the progress
     * bar VISIBLE and actionSet GONE, and false reverses that.
     */
    private fun showLoading(show: Boolean) {
        binding?.let {
            (it.progressBar as View).visibility = if (show) View.VISIBLE else View.GONE
            (it.actionSet as View).visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    // Result launcher for picking the wallpaper image
    val pickImageLauncher =
        registerForActivityResult(
            ResultContract(2)
        ) { uri: Uri? ->
            imageUri = uri
            // If the picker is cancelled the Uri is null, which clears imageUri, and the later set
            // action then prompts for an image.
            loadImage()
        } as ResultLauncher

    /**
     * Like pickImageLauncher, it is created as a property initializer, so registration happens
     * during construction, as registerForActivityResult requires. Its callback stores the Uri and
     * refreshes the preview the same way.
     */
    val pickMediaLauncher =
        registerForActivityResult(
            ResultContract(5)
        ) { uri: Uri? ->
            imageUri = uri
            loadImage()
        } as ResultLauncher

    /**
     * Registered without an inline callback; results go to ResultCallbacks(4).
     */
    val externalResultLauncher =
        registerForActivityResult(
            ResultContract(3),
            ResultCallbacks(4)
        ) as ResultLauncher
}
