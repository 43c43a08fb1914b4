package com.calmenex.animeista.ui.fragments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentMainNavBinding
import com.calmenex.animeista.ui.activities.AnimeActivity
import com.calmenex.animeista.ui.activities.AnimeSeasonalActivity
import com.calmenex.animeista.ui.activities.CompaniesActivity
import com.calmenex.animeista.ui.activities.EventsActivity
import com.calmenex.animeista.ui.activities.FollowingsActivity
import com.calmenex.animeista.ui.activities.HelpCenterActivity
import com.calmenex.animeista.ui.activities.MangaActivity
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.calmenex.animeista.ui.activities.NewsActivity
import com.calmenex.animeista.ui.activities.PeopleActivity
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.ui.activities.SignInActivity
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.StaffTeamActivity
import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import com.calmenex.animeista.ui.activities.UserMyListActivity
import com.calmenex.animeista.ui.activities.UserNotificationsActivity
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.calmenex.animeista.ui.activities.UserSavedNewsActivity
import com.calmenex.animeista.ui.activities.UserSavedReelsActivity
import com.calmenex.animeista.ui.activities.UserStatisticsActivity
import com.calmenex.animeista.ui.activities.VideosActivity
import com.calmenex.animeista.ui.adapters.DrawerNavigationBListAdapter
import com.calmenex.animeista.ui.adapters.DrawerNavigationCListAdapter
import com.calmenex.animeista.ui.adapters.Nav
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.ActivityNavigation
import com.calmenex.animeista.utils.Algorithms
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.SharedPreferencesManager
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainNavFragment : Fragment(){

    // constant/arguments variables
    companion object {
        const val TAG = "MainNavFragment"
        @JvmStatic
        fun newInstance() = MainNavFragment()
    }

    // helper variables
    private val userViewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val appViewModel by activityViewModels<AppViewModel>()
    private var _binding: FragmentMainNavBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction. Reading it outside that window
     * throws.
     */
    internal val binding get() = _binding!!
    private var user: User? = null
    internal var remoteConfig: RemoteConfig? = null
    var evenLiveDrawable: AnimatedVectorDrawableCompat? = null
    private var mainActionFab: FloatingActionButton? = null
    private var actionStarsParent: LinearLayout? = null

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner){
            user = it

            // Signed-out and signed-in views switch on the same emission, so only one of the two
            // sets is visible at a time.
            binding.navSignIn.isVisible = user == null
            binding.headerUserDisplay.isVisible = user != null
            binding.headerUserMetadata.isVisible = user != null
            binding.actionHeaderUserPoints.isVisible = user != null
            binding.actionNotifications.isVisible = user != null

            if (user != null) {
                // Populates the header only when a user is present. On sign-out the previous
                // header values stay in the views, which are hidden instead.
                prepareUserUi(user!!)
            }
        }
    }

    // pending item bold
    private fun initRemoteConfig() {
        appViewModel.remoteConfig.observe(viewLifecycleOwner){
            remoteConfig = it
            val currentNewsCount = remoteConfig?.chartArticles?: 0
            // News sits at index 2 of navItemA, so it is bolded whenever the remote news count is
            // higher than the count saved when News was last opened. For example, 42 remote
            // against 40 saved bolds it, and 40 against 40 leaves it unchanged. Reordering
            // navItemA must keep this index in step with the one in the click handler.
            if (currentNewsCount > SharedPreferencesManager.getIntSharedPreferences(requireContext(), getString(R.string.preference_chart_news), 0)){
                (binding.industryRecyclerView.adapter as DrawerNavigationCListAdapter).selectItem(2)
            }

            // The live events entry appears only for a positive events count. A null or zero count
            // hides it.
            if (remoteConfig?.chartEvents != null && remoteConfig!!.chartEvents!! > 0) {
                prepareLiveEvent()
            } else {
                binding.actionLiveEvents.visibility = View.GONE
            }
        }
    }

    // on create view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created before the observers, because their callbacks write to these
        // views.
        _binding = FragmentMainNavBinding.inflate(inflater, container, false)
        initUser()
        initRemoteConfig()
        prepareUi()
        initListeners()

        return binding.root
    }

    private fun prepareLiveEvent() {
        // A new drawable and callback are created on every remote config emission with events.
        evenLiveDrawable = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.ic_live_pulsing_dot_24)
        evenLiveDrawable?.registerAnimationCallback(LiveEventDrawableCallback())
        evenLiveDrawable?.start()

        binding.actionLiveEvents.visibility = View.VISIBLE
        binding.eventsLiveIcon.setImageDrawable(evenLiveDrawable)
        binding.actionLiveEvents.setOnClickListener {
            startActivity(Intent(requireContext(), EventsActivity::class.java))
        }

        // update chart (save the current events count)
        lifecycleScope.launch {
            // Records the current events count after a one second delay. When remoteConfig is
            // null, 0 is written.
            delay(1000)
            SharedPreferencesManager.saveIntSharedPreferences(
                requireContext(),
                getString(R.string.preference_chart_events),
                remoteConfig?.chartEvents?: 0
            )
        }
    }

    // helper functions
    private fun prepareUi() {
        // The FAB belongs to the host activity, so it is null when the activity is missing or has
        // no such view. All later uses are null-safe.
        mainActionFab = activity?.findViewById(R.id.action_main_fab)
        actionStarsParent = binding.starsParent
        startViewsAnimation()

        // A- anime industry
        binding.industryRecyclerView.itemAnimator = null
        // The column count comes from the screen size with 180 as the size argument, so wider
        // screens get more columns in the industry grid.
        binding.industryRecyclerView.layoutManager = GridLayoutManager(requireContext(), Algorithms.screenSizeSpanCounter(180, requireContext()))
        binding.industryRecyclerView.adapter = DrawerNavigationCListAdapter(
            requireContext(),
            navItemA,
            object : DrawerNavigationCListAdapter.OnItemInteractionsListener{
                override fun onItemClick(position: Int, item: Nav) {
                    // These position branches follow the order of navItemA. A position with no
                    // branch does nothing.
                    when(position){
                        0 -> startActivity(Intent(requireContext(), AnimeActivity::class.java))
                        1 -> startActivity(Intent(requireContext(), MangaActivity::class.java))
                        2 -> {
                            // the user has opened the news page
                            startActivity(Intent(requireContext(), NewsActivity::class.java))
                            // update chart (save the current news count)
                            lifecycleScope.launch {
                                // After a one second delay, the current remote news count is
                                // recorded as seen and the bold mark on index 2 is cleared. When
                                // remoteConfig is still null, 0 is stored, so any later positive
                                // count bolds the item again.
                                delay(1000)
                                SharedPreferencesManager.saveIntSharedPreferences(
                                    requireContext(),
                                    getString(R.string.preference_chart_news),
                                    remoteConfig?.chartArticles?: 0
                                )
                                // update the recycler view item (remove the pending bold)
                                (binding.industryRecyclerView.adapter as DrawerNavigationCListAdapter).unselectItem(2)
                            }
                        }
                        // CharactersActivity (catalogue part, no class in the tree yet) by class name.
                        3 -> startActivity(Intent().setClassName(requireContext(), "com.calmenex.animeista.ui.activities.CharactersActivity"))
                        4 -> startActivity(Intent(requireContext(), CompaniesActivity::class.java))
                        5 -> startActivity(Intent(requireContext(), PeopleActivity::class.java))
                    }
                }
            }
        )

        // B- my library
        binding.myLibraryRecyclerView.itemAnimator = null
        binding.myLibraryRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.myLibraryRecyclerView.adapter = DrawerNavigationBListAdapter(
            requireContext(),
            navItemB,
            object : DrawerNavigationBListAdapter.OnItemInteractionsListener{
                override fun onItemClick(position: Int, item: Nav) {
                    (binding.myLibraryRecyclerView.adapter as DrawerNavigationBListAdapter).selectItem(position)
                    when(position) {
                        0 -> startActivity(Intent(requireContext(), UserFavoritesActivity::class.java))
                        1 -> startActivity(Intent(requireContext(), UserMyListActivity::class.java))
                        2 -> startActivity(Intent(requireContext(), UserStatisticsActivity::class.java))
                        3 -> startActivity(Intent(requireContext(), UserReviewsActivity::class.java))
                        4 -> startActivity(Intent(requireContext(), UserSavedNewsActivity::class.java))
                    }
                }
            }
        )

        // C- my community
        binding.myCommunityRecyclerView.itemAnimator = null
        binding.myCommunityRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.myCommunityRecyclerView.adapter = DrawerNavigationBListAdapter(
            requireContext(),
            navItemC,
            object : DrawerNavigationBListAdapter.OnItemInteractionsListener{
                override fun onItemClick(position: Int, item: Nav) {
                    (binding.myCommunityRecyclerView.adapter as DrawerNavigationBListAdapter).selectItem(position)
                    when(position) {
                        0 -> {
                            val intent = Intent(requireContext(), CommunityActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("heading", resources.getString(R.string.saved_posts))
                            // One CommunityActivity serves saved, hidden and archived posts, told
                            // apart only by the heading and the load_type values 8, 9 and 10
                            // passed here.
                            bundle.putInt("load_type", 8)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        1 -> startActivity(Intent(requireContext(), UserSavedReelsActivity::class.java))
                        2 -> {
                            val intent = Intent(requireContext(), CommunityActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("heading", resources.getString(R.string.hidden_posts))
                            bundle.putInt("load_type", 9)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        3 -> {
                            val intent = Intent(requireContext(), CommunityActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("heading", resources.getString(R.string.archived_posts))
                            bundle.putInt("load_type", 10)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
        )

        // D- u may like
        binding.youMayLikeRecyclerView.itemAnimator = null
        binding.youMayLikeRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.youMayLikeRecyclerView.adapter = DrawerNavigationBListAdapter(
            requireContext(),
            navItemD,
            object : DrawerNavigationBListAdapter.OnItemInteractionsListener{
                override fun onItemClick(position: Int, item: Nav) {
                    (binding.youMayLikeRecyclerView.adapter as DrawerNavigationBListAdapter).selectItem(position)
                    when(position) {
                        0 -> startActivity(Intent(requireContext(), AnimeSeasonalActivity::class.java))
                        // CharactersQuotesActivity (catalogue part, no class in the tree yet) by class name.
                        1 -> startActivity(Intent().setClassName(requireContext(), "com.calmenex.animeista.ui.activities.CharactersQuotesActivity"))
                        2 -> startActivity(Intent(requireContext(), VideosActivity::class.java))
                    }
                }
            }
        )

        // E- more from the app
        binding.appRecyclerView.itemAnimator = null
        binding.appRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.appRecyclerView.adapter = DrawerNavigationBListAdapter(
            requireContext(),
            navItemE,
            object : DrawerNavigationBListAdapter.OnItemInteractionsListener{
                override fun onItemClick(position: Int, item: Nav) {
                    (binding.appRecyclerView.adapter as DrawerNavigationBListAdapter).selectItem(position)
                    when(position) {
                        0 -> startActivity(Intent(requireContext(), SettingsActivity::class.java))
                        1 -> startActivity(Intent(requireContext(), HelpCenterActivity::class.java))
                        2 -> startActivity(Intent(requireContext(), StaffTeamActivity::class.java))
                    }
                }
            }
        )
    }

    private fun prepareUserUi(user: User) {
        binding.headerUserName.text = String.format("(@%s)", user.username)
        binding.headerUserDisplayName.text = user.displayName
        // A null, zero or negative star count all display as the literal 0.
        binding.stars.text = if (user.stars != null && user.stars!! > 0) user.stars?.let { Algorithms.toNumberNotationFormat(it) } else "0"
        binding.verificationTick.isVisible = user.acctStatus == "VERIFIED"
        binding.verificationTick.setImageResource(
            when(user.membership){
                "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                else -> R.drawable.ic_verified_gold_24
            }
        )
        // A null following or followers count sets the text to null, leaving the view empty.
        binding.headerUserFollowing.text = user.following?.let { Algorithms.toNumberNotationFormat(it) }
        binding.headerUserFollowers.text = user.followers?.let { Algorithms.toNumberNotationFormat(it) }

        // An uploaded profile picture takes priority. The account's Google picture is used only
        // when no uploaded one is set.
        val profilePicture = if (!user.profilePicture.isNullOrEmpty()) Constants.getProfilePicture(user.profilePicture) else user.googleProfilePicture
        if (!profilePicture.isNullOrEmpty()) {
            Glide.with(requireContext()).load(profilePicture).into(binding.headerProfilePhoto)
            // Loading a 4x4 pixel version and letting the view scale it up gives a heavily blurred
            // copy of the photo for the background.
            Glide.with(requireContext()).load(profilePicture).override(4,4).into(binding.headerProfilePhotoBackground)
        } else {
            binding.headerProfilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            // Resource 0 clears the background image instead of showing a placeholder.
            binding.headerProfilePhotoBackground.setImageResource(0)
        }

        // shapes
        if (user.membership != "NORMAL"){
            val shape = ShapeAppearanceModel.builder(requireContext(), R.style.SquareImageViewStyle2, 0).build()
            binding.headerProfilePhoto.shapeAppearanceModel = shape
            binding.headerProfilePhotoBackground.shapeAppearanceModel = shape
        } else {
            val shape = ShapeAppearanceModel.builder(requireContext(), R.style.CircularImageViewStyle, 0).build()
            binding.headerProfilePhoto.shapeAppearanceModel = shape
            binding.headerProfilePhotoBackground.shapeAppearanceModel = shape
        }

        // clear notifications indicator if the notifications are already seen on the notifications fragment
        if (user.notifications != null && user.notifications!! > 0){
            // Unseen count is total minus read, compared against the total saved when the
            // notifications screen was last opened. For example, 15 total and 3 read gives 12;
            // with 5 saved the badge shows and holds 7. Anything above 9 is shown as the
            // plus_value string with 9.
            val totalNotifications = (user.notifications?:0).minus(user.notificationsRead?:0)
            val savedNotifications = PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt(getString(R.string.preference_user_unseen_notification), 0)
            binding.newNotificationsIndicator.isVisible = totalNotifications > savedNotifications
            val remains = totalNotifications.minus(savedNotifications)
            binding.newNotificationsIndicator.text = if (remains > 9) binding.newNotificationsIndicator.resources.getString(R.string.plus_value, 9.toString()) else remains.toString()
        }
    }

    // listeners
    private fun initListeners(){
        binding.navActionSignIn.setOnClickListener { startActivity(Intent(requireContext(), SignInActivity::class.java)) }

        binding.headerUserDisplay.setOnClickListener { openUserProfile() }
        binding.headerProfilePhoto.setOnClickListener { openUserProfile() }

        // The same screen opens for both lists. Only load_type differs, 1 for following and 2 for
        // followers.
        binding.actionHeaderUserFollowing.setOnClickListener { openUserFollowing(1) }
        binding.actionHeaderUserFollowers.setOnClickListener { openUserFollowing(2) }

        binding.actionHeaderUserPoints.setOnClickListener { startActivity(Intent(requireContext(), MyStarsActivity::class.java)) }
        binding.actionNotifications.setOnClickListener {
            // Signed-out users get the sign-in prompt instead of the notifications screen.
            if (user == null) {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            } else {
                // clear the indicator
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .edit()
                    .putInt(getString(R.string.preference_user_unseen_notification), (user?.notifications?:0).minus(user?.notificationsRead?:0))
                    .apply()
                startActivity(Intent(requireContext(), UserNotificationsActivity::class.java))
                // Replaces the default activity transition with a slide.
                activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                binding.newNotificationsIndicator.visibility = View.GONE
            }
        }

        // web links
        binding.actionNavWebsite.setOnClickListener { remoteConfig?.urlWebsite?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
        binding.actionNavPlayStore.setOnClickListener { remoteConfig?.urlPlayStore?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
        binding.actionNavFacebook.setOnClickListener { remoteConfig?.urlFacebook?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
        binding.actionNavInstagram.setOnClickListener { remoteConfig?.urlInstagram?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
        binding.actionNavYoutube.setOnClickListener { remoteConfig?.urlYoutube?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
        binding.actionNavTwitter.setOnClickListener { remoteConfig?.urlTwitter?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
    }

    private fun openUserProfile(){
        if (user == null) {
            MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        } else {
            // 0 is passed as the profile id when mstaId is null.
            ActivityNavigation.userProfile(requireContext(), user?.mstaId ?: 0)
        }
    }

    private fun openUserFollowing(loadType: Int){
        val intent = Intent(requireContext(), FollowingsActivity::class.java)
        val bundle = Bundle()
        // With no signed-in user, owner_id falls back to 0 and the display name to an empty
        // string.
        bundle.putInt("owner_id", user?.mstaId?: 0)
        bundle.putString("owner_display_name", user?.displayName?: "")
        bundle.putInt("load_type", loadType)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so the FAB is hidden and the stars row slides in each time
        // the drawer is shown.
        startViewsAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        evenLiveDrawable?.unregisterAnimationCallback(LiveEventDrawableCallback())
    }

    // data
    private val navItemA = listOf(
        Nav(R.string.anime, R.drawable.ic_objects_column_24, false, false),
        Nav(R.string.manga, R.drawable.ic_objects_column_24, false, false),
        Nav(R.string.news, R.drawable.ic_baseline_newspaper_24, true, false),
        Nav(R.string.characters, R.drawable.ic_anime_avatar_24, false, false),
        Nav(R.string.companies, R.drawable.ic_baseline_building_24, false, false),
        Nav(R.string.people, R.drawable.ic_baseline_employee_man_24, false, false)
    )

    private val navItemB = listOf(
        Nav(R.string.favorites, R.drawable.ic_star_24, false, false),
        Nav(R.string.my_anime_manga_list, R.drawable.ic_layer_24, false, false),
        Nav(R.string.my_statistics, R.drawable.ic_chart_pie_24, false, false),
        Nav(R.string.reviews, R.drawable.ic_review_24, false, false),
        Nav(R.string.saved_news, R.drawable.ic_bookmark_24, false, false),
    )

    private val navItemC = listOf(
        Nav(R.string.saved_posts, R.drawable.ic_bookmark_24, false, false),
        Nav(R.string.saved_reels, R.drawable.ic_reel2_24, false, false),
        Nav(R.string.hidden_posts, R.drawable.ic_eye_crossed_24, false, false),
        Nav(R.string.archived_posts, R.drawable.ic_archive_24, false, false),
    )

    private val navItemD = listOf(
        Nav(R.string.seasonal_anime, R.drawable.ic_baseline_seasons_24, false, false),
        Nav(R.string.characters_quotes, R.drawable.ic_quote_24, false, false),
        Nav(R.string.trailers_pv, R.drawable.ic_youtube_24, false, false),
    )

    private val navItemE = listOf(
        Nav(R.string.settings, R.drawable.ic_settings_24, false, false),
        Nav(R.string.help_center, R.drawable.ic_comment_question_24, false, false),
        Nav(R.string.staff, R.drawable.ic_verified_gold_24, false, false),
    )

    /**
     * Inner class so that it can restart the fragment's current drawable.
     */
    inner class LiveEventDrawableCallback: Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            super.onAnimationEnd(drawable)
            // Restarts the pulsing dot each time it finishes, so the animation loops for as long
            // as this callback stays registered.
            evenLiveDrawable?.start()
        }
    }

    private fun startViewsAnimation(){
        // Hides the activity's main FAB while this fragment is showing.
        mainActionFab?.hide()

        // slide in stars layout
        actionStarsParent?.let { view ->
            view.translationX = -50f
            // The stars row starts 50 pixels to the left and slides to its resting place over 500
            // ms.
            view.animate().translationX(0f).apply {
                duration = 500
            }.start()
        }

    }
}
