/*
 * Shows one or more photos full screen in a swipeable pager with a page counter, and saves the
 * photo in view to the device's image store. onCreate reads the topic, topic id, photo number and
 * URL from the intent. Topics 9, 10 and 15 observe a cached post, comment or chat message through
 * ImagesViewerObserver; any other topic builds a one-photo list and calls setupPager at once.
 * setupPager needs images to be filled first: it opens on the chosen photo, then half a second
 * later inserts the rest around it.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.calmenex.animeista.ui.adapters.PhotosViewer
import app.ui.callbacks.ImagesViewerObserver
import androidx.preference.PreferenceManager
import app.util.BundleUtils
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.launch
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityImagesViewerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.viewpager2.widget.MarginPageTransformer
import com.calmenex.animeista.ui.adapters.ImagesViewerAdapter
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel

class ImagesViewerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImagesViewerBinding

    private val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }
    private val commentsViewModel: CommentsViewModel by viewModels { getViewModelsFactory().provideCommentsViewModelFactory(this) }
    private val chatViewModel: ChatViewModel by viewModels { getViewModelsFactory().provideChatViewModelFactory(this) }

    /**
     * topic, topicId, itemCount and images are internal, so other code in the module, such as the
     * observer that is handed this activity, can reach them.
     */
    internal var topic: Int? = null
    internal var topicId: Int? = null
    /**
     * photoNo is 1-based; the intent default of 0 ends up selecting the first photo in setupPager.
     */
    private var photoNo: Int? = null
    private var photoUrl: String? = null
    /**
     * The total shown after the slash in the page counter. It is counted apart from images; the
     * single-photo path raises it to 1 as it adds its photo.
     */
    internal var itemCount: Int = 0

    /**
     * images holds every photo in order; pagerItems is the adapter's own list, which starts with
     * only the chosen photo and grows to match images.
     */
    internal val images: ArrayList<PhotosViewer> = arrayListOf()
    private val pagerItems: ArrayList<PhotosViewer> = ArrayList()
    // Shows the 1-based number of the page in view out of the photos loaded.
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.pagerCounter.text = "${position + 1}/$itemCount"
        }
    }
    private var caption: String = ""

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Applies the stored app language, or English when none is stored, and attaches whatever
     * applyLocale returns; a null newBase passes null on.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let { ctx ->
            val preferences = PreferenceManager.getDefaultSharedPreferences(ctx)
            val appLanguage = BundleUtils.getString(preferences, ctx.resources?.getString(R.string.preference_app_language))
            val config = Configuration()
            BundleUtils.applyLocale(appLanguage ?: "en", config, ctx, config)
        }
        super.attachBaseContext(context)
    }

    fun setupPager() = with(binding.imgsPager) {
        setPageTransformer(MarginPageTransformer(16))
        // photo numbers are 1-based
        val positionInList = ((photoNo ?: 1) - 1).coerceAtLeast(0)
        // Example: photo_no 3 gives index 2, and the intent default 0 gives -1, which is coerced
        // to 0.
        pagerItems.add(images[positionInList])
        // The adapter is built over pagerItems, so later additions to that list are announced with
        // notifyItemInserted instead of by replacing the adapter; clicks on a photo do nothing.
        adapter = ImagesViewerAdapter(this@ImagesViewerActivity, pagerItems, object : ImagesViewerAdapter.OnItemInteractListener {
            override fun onItemClick(position: Int, item: PhotosViewer) {}
        })
        // Runs 500 ms later on the pager's message queue. With images [A, B, C] and photo 2,
        // pagerItems starts as [B]; A goes in at 0, giving [A, B], B is skipped and C goes in at
        // 2, giving [A, B, C]. contains compares by equality, so a photo equal to one already
        // listed is not added again.
        postDelayed({
            // The other photos are inserted around the first one, each where it sits in images.
            images.forEachIndexed { index, item ->
                if (!pagerItems.contains(item)) {
                    pagerItems.add(index, item)
                    adapter?.notifyItemInserted(index)
                }
            }
        }, 500)
        // Registered once the adapter is set; onDestroy unregisters it.
        registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge runs before super.onCreate, and the insets listener below pads the root
        // by the system bar sizes so the content stays clear of them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityImagesViewerBinding.inflate(layoutInflater).also {
            ViewCompat.setOnApplyWindowInsetsListener(it.root) { v, insets ->
                val safeDrawing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
                insets
            }
            setContentView(it.root)
        }

        // Missing int extras read as 0, which sends topic to the else branch below; a missing URL
        // stays null here.
        intent?.run {
            topic = getIntExtra("topic", DEFAULT_ARG)
            topicId = getIntExtra("topic_id", DEFAULT_ARG)
            photoNo = getIntExtra("photo_no", DEFAULT_ARG)
            photoUrl = getStringExtra("photo_url")
        }

        // Back always closes the viewer.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finish()
        })

        // Each cached load hands the observer a different index: 0 for a post, 1 for a comment, 2
        // for a message. The chat load can return null, and then nothing is observed.
        when (topic) {
            9 -> communityViewModel.loadCachedPost(topicId ?: DEFAULT_ARG)
                .observe(this@ImagesViewerActivity, ImagesViewerObserver(this@ImagesViewerActivity, 0))
            10 -> commentsViewModel.loadCachedComment(topicId ?: DEFAULT_ARG)
                .observe(this@ImagesViewerActivity, ImagesViewerObserver(this@ImagesViewerActivity, 1))
            15 -> chatViewModel.loadCachedMessage(topicId ?: DEFAULT_ARG)
                ?.observe(this@ImagesViewerActivity, ImagesViewerObserver(this@ImagesViewerActivity, 2))
            else -> images.add(PhotosViewer(topic, topicId ?: DEFAULT_ARG, photoUrl ?: ""))
                .also { itemCount++ }.also { setupPager() }
        }

        binding.actionBack.setOnClickListener { finish() }
        // The save runs in lifecycleScope, so it is cancelled along with the activity.
        binding.actionSaveImg.setOnClickListener { lifecycleScope.launch { saveImage() } }
    }

    /**
     * Saves whichever page is current; when pagerItems has no item at that position it returns
     * without any message.
     */
    suspend fun ImagesViewerActivity.saveImage() {
        val item = pagerItems.getOrNull(binding.imgsPager.currentItem) ?: return
        // Glide's submit().get() blocks until the bitmap is ready, so it and the MediaStore insert
        // both run on the IO dispatcher. runCatching turns any exception into null, and a null
        // from insertImage also counts as failure. The title is the text after the URL's last
        // slash, or the whole URL if it has no slash.
        val saved = withContext(Dispatchers.IO) {
            runCatching {
                val bitmap = Glide.with(this@saveImage).asBitmap().load(item.photoUrl).submit().get()
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, item.photoUrl.substringAfterLast('/'), null)
            }.getOrNull()
        }
        // withContext has returned to the caller's dispatcher, so the toast is shown from there.
        Toast.makeText(this, if (saved != null) R.string.image_saved else R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.imgsPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
