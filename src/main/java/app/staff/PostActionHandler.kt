/*
 * Routes UI, network and framework callbacks to whatever object is stored in `target`, so one
 * class can serve many listener interfaces. Each callback casts `target` to the type it needs:
 * `PostsFragment` for feed post actions, `ComposerFragment` for mention insertion,
 * `TagPickerDialog` for picks, and `File` or `om.r_2` for the delegating methods. A target of the
 * wrong type fails with ClassCastException at that cast. Post actions mostly fill a Bundle and
 * either start an activity through the fragment or show a dialog or sheet on the fragment's
 * manager. `kind` only changes behaviour in `w` and `W`.
 */
package app.staff

import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.ui.fragments.AnimeTopFragment
import com.calmenex.animeista.ui.fragments.MangaTopFragment
import com.google.android.gms.internal.ads.bh0
import com.google.android.gms.internal.ads.kf_2
import com.google.android.gms.internal.ads.n51
import com.google.android.gms.internal.ads.rh_2
import com.google.android.gms.internal.ads.sf0
import com.google.android.gms.internal.ads.sq
import com.google.android.gms.internal.ads.vh_2
import com.google.android.gms.internal.ads.x50
import com.google.android.gms.internal.ads.xi_2
import com.google.android.gms.internal.ads.y31
import com.google.android.gms.internal.ads.yf1

import app.model.Anime
import models.Character
import app.model.Hashtag
import app.model.Manga
import app.model.Post
import app.model.User

import databinding.ItemPostBinding
import databinding.SamplingLayoutBinding

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import java.util.concurrent.CopyOnWriteArrayList

import adapters.MentionSuggestionListener
import adapters.PostListener

import actions.FragmentAction
import alerts.AlertHelper
import callbacks.CompletionListener
import navigation.MediaNavigator

import org.json.JSONException
import org.json.JSONObject

import p.b2_2

import com.calmenex.animeista.ui.dialogs.BlockedDialog
import dialogs.PickerSelectionListener
import dialogs.TagPickerDialog
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog

import fragments.ComposerFragment
import fragments.PostConfirmAction
import fragments.PostsFragment
import fragments.ReactionClickListener

import sheets.CommentsModalBottomSheet
import sheets.PostOptionBottomSheet
import sheets.StarGivingDialog

/**
 * The value 12 for `kind` makes `w` and `W` treat `target` as an ActionMenuView. In `W`, any other
 * value makes it a Toolbar, and in `w` any other value returns false.
 */
