/*
 * Routes UI, menu, networking and subtitle callbacks to one owner object, selected by the
 * constructor and cast to the type each callback needs. Callbacks from lists, post composition,
 * review headers and chat groups read fields of a fragment or dialog and then open activities,
 * bottom sheets, dialogs or view-model calls. The same class also runs the connection loop of a
 * RealCall, applies insets to a CollapsingToolbarLayout, and parses MP4-embedded WebVTT samples
 * into cues. Nothing is shared between callbacks except mode and owner, so one instance only works
 * for callbacks that agree with its owner's type.
 */
package app.ui.callbacks2

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.FragmentTransaction

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.fragments.AnimeListFragment
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import com.calmenex.animeista.ui.fragments.CompaniesListFragment
import com.calmenex.animeista.ui.fragments.MangaListFragment
import com.calmenex.animeista.ui.fragments.PeopleListFragment
import com.calmenex.animeista.ui.fragments.ReviewsFragment

import com.google.android.gms.internal.ads.t6_2
import coil.request.ImageRequest

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior

import app.model.Anime
import app.model.Article
import app.model.CharacterProfile
import app.model.ChatGroup
import app.model.Company
import app.model.Hashtag
import app.model.Manga
import app.model.Person
import app.model.Post
import app.model.Related
import app.model.Review
import app.model.User

import app.binding.DetailViewBinding

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import app.misc.Assertions
import app.misc.OutputSink
import app.misc.ParsableByteArray

import app.ui.callbacks.CommonUtils

import app.dispatch.Response
import app.dispatch.RealCall
import app.dispatch.Call
import app.dispatch.CallSource
import app.dispatch2.MultiHolder

import app.dialog.AlertDialogs

import app.util.EmojiListener
import app.concurrent.NamedThreadFactory

import menu.DeleteCoverConfirmListener
import menu.MenuBuilder
import menu.MenuItemImpl
import menuview.ActionMenuPresenter
import menuview.CallbackRegistry

import app.ui.adapter.FeedAdapter2
import app.ui.adapter.ItemActionListener2
import app.ui.adapter.ItemCallback2
import app.ui.adapter.ItemClickCallback
import app.ui.adapter.ItemEventListener2
import app.ui.adapter.ItemEventListener3
import app.ui.adapter.OverlayListener
import app.ui.adapter.RatingListener
import app.ui.adapter.ReplyListener
import app.ui.adapter.ResultListener

import app.compose.CreatePostDialog
import app.compose.ImageViewerFragment

import app.ui.ArticleOptionsSheet
import app.ui.GroupOptionsFragment
import app.ui.ReviewOptionsSheet

import app.viewmodel.PostViewModel

import app.analytics.AppHelpers

import app.ui.callbacks3.ActivityHostedDialog
import app.ui.callbacks3.ArticlesFragment
import app.ui.callbacks3.ChatGroupsFragment
import app.ui.callbacks3.PersonDetailFragment
import app.ui.callbacks3.RelatedTitlesFragment
import app.ui.callbacks3.ReportSubmitAction
import app.ui.callbacks3.UserFavoritesFragment

import viewcompat.WindowInsetsCompat
import viewcompat.WindowInsetsListener

import coil.Coil

import subtitle.SubtitleDecoder
import subtitle.SubtitleOptions
import subtitle.SubtitleResult

import cue.Cue
import cue.CueBuilder

import webvtt.WebvttParserUtils

import viewtype.ViewTypeProvider
import androidx.preference.PreferenceManager

/**
 * Implements many single-method listener interfaces, so the caller decides which ones are valid by
 * the owner it passes. Calling a method whose cast does not match the owner fails with
 * ClassCastException from Kotlin's `as`.
 */
