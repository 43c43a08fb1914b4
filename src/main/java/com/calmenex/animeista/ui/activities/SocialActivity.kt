/*
 * Hosts one FeedsFragment whose mode comes from the launching intent's "load_type" and "heading"
 * extras. onCreate reads the extras, lays out the header for that mode, and then waits for the
 * signed-in user from UserViewModel. On each user emission the fragment in nav_host is replaced,
 * except in modes 8 and 9 with no user, where a sign-in alert is shown and its callback finishes
 * the activity. Toast messages from three view models are shown, and back or the up button closes
 * the activity.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivitySocialBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.ui.fragments.FeedsFragment
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel

class SocialActivity : AppCompatActivity() {
    /**
     * Stays 0 when the intent has no extras, and getInt also falls back to 0 when the "load_type"
     * key is missing.
     */
    private var loadType: Int? = 0
    private var heading: String? = null
    private var user: User? = null
    private lateinit var binding: ActivitySocialBinding

    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val socialViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }
    private val commentsViewModel: CommentsViewModel by viewModels {
        getViewModelsFactory().provideCommentsViewModelFactory(
            this
        )
    }

    private fun initUser() {
        // This observer runs on every user emission, so a later sign-in or sign-out builds a fresh
        // FeedsFragment and adds another back-stack entry.
        userViewModel.user.observe(this) { userM: User? ->
            user = userM
            if (userM == null) {
                if (loadType == 8 || loadType == 9) {
                    MaterialAlerts.showSignInAlert(this, this, false) { this.finish() }
                    return@observe
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            // The heading is passed only in mode 4; for example, mode 4 with heading "x" passes
            // "x", while mode 2 passes "". The other numeric arguments are all 0.
            transaction.replace(
                R.id.nav_host,
                FeedsFragment.newInstance(
                    loadType ?: 1,
                    0, if (loadType == 4) heading ?: "" else "", 0, 0, 0, 0, 0
                )
            )
            transaction.addToBackStack("SocialFragment")
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so the views are created with it.
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivitySocialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extras are read before initUser and prepareUi, because both of them branch on
        // loadType and heading.
        intent.extras?.let { extras ->
            heading = extras.getString("heading")
            loadType = extras.getInt("load_type", 0)
        }
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
    }

    private fun observerResponses() {
        appViewModel.responseToast.observe(this) { text: String? ->
            Toast.makeText(
                this,
                text,
                Toast.LENGTH_LONG
            ).show()
        }
        socialViewModel.responseToast.observe(this) { text: String? ->
            Toast.makeText(
                this,
                text,
                Toast.LENGTH_LONG
            ).show()
        }
        commentsViewModel.responseToast.observe(this) { text: String? ->
            Toast.makeText(
                this,
                text,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun prepareUi() {
        binding.appBarTitle.text = heading
        // Mode 10 shows the hint panel. Mode 4 swaps the title for the hashtag search field, which
        // is prefilled with the heading.
        binding.hintParent.visibility =
            if (loadType == 10) View.VISIBLE else View.GONE
        binding.appBarTitle.visibility =
            if (loadType == 4) View.GONE else View.VISIBLE
        binding.hashtagsSearchInputText.apply {
            if (loadType == 4) binding.hashtagsSearchInputText.setText(heading)
            visibility =
            if (loadType == 4) View.VISIBLE else View.GONE }
    }

    private fun initListeners() {
        // Callbacks added later take priority, so this one runs before the fragment manager's and
        // closes the activity instead of popping back-stack entries.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.homeAsUp.setOnClickListener {
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val localization = Localization()
        // The context returned by languageAttach becomes the base context, so resources are
        // resolved through it.
        super.attachBaseContext(localization.languageAttach(newBase))
    }
}