class PostActionHandler(@JvmField val kind: Int) : y31,
    u0.r_2, pg.l, b2_2, CompletionListener, om.v_2, org.chromium.net.c_2, o.i_2, PickerSelectionListener,
    pf.b_2, qf.a_2, PostListener, MentionSuggestionListener {

    /**
     * This field is mutable and shared by every callback. `C` overwrites it with the handler that
     * `M` later reads, so the same instance cannot keep a different target once `C` runs.
     */
    @JvmField
    var target: Any? = null

    /**
     * The secondary constructor exists so callers can supply the target up front instead of
     * assigning the field afterwards.
     */
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    companion object {

        /**
         * Calls `vh_2.a(context)` first. When both boolean checks pass, it queues a `kf_2` task on
         * the `hb.c_2.b` executor and returns at once. Otherwise it falls through and runs
         * `sq(...).t(callback)` on the calling thread. On either path the same callback is handed
         * on.
         */
        @JvmStatic
        fun generateQueryInfo(context: Context, format: xa.a_2, request: xa.e_2, callback: qb.a_2) {
            vh_2.a(context)
            if (xi_2.j.n() as Boolean) {
                val flag: rh_2 = vh_2.Ub
                if (db.s_2.e.c.a(flag) as Boolean) {
                    hb.c_2.b.execute(kf_2(context, format, request, callback, 20))
                    return
                }
            }
            sq(context, format, request.a, 0).t(callback)
        }

        /**
         * Copies every Bundle entry as-is into a nested object. For example, a Bundle {count=2}
         * with the name "open" gives {"name":"open","parameters":{"count":2}}. `JSONObject.put`
         * throws JSONException for values it cannot hold, such as NaN, and that exception reaches
         * the caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(params: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                parameters.put(key, params.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

    /**
     * `target` must be an `x50`. Both `d` and `v` lock on that same object, so the success path
     * here and the failure path in `v` never run `w1` at the same time.
     */
    override fun d(result: Any?) {
        val future: yf1 = target as x50
        val response = result as nb.p_2
        synchronized(future) {
            future.w1(bh0(response, 15))
        }
    }

    /**
     * `error.message` can be null, and it is passed on unchanged.
     */
    override fun v(error: Throwable) {
        val future: yf1 = target as x50
        val message = error.message
        synchronized(future) {
            future.w1(n51(message, 5))
        }
    }

    /**
     * Posts where either side has blocked the other get a BlockedDialog instead of the picker. All
     * other posts open a popup with eight reaction buttons, which pass indices 0 (like) to 7
     * (angry) to ReactionClickListener.
     */
    override fun onReactionPickerClick(view: View, item: Post, binding: ItemPostBinding) {
        val fragment = target as PostsFragment

        // `== true` counts a null flag as not blocked.
        if (item.blockedByAuthor == true || item.blockingAuthor == true) {

            val userId = item.authorId
            // A missing username is sent as an empty string, so the dialog never receives null
            // under that key.
            val username = item.authorUsername ?: ""
            val isBlocking = item.blockingAuthor == true

            val dialog = BlockedDialog()
            val bundle = Bundle()
            bundle.putInt("user_id", userId)
            bundle.putString("username", username)
            bundle.putBoolean("is_blocking", isBlocking)
            bundle.putBoolean("finish_on_dismiss", false)
            dialog.T(bundle)

            dialog.show(fragment.l(), "BlockedDialog")

        } else {

            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The layout is inflated with no parent because the PopupWindow supplies the
            // WRAP_CONTENT size.
            val popupView = inflater.inflate(R.layout.item_view_post_action_reacts, null, false)
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            // Moves the popup 84dp up over the anchor. At density 2.625 this is -220.5px, and
            // `toInt` truncates it to -220.
            val yOffset = -84 * fragment.Q().resources.displayMetrics.density
            popupWindow.showAsDropDown(view, 0, yOffset.toInt())

            // Each button starts below its final spot and slides up to 0. Later buttons start
            // lower and mostly animate longer, so the row appears in a cascade. The indices given
            // to ReactionClickListener must keep the same order as the counts in
            // `onReactorsClick`.
            val likeButton = popupView.findViewById<ImageView>(R.id.reaction_like)
            likeButton.translationY = 70f
            likeButton.animate()
                .translationY(0f)
                .setDuration(100L)
                .start()
            likeButton.setOnClickListener(ReactionClickListener(fragment, item, binding, popupWindow, 0))

            val loveButton = popupView.findViewById<ImageView>(R.id.reaction_love)
            loveButton.translationY = 100f
            loveButton.animate()
                .translationY(0f)
                .setDuration(130L)
                .start()
            loveButton.setOnClickListener(ReactionClickListener(fragment, item, binding, popupWindow, 1))

            val careButton = popupView.findViewById<ImageView>(R.id.reaction_care)
            careButton.translationY = 130f
            careButton.animate()
                .translationY(0f)
                .setDuration(130L)
                .start()
            careButton.setOnClickListener(ReactionClickListener(fragment, item, binding, popupWindow, 2))

            val laughButton = popupView.findViewById<ImageView>(R.id.reaction_laugh)
            laughButton.translationY = 160f
            laughButton.animate()
                .translationY(0f)
                .setDuration(150L)
                .start()
            laughButton.setOnClickListener(ReactionClickListener(fragment, item, binding, popupWindow, 3))

            val wowButton = popupView.findViewById<ImageView>(R.id.reaction_wow)
            wowButton.translationY = 190f
            wowButton.animate()
                .translationY(0f)
                .setDuration(190L)
                .start()
            wowButton.setOnClickListener(ReactionClickListener(fragment, item, binding, popupWindow, 4))

            val boredButton = popupView.findViewById<ImageView>(R.id.reaction_bored)
            boredButton.translationY = 220f
            boredButton.animate()
                .translationY(0f)
                .setDuration(240L)
                .start()
            boredButton.setOnClickListener(ReactionClickListener(fragment, item, binding, popupWindow, 5))

            val sadButton = popupView.findViewById<ImageView>(R.id.reaction_sad)
            sadButton.translationY = 250f
            sadButton.animate()
                .translationY(0f)
                .setDuration(280L)
                .start()
            sadButton.setOnClickListener(ReactionClickListener(fragment, item, binding, popupWindow, 6))

            val angryButton = popupView.findViewById<ImageView>(R.id.reaction_angry)
            angryButton.translationY = 250f
            angryButton.animate()
                .translationY(0f)
                .setDuration(300L)
                .start()
            angryButton.setOnClickListener(ReactionClickListener(fragment, item, binding, popupWindow, 7))

        }

    }

    /**
     * Signed-in users who already follow get a confirmation, and PostConfirmAction handles the
     * result with code 0. Users who do not follow yet get an immediate `setFollowing` call.
     * Signed-out users get the sign-in prompt.
     */
    override fun onFollowReferenceClick(item: Post) {
        val fragment = target as PostsFragment

        if (fragment.currentUser != null) {
            val isFollowing = item.followsReference == true

            if (isFollowing) {

                // A null username shows as "@null".
                val title = fragment.m().getString(R.string.unfollow_value, "@" + item.referenceUsername)
                AlertHelper.showConfirmation(
                    fragment.Q(),
                    title,
                    fragment.m().getString(R.string.unfollow_confirmation),
                    fragment.m().getString(R.string.action_unfollow),
                    PostConfirmAction(fragment, item, 0)
                )

            } else {

                // This branch only runs when `followsReference` is not true, so the toggled value
                // is true whether the flag was false or null. The `false` argument marks a
                // reference follow, while `onFollowAuthorClick` passes `true`. The token comes
                // from `sessionToken`, then `authToken`, then "".
                fragment.viewModel.setFollowing(
                    item.id,
                    fragment.currentUser?.id ?: 0,
                    item.referenceId ?: 0,
                    !(item.followsReference ?: false),
                    false,
                    fragment.currentUser?.sessionToken ?: (fragment.currentUser?.authToken ?: "")
                )

            }
        } else {
            AlertHelper.showSignInRequired(fragment.Q(), fragment.P())
        }
    }

    /**
     * Builds a plain-text ACTION_SEND whose subject uses the author's display name and whose text
     * is a link containing the post id. It is wrapped in a chooser so the user picks the app.
     */
    override fun onShareClick(item: Post) {
        val fragment = target as PostsFragment

        val whatsAppIntent = Intent(Intent.ACTION_SEND)
        whatsAppIntent.type = "text/plain"
        whatsAppIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.o(R.string.learn_more_on_value, item.authorDisplayName))
        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "https://posts.example/post/${item.id}")

        fragment.U(Intent.createChooser(whatsAppIntent, fragment.n(R.string.share_via)), null)
    }

    override fun onReactClick(item: Post, binding: ItemPostBinding) {
        val fragment = target as PostsFragment
        // A reaction of 0 is sent as 1, a missing one as 0
        fragment.reactToPost(item, if (item.myReaction == 0) 1 else (item.myReaction ?: 0), binding)
    }

    /**
     * Copies only `item.content`, labelled with the post string, then confirms with a short toast.
     */
    override fun onCopyClick(item: Post) {
        val fragment = target as PostsFragment
        val clipboard = fragment.Q().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(fragment.m().getString(R.string.post), item.content)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(fragment.Q(), fragment.m().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    /**
     * Code 2 selects deletion in PostConfirmAction. Codes 0 to 3 are all used in this class, so
     * each confirmation path must keep its own code.
     */
    override fun onDeletePostClick(item: Post) {
        val fragment = target as PostsFragment
        AlertHelper.showConfirmation(
            fragment.Q(),
            fragment.m().getString(R.string.administration),
            fragment.m().getString(R.string.action_confirmation),
            fragment.m().getString(R.string.action_yes),
            PostConfirmAction(fragment, item, 2)
        )
    }

    /**
     * The callback is stored in a class-level field on PostOptionBottomSheet rather than in the
     * Bundle. It is assigned before `show`, and the most recent assignment is the one any open
     * sheet will use.
     */
    override fun onOptionsClick(item: Post) {
        val fragment = target as PostsFragment
        val postId = item.id
        val authorId = item.authorId
        val loadType = fragment.postLoadType
        val callback = FragmentAction(11, fragment, item)
        val sheet = PostOptionBottomSheet()
        val bundle = Bundle()
        bundle.putInt("post_id", postId)
        bundle.putInt("author_id", authorId)
        bundle.putInt("post_load_type", loadType)
        PostOptionBottomSheet.onOptionSelected = callback
        sheet.T(bundle)
        sheet.show(fragment.l(), "PostOptionBottomSheet")
    }

    /**
     * The event id is passed under "event_id" as its `toString()` form.
     */
    override fun onEventClick(item: Post) {
        val fragment = target as PostsFragment
        val intent = Intent(fragment.Q(), EventOverviewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("event_id", item.eventId.toString())
        intent.putExtras(bundle)
        fragment.U(intent, null)
    }

    /**
     * Replaces the partly typed mention at the end of the input with a tag. For example, with text
     * of length 12 and a `mentionQuery` of length 4, the first 8 characters are kept and ">(Title)
     * " is appended. This assumes the query is the suffix of the text, because a query longer than
     * the text makes `subSequence` throw. The caret goes to the end, the suggestions are hidden,
     * and the search is reset so new typing starts a fresh query. `binding!!` throws if the view
     * is gone.
     */
    override fun onAnimeSelected(anime: Anime) {
        val fragment = target as ComposerFragment
        val replyTagId =
            ">(${anime.title}) "
        fragment.binding!!.messageInput.apply {
            setText(text?.subSequence(0, length() - fragment.mentionQuery.length)?.toString())
            append(replyTagId)
            setSelection(length())
        }
        fragment.binding!!.suggestionsList.visibility = View.GONE
        fragment.resetMentionSearch()
    }

    /**
     * Works like anime selection but uses the "^(" prefix with the character's name.
     */
    override fun onCharacterSelected(character: Character) {
        val fragment = target as ComposerFragment
        val replyTagId =
            "^(${character.name}) "
        fragment.binding!!.messageInput.apply {
            setText(text?.subSequence(0, length() - fragment.mentionQuery.length)?.toString())
            append(replyTagId)
            setSelection(length())
        }
        fragment.binding!!.suggestionsList.visibility = View.GONE
        fragment.resetMentionSearch()
    }

    /**
     * Works like anime selection but uses the "<(" prefix with the manga title.
     */
    override fun onMangaSelected(manga: Manga) {
        val fragment = target as ComposerFragment
        val replyTagId =
            "<(${manga.title}) "
        fragment.binding!!.messageInput.apply {
            setText(text?.subSequence(0, length() - fragment.mentionQuery.length)?.toString())
            append(replyTagId)
            setSelection(length())
        }
        fragment.binding!!.suggestionsList.visibility = View.GONE
        fragment.resetMentionSearch()
    }

    /**
     * Hashtags are inserted as their raw name plus a space, with no bracket wrapper.
     */
    override fun onHashtagSelected(hashtag: Hashtag) {
        val fragment = target as ComposerFragment
        fragment.binding!!.messageInput.apply {
            setText(text?.subSequence(0, length() - fragment.mentionQuery.length)?.toString())
            append(hashtag.name + " ")
            setSelection(length())
        }
        fragment.binding!!.suggestionsList.visibility = View.GONE
        fragment.resetMentionSearch()
    }

    /**
     * The target here is AnimeTopFragment, not PostsFragment, so this handler instance must be
     * built with that fragment.
     */
    fun onTopAnimeClick(anime: Anime, view: View) {
        val fragment = target as AnimeTopFragment
        MediaNavigator.openAnime(
            view,
            fragment.Q(),
            fragment.P(),
            anime.id,
            anime.title,
            anime.englishTitle,
            anime.coverImage
        )
    }

    /**
     * The target here is MangaTopFragment, not PostsFragment, so this handler instance must be
     * built with that fragment.
     */
    fun onTopMangaClick(manga: Manga, view: View) {
        val fragment = target as MangaTopFragment
        MediaNavigator.openManga(
            view,
            fragment.Q(),
            fragment.P(),
            manga.id,
            manga.title,
            manga.englishTitle,
            manga.coverImage
        )
    }

    /**
     * Replaces `target` with the handler that `M` will read, so `M` does nothing useful until this
     * has run. The debug line is written only when the tag is loggable at level 3 (DEBUG).
     */
    override fun C(handler: rf.o_2) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * If `target` is null, the event is dropped silently. The serialized event gets the "$A$:"
     * prefix, giving for example "$A$:{"name":"open","parameters":{}}". If serialization fails, a
     * warning is logged and the event is skipped. The timestamp is now minus `core.d`, so it is an
     * offset from that value, not epoch time. The assembled `rf.p_2` task is then passed to
     * `core.o.a.a`.
     */
    override fun M(params: Bundle, name: String) {
        val firebaseCrashlytics = target as rf.o_2? ?: return
        val eventJSON = try {
            "\$A\$:" + buildEventJson(params, name)
        } catch (ex: JSONException) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            return
        }
        val core = firebaseCrashlytics.a
        val timestamp = System.currentTimeMillis() - core.d
        core.o.a.a(rf.p_2(core, timestamp, eventJSON, 0))
    }

    override fun onUserSelected(user: User) {
        val fragment = target as ComposerFragment
        val replyTagId =
            "@${user.username} "
        fragment.binding!!.messageInput.apply {
            setText(text?.subSequence(0, length() - fragment.mentionQuery.length)?.toString())
            append(replyTagId)
            setSelection(length())
        }
        fragment.binding!!.suggestionsList.visibility = View.GONE
        fragment.resetMentionSearch()
    }

    /**
     * No English title is available from a post reference, so null is passed in its place.
     */
    override fun onMangaReferenceClick(view: View, item: Post) {
        val fragment = target as PostsFragment
        MediaNavigator.openManga(
            view,
            fragment.Q(),
            fragment.P(),
            item.referenceId,
            item.mangaTitle,
            null,
            item.mangaCover
        )
    }

    /**
     * Reference type 2 browses anime, 3 browses manga and 4 browses characters, filtered by
     * `choice`. Any other type does nothing. The theme and demographic handlers route the same
     * way, so only the `choice` string tells the three apart.
     */
    override fun onGenreChoiceClick(item: Post, choice: String) {
        val fragment = target as PostsFragment
        when (item.referenceType) {
            2 -> {
                MediaNavigator.browseAnime(fragment.Q(), null, choice)
            }

            3 -> {
                MediaNavigator.browseManga(fragment.Q(), null, choice)
            }

            4 -> {
                MediaNavigator.browseCharacters(fragment.Q(), null, choice)
            }
        }
    }

    /**
     * Routes exactly like `onGenreChoiceClick`.
     */
    override fun onThemeChoiceClick(item: Post, choice: String) {
        val fragment = target as PostsFragment
        when (item.referenceType) {
            2 -> {
                MediaNavigator.browseAnime(fragment.Q(), null, choice)
            }

            3 -> {
                MediaNavigator.browseManga(fragment.Q(), null, choice)
            }

            4 -> {
                MediaNavigator.browseCharacters(fragment.Q(), null, choice)
            }
        }
    }

    /**
     * Routes exactly like `onGenreChoiceClick`.
     */
    override fun onDemographicChoiceClick(item: Post, choice: String) {
        val fragment = target as PostsFragment
        when (item.referenceType) {
            2 -> {
                MediaNavigator.browseAnime(fragment.Q(), null, choice)
            }

            3 -> {
                MediaNavigator.browseManga(fragment.Q(), null, choice)
            }

            4 -> {
                MediaNavigator.browseCharacters(fragment.Q(), null, choice)
            }
        }
    }

    /**
     * Code 1 selects the favorite action in PostConfirmAction.
     */
    override fun onFavoritePostClick(item: Post) {
        val fragment = target as PostsFragment
        AlertHelper.showConfirmation(
            fragment.Q(),
            fragment.m().getString(R.string.administration),
            fragment.m().getString(R.string.action_confirmation),
            fragment.m().getString(R.string.action_yes),
            PostConfirmAction(fragment, item, 1)
        )
    }

    /**
     * Topic 9 with the post id identifies the post. Each count defaults to 0 when null and is
     * listed in the same like-to-angry order as the reaction indices.
     */
    override fun onReactorsClick(item: Post) {
        val fragment = target as PostsFragment
        val intent = Intent(fragment.Q(), ReactorsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("topic", 9)
        bundle.putInt("topic_id", item.id)
        bundle.putInt("likes", item.likeCount ?: 0)
        bundle.putInt("love", item.loveCount ?: 0)
        bundle.putInt("care", item.careCount ?: 0)
        bundle.putInt("laugh", item.laughCount ?: 0)
        bundle.putInt("wow", item.wowCount ?: 0)
        bundle.putInt("boring", item.boringCount ?: 0)
        bundle.putInt("sad", item.sadCount ?: 0)
        bundle.putInt("angry", item.angryCount ?: 0)
        intent.putExtras(bundle)
        fragment.U(intent, null)
    }

    /**
     * This method and `f`, `a`, `y`, `S` and `R` all forward to the `om.r_2` held in `target`
     * without adding any logic.
     */
    override fun b(connection: om.p_2): Boolean {
        val call = target as om.r_2
        return call.b(connection)
    }

    /**
     * Removes only the messages and callbacks tagged with `menu`, which cancels the delayed task
     * that `H` posted for that same menu.
     */
    override fun l(menu: o.k, item: MenuItem) {
        (target as o.e_2).H.removeCallbacksAndMessages(menu)
    }

    /**
     * Hides the sampling progress view once the work completes.
     */
    override fun onComplete() {
        val binding = target as SamplingLayoutBinding
        binding.samplingProgressView.visibility = View.GONE
    }

    override fun f(): Boolean {
        val call = target as om.r_2
        return call.M.m()
    }

    /**
     * Signed-in users send the chosen reaction along with the post id and load type. The token
     * falls back from `sessionToken` to `authToken` to "", and the user id falls back to 0.
     * Signed-out users get the sign-in prompt.
     */
    override fun onReactionSelected(item: Post, reaction: Int) {
        val fragment = target as PostsFragment

        if (fragment.currentUser != null) {

            fragment.viewModel.react(
                fragment.currentUser?.sessionToken ?: (fragment.currentUser?.authToken ?: ""),
                fragment.currentUser?.id ?: 0,
                item.id,
                reaction,
                fragment.postLoadType
            )

        } else {
            AlertHelper.showSignInRequired(fragment.Q(), fragment.P())
        }
    }

    /**
     * Each call opens a new FileInputStream, and the returned channel is the caller's to close. If
     * the file is missing, FileNotFoundException is thrown.
     */
    @Throws(FileNotFoundException::class)
    override fun A(): FileChannel {
        val file = FileInputStream(target as File)
        return file.channel
    }

    /**
     * These pick callbacks do nothing beyond handing the pick to the TagPickerDialog held in
     * `target`.
     */
    override fun onAnimePicked(anime: Anime) {
        val dialog = target as TagPickerDialog
        dialog.selectAnime(anime)
    }

    override fun onUserPicked(user: User) {
        val dialog = target as TagPickerDialog
        dialog.selectUser(user)
    }

    override fun onMangaPicked(manga: Manga) {
        val dialog = target as TagPickerDialog
        dialog.selectManga(manga)
    }

    /**
     * First clears every pending task on the handler, since a null token removes all of them. It
     * then finds the entry in `J` whose `b` is this exact menu, compared by identity, and returns
     * if none matches. The entry after it, or null when the match is last, goes into a task that
     * runs 200ms from now. For example, with 3 entries and a match at index 1, the next entry is
     * index 2. The task is tagged with `menu` so that `l` can cancel it.
     */
    override fun H(menu: o.k, item: o.m_2) {
        val popup = target as o.e_2
        val handler = popup.H
        handler.removeCallbacksAndMessages(null)
        val infos = popup.J
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as o.d_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < infos.size) infos[index] as o.d_2 else null
        handler.postAtTime(kf_2(this, next, item, menu, 19, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Copies three inset values into `l`, `m` and `n`, then calls `f()` to apply them. The same
     * insets object is returned, so nothing is consumed.
     */
    override fun U(view: View, insets: u0.u1_2): u0.u1_2 {
        val padding = target as ne.g_2
        padding.l = insets.a()
        padding.m = insets.b()
        padding.n = insets.c()
        padding.f()
        return insets
    }

    /**
     * Acts only when both `L` and `M` are set. The cast of `message.b.E` to String throws if that
     * value holds anything else.
     */
    override fun m() {
        val display = (target as ng.d_2).J
        val message: zg.h_2? = display.L
        if (message != null && display.M != null) {
            pg.d_2.e("Impression timer onFinish for: " + (message.b.E as String))
            (display.M as sf0).b()
        }
    }

    /**
     * Only kind 12 can report the item as handled. With no `f0` listener the result is false. If
     * `toolbar.l0.a()` returns true, the item counts as handled without forwarding. Otherwise it
     * goes to `onMenuItemSelected` with feature id 0, or gives false when `n0` is null.
     */
    override fun w(menu: o.k, item: MenuItem): Boolean {
        return when (kind) {
            12 -> {
                val listener = (target as ActionMenuView).f0
                var handled = false
                if (listener != null) {
                    val toolbar = (listener as nd.e_2).D as Toolbar
                    val consumed = if (toolbar.l0.a()) {
                        true
                    } else {
                        val menuListener = toolbar.n0
                        if (menuListener != null) ((menuListener as hb.n_2).D as j.g0_2).D.onMenuItemSelected(0, item) else false
                    }
                    if (consumed) {
                        handled = true
                    }
                }
                handled
            }

            else -> {
                false
            }
        }
    }

    /**
     * For kind 12, the call goes to `a0` only when it is set. For a Toolbar, each provider in
     * `l0.b` is notified when there is no presenter or `i()` is false, and then the call goes to
     * `t0`. CopyOnWriteArrayList iterates over a snapshot, so providers added or removed during
     * the loop do not disturb it.
     */
    override fun W(menu: o.k) {
        when (kind) {
            12 -> {
                val callback = (target as ActionMenuView).a0
                callback?.W(menu)
            }

            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.C.V
                if (presenter == null || !presenter.i()) {
                    @Suppress("UNCHECKED_CAST")
                    for (provider in toolbar.l0.b as CopyOnWriteArrayList<u0.m_2>) {
                        (provider as b2.o0).a.s()
                    }
                }
                toolbar.t0?.W(menu)
            }
        }
    }

    override fun a(url: km.s_2): Boolean {
        val call = target as om.r_2
        return call.a(url)
    }

    override fun y(): km.a_2 {
        val call = target as om.r_2
        return call.K
    }

    override fun S(): om.u_2 {
        val call = target as om.r_2
        return call.c()
    }

    override fun R(): tk.h_2 {
        val call = target as om.r_2
        return call.Q
    }

    /**
     * No English title is available from a post reference, so null is passed in its place.
     */
    override fun onAnimeReferenceClick(view: View, item: Post) {
        val fragment = target as PostsFragment
        MediaNavigator.openAnime(
            view,
            fragment.Q(),
            fragment.P(),
            item.referenceId,
            item.animeTitle,
            null,
            item.animeCover
        )
    }

    /**
     * This mirrors `onFollowReferenceClick`, with two differences: confirmation uses code 3, and
     * `setFollowing` gets `true` to mark an author follow.
     */
    override fun onFollowAuthorClick(item: Post) {
        val fragment = target as PostsFragment

        if (fragment.currentUser != null) {
            val isFollowing = item.followsAuthor == true

            if (isFollowing) {

                val title = fragment.m().getString(R.string.unfollow_value, "@" + item.authorUsername)
                AlertHelper.showConfirmation(
                    fragment.Q(),
                    title,
                    fragment.m().getString(R.string.unfollow_confirmation),
                    fragment.m().getString(R.string.action_unfollow),
                    PostConfirmAction(fragment, item, 3)
                )

            } else {

                fragment.viewModel.setFollowing(
                    item.id,
                    fragment.currentUser?.id ?: 0,
                    item.authorId,
                    !(item.followsAuthor ?: false),
                    true,
                    fragment.currentUser?.sessionToken ?: (fragment.currentUser?.authToken ?: "")
                )

            }
        } else {
            AlertHelper.showSignInRequired(fragment.Q(), fragment.P())
        }
    }

    /**
     * A non-null view starts a shared-element transition keyed by the view's `transitionName`. A
     * null view starts the viewer without any animation options.
     */
    override fun onImageClick(view: View?, photoNo: Int, item: Post) {
        val fragment = target as PostsFragment

        val intent = Intent(fragment.Q(), ImagesViewerActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("topic", 9)
        bundle.putInt("topic_id", item.id)
        bundle.putInt("photo_no", photoNo)
        intent.putExtras(bundle)
        if (view != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(
                fragment.P(),
                Pair(view, view.transitionName)
            )
            fragment.U(intent, options.toBundle())
        } else {
            fragment.U(intent, null)
        }
    }

    /**
     * Only `emailVerified == 1` opens the star dialog. A null current user also gives null here,
     * so a signed-out user sees the email verification dialog.
     */
    override fun onGiveStarClick(item: Post) {

        val fragment = target as PostsFragment
        val currentUser = fragment.currentUser

        if (currentUser?.emailVerified == 1) {

            val dialog = StarGivingDialog()
            val bundle = Bundle()
            bundle.putInt("post_id", item.id)
            bundle.putInt("post_load_type", fragment.postLoadType)
            bundle.putInt("author_id", item.authorId)
            bundle.putString("author_display_name", item.authorDisplayName ?: "")
            dialog.T(bundle)
            dialog.show(fragment.l(), "StarGivingDialog")

        } else {
            UserEmailVerifyDialog().show(fragment.l(), "UserEmailVerifyDialog")
        }
    }

    /**
     * "post_id" is put as a String here but as an Int in `onGiveStarClick` and `onOptionsClick`,
     * so each receiver must read it with the matching getter.
     */
    override fun onPostClick(item: Post) {
        val fragment = target as PostsFragment
        val intent = Intent(fragment.Q(), PostDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("post_id", item.id.toString())
        bundle.putInt("post_load_type", fragment.postLoadType)
        intent.putExtras(bundle)
        fragment.U(intent, null)
    }

    override fun onStarGiftersClick(item: Post) {
        val fragment = target as PostsFragment
        val intent = Intent(fragment.Q(), StarGiftersActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("topic", 9)
        bundle.putInt("topic_id", item.id)
        intent.putExtras(bundle)
        fragment.U(intent, null)
    }

    /**
     * Opens the comments sheet for topic 9 with load type 1 and the typing area not yet active.
     */
    override fun onCommentsClick(item: Post) {
        val fragment = target as PostsFragment
        val sheet = CommentsModalBottomSheet()
        val bundle = Bundle()
        bundle.putInt("topic", 9)
        bundle.putInt("topic_id", item.id)
        bundle.putInt("load_type", 1)
        bundle.putBoolean("typing_activated", false)
        sheet.T(bundle)
        sheet.show(fragment.l(), "CommentsModalBottomSheet")
    }

    /**
     * Load type 13 opens the reels starting from this post's id, which is passed as a String.
     */
    override fun onVideoClick(view: View, item: Post) {
        val fragment = target as PostsFragment

        val intent = Intent(fragment.Q(), VideoReelsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("load_type", 13)
        bundle.putString("start_video_id", item.id.toString())
        intent.putExtras(bundle)
        fragment.U(intent, null)
    }

    /**
     * Only search type 2 adds the character. It hides the results and adds a chip carrying the
     * character's name and id, and every other search type ignores the pick.
     */
    override fun onCharacterPicked(character: Character) {
        val dialog = target as TagPickerDialog

        when (dialog.searchType) {
            2 -> {
                dialog.hideSearchResults()
                dialog.addChip(dialog.chipGroup, character.name, character.id)
            }
        }
    }

}