class MultiEventListener : WindowInsetsListener, EmojiListener, CallSource, DeleteCoverConfirmListener, CallbackRegistry,
    ItemActionListener2, ViewTypeProvider, SubtitleDecoder, RatingListener,
    OverlayListener, ItemEventListener3, ItemClickCallback, ResultListener,
    ReplyListener, ItemCallback2, ItemEventListener2 {
    /**
     * Branch selector read by onItemClick (24), onCompanyClick and onItemAction (20), and by the
     * secondary constructor (12). Other values take the else branches.
     */
    @JvmField
    val mode: Int
    /**
     * Cast at the start of almost every method, to a fragment, dialog, presenter, RealCall,
     * binding, behavior or buffer. It stays null only if a constructor is given a null owner and
     * mode 12 does not replace it.
     */
    @JvmField
    var owner: Any?
    constructor(owner: Any?,
                mode: Int) {
        this.mode = mode
        this.owner = owner
    }
    /**
     * Mode 12 builds its own ParsableByteArray owner, which parseSubtitleSample needs. Every other
     * mode leaves owner null here.
     */
    constructor(mode: Int) : this(null, mode) {
        when (mode) {
            12 -> this.owner = ParsableByteArray()
        }
    }


    /**
     * Owner becomes a pool with no core threads, no upper thread limit and a SynchronousQueue.
     * Each submitted task is handed straight to an idle thread or gets a new one, and idle threads
     * end after 60 seconds. Mode is set to 3.
     */
    constructor(threadFactory: NamedThreadFactory) : this(ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory), 3)
    private inline fun ignoreEvent(i: Int, company: Company) {
    }

    private inline fun ignoreChange(i: Int, manga: Manga) {
    }
    private inline fun ignoreSelection(i: Int, manga: Manga) {
    }
    /**
     * Starts a chat with the group as recipient, using recipient_type 2 and the group's mstaId as
     * recipient_id.
     */
    fun openChat(chat: ChatGroup) {
        val target = this.owner as ChatGroupsFragment
        val intent = Intent(target.requireContext(), ChatActivity::class.java)
        val extras = Bundle()
        extras.putInt("recipient_id", chat.mstaId)
        extras.putInt("recipient_type", 2)
        intent.putExtras(extras)
        target.startActivity(intent, extras)
    }
    /**
     * Returns false for the presenter's own root menu, so only true submenus are recorded. The
     * submenu's item id is stored in openSubMenuId before the presenter's callback decides the
     * result, which is false when there is no callback.
     */
    override fun onSubMenuSelected(menu: MenuBuilder): Boolean {
        val target = this.owner as ActionMenuPresenter
        if (menu === target.menu) {
            return false
        }
        target.openSubMenuId = (menu as MenuItemImpl).item.id
        val callback = target.callback
        return if (callback != null) callback.onSubMenuSelected(menu) else false
    }
    /**
     * Only suggestion mode 1 edits the text. Suggestions are cleared in every mode, including
     * modes that insert nothing.
     */
    override fun insertEmoji(emoji: Hashtag) {
        val target = this.owner as CreatePostDialog
        if (target.suggestionMode == 1) {
            val binding = requireNotNull(target.binding)
            val editText = binding.postInput
            val text = editText.text
            // Drops the typed query from the end before appending the replacement. For example, an
            // 11-character text with a 4-character currentQuery keeps the first 7 characters.
            editText.setText(text?.subSequence(0, editText.length() - target.currentQuery!!.length)?.toString())
            editText.append(emoji.hashtag + " ")
            editText.setSelection(editText.length())
            val binding2 = requireNotNull(target.binding)
            binding2.suggestionsList.visibility = View.GONE
        }
        target.clearSuggestions()
    }
    /**
     * Topic 1 opens anime details. Null or any other topic opens manga details. A missing titleId
     * is passed as 0.
     */
    override fun onReviewClick(view: View, review: Review) {
        val target = this.owner as ReviewsFragment
        val topic = target.topic
        if (topic != null && topic == 1) {
            val context = target.requireContext()
            val activity = target.requireActivity()
            val titleId = review.titleId ?: 0
            val title = review.title
            val titleEn = review.titleEn
            val image = review.image
            AppHelpers.openAnimeDetails(view, context, activity, titleId, title, titleEn, image)
        }
        else {
            val context2 = target.requireContext()
            val activity2 = target.requireActivity()
            val titleId2 = review.titleId ?: 0
            val title2 = review.title
            val titleEn2 = review.titleEn
            val image2 = review.image
            AppHelpers.openMangaDetails(view, context2, activity2, titleId2, title2, titleEn2, image2)
        }
    }
    /**
     * Same dialog as confirmReviewRemoval. The only difference is the third ReportSubmitAction
     * argument, 1 here and 0 there.
     */
    override fun confirmReviewAction(review: Review) {
        val target = this.owner as ReviewsFragment
        val context = target.requireContext()
        val m = target.getResources().getString(R.string.administration)
        val l = target.getResources().getString(R.string.action_confirmation)
        val n = target.getResources().getString(R.string.action_yes)
        AlertDialogs.showConfirmDialog(context, m, l, n, ReportSubmitAction(target, review, 1))
    }
    override fun onNoopEvent(i: Int, manga: Manga) {
        val currentMode = this.mode
    }
    /**
     * Mode 1 replaces the query with a "<(title) " token. Mode 2 adds the manga as an attachment.
     * Both hide the suggestion list, and every mode clears suggestions.
     */
    override fun insertQuote(manga: Manga) {
        val target = this.owner as CreatePostDialog
        val i = target.suggestionMode
        if (i == 1) {
            val binding = requireNotNull(target.binding)
            val editText = binding.postInput
            val text = editText.text
            editText.setText(text?.subSequence(0, editText.length() - target.currentQuery!!.length)?.toString())
            val context = editText.context
            val sharedPreferencesHelper = PreferenceManager.getDefaultSharedPreferences(context)
            val k = editText.context.getString(R.string.preference_app_titles_language)
            val string = sharedPreferencesHelper.getString(k, "en")
            // The English title is used only when the stored language preference (default "en")
            // equals "en" and titleEn is non-empty. Otherwise the plain title is used, even if it
            // is null.
            val titleEn = if (string == "en" && !manga.titleEn.isNullOrEmpty()) manga.titleEn else manga.title
            editText.append("<($titleEn) ")
            editText.setSelection(editText.length())
            val binding2 = requireNotNull(target.binding)
            binding2.suggestionsList.visibility = View.GONE
        }
        else if (i == 2) {
            val i_og_post_id = target.i_og_post_id
            val title = manga.title
            target.addAttachment(i_og_post_id, title ?: "", manga.image)
            val binding = requireNotNull(target.binding)
            binding.suggestionsList.visibility = View.GONE
        }
        target.clearSuggestions()
    }
    /**
     * Both branches open the same manga details screen. Mode only decides whether owner is cast to
     * MangaListFragment or PersonDetailFragment.
     */
    override fun onItemClick(manga: Manga, view: View) {
        when (this.mode) {
            24 -> {
                val target = this.owner as MangaListFragment
                val context = target.requireContext()
                val activity = target.requireActivity()
                val mstaId = manga.mstaId
                val title = manga.title
                val titleEn = manga.titleEn
                val image = manga.image
                AppHelpers.openMangaDetails(view, context, activity, mstaId, title, titleEn, image)
            }
            else -> {
                val target = this.owner as PersonDetailFragment
                val context = target.requireContext()
                val activity = target.requireActivity()
                val mstaId = manga.mstaId
                val title = manga.title
                val titleEn = manga.titleEn
                val image = manga.image
                AppHelpers.openMangaDetails(view, context, activity, mstaId, title, titleEn, image)
            }
        }
    }
    /**
     * A group without a label is passed to the options sheet as "PUBLIC".
     */
    fun showGroupOptions(chat: ChatGroup) {
        val mstaId = chat.mstaId
        val v = chat.label
        val label = v ?: "PUBLIC"
        val groupOptionsFragment = GroupOptionsFragment()
        val extras = Bundle()
        extras.putInt("group_id", mstaId)
        extras.putString("group_label", label)
        groupOptionsFragment.setArguments(extras)
        groupOptionsFragment.show((this.owner as ChatGroupsFragment).getChildFragmentManager(), "ChatGroupsOptionsBottomSheet2")
    }
    fun openGroupMembers(chat: ChatGroup) {
        val target = this.owner as ChatGroupsFragment
        val intent = Intent(target.requireContext(), ChatGroupMembersActivity::class.java)
        val extras = Bundle()
        extras.putInt("group_id", chat.mstaId)
        intent.putExtras(extras)
        target.startActivity(intent, extras)
    }
    /**
     * The listener is assigned to a static field of ReviewOptionsSheet, not to the new instance.
     * It must be set before show, and it is shared by every sheet opened afterwards.
     */
    override fun showReviewOptions(review: Review) {
        val target = this.owner as ReviewsFragment
        val mstaId = review.mstaId
        val authorId = review.authorId ?: 0
        val listener = MultiHolder(12, review, target)
        val reviewOptionsSheet = ReviewOptionsSheet()
        val args = Bundle()
        args.putInt("review_id", mstaId)
        args.putInt("author_id", authorId)
        ReviewOptionsSheet.listener = listener
        reviewOptionsSheet.setArguments(args)
        reviewOptionsSheet.show(target.getChildFragmentManager(), "ReviewOptionsBottomSheet")
    }
    /**
     * Mode 1 replaces the query with a "^(name) " token. Mode 2 attaches the character's name and
     * photo. Suggestions are cleared either way.
     */
    override fun insertReply(character: CharacterProfile) {
        val target = this.owner as CreatePostDialog
        val i = target.suggestionMode
        if (i == 1) {
            val binding = requireNotNull(target.binding)
            val editText = binding.postInput
            val text = editText.text
            editText.setText(text?.subSequence(0, editText.length() - target.currentQuery!!.length)?.toString())
            editText.append("^(" + character.name + ") ")
            editText.setSelection(editText.length())
            val binding2 = requireNotNull(target.binding)
            binding2.suggestionsList.visibility = View.GONE
        }
        else if (i == 2) {
            val i_og_post_id = target.i_og_post_id
            val name = character.name
            val photo = character.photo
            target.addAttachment(i_og_post_id, name, photo)
            val binding = requireNotNull(target.binding)
            binding.suggestionsList.visibility = View.GONE
        }
        target.clearSuggestions()
    }
    /**
     * Does nothing for a null or empty iconName. The full image URL is built from the icon name.
     */
    fun showGroupIcon(chat: ChatGroup) {
        val iconName = chat.iconName
        if (iconName != null && iconName.length != 0) {
            val target = this.owner as ChatGroupsFragment
            val mstaId = chat.mstaId
            val imageUrl = "https://media.example/cdn/chat/groups/icons/" + chat.iconName!!
            val fragmentManager = target.getChildFragmentManager()
            val current = target.iconFragment
            // A new viewer is added only when none is stored or the stored one is no longer added.
            // This keeps repeated taps from stacking viewers.
            if (current == null || !current.isAdded()) {
                val viewer = ImageViewerFragment()
                val args = Bundle()
                args.putInt("topic", 13)
                args.putInt("topic_id", mstaId)
                args.putString("default_image_url", imageUrl)
                args.putBoolean("circle_crop", true)
                viewer.setArguments(args)
                target.iconFragment = viewer
                val transaction = FragmentTransaction(fragmentManager)
                // 4097: fragment open transition
                transaction.transition = 4097
                // Adds the viewer into the view with id parent and puts the transaction on the
                // back stack, so Back removes it.
                transaction.doAddOp(R.id.parent, target.iconFragment!!, null, 1)
                transaction.addToBackStack(null)
                transaction.commitInternal(false)
            }
        }
    }
    /**
     * When the closing menu is a submenu item, its root menu is closed first. The presenter's
     * callback, if any, is then told of the change.
     */
    override fun onMenuModeChange(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is MenuItemImpl) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (this.owner as ActionMenuPresenter).callback
        callback?.onMenuModeChange(menu, allMenusAreClosing)
    }
    override fun onArticleClick(item: Article, view: View) {
        AppHelpers.openArticle(view, (this.owner as ArticlesFragment).requireActivity(), null, item)
    }
    /**
     * Same confirmation texts as confirmReviewAction, but ReportSubmitAction receives 0.
     */
    override fun confirmReviewRemoval(review: Review) {
        val target = this.owner as ReviewsFragment
        val context = target.requireContext()
        val m = target.getResources().getString(R.string.administration)
        val l = target.getResources().getString(R.string.action_confirmation)
        val n = target.getResources().getString(R.string.action_yes)
        AlertDialogs.showConfirmDialog(context, m, l, n, ReportSubmitAction(target, review, 0))
    }
    override fun showArticleOptions(item: Article) {
        val mstaId = item.mstaId
        val articleOptionsSheet = ArticleOptionsSheet()
        val extras = Bundle()
        extras.putInt("article_id", mstaId)
        articleOptionsSheet.setArguments(extras)
        articleOptionsSheet.show((this.owner as ArticlesFragment).getChildFragmentManager(), "ArticleOptionsBottomSheet")
    }
    override fun insertUserMention(user: User) {
        val target = this.owner as CreatePostDialog
        if (target.suggestionMode == 1) {
            val binding = requireNotNull(target.binding)
            val editText = binding.postInput
            val text = editText.text
            editText.setText(text?.subSequence(0, editText.length() - target.currentQuery!!.length)?.toString())
            editText.append("@" + user.username + " ")
            editText.setSelection(editText.length())
            val binding2 = requireNotNull(target.binding)
            binding2.suggestionsList.visibility = View.GONE
        }
        target.clearSuggestions()
    }
    /**
     * Returns false without moving the view when the behavior refuses the swipe. Otherwise it
     * moves the view off by its full width, hides it, notifies the dismiss listener and returns
     * true.
     */
    override fun onCanSwipe(view: View): Boolean {
        val swipeDismissBehavior = this.owner as SwipeDismissBehavior<*>
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false
        }
        // 1: right-to-left layout
        val z = view.layoutDirection == 1
        val i = swipeDismissBehavior.swipeDirection
        // Direction 0 in right-to-left or direction 1 in left-to-right moves the view left. Every
        // other combination moves it right. For example, a 300-wide view with direction 1 in
        // left-to-right is offset by -300.
        val width = if ((i == 0 && z) || (i == 1 && !z)) -view.width else view.width
        view.offsetLeftAndRight(width)
        view.alpha = 0.0f
        val listener = swipeDismissBehavior.listener
        listener?.onDismiss(view)
        return true
    }
    /**
     * The tapped view is shared with the details activity through a scene transition keyed by the
     * view's transitionName.
     */
    override fun onItemTap(person: Person, view: View) {
        val target = this.owner as PeopleListFragment
        val activity = target.requireActivity()
        val mstaId = person.mstaId
        val name = person.name
        val photo = person.photo
        val intent = Intent(activity, PersonDetailsActivity::class.java)
        val extras = Bundle()
        extras.putInt("person_id", mstaId)
        extras.putString("name", name)
        extras.putString("photo", photo)
        intent.putExtras(extras)
        val bundle = ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(view, view.transitionName)).toBundle()
        activity.startActivity(intent, bundle)
    }
    override fun onCharacterAction(i: Int, character: CharacterProfile) {
    }
    override fun onItemView(character: CharacterProfile, view: View) {
        val target = this.owner as CharactersListFragment
        val context = target.requireContext()
        val activity = target.requireActivity()
        val mstaId = character.mstaId
        val name = character.name
        val photo = character.photo
        val intent = Intent(context, CharacterDetailsActivity::class.java)
        val extras = Bundle()
        // The character id is sent as a String, while person, company and user ids elsewhere go as
        // Int extras.
        extras.putString("character_id", mstaId.toString())
        extras.putString("name", name)
        extras.putString("photo", photo)
        intent.putExtras(extras)
        val bundle = ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(view, view.transitionName)).toBundle()
        context.startActivity(intent, bundle)
    }
    /**
     * Hides the sampling progress view, since 8 is View.GONE.
     */
    override fun onComplete() {
        val progressBar = (this.owner as DetailViewBinding).samplingProgressView
        progressBar.visibility = 8
    }
    /**
     * Signed-out users get the sign-in dialog. Signed-in users send reportPost with kind 2 for the
     * review.
     */
    override fun reportReview(review: Review) {
        val target = this.owner as ReviewsFragment
        if (target.currentUser == null) {
            AlertDialogs.showSignInDialog(target.requireContext(), target.requireActivity())
        }
        else {
            val viewModelLazy = target.viewModelLazy
            val postViewModel = viewModelLazy.value as PostViewModel
            val i = target.currentUser?.mstaId ?: 0
            val i2 = review.mstaId
            // The reporter's name is name, then displayName, then an empty string. A missing user
            // id becomes 0.
            val v = target.currentUser?.name ?: target.currentUser?.displayName ?: ""
            postViewModel.reportPost(i, i2, 2, v)
        }
    }
    override fun onPersonAction(i: Int, person: Person) {
    }
    /**
     * Always reports view type 2, whatever the mode or owner.
     */
    override fun getViewType(): Int { return 2 }
    override fun onRatingChanged(i: Int, anime: Anime) {
    }
    /**
     * Same flow as reportReview, but reportPost gets kind 1.
     */
    override fun likeReview(review: Review) {
        val target = this.owner as ReviewsFragment
        if (target.currentUser == null) {
            AlertDialogs.showSignInDialog(target.requireContext(), target.requireActivity())
        }
        else {
            val viewModelLazy = target.viewModelLazy
            val postViewModel = viewModelLazy.value as PostViewModel
            val i = target.currentUser?.mstaId ?: 0
            val vr = target.currentUser?.name ?: target.currentUser?.displayName ?: ""
            postViewModel.reportPost(i, review.mstaId, 1, vr)
        }
    }
    /**
     * Type 1 opens anime details. Any other type opens manga details. No view is passed, so there
     * is no shared element.
     */
    override fun onResult(related: Related) {
        val target = this.owner as RelatedTitlesFragment
        if (related.type == 1) {
            val context = target.requireContext()
            val activity = target.requireActivity()
            val value = null;
            val mstaId = related.mstaId
            val title = related.title
            val titleEn = related.titleEn
            val image = related.image
            AppHelpers.openAnimeDetails(value, context, activity, mstaId, title, titleEn, image)
        }
        else {
            val context = target.requireContext()
            val activity = target.requireActivity()
            val value = null;
            val mstaId = related.mstaId
            val title = related.title
            val titleEn = related.titleEn
            val image = related.image
            AppHelpers.openMangaDetails(value, context, activity, mstaId, title, titleEn, image)
        }
    }
    /**
     * Mode 1 inserts a ">(title) " token chosen by the titles-language preference. Mode 2 attaches
     * the anime. Suggestions are cleared afterwards in every mode.
     */
    override fun insertMediaQuote(anime: Anime) {
        val target = this.owner as CreatePostDialog
        val i = target.suggestionMode
        if (i == 1) {
            val binding = requireNotNull(target.binding)
            val editText = binding.postInput
            val text = editText.text
            editText.setText(text?.subSequence(0, editText.length() - target.currentQuery!!.length)?.toString())
            val context = editText.context
            val sharedPreferencesHelper = PreferenceManager.getDefaultSharedPreferences(context)
            val k = editText.context.getString(R.string.preference_app_titles_language)
            val string = sharedPreferencesHelper.getString(k, "en")
            val titleEn = if (string == "en" && !anime.titleEn.isNullOrEmpty()) anime.titleEn else anime.title
            editText.append(">($titleEn) ")
            editText.setSelection(editText.length())
            val binding2 = requireNotNull(target.binding)
            binding2.suggestionsList.visibility = View.GONE
        }
        else if (i == 2) {
            val i_og_post_id = target.i_og_post_id
            val title = anime.title
            target.addAttachment(i_og_post_id, title ?: "", anime.image)
            val binding = requireNotNull(target.binding)
            binding.suggestionsList.visibility = View.GONE
        }
        target.clearSuggestions()
    }
    /**
     * Mode 20 starts from a CompaniesListFragment and any other mode from a UserFavoritesFragment.
     * Both open the same company details screen with a shared-element transition.
     */
    override fun onCompanyClick(item: Company, view: View) {
        when (this.mode) {
            20 -> {
                val target = this.owner as CompaniesListFragment
                val activity = target.requireActivity()
                val mstaId = item.mstaId
                val name = item.name
                val logo = item.logo
                val intent = Intent(activity, CompanyDetailsActivity::class.java)
                val extras = Bundle()
                extras.putInt("company_id", mstaId)
                extras.putString("name", name)
                extras.putString("logo", logo)
                intent.putExtras(extras)
                val bundle = ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(view, view.transitionName)).toBundle()
                activity.startActivity(intent, bundle)
            }
            else -> {
                val target2 = this.owner as UserFavoritesFragment
                val activity2 = target2.requireActivity()
                val mstaId2 = item.mstaId
                val name2 = item.name
                val logo2 = item.logo
                val intent2 = Intent(activity2, CompanyDetailsActivity::class.java)
                val extras2 = Bundle()
                extras2.putInt("company_id", mstaId2)
                extras2.putString("name", name2)
                extras2.putString("logo", logo2)
                intent2.putExtras(extras2)
                val bundle2 = ActivityOptions.makeSceneTransitionAnimation(activity2, Pair<View, String>(view, view.transitionName)).toBundle()
                activity2.startActivity(intent2, bundle2)
            }
        }
    }
    /**
     * Loops until the call is canceled, asking the planner for steps. A ready step returns its
     * result at once. An unready step is connected, and each IOException is collected while the
     * planner still has routes to try.
     */
    override fun find(): Response {
        val planner = this.owner as RealCall
        var firstException: IOException? = null
        while (!planner.call.isCanceled()) {
            try {
                val step = planner.nextStep()
                // Connecting can return a follow-up step, a failure, or neither. Only the last
                // case goes on to finishConnect.
                if (!step.isReady()) {
                    var outcome = step.connect()
                    // A follow-up step or a failure from connect skips finishConnect.
                    if (outcome.nextStep == null && outcome.failure == null) {
                        outcome = step.finishConnect()
                    }
                    val nextStep = outcome.nextStep
                    val failure = outcome.failure
                    if (failure != null) {
                        throw failure
                    }
                    if (nextStep != null) {
                        // The follow-up step goes to the head of deferredSteps and the loop plans
                        // again, without returning a result from this step.
                        planner.deferredSteps.addFirst(nextStep)
                        continue
                    }
                }
                return step.result()
            } catch (e: IOException) {
                // The first IOException is kept as the one thrown, and later ones are attached to
                // it as suppressed.
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                // Gives up only when the planner reports no further step. Otherwise the loop
                // retries.
                if (!planner.hasNext(null)) {
                    throw firstException
                }
            }
        }
        // Reached only after cancellation. Any collected exceptions are not thrown in this case.
        throw IOException("Canceled")
    }
    /**
     * Returns the owner itself as the Call, so owner must be a RealCall.
     */
    override fun call(): Call {
        return this.owner as RealCall
    }
    /**
     * Opens anime details with the tapped view as the shared element.
     */
    override fun onItemTapped(anime: Anime, view: View) {
        val target = this.owner as AnimeListFragment
        AppHelpers.openAnimeDetails(view, target.requireContext(), target.requireActivity(), anime.mstaId, anime.title, anime.titleEn, anime.image)
    }
    /**
     * Mode 20 ignores the action. Other modes ask to confirm deleting the company from favorites,
     * passing an empty name when it is null.
     */
    override fun onItemAction(id: Int, company: Company) {
        when (this.mode) {
            20 -> {
            }
            else -> {
                val target = this.owner as UserFavoritesFragment
                val mstaId = company.mstaId
                val name = company.name
                app.ui.callbacks3.UserFavoritesFragment.confirmDeleteFavorite(target, mstaId, name ?: "")
            }
        }
    }
    /**
     * Insets are stored only while the layout fits system windows, and null is stored otherwise. A
     * layout pass is requested only when the stored value changes.
     */
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val collapsingToolbarLayout = this.owner as CollapsingToolbarLayout
        val windowInsetsCompat2 = if (collapsingToolbarLayout.fitsSystemWindows) windowInsetsCompat else null
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, windowInsetsCompat2)) {
            collapsingToolbarLayout.lastInsets = windowInsetsCompat2
            collapsingToolbarLayout.requestLayout()
        }
        // The system-window insets are consumed whether or not they were stored, so views below
        // this layout do not receive them.
        return windowInsetsCompat.impl.consumeSystemWindowInsets()
    }

    /**
     * Reads boxes between offset and offset+length. Each top-level box starts with a 4-byte size
     * that includes its 8-byte header, followed by a 4-byte type. Each cue box becomes one Cue,
     * other boxes are skipped, and one untimed result with all cues goes to output.
     */
    override fun parseSubtitleSample(data: ByteArray, offset: Int, length: Int, options: SubtitleOptions, output: OutputSink) {
        val buffer = this.owner as ParsableByteArray
        // Limits reading to offset+length and starts at offset, so bytesLeft counts only this
        // sample.
        buffer.reset(offset + length, data)
        buffer.setPosition(offset)
        val list = ArrayList<Cue>()
        while (buffer.bytesLeft() > 0) {
            Assertions.checkContainerInput("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8)
            // The size counts the header too. For example, a 40-byte cue box leaves 32 bytes of
            // children after the 8-byte header.
            var remaining = buffer.readInt()

            // 'vttc' cue box
            if (buffer.readInt() == 1987343459) {
                // Covers the size and type just read, so remaining counts child bytes only.
                remaining -= 8
                var charseq: CharSequence? = null
                var cueBuilder: CueBuilder? = null
                while (remaining > 0) {
                    Assertions.checkContainerInput("Incomplete vtt cue box header found.", remaining >= 8)
                    val atomSize = buffer.readInt()
                    val atomType = buffer.readInt()
                    remaining -= 8
                    // A child of size 20 has a 12-byte payload. In the 40-byte example, remaining
                    // then drops from 32 to 12.
                    val payloadLength = atomSize - 8
                    // Sizes below 8, or payloads running past the sample, fail the container
                    // check.
                    Assertions.checkContainerInput("Incomplete vtt cue box payload found.", payloadLength >= 0 && payloadLength <= buffer.bytesLeft())
                    // The payload is decoded as UTF-8 and skipped, so the next child header is
                    // read next.
                    val atomData = String(buffer.data, buffer.position, payloadLength, StandardCharsets.UTF_8)
                    buffer.skipBytes(payloadLength)
                    remaining -= payloadLength
                    // 'sttg' settings box
                    if (atomType == 1937011815) {
                        val cueInfo = t6_2()
                        WebvttParserUtils.parseCueSettings(atomData, cueInfo)
                        cueBuilder = cueInfo.a()
                        continue
                    }
                    // 'payl' text box
                    if (atomType == 1885436268) {
                        // Text has leading and trailing characters up to space trimmed before
                        // parsing. A later text box replaces an earlier one.
                        charseq = WebvttParserUtils.parseCueText(null, atomData.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A cue box without a text box still produces a cue, with empty text.
                if (charseq == null) charseq = ""

                val cue: Cue
                // When a settings box was seen, its builder gets the text and no bitmap. Otherwise
                // charseq goes to a fresh t6_2, and the result of its a() is built.
                if (cueBuilder != null) {
                    cueBuilder.text = charseq
                    cueBuilder.bitmap = null
                    cue = cueBuilder.build()
                } else {
                    val cueInfo = t6_2()
                    cueInfo.c = charseq
                    cue = cueInfo.a().build()
                }
                list.add(cue)
                continue
            }
            // A box of any other type is skipped whole: its size minus the 8 header bytes already
            // read.
            remaining -= 8
            buffer.skipBytes(remaining)
        }
        // start and end time unset
        output.accept(SubtitleResult(-9223372036854775807L, -9223372036854775807L, list))
    }

    /**
     * headerTopicId 0 hides the two header views and skips the image. Null or any other value
     * shows them and loads the cover. The review title is set in every case.
     */
    override fun bindReviewView(review: Review) {
        val target = this.owner as ReviewsFragment
        target.headerTopicId = review.topicId
        val binding = requireNotNull(target.headerBinding)
        (binding.n as RelativeLayout).visibility = if (target.headerTopicId != null && target.headerTopicId == 0) View.GONE else View.VISIBLE
        val binding2 = requireNotNull(target.headerBinding)
        (binding2.o as View).visibility = if (target.headerTopicId != null && target.headerTopicId == 0) View.GONE else View.VISIBLE
        val binding3 = requireNotNull(target.headerBinding)
        (binding3.m as TextView).text = review.title
        if (target.headerTopicId == null || target.headerTopicId != 0) {
            val binding4 = requireNotNull(target.headerBinding)
            (binding4.e as ImageView).clipToOutline = true
            val binding5 = requireNotNull(target.headerBinding)
            val imageView = binding5.e as ImageView
            // Topic 1 uses the anime image path and anything else the manga path. A missing image
            // name leaves just the prefix and ".jpg".
            val url = if (target.topic != null && target.topic == 1) CommonUtils.concatThree("https://media.example/cdn/res/anime/images/default/", review.image ?: "", ".jpg") else CommonUtils.concatThree("https://media.example/cdn/res/manga/images/default/", review.image ?: "", ".jpg")
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(url)
            loader.enqueue(request.target(imageView).build())
        }
        // Runs after every branch, so the header refreshes even when the image is skipped.
        target.updateHeader()
    }
    /**
     * A missing author id is sent as 0.
     */
    override fun openUserProfile(review: Review) {
        val context = (this.owner as ReviewsFragment).requireContext()
        val authorId = review.authorId ?: 0
        val authorUsername = review.authorUsername
        val intent = Intent(context, UserProfileActivity::class.java)
        val extras = Bundle()
        extras.putInt("user_id", authorId)
        extras.putString("username", authorUsername)
        intent.putExtras(extras)
        context.startActivity(intent, extras)
    }

    /**
     * Collects posts within a window around position i. The window's half-width is 10 plus the
     * value from T0() on the layout manager. Null items are skipped.
     */
    fun getNearbyItems(i: Int): ArrayList<Post> {
        val target = this.owner as ActivityHostedDialog
        val binding = requireNotNull(target.binding)
        val recyclerView = binding.postsList as RecyclerView
        val adapter = recyclerView.adapter
        val feedAdapter = adapter as FeedAdapter2
        val linearLayoutManager = recyclerView.layoutManager
        val max = (linearLayoutManager as LinearLayoutManager).T0() + 10
        val arrayList = ArrayList<Post>()
        // Returns an empty list unless the adapter holds more items than the half-width.
        if (max < feedAdapter.getItemCount()) {
            // Positions outside the adapter are skipped. For example, a half-width of 15 around i
            // = 3 with 40 items reads positions 0 to 18.
            for (position in i - max..i + max) {
                if (position >= 0 && position < feedAdapter.getItemCount()) {
                    val item = feedAdapter.peek(position) as Post?
                    if (item != null) {
                        arrayList.add(item)
                    }
                }
            }
        }
        return arrayList
    }
}
