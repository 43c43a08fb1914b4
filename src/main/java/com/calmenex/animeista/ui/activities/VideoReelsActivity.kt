/*
 * Pages through video reels and turns each reel's taps into community requests, bottom sheets and
 * navigation through the listener object. The signed-in user and response toasts arrive through
 * VideoReelsCallbacks observers that are given this activity. user and pagingAdapter are only read
 * in this class, never assigned. The adapter's players are paused in onPause and released in
 * onDestroy. Actions that write go through signedIn, which shows a sign-in alert and returns false
 * when no user is stored.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import app.model.Post
import app.model.User
import app.ui.callbacks.ReelsProviderFactory
import app.ui.callbacks.VideoReelsCallbacks
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityVideoReelsBinding
import com.calmenex.animeista.databinding.ItemViewVideoReelBinding
import com.calmenex.animeista.ui.adapters.VideoReelsPagingAdapter
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.fragments.OptionMenuCallback
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet
import com.calmenex.animeista.ui.sheets.PostOptionBottomSheet
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.algorithms.Algorithms

/**
 * Full-screen reels, one per page. Opened with "load_type" (13 = reels from a feed video) and
 * "start_video_id" (the reel to start from), as FeedsFragment, SocialFragment and PostDetailsActivity do.
 * The list is the community feed of that load type (app/ui/callbacks/VideoReelsLoader).
 */
class VideoReelsActivity : AppCompatActivity() {
    lateinit var binding: ActivityVideoReelsBinding
    var user: User? = null
    var reelType: Int? = null
    var reelId: String? = null
    var pagingAdapter: VideoReelsPagingAdapter? = null

