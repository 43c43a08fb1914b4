/*
 * Routes UI events from posts, comments, user lists, chat messages and web messages to whatever
 * object sits in host. Each callback casts host to the type it expects, so an instance only serves
 * the callbacks that match what it was built with. The constructors choose host and record the
 * choice in invokerIdentifier; host can be an activity, a counter, a main-looper Handler, a
 * location buffer, a version StateFlow or a WebView start-up result. Most handlers first check for
 * a signed-in, email-verified user, then show a confirm dialog, sheet or reaction popup, or start
 * another activity with a Bundle of ids. onItemState and collectVersions share the version
 * StateFlow, and onPostMessage decodes a web message for a MessageHandler host.
 */
package app.chat.handlers

import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.FollowingsActivity
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.ui.activities.VideosViewerActivity
import com.google.android.material.appbar.AppBarLayout

import app.model.Comment
import app.model.Manga
import app.model.Message
import app.model.Post
import app.model.User

import app.binding.CharactersQuotesBinding

import app.dispatch.EventDispatcher

import app.callbacks.ItemActionListener
import app.callbacks.ViewActionListener

import app.actions.LoadingErrorBinding
import app.analytics.AppHelpers
import app.compose.BlockedDialogFragment
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog
import app.delegates.FragmentDelegateLambda
import app.dialog.AlertDialogs
import app.reflect.CollectionUtils
import app.sync.ActionTask
import app.tables.VersionCollector
import app.ui.ChatMessageOptionsSheet
import app.ui.CommentOptionsSheet
import app.ui.PostOptionsSheet
import app.ui.StarGiftingSheet
import app.ui.adapter.EmojiReaction
import app.ui.adapter.ItemStateListener
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.ReplyListener
import app.ui.adapter.StaffActionListener
import app.ui.adapter.UserActionListener
import app.ui.callbacks.ChatBottomSheetClickListener
import app.ui.callbacks.CommentReactionClickListener
import app.ui.callbacks.CommentReportAction
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.PostDetailsAction
import app.ui.callbacks.PostOptionClickListener
import app.ui.callbacks.VideosViewerRunnable
import app.util.BundleUtils
import app.viewinfo.ViewJson
import app.web.MessageHandler
import app.web.MessageSink
import app.web.WebMessageData
import app.webcompat.HandlerFactory
import app.webcompat.PeerCreator
import app.webcompat.ReplyProxyPeer
import app.webcompat.StartUpLocation
import app.webcompat.WebFeature

import kotlinx.coroutines.flow.MutableStateFlow

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONObject

/**
 * One object implements many callback interfaces. Every method begins by casting host, so calling
 * a method whose expected host type differs from the real host throws ClassCastException on that
 * first line, before anything is shown or sent.
 */
class PostActionHandler: ItemActionListener, ViewActionListener, ItemStateListener, UserActionListener, ReplyListener, StaffActionListener, Callback, WebMessageListenerBoundaryInterface, MessageSink {

    /**
     * openUserProfile and toggleFollowUser read this value: 10 means host is a FollowingsActivity,
     * and any other value means a StarGiftersActivity. The first constructor also uses it to
     * choose what host is built as.
     */
    val invokerIdentifier: Int
    /**
     * Set once by a constructor and never reassigned; its runtime type decides which callbacks on
     * this instance can run without a cast failure.
     */
    val host: Any?

    constructor(invokerIdentifier: Int, marker: Byte) {
        this.invokerIdentifier = invokerIdentifier
        // Only invokerIdentifier chooses the host here. For example, 25 gives an AtomicInteger at
        // 0 and 28 an AtomicLong at 0. Any other value, including 19 or 22, gives a two-element
        // IntArray, the buffer viewBoundsJson writes screen coordinates into.
        host = when (invokerIdentifier) {
            25 -> AtomicInteger(0)
            28 -> AtomicLong()
            29 -> {
                // Both Handler branches bind to the main looper, so any work posted through this
                // host runs on the UI thread.
                val mainLooper = Looper.getMainLooper()
                // From API 28 an asynchronous Handler can be built through a public factory; older
                // versions reach the same constructor only by reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    HandlerFactory.createAsync(mainLooper)
                } else {
                    // Asynchronous handler through the hidden (Looper, Callback, boolean) constructor
                    try {
                        // javaPrimitiveType selects the primitive boolean parameter, because the
                        // boxed Boolean class would not match the declared signature. The null
                        // callback and true flag request a Handler whose messages are
                        // asynchronous.
                        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                            .newInstance(mainLooper, null, true)
                    } catch (e: InvocationTargetException) {
                        // The constructor was found but threw. Its own cause is rethrown
                        // unwrapped, so callers see the real exception instead of the reflection
                        // wrapper.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        // A cause that is neither a RuntimeException nor an Error is wrapped in a
                        // RuntimeException, so construction still fails rather than leaving host
                        // unset.
                        throw RuntimeException(cause)
                    } catch (e: ReflectiveOperationException) {
                        // If the hidden constructor is missing or not accessible, this logs a
                        // warning and falls back to an ordinary main-looper Handler. host
                        // therefore always holds a Handler for tag 29.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    }
                }
            }
            else -> IntArray(2)
        }
    }

    /**
     * Stores any host as given, usually the activity whose callbacks this instance serves. The
     * caller must pass a tag that agrees with that host wherever the tag is read, for example 10
     * for a FollowingsActivity.
     */
    constructor(host: Any?, invokerIdentifier: Int) {
        this.invokerIdentifier = invokerIdentifier
        this.host = host
    }

    constructor(layout: ConstraintLayout, view: ImageView) {
        // host becomes the ImageView and the tag is fixed at 1; the layout parameter is not kept.
        invokerIdentifier = 1
        host = view
    }

    constructor(startUpResult: WebViewStartUpResultBoundaryInterface) {
        // Keeps the start-up result as host so that getTotalTimeInUiThreadMillis can delegate to
        // it, and fixes the tag at 22.
        invokerIdentifier = 22
        host = startUpResult
        val blockingStartUpLocations = startUpResult.blockingStartUpLocations
        val locations = ArrayList<StartUpLocation>()
        for (ignored in blockingStartUpLocations) {
            locations.add(StartUpLocation())
        }
    }

