/*
 * Hosts UserStatisticsFragment once, for the right user. After the view is set up, it waits for
 * the first UserViewModel.user value and adds the fragment at that point. The view model's factory
 * comes from UserStatisticsInitializer with code 0, and the up button runs the same initializer
 * with code 1.
 */
package com.calmenex.animeista.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import app.dispatch.ContextHolder
import app.ui.callbacks.UserStatisticsInitializer
import com.calmenex.animeista.databinding.ActivityUserStatisticsBinding
import com.calmenex.animeista.ui.fragments.UserStatisticsFragment
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

/**
 * A user's statistics (favourites, anime and manga lists as charts): hosts UserStatisticsFragment
 * in its nav host, for the "user_id" extra or, without one, for the signed-in user.
 * Written from its callers (MainNavFragment, UserStatisticsInitializer, ViewClickHandler case 23).
 */
class UserStatisticsActivity : ContextHolder() {

    companion object {
        /** Read (and ignored) by the merged lambdas before each call. */
        const val DEFAULT_INT = 0
    }

    lateinit var binding: ActivityUserStatisticsBinding
    val viewModel: UserViewModel by viewModels {
        UserStatisticsInitializer(this, 0).invoke() as androidx.lifecycle.ViewModelProvider.Factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityUserStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.homeAsUp.setOnClickListener { UserStatisticsInitializer(this, 1).invoke() }

        // Only on a fresh start. After recreation the fragment manager restores the fragment, so
        // it is not built again.
        if (savedInstanceState == null) {
            val ownerId = intent.getIntExtra("user_id", 0)
            // added lets only the first user value place the fragment, so later updates don't
            // replace it.
            var added = false
            viewModel.user.observe(this) { user ->
                if (added) return@observe
                added = true
                // A non-zero extra wins; otherwise the signed-in id is used, or 0 with no user.
                // For example, extra 0 with user 7 shows the statistics of 7.
                val fragment = UserStatisticsFragment.newInstance(if (ownerId != 0) ownerId else (user?.mstaId ?: 0))
                supportFragmentManager.beginTransaction()
                    .replace(binding.navHost.id, fragment, UserStatisticsFragment.TAG)
                    .commit()
            }
        }
    }
}
