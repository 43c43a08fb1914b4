package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.R
import app.binding.MyListItemBinding
import app.compose.CreatePostDialog
import app.dispatch.ContextHolder
import model.UserProfile
import app.ui.adapter.ActionHolder
import app.ui.callbacks.CommunityEventsClickListener
import app.ui.callbacks.CommunityEventsCoroutine
import app.ui.callbacks.CommunityEventsListener
import callbacks.CommunityEventsObserver
import app.ui.callbacks.InsetsTabsListener
import app.ui.callbacks.ToolbarScrollListener
import app.viewmodel.AppViewModel
import app.viewmodel.CommentViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import misc.PreferenceHelper
import util.AppUtils
import java.util.Locale
import kotlinx.coroutines.launch

class CommunityEventsActivity : ContextHolder() {
  
  companion object {
    const val DEFAULT_MODE = 0
  }
  
  val communityViewModel by viewModels<SearchViewModel>()
  val languageViewModel by viewModels<ProfileViewModel>()
  val eventsListViewModel by viewModels<AppViewModel>()
  val filterViewModel by viewModels<HomeViewModel>()
  lateinit var binding: MyListItemBinding
  var eventsAdapter: CreatePostDialog? = null
  val notificationViewModel by viewModels<PostViewModel2>()
  val createEventViewModel by viewModels<CommentViewModel>()
  var adapter: ActionHolder? = null
  
  var currentMode = 1
  var userProfile: UserProfile? = null
  
  override fun attachBaseContext(newBase: Context?) {
    // With a null newBase, baseContext stays null and super receives null instead of a
    // locale-wrapped context.
    val baseContext = newBase?.let { context ->
      val preferredLanguage = AppUtils.getStringPref(
        PreferenceHelper.getPreferences(context),
        context.resources?.getString(R.string.preference_app_language)
      )
      // The same fresh Configuration is passed twice to createAppLocaleContext.
      val configuration = Configuration()
      // If no app-language preference is stored, the wrapped context falls back to "en".
      AppUtils.createAppLocaleContext(
        preferredLanguage ?: "en",
        configuration,
        context,
        configuration
      )
    }
    super.attachBaseContext(baseContext)
  }
  
  
  override fun onCreate(savedInstanceState: Bundle?) {
    // This call runs before super.onCreate, so whatever it sets up is in place before the activity
    // restores state or inflates views.
    j1_2.q(this, this)
    super.onCreate(savedInstanceState)
    binding = MyListItemBinding.inflate(layoutInflater)
    ViewCompat.setOnApplyWindowInsetsListener(binding.actionProgressUp, InsetsTabsListener(14))
    // The insets listener is set on the root view before it becomes the content view, so the first
    // insets dispatch already reaches it.
    setContentView(binding.actionProgressUp)
    
    languageViewModel.languageLiveData.observe(this, CommunityEventsObserver(this, 0))
    
    binding.infoTwo.text = getString(R.string.community_events)
    binding.infoOne.text = getString(R.string.community_events)
    
    // apply gradient to text
    val gradientShaderOne = LinearGradient(
      0f,
      0f,
      binding.infoTwo.paint.measureText(getString(R.string.community_events)),
      binding.infoTwo.textSize,
      intArrayOf(
        getColor(R.color.brilliant_azure),
        getColor(R.color.persian_green),
        getColor(R.color.atomic_tangerine)
      ),
      null,
      Shader.TileMode.MIRROR
    )
    
    binding.infoTwo.paint.shader = gradientShaderOne
    
    // This shader repeats the first one with a different starting colour for the second title
    // view.
    val gradientShaderTwo = LinearGradient(
      0f,
      0f,
      binding.infoOne.paint.measureText(getString(R.string.community_events)),
      binding.infoOne.textSize,
      intArrayOf(
        getColor(R.color.deep_sky_blue_500),
        getColor(R.color.persian_green),
        getColor(R.color.atomic_tangerine)
      ),
      null,
      Shader.TileMode.MIRROR
    )
    binding.infoOne.paint.shader = gradientShaderTwo
    
    binding.actionBack.setOnClickListener(CommunityEventsClickListener(this, 4))
    
    binding.loadingError.retryButton.setOnClickListener(CommunityEventsClickListener(this, 5))
    
    binding.appBarLayout.addOnOffsetChangedListener(ToolbarScrollListener(this, 0))
    
    binding.changeLanguage.setOnClickListener(CommunityEventsClickListener(this, 0))
    
    binding.chipsGroup.setOnCheckedStateChangeListener(CommunityEventsListener(this))
    
    binding.createEvent.setOnClickListener(CommunityEventsClickListener(this, 1))
  
  
    binding.switchOfficial.setOnClickListener(CommunityEventsClickListener(this, 2))
    
    
    // observation
    filterViewModel.trendingLiveData.observe(this, CommunityEventsObserver(this, 1))
    
    notificationViewModel.posts.observe(this, CommunityEventsObserver(this, 2))

    createEventViewModel.postState.observe(this, CommunityEventsObserver(this, 3))
  
    createEventViewModel.editState.observe(this, CommunityEventsObserver(this, 4))
    
    languageViewModel.profileLiveData.observe(this, CommunityEventsObserver(this, 5))
    
    communityViewModel.dialogVisible.observe(this, CommunityEventsObserver(this, 6))
    
  }
  
  fun loadEvents() {
    // Each call launches a new coroutine in lifecycleScope. Earlier launches are not cancelled, so
    // they are only cancelled when the activity's lifecycle ends.
    lifecycleScope.launch(block = CommunityEventsCoroutine(this, null, 2))
  }
  
  
  fun updateLanguageLabel() {
    // Language order: the profile's communityLanguage first, then the stored community-language
    // preference, then the device locale. For example, a null profile, no stored preference and a
    // device locale of "fr" gives "fr".
    val userLanguage = userProfile?.communityLanguage ?: AppUtils.getStringPref(
      PreferenceHelper.getPreferences(this),
      getString(R.string.preference_user_community_language)
    ) ?: Locale.getDefault().language
    // Only "ar" gets the Arabic label. Every other code, including "fr" or an empty string, shows
    // the English label.
    if (userLanguage == "ar") binding.infoThree.setText(R.string.language_code_ln_arabic)
    else binding.infoThree.setText(R.string.language_code_ln_english)
  }
  
}
