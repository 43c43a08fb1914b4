/*
 * Routes callbacks from several unrelated callers through one class, where the `kind` number
 * passed at construction decides which role an instance plays and `owner` holds the object that
 * role works on. The comment-sheet callbacks cast `owner` to CommentsBottomSheet and open dialogs,
 * sheets, popups or activities. Other methods treat `owner` as a database helper whose name is
 * checked before opening, as a deque of Long scope markers, as a settings File read into JSON, or
 * as a module from which a component is built. Apart from `owner` and `kind` the methods share no
 * state. Each method casts `owner` to its own type, so calling one on an instance built for
 * another role throws ClassCastException.
 */
package app.callbacks2

import android.app.ActivityOptions
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.work.impl.WorkDatabase
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.ReactorsActivity
import app.model.Comment
import app.model.Manga
import app.dialog.AlertDialogs
import app.ui.callbacks.CommonUtils
import app.ui.adapter.ItemActionListener
import app.ui.adapter.ItemStateListener
import app.ui.adapter.ReplyListener
import app.ui.adapter.SelectableItem2
import app.ui.CommentsBottomSheet
import app.ui.CommentOptionsSheet
import app.ui.PopupOptionClickListener
import app.ui.AttachmentPickerSheet
import app.ui.ReportSubmitAction
import app.ui.LanguageSelectSheet
import app.compose.BlockedDialogFragment
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog
import app.ui.callbacks3.VideoReelsCallbacks
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayDeque

/**
 * `owner` is a var so that a constructor can replace it after delegating. `kind` is fixed and is
 * only read by `a()` and `toString()`.
 */
