/*
 * Shows one character's profile in the details screen and keeps the host activity's shared header,
 * tab layout and love/unlove buttons in step with it. The fragment gets the character id and name
 * from its arguments. It starts loading details through CharactersViewModel only once the user
 * LiveData has emitted, so the request can carry the user's id. Observers on the view model's
 * LiveData switch between the shimmer, content and error views and fill the UI through
 * prepareDetailsUi. Love/unlove clicks change icons at once and send a request; the loveResponse
 * and loveLoadingStatus observers later fix the counts and icons. The cached characterDetails is
 * the state shared by all of these and is changed in place.
 */
package com.calmenex.animeista.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.CharacterDetails
import com.calmenex.animeista.data.models.Mangaography
import com.calmenex.animeista.data.models.Animeography
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.data.models.Quote
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.FragmentCharacterDetailsBinding
import com.calmenex.animeista.databinding.ItemViewNativeAdAdmobOverviewBinding
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.calmenex.animeista.ui.adapters.CharacterAnimeographyListAdapter
import com.calmenex.animeista.ui.adapters.CharacterMangaographyListAdapter
import com.calmenex.animeista.ui.adapters.CharacterQuotesListAdapter
import com.calmenex.animeista.ui.adapters.CharacterVoiceActorsListAdapter
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.ads.NativeAdManager
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

class CharacterDetailsFragment : Fragment() {
    private var _binding: FragmentCharacterDetailsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private val userViewModel: UserViewModel by activityViewModels()
    private val charactersViewModel by activityViewModels<CharactersViewModel>()
    /**
     * Filled from the arguments in onCreate; loadCharacterDetails sends 0 and an empty string when
     * these are still null.
     */
    private var characterId: Int? = null
    private var characterName: String? = null
    private var user: User? = null
    private val nativeAdManager = NativeAdManager()
    /**
     * Latest value from the characterDetails LiveData. The reaction observers read it and change
     * it in place, so the love state and counts on it can run ahead of what the server last sent.
     */
    private var characterDetails: CharacterDetails? = null

    /**
     * Starts the details load only when no user was stored before an emission. So an emission of
     * null and then a signed-in user loads twice, and later user updates only refresh the stored
     * user.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            val init = user == null
            user = it
            if (init) {
                loadCharacterDetails()
            }
        }
    }

    /**
     * A signed-out user is sent as id 0. The language code comes from app resources, so the
     * request follows the app's own language resources.
     */
    private fun loadCharacterDetails() {
        charactersViewModel.loadDetails(user?.mstaId ?: 0, characterId ?: 0, characterName ?: "", resources.getString(R.string.app_language_code))
    }

