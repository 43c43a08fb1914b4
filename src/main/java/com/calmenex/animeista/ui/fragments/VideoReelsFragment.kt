/*
 * Shows a paged feed of video reels and connects each reel's buttons to the view models, bottom
 * sheets and activities. The first user value after the view is created builds the adapter in
 * setupPager. That starts two coroutines tied to the view's lifecycle: one reads the adapter's
 * load states and shows or hides the shimmer, error and empty panels, the other puts feed pages
 * into the adapter. Handlers that write data check signedIn first and send the session's id and
 * token. Destroying the view releases the players and clears the adapter and binding, so the next
 * view's first user value builds a new pager.
 */
package com.calmenex.animeista.ui.fragments

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState

import app.model.Post
import app.model.User

import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentVideoReelsBinding
import com.calmenex.animeista.databinding.ItemViewVideoReelBinding
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.adapters.VideoReelsPagingAdapter
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet
import com.calmenex.animeista.ui.sheets.PostOptionBottomSheet
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.preference.PreferenceManager

/**
 * The reels page of MainActivity: full-screen reels, one per page, from the community feed of
 * load type 13.
 */
class VideoReelsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on being called
     * inside that window.
     */
    private var binding: FragmentVideoReelsBinding? = null

    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    val communityViewModel: CommunityViewModel by activityViewModels { getViewModelsFactory().provideCommunityViewModelFactory(requireContext()) }

    /**
     * Also marks whether the pager exists: null means setupPager has not run for the current view,
     * which the user observer checks.
     */
    var reelsAdapter: VideoReelsPagingAdapter? = null
    var userSession: User? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Players are released before the adapter reference is dropped, because after that nothing
        // here can reach them.
        reelsAdapter?.releasePlayers()
        reelsAdapter = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Players are paused, not released, so the adapter and its players stay in place for when
        // the page returns.
        reelsAdapter?.pausePlayers()
    }

    // The main screen's FAB has no job on this page: it hides while the page shows.
    override fun onResume() {
        super.onResume()
        activity?.findViewById<FloatingActionButton>(R.id.action_main_fab)?.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentVideoReelsBinding.inflate(inflater, container, false)

        binding!!.apply {
            // Paint the title text with a color gradient
            val textView = appBarTitle
            val paint = textView.paint
            // The gradient runs from the left edge to the measured width of the title string and
            // down to the text size, so the colors spread across the text rather than the whole
            // view.
            var width = paint.measureText(getString(R.string.videos))
            val textShader: Shader = LinearGradient(
                0F,
                0F,
                width,
                textView.textSize,
                intArrayOf(
                    requireContext().getColor(R.color.summer_sky),
                    requireContext().getColor(R.color.deep_sky_blue),
                    requireContext().getColor(R.color.cloud_blue_200),
                    requireContext().getColor(R.color.blue_100),
                    requireContext().getColor(R.color.corn_flower),
                    requireContext().getColor(R.color.blue_100),

                    ),
                null,
                Shader.TileMode.CLAMP
            )
            paint.setShader(textShader)
            // Null-safe because a retry tap can come before the first user value has built the
            // adapter.
            loadingError.retryButton.setOnClickListener { reelsAdapter?.retry() }
        }

        // Any message the community view model posts is shown as a long toast while this view is
        // alive.
        communityViewModel.responseToast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        // The pager is set up only on the first user value, so later user updates swap the
        // session without rebuilding it; each value is copied into MainActivity.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val wasEmpty = reelsAdapter == null
            userSession = user
            (activity as? MainActivity)?.let { mainActivity ->
                mainActivity.userSession = userSession
                // 0 stands in for "no signed-in user" here, as in the feed load, react and follow
                // calls below.
                mainActivity.userID = userSession?.mstaId ?: 0
                mainActivity.setProfileBadge()
            }
            if (wasEmpty) setupPager()
        }

        return binding!!.root
    }

    fun setupPager() {
        // The adapter gets userSession as it is now.
        reelsAdapter = VideoReelsPagingAdapter(requireContext(), userSession, reelInteractions)
        // The local copy holds this view's binding, so the collector below does not read the field
        // that onDestroyView sets to null.
        val binding = binding!!
        binding.videoReelsRecyclerView.adapter = reelsAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting when the view drops below STARTED and starts
                // again when it returns, so the panels only update while the page is visible.
                reelsAdapter?.loadStateFlow?.collect { loadStates ->
                    val count = reelsAdapter?.itemCount ?: 0
                    // Each panel shows only when the list is empty. For example, a refresh error
                    // with 5 reels already loaded keeps the reels and hides the error panel. The
                    // empty-results panel also needs refresh finished and the append end reached.
                    binding.progressShimmer.visibility = if (loadStates.refresh is LoadState.Loading && count == 0) View.VISIBLE else View.GONE
                    binding.loadingErrorParent.visibility = if (loadStates.refresh is LoadState.Error && count == 0) View.VISIBLE else View.GONE
                    binding.resultsParent.visibility = if (loadStates.refresh is LoadState.NotLoading &&
                        loadStates.append.endOfPaginationReached && count == 0) View.VISIBLE else View.GONE
                }
            }
        }
        // Community language resolves from the user, then the stored preference, then "en".
        val communityLanguage = userSession?.communityLanguage ?: PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString(getString(R.string.preference_user_community_language), "en") ?: "en"
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the work on the previous PagingData when a new one arrives.
            // This matters because submitData suspends for as long as a generation is live.
            communityViewModel.loadFeedsFlow(
                userSession?.mstaId ?: 0, 13, getString(R.string.app_language_code), communityLanguage,
                0, "", 0, 0, 0, 0, 0, 0
            ).collectLatest { reelsAdapter?.submitData(it) }
        }
    }

    /**
     * Uses the password first, then the Google user id, and falls back to an empty string when
     * neither is set or there is no session.
     */
    private fun token() = userSession?.password ?: userSession?.googleUserId ?: ""

    private fun signedIn(): Boolean {
        // Shows the sign-in alert as a side effect, so callers only need to return when this is
        // false.
        if (userSession == null) MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        return userSession != null
    }

    /**
     * Sends the post's author, id and type with the viewer's id and token; the caller picks the
     * reaction code.
     */
    private fun react(item: Post, reaction: Int) = communityViewModel.postReact(
        item.authorId, item.mstaId, item.type, userSession?.mstaId ?: 0, reaction,
        getString(R.string.app_language_code), token()
    )

    private val reelInteractions = object : VideoReelsPagingAdapter.OnItemInteractionListener {
        // As FeedsFragment: with no reaction (0) a tap sends like (1), otherwise the current reaction (null is 0).
        override fun onReactClick(position: Int, item: Post, binding: ItemViewVideoReelBinding) {
            if (signedIn()) react(item, if (item.userReaction == 0) 1 else item.userReaction ?: 0)
        }
        // FeedsFragment's reaction picker: like 1, love 2, laugh 3, wow 4, bored 5, sad 6, angry 7, care 8.
        override fun onReactLongClick(position: Int, v: View, item: Post, binding: ItemViewVideoReelBinding) {
            if (!signedIn()) return
            // The picker is inflated fresh on each long press, so no listeners carry over from an
            // earlier popup.
            val picker = LayoutInflater.from(v.context).inflate(R.layout.item_view_post_action_reacts, null, false)
            val popup = PopupWindow(picker, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // The negative y offset moves the picker up from its default place below v by the
            // value Algorithms.db returns for 84.
            popup.showAsDropDown(v, 0, -Algorithms.db(84, requireContext()))
            // The order of this list sets the codes, since each id sends its index plus one: the
            // first (like) sends 1 and the last (care) sends 8. Reordering it changes what each
            // button sends.
            listOf(R.id.reaction_like, R.id.reaction_love, R.id.reaction_laugh, R.id.reaction_wow, R.id.reaction_bored,
                R.id.reaction_sad, R.id.reaction_angry, R.id.reaction_care).forEachIndexed { i, id ->
                picker.findViewById<View>(id).setOnClickListener { react(item, i + 1); popup.dismiss() }
            }
        }
        // A tap on the reel itself does nothing on this page.
        override fun onItemClick(position: Int, item: Post) = Unit
        override fun onCommentClick(position: Int, item: Post) {
            CommentsBottomSheet.newInstance(9, item.mstaId, 2, false).show(childFragmentManager, "CommentsModalBottomSheet")
        }
        override fun onShareClick(position: Int, item: Post) {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://app.example/post/${item.mstaId}")
            }, getString(R.string.share_via)))
        }
        override fun onStarsClick(position: Int, item: Post) {
            startActivity(Intent(requireContext(), StarGiftersActivity::class.java)
                .putExtra("topic", 9).putExtra("topic_id", item.mstaId))
        }
        override fun onOptionsMenuClick(position: Int, item: Post) {
            PostOptionBottomSheet.newInstance(item.mstaId, item.authorId, 13, object : OptionMenuCallback {
                // As FeedsFragment: the editor opens over the page once the sheet has gone.
                override fun onPostEditClick() { view?.postDelayed({
                    parentFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .add(android.R.id.content, CreatePostDialog.newInstance(1, "", item.mstaId, 13, 0))
                        .addToBackStack(null).commit()
                }, 250) }
                // Refreshing reloads the paging data from the start, so the deleted post drops out
                // of the list.
                override fun onPostDeleteSucceeded() { reelsAdapter?.refresh() }
            }).show(childFragmentManager, PostOptionBottomSheet.TAG)
        }
        override fun onAuthorFollowClick(position: Int, item: Post) {
            // Follow toggles: when authorIsFollowed is true it sends false, and when it is false
            // or null it sends true.
            if (signedIn()) communityViewModel.followUser(
                item.mstaId, userSession?.mstaId ?: 0, item.authorId, item.authorIsFollowed != true, true, 13, token()
            )
        }
        override fun onAuthorProfileClick(position: Int, item: Post) {
            // The author id is passed as a String extra, not a number.
            startActivity(Intent(requireContext(), UserProfileActivity::class.java)
                .putExtra("user_id", item.authorId.toString()).putExtra("username", item.authorUsername))
        }
    }
}
