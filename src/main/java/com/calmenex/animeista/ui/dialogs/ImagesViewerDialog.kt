/*
 * Shows a topic's images, either as one picture or as a swipeable list. The topic, topic id,
 * default image URL and crop flag come from the arguments. Once the signed-in user is known,
 * topics 8, 13 and 14 show the single image view. Any other topic loads a list through the anime
 * or manga view model, with topic 2 going to manga. The list is sorted so the default image comes
 * first, and the list's loading status decides whether the pager, the progress bar or the error
 * view shows.
 */
package com.calmenex.animeista.ui.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.TopicImage
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.DialogImagesViewerBinding
import com.calmenex.animeista.ui.adapters.TopicImagesListAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.shape.ShapeAppearanceModel

private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TOPIC = "topic"
private const val ARG_DEFAULT_IMAGE_URL = "default_image_url"
private const val ARG_CIRCLE_CROP = "circle_crop"

class ImagesViewerDialog : DialogFragment() {

    private var _binding: DialogImagesViewerBinding? = null
    private val binding get() = _binding!!

    private val userViewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val animeViewModel by viewModels<AnimeViewModel> { getViewModelsFactory().provideAnimeViewModelFactory(requireContext()) }
    private val mangaViewModel by viewModels<MangaViewModel> { getViewModelsFactory().provideMangaViewModelFactory(requireContext()) }
    private val chatViewModel by viewModels<ChatViewModel> { getViewModelsFactory().provideChatViewModelFactory(requireContext()) }

    /**
     * The topic code and id. getInt gives 0 for an absent key, so both are non-null whenever
     * arguments exist.
     */
    private var topic: Int? = null

    private var topicId: Int? = null

    /**
     * The picture shown in single, group and contact modes. In list mode it decides which item is
     * moved to the front.
     */
    internal var defaultImageUrl: String? = null

    /**
     * When true, Glide crops the bitmap to a circle and the view takes a rounded shape style.
     */
    private var circleCrop: Boolean? = null

    private var user: User? = null

    /**
     * The cached chat contact for topic 14, read by the two action buttons.
     */
    private var contact: ChatContact? = null

    companion object {
        const val TAG = "ImagesViewerDialog"

        @JvmStatic
        fun newInstance(topic: Int, topicId: Int, defaultImageUrl: String, circleCrop: Boolean) =
            ImagesViewerDialog().apply {
                arguments = Bundle().apply {
                    putInt("topic", topic)
                    putInt("topic_id", topicId)
                    putString("default_image_url", defaultImageUrl)
                    putBoolean("circle_crop", circleCrop)
                }
            }
    }