    /**
     * Builds a flow of per-table version counters, all starting at 0. size fixes the array length
     * that onItemState copies on every update; table ids at or past size are never counted.
     */
    constructor(size: Int) {
        invokerIdentifier = 19
        host = MutableStateFlow(IntArray(size))
    }

    /**
     * Toggles following the post's author. An author who is already followed needs confirmation
     * through PostDetailsAction mode 2. Otherwise the follow request goes straight to the view
     * model, and a signed-out user gets the sign-in dialog.
     */
    override fun onItemLike(s3: Post) {
        val c3 = host as PostDetailsActivity
        if (c3.currentUser != null) {

            if(s3.authorIsFollowed == true) {
                val message = c3.resources.getString(R.string.unfollow_value, "@"+s3.authorUsername)
                val confirmation = c3.resources.getString(R.string.unfollow_confirmation)
                val action = c3.resources.getString(R.string.action_unfollow)

                AlertDialogs.showConfirmDialog(c3, message, confirmation, action, PostDetailsAction(c3, s3, 2))
            }
            else{
                // This branch only runs when the author is not marked as followed, so the inverted
                // flag asks to follow. The fifth argument is true here and false in onItemPin,
                // which follows the shared user instead. Credentials fall back from password to
                // googleUserId, and a missing user id becomes 0.
                c3.postViewModel.loadItems(s3.mstaId, c3.currentUser?.mstaId?: 0, s3.authorId, !(s3.authorIsFollowed?: false), true, c3.currentUser?.password?: c3.currentUser?.googleUserId?: "")
            }
        } else AlertDialogs.showSignInDialog(c3, c3);
    }

    override fun onNoopGenreAction(itemId: Int, position: Manga) {
    }

    /**
     * Opens StarGiftersActivity for this post, passing topic 9 and the post id as topic_id.
     */
    override fun onItemCopy(a: Post) {
        val context = host as PostDetailsActivity
        val itemIntent = Intent(context, StarGiftersActivity::class.java)
        // Post screens in this file pass 9 as the topic, comment reactors and comment images pass
        // 10, and chat images pass 15, so the receiving screen can tell what topic_id refers to.
        val bundle = CommonUtils.bundleWithInt(9, "topic")
        bundle.putInt("topic_id", a.mstaId)
        itemIntent.putExtras(bundle)
        context.startActivity(itemIntent)
    }

    override fun onItemTitle(v: View, a: Post) {
        val c3 = host as PostDetailsActivity
        // Opens the details of the manga shared in the post; the tapped view is passed along with
        // the shared id, title and image.
        AppHelpers.openMangaDetails(v, c3, c3, a.sharedId, a.sharedMangaTitle, null, a.sharedMangaImage)
    }

    /**
     * Opens the comment's image viewer at photo_no 1 with a shared-element transition. The
     * transition matches views by transitionName, so the tapped view needs one set for the
     * animation to link up.
     */
    override fun onCommentRate(view: View, a: Comment) {
        val c3 = host as CommentDetailsActivity
        val itemIntent = Intent(c3, ImagesViewerActivity::class.java)
        val pair = Pair<View, String>(view, view.transitionName)

        val bundle = CommonUtils.bundleWithInt(10, "topic")
        bundle.putInt("topic_id", a.mstaId)
        bundle.putInt("photo_no", 1)
        itemIntent.putExtras(bundle)

        val options = ActivityOptions.makeSceneTransitionAnimation(c3, pair)
        c3.startActivity(itemIntent, options.toBundle())
    }

    /**
     * Opens the post's image viewer at the tapped photo position.
     */
    override fun onItemRate(v: View?, position: Int, a: Post) {
        val c3 = host as PostDetailsActivity
        val itemIntent = Intent(c3, ImagesViewerActivity::class.java)

        val bundle = CommonUtils.bundleWithInt(9, "topic")
        bundle.putInt("topic_id", a.mstaId)
        bundle.putInt("photo_no", position)
        itemIntent.putExtras(bundle)

        // A null source view cannot anchor a scene transition, so the viewer then opens without
        // animation.
        if(v != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(c3, Pair<View, String>(v, v.transitionName))
            c3.startActivity(itemIntent, options.toBundle())

        }
        else {
            c3.startActivity(itemIntent)
        }
    }

    override fun onItemCount(a: Post) {
    }

    override fun showGenreMenu(a: Manga, v: View) {
        // Here host is a LoadByGenreActivity. Both the English and the original title are passed
        // to the manga details screen.
        val activity = host as LoadByGenreActivity
        AppHelpers.openMangaDetails(v, activity, activity, a.mstaId, a.titleEn, a.title, a.image)
    }

    /**
     * Opens the event overview for the post's event.
     */
    override fun onItemCount2(item: Post) {
        val context = host as PostDetailsActivity
        val itemIntent = Intent(context, EventOverviewActivity::class.java)
        val bundle = Bundle()
        // The event id is stored as a String, so the receiving screen has to read it with
        // getString rather than getInt.
        bundle.putString("event_id", item.eventId.toString())
        itemIntent.putExtras(bundle)

        context.startActivity(itemIntent)

    }

    /**
     * Confirms an admin action on a comment. This differs from confirmCommentModeration only in
     * the CommentReportAction mode, 0 here and 1 there; the action runs only if the user accepts
     * the dialog.
     */
    override fun confirmCommentAdminAction(a: Comment) {
        val c3 = host as CommentDetailsActivity
        val message = c3.resources.getString(R.string.administration)
        val confirmation = c3.resources.getString(R.string.action_confirmation)
        val action = c3.resources.getString(R.string.action_yes)
        AlertDialogs.showConfirmDialog(c3, message, confirmation, action, CommentReportAction(c3, a, 0))
    }

