/*
 * Builds the chat contacts screen and wires it to shared state. onCreateView inflates the layout,
 * looks up every required child view in a fixed order and fills a GridItemBinding kept in
 * contactsBinding. It then subscribes ChatFragmentObserver instances to five LiveData sources on
 * activity-scoped view models and attaches click and scroll listeners, each helper getting this
 * fragment plus a mode number. onResume restyles the activity's floating action button whenever
 * the screen returns, and openPicker shows the attachment picker only when contact is set. The
 * fields are the state these callbacks share.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.GridItemBinding
import app.binding.LoadingErrorBinding
import app.callbacks.BaseFragment
import app.compose.ContactsListener
import app.core.PickerCallback
import app.dialog.AlertDialogs
import app.model.User
import app.runnables.ScrollListener
import app.ui.AttachmentPickerSheet
import app.ui.adapter.FeedAdapter
import app.util.BundleUtils
import app.viewmodel.ChatViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import com.bumptech.glide.ViewLookup
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ChatContactsFragment : BaseFragment() {
    /**
     * All four view models come from activityViewModels, so they are scoped to the host activity
     * and shared with that activity's other fragments instead of being recreated with this
     * fragment.
     */
    val contactsViewModel: SearchViewModel by activityViewModels()
    val unlockViewModel: HomeViewModel by activityViewModels()
    val chatViewModel: ProfileViewModel by activityViewModels()
    val searchViewModel: ChatViewModel by activityViewModels()
    var contactsAdapter: FeedAdapter? = null
    var contactsBinding: GridItemBinding? = null
    /**
     * Stays null when the fragment has no arguments; with arguments but no load_type key,
     * Bundle.getInt yields 0.
     */
    var loadType: Int? = null
    /**
     * Gates openPicker: while this is null, the sign-in dialog is shown instead of the picker.
     */
    var contact: User? = null
    /**
     * Set to true by openPicker just before the picker sheet is shown; nothing in this class sets
     * it back to false.
     */
    var pickerOpened = false
    var fab: FloatingActionButton? = null
    var isFabRotating = false
    var contactsListener: ContactsListener? = null
    /**
     * One callback instance per fragment, handed to AttachmentPickerSheet each time the picker
     * opens.
     */
    val pickerCallback = PickerCallback(7)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loadType = it.getInt("load_type")
        }

    }

    /**
     * Binds views by hand: each required id is resolved with ViewLookup.findChildViewById, and the
     * nesting means the binding is built only when every lookup succeeds. The first null lookup
     * drops out of the nest to the throw at the end.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.fragment_chat_contacts, container, false)
        // Id of the required child view checked last; reported if it is missing
        var missingId = R.id.action_chat_unlock
        val chatUnlockAction = ViewLookup.findChildViewById(view, R.id.action_chat_unlock) as TextView?
        if (chatUnlockAction != null) {
            missingId = R.id.action_create_contact_in_empty
            val createContactButton =
                ViewLookup.findChildViewById(view, R.id.action_create_contact_in_empty) as MaterialButton?
            if (createContactButton != null) {
                missingId = R.id.chat_locked_icon
                // chat_locked_icon, content, result_icon and result_msg are only checked for
                // presence; their views are not kept in the binding.
                if ((ViewLookup.findChildViewById(view, R.id.chat_locked_icon) as ImageView?) != null) {
                    missingId = R.id.chat_locked_parent
                    val chatLockedParent =
                        ViewLookup.findChildViewById(view, R.id.chat_locked_parent) as LinearLayout?
                    if (chatLockedParent != null) {
                        missingId = R.id.chat_locked_text
                        val chatLockedText =
                            ViewLookup.findChildViewById(view, R.id.chat_locked_text) as TextView?
                        if (chatLockedText != null) {
                            missingId = R.id.chat_unlock_progress
                            val chatUnlockProgress =
                                ViewLookup.findChildViewById(view, R.id.chat_unlock_progress) as ProgressBar?
                            if (chatUnlockProgress != null) {
                                missingId = R.id.content
                                if ((ViewLookup.findChildViewById(view, R.id.content) as RelativeLayout?) != null) {
                                    missingId = R.id.loading_error
                                    val loadingErrorView = ViewLookup.findChildViewById(view, R.id.loading_error)
                                    if (loadingErrorView != null) {
                                        // The loading-error sub-layout gets its own
                                        // LoadingErrorBinding, built from the view found under
                                        // loading_error.
                                        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                                        val loadingErrorParent =
                                            ViewLookup.findChildViewById(view, R.id.loading_error_parent) as FrameLayout?
                                        if (loadingErrorParent != null) {
                                            // The inflated root must be a ConstraintLayout;
                                            // otherwise this cast throws ClassCastException rather
                                            // than the missing-view error.
                                            val root = view as ConstraintLayout
                                            missingId = R.id.progress_shimmer
                                            val progressShimmer =
                                                ViewLookup.findChildViewById(view, R.id.progress_shimmer) as ShimmerFrameLayout?
                                            if (progressShimmer != null) {
                                                missingId = R.id.recycler_view
                                                val recyclerView =
                                                    ViewLookup.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                                                if (recyclerView != null) {
                                                    missingId = R.id.result_icon
                                                    if ((ViewLookup.findChildViewById(view, R.id.result_icon) as ImageView?) != null) {
                                                        missingId = R.id.result_msg
                                                        if ((ViewLookup.findChildViewById(view, R.id.result_msg) as TextView?) != null) {
                                                            missingId = R.id.results_parent
                                                            val resultsParent =
                                                                ViewLookup.findChildViewById(view, R.id.results_parent) as LinearLayout?
                                                            if (resultsParent != null) {
                                                                missingId = R.id.swipe_refresh
                                                                val swipeRefresh =
                                                                    ViewLookup.findChildViewById(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                                                                if (swipeRefresh != null) {
                                                                    // Binding fields do not follow the ids: the
                                                                    // create-contact button goes into actionDelete and
                                                                    // the RecyclerView into footer, and the casts below
                                                                    // read them back under those names.
                                                                    val binding = GridItemBinding(0)
                                                                    binding.rootView = root
                                                                    binding.chatUnlockAction = chatUnlockAction
                                                                    binding.actionDelete = createContactButton
                                                                    binding.chatLockedParent = chatLockedParent
                                                                    binding.chatLockedText = chatLockedText
                                                                    binding.chatUnlockProgress = chatUnlockProgress
                                                                    binding.loadingError = loadingError
                                                                    binding.loadingErrorParent = loadingErrorParent
                                                                    binding.progressShimmer = progressShimmer
                                                                    binding.footer = recyclerView
                                                                    binding.resultsParent = resultsParent
                                                                    binding.swipeRefresh = swipeRefresh
                                                                    // Stored before the observers and listeners are
                                                                    // registered, so any of them that later reads
                                                                    // contactsBinding finds it set.
                                                                    contactsBinding = binding
                                                                    // Observers are tied to viewLifecycleOwner, so they
                                                                    // are removed when the view is destroyed and a fresh
                                                                    // set is added on each onCreateView; mode numbers 0
                                                                    // to 4 select each observer's behaviour.
                                                                    chatViewModel.profile.observe(viewLifecycleOwner, ChatFragmentObserver(this, 0))
                                                                    (binding.actionDelete as MaterialButton).setOnClickListener(FilterClickListener(this, 0))
                                                                    (binding.footer as RecyclerView).addOnScrollListener(ScrollListener(this, 1))
                                                                    contactsViewModel.secondResult.observe(
                                                                        viewLifecycleOwner,
                                                                        ChatFragmentObserver(this, 1)
                                                                    )
                                                                    unlockViewModel.errorLiveData.observe(
                                                                        viewLifecycleOwner,
                                                                        ChatFragmentObserver(this, 2)
                                                                    )
                                                                    searchViewModel.themeState.observe(viewLifecycleOwner, ChatFragmentObserver(this, 3))
                                                                    chatViewModel.updateState.observe(viewLifecycleOwner, ChatFragmentObserver(this, 4))
                                                                    // Looked up on the host activity, not in this
                                                                    // layout; it is null when the activity has no such
                                                                    // view or the fragment is not attached.
                                                                    fab = activity?.findViewById(R.id.action_main_fab)
                                                                    return binding.rootView as ConstraintLayout
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Only this branch records loading_error_parent as the
                                            // missing id, because missingId was last set to
                                            // loading_error before that lookup.
                                            missingId = R.id.loading_error_parent
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so a missing swipe_refresh is
        // reported by name rather than as a bare integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs on every resume, so the FAB is restyled for this screen each time it becomes active
     * again; the icon and click handler are replaced whether or not the spin plays.
     */
    override fun onResume() {
        super.onResume()
        if (fab != null) {
            if (fab!!.isShown) {
                // The spin target flips between 0 and 360 degrees. From rotation 0 it animates to
                // 360; on the next resume the rotation is exactly 360, so it animates back to 0.
                // Each time the FAB makes one full turn in 300 ms with an overshoot at the end.
                fab!!.animate().rotation(if (fab!!.rotation == 360f) 0f else 360f)
                    .withLayer()
                    .setDuration(300)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else {
                fab!!.f(true)
            }
            fab!!.setImageResource(R.drawable.ic_baseline_message_plus_24)
            // Mode 1 of FilterClickListener replaces whatever click handler the activity's FAB had
            // before.
            fab!!.setOnClickListener(FilterClickListener(this, 1))
        }

    }


    /**
     * Asks the user to sign in when contact is null; otherwise opens AttachmentPickerSheet in this
     * fragment's child fragment manager.
     */
    fun openPicker() {
        if (contact == null) {
            AlertDialogs.showSignInDialog(
                requireContext(),
                requireActivity()
            )
        } else {
            pickerOpened = true
            val callback = pickerCallback
            val bottomSheet = AttachmentPickerSheet()
            val bundle = BundleUtils.intBundle(8, "attachment_type")
            // callback is assigned through the class, not the instance, so the value is shared by
            // all sheets; it is set before show so it is in place when this sheet starts.
            AttachmentPickerSheet.callback = callback
            bottomSheet.arguments = bundle
            // Using childFragmentManager ties the sheet to this fragment rather than to the
            // activity.
            bottomSheet.show(childFragmentManager, "PickerSearchBottomSheet")
        }

    }

}