    /**
     * Arguments are read here, before onCreateView starts observing, so the topic is known when
     * the first user value arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
            defaultImageUrl = it.getString("default_image_url")
            circleCrop = it.getBoolean("circle_crop")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogImagesViewerBinding.inflate(inflater, container, false)

        initUser()

        initListeners()
        observerResponses()

        return binding.root
    }

    private fun initUser() {
        // Observed with the fragment as owner. Every new user value reruns this branch, so in list
        // mode each emission sends a fresh load request.
        userViewModel.user.observe(this) { newUser ->
            user = newUser
            // Topic codes: 8 single image, 13 group image, 14 chat contact, otherwise an images list
            when (topic) {
                8 -> {
                    prepareUiSingleMode()
                }
                13 -> {
                    prepareGroupImageUi()
                }
                14 -> {
                    loadCachedContact()
                }
                else -> { loadImagesList() }
            }
        }
    }

    private fun observerResponses() {
        animeViewModel.animeImages.observe(viewLifecycleOwner) { response ->
            response?.let {
                // The sort key is whether the default URL contains the item's image. True sorts
                // ahead of false and the sort is stable, so images a, b and c with a default URL
                // containing b come out as b, a, c. A null default URL gives every item a null key
                // and keeps the loaded order.
                prepareUiMultiMode(it.sortedByDescending { item -> defaultImageUrl?.contains(item.image) })
            }
        }
        mangaViewModel.mangaImages.observe(viewLifecycleOwner) { response ->
            response?.let {
                prepareUiMultiMode(it.sortedByDescending { item -> defaultImageUrl?.contains(item.image) })
            }
        }
        // The loading status of the view model that loads the list drives the pager, progress bar
        // and error visibility. Topic 2 loads through the manga view model.
        (if (topic == 2) mangaViewModel.loadingStatus else animeViewModel.loadingStatus).observe(viewLifecycleOwner) { responseStatus ->
            binding.imagesViewPager.visibility =
                if (responseStatus == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.progressBar.visibility =
                if (responseStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (responseStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE
        }
    }

    private fun loadImagesList() {
        // List mode hides the single image view. The pager stays hidden until the loading status
        // reports success.
        binding.imageParent.visibility = View.GONE
        if (topic != 2) {
            // A missing user or topic id is sent as 0, along with the app's language code.
            animeViewModel.loadAnimeImages(user?.mstaId ?: 0, topicId ?: 0, requireContext().getString(R.string.app_language_code))
        } else {
            mangaViewModel.loadMangaImages(user?.mstaId ?: 0, topicId ?: 0, requireContext().getString(R.string.app_language_code))
        }
    }

    private fun loadCachedContact() {
        // Each emission stores the contact and rebuilds the contact view, wiring both buttons
        // again.
        chatViewModel.loadCachedContact(topicId ?: 0).observe(this) { response ->
            contact = response
            prepareContactImageUi()
        }
    }

    private fun prepareUiSingleMode() {
        binding.actionNext.visibility = View.GONE
        binding.actionPrevious.visibility = View.GONE
        binding.imagesViewPager.visibility = View.GONE
        binding.image.apply {
            visibility = View.VISIBLE
            clipToOutline = true
            // A true crop flag picks the circular shape style, otherwise the square one.
            shapeAppearanceModel = if (circleCrop == true) { ShapeAppearanceModel.builder(requireContext(), R.style.CircularImageViewStyle, 0).build() }
            else { ShapeAppearanceModel.builder(requireContext(), R.style.SquareImageViewStyle3, 0).build() }
            Glide.with(requireContext())
                .load(defaultImageUrl)
                .apply { if (circleCrop == true) { circleCrop() } }
                .into(this)
        }
    }

    private fun prepareGroupImageUi() {
        binding.actionNext.visibility = View.GONE
        binding.actionPrevious.visibility = View.GONE
        binding.imagesViewPager.visibility = View.GONE
        binding.image.apply {
            visibility = View.VISIBLE
            clipToOutline = true
            // This differs from single mode only in using the small rounded rectangle shape when
            // the flag is true. Glide still applies its circle crop to the bitmap.
            shapeAppearanceModel = if (circleCrop == true) { ShapeAppearanceModel.builder(requireContext(), R.style.RoundedSmallRectangleImageViewStyle, 0).build() }
            else { ShapeAppearanceModel.builder(requireContext(), R.style.SquareImageViewStyle3, 0).build() }
            Glide.with(requireContext())
                .load(defaultImageUrl)
                .apply { if (circleCrop == true) { circleCrop() } }
                .into(this)
        }
    }

    private fun prepareContactImageUi() {
        binding.actionNext.visibility = View.GONE
        binding.actionPrevious.visibility = View.GONE
        binding.imagesViewPager.visibility = View.GONE
        binding.image.apply {
            visibility = View.VISIBLE
            clipToOutline = true
            shapeAppearanceModel = if (circleCrop == true) { ShapeAppearanceModel.builder(requireContext(), R.style.CircularImageViewStyle, 0).build() }
            else { ShapeAppearanceModel.builder(requireContext(), R.style.SquareImageViewStyle3, 0).build() }
            // The picture comes from the default image URL argument, not from the contact record.
            Glide.with(requireContext())
                .load(defaultImageUrl)
                .apply { if (circleCrop == true) { circleCrop() } }
                .into(this)
        }
        // Only contact mode shows the action buttons.
        binding.actionButtonsParent.visibility = View.VISIBLE
        binding.actionButton1.setOnClickListener {
            // Opens the contact's profile. Before a contact is loaded it passes id 0 and an empty
            // username.
            Navigation.userProfile(requireContext(), contact?.contactUserId ?: 0, contact?.contactUserUsername ?: "")
        }
        binding.actionButton2.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Puts a profile link built from the contact's username on the clipboard, confirms
            // with a toast, then closes the dialog.
            val clip: ClipData =
                ClipData.newPlainText(resources.getString(R.string.post_link), "https://site.example/profile/${contact?.contactUserUsername}")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    private fun prepareUiMultiMode(imagesList: List<TopicImage>) {
        binding.imagesViewPager.adapter = TopicImagesListAdapter(
            requireContext(),
            topic,
            imagesList,
            object : TopicImagesListAdapter.OnItemInteractionListener {
                override fun onItemClick(position: Int, item: TopicImage) {}
            })
        // With one image there is no next page, so the next arrow is hidden from the start.
        if (imagesList.size == 1) {
            binding.actionNext.visibility = View.GONE
        }
    }

    private fun initListeners() {
        binding.actionNext.setOnClickListener {
            // Moves one page forward, then hides the next arrow on the last page and shows the
            // previous arrow everywhere but page 0. With 3 images, two taps from page 0 reach page
            // 2, where 2 + 1 equals the item count and the arrow hides.
            binding.imagesViewPager.currentItem = binding.imagesViewPager.currentItem + 1
            it.visibility = if (binding.imagesViewPager.adapter != null
                && binding.imagesViewPager.currentItem + 1 == binding.imagesViewPager.adapter?.itemCount) View.GONE else View.VISIBLE
            binding.actionPrevious.visibility =
                if (binding.imagesViewPager.currentItem == 0) View.GONE else View.VISIBLE
        }
        binding.actionPrevious.setOnClickListener {
            // Works like the next arrow in reverse: it hides itself at page 0 and shows next
            // unless on the last page.
            binding.imagesViewPager.currentItem = binding.imagesViewPager.currentItem - 1
            it.visibility =
                if (binding.imagesViewPager.currentItem == 0) View.GONE else View.VISIBLE
            binding.actionNext.visibility = if (binding.imagesViewPager.adapter != null
                && binding.imagesViewPager.currentItem + 1 == binding.imagesViewPager.adapter?.itemCount) View.GONE else View.VISIBLE
        }
        binding.parent.setOnClickListener { dismiss() }
        binding.loadingError.retryButton.setOnClickListener {
            // Retry reloads only the list mode. It is wired for every topic, but the error view
            // depends on the list's loading status.
            loadImagesList()
        }
    }
}