    override fun confirmCommentModeration(a: Comment) {
        val c3 = host as CommentDetailsActivity
        val message = c3.resources.getString(R.string.administration)
        val confirmation = c3.resources.getString(R.string.action_confirmation)
        val action = c3.resources.getString(R.string.action_yes)
        AlertDialogs.showConfirmDialog(c3, message, confirmation, action, CommentReportAction(c3, a, 1))
    }

    /**
     * pollType picks the details screen for id: 2 opens anime, 3 manga and 4 a character, and any
     * other type does nothing. onItemLabel and onItemTitle2 repeat the same mapping, so a change
     * must be made in all three.
     */
    override fun onItemNote(a: Post, id: String) {
        val details = host as PostDetailsActivity
        when (a.pollType) {
            2 -> {
                AppHelpers.openAnimeDetailsWithDefaults(details, null, id, 96)
            }
            3 -> {
                AppHelpers.openMangaDetailsWithDefaults(details, null, id, 96)
            }
            4 -> {
                AppHelpers.openCharacterDetails(details, null, id, 32)
            }
        }
    }

    override fun onItemRemove(a: Post) {
    }

    /**
     * Asks for confirmation and then runs PostDetailsAction mode 1. This file uses modes 0 and 2
     * for unfollowing the shared user and the author, and mode 3 in confirmPostAdminAction.
     */
    override fun onItemRemove2(a: Post) {
        val c3 = host as PostDetailsActivity
        val message = c3.resources.getString(R.string.administration)
        val confirmation = c3.resources.getString(R.string.action_confirmation)
        val action = c3.resources.getString(R.string.action_yes)
        AlertDialogs.showConfirmDialog(c3, message, confirmation, action, PostDetailsAction(c3, a, 1))
    }

    /**
     * Same confirmation dialog as onItemRemove2, but it runs PostDetailsAction mode 3 once
     * confirmed.
     */
    override fun confirmPostAdminAction(a: Post) {
        val c3 = host as PostDetailsActivity
        val message = c3.resources.getString(R.string.administration)
        val confirmation = c3.resources.getString(R.string.action_confirmation)
        val action = c3.resources.getString(R.string.action_yes)
        AlertDialogs.showConfirmDialog(c3, message, confirmation, action, PostDetailsAction(c3, a, 3))
    }

