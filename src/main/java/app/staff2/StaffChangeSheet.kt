/*
 * A fragment that shows the membership-change bottom sheet and connects it to two view models.
 * onCreate reads user_id from the arguments, and onCreateView runs after it. onCreateView inflates
 * the layout and checks that every needed view exists. It stores the views in a GridItemBinding
 * and subscribes to profile data and to the submit result, error and loading streams. It also
 * attaches the note watcher, the action button and the retry button. submitMembership sends the
 * chosen user's fields and userId to ReportViewModel.
 */
package app.staff2

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.base.BaseFragment
import app.binding.GridItemBinding
import app.model.User
import app.ui.ViewClickListener
import app.ui.adapter.ActionClickListener3
import app.ui.callbacks.FunctionObserverAdapter
import app.ui.callbacks.TextInputWatcher
import app.util3.LoadingErrorBinding
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel

class StaffChangeSheet : BaseFragment() {
    /**
     * Both view models are created lazily on first access. Each gets its own owner and factory
     * producer: type 1 here and type 0 for changeViewModel.
     */
    val infoViewModel: ProfileViewModel by viewModels(
        ownerProducer = SheetOwnerProducer(this, 1),
        factoryProducer = SheetFactoryProducer(this, 1)
    )
    val changeViewModel: ReportViewModel by viewModels(
        ownerProducer = SheetOwnerProducer(this, 0),
        factoryProducer = SheetFactoryProducer(this, 0)
    )
    var noteText: String = ""
    /**
     * Read by submitMembership; while it is null, groupId falls back to 0 and email to an empty
     * string.
     */
    var user: User? = null
    var savedUser: User? = null
    /**
     * Set from the user_id argument in onCreate; it stays null without arguments, and
     * submitMembership then sends 0.
     */
    var userId: Int? = null
    /**
     * Read from the same key as userId. Bundle.getString returns null when the key holds an Int,
     * and getInt returns 0 when it holds a String.
     */
    var userIdText: String? = null
    /**
     * Null until onCreateView finds every required view.
     */
    var binding: GridItemBinding? = null