    companion object {
        const val TAG = "CharacterDetailsFragment"

        @JvmStatic
        fun newInstance(characterId: Int, characterName: String) =
            CharacterDetailsFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putInt("character_id", characterId)
                    putString("character_name", characterName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is missing, so a fragment built without
            // newInstance asks for character 0.
            characterId = it.getInt("character_id")
            characterName = it.getString("character_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation must happen first, because initListeners and the observers reach into binding.
        _binding = FragmentCharacterDetailsBinding.inflate(inflater, container, false)

        initUser()
        initListeners()
        observerResponses()

        loadNativeAd()

        return binding.root
    }

    private fun loadNativeAd() {
        // The ad view is inflated ahead of time and only attached once an ad arrives.
        val nativeAdViewBinding = ItemViewNativeAdAdmobOverviewBinding.inflate(LayoutInflater.from(requireContext()))
        nativeAdManager.loadAdmobNativeAd(requireContext(), getString(R.string.admob_native_characters_overview)) {
            // A null ad leaves adSection with the visibility the layout gave it.
            if (it == null) return@loadAdmobNativeAd

            binding.adSection.visibility = View.VISIBLE
            // Clips the media view to its outline so it takes the shape of its background.
            nativeAdViewBinding.adMedia.clipToOutline = true
            binding.adSection.addView(nativeAdViewBinding.nativeAdView)
            nativeAdManager.populateOverviewNativeAdView(nativeAdViewBinding, it)
        }
    }

    private fun observerResponses() {
        // Both header views belong to the host activity, so they are looked up once here and may
        // be null if the activity lacks them.
        val headerContentLayout = activity?.findViewById<LinearLayout>(R.id.header_content)
        val headerProgressShimmer = activity?.findViewById<ShimmerFrameLayout>(R.id.header_progress_shimmer)

        // A null value is cached but leaves the UI untouched, so the last drawn details stay on
        // screen.
        charactersViewModel.characterDetails.observe(viewLifecycleOwner, {
            characterDetails = it
            if (it != null) {
                prepareDetailsUi(it)
            }
        })

        charactersViewModel.loadingStatus.observe(
            viewLifecycleOwner,
            { status ->
                when (status) {
                    // Success is the only state that turns the tab layout and its touchable
                    // children back on after a status-code error disabled them.
                    NetworkResultStatus.Success -> {
                        headerContentLayout?.visibility = View.VISIBLE
                        binding.content.visibility = View.VISIBLE
                        binding.loadingErrorParent.visibility = View.GONE
                        binding.progressShimmer.visibility = View.GONE
                        headerProgressShimmer?.visibility = View.GONE
                        val tabLayout = activity?.findViewById<TabLayout>(R.id.tab_layout)
                        tabLayout?.apply {
                            isEnabled = true
                            touchables.forEach {
                                it.isEnabled = true
                            }
                        }
                    }
                    NetworkResultStatus.Loading -> {
                        headerContentLayout?.visibility = View.GONE
                        binding.content.visibility = View.GONE
                        binding.loadingErrorParent.visibility = View.GONE
                        binding.progressShimmer.visibility = View.VISIBLE
                        headerProgressShimmer?.visibility = View.VISIBLE
                    }
                    else -> {
                        headerContentLayout?.visibility = View.GONE
                        binding.content.visibility = View.GONE
                        binding.loadingErrorParent.visibility = View.VISIBLE
                        binding.progressShimmer.visibility = View.GONE
                        headerProgressShimmer?.visibility = View.GONE
                    }
                }
            }
        )

        // Any emitted code is treated as a final error. The retry button is hidden and the tabs
        // are disabled, so the user cannot switch to other pages of a character that failed to
        // load.
        charactersViewModel.loadingStatusCode.observe(viewLifecycleOwner, {
            headerContentLayout?.visibility = View.GONE
            binding.content.visibility = View.GONE
            binding.loadingError.retryButton.visibility = View.GONE
            binding.loadingErrorParent.visibility = View.VISIBLE
            headerProgressShimmer?.visibility = View.GONE
            binding.progressShimmer.visibility = View.GONE

            activity?.findViewById<TabLayout>(R.id.tab_layout)?.apply {
                isEnabled = false
                touchables.forEach {
                    it.isEnabled = false
                }
            }

            // 404 gives a not-found message with the character's name; every other code shows the
            // generic error text and cloud icon.
            binding.loadingError.errorMsg.text =
                    if (it == 404) resources.getString(R.string.value_wes_not_found, characterName)
                    else resources.getString(R.string.something_went_wrong)
            binding.loadingError.errorIcon.setImageResource(
                if (it == 404) R.drawable.ic_not_found_24
                else R.drawable.ic_baseline_cloud_slash_24
            )
        })

        charactersViewModel.loveResponse.observe(viewLifecycleOwner, {
            // count the new reaction, then take back the one the user had before
            val previousLoveState = characterDetails?.userLibrary?.isLoved
            // The stored state is updated before the counts, so later icon choices and click
            // handlers see the new reaction.
            characterDetails?.userLibrary?.isLoved = it
            if (it == true) {
                characterDetails?.character?.let { character ->
                    character.loved = (characterDetails?.character?.loved ?: 0) + 1
                }
                binding.reactionsLoves.text = characterDetails?.character?.loved?.let { loved -> Algorithms.toNumberNotationFormat(loved) }
            } else if (it == false) {
                characterDetails?.character?.let { character ->
                    character.unloved = (characterDetails?.character?.unloved ?: 0) + 1
                }
                binding.reactionsUnloves.text = characterDetails?.character?.unloved?.let { unloved -> Algorithms.toNumberNotationFormat(unloved) }
            }

            if (previousLoveState == true) {
                characterDetails?.character?.let { character ->
                    character.loved = (characterDetails?.character?.loved ?: 0) - 1
                }
                binding.reactionsLoves.text = characterDetails?.character?.loved?.let { loved -> Algorithms.toNumberNotationFormat(loved) }
            } else if (previousLoveState == false) {
                characterDetails?.character?.let { character ->
                    character.unloved = (characterDetails?.character?.unloved ?: 0) - 1
                }
                binding.reactionsUnloves.text = characterDetails?.character?.unloved?.let { unloved -> Algorithms.toNumberNotationFormat(unloved) }
            }
        })

        // On error the icons are redrawn from the stored love state. This undoes the change the
        // click handlers made before the request finished.
        charactersViewModel.loveLoadingStatus.observe(viewLifecycleOwner, {
            if (it == NetworkResultStatus.Error) {
                activity?.apply {
                    findViewById<ImageView>(R.id.action_love).setImageResource(
                        if (characterDetails?.userLibrary?.isLoved == true) R.drawable.ic_heart_red_24
                        else R.drawable.ic_baseline_heart_24
                    )

                    findViewById<ImageView>(R.id.action_unlove).setImageResource(
                        if (characterDetails?.userLibrary?.isLoved == false) R.drawable.ic_heart_broken_red_24
                        else R.drawable.ic_baseline_heart_broken_24
                    )
                }
            }
        })
    }

    private fun initListeners() {
        // These buttons live in the activity, not in this fragment's layout, so a missing view is
        // skipped silently.
        activity?.findViewById<ImageView>(R.id.action_love)?.apply {
            setOnClickListener {
                // A signed-out user gets the sign-in prompt and no request is sent.
                if (user == null) {
                    MaterialAlerts.showSignInAlert(requireActivity(), requireActivity())
                    return@setOnClickListener
                }

                // The love button sends reaction type 1. The password is used as the credential
                // and falls back to the Google user id, then to an empty string.
                charactersViewModel.love(user?.mstaId ?: 0, characterId ?: 0, 1, user?.password ?: user?.googleUserId ?: "")
                startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.heart_click_anim))
                // The icon is chosen from the stored state before the response arrives. Tapping an
                // already loved heart shows it as cleared, and any other state shows it filled.
                if (characterDetails?.userLibrary?.isLoved == true) {
                    setImageResource(R.drawable.ic_baseline_heart_24)
                } else {
                    setImageResource(R.drawable.ic_heart_red_24)
                }

                // The opposite button is always reset, since only one reaction can be shown at a
                // time.
                activity?.findViewById<ImageView>(R.id.action_unlove)?.setImageResource(R.drawable.ic_baseline_heart_broken_24)
            }
        }

        activity?.findViewById<TextView>(R.id.name)?.apply {
            setOnLongClickListener {
                // Copies the character name shown in the header. Returning true consumes the long
                // press so no normal click follows.
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(resources.getString(R.string.title), (it as TextView).text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                return@setOnLongClickListener true
            }
        }

        // Mirrors the love button with reaction type 2; the same optimistic icon rule applies to
        // the broken heart.
        activity?.findViewById<ImageView>(R.id.action_unlove)?.apply {
            setOnClickListener {
                if (user == null) {
                    MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
                    return@setOnClickListener
                }

                charactersViewModel.love(user?.mstaId ?: 0, characterId ?: 0, 2, user?.password ?: user?.googleUserId ?: "")
                startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.heart_click_anim))

                if (characterDetails?.userLibrary?.isLoved == false) {
                    setImageResource(R.drawable.ic_baseline_heart_broken_24)
                } else {
                    setImageResource(R.drawable.ic_heart_broken_red_24)
                }

                activity?.findViewById<ImageView>(R.id.action_love)?.setImageResource(R.drawable.ic_baseline_heart_24)
            }
        }