class ItemActionHandler(
    var owner: Any?,
    val kind: Int
) : ItemStateListener, ReplyListener, ItemActionListener, u5.b_2, xc.i0_2, xc.h0_2, u8.a_2 {


    /**
     * Leaves `owner` null except for kind 19, which gets an empty ArrayDeque with an initial
     * capacity of 16 to back peekScope, expectScope and verifyEmptyStack.
     */
    constructor(kind: Int) : this(null, kind) {
        if (kind == 19) this.owner = ArrayDeque<Any>(16)
    }

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 12)

    /**
     * Kind 15 instances are the ones whose `h` casts `owner` back to v5.c_2.
     */
    constructor(openHelper: v5.c_2) : this(openHelper, 15)

    /**
     * The settings file sits inside the directory stored in the component's E field, and
     * readCachedSettings reads it back from `owner`.
     */
    constructor(component: xf.c_2) : this(File(component.E as File, "com.crashlytics.settings.json"), 22)

    /**
     * A null configured name means in-memory, so only ":memory:" is accepted. Otherwise the
     * request passes if the full names match or if their last path segments match. For example,
     * configured "/data/db/app.db" and requested "app.db" both end in "app.db" and pass. A name
     * with no '/' is its own last segment. A mismatch throws IllegalArgumentException, since
     * `require(false)` also throws that type.
     */
    override fun h(fileName: String): u5.a_2 {
        val name = (owner as v5.c_2).getDatabaseName()
        if (name == null) {
            if (fileName != ":memory:") {
                val message = "This driver is configured to open an in-memory database but a " +
                        "file-based named '$fileName' was requested."
                require(false) { message.toString() }
            }
        } else if (name != fileName && name.substringAfterLast('/') != fileName.substringAfterLast('/')) {
            val message = "This driver is configured to open a database named '" +
                    "${(owner as v5.c_2).getDatabaseName()}' but '" +
                    "$fileName' was requested."
            throw IllegalArgumentException(message.toString())
        }
        return x5.a_2((owner as v5.c_2).K())
    }

    override fun onItemHide(comment: Comment) {
        (owner as CommentsBottomSheet).openCommentDetails(comment, false)
    }

    /**
     * Null reaction counts are sent as 0, so ReactorsActivity always receives all seven keys.
     * Topic 10 and the comment's id travel in the same bundle.
     */
    override fun openReactors(comment: Comment) {
        val cmtOwner = owner as CommentsBottomSheet
        val intent = Intent(cmtOwner.requireContext(), ReactorsActivity::class.java)
        val bundle = CommonUtils.bundleWithInt(10, "topic")

        bundle.putInt("topic_id", comment.getMstaId())
        bundle.putInt("likes", comment.getReactionsLike() ?: 0)
        bundle.putInt("love", comment.getReactionsLove() ?: 0)
        bundle.putInt("laugh", comment.getReactionsLaugh() ?: 0)
        bundle.putInt("wow", comment.getReactionsWow() ?: 0)
        bundle.putInt("boring", comment.getReactionsBoring() ?: 0)
        bundle.putInt("sad", comment.getReactionsSad() ?: 0)
        bundle.putInt("angry", comment.getReactionsAngry() ?: 0)

        intent.putExtras(bundle)

        cmtOwner.startActivity(intent, null)
    }

    /**
     * A null topic, or any topic other than 10, opens the details view with a true flag instead of
     * starting a reply.
     */
    override fun onItemLongClick(comment: Comment) {
        val sheet = owner as CommentsBottomSheet
        val topic = sheet.getTopic()
        if (topic != null && topic == 10) {
            sheet.startReply(comment)
        } else {
            sheet.openCommentDetails(comment, true)
        }
    }

    /**
     * Differs from confirmAdminAction only in the action code 0 passed to ReportSubmitAction,
     * which runs when the positive button is chosen.
     */
    override fun confirmAdminDelete(comment: Comment) {
        val sheet = owner as CommentsBottomSheet
        val context: Context = sheet.requireContext()
        val title = sheet.resources.getString(R.string.administration)
        val message = sheet.resources.getString(R.string.action_confirmation)
        val positiveText = sheet.resources.getString(R.string.action_yes)
        AlertDialogs.showConfirmDialog(context, title, message, positiveText, ReportSubmitAction(sheet, comment, 0))
    }

    /**
     * Same dialog text as confirmAdminDelete, with action code 1.
     */
    override fun confirmAdminAction(comment: Comment) {
        val sheet = owner as CommentsBottomSheet
        val context: Context = sheet.requireContext()
        val title = sheet.resources.getString(R.string.administration)
        val message = sheet.resources.getString(R.string.action_confirmation)
        val positiveText = sheet.resources.getString(R.string.action_yes)
        AlertDialogs.showConfirmDialog(context, title, message, positiveText, ReportSubmitAction(sheet, comment, 1))
    }

    /**
     * Applies the same gate as showReactionPopup. A signed-in user whose email-verified value is
     * exactly 1 goes through. An unverified user gets the verify dialog, and a signed-out user
     * gets the sign-in dialog. The comment's current user reaction is passed on, or 1 when it has
     * none.
     */
    override fun onReplyAction(comment: Comment) {
        val comsSheet = (owner as CommentsBottomSheet)
        val itemsUser = comsSheet.getCurrentUser()

        if (itemsUser != null) {
            val is_verified = itemsUser.getEmailVerified()
            if (is_verified != null && is_verified.toInt() == 1) {
                comsSheet.handleCommentAction(comment, comment.getUserReaction() ?: 1)
                return
            } else {
                UserEmailVerifyDialog().show(
                    comsSheet.childFragmentManager,
                    "UserEmailVerifyDialog"
                )
                return
            }
        } else {
            AlertDialogs.showSignInDialog(
                comsSheet.requireContext(),
                comsSheet.requireActivity()
            )
        }
    }

    override fun showReactionPopup(view: View, comment: Comment) {
        val dlg = owner as CommentsBottomSheet
        val itemsUser = dlg.getCurrentUser()
        if (itemsUser != null) {
            val is_verified = itemsUser.getEmailVerified()
            if (is_verified != null && is_verified.toInt() == 1) {
                // The block check runs only after the sign-in and email checks pass.
                if (comment.getAuthorIsBlocked() == true || comment.getAuthorIsBlocking() == true) {
                    // Blocked in either direction: explain instead of offering reactions
                    val authorId: Int = comment.getAuthorId()
                    val username = comment.getAuthorUsername2() ?: ""
                    // Tells the dialog which direction the block goes, because either flag alone
                    // reaches this branch.
                    val isBlocking = comment.getAuthorIsBlocking() == true

                    val dialogFragment = BlockedDialogFragment()
                    val bundle = CommonUtils.bundleWithIntAndString(authorId, "user_id", "username", username)
                    bundle.putBoolean("is_blocking", isBlocking)
                    bundle.putBoolean("finish_on_dismiss", false)
                    dialogFragment.arguments = bundle
                    dialogFragment.show(dlg.childFragmentManager, "BlockedDialog")
                    return
                }
                val context: Context = view.context
                val view2 =
                    (context.getSystemService("layout_inflater") as LayoutInflater).inflate(
                        R.layout.item_view_post_action_reacts,
                        null,
                        false
                    )
                // -2 is WRAP_CONTENT for both width and height, and the last argument makes the
                // popup focusable.
                val popupWindow = PopupWindow(view2, -2, -2, true)
                // Converts 66 dp to pixels so the popup is raised by the same physical distance on
                // any screen. For example, a density of 3.0 gives 198 px, and the negative y
                // offset shifts the popup up over its anchor.
                val popupWindow2 =
                    (66 * dlg.requireContext().resources.displayMetrics.density).toInt()
                popupWindow.showAsDropDown(view, 0, -popupWindow2)
                // Each reaction button is bound to the comment, the popup and a fixed index from 0
                // (like) to 7 (angry). The click listener depends on this order.
                view2.findViewById<ImageView>(R.id.reaction_like).setOnClickListener(
                    PopupOptionClickListener(dlg, comment, popupWindow, 0)
                )
                view2.findViewById<ImageView>(R.id.reaction_love).setOnClickListener(
                    PopupOptionClickListener(dlg, comment, popupWindow, 1)
                )
                view2.findViewById<ImageView>(R.id.reaction_care).setOnClickListener(
                    PopupOptionClickListener(dlg, comment, popupWindow, 2)
                )
                view2.findViewById<ImageView>(R.id.reaction_laugh).setOnClickListener(
                    PopupOptionClickListener(dlg, comment, popupWindow, 3)
                )
                view2.findViewById<ImageView>(R.id.reaction_wow).setOnClickListener(
                    PopupOptionClickListener(dlg, comment, popupWindow, 4)
                )
                view2.findViewById<ImageView>(R.id.reaction_bored).setOnClickListener(
                    PopupOptionClickListener(dlg, comment, popupWindow, 5)
                )
                view2.findViewById<ImageView>(R.id.reaction_sad).setOnClickListener(
                    PopupOptionClickListener(dlg, comment, popupWindow, 6)
                )
                view2.findViewById<ImageView>(R.id.reaction_angry).setOnClickListener(
                    PopupOptionClickListener(dlg, comment, popupWindow, 7)
                )

            } else {
                UserEmailVerifyDialog().show(
                    dlg.childFragmentManager,
                    "UserEmailVerifyDialog"
                )
                return
            }
        } else {
            AlertDialogs.showSignInDialog(
                dlg.requireContext(),
                dlg.requireActivity()
            )
        }
    }

    /**
     * A null reply count counts as 0, so comments without replies ignore the click.
     */
    override fun onCountClick(comment: Comment) {
        if ((comment.getReplies() ?: 0) > 0) {
            (owner as CommentsBottomSheet).openCommentDetails(comment, false)
        }
    }

    /**
     * Uses the tapped view's transition name for a shared-element transition into
     * ImagesViewerActivity. Photo number 1 and topic 10 are passed with the comment id.
     */
    override fun openImageViewer(view: View, comment: Comment) {
        val commentsSheet = (owner as CommentsBottomSheet)
        val intent = Intent(
            commentsSheet.requireContext(),
            ImagesViewerActivity::class.java
        )
        val pairs = arrayOf(Pair<View, String>(view, view.transitionName))
        val bundle = CommonUtils.bundleWithInt(10, "topic")
        bundle.putInt("topic_id", comment.getMstaId())
        bundle.putInt("photo_no", 1)
        intent.putExtras(bundle)
        commentsSheet.startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(
                commentsSheet.requireActivity(),
                *pairs
            ).toBundle()
        )
    }

    /**
     * A null topic is sent as 0.
     */
    override fun openCommentOptions(comment: Comment) {
        val sheet = owner as CommentsBottomSheet
        val topic = comment.getTopic() ?: 0
        val commentId = comment.getMstaId()
        val optionsSheet = CommentOptionsSheet()
        val bundle = Bundle()
        bundle.putInt("topic", topic)
        bundle.putInt("comment_id", commentId)
        optionsSheet.arguments = bundle
        optionsSheet.show(sheet.childFragmentManager, "CommentOptionsBottomSheet")
    }

    /**
     * Copies the comment body with the "comment" string as the clip label, then confirms with a
     * short toast.
     */
    override fun copyComment(comment: Comment) {
        val bottomSheet = owner as CommentsBottomSheet
        val clipboardManager = bottomSheet.requireContext().getSystemService("clipboard") as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(
            bottomSheet.resources.getString(R.string.comment),
            comment.getBody()
        ))
        Toast.makeText(bottomSheet.requireContext(), bottomSheet.resources
            .getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()

    }


    override fun b(): Any {
        val inst = owner as xf.c_2
        return z7.o_2(
            inst.C as c8.d_2,
            inst.D as c8.d_2,
            inst.E as c8.d_2,
            inst.F as c8.d_2,
            inst.G as z7.k,
            inst.H as z7.k,
            inst.I as pf.c_2
        )
    }

    /**
     * Kind 16 builds VideoReelsCallbacks from the module's C field, and kind 17 passes the
     * Application held by the owner. Every other kind passes xc.t_2.b to xc.u_2.c and then into
     * xc.j_2. In that case `owner` must itself be an ItemActionHandler.
     */
    override fun a(): Any {
        return when (kind) {
            16 -> {
                val module = owner as xc.b_2
                VideoReelsCallbacks(module.C as xc.b_2)
            }
            17 -> {
                val application = (owner as v0.d_2).C as Application
                xc.e_2(application)
            }
            else -> {
                val dispatcher = xc.t_2.b
                xc.u_2.c(dispatcher)
                xc.j_2(owner as ItemActionHandler, dispatcher)
            }
        }
    }

    /**
     * The item goes to the static picker callback before the sheet is dismissed. The clicked view
     * is not used.
     */
    override fun onItemClick(item: Manga, view: View) {
        val sheet = owner as AttachmentPickerSheet
        AttachmentPickerSheet.pickerCallback.onPostLoaded(item)
        sheet.dismiss()
    }

    override fun onItemIgnored(position: Int, item: Manga) {
    }

    /**
     * A null language falls back to "en" for every field. Type 1 also calls `i` on the two names
     * for the chosen language and `l` on the other pair. Any value other than "ar", including
     * null, takes the English branch. A type outside 1 to 3 changes nothing, but the sheet is
     * still dismissed.
     */
    override fun onLanguageChanged(selected: Int, item: SelectableItem2) {
        val language = item.getStringMetadata()
        val dialog = owner as LanguageSelectSheet
        val languageType = dialog.getLanguageType()

        if (languageType == 1) {
            dialog.getSettingsViewModel().languageField.setValue(
                if (language != null)
                    language
                else
                    "en"
            )
            if (language ==  "ar") {
                v6.f_2.i().i("articles_ar")
                v6.f_2.i().i("general_ar")
                v6.f_2.i().l("articles_en")
                v6.f_2.i().l("general_en")
            } else {
                v6.f_2.i().i("articles_en")
                v6.f_2.i().i("general_en")
                v6.f_2.i().l("articles_ar")
                v6.f_2.i().l("general_ar")
            }
        } else if (languageType == 2) {
            dialog.getSettingsViewModel().stringField.setValue(
                if (language != null)
                    language
                else
                    "en")
        } else if (languageType == 3) {
            dialog.getSettingsViewModel().secondState.setValue(
                if (language != null)
                    language
                else "en")
        }

        dialog.dismiss()
    }


    /**
     * `as?` passes null when the request is not a z4.x2_2, while the wrapped z4.v_2 always gets
     * the request.
     */
    fun requestAd(adRequest: z4.z2_2) {
        val adState = (owner as z4.d1_2).g
        (adState.D as v6.i_2).m(adRequest as? z4.x2_2, z4.v_2(adRequest))
    }

    fun buildComponent(): xf.c_2 {
        val module = owner as sg.e_2?
        if (module == null) {
            throw IllegalStateException(sg.e_2::class.java.canonicalName + " must be set")
        }
        val component = xf.c_2(0)
        component.C = og.a_2.a(sg.f_2(module, 0))
        val secondProvider = og.a_2.a(sg.f_2(module, 2))
        component.D = secondProvider
        val thirdProvider = sg.f_2(module, 1)
        component.E = thirdProvider
        component.F = og.a_2.a(qg.b_2(component.C as og.b_2, secondProvider, thirdProvider, 3))
        component.G = og.a_2.a(qg.b_2(component.C as og.b_2, component.D as og.b_2, component.E as sg.f_2, 2))
        component.H = og.a_2.a(qg.b_2(component.C as og.b_2, component.D as og.b_2, component.E as sg.f_2, 0))
        component.I = og.a_2.a(qg.b_2(component.C as og.b_2, component.D as og.b_2, component.E as sg.f_2, 1))
        return component
    }

    /**
     * Always returns true, whatever `kind` is.
     */
    override fun i(): Boolean {
        return true
    }

    /**
     * Calls `app.a()` before reading the field `a` as the Application. The value is written to a
     * preferences file opened with mode 0 (MODE_PRIVATE), and `apply` commits it asynchronously.
     */
    fun saveBooleanPreference(key: String, boolean: Boolean) {
        val app = owner as df.g_2
        app.a()
        val editor = (app.a as Application).getSharedPreferences("com.google.firebase.inappmessaging", 0).edit()
        editor.putBoolean(key, boolean)
        editor.apply()
    }

    /**
     * Throws if any scope marker is left on the deque. The message includes the count and the top
     * marker.
     */
    @Throws(IOException::class)
    fun verifyEmptyStack() {
        val stack = owner as ArrayDeque<*>
        val stackSize = stack.size
        if (!stack.isEmpty()) {
            throw IOException("data item not completed, stackSize: " + stackSize + " scope: " + peekScope().toString())
        }
    }

    /**
     * Returns silently when the top marker equals `scope`. It throws only when they differ and the
     * top marker is -1 or -2. For example, expecting 5 with 7 on top returns, while expecting 5
     * with -1 on top throws. An empty deque reads as 0 and therefore never throws.
     */
    @Throws(IOException::class)
    fun expectScope(scope: Long) {
        val currentScope = peekScope()
        if (currentScope == scope) {
            return
        }
        // Only the -1 and -2 markers are reported as a mismatch
        if (currentScope != -1L && currentScope != -2L) {
            return
        }
        throw IOException("expected non-string scope or scope " + scope + " but found " + currentScope)
    }

    /**
     * Returns 0 for an empty deque. Otherwise it returns the head element, which is the most
     * recently pushed marker if markers are added with push.
     */
    fun peekScope(): Long {
        val stack = owner as ArrayDeque<Long>
        if (stack.isEmpty()) {
            return 0L
        }
        return stack.peek()
    }

    /**
     * The error is always logged. It is forwarded through u2.d_2 on the dispatcher's handler only
     * when that handler exists, and otherwise it is dropped after logging.
     */
    fun onAudioSinkError(audioSinkError: Exception) {
        n2.c_2.p("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)

        val eventDispatcher = (owner as u2.v_2).g1
        val handler = eventDispatcher.D as Handler?
        if (handler != null) {
            handler.post(u2.d_2(eventDispatcher, audioSinkError, 8))
        }
    }

    /**
     * Log levels 3 and 2 are DEBUG and VERBOSE. Returns null when the file is missing or when
     * reading or JSON parsing throws. The finally block passes the stream to rf.g_2.b even when it
     * was never opened and is still null.
     */
    fun readCachedSettings(): JSONObject? {
        var inputStream: FileInputStream? = null
        return try {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
            }
            val settingsFile = owner as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v(
                        "FirebaseCrashlytics",
                        "Settings file does not exist.",
                        null
                    )
                }
                null
            } else {
                inputStream = FileInputStream(settingsFile)
                JSONObject(rf.g_2.i(inputStream))
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            rf.g_2.b(inputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * Only kind 2 treats `owner` as a JSONObject. Every other kind uses the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> (owner as JSONObject).toString()
            else -> super.toString()
        }
    }
}
