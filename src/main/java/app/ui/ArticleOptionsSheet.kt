/*
 * Shows a bottom sheet of article actions (copy link, save, share) with a loading and retry area.
 * A builds the view binding, then wires the click listeners and observers. z fills articleId from
 * the article_id argument. refreshData reads currentUser and articleId, builds a PageSyncBlock
 * request and runs it through the FeedViewModel. A observes that view model's detailState,
 * pageItems and detailItem streams. Profile data comes from the activity-scoped ProfileViewModel,
 * so the sheet and its host activity share one instance.
 */
package app.ui

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.AnimeGridItemBinding
import app.factory.ArgumentFactory
import app.model.Article
import app.model.User
import app.sync.PageSyncBlock
import app.util3.LoadingErrorBinding
import app.viewmodel.ErrorCollector
import app.viewmodel.FeedViewModel
import app.viewmodel.LoadingCollector
import app.viewmodel.ProfileViewModel
import app.viewmodel.ResponseCollector
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class ArticleOptionsSheet : sd.g_2() {

    /**
     * Set only near the end of A, after every required child is found; the listener setup right
     * after reads it with !!, which relies on that assignment.
     */
    var views: AnimeGridItemBinding? = null
    var currentUser: User? = null
    /**
     * Filled by z from the arguments; while it is still null, refreshData sends 0 in its place.
     */
    var articleId: Int? = null

    var articleTab: Article? = null

    /**
     * Scoped to the host activity, so it outlives this sheet and is the same instance the activity
     * itself gets.
     */
    val articleViewModel: ProfileViewModel by activityViewModels()
    /**
     * Scoped to this sheet and created through ArgumentFactory; refreshData and the three
     * observers registered in A all use this instance.
     */
    val actionsViewModel: FeedViewModel by viewModels(factoryProducer = ArgumentFactory(this, 24))

    /**
     * Inflates without attaching to group, then checks each required child in a fixed order, and
     * the first missing one stops the chain. For example, if action_save is absent, missingId
     * already holds R.id.action_save, so the final throw names that id.
     */
    override fun A(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_article_options, group, false)

        // id of the child looked up last, reported when it is missing
        var missingId = R.id.action_copy_link
        val copyingLink = ViewBindings.findChildViewById<View>(view, R.id.action_copy_link) as LinearLayout?
        if (copyingLink != null) {
            missingId = R.id.action_save
            val groupStorySaver = ViewBindings.findChildViewById<View>(view, R.id.action_save) as LinearLayout?
            if (groupStorySaver != null) {
                missingId = R.id.action_share
                val topTech = ViewBindings.findChildViewById<View>(view, R.id.action_share) as LinearLayout?
                if (topTech != null) {
                    missingId = R.id.copying_parent
                    // copying_parent is only checked for presence; it is not stored in the
                    // binding.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.copying_parent) as LinearLayout?) != null) {
                        missingId = R.id.loading_error
                        val loadingErrorView = ViewBindings.findChildViewById<View>(view, R.id.loading_error)
                        if (loadingErrorView != null) {
                            // loading_error is an included layout, so it gets its own
                            // LoadingErrorBinding instead of a plain cast.
                            val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                            missingId = R.id.loading_error_parent
                            val loadingErrorParent = ViewBindings.findChildViewById<View>(view, R.id.loading_error_parent) as FrameLayout?
                            if (loadingErrorParent != null) {
                                missingId = R.id.options_parent
                                val optionsParent = ViewBindings.findChildViewById<View>(view, R.id.options_parent) as LinearLayout?
                                if (optionsParent != null) {
                                    // The inflated root is cast directly, so a root of another
                                    // type fails with ClassCastException rather than the
                                    // missing-view error.
                                    val root = view as LinearLayout
                                    missingId = R.id.progress_bar
                                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
                                    if (progressBar != null) {
                                        missingId = R.id.save_icon
                                        val saveIcon = ViewBindings.findChildViewById<View>(view, R.id.save_icon) as ImageView?
                                        if (saveIcon != null) {
                                            missingId = R.id.save_text
                                            val saveText = ViewBindings.findChildViewById<View>(view, R.id.save_text) as TextView?
                                            if (saveText != null) {
                                                val binding = AnimeGridItemBinding()
                                                binding.root = root
                                                binding.actionCopyLink = copyingLink
                                                binding.actionSave = groupStorySaver
                                                binding.actionShare = topTech
                                                binding.loadingError = loadingError
                                                binding.loadingErrorParent = loadingErrorParent
                                                binding.optionsParent = optionsParent
                                                binding.progressBar = progressBar
                                                binding.saveIcon = saveIcon
                                                binding.saveText = saveText
                                                views = binding
                                                // Profile updates from the activity-scoped view
                                                // model go to ViewStateObserver variant 3.
                                                articleViewModel.profileData.d(p(), ViewStateObserver(this@ArticleOptionsSheet, 3))
                                                // The show listener is installed only when J0 is
                                                // non-null.
                                                val sheetDialog = J0
                                                if (sheetDialog != null) {
                                                    sheetDialog.setOnShowListener(BottomSheetShowListener(3))
                                                }
                                                // Each AccountSettingsBinding variant handles one
                                                // button: 0 retry, 1 save, 2 copy link, 3 share.
                                                val a = views!!
                                                ((a.loadingError as LoadingErrorBinding).retryButton as MaterialButton)
                                                    .setOnClickListener(AccountSettingsBinding(this@ArticleOptionsSheet, 0))
                                                (a.actionSave as LinearLayout).setOnClickListener(AccountSettingsBinding(this@ArticleOptionsSheet, 1))
                                                (a.actionCopyLink as LinearLayout).setOnClickListener(AccountSettingsBinding(this@ArticleOptionsSheet, 2))
                                                (a.actionShare as LinearLayout).setOnClickListener(AccountSettingsBinding(this@ArticleOptionsSheet, 3))
                                                // The three FeedViewModel streams use this sheet as
                                                // lifecycle owner, with ViewStateObserver variants
                                                // 0, 1 and 2 in that order.
                                                actionsViewModel.detailState.d(this@ArticleOptionsSheet, ViewStateObserver(this@ArticleOptionsSheet, 0))
                                                actionsViewModel.pageItems.d(this@ArticleOptionsSheet, ViewStateObserver(this@ArticleOptionsSheet, 1))
                                                actionsViewModel.detailItem.d(this@ArticleOptionsSheet, ViewStateObserver(this@ArticleOptionsSheet, 2))
                                                return views!!.root as LinearLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName expands missingId to its full
        // resource name, giving a message such as "Missing required view with ID:
        // <package>:id/save_text".
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Sends a page-sync request for the article, with mstaId and articleId falling back to 0. For
     * example, with no user and article 42, the block gets (repository, 0, 42, null, 0). flowOn
     * runs the request on the repository's dispatcher. It then passes through the response,
     * loading and error collectors of the same view model and is launched in that model's
     * viewModelScope, so clearing the view model cancels it.
     */
    fun refreshData() {
        val s = actionsViewModel
        val mstaId = currentUser?.mstaId ?: 0
        val dc = articleId ?: 0
        val v = s.repository
        val emitterAd = PageSyncBlock(v, mstaId, dc, null, 0)
        val flow = m1.t_2(emitterAd).flowOn(v.dispatcher)
        val responseFlow = ul.f1_2.t(ResponseCollector(s, null, 3), flow)
        val loadingFlow = ul.s_2(LoadingCollector(s, null, 3), responseFlow)
        ul.s_2(loadingFlow, ErrorCollector(s, null, 3)).launchIn(s.viewModelScope)
    }

    /**
     * super.z runs first. If H is non-null, articleId takes its article_id value, and
     * Bundle.getInt returns 0 when the key is absent. If H is null, articleId keeps its previous
     * value.
     */
    override fun z(savedState: Bundle?) {
        super.z(savedState)
        val args = H
        if (args != null) {
            articleId = args.getInt("article_id")
        }
    }
}
