package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.model.Post
import app.model.User
import app.ui.callbacks.ReelsProviderFactory
import app.ui.callbacks.VideoReelsCallbacks
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityVideoReelsBinding
import com.calmenex.animeista.databinding.ItemViewVideoReelBinding
import com.calmenex.animeista.ui.adapters.VideoReelsPagingAdapter
import com.calmenex.animeista.ui.fragments.OptionMenuCallback
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet
import com.calmenex.animeista.ui.sheets.PostOptionBottomSheet
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Theming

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

    private val userViewModel: UserViewModel by viewModels(factoryProducer = ReelsProviderFactory(this, 0))
    val viewModel: CommunityViewModel by viewModels(factoryProducer = ReelsProviderFactory(this, 1))

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityVideoReelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        reelType = intent.getIntExtra("load_type", 13)
        reelId = intent.getStringExtra("start_video_id")
        userViewModel.user.observe(this, VideoReelsCallbacks(2, this))
        viewModel.responseToast.observe(this, VideoReelsCallbacks(0, this))
        binding.homeAsUp.setOnClickListener { finish() }
        binding.loadingError.retryButton.setOnClickListener { pagingAdapter?.retry() }
    }

    override fun onPause() {
        super.onPause()
        pagingAdapter?.pausePlayers()
    }

    override fun onDestroy() {
        pagingAdapter?.releasePlayers()
        super.onDestroy()
    }

    private fun token() = user?.password ?: user?.googleUserId ?: ""

    private fun signedIn(): Boolean {
        if (user == null) MaterialAlerts.showSignInAlert(this, this)
        return user != null
    }

    private fun openProfile(item: Post) {
        val intent = Intent(this, UserProfileActivity::class.java)
        intent.putExtra("user_id", item.authorId.toString())
        intent.putExtra("username", item.authorUsername)
        startActivity(intent)
    }

    val listener = object : VideoReelsPagingAdapter.OnItemInteractionListener {
        override fun onReactClick(position: Int, item: Post, binding: ItemViewVideoReelBinding) {
            if (signedIn()) viewModel.postReact(
                item.authorId, item.mstaId, item.type, user?.mstaId ?: 0, 1,
                getString(R.string.app_language_code), token()
            )
        }
        override fun onReactLongClick(position: Int, v: View, item: Post, binding: ItemViewVideoReelBinding) =
            onReactClick(position, item, binding)
        override fun onItemClick(position: Int, item: Post) = Unit
        override fun onCommentClick(position: Int, item: Post) {
            CommentsBottomSheet.newInstance(9, item.mstaId, 2, false).show(supportFragmentManager, "CommentsModalBottomSheet")
        }
        override fun onShareClick(position: Int, item: Post) {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://app.example/post/${item.mstaId}")
            }, getString(R.string.share_via)))
        }
        override fun onStarsClick(position: Int, item: Post) {
            startActivity(Intent(this@VideoReelsActivity, StarGiftersActivity::class.java)
                .putExtra("topic", 9).putExtra("topic_id", item.mstaId))
        }
        override fun onOptionsMenuClick(position: Int, item: Post) {
            PostOptionBottomSheet.newInstance(item.mstaId, item.authorId, reelType ?: 13, object : OptionMenuCallback {
                override fun onPostEditClick() = Unit
                override fun onPostDeleteSucceeded() { pagingAdapter?.refresh() }
            }).show(supportFragmentManager, PostOptionBottomSheet.TAG)
        }
        override fun onAuthorFollowClick(position: Int, item: Post) {
            if (signedIn()) viewModel.followUser(
                item.mstaId, user?.mstaId ?: 0, item.authorId, item.authorIsFollowed != true, true, reelType ?: 13, token()
            )
        }
        override fun onAuthorProfileClick(position: Int, item: Post) = openProfile(item)
    }
}
