/*
 * Shows a sheet of event options, inflated from a layout whose required child views are each
 * looked up by id and gathered into one binding object kept for the view's lifetime. onCreate
 * reads the event id from the arguments before any view exists. onCreateView then wires ten action
 * rows so a tap on any of them triggers the activity's back navigation. It also observes two view
 * models: one scoped to the parent fragment, whose posts value is cached into post, and one scoped
 * to the activity, whose loading state hides the progress bar.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.binding.PostItemBinding
import app.model.Event
import app.model.User
import app.util3.LoadingErrorBinding
import app.viewmodel.AppViewModel
import app.viewmodel.ProfileViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R

class EventOptionsFragment : BaseFragment() {

    /**
     * Shared with the parent fragment; requireParentFragment throws if this fragment is not nested
     * in another fragment.
     */
    val viewModel: ProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for it gets the
     * same instance.
     */
    val sharedViewModel: AppViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Assigned in onCreateView and null before that.
     */
    var binding: PostItemBinding? = null
    var user: User? = null
    /**
     * Stays null when there are no arguments; Bundle.getInt yields 0 when the "event_id" key is
     * absent.
     */
    var postId: Int? = null
    /**
     * Last value delivered by viewModel.posts, null until the first emission; it is only cached,
     * never drawn.
     */
    var post: Event? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            postId = getInt("event_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.bottom_sheet_event_options, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> findRequired(id: Int): T {
            // The cast to T is erased at runtime, so a view of the wrong type only fails with
            // ClassCastException where the caller assigns the result.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        val actionAdminDeleteEvent = findRequired<LinearLayout>(R.id.action_admin_delete_event)
        val actionAdminEditEvent = findRequired<LinearLayout>(R.id.action_admin_edit_event)
        val actionCancelEvent = findRequired<LinearLayout>(R.id.action_cancel_event)
        val actionChangeEventWallpaper = findRequired<LinearLayout>(R.id.action_change_event_wallpaper)
        val actionCopyLink = findRequired<LinearLayout>(R.id.action_copy_link)
        val actionEditEvent = findRequired<LinearLayout>(R.id.action_edit_event)
        val actionEndEvent = findRequired<LinearLayout>(R.id.action_end_event)
        // The result is discarded; the lookup only makes inflation throw if this view is missing,
        // as with the other unassigned lookups below.
        findRequired<LinearLayout>(R.id.action_report_event)
        val actionResumeEvent = findRequired<LinearLayout>(R.id.action_resume_event)
        val actionSelectWinner = findRequired<LinearLayout>(R.id.action_select_winner)
        val actionStopEvent = findRequired<LinearLayout>(R.id.action_stop_event)
        val adminOptions = findRequired<LinearLayout>(R.id.admin_options)
        val cancelEventParent = findRequired<LinearLayout>(R.id.cancel_event_parent)
        val editEventParent = findRequired<LinearLayout>(R.id.edit_event_parent)
        val endEventParent = findRequired<LinearLayout>(R.id.end_event_parent)
        val eventCreatorOptions = findRequired<LinearLayout>(R.id.event_creator_options)
        findRequired<LinearLayout>(R.id.everyone_parent)
        val loadingError = LoadingErrorBinding.bind(findRequired<View>(R.id.loading_error))
        val loadingErrorParent = findRequired<FrameLayout>(R.id.loading_error_parent)
        val optionsParent = findRequired<LinearLayout>(R.id.options_parent)
        // The layout's root must be a LinearLayout or this cast throws.
        val root = view as LinearLayout
        val progressBar = findRequired<ProgressBar>(R.id.progress_bar)
        findRequired<ImageView>(R.id.report_event_icon)
        findRequired<TextView>(R.id.report_event_text)
        val reportParent = findRequired<LinearLayout>(R.id.report_parent)
        val resumeEventParent = findRequired<LinearLayout>(R.id.resume_event_parent)
        val stopEventParent = findRequired<LinearLayout>(R.id.stop_event_parent)

        // Arguments are positional, so their order must match the binding constructor's parameter
        // order.
        this.binding = PostItemBinding(
            root,
            actionAdminDeleteEvent, actionAdminEditEvent,
            actionCancelEvent, actionChangeEventWallpaper,
            actionCopyLink, actionEditEvent, actionEndEvent,
            actionResumeEvent, actionSelectWinner, actionStopEvent,
            adminOptions, cancelEventParent, editEventParent,
            endEventParent, eventCreatorOptions, loadingError,
            loadingErrorParent, optionsParent,
            progressBar, reportParent, resumeEventParent,
            stopEventParent
        )

        // Bound to viewLifecycleOwner, so updates stop once this view is destroyed.
        viewModel.posts.observe(viewLifecycleOwner) { post = it }

        this.binding!!.apply {
            actionAdminDeleteEvent.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            actionAdminEditEvent.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            actionCancelEvent.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            actionChangeEventWallpaper.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            actionEditEvent.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            actionEndEvent.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            actionResumeEvent.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            actionSelectWinner.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            actionStopEvent.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            actionCopyLink.setOnClickListener(this@EventOptionsFragment::onOptionClick)
            // Retry only swaps the error panel for the spinner; hiding the spinner again is left
            // to the loading-state observer below.
            this.loadingError.tryAgain.setOnClickListener {
                loadingErrorParent.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
        }

        // Any emission, whatever its value, hides the progress bar; the ?. calls tolerate a null
        // binding.
        sharedViewModel.loadingState.observe(this) {
            this.binding?.progressBar?.visibility = View.GONE
        }
        return this.binding!!.root
    }

    /**
     * The clicked view is ignored, so every wired row behaves the same and just closes the sheet
     * through back navigation.
     */
    private fun onOptionClick(v: View?) {
        requireActivity().onBackPressed()
    }
}