    /**
     * Returns the inflated root as a ConstraintLayout. If the layout lacks a required view, it
     * throws NullPointerException naming the first missing id.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_staff_change_membership, container, false)
        // Look up every required view; the first one missing is reported by its id.
        var missingId = R.id.action_change
        val actionChange = ViewBindings.findChildViewById<View>(view, R.id.action_change) as MaterialButton?
        if (actionChange != null) {
            // missingId moves to the next id just before each lookup, so it names whichever lookup
            // fails. For example, without note_edit_text, the throw at the end reports
            // R.id.note_edit_text.
            missingId = R.id.admin_info
            val adminInfo = ViewBindings.findChildViewById<View>(view, R.id.admin_info) as TextView?
            if (adminInfo != null) {
                missingId = R.id.content
                val content = ViewBindings.findChildViewById<View>(view, R.id.content) as LinearLayout?
                if (content != null) {
                    missingId = R.id.dragging_view
                    val draggingView = ViewBindings.findChildViewById<View>(view, R.id.dragging_view)
                    if (draggingView != null) {
                        missingId = R.id.loading_error
                        val loadingErrorView = ViewBindings.findChildViewById<View>(view, R.id.loading_error)
                        if (loadingErrorView != null) {
                            // loading_error is bound through LoadingErrorBinding rather than kept
                            // as a plain View, because its retryButton is wired below.
                            val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                            missingId = R.id.loading_error_parent
                            val loadingErrorParent =
                                ViewBindings.findChildViewById<View>(view, R.id.loading_error_parent) as FrameLayout?
                            if (loadingErrorParent != null) {
                                missingId = R.id.note_edit_text
                                val noteEditText =
                                    ViewBindings.findChildViewById<View>(view, R.id.note_edit_text) as TextInputEditText?
                                if (noteEditText != null) {
                                    missingId = R.id.note_input_layout
                                    val noteInputLayout =
                                        ViewBindings.findChildViewById<View>(view, R.id.note_input_layout) as TextInputLayout?
                                    if (noteInputLayout != null) {
                                        missingId = R.id.parent
                                        // The parent view is only checked for presence; no
                                        // reference to it is kept.
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.parent) as LinearLayout?) != null) {
                                            missingId = R.id.progress_bar
                                            val progressBar =
                                                ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
                                            if (progressBar != null) {
                                                missingId = R.id.recycler_view
                                                val recyclerView =
                                                    ViewBindings.findChildViewById<View>(view, R.id.recycler_view) as RecyclerView?
                                                if (recyclerView != null) {
                                                    missingId = R.id.user_info
                                                    val userInfo =
                                                        ViewBindings.findChildViewById<View>(view, R.id.user_info) as TextView?
                                                    if (userInfo != null) {
                                                        // The cast requires the layout's top-level element
                                                        // to be a ConstraintLayout; otherwise it throws
                                                        // ClassCastException.
                                                        val root = view as ConstraintLayout
                                                        // GridItemBinding fields are reused under other
                                                        // names: image holds the change button, title the
                                                        // note field and infoFirstSeparator the
                                                        // loading-error binding. The casts below depend on
                                                        // this mapping.
                                                        val newBinding = GridItemBinding(0)
                                                        newBinding.rootView = root
                                                        newBinding.image = actionChange
                                                        newBinding.adminInfo = adminInfo
                                                        newBinding.content = content
                                                        newBinding.draggingView = draggingView
                                                        newBinding.infoFirstSeparator = loadingError
                                                        newBinding.loadingErrorParent = loadingErrorParent
                                                        newBinding.title = noteEditText
                                                        newBinding.noteInputLayout = noteInputLayout
                                                        newBinding.progressBar = progressBar
                                                        newBinding.recyclerView = recyclerView
                                                        newBinding.userInfo = userInfo
                                                        // The property is assigned before the observers and
                                                        // listeners are set up, since they are given the
                                                        // binding or read it from the fragment.
                                                        binding = newBinding
                                                        // Profile updates are tied to viewLifecycleOwner, so
                                                        // they stop when the sheet's view is destroyed.
                                                        infoViewModel.profileLiveData.observe(
                                                            viewLifecycleOwner,
                                                            FunctionObserverAdapter(SheetCallback(this, 0), 16)
                                                        )
                                                        // A local non-null copy saves repeating !! on the
                                                        // mutable property below.
                                                        val binding = binding!!

                                                        (binding.title as TextInputEditText)
                                                            .addTextChangedListener(TextInputWatcher(binding, 13))
                                                        (binding.image as MaterialButton)
                                                            .setOnClickListener(ActionClickListener3(21, this, binding))
                                                        ((binding.infoFirstSeparator as LoadingErrorBinding).retryButton as MaterialButton)
                                                            .setOnClickListener(ViewClickListener(this, 17))
                                                        // These three observers use the fragment itself as
                                                        // lifecycle owner, unlike the profile observer.
                                                        // StaffObserver types 0, 1 and 2 handle the submit
                                                        // result, the error message and the loading state.
                                                        changeViewModel.submitResult.observe(this, StaffObserver(this, 0))
                                                        changeViewModel.errorMessage.observe(this, StaffObserver(this, 1))
                                                        changeViewModel.loadingState.observe(this, StaffObserver(this, 2))
                                                        return binding.rootView as ConstraintLayout
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    /**
     * groupId comes from user.mstaId, and email from user.password with user.googleUserId as
     * fallback. With no user and no argument, it sends groupId 0, an empty email and userId 0.
     */
    fun submitMembership() {
        changeViewModel.submitMembership(
            groupId = user?.mstaId ?: 0,
            email = user?.password ?: user?.googleUserId ?: "",
            userId = userId ?: 0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without a Bundle, and both id fields
        // then stay null.
        arguments?.let {
            userId = it.getInt("user_id")
            userIdText = it.getString("user_id")
        }
    }

}
