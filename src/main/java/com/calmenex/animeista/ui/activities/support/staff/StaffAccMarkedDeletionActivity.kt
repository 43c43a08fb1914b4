package com.calmenex.animeista.ui.activities.support.staff

import app.ui.adapter.MultiViewAdapter2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import app.ui.callbacks.CallbackDispatcher
import callbacks.FunctionObserverAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityStaffAcctMarkedDeletionBinding
import app.dispatch.ContextHolder
import handlers.ActionHandler
import locale.LocaleChanger
import model.UserProfile
import preferences.PreferenceHelper
import staff.StaffClickListener
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel

/**
 * Staff screen that observes accounts marked for deletion and offers an up button.
 */
class StaffAccMarkedDeletionActivity : ContextHolder() {
    private lateinit var binding: ActivityStaffAcctMarkedDeletionBinding
    /**
     * These lateinit fields are not set in onCreate, so reading them before assignment throws.
     */
    private lateinit var userProfile: UserProfile
    private lateinit var adapter: MultiViewAdapter2

    private val viewModel: ReportViewModel by viewModels()
    private val staffViewModel: ProfileViewModel by viewModels()

    /**
     * Reads the saved language from preferences and applies it to the context, falling back to
     * "en"; null base passes through.
     */
    override fun attachBaseContext(base: Context?) {
        val overriddenContext = base?.let { context ->
            val preference = PreferenceHelper.getPreferences(context)
            val key = context.resources?.getString(R.string.preference_app_language)
            val lang = LocaleChanger.readLanguage(preference, key) ?: "en"
            val configuration = Configuration()
            return@let LocaleChanger.applyLocale(lang, configuration, context, configuration)
        }
        super.attachBaseContext(overriddenContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityStaffAcctMarkedDeletionBinding.inflate(layoutInflater)
        val mainView = binding.root

        ViewCompat.setOnApplyWindowInsetsListener(mainView, CallbackDispatcher(27))
        setContentView(binding.root)
        // Registered with this activity as lifecycle owner, so updates arrive only while it is
        // active.
        staffViewModel.markedAccounts.observe(this, FunctionObserverAdapter(ActionHandler(this, 14), 4))
        binding.homeAsUp.setOnClickListener(StaffClickListener(this, 0))

    }

}
