package com.calmenex.animeista.ui.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.DialogCreatePostBinding
import com.calmenex.animeista.ui.sheets.YoutubeUrlValidatorBottomSheet
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener


/**
 * Bundle keys for this dialog's arguments; they are private to this file, so the putter and the
 * getter in it must use the same constants.
 */
private const val ARG_POST_LOAD_TYPE = "post_load_type"
private const val ARG_EDITING_POST_ID = "editing_post_id"
private const val ARG_PARTICIPATION_EVENT_ID = "participation_event_id"
private const val ARG_INIT_POST_TYPE = "init_post_type"
private const val ARG_INIT_POST_BODY = "init_post_body"

/**
 * The post composer: a text post by default, a YouTube video post once a link is inserted, and
 * the editor of an existing post when opened with an editing post id. It is added over the
 * caller's content (not shown as a window), so [dismiss] pops it off the back stack.
 */
class CreatePostDialog : DialogFragment() {

    private var _binding: DialogCreatePostBinding? = null
    internal val binding: DialogCreatePostBinding get() = _binding!!
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    internal val communityViewModel: CommunityViewModel by viewModels {
        getViewModelsFactory().provideCommunityViewModelFactory(requireContext())
    }
    internal var user: User? = null
    private var postLoadType = 1
    private var editingPostId = 0
    private var participationEventId = 0
    internal var postType = 1
    internal var postBodyColor = ""
    internal var youtubeVideoId = ""
    private var commentsOff = 0
    private var spoiler = 0
    /** 1 while a body tag (#, @, >( ... ) is being picked, 2 while a poll choice is picked. */
    internal var searchPickType = 0
    /** The partly typed tag at the end of the body, replaced by the picked suggestion. */
    internal var tagBody = ""
    /** The poll choice (1 to 4) a picked suggestion fills. */
    internal var pollChoice = 0
    internal val pollChoices = arrayOf("", "", "", "")
    internal val pollChoicesIcons = arrayOf("", "", "", "")

    companion object {
        const val TAG = "CreatePostDialog"

        @JvmStatic
        fun newInstance(
            initPostType: Int,
            initPostBody: String,
            editingPostId: Int,
            postLoadType: Int,
            participationEventId: Int = 0
        ): CreatePostDialog = CreatePostDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_INIT_POST_TYPE, initPostType)
                putString(ARG_INIT_POST_BODY, initPostBody)
                putInt(ARG_EDITING_POST_ID, editingPostId)
                putInt(ARG_POST_LOAD_TYPE, postLoadType)
                putInt(ARG_PARTICIPATION_EVENT_ID, participationEventId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogCreatePostBinding.inflate(inflater, container, false)
        arguments?.let {
            postType = it.getInt(ARG_INIT_POST_TYPE, 1)
            postLoadType = it.getInt(ARG_POST_LOAD_TYPE, 1)
            editingPostId = it.getInt(ARG_EDITING_POST_ID)
            participationEventId = it.getInt(ARG_PARTICIPATION_EVENT_ID)
            binding.postBodyEditText.setText(it.getString(ARG_INIT_POST_BODY) ?: "")
        }
        userViewModel.user.observe(viewLifecycleOwner) { user = it }
        binding.eventParticipationParent.isVisible = participationEventId > 0
        // An edited post starts from its cached copy: body, colour and the two toggles.
        if (editingPostId > 0) {
            communityViewModel.loadCachedPost(editingPostId).observe(viewLifecycleOwner) { post ->
                post ?: return@observe
                binding.postBodyEditText.setText(post.body ?: "")
                postBodyColor = post.bodyColor ?: ""
                commentsOff = post.commentsOff ?: 0
                spoiler = post.spoiler ?: 0
                tagsCheckup()
            }
        }
        initListeners()
        communityViewModel.postingLoadingStatus.observe(viewLifecycleOwner) { onPostingStatus(it) }
        communityViewModel.editingLoadingStatus.observe(viewLifecycleOwner) { onPostingStatus(it) }
        tagsCheckup()
        return binding.root
    }

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener { dismiss() }
        binding.postBodyEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { tagsCheckup() }
        })
        binding.actionCommentsToggle.setOnClickListener {
            commentsOff = if (commentsOff == 1) 0 else 1
            binding.actionCommentsToggle.alpha = if (commentsOff == 1) 0.5f else 1f
        }
        binding.actionSpoilerAlertToggle.setOnClickListener {
            spoiler = if (spoiler == 1) 0 else 1
            binding.actionSpoilerAlertToggle.alpha = if (spoiler == 1) 1f else 0.5f
        }
        binding.actionAttachYoutubeVideo.setOnClickListener {
            YoutubeUrlValidatorBottomSheet.newInstance(YoutubeUrlInsertCallback(this))
                .show(parentFragmentManager, "YoutubeUrlValidatorBottomSheet")
        }
        binding.actionPostWebViewRemove.setOnClickListener {
            youtubeVideoId = ""
            postType = 1
            binding.postWebViewParent.isVisible = false
            tagsCheckup()
        }
        binding.actionPost.setOnClickListener { post() }
    }

    /** Sends the post (or the edit) with the signed-in user's id and token. */
    private fun post() {
        val signedUser = user ?: return
        val body = binding.postBodyEditText.text?.toString()?.trim() ?: ""
        val token = signedUser.password ?: signedUser.googleUserId ?: ""
        if (editingPostId > 0) {
            communityViewModel.editPost(signedUser.mstaId, editingPostId, body, postBodyColor,
                commentsOff, spoiler, token)
            return
        }
        communityViewModel.postCreate(
            signedUser.mstaId, postType, getString(R.string.app_language_code), body, postBodyColor,
            "", "", youtubeVideoId, 0, 0, 0, participationEventId, commentsOff, spoiler,
            pollChoices.filter { it != "" }.joinToString(), pollChoicesIcons.filter { it != "" }.joinToString(),
            postLoadType, token
        )
    }

    private fun onPostingStatus(status: NetworkResultStatus?) {
        binding.savingProgressBar.isVisible = status == NetworkResultStatus.Loading
        binding.actionPost.isEnabled = status != NetworkResultStatus.Loading
        if (status == NetworkResultStatus.Success) dismiss()
    }

    /** The post button is on when there is something to post: a body or an attached video. */
    fun tagsCheckup() {
        val body = binding.postBodyEditText.text?.toString() ?: ""
        binding.actionPost.isEnabled = body.isNotBlank() || youtubeVideoId.isNotEmpty()
    }

    /** Attaches the YouTube video [youtubeId]: the post becomes a video post (type 9). */
    fun prepareYouTubeVideoUi(youtubeId: String) {
        youtubeVideoId = youtubeId
        postType = 9
        binding.postWebViewParent.isVisible = true
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.cueVideo(youtubeId, 0f)
            }
        })
        tagsCheckup()
    }

    /** Fills poll choice [choice] (1 to 4) with a picked title and its icon. */
    fun handlePollChoiceSelectResult(choice: Int, title: String, image: String?) {
        if (choice !in 1..4) return
        pollChoices[choice - 1] = title
        pollChoicesIcons[choice - 1] = image ?: ""
        with(binding.postPollContent) {
            when (choice) {
                1 -> pollChoice1InputEditText.setText(title)
                2 -> pollChoice2InputEditText.setText(title)
                3 -> pollChoice3InputEditText.setText(title)
                else -> pollChoice4InputEditText.setText(title)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