    /**
     * Copies the post body to the clipboard as plain text, labelled with the post string, then
     * confirms with a short toast.
     */
    override fun onItemShare(a: Post) {
        val c3 = host as PostDetailsActivity
        val itemText = c3.resources.getString(R.string.post)

        // "clipboard" is the value of Context.CLIPBOARD_SERVICE; the cast fails if the service
        // name returns any other type.
        val clipboard = c3.getSystemService("clipboard") as ClipboardManager
            val clip = ClipData.newPlainText(itemText, a.body)

            clipboard.setPrimaryClip(clip)

        Toast.makeText(c3, c3.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    override fun sharePost(a: Post) {
        // The literal strings are the values of Intent.ACTION_SEND, EXTRA_SUBJECT and EXTRA_TEXT.
        // The shared text is a link ending in the post id, and createChooser shows the app picker
        // every time instead of using a default app.
        val shareIntent = Intent("android.intent.action.SEND")
        shareIntent.type = "text/plain"
        val context = host as PostDetailsActivity
        shareIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.learn_more_on_value, a.authorDisplayName))
        shareIntent.putExtra("android.intent.extra.TEXT", "https://media.example/post/" + a.mstaId)
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_via)))
    }

    override fun onItemReport(a: Post) {
        // Collapses the post screen's app bar. binding.c is cast to AppBarLayout, so that view in
        // the layout must stay an AppBarLayout.
        val binding = (host as PostDetailsActivity).binding
        (binding.c as AppBarLayout).setExpanded(false)
    }

    /**
     * OkHttp calls this on its own background thread, so the screen is updated only through
     * runOnUiThread. Code 6 is the VideosViewerRunnable posted when the transfer itself fails.
     */
    override fun onFailure(call: Call, e: IOException) {
        val c3 = host as VideosViewerActivity
        c3.runOnUiThread(VideosViewerRunnable(c3, 6))

    }

    /**
     * Saves a downloaded video. From API 29 it inserts the file into MediaStore under Movies/app
     * name; older versions write it into Downloads/app name after a permission check. Each path
     * posts one code after a successful write (1 or 3) and another after the branch ends (2 or 4).
     * A non-2xx reply posts a toast and code 7.
     */
    override fun onResponse(call: Call, response: Response) {
        val c3 = host as VideosViewerActivity

        if (response.isSuccessful) {
            // bytes() reads the whole video into memory. A null body skips both branches, so no
            // VideosViewerRunnable is posted at all.
            val videoBytes = response.body?.bytes()

            videoBytes?.let { byteArray ->
                val fileName = "CHAT_VID_${System.currentTimeMillis()}.mp4"

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                        // RELATIVE_PATH exists only from API 29, which is why this ContentValues
                        // setup is confined to the Q branch.
                        put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + c3.resources.getString(R.string.app_name))
                    }

                    // insert returns null when the row cannot be created. In that case nothing is
                    // written and no failure toast appears, but code 2 is still posted.
                    val urris = c3.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

                    urris?.let { uri ->
                        var failed = false
                        try {
                            // openOutputStream can return null, which skips the write without a
                            // toast. use closes the stream even when write throws, and code 1 is
                            // posted only after the bytes are flushed.
                            c3.contentResolver.openOutputStream(uri)?.use { outputStream ->
                                outputStream.write(byteArray)
                                outputStream.flush()
                                c3.runOnUiThread(VideosViewerRunnable(c3, 1))
                            }
                        } catch (e: IOException) {
                            // The failure is only recorded here; the toast is shown after the try
                            // block, on the UI thread.
                            failed = true
                        }
                        if (failed) {
                            // This Toast is posted to the UI thread through runOnUiThread.
                            c3.runOnUiThread { Toast.makeText(c3, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() }
                        }
                    }
                    // Posted after every insert attempt, whether it succeeded, failed, or returned
                    // no uri.
                    c3.runOnUiThread(VideosViewerRunnable(c3, 2))
                } else {
                    // On older versions the target is a folder named after the app inside the
                    // public Downloads directory, created with its parents if it is missing.
                    val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), c3.resources.getString(R.string.app_name))
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }

                    // Without WRITE_EXTERNAL_STORAGE the code only asks for it, with request code
                    // 100. The bytes from this response are not written after that request, though
                    // code 4 still follows.
                    val permission = ContextCompat.checkSelfPermission(c3, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                c3, arrayOf(
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), 100)
                    }
                    else {
                        var failed = false
                        try {
                            // The same time-based name is used, placed inside the app's Downloads
                            // folder.
                            val file = File(directory, fileName)
                            file.outputStream().use { outputStream ->
                                outputStream.write(byteArray)
                                outputStream.flush()
                                // Code 3 is posted only after a complete write and flush; an
                                // IOException skips it and leads to the toast below instead.
                                c3.runOnUiThread(VideosViewerRunnable(c3, 3))
                            }
                        } catch (e: IOException) {
                            failed = true
                        }

                        if (failed) {
                            c3.runOnUiThread { Toast.makeText(c3, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() }
                        }
                    }

                    // Posted after the legacy branch in every case: success, write failure or
                    // missing permission.
                    c3.runOnUiThread(VideosViewerRunnable(c3, 4))
                }
            }
        } else {
            // A non-2xx status shows the generic error toast and then posts code 7, both on the UI
            // thread.
            c3.runOnUiThread { Toast.makeText(c3, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() }
            c3.runOnUiThread(VideosViewerRunnable(c3, 7))
        }
    }

    /**
     * Shows the post options sheet for this post.
     */
    override fun onItemFollow(s3: Post) {
        val c3 = host as PostDetailsActivity
        val callback = FragmentDelegateLambda(23, c3, s3)

        val modalSheet = PostOptionsSheet()
        // The sheet receives post_id and author_id from the post, plus the screen's load type.
        val bundle = BundleUtils.createBundle(s3.mstaId, s3.authorId, "post_id",  "author_id")
        // post_load_type falls back to 1 when the activity has none.
        bundle.putInt("post_load_type", c3.postLoadType?: 1)
        // The callback is stored in a static field on PostOptionsSheet, not in the arguments, so
        // it is shared by every sheet of that class and must be set before show.
        PostOptionsSheet.actionCallback = callback

        modalSheet.arguments = bundle
        modalSheet.show(c3.supportFragmentManager, "PostOptionBottomSheet")
    }

    /**
     * Opens the comment options sheet with topic 9 and the comment id.
     */
    override fun showCommentOptions(c: Comment) {
        val c3 = host as CommentDetailsActivity

        val itemId: Int = c.mstaId

        val modalSheet = CommentOptionsSheet()

        val args = Bundle()
        args.putInt("topic", 9)
        args.putInt("comment_id", itemId)

        modalSheet.arguments = args
        modalSheet.show(c3.supportFragmentManager, "CommentOptionsBottomSheet")
    }

    /**
     * Opens the reactors screen with topic 10, the comment id and seven reaction counts; each null
     * count is sent as 0.
     */
    override fun openCommentReactors(a: Comment) {
        val context = host as CommentDetailsActivity
        val itemIntent = Intent(context, ReactorsActivity::class.java)
        val bundle = CommonUtils.bundleWithInt(10, "topic")
        bundle.putInt("topic_id", a.mstaId)
        bundle.putInt("likes", a.likeCount ?: 0)
        bundle.putInt("love", a.loveCount ?: 0)
        bundle.putInt("laugh", a.laughCount ?: 0)
        bundle.putInt("wow", a.wowCount ?: 0)
        bundle.putInt("boring", a.boringCount ?: 0)
        bundle.putInt("sad", a.sadCount ?: 0)
        bundle.putInt("angry", a.angryCount ?: 0)
        itemIntent.putExtras(bundle)
        context.startActivity(itemIntent)
    }

    /**
     * Opens another CommentDetailsActivity for the comment's replies, stacking a new screen of the
     * same type on top of this one.
     */
    override fun openCommentReplies(a: Comment) {
        val context = host as CommentDetailsActivity
        val itemIntent = Intent(context, CommentDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("comment_id", a.mstaId)
        itemIntent.putExtras(bundle)
        context.startActivity(itemIntent)
    }

    /**
     * Copies the comment body as plain text, labelled with the comment string, and confirms with a
     * toast.
     */
    override fun copyComment(a: Comment) {
        val c3 = host as CommentDetailsActivity
        val clipboard = c3.getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(c3.resources.getString(R.string.comment), a.body))
        Toast.makeText(c3, c3.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    /**
     * Reacting requires a signed-in user with emailVerified equal to 1. An unverified user gets
     * the verify dialog, and a signed-out user gets sign-in.
     */
    override fun onCommentQuickReact(a: Comment) {
        val c3 = host as CommentDetailsActivity
        if (c3.user != null) {
            if (c3.user?.emailVerified == 1) {
                // The comment's current reaction is sent back unchanged, and a null reaction is
                // sent as 1.
                c3.reactToComment(a, a.userReaction ?: 1)
            }
            else UserEmailVerifyDialog().show(c3.supportFragmentManager, "UserEmailVerifyDialog")
        } else AlertDialogs.showSignInDialog(c3, c3)
    }

    /**
     * Opens the reels screen with load_type 13 and this post's id, as a String, for
     * start_video_id.
     */
    override fun onItemMenu(v: View?, a: Post) {
        val starter = host as PostDetailsActivity
        val itemIntent = Intent(starter, VideoReelsActivity::class.java)
        val bundle = CommonUtils.bundleWithInt(13, "load_type")
        bundle.putString("start_video_id", a.mstaId.toString())
        itemIntent.putExtras(bundle)

        starter.startActivity(itemIntent)
    }

    /**
     * Star gifting needs a signed-in user with emailVerified equal to 1. Any other case, including
     * no user at all, shows the email verify dialog here rather than the sign-in dialog.
     */
    override fun onItemSave(a: Post) {
        val modalsheet = host as PostDetailsActivity
        if(modalsheet.currentUser != null && modalsheet.currentUser?.emailVerified == 1){
            // post_load_type is fixed at 11 here instead of being read from the activity; the
            // author's id and display name go to the sheet as well.
            val bundle = BundleUtils.createBundle(a.mstaId, 11, "post_id", "post_load_type")
            bundle.putInt("author_id", a.authorId)
            bundle.putString("author_display_name", a.authorDisplayName?: "")

            val star = StarGiftingSheet()
            star.arguments = bundle
            star.show(modalsheet.supportFragmentManager, "StarGivingDialog")
        }
        else {
            val fragment = UserEmailVerifyDialog()
            fragment.show(modalsheet.supportFragmentManager, "UserEmailVerifyDialog")
        }
    }

    override fun onItemLabel(a: Post, id: String) {
        val details = host as PostDetailsActivity
        when (a.pollType) {
            2 -> {
                AppHelpers.openAnimeDetailsWithDefaults(details, null, id, 96)
            }
            3 -> {
                AppHelpers.openMangaDetailsWithDefaults(details, null, id, 96)
            }
            4 -> {
                AppHelpers.openCharacterDetails(details, null, id, 32)
            }
        }
    }

    /**
     * Stores the tapped comment in the details view model's selectedComment state, for screen code
     * that reads that state.
     */
    override fun selectComment(c: Comment) {
        val c3 = host as CommentDetailsActivity

        c3.detailsViewModel.value.selectedComment.update(c)
    }

    /**
     * Same pollType mapping as onItemNote and onItemLabel: 2 anime, 3 manga, 4 character.
     */
    override fun onItemTitle2(a: Post, id: String) {
        val details = host as PostDetailsActivity
        when (a.pollType) {
            2 -> {
                AppHelpers.openAnimeDetailsWithDefaults(details, null, id, 96)
            }
            3 -> {
                AppHelpers.openMangaDetailsWithDefaults(details, null, id, 96)
            }
            4 -> {
                AppHelpers.openCharacterDetails(details, null, id, 32)
            }
        }
    }

    /**
     * Like onItemLike, but for the user who shared the post. A followed user needs confirmation
     * through PostDetailsAction mode 0; otherwise the follow request goes out at once.
     */
    override fun onItemPin(a: Post) {
        val c3 = host as PostDetailsActivity

        if (c3.currentUser != null) {

            if(a.sharedUserIsFollowed == true) {
                val message = c3.resources.getString(R.string.unfollow_value, "@"+a.sharedUserUsername)
                val confirmation = c3.resources.getString(R.string.unfollow_confirmation)
                val action = c3.resources.getString(R.string.action_unfollow)

                AlertDialogs.showConfirmDialog(c3, message, confirmation, action, PostDetailsAction(c3, a, 0))
            }
            else{
                // A missing sharedId is sent as 0. The false fifth argument separates this request
                // from the author follow in onItemLike.
                c3.postViewModel.loadItems(a.mstaId, c3.currentUser?.mstaId?: 0, a.sharedId?: 0, !(a.sharedUserIsFollowed?: false), false, c3.currentUser?.password ?: c3.currentUser?.googleUserId?: "")
            }
        } else AlertDialogs.showSignInDialog(c3, c3);
    }

    /**
     * Sends the poll choice with the user's credentials and id. The screen's load type falls back
     * to 1; a signed-out user gets the sign-in dialog.
     */
    override fun onPollOptionSelected(a: Post, choice: Int) {
        val c3 = host as PostDetailsActivity
        if (c3.currentUser != null) {
            c3.postViewModel.selectPollOption(c3.currentUser?.password ?: c3.currentUser?.googleUserId ?: "", c3.currentUser?.mstaId ?: 0, a.mstaId, choice, c3.postLoadType ?: 1)
        } else AlertDialogs.showSignInDialog(c3, c3)
    }

    override fun onItemQuickReact(a: Post, b: CharactersQuotesBinding) {
        val c3 = host as PostDetailsActivity
        if (c3.currentUser != null) {
            if (c3.currentUser?.emailVerified == 1) {
                val current = a.userReaction
                // The current reaction is mapped before sending: 0 becomes 1, null becomes 0, and
                // any other value is kept, so 3 stays 3.
                val reaction = if (current == 0) 1 else current ?: 0
                c3.reactToPost(a, reaction, b)
            }
            else UserEmailVerifyDialog().show(c3.supportFragmentManager, "UserEmailVerifyDialog")
        } else AlertDialogs.showSignInDialog(c3, c3)
    }

    /**
     * For a signed-in, verified user, shows a popup with eight reaction buttons above the tapped
     * view. Each button's listener gets the post, the binding, the popup and its own index.
     */
    override fun onItemBind(v: View, a: Post, b: CharactersQuotesBinding) {
        val c3 = host as PostDetailsActivity

        if (c3.currentUser != null) {
            if(c3.currentUser?.emailVerified == 1) {
                val inflater = v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView: View =  inflater.inflate(R.layout.item_view_post_action_reacts, null)

                val width = ViewGroup.LayoutParams.WRAP_CONTENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT

                val focusable = true // lets taps outside the popup also dismiss it
                val popupWindow = PopupWindow(popupView, width, height, focusable)

                val metrics: DisplayMetrics = c3.resources.displayMetrics;
                // This converts 76 dp to pixels. At density 2.0 it is 152 px, so the popup,
                // normally placed under the anchor, is lifted 152 px and covers the view.
                val dynamicHeight = 76 * metrics.density;

                popupWindow.showAsDropDown(v, 0, -dynamicHeight.toInt())

                // Indexes 0 to 7 follow the button order like, love, care, laugh, wow, bored, sad
                // and angry; showCommentReactionPopup uses the same ids and order.
                popupView.findViewById<ImageView>(R.id.reaction_like).setOnClickListener(PostOptionClickListener(c3, a, b, popupWindow, 0))
                popupView.findViewById<ImageView>(R.id.reaction_love).setOnClickListener(PostOptionClickListener(c3, a, b, popupWindow, 1))
                popupView.findViewById<ImageView>(R.id.reaction_care).setOnClickListener(PostOptionClickListener(c3, a, b, popupWindow, 2))
                popupView.findViewById<ImageView>(R.id.reaction_laugh).setOnClickListener(PostOptionClickListener(c3, a, b, popupWindow, 3))
                popupView.findViewById<ImageView>(R.id.reaction_wow).setOnClickListener(PostOptionClickListener(c3, a, b, popupWindow, 4))
                popupView.findViewById<ImageView>(R.id.reaction_bored).setOnClickListener(PostOptionClickListener(c3, a, b, popupWindow, 5))
                popupView.findViewById<ImageView>(R.id.reaction_sad).setOnClickListener(PostOptionClickListener(c3, a, b, popupWindow, 6))
                popupView.findViewById<ImageView>(R.id.reaction_angry).setOnClickListener(PostOptionClickListener(c3, a, b, popupWindow, 7))

            }
            else UserEmailVerifyDialog().show(c3.supportFragmentManager, "UserEmailVerifyDialog")
        } else AlertDialogs.showSignInDialog(c3, c3);
    }

    /**
     * Returns a view's screen position and size as JSON. It needs the IntArray host from the first
     * constructor's default branch, and every call overwrites that same two-int buffer.
     */
    fun viewBoundsJson(view: View?): JSONObject {
        val location = host as IntArray
        if (view == null) {
            // A null view reports zero position and zero size instead of failing.
            return ViewJson.fromBounds(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        // getLocationOnScreen fills index 0 with x and index 1 with y, the only two slots the
        // buffer has.
        view.getLocationOnScreen(location)
        return ViewJson.fromBounds(location[0], location[1], width, height)
    }

    /**
     * Collects the version flow into the collector until the coroutine is cancelled. A StateFlow
     * never completes, which is why the return type is Nothing.
     */
    suspend fun collectVersions(collector: VersionCollector): Nothing {
        (host as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * Adds one to the version of each listed table index, using a compare-and-set retry loop so
     * concurrent callers do not lose each other's increments. For example, versions [0,2,5] with
     * ids {1,2} become [0,3,6]. Ids outside the array are ignored, and an empty set emits nothing.
     */
    fun onItemState(tableIds: Set<Int>) {
        if(tableIds.isNotEmpty()) {
            val versions = (host as MutableStateFlow<IntArray>)
            var currentValues: IntArray
            var newValues: IntArray

            do {
                currentValues = versions.value
                // A new array is built each time. StateFlow compares values with equals, which for
                // IntArray is identity, so every successful swap emits, even when all the given
                // ids were out of range.
                newValues = IntArray(currentValues.size)
                for (i in currentValues.indices) {
                    newValues[i] = if (tableIds.contains(i)) currentValues[i] + 1
                    else {
                        currentValues[i]
                    }
                }
            } while (!versions.compareAndSet(currentValues, newValues))
        }
    }

    /**
     * Opens the user's profile with their id and username. The tag decides the host cast: 10 means
     * FollowingsActivity, and anything else means StarGiftersActivity.
     */
    override fun openUserProfile(a: User) {
        val context: Context = if (invokerIdentifier == 10) host as FollowingsActivity else host as StarGiftersActivity
        val itemIntent = Intent(context, UserProfileActivity::class.java)
        val bundle = Bundle()
        BundleUtils.putIdAndName(a.mstaId, bundle, "user_id", "username", a.username)

        itemIntent.putExtras(bundle)
        context.startActivity(itemIntent, bundle)
    }

    /**
     * Both branches work the same way. A followed user is unfollowed only after a confirm dialog
     * through ActionTask, mode 5 on the followings screen and 6 on the star gifters screen. An
     * unfollowed user is followed at once.
     */
    override fun toggleFollowUser(position: Int, a: User, rootView: View, followText: View) {
        when (invokerIdentifier) {
            10 -> {
                val c = host as FollowingsActivity
                if (c.currentUser != null) {
                    if(a.isFollowed == true){
                        val message = c.resources.getString(R.string.unfollow_value, CommonUtils.appendObjectValue(a, StringBuilder("@")))
                        val confirmation = c.resources.getString(R.string.unfollow_confirmation)
                        val action = c.resources.getString(R.string.action_unfollow)

                        AlertDialogs.showConfirmDialog(c, message, confirmation, action, ActionTask(c, a, position, 5))
                    }
                    else{
                        c.viewModel.setVisibility(c.currentUser?.mstaId?: 0, a.mstaId, !(a.isFollowed?: false), c.currentUser?.password ?: c.currentUser?.googleUserId ?: "") //set followed

                        // The row at position flips right after the request is sent, without
                        // waiting for a reply, so the list shows the new state at once.
                        c.pagingAdapter.setFollowing(position, !(a.isFollowed ?: false))
                    }

                } else AlertDialogs.showSignInDialog(c, c)
            }
            else -> {
                val c = host as StarGiftersActivity
                if (c.currentUser != null) {
                    if(a.isFollowed == true){
                        val message = c.resources.getString(R.string.unfollow_value, CommonUtils.appendObjectValue(a, StringBuilder("@")))
                        val confirmation = c.resources.getString(R.string.unfollow_confirmation)
                        val action = c.resources.getString(R.string.action_unfollow)

                        AlertDialogs.showConfirmDialog(c, message, confirmation, action, ActionTask(c, a, position, 6))
                    }
                    else{
                        c.topicViewModel.value.setVisibility(c.currentUser?.mstaId ?: 0, a.mstaId, !(a.isFollowed ?: false), c.currentUser?.password ?: c.currentUser?.googleUserId ?: "") //set followed
                        // If giftersAdapter is null, only the request is sent and no row changes.
                        c.giftersAdapter?.setFollowing(position, !(a.isFollowed ?: false))

                    }
                } else AlertDialogs.showSignInDialog(c, c)
            }
        }
    }

    /**
     * Plays a chat video. The full URL is the fixed base host, then the chat videos path, then the
     * message's video path.
     */
    fun playChatVideo(messageList: Message) {
        val chatActivity = host as ChatActivity
        val videoViewIntent = Intent(chatActivity, VideosViewerActivity::class.java)

        val bundle = Bundle()
        val basePath = "https://media.example"
        val partialPath = messageList.video ?: ""
        val fullVideoUrl = "$basePath/cdn/chat/messages/videos/$partialPath"

        bundle.putString("video_url", fullVideoUrl)

        videoViewIntent.putExtras(bundle)
        chatActivity.startActivity(videoViewIntent, bundle)
    }

    /**
     * Opens the chat message's images at the tapped position, with topic 15 and the message id.
     */
    fun openChatImage(v: View?, position: Int, a: Message) {
        val c3 = host as ChatActivity
        val itemIntent = Intent(c3, ImagesViewerActivity::class.java)

        val bundle = CommonUtils.bundleWithInt(15, "topic")
        bundle.putInt("topic_id", a.mstaId)
        bundle.putInt("photo_no", position)
        itemIntent.putExtras(bundle)

        // As in onItemRate, a scene transition is used only when a source view is present.
        if(v != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(c3, Pair<View, String>(v, v.transitionName))
            c3.startActivity(itemIntent, options.toBundle())
        }
        else {
            c3.startActivity(itemIntent)
        }
    }

    /**
     * A message written by the current user opens the message options sheet. Anyone else's message
     * opens a reaction popup, unless the chat is blocked or the message status is not 1.
     */
    fun showChatMessageMenu(v: View, a: Message) {
        val authorId = a.authorId
        val context = host as ChatActivity
        // When no user is signed in, the author id is compared with 0.
        if(authorId == context.currentUser?.mstaId?:0) {
            val itemId = a.mstaId
            val menuItemBottomSheet = ChatMessageOptionsSheet()
            val args = Bundle()
            args.putInt("message_id", itemId)
            menuItemBottomSheet.arguments = args
            menuItemBottomSheet.show(context.supportFragmentManager, "ChatMessageOptionsBottomSheet")
        }
        else {

            // Blocking counts only when recipientType is 1, and either block flag on the contact
            // is enough to suppress the popup.
            val isBlocked = context.recipientType == 1 && ((context.contact?.contactIsBlocking ?: false) || (context.contact?.contactIsBlocked ?: false))


            if(!isBlocked && a.status == 1) {

                val inflater = v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView: View =  inflater.inflate(R.layout.popup_message_reactions, null)

                val width = ViewGroup.LayoutParams.WRAP_CONTENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT

                val focusable = true // lets taps outside the popup also dismiss it
                val popupWindow = PopupWindow(popupView, width, height, focusable)

                val metrics: DisplayMetrics = context.resources.displayMetrics;
                // The popup is raised by 86 dp converted to pixels and moved 30 px to the right of
                // the anchor.
                val dynamicHeight = 86 * metrics.density;

                popupWindow.showAsDropDown(v, 30, -dynamicHeight.toInt())

                val reactionsBar = popupView.findViewById<RecyclerView>(R.id.recycler_view)
                val action_more = popupView.findViewById<ImageView>(R.id.action_more)
                val action_options_menu = popupView.findViewById<ImageView>(R.id.action_options_menu)
                val thumbsUp = "👍"
                // Five default emoji, each marked selected when it equals the user's current
                // reaction, so at most one of them is selected.
                val list = arrayListOf(EmojiReaction("👍", a.userReaction == "👍"), EmojiReaction("❤️", a.userReaction == "❤️"), EmojiReaction("😂", a.userReaction == "😂"), EmojiReaction("😲", a.userReaction == "😲"), EmojiReaction("😢", a.userReaction == "😢"))
                // Finds the default entry matching the user's reaction. A null result with a
                // non-null reaction means the reaction is outside the default five.
                val userReaction = list.firstNotNullOfOrNull { if(it.emoji == a.userReaction) it else null }
                // A reaction outside the default set is appended as selected
                if(userReaction == null && a.userReaction != null) list.add(EmojiReaction(a.userReaction?: thumbsUp, true))


                // Removing the item animator makes selection changes redraw at once, without
                // change animations.
                reactionsBar.itemAnimator = null
                reactionsBar.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                reactionsBar.adapter = MultiTypeAdapter(context, list, LoadingErrorBinding(context, a, popupWindow, 20), 13)


                // The two buttons share one listener class and differ only in mode: 0 for
                // action_more, 1 for action_options_menu.
                action_more.setOnClickListener(ChatBottomSheetClickListener (a, context, popupWindow, 0))
                action_options_menu.setOnClickListener(ChatBottomSheetClickListener (a, context, popupWindow, 1))

            }
        }
    }

    override fun onNoopCommentAction(value: Comment) {
        // unused here
    }

    override fun onItemOptions(v: View?, a: Post) {
        val c3 = host as PostDetailsActivity
        // Opens the details of the anime shared in the post, using its shared id, title and image.
        AppHelpers.openAnimeDetails(v, c3, c3, a.sharedId, a.sharedAnimeTitle, null, a.sharedAnimeImage)
    }

    /**
     * Does nothing for a null position. A position above 50 jumps straight there and a nearer one
     * scrolls smoothly; for example, 120 jumps while 30 animates.
     */
    fun scrollChatTo(position: Int?, a: Message) {
        if(position != null ) {
            val c = host as ChatActivity
            if(position > 50) c.binding.recyclerView3.scrollToPosition(position)
            else c.binding.recyclerView3.smoothScrollToPosition(position)
        }
    }

    /**
     * For a signed-in, verified user, shows a reaction popup for the comment. If the comment's
     * author blocks, or is blocked by, the user, a blocked dialog is shown instead.
     */
    override fun showCommentReactionPopup(v: View, a: Comment) {
        val reactionContext = host as CommentDetailsActivity
        if(reactionContext.user != null) {
            if(reactionContext.user?.emailVerified == 1) {
                if((a.authorIsBlocked ?: false) || (a.authorIsBlocking ?: false)){
                    val itemId = a.authorId
                    val itemStr = a.authorUsername2 ?: ""
                    val fragment = BlockedDialogFragment()

                    val bundle = CommonUtils.bundleWithIntAndString(itemId, "user_id", "username", itemStr);
                    // is_blocking tells the dialog which direction the block runs, and
                    // finish_on_dismiss false keeps this screen open when the dialog closes.
                    bundle.putBoolean("is_blocking", (a.authorIsBlocking ?: false))
                    bundle.putBoolean("finish_on_dismiss", false)
                    fragment.arguments = bundle
                    fragment.show(reactionContext.supportFragmentManager, "BlockedDialog")
                }
                else {
                    val inflater = v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupView: View =  inflater.inflate(R.layout.item_view_post_action_reacts, null)

                    val width = ViewGroup.LayoutParams.WRAP_CONTENT
                    val height = ViewGroup.LayoutParams.WRAP_CONTENT

                    val focusable = true // lets taps outside the popup also dismiss it
                    val popupWindow = PopupWindow(popupView, width, height, focusable)

                    val metrics: DisplayMetrics = reactionContext.resources.displayMetrics;
                    // The lift is 66 dp here, against 76 dp in onItemBind, even though both use
                    // the same layout.
                    val dynamicHeight = 66 * metrics.density;

                    popupWindow.showAsDropDown(v, 0, -dynamicHeight.toInt())

                    // The indexes follow the same like-to-angry order as onItemBind, but each
                    // listener receives only the comment and the popup.
                    popupView.findViewById<ImageView>(R.id.reaction_like).setOnClickListener(CommentReactionClickListener(reactionContext, a, popupWindow, 0))
                    popupView.findViewById<ImageView>(R.id.reaction_love).setOnClickListener(CommentReactionClickListener(reactionContext, a, popupWindow, 1))
                    popupView.findViewById<ImageView>(R.id.reaction_care).setOnClickListener(CommentReactionClickListener(reactionContext, a, popupWindow, 2))
                    popupView.findViewById<ImageView>(R.id.reaction_laugh).setOnClickListener(CommentReactionClickListener(reactionContext, a, popupWindow, 3))
                    popupView.findViewById<ImageView>(R.id.reaction_wow).setOnClickListener(CommentReactionClickListener(reactionContext, a, popupWindow, 4))
                    popupView.findViewById<ImageView>(R.id.reaction_bored).setOnClickListener(CommentReactionClickListener(reactionContext, a, popupWindow, 5))
                    popupView.findViewById<ImageView>(R.id.reaction_sad).setOnClickListener(CommentReactionClickListener(reactionContext, a, popupWindow, 6))
                    popupView.findViewById<ImageView>(R.id.reaction_angry).setOnClickListener(CommentReactionClickListener(reactionContext, a, popupWindow, 7))
                }
            }
            else {
                val fragment = UserEmailVerifyDialog()
                fragment.show(reactionContext.supportFragmentManager, "UserEmailVerifyDialog")
            }
        } else AlertDialogs.showSignInDialog(reactionContext, reactionContext);
    }

    /**
     * Tells the WebView boundary which web message features this listener supports.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        // Delegates to the start-up result stored by the matching constructor; with any other host
        // the cast fails.
        return ((host as WebViewStartUpResultBoundaryInterface).getTotalTimeInUiThreadMillis())
    }

    /**
     * Turns the WebView's raw InvocationHandlers into boundary interfaces, decodes the payload as
     * a string or an array buffer, and passes it with a reply proxy to the MessageHandler host.
     */
    override fun onPostMessage(
        view: WebView?,
        message1: InvocationHandler?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler?
    ) {

        // asBoundaryInterface exposes the InvocationHandler as the typed message interface, so its
        // data, ports and payload can be read.
        val messageBoundaryInterface: WebMessageBoundaryInterface =
            CollectionUtils.asBoundaryInterface(
                WebMessageBoundaryInterface::class.java,
                message1
            )

        val portsInterfaces = messageBoundaryInterface.ports

        val ports: Array<EventDispatcher?> = arrayOfNulls(portsInterfaces.size)
        for (i in portsInterfaces.indices) {
            val frameworkPort = portsInterfaces[i]
            val port = EventDispatcher()
            port.target = CollectionUtils.asBoundaryInterface(WebMessagePortBoundaryInterface::class.java, frameworkPort)
            ports[i] = port
        }

        var message: WebMessageData? = null
        // Without array buffer support, the payload can only be read as a string through the older
        // data getter.
        if (!WebFeature.ARRAY_BUFFER_MESSAGES.isSupported()) {
            val payload = messageBoundaryInterface.data
            message = WebMessageData(payload)
        } else {
            // With that support, the payload object records its own type, which picks the getter
            // used below.
            val payloadBoundaryInterface: WebMessagePayloadBoundaryInterface =
                CollectionUtils.asBoundaryInterface(WebMessagePayloadBoundaryInterface::class.java,
                    messageBoundaryInterface.getMessagePayload()
                )

            // 0 carries a string payload, 1 an array buffer; any other type leaves message null
            val type = payloadBoundaryInterface.type
            if (type == 0) {
                val payload = payloadBoundaryInterface.asString
                message = WebMessageData(payload)
            } else if (type == 1) {
                val payload = payloadBoundaryInterface.asArrayBuffer
                message = WebMessageData(payload)
            }
        }

        if (message != null) { // ignore messages with unknown payload type
            val replyProxyInterface: IsomorphicObjectBoundaryInterface = CollectionUtils.asBoundaryInterface(
                JsReplyProxyBoundaryInterface::class.java, replyProxy
            )

            // getOrCreatePeer returns the peer already tied to this JS reply proxy, or makes one
            // through PeerCreator, so replies from the same proxy reuse one adapter.
            val replyProxyAdapter = replyProxyInterface.getOrCreatePeer(PeerCreator(replyProxyInterface, 0)) as ReplyProxyPeer
            (host as MessageHandler).onMessage(view, message, sourceOrigin, isMainFrame, replyProxyAdapter)
        }
    }

}
