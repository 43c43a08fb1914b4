/*
 * Builds and drives the chat groups screen. The inflated layout's required children are looked up,
 * wrapped in a PostItemBinding and stored in binding, then listeners and observers are attached.
 * The "load_type" argument decides whether the search bar, the public section and the no-results
 * text are set up. Three view models come from a.a_2.g, each with its own triple of
 * ViewModelPartProvider indices. ListOwner observers 0, 2, 3 and 4 watch profile data, profile
 * status, search results and dialog visibility. Group creation goes through a sign-in check, and
 * the main activity's floating button is repurposed to open the same flow.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.calmenex.animeista.R

import app.model.User
import app.binding.PostItemBinding
import app.compose.ContactsListener
import app.dialog.AlertDialogs
import app.runnables.ScrollListener
import app.staff.ViewClickDispatcher
import app.ui.adapter.MultiViewAdapter2
import app.ui.ChatGroupCreateBottomSheet
import app.ui.callbacks.EditorActionListener
import app.ui.callbacks.MultiTextWatcher
import app.viewmodel.ChatViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import bindings.LoadingErrorBinding

import java.util.Locale
import kotlinx.coroutines.launch

class ChatGroupsFragment : b2.c0_2() {

    /**
     * Stays null until A runs; later code reads it with binding!!, so using those paths before A
     * throws a NullPointerException.
     */
    var binding: PostItemBinding? = null
    /**
     * Set from the "load_type" argument in z and compared only against "PUBLIC"; null counts as
     * non-public.
     */
    var loadType: String? = null
    var fab: FloatingActionButton? = null
    var groupAdapter: ContactsListener? = null
    var invitationAdapter: MultiViewAdapter2? = null
    var currentUser: User? = null
    var isLoaded = false
    var searchQuery = ""

    /**
     * Each view model gets a distinct, consecutive triple of provider indices (0 to 2, 3 to 5, 6
     * to 8), and callers cast .value to the concrete view model type.
     */
    private val groupsViewModel =
        a.a_2.g(this, SearchViewModel::class, ViewModelPartProvider(this, 0), ViewModelPartProvider(this, 1), ViewModelPartProvider(this, 2))

    val invitationsViewModel =
        a.a_2.g(this, ProfileViewModel::class, ViewModelPartProvider(this, 3), ViewModelPartProvider(this, 4), ViewModelPartProvider(this, 5))

    val settingsViewModel =
        a.a_2.g(this, ChatViewModel::class, ViewModelPartProvider(this, 6), ViewModelPartProvider(this, 7), ViewModelPartProvider(this, 8))

    override fun A(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // attaches the returned view.
        val inflate = inflater.inflate(R.layout.fragment_chat_groups, container, false)
        val changeLanguage: LinearLayout = findRequired(inflate, R.id.action_change_language)
        val clearSearch: ImageView = findRequired(inflate, R.id.action_clear)
        val createGroupInEmpty: MaterialButton = findRequired(inflate, R.id.action_create_group_in_empty)
        val joinInvitations: FrameLayout = findRequired(inflate, R.id.action_join_invitations)
        val joinRequests: FrameLayout = findRequired(inflate, R.id.action_join_requests)
        val clearingParent: LinearLayout = findRequired(inflate, R.id.clearing_parent)
        val communityLanguage: TextView = findRequired(inflate, R.id.community_language)
        val languageProgressBar: ProgressBar = findRequired(inflate, R.id.community_language_progress_bar)
        // Lookups whose result is dropped still check that the view exists, so a missing id fails
        // here rather than later.
        findRequired<RelativeLayout>(inflate, R.id.content)
        val groupActionsParent: LinearLayout = findRequired(inflate, R.id.group_actions_parent)
        val headerSeparator: View = findRequired(inflate, R.id.header_separator)
        findRequired<TextView>(inflate, R.id.invitations_message)
        val joinInvitationsCount: TextView = findRequired(inflate, R.id.join_invitations_count)
        findRequired<ImageView>(inflate, R.id.join_invitations_icon)
        findRequired<TextView>(inflate, R.id.join_request_message)
        val loadingError = LoadingErrorBinding.bind(findRequired<View>(inflate, R.id.loading_error))
        val loadingErrorParent: FrameLayout = findRequired(inflate, R.id.loading_error_parent)
        // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
        val parent = inflate as ConstraintLayout
        val progressShimmer: ShimmerFrameLayout = findRequired(inflate, R.id.progress_shimmer)
        val recyclerView: RecyclerView = findRequired(inflate, R.id.recycler_view)
        findRequired<ImageView>(inflate, R.id.request_icon)
        val requestsCount: TextView = findRequired(inflate, R.id.requests_count)
        findRequired<ImageView>(inflate, R.id.result_icon)
        val resultMsg: TextView = findRequired(inflate, R.id.result_msg)
        val resultsParent: LinearLayout = findRequired(inflate, R.id.results_parent)
        val searchBar: RelativeLayout = findRequired(inflate, R.id.search_bar)
        val searchEdittext: TextInputEditText = findRequired(inflate, R.id.search_edittext)
        val separator: View = findRequired(inflate, R.id.separator)
        val swipeRefresh: SwipeRefreshLayout = findRequired(inflate, R.id.swipe_refresh)

        val itemView = PostItemBinding(parent, changeLanguage, clearSearch, createGroupInEmpty, joinInvitations, joinRequests,
            clearingParent, communityLanguage, languageProgressBar, groupActionsParent, headerSeparator,
            joinInvitationsCount, loadingError, loadingErrorParent,
            progressShimmer, recyclerView, requestsCount, resultMsg,
            resultsParent, searchBar, searchEdittext, separator, swipeRefresh)

        // Assigned before the observer registration and the binding!! reads below, which all
        // depend on it.
        binding = itemView
        (invitationsViewModel.value as ProfileViewModel).profileData.d(p(), ListOwner(this, 0))
        val boundViews = binding!!
        val activity = g()
        fab = activity?.findViewById(R.id.action_main_fab)
        // With loadType "PUBLIC", the no-results text is set and the section and search bar get 0
        // (VISIBLE). Any other value, including null, gives 8 (GONE) and leaves the text
        // unchanged.
        if (loadType == "PUBLIC") {
            (boundViews.resultMessage as TextView).setText(n(R.string.no_results))
        }
        boundViews.publicSection.setVisibility(if (loadType == "PUBLIC") 0 else 8)
        val searchViews = binding!!
        val searchInput = searchViews.searchEditText as TextInputEditText
        val searchBarView = searchViews.searchBar as RelativeLayout

        // The search bar is only offered when browsing public groups
        searchBarView.setVisibility(if (loadType == "PUBLIC") 0 else 8)
        searchInput.addTextChangedListener(MultiTextWatcher(6, searchViews, this))
        searchInput.setOnEditorActionListener(EditorActionListener(this, 3))
        (searchViews.clearButton as ImageView)
            .setOnClickListener(ViewClickDispatcher(searchViews, 18))
        (searchViews.createGroupButton as MaterialButton)
            .setOnClickListener(ChatGroupClickListener(this, 2))
        (searchViews.actionFrame as FrameLayout)
            .setOnClickListener(ChatGroupClickListener(this, 3))
        searchViews.actionView.setOnClickListener(ChatGroupClickListener(this, 4))
        searchViews.extraActionView.setOnClickListener(ChatGroupClickListener(this, 5))
        (searchViews.recyclerView as RecyclerView).h(ScrollListener(this, 2))
        getGroupsViewModel().secondResult.d(p(), ListOwner(this, 2))
        (invitationsViewModel.value as ProfileViewModel).profileStatus.d(p(), ListOwner(this, 3))
        getGroupsViewModel().dialogVisible.d(p(), ListOwner(this, 4))
        val rootViews = binding!!
        return rootViews.root as ConstraintLayout
    }

    // Looks up a required child view and fails with its resource name when it is missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequired(root: View, id: Int): T {
        val found: View? = ViewBindings.findChildViewById(root, id)
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException at the
        // caller's assignment. A null result throws with the full resource name of the missing id.
        return found as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun z(bundle: Bundle?) {
        super.z(bundle)
        // With no arguments bundle, loadType keeps its previous value, null on a fresh instance.
        val arguments = H
        if (arguments != null) {
            loadType = arguments.getString("load_type")
        }
    }
    fun getGroupsViewModel(): SearchViewModel {
        return groupsViewModel.value as SearchViewModel
    }
    fun updateLanguageLabel() {
        // Resolution order: the signed-in user's location, then the stored community-language
        // preference, then the device's default language code.
        var lang = currentUser?.location ?: run {
            val prefs = a.a_2.i(Q())
            a0.a_2.j(prefs, n(R.string.preference_user_community_language))
                ?: Locale.getDefault().language
        }
        val tv = binding!!.communityLanguage as TextView
        // Only the exact code "ar" selects the Arabic label; any other code, for example "fr",
        // falls back to the English label.
        if (lang == "ar") {
            tv.setText(R.string.language_code_ln_arabic)
        } else {
            tv.setText(R.string.language_code_ln_english)
        }
    }
    private var collectJob: kotlinx.coroutines.Job? = null
    fun startCollecting() {
        // Cancelling the previous job first keeps repeated calls from running several collectors
        // in parallel.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch(block = FavoritesSearchJob(this, null, 3))
    }
    fun showCreateGroupSheet() {
        // Without a signed-in user, only the sign-in dialog is shown. Otherwise the sheet opens
        // with group_id 0 and is_admin_edit false.
        if (currentUser == null) {
            AlertDialogs.showSignInDialog(Q(), P())
        } else {
            val sheet = ChatGroupCreateBottomSheet()
            val bundle = Bundle().apply {
                putInt("group_id", 0)
                putBoolean("is_admin_edit", false)
            }
            sheet.T(bundle)
            sheet.c0(l(), "ChatGroupCreateBottomSheet")
        }
    }
    override fun H() {
        f0 = true
        fab?.let { fabView ->
            if (fabView.isShown) {
                fabView.animate()
                    .rotation(if (fabView.rotation == 360.0f) 0.0f else 360.0f)
                    .withLayer()
                    .setDuration(300L)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else {
                fabView.f(true)
            }
            // The icon and click listener are reset on every call, replacing whatever another
            // screen last put on the shared button.
            fabView.setImageResource(R.drawable.ic_plus_24)
            fabView.setOnClickListener(ChatGroupClickListener(this, 0))
        }
    }
}
