package com.calmenex.animeista.ui.dialogs

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.compose.FilterTextWatcher
import app.compose.PollSpinnerListener
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.DialogCreatePostBinding
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.adapters.ColorsPicker
import com.calmenex.animeista.ui.adapters.ColorsPickerAdapter
import com.calmenex.animeista.ui.adapters.PickedPhotosUriListAdapter
import com.calmenex.animeista.ui.adapters.QuickFindListAdapter
import com.calmenex.animeista.ui.sheets.PickerSearchBottomSheet
import com.calmenex.animeista.ui.sheets.YoutubeUrlValidatorBottomSheet
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.files.getFilePathFromUri
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback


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
 * The post composer: a text post by default; a photo, video, poll, YouTube video or shared
 * user/anime/manga post once one is attached; and the editor of an existing post when opened with
 * an editing post id. It is added over the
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
    private val searchViewModel: SearchViewModel by viewModels {
        getViewModelsFactory().provideSearchViewModelFactory(requireContext())
    }
    internal var user: User? = null
    private var postLoadType = 1
    private var editingPostId = 0
    private var participationEventId = 0
    internal var postType = 1
    internal var postBodyColor = ""
    internal var youtubeVideoId = ""
    internal var gifUrl = ""
    internal var gifPreviewUrl = ""
    private var commentsOff = 0
    private var spoiler = 0
    /** 1 while a body tag (#, @, >( ... ) is being picked, 2 while a poll choice is picked. */
    internal var searchPickType = 0
    /** The partly typed tag at the end of the body, replaced by the picked suggestion. */
    internal var tagBody = ""
    /** The poll choice (1 to 4) a picked suggestion fills. */
    internal var pollChoice = 0
    /** The kind of tag before the cursor (1 # to 6 !), and the cursor after the last edit. (As in CommentsFragment.) */
    private var tagType = 0
    private var selection = 0
    private val handler = Handler(Looper.getMainLooper())
    private val suggestionsLookup = Runnable {
        searchPickType = 1
        val lookups = listOf(searchViewModel::findHashtags, searchViewModel::findUsers, searchViewModel::findAnime,
            searchViewModel::findManga, searchViewModel::findCharacters)
        if (tagType in 1..5 && tagBody.length > 1 && binding.postBodyEditText.length() == selection) lookups[tagType - 1](user?.mstaId ?: 0, tagBody)
    }
    internal val pollChoices = arrayOf("", "", "", "")
    internal val pollChoicesIcons = arrayOf("", "", "", "")
    /** The poll's type (1 to 4) and its length spinners' positions: days, hours, minutes. */
    internal var pollType = 1
    internal var firstSpinnerPosition = 0
    internal var secondSpinnerPosition = 0
    internal var thirdSpinnerPosition = 0
    /** How many times the poll type was chosen; the first choice is the spinner's setup. */
    internal var initCount = 0
    internal var photosUris = arrayListOf<Uri>()
    internal var photosLayoutType = 1
    internal var videoPath = ""
    /** The id of the shared user, anime or manga (post types 6, 7 and 8). */
    internal var sharedId = 0
    private var menuPopup: PopupWindow? = null
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { handlePhotos(it) }
    private val videoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let { handleVideo(it) } }
    /** A GIF picked in the GIF search makes a GIF post (type 3). (Was the GIF case of app/compose/MediaResultHandler.) */
    private val gifSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        gifUrl = result.data?.getStringExtra("gif_url") ?: ""
        gifPreviewUrl = result.data?.getStringExtra("gif_preview_url") ?: ""
        Glide.with(requireContext()).load(gifPreviewUrl).into(binding.postGifContent.img)
        setMode(3)
    }
    /** A poll choice's pick in the search sheet fills that choice (search pick type 2). */
    private val pollChoiceCallback = object : PickerCallback {
        override fun onUserPicked(user: User) {}
        override fun onAnimePicked(anime: Anime) = SearchResultClickListener(this@CreatePostDialog).onAnimeItemClick(0, anime, 3)
        override fun onMangaPicked(manga: Manga) = SearchResultClickListener(this@CreatePostDialog).onMangaItemClick(0, manga, 4)
        override fun onCharacterPicked(character: Character) = SearchResultClickListener(this@CreatePostDialog).onCharacterItemClick(0, character, 5)
    }
    /** A user, anime or manga picked in the attachment menu's search sheet is shared by the post. */
    private val attachmentCallback = object : PickerCallback {
        override fun onUserPicked(user: User) {
            sharedId = user.mstaId
            binding.postSharedUserContent.displayName.text = user.displayName
            binding.postSharedUserContent.username.text = user.username
            setMode(6)
        }
        override fun onAnimePicked(anime: Anime) {
            sharedId = anime.mstaId
            binding.postSharedAnimeContent.title.text = anime.title
            setMode(7)
        }
        override fun onMangaPicked(manga: Manga) {
            sharedId = manga.mstaId
            binding.postSharedAnimeContent.title.text = manga.title
            setMode(8)
        }
        override fun onCharacterPicked(character: Character) {}
    }

    companion object {
        const val TAG = "CreatePostDialog"

        /** A poll choice field's text (called by [FilterTextWatcher] on each keystroke). */
        @JvmStatic
        fun updateField(owner: CreatePostDialog, index: Int, value: String) {
            owner.pollChoices[index] = value
        }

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
                if (postBodyColor != "") binding.postBodyEditText.setTextColor(Color.parseColor(postBodyColor))
                commentsOff = post.commentsOff ?: 0
                spoiler = post.spoiler ?: 0
                refreshToggles()
                tagsCheckup()
            }
            // The edit call sends only the text, its colour and the two switches, so the attachments are off
            // (as app/compose/PostEditorCallback does).
            binding.appBarTitle.setText(R.string.action_edit_post)
            with(binding) {
                listOf(actionAttachMedia to R.drawable.ic_baseline_gallery_disabled_24, actionAttachGif to R.drawable.ic_baseline_gif_disabled_24,
                    actionAttachVideo to R.drawable.ic_video_disabled_24, actionAttachMore to R.drawable.ic_user_disabled_24,
                    actionAttachPoll to R.drawable.ic_poll_disabled_24, actionAttachYoutubeVideo to 0)
            }.forEach { (view, icon) -> view.isEnabled = false; if (icon != 0) view.setImageResource(icon) else view.alpha = 0.5f }
        }
        initListeners()
        communityViewModel.postingLoadingStatus.observe(viewLifecycleOwner) { onPostingStatus(it) }
        communityViewModel.editingLoadingStatus.observe(viewLifecycleOwner) { onPostingStatus(it) }
        // A refused post tells why (was case 0 of app/compose/FragmentLiveDataObserver).
        communityViewModel.responseToast.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        setMode(postType)
        return binding.root
    }

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener { dismiss() }
        binding.postBodyEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handler.removeCallbacks(suggestionsLookup)
                selection = start + count
            }
            override fun afterTextChanged(s: Editable?) {
                tagsCheckup()
                // The tag typed before the cursor is looked up after a pause (as the comments box does).
                tagBody = ""
                tagType = 0
                for (i in selection - 1 downTo 0) {
                    tagBody = s!![i] + tagBody
                    tagType = "#@><^!".indexOf(s[i]) + 1
                    if (s[i] == ' ' || tagType > 0) break
                }
                if (tagType != 0) handler.postDelayed(suggestionsLookup, 400) else binding.postSuggestionsParent.isVisible = false
            }
        })
        binding.postSuggestionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        searchViewModel.findResult.observe(viewLifecycleOwner) { list ->
            binding.postSuggestionsParent.isVisible = tagType > 0 && !list.isNullOrEmpty()
            binding.postSuggestionsRecyclerView.adapter = QuickFindListAdapter(requireContext(), tagType, list.orEmpty(), SearchResultClickListener(this))
        }
        binding.actionCloseSuggestions.setOnClickListener { binding.postSuggestionsParent.isVisible = false }
        // The tag buttons insert their mark at the cursor; the alert's goes inside its brackets.
        listOf(binding.actionTagHashtag to "#", binding.actionTagUser to "@", binding.actionTagAnime to ">",
            binding.actionTagManga to "<", binding.actionTagCharacter to "^", binding.actionTagAlert to "!()").forEach { (button, mark) ->
            button.setOnClickListener {
                val cursor = binding.postBodyEditText.selectionStart
                binding.postBodyEditText.setText(StringBuilder(binding.postBodyEditText.text.toString()).insert(cursor, mark))
                binding.postBodyEditText.setSelection(cursor + if (mark == "!()") 2 else 1)
            }
        }
        binding.actionAttachGif.setOnClickListener { gifSearchLauncher.launch(Intent(requireContext(), SearchTenorActivity::class.java)) }
        binding.postGifContent.actionRemoveGif.setOnClickListener { gifUrl = ""; gifPreviewUrl = ""; setMode(1) }
        // The text colours (the first is the default); a pick colours the text and is sent as the post's colour.
        binding.actionPickColor.setOnClickListener {
            with(binding.colorsListRecyclerView) {
                if (adapter == null) {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = ColorsPickerAdapter(requireContext(), listOf("", "#1aa3ff", "#bf8040", "#ff884d", "#00e600", "#00e6e6",
                        "#c6538c", "#ff71a1", "#ffbb33", "#bf80ff").mapIndexed { i, hex -> ColorsPicker(hex, i == 0) },
                        ColorPickerItemListener(binding, this@CreatePostDialog))
                }
                isVisible = !isVisible
            }
        }
        binding.actionAttachMedia.setOnClickListener {
            imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.actionAttachVideo.setOnClickListener {
            videoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
        }
        binding.actionPhotoLayout1.setOnClickListener { photosLayoutType = 1 }
        binding.actionPhotoLayout2.setOnClickListener { photosLayoutType = 2 }
        binding.actionPhotoLayout3.setOnClickListener { photosLayoutType = 3 }
        binding.postVideoContent.actionRemoveVideo.setOnClickListener { videoPath = ""; setMode(1) }
        // The poll: its length in days, hours and minutes, its four choices; removing it empties them.
        binding.actionAttachPoll.setOnClickListener { setMode(5) }
        with(binding.postPollContent) {
            listOf(pollDurationDaysSpinner to 7, pollDurationHoursSpinner to 23, pollDurationMinutesSpinner to 59)
                .forEachIndexed { kind, (spinner, max) ->
                    spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, (0..max).toList())
                    spinner.onItemSelectedListener = PollSpinnerListener(this@CreatePostDialog, kind)
                }
            pollSubjectSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
                listOf(R.string.layout_text, R.string.anime, R.string.manga, R.string.characters).map { getString(it) })
            pollSubjectSpinner.onItemSelectedListener = PollSpinnerListener(this@CreatePostDialog, 3)
            // A poll about an anime, manga or character (subject 2 to 4) fills a choice from the search sheet.
            listOf(pollChoice1IconParent, pollChoice2IconParent, pollChoice3IconParent, pollChoice4IconParent).forEachIndexed { i, box ->
                box.setOnClickListener {
                    searchPickType = 2
                    pollChoice = i + 1
                    PickerSearchBottomSheet.newInstance(listOf(1, 2, 4)[pollType - 2], pollChoiceCallback).show(parentFragmentManager, "PickerSearchBottomSheet")
                }
            }
            listOf(pollChoice1InputEditText, pollChoice2InputEditText, pollChoice3InputEditText, pollChoice4InputEditText)
                .forEachIndexed { kind, input -> input.addTextChangedListener(FilterTextWatcher(this@CreatePostDialog, kind)) }
            actionRemovePoll.setOnClickListener {
                listOf(pollChoice1InputEditText, pollChoice2InputEditText, pollChoice3InputEditText, pollChoice4InputEditText)
                    .forEach { it.setText("") }
                pollChoicesIcons.fill("")
                setMode(1)
            }
        }
        // The attachment menu: share a user, an anime or a manga, picked in the search sheet.
        val popupView = layoutInflater.inflate(R.layout.popup_options_menu_attachments, null, false)
        menuPopup = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)
        listOf(R.id.action_attach_user to 8, R.id.action_attach_anime to 1, R.id.action_attach_manga to 2).forEach { (id, type) ->
            popupView.findViewById<View>(id).setOnClickListener {
                PickerSearchBottomSheet.newInstance(type, attachmentCallback).show(parentFragmentManager, "PickerSearchBottomSheet")
                menuPopup?.dismiss()
            }
        }
        binding.actionAttachMore.setOnClickListener {
            menuPopup?.showAsDropDown(it, 0, (-230 * resources.displayMetrics.density).toInt())
        }
        binding.postSharedUserContent.actionRemove.setOnClickListener { sharedId = 0; setMode(1) }
        binding.postSharedAnimeContent.actionRemove.setOnClickListener { sharedId = 0; setMode(1) }
        binding.actionCommentsToggle.setOnClickListener {
            commentsOff = if (commentsOff == 1) 0 else 1
            refreshToggles()
        }
        binding.actionSpoilerAlertToggle.setOnClickListener {
            spoiler = if (spoiler == 1) 0 else 1
            refreshToggles()
        }
        binding.actionAttachYoutubeVideo.setOnClickListener {
            YoutubeUrlValidatorBottomSheet.newInstance(YoutubeUrlInsertCallback(this))
                .show(parentFragmentManager, "YoutubeUrlValidatorBottomSheet")
        }
        binding.actionPostWebViewRemove.setOnClickListener {
            youtubeVideoId = ""
            setMode(1)
        }
        binding.actionPost.setOnClickListener { post() }
    }

    /**
     * Sends the edit, or the post of its type with its parts: refused to a banned user or one whose
     * e-mail is not verified, and to one who posted less than five minutes ago. (Was case 2 of
     * app/compose/PostComposerClickListener.)
     */
    private fun post() {
        val signedUser = user ?: return MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        val body = binding.postBodyEditText.text?.toString()?.trim() ?: ""
        val token = signedUser.password ?: signedUser.googleUserId ?: ""
        if (editingPostId > 0) {
            communityViewModel.editPost(signedUser.mstaId, editingPostId, body, postBodyColor,
                commentsOff, spoiler, token)
            return
        }
        if ((signedUser.banLength ?: 0) > 0) return BannedDialog.newInstance().show(parentFragmentManager, "BannedDialog")
        if (signedUser.emailVerified != 1) return UserEmailVerifyDialog.newInstance().show(parentFragmentManager, "UserEmailVerifyDialog")
        val currentTimeMillis = System.currentTimeMillis()
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val prefKey = getString(R.string.preference_user_last_post_date)
        val elapsed = currentTimeMillis - preferences.getLong(prefKey, 0L)
        if (elapsed < 300000L) {
            // Rounds the wait up to whole minutes; a wait over ten minutes means the stored time
            // lies in the future, so it is reset.
            val minutesLeft = (300000 - elapsed) / 60 / 1000 + 1L
            if (minutesLeft > 10L) preferences.edit().putLong(prefKey, currentTimeMillis).apply()
            Toast.makeText(requireContext(), getString(R.string.wait_value_minute_to_post_again,
                (if (minutesLeft > 10L) 1L else minutesLeft).toString()), Toast.LENGTH_SHORT).show()
            return
        }
        val language = getString(R.string.app_language_code)
        when (postType) {
            2 -> communityViewModel.postCreatePhotos(requireContext(), signedUser.mstaId, postType, language, body,
                postBodyColor, photosLayoutType, participationEventId, commentsOff, spoiler, photosUris, postLoadType, token)
            4 -> communityViewModel.postCreateVideos(requireContext(), signedUser.mstaId, postType, language, body,
                postBodyColor, participationEventId, commentsOff, spoiler, videoPath, postLoadType, token)
            else -> communityViewModel.postCreate(
                signedUser.mstaId, postType, language, body, postBodyColor,
                gifUrl, gifPreviewUrl, youtubeVideoId, pollType,
                // poll duration in minutes
                if (postType == 5) firstSpinnerPosition * 1440 + secondSpinnerPosition * 60 + thirdSpinnerPosition else 0,
                sharedId, participationEventId, commentsOff, spoiler,
                pollChoices.filter { it != "" }.joinToString(), pollChoicesIcons.filter { it != "" }.joinToString(),
                postLoadType, token
            )
        }
        // The time is saved only once a post is sent, so a refused attempt does not restart the wait.
        preferences.edit().putLong(prefKey, currentTimeMillis).apply()
    }

    /** Picked photos (ten at most) replace the earlier ones and make a photo post. (Was case 0 of app/compose/MediaResultHandler.) */
    fun handlePhotos(uris: List<Uri>) {
        if (uris.isEmpty()) return
        if (uris.size > 10) {
            Toast.makeText(requireContext(), R.string.only_10_photos_can_be_selected, Toast.LENGTH_LONG).show()
            return
        }
        photosUris = ArrayList(uris)
        binding.postImagesListRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.postImagesListRecyclerView.adapter = PickedPhotosUriListAdapter(requireContext(), photosUris, true,
            object : PickedPhotosUriListAdapter.OnItemInteractListener { override fun onItemClick(position: Int, item: Uri) {} })
        setMode(2)
    }

    /** A picked video of at most one minute makes a video post. (Was case 1 of app/compose/MediaResultHandler, less its player.) */
    fun handleVideo(uri: Uri) {
        val path = getFilePathFromUri(requireContext(), uri, true, "tmp_video")
        // A length that can't be read counts as 0, so the video is taken.
        val duration = try {
            MediaMetadataRetriever().run { setDataSource(path); extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).also { release() } }
        } catch (e: Exception) { null }?.toLongOrNull() ?: 0L
        if (duration / 1000 > 60L) {
            Toast.makeText(requireContext(), R.string.video_is_longer_than_1_min, Toast.LENGTH_LONG).show()
            return
        }
        videoPath = path
        Glide.with(requireContext()).load(uri).into(binding.postVideoContent.thumbnail)
        setMode(4)
    }

    /** The two switches show their state: comments off and spoiler on have their own icons. */
    private fun refreshToggles() {
        binding.actionCommentsToggle.setImageResource(if (commentsOff == 1) R.drawable.ic_baseline_comments_slash_24 else R.drawable.ic_baseline_comments_24)
        binding.actionSpoilerAlertToggle.setImageResource(if (spoiler == 1) R.drawable.ic_spoiler_red_24 else R.drawable.ic_spoiler_24)
    }

    /** Makes the post one of [type] (1 text, 2 photos, 3 GIF, 4 video, 5 poll, 6 to 8 shared, 9 YouTube) and shows that part only. */
    fun setMode(type: Int) {
        postType = type
        binding.photosLayoutParent.isVisible = type == 2
        binding.postGifParent.isVisible = type == 3
        binding.postImagesListRecyclerView.isVisible = type == 2
        binding.postVideoParent.isVisible = type == 4
        binding.postPollParent.isVisible = type == 5
        binding.postSharedUserParent.isVisible = type == 6
        binding.postSharedAnimeParent.isVisible = type == 7 || type == 8
        binding.postWebViewParent.isVisible = type == 9
        tagsCheckup()
    }

    private fun onPostingStatus(status: NetworkResultStatus?) {
        binding.savingProgressBar.isVisible = status == NetworkResultStatus.Loading
        binding.actionPost.isEnabled = status != NetworkResultStatus.Loading
        if (status == NetworkResultStatus.Success) dismiss()
    }

    /** The post button is on when there is something to post: a body or an attachment. */
    fun tagsCheckup() {
        val body = binding.postBodyEditText.text?.toString() ?: ""
        binding.actionPost.isEnabled = body.isNotBlank() || postType != 1
    }

    /** Attaches the YouTube video [youtubeId]: the post becomes a video post (type 9). */
    fun prepareYouTubeVideoUi(youtubeId: String) {
        youtubeVideoId = youtubeId
        setMode(9)
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.cueVideo(youtubeId, 0f)
            }
        })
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
        handler.removeCallbacks(suggestionsLookup)
        binding.youtubePlayerView.release()
        _binding = null
    }
}
