/*
 * Shows the VIP membership page: a fixed price line, a static list of seven feature entries and a
 * back button. The theme is applied before super.onCreate and the locale in attachBaseContext, so
 * both are in place before any view is inflated. The layout runs edge to edge, with the system bar
 * insets turned into root padding. onCreate then starts observing the user from the view model,
 * fills the feature list, whose item clicks do nothing, and wires the back button to finish().
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityVipMembershipBinding
import com.calmenex.animeista.ui.adapters.FeaturesListAdapter
import com.calmenex.animeista.ui.adapters.Nav
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.utils.getViewModelsFactory

class VipMembershipActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVipMembershipBinding

    // defining viewModels
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) } // user

    /**
     * Assigned only when the observer delivers a non-null user; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: User

    // observe user instance
    private fun initUser() {
        // Tied to this activity's lifecycle, so updates stop after it is destroyed; a null
        // emission leaves the previous value in place.
        userViewModel.user.observe(this@VipMembershipActivity) { userInstance ->
            user = userInstance ?: return@observe
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityVipMembershipBinding.inflate(layoutInflater)
        // Pads the root by the status and navigation bar sizes so content is not drawn under them,
        // and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setContentView(binding.root)

        initUser()
        prepareUi()
        initListeners()

    }

    // misc
    private val featuresList = listOf(
        Nav(R.string.vip_feature_1, R.drawable.ic_baseline_dot_24, false),
        Nav(R.string.vip_feature_2, R.drawable.ic_baseline_dot_24, false),
        Nav(R.string.vip_feature_3, R.drawable.ic_baseline_dot_24, false),
        Nav(R.string.vip_feature_4, R.drawable.ic_baseline_dot_24, false),
        Nav(R.string.vip_feature_5, R.drawable.ic_baseline_dot_24, false),
        Nav(R.string.vip_feature_6, R.drawable.ic_baseline_dot_24, false),
        Nav(R.string.vip_feature_7, R.drawable.ic_baseline_dot_24, false)
    )

    // initializations
    private fun prepareUi() {
        // Builds a line such as x100 /month from a fixed amount and the localized month word.
        binding.vipCost.text = "x" + "100" + " /" + getString(R.string.month)

        // Row updates are drawn without change animations.
        binding.featuresRecyclerView.itemAnimator = null
        binding.featuresRecyclerView.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        // featuresList is a property initializer, so it already holds its seven entries when
        // onCreate reaches this call.
        binding.featuresRecyclerView.adapter =
            FeaturesListAdapter(
                this,
                featuresList,
                object : FeaturesListAdapter.OnItemInteractionsListener {
                    // Clicks on feature rows do nothing.
                    override fun onItemClick(position: Int, item: Nav) {

                    }
                }
            )
    }


    // listeners
    private fun initListeners() {

        // home of this page
        binding.homeAsUp.setOnClickListener {
            finish()
        }

    }


    /**
     * set new locale/language to the app
     * we are updating base context before that as attachBaseContext is called before onCreate()
     */
    override fun attachBaseContext(newBase: Context) {
        // Localization wraps the incoming context with the chosen language before the activity
        // uses it for resources.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }
}