        binding.actionMoreAnimeography.setOnClickListener {
            // Page indexes refer to the host activity's pager: animeography is page 1 and
            // mangaography page 2.
            activity?.findViewById<ViewPager2>(R.id.pager)?.setCurrentItem(1)
        }

        binding.actionMoreMangaography.setOnClickListener {
            activity?.findViewById<ViewPager2>(R.id.pager)?.setCurrentItem(2)
        }
    }

    /**
     * Rebuilds the whole screen from one details object and runs on every non-null emission. Views
     * it does not touch keep their earlier visibility and text.
     */
    private fun prepareDetailsUi(details: CharacterDetails) {
        activity?.apply {
            (requireActivity() as CharacterDetailsActivity).setCharacterId(details.character.mstaId.toString())

            val name = findViewById<TextView>(R.id.name)
            name.text = details.character.name
            if (!details.character.photo.isNullOrEmpty()) {
                val photo = findViewById<ImageView>(R.id.photo)
                photo.load(Constants.getCharacterPhoto(details.character.photo))
            } else {
                // With no photo, a fixed placeholder image is loaded instead.
                findViewById<ImageView>(R.id.photo).load("https://assets.example/cdn/res/assets/no-character-photo.png")
            }

            // Initial icons follow the server's love state: true marks love, false marks unlove,
            // and null leaves both plain.
            findViewById<ImageView>(R.id.action_love)?.setImageResource(
                if (details.userLibrary?.isLoved == true) R.drawable.ic_heart_red_24
                else R.drawable.ic_baseline_heart_24
            )

            findViewById<ImageView>(R.id.action_unlove)?.setImageResource(
                if (details.userLibrary?.isLoved == false) R.drawable.ic_heart_broken_red_24
                else R.drawable.ic_baseline_heart_broken_24
            )

            val locale = resources.getString(R.string.app_language_code)
            val localeNameBodyView = findViewById<TextView>(R.id.locale_name_body)

            // The kanji name wins. Otherwise the name whose language code matches the app's is
            // used, but it is hidden when that code is "en" or the name is missing or empty.
            if (details.character.nameKanji != null) {
                localeNameBodyView?.text = "(${details.character.nameKanji})"
            } else if (details.names != null) {
                val localNameObj = details.names!!.find { it.languageCode == locale }
                if (localNameObj?.languageCode == "en" || localNameObj?.name.isNullOrEmpty()) {
                    localeNameBodyView?.visibility = View.GONE
                } else {
                    localeNameBodyView?.text = "(${localNameObj?.name})"
                }
            } else {
                localeNameBodyView?.visibility = View.GONE
            }

            if (details.character.photo.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.photo).load("https://assets.example/cdn/res/assets/no-character-photo.png")
            } else {
                val photo = findViewById<ImageView>(R.id.photo)
                photo.load(Constants.getCharacterPhoto(details.character.photo))
            }
        }

        // The info block shows if any of the four fields is non-empty. Each row below is shown on
        // a null check only, so an empty string still gets a row and separator.
        binding.centerParent.visibility =
            if (!details.character.birthday.isNullOrEmpty() || !details.character.age.isNullOrEmpty()
                || !details.character.bloodType.isNullOrEmpty() || !details.character.height.isNullOrEmpty()) View.VISIBLE
            else View.GONE
        binding.aboutsParent.visibility =
            if (!details.abouts.isNullOrEmpty()) View.VISIBLE
            else View.GONE

        binding.quotesParent.visibility =
            if (!details.characterQuotes.isNullOrEmpty()) View.VISIBLE
            else View.GONE

        // Counts are formatted by Algorithms.toNumberNotationFormat; a null count sets the text to
        // null.
        binding.reactionsLoves.text = details.character.loved?.let { Algorithms.toNumberNotationFormat(it) }
        binding.reactionsUnloves.text = details.character.unloved?.let { Algorithms.toNumberNotationFormat(it) }

        binding.birthdayParent.visibility = if (details.character.birthday != null) View.VISIBLE else View.GONE
        binding.centerInfo1Separator.visibility = if (details.character.birthday != null) View.VISIBLE else View.GONE
        // The birthday string is turned into readable text with the device context.
        binding.birthday.text = details.character.birthday?.let { DateTime.toDateReadableString(it, requireContext()) }

        binding.ageParent.visibility = if (details.character.age != null) View.VISIBLE else View.GONE
        binding.centerInfo2Separator.visibility = if (details.character.age != null) View.VISIBLE else View.GONE
        binding.age.text = details.character.age

        binding.bloodTypeParent.visibility = if (details.character.bloodType != null) View.VISIBLE else View.GONE
        binding.centerInfo3Separator.visibility = if (details.character.bloodType != null) View.VISIBLE else View.GONE
        binding.bloodType.text = details.character.bloodType

        binding.heightParent.visibility = if (details.character.height != null) View.VISIBLE else View.GONE
        binding.height.text = details.character.height

        // Quotes get a vertical list; a null list leaves the old adapter in place.
        details.characterQuotes?.let { quotes ->
            binding.quotesRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.quotesRecyclerView.adapter = CharacterQuotesListAdapter(requireContext(), quotes, object: CharacterQuotesListAdapter.OnItemInteractionListener {
                override fun onCopyClick(position: Int, item: Quote) {
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Example: a quote "Hi" from a character named Rin copies as "Hi". Rin, with
                    // the clip label built from the name and the quote string resource.
                    val clip = ClipData.newPlainText("${details.character.name} ${binding.quotesRecyclerView.resources.getString(R.string.quote)}",
                        "\"${item.quote}\". ${details.character.name}")
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(requireContext(), binding.quotesRecyclerView.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                }
            })
        }

        // Voice actors scroll horizontally; tapping one opens that person's details with the
        // tapped view passed to navigation.
        details.voiceActors?.let { voiceActors ->
            binding.voiceActorsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.voiceActorsRecyclerView.adapter = CharacterVoiceActorsListAdapter(requireContext(), voiceActors, object: CharacterVoiceActorsListAdapter.OnItemInteractionListener {
                override fun onItemClick(position: Int, item: Person, view: View) {
                    Navigation.personDetails(view, requireActivity(), item.mstaId, item.name, item.photo)
                }
            })
        }

        // The empty message and the list swap visibility, so exactly one of them shows.
        binding.noAnimeographyMsg.visibility = if (details.animeography.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.animeographyRecyclerView.visibility = if (details.animeography.isNullOrEmpty()) View.GONE else View.VISIBLE
        details.animeography?.let { animeography ->
            binding.animeographyRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Each entry opens its anime, passing the title, English title and image along with
            // the id.
            binding.animeographyRecyclerView.adapter = CharacterAnimeographyListAdapter(requireContext(), animeography, object : CharacterAnimeographyListAdapter.OnItemInteractionListener {
                override fun onItemClick(position: Int, item: Animeography, view: View) {
                    Navigation.animeDetails(null,
                        requireContext(),
                        requireActivity(),
                        item.anime.mstaId,
                        item.anime.title,
                        item.anime.titleEn,
                        item.anime.image)
                }
            })
        }

        // Same empty-message swap as animeography, for manga.
        binding.noMangaographyMsg.visibility = if (details.mangaography.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.mangaographyRecyclerView.visibility = if (details.mangaography.isNullOrEmpty()) View.GONE else View.VISIBLE
        details.mangaography?.let { mangaography ->
            binding.mangaographyRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.mangaographyRecyclerView.adapter = CharacterMangaographyListAdapter(requireContext(), mangaography, object : CharacterMangaographyListAdapter.OnItemInteractionsListener {
                override fun onItemClick(position: Int, item: Mangaography, view: View) {
                    Navigation.mangaDetails(null,
                        requireContext(),
                        requireActivity(),
                        item.manga.mstaId,
                        item.manga.title,
                        item.manga.titleEn,
                        item.manga.image)
                }
            })
        }

        // Six fixed slots from the layout, in order; abouts are mapped to them by index.
        val aboutUis = listOf(
            AboutUi(binding.about1Title, binding.about1Body, binding.about1Parent),
            AboutUi(binding.about2Title, binding.about2Body, binding.about2Parent),
            AboutUi(binding.about3Title, binding.about3Body, binding.about3Parent),
            AboutUi(binding.about4Title, binding.about4Body, binding.about4Parent),
            AboutUi(binding.about5Title, binding.about5Body, binding.about5Parent),
            AboutUi(binding.about6Title, binding.about6Body, binding.about6Parent)
        )

        details.abouts?.let { abouts ->
            if (abouts.size in 1..6) {
                abouts.indices.forEach { i ->
                    aboutUis[i].titleView.visibility = if (abouts[i].title.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // A colon is always appended. The title view is hidden when the title is
                    // empty, and the whole slot is hidden when the body is empty.
                    aboutUis[i].titleView.text = "${abouts[i].title}:"
                    aboutUis[i].parentView.visibility = if (abouts[i].body.isNullOrEmpty()) View.GONE else View.VISIBLE
                    aboutUis[i].bodyView.text = abouts[i].body
                }
            }
        }
    }

    /**
     * Holds the title, body and container views of one about slot, so the slots can be filled in a
     * loop.
     */
    data class AboutUi(
        val titleView: TextView,
        val bodyView: TextView,
        val parentView: View
    )
}
