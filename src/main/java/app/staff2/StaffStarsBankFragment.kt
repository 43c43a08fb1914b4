/*
 * Runs a bottom sheet with preset star amounts and a note field: onCreateView inflates the layout,
 * binds its views, wires listeners and subscribes to two view models. The profile view model's
 * state goes to StateHandler variant 5. That handler stores the user in staff and, when staff was
 * null before, relabels the action button and calls sendRequest. The action button and the
 * loading-error retry button also call sendRequest, which reads staff to build the request. The
 * report view model's sent, loading and error states are observed last, so results of those
 * requests reach the UI through those observers.
 */
package app.staff2

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.analytics.ViewModelFactory
import app.base.BaseFragment
import app.databinding.LoadingErrorBinding
import app.measurement.ServiceLocator
import app.model.User
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import app.ui.callbacks.FunctionObserverAdapter
import app.ui.callbacks.MultiTextWatcher
import app.ui.callbacks.TextInputWatcher
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * StateHandler reads this fragment's dialog through a safe call, so a null dialog only skips
 * setting the show listener.
 */
class StaffStarsBankFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before any observer is registered, so StateHandler's binding!!
     * finds a value on the first emission; it stays null if a lookup fails and the method throws.
     */
    var binding: z40? = null
    /**
     * Created lazily on first access, which happens when its state is observed in onCreateView.
     * The factory calls requireContext, so it must not be touched before the fragment is attached.
     * It matches RepositoryFactory's non-zero variant: RemoteConfigStore with 16.
     */
    private val requestViewModel by viewModels<ProfileViewModel> {
        ViewModelFactory(
            RemoteConfigStore.getInstance(AppDatabase.getDatabase(requireContext()), ServiceLocator.apiService()),
            16
        )
    }
    /**
     * Written only by StateHandler variant 5; until then it is null and sendRequest falls back to
     * id 0.
     */
    var staff: User? = null
    /**
     * Same lazy pattern as requestViewModel, matching RepositoryFactory variant 0:
     * FavoriteRepository with 15. It is created by whichever comes first, a sendRequest call or
     * the observe calls at the end of onCreateView.
     */
    private val bankViewModel by viewModels<ReportViewModel> {
        ViewModelFactory(
            FavoriteRepository.getInstance(AppDatabase.getDatabase(requireContext()), ServiceLocator.apiService()),
            15
        )
    }
    var amount = ""
    var noteType = 0

    /**
     * Returns the inflated root, or throws NullPointerException naming the first missing view.
     * Each lookup sits inside the previous non-null check, so the lookups run in a fixed order and
     * stop at the first failure.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false so the fragment machinery adds the view itself; container is still
        // passed so the root's layout params are resolved against it.
        val view = inflater.inflate(R.layout.bottom_sheet_staff_stars_bank, container, false)
        // Binds every required child view; id names the view being looked up for the error message
        var id = R.id.action_100_stars
        // For example, if action_25_stars is absent, id has just been set to it, the chain falls
        // out, and the exception names action_25_stars; the two views found before it are dropped.
        val action100Stars = ViewBindings.findChildViewById<View>(view, R.id.action_100_stars) as TextView?
        if (action100Stars != null) {
            id = R.id.action_150_stars
            val action150Stars = ViewBindings.findChildViewById<View>(view, R.id.action_150_stars) as TextView?
            if (action150Stars != null) {
                id = R.id.action_25_stars
                val action25Stars = ViewBindings.findChildViewById<View>(view, R.id.action_25_stars) as TextView?
                if (action25Stars != null) {
                    id = R.id.action_50_stars
                    val action50Stars = ViewBindings.findChildViewById<View>(view, R.id.action_50_stars) as TextView?
                    if (action50Stars != null) {
                        id = R.id.action_75_stars
                        val action75Stars = ViewBindings.findChildViewById<View>(view, R.id.action_75_stars) as TextView?
                        if (action75Stars != null) {
                            id = R.id.action_request
                            val actionRequest = ViewBindings.findChildViewById<View>(view, R.id.action_request) as MaterialButton?
                            if (actionRequest != null) {
                                id = R.id.heading
                                // heading must exist, but its view is not kept or passed on; a
                                // layout without it still fails here.
                                if (ViewBindings.findChildViewById<View>(view, R.id.heading) as TextView? != null) {
                                    id = R.id.loading_error
                                    val loadingErrorView = ViewBindings.findChildViewById<View>(view, R.id.loading_error) as View?
                                    if (loadingErrorView != null) {
                                        // The included loading-error layout gets its own binding
                                        // so its retry button can be wired below.
                                        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                                        id = R.id.loading_error_parent
                                        val loadingErrorParent =
                                            ViewBindings.findChildViewById<View>(view, R.id.loading_error_parent) as FrameLayout?
                                        if (loadingErrorParent != null) {
                                            id = R.id.note_edit_text
                                            val noteEditText =
                                                ViewBindings.findChildViewById<View>(view, R.id.note_edit_text) as TextInputEditText?
                                            if (noteEditText != null) {
                                                id = R.id.note_input_layout
                                                val noteInputLayout =
                                                    ViewBindings.findChildViewById<View>(view, R.id.note_input_layout) as TextInputLayout?
                                                if (noteInputLayout != null) {
                                                    id = R.id.parent
                                                    val parent = ViewBindings.findChildViewById<View>(view, R.id.parent) as LinearLayout?
                                                    if (parent != null) {
                                                        id = R.id.progress_bar
                                                        val progressBar =
                                                            ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
                                                        if (progressBar != null) {
                                                            id = R.id.recent_request_note
                                                            val recentRequestNote =
                                                                ViewBindings.findChildViewById<View>(view, R.id.recent_request_note) as TextView?
                                                            if (recentRequestNote != null) {
                                                                id = R.id.stars_amount_edit_text
                                                                val starsAmountEditText =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.stars_amount_edit_text) as TextInputEditText?
                                                                if (starsAmountEditText != null) {
                                                                    // Reached only when all fourteen kept views were
                                                                    // found. The root is cast to ConstraintLayout, so a
                                                                    // layout with another root type throws
                                                                    // ClassCastException here instead of the
                                                                    // missing-view error.
                                                                    binding = z40(
                                                                        view as ConstraintLayout, action100Stars, action150Stars,
                                                                        action25Stars, action50Stars, action75Stars, actionRequest,
                                                                        loadingError, loadingErrorParent, noteEditText,
                                                                        noteInputLayout, parent, progressBar, recentRequestNote,
                                                                        starsAmountEditText
                                                                    )
                                                                    // Registered after binding is set so the handler's
                                                                    // binding!! has a value. It is tied to the view
                                                                    // lifecycle, so delivery stops when the view is
                                                                    // destroyed.
                                                                    requestViewModel.state.observe(
                                                                        viewLifecycleOwner,
                                                                        FunctionObserverAdapter(StateHandler(this, 5), 21)
                                                                    )
                                                                    // Each preset label replaces the text of b.o with a
                                                                    // fixed amount of 25, 50, 75, 100 or 150. Tapping
                                                                    // the 75 label, for example, sets "75", and the
                                                                    // MultiTextWatcher added to b.o below sees that
                                                                    // change the same way it sees typing.
                                                                    val b = binding!!
                                                                    (b.d as TextView).setOnClickListener {
                                                                        (b.o as TextInputEditText).setText("25")
                                                                    }
                                                                    (b.e as TextView).setOnClickListener {
                                                                        (b.o as TextInputEditText).setText("50")
                                                                    }
                                                                    (b.f as TextView).setOnClickListener {
                                                                        (b.o as TextInputEditText).setText("75")
                                                                    }
                                                                    (b.b as TextView).setOnClickListener {
                                                                        (b.o as TextInputEditText).setText("100")
                                                                    }
                                                                    (b.c as TextView).setOnClickListener {
                                                                        (b.o as TextInputEditText).setText("150")
                                                                    }
                                                                    (b.o as TextInputEditText).addTextChangedListener(MultiTextWatcher(10, this, b))
                                                                    (b.j as TextInputEditText).addTextChangedListener(TextInputWatcher(this, 16))
                                                                    (b.g as MaterialButton).setOnClickListener { sendRequest() }
                                                                    ((b.h as LoadingErrorBinding).retryButton as MaterialButton)
                                                                        .setOnClickListener { sendRequest() }
                                                                    // The three report states share one observer class
                                                                    // and differ only by variant 2, 0 and 1. They are
                                                                    // registered after the click handlers that can call
                                                                    // sendRequest.
                                                                    bankViewModel.sentState.observe(viewLifecycleOwner, LiveDataObserver(this, 2))
                                                                    bankViewModel.loadingState.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
                                                                    bankViewModel.errorState.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
                                                                    // Returns the binding's root, which is the same
                                                                    // inflated view that was cast above.
                                                                    return binding!!.a as ConstraintLayout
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
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id assigned
        // into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Called by the action button, the retry button and StateHandler's first-user branch. The id
     * falls back to 0 while staff is null. The second argument takes password, else googleUserId,
     * else an empty string, so a missing user still sends a request rather than throwing.
     */
    fun sendRequest() {
        bankViewModel.sendRequest(staff?.mstaId ?: 0,
            staff?.password ?: staff?.googleUserId ?: "",)
    }
}
