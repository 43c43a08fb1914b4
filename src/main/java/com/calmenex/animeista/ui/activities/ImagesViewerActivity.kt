package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.ui.adapter.MultiViewAdapter
import app.ui.adapter.PhotosViewer
import animation.PageTransformer
import callbacks.ListFragment
import app.coroutines.SuspendTask
import app.measurement.RepositoryFactory
import handlers.ActionHandler
import listeners.CallbackRegistry
import app.ui.callbacks.ImagesViewerClickListener
import app.ui.callbacks.ImagesViewerObserver
import app.ui.callbacks.InsetsTabsListener
import pager.Anime
import preferences.PreferenceHelper
import app.tasks2.TaskRunnable
import settings.createLocalizedContext
import settings.readString
import app.viewmodel.ChatViewModel
import app.viewmodel.CommentViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ReportViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityImagesViewerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Full-screen photo pager whose images come either from one of several view models, picked by the
 * "topic" extra, or from a single URL passed in the intent.
 */
class ImagesViewerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImagesViewerBinding

    private val pageViewModel: PostViewModel2 by viewModels()
    private val genreViewModel: CommentViewModel by viewModels()
    private val commentViewModel: ChatViewModel by viewModels()
    private val ticketViewModel: ReportViewModel by viewModels()

    private var topic: Int? = null
    private var topicId: Int? = null
    private var photoNo: Int? = null
    private var photoUrl: String? = null
    private var itemCount: Int = 0

    private val images: ArrayList<PhotosViewer> = arrayListOf()
    private val pagerItems: ArrayList<Any> = ArrayList()
    private val pageChangeCallback = Anime(this, 2)
    private var caption: String = ""

    companion object {
        private const val DEFAULT_ARG = 0
    }

    /**
     * Wraps the base context in the language saved in preferences, falling back to "en", so
     * resources resolve in that language before any view is inflated. A null base is passed
     * through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let { ctx ->
            val preferences = PreferenceHelper.getPreferences(ctx)
            val appLanguage = preferences.readString(ctx.resources?.getString(R.string.preference_app_language))
            val config = Configuration()
            createLocalizedContext(appLanguage ?: "en", config, ctx, config)
        }
        super.attachBaseContext(context)
    }

    fun setupPager() = with(binding.imgsPager) {
        setPageTransformer(PageTransformer())
        // photo numbers are 1-based
        val positionInList = (photoNo ?: 1) - 1
        // Only the one selected image is added here. The pager starts with a single page and
        // relies on the delayed task below for anything more.
        pagerItems.add(images[positionInList])
        adapter = MultiViewAdapter(this@ImagesViewerActivity, pagerItems, RepositoryFactory(23))
        // Posted to the pager with a 500 ms delay, so it runs after the adapter has been attached.
        postDelayed(TaskRunnable(2, this@ImagesViewerActivity, this), 500)
        registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge has to be enabled before super.onCreate, and the insets listener on the
        // root then supplies the padding.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityImagesViewerBinding.inflate(layoutInflater).also {
            ViewCompat.setOnApplyWindowInsetsListener(it.root, InsetsTabsListener(22))
            setContentView(it.root)
        }

        intent?.run {
            topic = getIntExtra("topic", DEFAULT_ARG)
            topicId = getIntExtra("topic_id", DEFAULT_ARG)
            photoNo = getIntExtra("photo_no", DEFAULT_ARG)
            photoUrl = getStringExtra("photo_url")
        }

        onBackPressedDispatcher.addCallback(this, ListFragment(this, 15))

        // Topics 9, 10, 15 and 18 load their photo lists asynchronously through observers. Every
        // other value shows only the URL from the intent as a single image and builds the pager
        // right away.
        when (topic) {
            9 -> pageViewModel.f(topicId ?: DEFAULT_ARG)
                .observe(this@ImagesViewerActivity, ImagesViewerObserver(this@ImagesViewerActivity, 0))
            10 -> genreViewModel.j(topicId ?: DEFAULT_ARG)
                .observe(this@ImagesViewerActivity, ImagesViewerObserver(this@ImagesViewerActivity, 1))
            15 -> commentViewModel.u(topicId ?: DEFAULT_ARG)
                .observe(this@ImagesViewerActivity, ImagesViewerObserver(this@ImagesViewerActivity, 2))
            18 -> ticketViewModel.observeTicketRepliesPhotoList(topicId ?: DEFAULT_ARG).observe(
                this@ImagesViewerActivity, CallbackRegistry(
                ActionHandler(this@ImagesViewerActivity, 5), 1))
            else -> images.add(PhotosViewer(topic, topicId ?: DEFAULT_ARG, photoUrl ?: ""))
                .also { itemCount++ }.also { setupPager() }
        }

        binding.actionBack.setOnClickListener(ImagesViewerClickListener(this, 0))
        binding.actionSaveImg.setOnClickListener(ImagesViewerClickListener(this, 1))
    }

    /**
     * The save work runs on the IO dispatcher so it stays off the main thread.
     */
    suspend fun ImagesViewerActivity.saveImage() =
        withContext(Dispatchers.IO, SuspendTask(this@saveImage, null, 5))

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here because the callback was registered directly on the pager in
        // setupPager.
        binding.imgsPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
