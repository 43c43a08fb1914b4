/*
 * Shows one user's profile to its owner or to a visitor. onCreate reads the target id, username
 * and notification flag from the intent. It wires every button to UserProfileClickListener by
 * action code and every view-model stream to UserProfileObserver by event code. The state those
 * callbacks work with sits in public fields, next to the helpers reloadProfile, bindProfile,
 * updateFollowButton and openAchievements. Requests use profileUser's id and token, so while
 * profileUser is null they send id 0 and an empty token.
 */
package com.calmenex.animeista.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch.ContextHolder
import app.model.RemoteConfig
import app.model.User
import app.analytics.ViewModelFactory
import app.ui.callbacks.UserProfileClickListener
import app.ui.callbacks.UserProfileObserver
import app.ui.callbacks.UserProfileViewModelLambda
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.ChatRepository
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.databinding.ActivityUserProfileBinding
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.dialogs.EditProfileDialog
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * A user's profile, opened with "user_id" (text or number) and/or "username" extras (see Navigation.userProfile).
 * Written from its callers: UserProfileObserver (data sources by event type) and
 * UserProfileClickListener (taps by action code) hold its behaviour; this class holds their state.
 */
class UserProfileActivity : ContextHolder() {

    lateinit var binding: ActivityUserProfileBinding
    /**
     * Two view models, each built lazily by a factory over its repository singleton. Their stores
     * and creation extras come from UserProfileViewModelLambda, codes 0 and 1 for users and 2 and
     * 3 for chat.
     */
    val userViewModel: UserViewModel by ViewModelLazy(UserViewModel::class, UserProfileViewModelLambda(this, 0) as () -> ViewModelStore,
        { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) },
        UserProfileViewModelLambda(this, 1) as () -> CreationExtras)
    val chatViewModel: ChatViewModel by ViewModelLazy(ChatViewModel::class, UserProfileViewModelLambda(this, 2) as () -> ViewModelStore,
        { ViewModelFactory(ChatRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) },
        UserProfileViewModelLambda(this, 3) as () -> CreationExtras)
    /**
     * Assigned in onCreate. It is lateinit, so reading it before then throws.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    /** The signed-in user (null when signed out). */
    var profileUser: User? = null
    /** The user whose profile is shown. */
    var achievementsUser: User? = null
    /**
     * The viewed user's id as text. reloadProfile parses it and sends 0 when it is absent or not a
     * number.
     */
    var userId: String? = null
    var ownerUsername: String? = null
    var userLevelInfo: RemoteConfig? = null
    /**
     * Set in onCreate, and false when the extra is absent.
     */
    var isFromTryNotification: Boolean? = null
    var sharedStore: CreatePostDialog? = null
    var profileFragment: EditProfileDialog? = null

    /**
     * Uses the same credential rule as the settings screen: the password, then googleUserId, then
     * an empty string.
     */
    private val token: String get() = profileUser?.password ?: (profileUser?.googleUserId ?: "")

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Callers put the id as text (Navigation.userProfile) or as a number (notifications, lists).
        userId = intent.extras?.get("user_id")?.toString()
        // Either extra may be missing. reloadProfile then sends an empty username or id 0.
        ownerUsername = intent.getStringExtra("username")
        isFromTryNotification = intent.getBooleanExtra("is_from_try_notification", false)
        // Asks for the email scope on top of the default sign-in options.
        googleSignInClient = GoogleSignIn.getClient(this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())

        // These are the codes UserProfileClickListener switches on. They do not follow layout
        // order; for example, back is 8 and the main action button is 0.
        binding.actionBack.setOnClickListener(UserProfileClickListener(this, 8))
        binding.loadingError.retryButton.setOnClickListener(UserProfileClickListener(this, 9))
        binding.actionFollow.setOnClickListener(UserProfileClickListener(this, 1))
        binding.actionUnfollow.setOnClickListener(UserProfileClickListener(this, 2))
        binding.actionEnableNotifications.setOnClickListener(UserProfileClickListener(this, 3))
        binding.actionSendStars.setOnClickListener(UserProfileClickListener(this, 4))
        binding.actionSendMessage.setOnClickListener(UserProfileClickListener(this, 5))
        binding.actionCopyLocation.setOnClickListener(UserProfileClickListener(this, 6))
        binding.actionOptionMenu.setOnClickListener(UserProfileClickListener(this, 7))
        binding.starsParent.setOnClickListener(UserProfileClickListener(this, 10))
        binding.actionAchievements.setOnClickListener(UserProfileClickListener(this, 11))
        binding.appBarAchievementsIconParent.setOnClickListener(UserProfileClickListener(this, 12))
        binding.actionFollowers.setOnClickListener(UserProfileClickListener(this, 13))
        binding.actionFollowing.setOnClickListener(UserProfileClickListener(this, 14))
        binding.actionEditProfile.setOnClickListener(UserProfileClickListener(this, 15))
        binding.actionAccountSettings.setOnClickListener(UserProfileClickListener(this, 16))
        binding.actionMainFab.setOnClickListener(UserProfileClickListener(this, 0))

        // Each stream gets its own UserProfileObserver code. The chat contact arrives through
        // chatViewModel with code 4.
        userViewModel.user.observe(this, UserProfileObserver(this, 0))
        userViewModel.responseToast.observe(this, UserProfileObserver(this, 1))
        chatViewModel.contact.observe(this, UserProfileObserver(this, 4))
        userViewModel.userDetails.observe(this, UserProfileObserver(this, 5))
        userViewModel.loadingStatus.observe(this, UserProfileObserver(this, 6))
        userViewModel.loadingStatusCode.observe(this, UserProfileObserver(this, 7))
        userViewModel.signOutLoadingStatus.observe(this, UserProfileObserver(this, 8))
    }

    /** Loads the viewed profile as the signed-in user sees it. */
    fun reloadProfile() {
        // Sends the viewer id, the viewed id and the username together. For example, a user_id of
        // "42" sends 42, while "abc" or a missing extra sends 0.
        userViewModel.loadProfileDetails(profileUser?.mstaId ?: 0, userId?.toIntOrNull() ?: 0,
            ownerUsername ?: "", token)
    }

    /** Shows the served user; the owner sees the owner controls, others the visitor controls. */
    fun bindProfile(user: User?) {
        // A null user leaves the previous contents on screen.
        if (user == null) return
        // The viewer is the owner only when signed in and the ids match, so a signed-out viewer
        // always sees the visitor controls.
        val isOwner = profileUser != null && profileUser?.mstaId == user.mstaId
        binding.displayName.text = user.displayName
        binding.appBarDisplayName.text = user.displayName
        binding.userName.text = "@" + (user.username ?: "")
        binding.intro.text = user.intro
        // An empty or null intro or location hides its whole row.
        binding.introParent.visibility = if (user.intro.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.location.text = user.location
        binding.locationParent.visibility = if (user.location.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.birthday.text = user.birthday
        binding.joined.text = user.joinedAt
        // Null counts are shown as 0.
        binding.followers.text = (user.followers ?: 0).toString()
        binding.following.text = (user.following ?: 0).toString()
        binding.stars.text = (user.stars ?: 0).toString()
        binding.level.text = (user.level ?: 0).toString()
        binding.membership.text = user.membership
        binding.ownerControls.visibility = if (isOwner) View.VISIBLE else View.GONE
        binding.visitorControls.visibility = if (isOwner) View.GONE else View.VISIBLE
        updateFollowButtons(user)
    }

    private fun updateFollowButtons(user: User?) {
        // Only an explicit true counts as followed, so null shows the follow button.
        val followed = user?.isFollowed == true
        binding.actionFollow.visibility = if (followed) View.GONE else View.VISIBLE
        binding.actionUnfollow.visibility = if (followed) View.VISIBLE else View.GONE
    }

    /** Follow or unfollow the viewed user (the tapped button says which), then flip the buttons. */
    fun updateFollowButton(user: User?) {
        if (user == null) return
        // A signed-out tap opens SignInActivity and sends nothing.
        if (profileUser == null) {
            startActivity(Intent(this, SignInActivity::class.java))
            return
        }
        // Anything but true sends follow. The flag, count and buttons change right after the
        // request starts, without waiting for its result. For example, 10 followers become 11
        // after following, or 9 after unfollowing.
        val follow = user.isFollowed != true
        userViewModel.followUser(profileUser?.mstaId ?: 0, user.mstaId, follow, token)
        user.isFollowed = follow
        user.followers = (user.followers ?: 0) + if (follow) 1 else -1
        binding.followers.text = (user.followers ?: 0).toString()
        updateFollowButtons(user)
    }

    fun openAchievements() {
        // By class name until UserAchievementsActivity is in the build (then: ::class.java).
        val intent = Intent().setClassName(this, "com.calmenex.animeista.ui.activities.UserAchievementsActivity")
        // Prefers the loaded user's id, then the parsed user_id extra, then 0, and sends it as an
        // Int extra.
        intent.putExtra("user_id", achievementsUser?.mstaId ?: (userId?.toIntOrNull() ?: 0))
        startActivity(intent)
    }
}