    /**
     * Both factories come from ReelsProviderFactory, with codes 0 and 1.
     */
    private val userViewModel: UserViewModel by viewModels(factoryProducer = ReelsProviderFactory(this, 0))
    val viewModel: CommunityViewModel by viewModels(factoryProducer = ReelsProviderFactory(this, 1))

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context in the app's language before anything reads resources.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityVideoReelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 13 is used when the extra is missing, and it is also the fallback for reelType wherever
        // reelType is read below.
        reelType = intent.getIntExtra("load_type", 13)
        reelId = intent.getStringExtra("start_video_id")
        userViewModel.user.observe(this, VideoReelsCallbacks(2, this))
        viewModel.responseToast.observe(this, VideoReelsCallbacks(0, this))
        binding.homeAsUp.setOnClickListener { finish() }
        // Retry asks the adapter to reload what failed. It does nothing while pagingAdapter is
        // null.
        binding.loadingError.retryButton.setOnClickListener { pagingAdapter?.retry() }
    }

    override fun onPause() {
        super.onPause()
        // Players pause whenever the activity leaves the foreground.
        pagingAdapter?.pausePlayers()
    }

    override fun onDestroy() {
        // Players are released before super.onDestroy runs.
        pagingAdapter?.releasePlayers()
        super.onDestroy()
    }

    /**
     * The credential rule is the password, then googleUserId, then an empty string.
     */
    private fun token() = user?.password ?: user?.googleUserId ?: ""

    /**
     * Shows the sign-in alert as a side effect, so call it only just before a write.
     */
    private fun signedIn(): Boolean {
        if (user == null) MaterialAlerts.showSignInAlert(this, this)
        return user != null
    }

    private fun openProfile(item: Post) {
        val intent = Intent(this, UserProfileActivity::class.java)
        // The author id is sent as text, which UserProfileActivity reads whether it arrives as
        // text or as a number.
        intent.putExtra("user_id", item.authorId.toString())
        intent.putExtra("username", item.authorUsername)
        startActivity(intent)
    }

    /**
     * Every reaction carries the author, the post id and type, the viewer id (0 when signed out),
     * the app language code and the token.
     */
    private fun react(item: Post, reaction: Int) = viewModel.postReact(
        item.authorId, item.mstaId, item.type, user?.mstaId ?: 0, reaction,
        getString(R.string.app_language_code), token()
    )

    val listener = object : VideoReelsPagingAdapter.OnItemInteractionListener {
        // As FeedsFragment: with no reaction (0) a tap sends like (1), otherwise the current reaction (null is 0).
        override fun onReactClick(position: Int, item: Post, binding: ItemViewVideoReelBinding) {
            // For example, a current reaction of 5 sends 5 again, and 0 sends 1.
            if (signedIn()) react(item, if (item.userReaction == 0) 1 else item.userReaction ?: 0)
        }
        // FeedsFragment's reaction picker: like 1, love 2, laugh 3, wow 4, bored 5, sad 6, angry 7, care 8.
        override fun onReactLongClick(position: Int, v: View, item: Post, binding: ItemViewVideoReelBinding) {
            if (!signedIn()) return
            // Inflated without a parent into a focusable popup sized to its content.
            val picker = LayoutInflater.from(v.context).inflate(R.layout.item_view_post_action_reacts, null, false)
            val popup = PopupWindow(picker, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // Shown below the anchor, shifted up by Algorithms.db(84, this).
            popup.showAsDropDown(v, 0, -Algorithms.db(84, this@VideoReelsActivity))
            // Index i in this list sends reaction i + 1, so the order must match the picker codes
            // listed above.
            listOf(R.id.reaction_like, R.id.reaction_love, R.id.reaction_laugh, R.id.reaction_wow, R.id.reaction_bored,
                R.id.reaction_sad, R.id.reaction_angry, R.id.reaction_care).forEachIndexed { i, id ->
                picker.findViewById<View>(id).setOnClickListener { react(item, i + 1); popup.dismiss() }
            }
        }
        override fun onItemClick(position: Int, item: Post) = Unit
        override fun onCommentClick(position: Int, item: Post) {
            // Every reel opens the sheet with the same arguments except the post id.
            CommentsBottomSheet.newInstance(9, item.mstaId, 2, false).show(supportFragmentManager, "CommentsModalBottomSheet")
        }
        override fun onShareClick(position: Int, item: Post) {
            // Shares the post as plain text through the system chooser titled share_via.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://app.example/post/${item.mstaId}")
            }, getString(R.string.share_via)))
        }
        override fun onStarsClick(position: Int, item: Post) {
            // Opens the star gifters for topic 9 with the post id.
            startActivity(Intent(this@VideoReelsActivity, StarGiftersActivity::class.java)
                .putExtra("topic", 9).putExtra("topic_id", item.mstaId))
        }
        override fun onOptionsMenuClick(position: Int, item: Post) {
            PostOptionBottomSheet.newInstance(item.mstaId, item.authorId, reelType ?: 13, object : OptionMenuCallback {
                // As FeedsFragment: the editor opens over the reels once the sheet has gone.
                override fun onPostEditClick() { binding.root.postDelayed({
                    // Added over android.R.id.content with a back-stack entry, so Back closes the
                    // editor and returns to the reels.
                    supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .add(android.R.id.content, CreatePostDialog.newInstance(1, "", item.mstaId, reelType ?: 13, 0))
                        .addToBackStack(null).commit()
                }, 250) }
                // A successful delete refreshes the paging list, so the deleted reel is dropped.
                override fun onPostDeleteSucceeded() { pagingAdapter?.refresh() }
            }).show(supportFragmentManager, PostOptionBottomSheet.TAG)
        }
        override fun onAuthorFollowClick(position: Int, item: Post) {
            // The direction comes from the author flag: anything but true sends follow. Arguments
            // go in followUser's order: post id, viewer id, author id, direction, true, load type
            // and token.
            if (signedIn()) viewModel.followUser(
                item.mstaId, user?.mstaId ?: 0, item.authorId, item.authorIsFollowed != true, true, reelType ?: 13, token()
            )
        }
        // The author's name or avatar opens their profile.
        override fun onAuthorProfileClick(position: Int, item: Post) = openProfile(item)
    }
}
