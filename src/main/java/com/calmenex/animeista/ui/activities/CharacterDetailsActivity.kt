/*
 * Shows a character in four tabbed pages (details, animeography, mangaography and community
 * posts), held in a ViewPager2 whose tabs are labelled by a TabLayoutMediator. The character id,
 * name and photo key come from intent extras. For a VIEW intent with at least two path segments,
 * the last segment replaces the id. Each page reads characterId and characterName only when it is
 * created, so later values, such as one from setCharacterId, reach only the pages built after
 * that. The base context is wrapped in the stored app language. The user from UserViewModel and
 * the messages of the other four view models are routed to CharacterDetailsObserver, told apart by
 * an index from 0 to 6.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dispatch.ContextHolder
import app.ui.callbacks.CharacterDetailsClickListener
import app.ui.callbacks.CharacterDetailsObserver
import com.calmenex.animeista.R
import coil.load
import com.google.android.material.tabs.TabLayout
import androidx.preference.PreferenceManager
import com.calmenex.animeista.ui.fragments.CharacterCastingFragment
import com.calmenex.animeista.ui.fragments.CharacterDetailsFragment
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import androidx.core.view.ViewCompat
import app.util.BundleUtils
import com.calmenex.animeista.databinding.ActivityCharacterDetailsBinding
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import com.google.android.material.tabs.TabLayoutMediator

class CharacterDetailsActivity : ContextHolder() {

    lateinit var binding: ActivityCharacterDetailsBinding

    /**
     * Set from the character_id extra, then possibly from the deep link path, and later by
     * setCharacterId; kept as a plain field.
     */
    @JvmField
    var characterId: String? = null

    @JvmField
    var characterName: String? = null

    /**
     * Key that names the photo file, which is loaded as the key plus ".jpg" from the image host.
     */
    var photo: String? = null

    private val searchViewModel: SearchViewModel by viewModels { getViewModelsFactory().provideSearchViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val animeViewModel: AnimeViewModel by viewModels { getViewModelsFactory().provideAnimeViewModelFactory(this) }
    private val charactersViewModel: CharactersViewModel by viewModels { getViewModelsFactory().provideCharactersViewModelFactory(this) }
    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }

    override fun attachBaseContext(newBase: Context?) {
        var localizedContext: Context? = null
        if (newBase != null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(newBase)
            val resources = newBase.resources
            val language = BundleUtils.getString(
                preferences,
                resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            localizedContext = BundleUtils.applyLocale(language ?: "en", configuration, newBase, configuration)
        }
        // Falls back to the unwrapped newBase when there was no context to wrap.
        super.attachBaseContext(localizedContext ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)
        // The generated inflate runs the required-view checks itself and throws if one of the
        // views is missing.
        binding = ActivityCharacterDetailsBinding.inflate(layoutInflater)
        setUpContent(binding.root)
    }

    private fun setUpContent(root: CoordinatorLayout) {
        // Pads the root by the system bar insets and returns them unconsumed, so child views still
        // see them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        setContentView(binding.root)

        // Index 4 marks the user data for the shared observer class.
        userViewModel.user.observe(this, CharacterDetailsObserver(this, 4))

        // Set up the ViewPager and TabLayout
        val b = binding
        // The first tab is added selected. attach() below clears the tab strip and refills it from
        // the adapter, so these four tabs mainly set tabCount, which sizes the adapter at four
        // pages.
        b.tabLayout.addTab(b.tabLayout.newTab(), true)
        b.tabLayout.addTab(b.tabLayout.newTab())
        b.tabLayout.addTab(b.tabLayout.newTab())
        b.tabLayout.addTab(b.tabLayout.newTab())

        val b2 = binding

        b2.pager.adapter = DetailsPagesAdapter(b2.tabLayout.tabCount)

        // Connect TabLayout and ViewPager
        val tabLayoutMediator = TabLayoutMediator(
            b2.tabLayout, b2.pager
        ) { tab, position ->
            tab.setText(when (position) {
                // Positions 3 and above are labelled community, and with four pages only position
                // 3 reaches that label.
                0 -> R.string.details
                1 -> R.string.animeography
                2 -> R.string.mangaography
                else -> R.string.community
            })
        }
        tabLayoutMediator.attach()

        // These are read after the adapter and mediator are set up. Pages are created when the
        // pager lays out, after onCreate returns, so they still see these values.
        characterId = intent.getStringExtra("character_id")
        characterName = intent.getStringExtra("name")
        photo = intent.getStringExtra("photo")

        if (intent != null && intent.action == "android.intent.action.VIEW") {
            // Handle the deep link
            val data = intent.data
            if (data != null) {
                // Use the last path segment as the character id
                val pathSegments = data.pathSegments
                // Example: the path /characters/123 has two segments and gives the id "123"; a
                // one-segment path such as /123 keeps the id from the extra.
                if (pathSegments.size > 1) {
                    characterId = pathSegments[pathSegments.size - 1]
                }
            }
        }

        // Without a name extra, the name view is left unchanged.
        characterName?.let { characterName ->
            binding.name.text = characterName
        }


        // Clips the photo to the view's outline, which by default follows its background.
        binding.photo.clipToOutline = true

        // With no photo extra, no image request is made.
        photo?.let { photoImage ->
            val imageView = binding.photo
            val url = "https://cdn.example/cdn/res/characters/photos/$photoImage.jpg"
            // coil's load extension fetches the image asynchronously and sets it on the view when
            // it arrives.
            imageView.load(url)
        }

        val b6 = binding
        // 0 is the up arrow and 1 the share action, both handled by the same listener class.
        b6.homeAsUp.setOnClickListener(
            CharacterDetailsClickListener(this, 0)
        )

        b6.actionShare.setOnClickListener(
            CharacterDetailsClickListener(this, 1)
        )

        // The indices tell CharacterDetailsObserver which source it serves: 0 and 1 are the
        // characters snackbar and toast, 2 and 3 the app ones, 5 the search toast and 6 the anime
        // toast.
        searchViewModel.responseToast.observe(this, CharacterDetailsObserver(this, 5))
        animeViewModel.responseToast.observe(this, CharacterDetailsObserver(this, 6))
        charactersViewModel.responseSnackBar.observe(this, CharacterDetailsObserver(this, 0))
        charactersViewModel.responseToast.observe(this, CharacterDetailsObserver(this, 1))
        appViewModel.responseSnackBar.observe(this, CharacterDetailsObserver(this, 2))
        appViewModel.responseToast.observe(this, CharacterDetailsObserver(this, 3))

    }

    /** Called by [CharacterDetailsFragment] once the details arrive, so a deep link gets the real id. */
    fun setCharacterId(id: String) {
        // Pages that already exist keep the id they were built with.
        characterId = id
    }

    /**
     * The four pages: details, animeography (load type 1), mangaography (load type 2) and the
     * community posts of this character (load type 7). A missing or unparsable id becomes 0.
     */
    inner class DetailsPagesAdapter(private val pageCount: Int) : FragmentStateAdapter(this) {
        /**
         * Equals the tab count passed in, which is four here.
         */
        override fun getItemCount(): Int = pageCount

        override fun createFragment(position: Int): Fragment {
            // Computed on each call from characterId as it stands when the page is built.
            val id = characterId?.toIntOrNull() ?: 0
            return when (position) {
                // A missing name is passed as an empty string.
                0 -> CharacterDetailsFragment.newInstance(id, characterName ?: "")
                1 -> CharacterCastingFragment.newInstance(1, id, characterName ?: "")
                2 -> CharacterCastingFragment.newInstance(2, id, characterName ?: "")
                // The community posts page (FeedsFragment) is built by name, as a nav graph would, with
                // the arguments of FeedsFragment.newInstance.
                else -> supportFragmentManager.fragmentFactory.instantiate(classLoader, "com.calmenex.animeista.ui.fragments.FeedsFragment").apply {
                    arguments = Bundle().apply {
                        // Only load_type 7 and character_id carry values. The author, hashtag,
                        // anime, manga, event and mentioned-user arguments are left at 0 or empty.
                        putInt("load_type", 7); putInt("author_id", 0); putString("hashtag", "")
                        putInt("anime_id", 0); putInt("manga_id", 0); putInt("character_id", id)
                        putInt("event_id", 0); putInt("mentioned_user_id", 0)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_INT = 0
    }
}
