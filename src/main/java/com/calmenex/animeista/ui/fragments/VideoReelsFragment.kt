package com.calmenex.animeista.ui.fragments

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.callbacks.BaseFragment

import app.compose.CreatePostDialog

import app.model.Post
import app.model.User

import app.ui.adapter.FeedAdapter

import app.viewmodel.CommentViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentVideoReelsBinding

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.launch

class VideoReelsFragment : BaseFragment() {
    private var binding: FragmentVideoReelsBinding? = null

    private val reelsViewModel: ProfileViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val chatViewModel: SearchViewModel by activityViewModels { requireActivity().defaultViewModelProviderFactory }
    val videoViewModel: PostViewModel2 by activityViewModels { requireActivity().defaultViewModelProviderFactory }

    private val followViewModel: HomeViewModel by activityViewModels { requireActivity().defaultViewModelProviderFactory }

    private val friendViewModel: CommentViewModel by activityViewModels { requireActivity().defaultViewModelProviderFactory }

    private var reelsAdapter: FeedAdapter? = null
    private var userSession: User? = null


    private var actionFab: FloatingActionButton? = null
    private var reelsHelper: CreatePostDialog? = null

    private val pageListener = object : FeedCallback {

        override fun onMediaClick(
            postBrief: Post?,
            nextStart: Int,
            itemView: View?,
            specialAction: Int,
        ) {
        }

        override fun onReplyCallback(postInfo: Post?) {

            Log.d("REPLYFEED", "REPLY CLICKED")
            // With a null postInfo, the toString calls pass the text "null" as the ids.
            findNavController().navigate(
                VideoReelsFragmentDirections.actionVideoReelsFragmentToChat2Fragment(
                    postInfo?.postPic,
                    postInfo?.ptiPostId.toString(),
                    postInfo?.postBrief,
                    "Post",
                    postInfo?.postId.toString()
                )
            )

        }

        override fun onMasterPost(postInfo: Post?) {

            Log.d("MASTERPOST", "REPLY CLICKED")

            findNavController().navigate(
                R.id.postFragment, bundleOf(
                    "postInfo" to postInfo,
                    "redirectApi" to null,
                    "sharedElements" to null,
                    "sharedThumbs" to null
                )
            )

        }

    }

    /**
     * Players belong to the adapter and must be released with the view, or they keep decoding
     * after the pager is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reelsAdapter?.releasePlayers()
        reelsAdapter?.squareShape?.ad?.l()
    }

    /**
     * Pausing stops playback while the fragment is not in front; the players are not released
     * until the view is destroyed.
     */
    override fun onPause() {
        super.onPause()
        reelsAdapter?.pauseAllPlayers()
    }

    override fun onResume() {
        super.onResume()

        actionFab?.d(true)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflate the layout for this fragment
        binding = FragmentVideoReelsBinding.inflate(inflater, container, false)

        // Forwards the inbox count to the activity's observer; nothing happens when the host is
        // not MainActivity or its observer is null.
        reelsViewModel.inboxMessageCount.observe(viewLifecycleOwner) { count ->
            (activity as? MainActivity)?.inboxObserver?.onChanged(count)
        }

        binding!!.apply {
            actionFab = activity?.findViewById<FloatingActionButton>(R.id.action_main_fab)

            // Paint the title text with a color gradient
            val textView = appBarTitle
            val paint = textView.paint
            var width = paint.measureText(getString(R.string.videos))
            // The gradient runs from the origin to (text width, text size), so it spans the
            // measured "videos" title; with null positions the six colors are evenly spaced, and
            // CLAMP repeats the edge colors past the end.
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
        }

        chatViewModel.errorMessage.observe(viewLifecycleOwner) { errorResource ->
            errorResource?.let { resource ->
                if (resource.isError) {
                    context?.showToast(resource.message, true)
                }
            }
        }
        videoViewModel.posts.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.OnError -> {
                    showToast(result.throwable.message, true)
                    val errorCode = "2"
                    if (errorCode == getString(R.string.network_auth_error_code)) {
                        activity?.logoutUser()
                    }
                }
                is Result.OnLoading -> {
                }
                is Result.OnResult -> {
                    val loadPosts = (activity as? MainActivity)?.loadPosts
                    if (result.value?.resultCode == 200) {
                        // The posts are applied 1000 ms later on the main looper, while setupPager
                        // below runs at once, so on the first result the adapter already exists
                        // when this block fires; if it is still null, the update is skipped.
                        Handler(Looper.getMainLooper()).postDelayed({
                            reelsAdapter?.setPosts(
                                result.value?.postData ?: emptyList(),
                                loadPosts
                            )
                        }, 1000)
                        // The pager and adapter are built only on the first successful result;
                        // later results reuse the same adapter and only replace its posts.
                        if (reelsAdapter == null) {
                            setupPager()
                        }
                    }
                }

            }
        }
        followViewModel.trendingLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.OnLoading -> reelsAdapter?.setProgressMore(true)
                is Result.OnResult -> {
                    reelsAdapter?.setProgressMore(false)
                    if (result.value.resultCode == 200) {
                        // A case-insensitive "added" in the response counts as a follow; any other
                        // 200 response is reported as unfollowed.
                        val notifyMessage = if (result.value.responseMessage.contains("added",
                                true)
                        ) "following" else "unfollowed"
                        showToast("Successfully $notifyMessage, otherMstaId ${result.value?.userId}")
                    } else {
                        showToast(result.value.responseMessage)
                    }
                }
                is Result.OnError -> {
                    showToast(result?.throwable?.message)
                }
            }
        }
        friendViewModel.viewedContent.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.OnLoading -> {}
                is Result.OnResult -> {}
                is Result.OnError -> {
                    showToast(result.throwable.message, true)
                }
            }
        }
        // Each secondResult reloads the user from the database, copies it into MainActivity, then
        // refetches the profile; with no stored user the id falls back to 0.
        chatViewModel.secondResult.observe(viewLifecycleOwner) { result ->
            // Update user session and UI
            userSession = reelsViewModel.getUserFromDb()
            (activity as? MainActivity)?.let { mainActivity ->
                mainActivity.userSession = userSession
                mainActivity.userID = userSession?.mstaId ?: 0
                mainActivity.setProfileBadge()
            }
            reelsViewModel.fetchUserById(userSession?.mstaId ?: 0, 0)
        }

        return binding!!.root
    }

    fun setupPager() {
        // The adapter gets userSession as it is now; a session loaded later through secondResult
        // is not passed to this adapter.
        reelsAdapter = FeedAdapter(requireContext(), userSession, pageListener)

        binding!!.videoReelsRecyclerView.apply {
            setPageTransformer(null)
            adapter = reelsAdapter
        }
        // Requests the "Reels" posts; the response arrives through the posts observer above, which
        // fills the adapter.
        lifecycleScope.launch {
            videoViewModel.getRemoteMessages("Reels")
        }
    }

    /**
     * With no session the user id is 0, and the token falls back from password to googleUserId,
     * then to an empty string.
     */
    fun trackReelView(post: Post, position: Int) {
        videoViewModel.sendMessage(
            senderId = post.authorId,
            msgId = post.mstaId,
            msgType = post.type,
            userId = userSession?.mstaId ?: 0,
            appLang = resources.getString(R.string.app_language_code),
            userToken = userSession?.password ?: userSession?.googleUserId.orEmpty(),
            topPos = position
        )
    }
}
