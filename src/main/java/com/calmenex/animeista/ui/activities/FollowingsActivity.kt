package com.calmenex.animeista.ui.activities

import app.ui.adapter.UserListAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.datastore.preferences.protobuf.j1_2
import com.calmenex.animeista.R
import app.binding.ListScreenBinding2
import app.chat.handlers.PostActionHandler
import helpers.BundleUtils
import app.model.User
import prefs.PreferenceHelper
import viewmodel.AccountSettingsViewModel

class FollowingsActivity : AppCompatActivity() {
    private lateinit var binding: ListScreenBinding2


    private val viewModel: AccountSettingsViewModel by viewModels()

    private var user: User? = null
    private var ownerId: Int? = null
    private var ownerDisplayName: String? = null
    private var loadType: Int? = null

    private var followAdapter: UserListAdapter? = null
    private val backHandler = PostActionHandler(this)


    // Applies the app language stored in the preferences.
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through unchanged; otherwise the stored language, or "en"
        // when none is stored, is applied.
        val base = newBase?.let {
            val newLang =
                BundleUtils.getString(
                    PreferenceHelper.getPreferences(it),
                    it.resources?.getString(R.string.preference_app_language)
                ) ?: "en"
            val overridden = Configuration()
            BundleUtils.applyLocale(newLang, overridden, it, overridden)
        }
        super.attachBaseContext(base)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding2.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Only the top and right edges are padded; the bottom stays under the navigation bar.
            view.updatePadding(
                top = systemBars.top,
                right = systemBars.right + navigationBars.right,
            )
            // Consuming the insets keeps child views from applying them again.
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)


        // Missing extras read as 0 for the owner id and load type, and null for the display name.
        ownerId = intent.getIntExtra("owner_id", 0)
        ownerDisplayName = intent.getStringExtra("owner_display_name")
        loadType = intent.getIntExtra("load_type", 0)

        viewModel.loggedInUser.observe(this) {
            user = it
        }


        binding.actionBack.setOnClickListener {
            finish()
        }


        // Any follow update ends the pull-to-refresh spinner, whatever its value.
        viewModel.followed.observe(this) {
            binding.swipeRefresh.isRefreshing = false
        }
    }


}
