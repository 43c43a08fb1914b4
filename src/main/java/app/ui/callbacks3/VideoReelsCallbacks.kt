/*
 * Serves many unrelated callback interfaces from one object, and most overrides first cast
 * `delegate` to the one type they need. The post actions expect a `VideoReelsFragment` and check
 * its `userSession` and `emailVerified` before opening sheets, dialogs, activities or the reaction
 * popup. Other overrides handle an analytics subscription, an app set ID result, native ad
 * placement, closing a drawer, binding statement arguments, and load events for a DASH source. The
 * load-completed path checks a new manifest's freshness, schedules limited reloads and then
 * settles clock sync. Each instance only works for the interfaces that match the delegate its
 * constructor stored; any other cast throws ClassCastException.
 */
package app.ui.callbacks3

import actions.PostCallback
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.drawerlayout.widget.DrawerLayout
import app.binding.PostItemBinding
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.fragments.VideoReelsFragment
import com.google.android.gms.internal.ads.i8_2
import com.google.android.material.chip.ChipGroup
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import app.ui.adapter.PostActionListener
import app.model.Post
import sheets.CommentsModalBottomSheet
import sheets.PostOptionBottomSheet
import sheets.StarGivingDialog
import utils.DialogUtils

class VideoReelsCallbacks : PostActionListener, jd.g_2, v0.n_2, jd.a_2, td.b_2, g3.h_2, vj.e_2, v2.h_2, wd.g_2,
    v5.e_2, ue.d_2, xc.h0_2, ue.b_2, wi.b_2 {

    /**
     * Set once by whichever constructor runs and never reassigned; its runtime type decides which
     * overrides can be called without a failed cast.
     */
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(autoCompletePlayer: Boolean) {
        delegate = n2.q_2(this, autoCompletePlayer)
    }

    /**
     * Only 16 and 26 are special-cased; every other code falls through to a `v0.f_2` built around
     * this instance.
     */
    constructor(firstImpressionOnlyCallback: Int) {
        when (firstImpressionOnlyCallback) {
            16 -> delegate = Any()
            26 -> {
                delegate = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            else -> delegate = v0.f_2(this)
        }
    }

    /**
     * The subscriber is wrapped as the target of a new `DispatchingListener` and registered under
     * "fiam". The returned handle goes into `analytics.c`, so subscribing again replaces the
     * stored handle.
     */
    override fun A(subscriber: fk.i_2) {
        com.google.android.gms.internal.measurement.c4_2.l("Subscribing to analytics events.")
        val analytics = delegate as vg.b_2
        val connector = analytics.a
        val options = DispatchingListener(10, false)
        options.target = subscriber
        analytics.c = connector.c("fiam", options)
    }

    /**
     * Despite its name, this manages following the post's author. Signed-out users get the sign-in
     * prompt. If `followingAuthor` is true, a confirmation dialog appears and `PostCallback(9,
     * ...)` handles the unfollow. Otherwise the follow is toggled directly.
     */
    override fun onCommentClick(clickedPost: Post) {
        val fragment = delegate as VideoReelsFragment
        if (fragment.userSession == null) {
            DialogUtils.showSignInPrompt(fragment.Q(), fragment.P(), 12)
            return
        }
        if (clickedPost.followingAuthor == true) {
            DialogUtils.showConfirmation(
                fragment.Q(),
                fragment.m()
                    .getString(R.string.unfollow_value, "@" + clickedPost.authorUsername),
                fragment.m().getString(R.string.unfollow_confirmation),
                fragment.m().getString(R.string.action_unfollow),
                PostCallback(9, fragment, clickedPost)
            )
            return
        }
        // `followingAuthor` is null or false here, so `state` works out to true. The username
        // falls back to the display name and then to "".
        fragment.getVideoViewModel().toggleFollow(
            postId = clickedPost.id,
            userId = fragment.userSession?.id ?: 0,
            followUserId = clickedPost.authorId,
            state = !(clickedPost.followingAuthor ?: false),
            followState = true,
            username = fragment.userSession?.username
                ?: (fragment.userSession?.displayName ?: "")
        )

    }

    /**
     * Opens the post options sheet with the post id, the author id and load type 13, which is the
     * same load type the star-giving dialog receives.
     */
    override fun onEditClick(clickedPost: Post) {
        val fragment = delegate as VideoReelsFragment
        val sheet = PostOptionBottomSheet()
        val args = Bundle().apply {
            putInt("post_id", clickedPost.id)
            putInt("author_id", clickedPost.authorId)
            putInt("post_load_type", 13)
        }
        // `onPostUpdated` lives on the companion of `PostOptionBottomSheet`, so it holds the
        // callback for whichever post was opened last.
        PostOptionBottomSheet.onPostUpdated = n2.b_2(13, fragment, clickedPost)
        sheet.T(args)
        sheet.c0(fragment.l(), "PostOptionBottomSheet")
    }

    /**
     * Despite its name, this shares the post as plain text through a chooser. The subject comes
     * from the author's display name and the body is a link ending in the post id.
     */
    override fun onGiftClick(clickedPost: Post) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
        }
        val fragment = delegate as VideoReelsFragment
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            fragment.o(R.string.learn_more_on_value, clickedPost.authorDisplayName)
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://share.example/post/" + clickedPost.id)
        fragment.U(Intent.createChooser(shareIntent, fragment.n(R.string.share_via)), null)
    }

    /**
     * Opens the comments sheet with the post id as `topic_id`, topic 9, load type 1 and typing
     * off. It has no sign-in check, unlike the follow and reaction paths.
     */
    override fun onHideClick(clickedPost: Post) {
        val fragment = delegate as VideoReelsFragment
        val sheet = CommentsModalBottomSheet()
        val args = Bundle().apply {
            putInt("topic_id", clickedPost.id)
            putInt("topic", 9)
            putInt("load_type", 1)
            putBoolean("typing_activated", false)
        }
        sheet.T(args)
        sheet.c0(fragment.l(), "CommentsModalBottomSheet")
    }

    /**
     * There is no separate sign-in check: a null session makes `emailVerified` compare as not 1,
     * so signed-out users also get the verification dialog.
     */
    override fun onImageClick(clickedPost: Post) {
        val fragment = delegate as VideoReelsFragment
        if (fragment.userSession?.emailVerified != 1)
            UserEmailVerifyDialog().c0(fragment.l(), "UserEmailVerifyDialog")
        else {
            // A missing display name is sent as "" rather than null.
            val authorDisplayName = clickedPost.authorDisplayName ?: ""
            StarGivingDialog()
                .apply {
                    T(Bundle().apply {
                        putInt("post_id", clickedPost.id)
                        putInt("author_id", clickedPost.authorId)
                        putInt("post_load_type", 13)
                        putString("author_display_name", authorDisplayName)
                    })
                }
                .c0(fragment.l(), "StarGivingDialog")
        }
    }

    /**
     * Opens the star gifters list for this post, using topic 9 as the comments sheet does.
     */
    override fun onJoinClick(clickedPost: Post) {
        val fragment = delegate as VideoReelsFragment
        Intent(fragment.Q(), StarGiftersActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("topic", 9)
                putInt("topic_id", clickedPost.id)
            })
        }.run {
            fragment.U(this, null)
        }
    }

    /**
     * Opens the author's profile. A null `authorUsername` is stored as a null string extra.
     */
    override fun onPlayClick(clickedPost: Post) {
        val fragment = delegate as VideoReelsFragment
        val context = fragment.Q()
        val authorId = clickedPost.authorId
        val authorUsername = clickedPost.authorUsername
        val intent = Intent(context, UserProfileActivity::class.java)
        val bundle = Bundle().apply {
            putInt("user_id", authorId)
            putString("username", authorUsername)
        }
        intent.putExtras(bundle)
        // The same bundle is passed both as the intent extras and as the `startActivity` options
        // argument.
        context.startActivity(intent, bundle)
    }

    /**
     * Signed-out users get the sign-in prompt and unverified users the verification dialog. Only
     * verified users see the reaction picker popup anchored under `view`.
     */
    override fun onReactionClick(view: View, clickedPost: Post, binding: PostItemBinding) {
        val fragment = delegate as VideoReelsFragment
        if (fragment.userSession == null) {
            DialogUtils.showSignInPrompt(fragment.Q(), fragment.P(), 12)
            return
        }
        if (fragment.userSession?.emailVerified != 1)
            UserEmailVerifyDialog().c0(fragment.l(), "UserEmailVerifyDialog")
        else {
            val inflater =
                view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemView = inflater.inflate(R.layout.item_view_post_action_reacts, null, false)
            // Both -2 sizes are `WRAP_CONTENT`. The final true makes the popup focusable.
            val popupWindow = PopupWindow(itemView, -2, -2, true)
            val xOffset = 50
            val yOffsetInDp = -96
            // The vertical offset is converted from dp: at density 2.0, -96 becomes -192 px. The x
            // offset of 50 is used as raw pixels and does not scale.
            val yOffset = (yOffsetInDp * fragment.Q().resources.displayMetrics.density).toInt()
            popupWindow.showAsDropDown(view, xOffset, yOffset)
            // Each of the seven icons gets its own `ReactionClickListener` with the fragment, the
            // post, this popup and a fixed reaction code. The codes run 4, 5, 6 for the first
            // three icons and 0 to 3 for the rest.
            itemView.findViewById<ImageView>(R.id.reaction_like)
                .setOnClickListener(ReactionClickListener(fragment, clickedPost, popupWindow, 4))
            itemView.findViewById<ImageView>(R.id.reaction_love)
                .setOnClickListener(ReactionClickListener(fragment, clickedPost, popupWindow, 5))
            itemView.findViewById<ImageView>(R.id.reaction_laugh)
                .setOnClickListener(ReactionClickListener(fragment, clickedPost, popupWindow, 6))
            itemView.findViewById<ImageView>(R.id.reaction_wow)
                .setOnClickListener(ReactionClickListener(fragment, clickedPost, popupWindow, 0))
            itemView.findViewById<ImageView>(R.id.reaction_bored)
                .setOnClickListener(ReactionClickListener(fragment, clickedPost, popupWindow, 1))
            itemView.findViewById<ImageView>(R.id.reaction_sad)
                .setOnClickListener(ReactionClickListener(fragment, clickedPost, popupWindow, 2))
            itemView.findViewById<ImageView>(R.id.reaction_angry)
                .setOnClickListener(ReactionClickListener(fragment, clickedPost, popupWindow, 3))
        }
    }

    /**
     * Requires a session and a verified email, then reports the view through `trackReelView`. A
     * stored reaction such as 5 passes through unchanged.
     */
    override fun onStateChanged(clickedPost: Post, binding: PostItemBinding) {
        val fragment = delegate as VideoReelsFragment
        if (fragment.userSession == null) {
            DialogUtils.showSignInPrompt(fragment.Q(), fragment.P(), 12)
            return
        }
        if (fragment.userSession?.emailVerified != 1)
            UserEmailVerifyDialog().c0(fragment.l(), "UserEmailVerifyDialog")
        else
            // A reaction of 0 is sent as 1, a missing one as 0
            fragment.trackReelView(
                clickedPost,
                if (clickedPost.reactionType?.toInt() != 0) clickedPost.reactionType ?: 0 else 1
            )
    }

    /**
     * Takes the delegate's context as an `Application` and wraps it in a new `xc.n_2` on each
     * call.
     */
    override fun a(): Any {
        val applicationContext = (delegate as xc.i0_2).a() as Application
        return xc.n_2(applicationContext)
    }

    /**
     * Replaces whatever listener the shared `AtomicReference` held, so only the last one
     * registered is kept.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(listener: xc.h_2) {
        (delegate as AtomicReference<Any?>).set(listener)
    }

    /**
     * These overrides ignore their arguments and return fixed values. The one exception is `f`,
     * which returns `forcedOffset` as given.
     */
    fun getFallbackView(velocity: Int): v0.e_2? = null
    fun getPlaceholderView(velocity: Int): v0.e_2? = null
    override fun d(playbackTimeMs: Long): Long = 0L

    override fun T(variableName: Long): Long = 1L

    /**
     * -9223372036854775807L is the same sentinel that `v` uses to mean no retry delay was chosen.
     */
    override fun q(index: Long, other: Long): Long = -9223372036854775807L

    override fun n(nextEventTimeMs: Long, other: Long): Long = 0L
    /**
     * Reads the `D` string straight off the delegate statement.
     */
    override fun E(): String = (delegate as x5.e_2).D

    override fun r(keyCode: Long): w2.j_2 = delegate as w2.j_2

    override fun f(offset: Long, forcedOffset: Long): Long = forcedOffset

    override fun P(): Long = 0L
    override fun U(windowSizeMs: Long, elapsedRealtimeMs: Long): Long = 1L

    override fun z(width: Long, height: Long): Long {
        return 0L
    }

    override fun m(
        topic_ids: ChipGroup,
        chipGroup: ArrayList<*>
    ) {
        val group = delegate as ChipGroup
        if (group.J.D) {
            group.getCheckedChipId()
            throw NullPointerException()
        }
    }
    override fun L(): Boolean = true

    /**
     * Only when `DrawerLayout.j(view)` holds and `f(view)` is not 2 does it call `b(view)` and
     * return true. Otherwise the layout is left alone and the result is false.
     */
    override fun l(view: View): Boolean {
        val layout = delegate as DrawerLayout
        if (DrawerLayout.j(view) && layout.f(view) != 2) {
            layout.b(view)
            return true
        }
        return false
    }


    /**
     * Stores the loaded ad (`F`) into the `b` table of `E` at the position read from `D`. Any
     * earlier entry at that position is overwritten.
     */
    override fun onAdLoaded() {
        val splashNativeAd = delegate as yi.a_2
        val nativeAdPosition = (splashNativeAd.D as wi.c_2).a
        (splashNativeAd.E as cj.b_2).b[nativeAdPosition] = splashNativeAd.F as aj.f_2
    }

    /**
     * The error is examined only when `j()` is false and `d` is false. Status codes 43001 to 43003
     * and 17 replace the result with `e()` from the client in `E`. Codes 43000 and 15 return
     * `n6.t_2.k` wrapping a message. Any other code or error type returns the original result
     * unchanged.
     */
    override fun k(appSetIdResult: jd.h_2): Any {

        val appSetIdManager = delegate as n6.q_2
        var result = appSetIdResult
        if (!result.j() && !(result as jd.p_2).d) {
            val e = result.f()
            if (e is bc.e_2) {
                when (e.C.C) {
                    43001,
                    43002,
                    43003,
                    17 -> {
                        val capiClient =
                            appSetIdManager.E as sc.e_2
                        result = capiClient.e()
                    }

                    43000 -> return n6.t_2.k(
                        Exception(
                            "Failed to get app set ID due to an internal error. Please try again later."
                        )
                    )

                    15 -> return n6.t_2.k(
                        Exception(
                            "The operation to get app set ID timed out. Please try again later."
                        )
                    )
                }
            }
        }

        return result
    }

    /**
     * Clears `g` while holding the lock `e`, so code synchronized on the same lock sees the
     * change.
     */
    override fun o() {
        val nativeCheckerCallback = delegate as xc.l0_2
        synchronized(nativeCheckerCallback.e) { nativeCheckerCallback.g = false }
    }

    /**
     * Binds one statement argument per slot, starting at slot 1 because slot 0 is skipped. The
     * type code in `F[i]` picks the source array. For example, `F=[0,3,1]` calls `n(1, I[1])` and
     * then `d(2, G[2])`. Code 5 calls `e(i)` with no value, and unknown codes are skipped. A null
     * in `I` or `J` throws at `!!`.
     */
    override fun F(feedLabel: v5.d_2) {
        val statement = delegate as x5.e_2
        for (i in 1 until statement.F.size) {
            when (statement.F[i]) {
                1 -> feedLabel.d(i, statement.G[i])
                2 -> feedLabel.a(i, statement.H[i])
                3 -> feedLabel.n(i, statement.I[i]!!)
                4 -> feedLabel.G(i, statement.J[i]!!)
                5 -> feedLabel.e(i)
            }
        }
    }

    /**
     * Returns the shared `x2.h_2.a` whatever callback is passed.
     */
    fun getDefaultState(callback: k2.y_2): x2.h_2 {
        return x2.h_2.a
    }

    fun handleCommand(id: Int, commandTo: Int, description: Bundle?): Boolean = false

    // Runs the block and ends quietly when the abort comes from this owner
    suspend fun collectUntilAborted(count: Int, block: gl.l<Any?, Any?>) {
        try {
            rl.b0_2.i { block.invoke(count) }
        } catch (abort: z4.q2_2) {
            if (abort.C !== this) {
                throw abort
            }
        }
    }

    /**
     * Forwards the finished loadable to the source's `u`, whether or not it was released.
     */
    override fun s(task: g3.j_2, elapsedMs: Long, durationMs: Long, released: Boolean) {
        val loadable = task as g3.p_2
        (delegate as v2.g_2).u(loadable)
    }

    /**
     * Reports the load event with `retryCount` and fixed unknown track fields. The first attempt
     * (count 0) builds its event info from the data spec, and later attempts use an empty one.
     */
    override fun u(task: g3.j_2, elapsedMs: Long, retryCount: Int) {
        val loadable = task as g3.p_2
        val source = delegate as v2.g_2
        val eventInfo: c3.v_2
        if (retryCount == 0) {
            val idSource = c3.v_2.a
            val taskId = loadable.C
            val dataSpec: p2.l = loadable.D
            eventInfo = c3.v_2(dataSpec)
        } else {
            val idSource = c3.v_2.a
            val taskId = loadable.C
            val uri: Uri = loadable.F.E
            eventInfo = c3.v_2()
        }
        source.q.f(eventInfo, loadable.E, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount)
    }

    /**
     * Decides whether a failed load is retried. Errors of the four listed types keep the sentinel
     * delay and so get `g3.m_2.e`. Any other error walks its cause chain, and reaching the end
     * without finding code 2008 sets a delay of min((errorCount-1)*1000, 5000). For example,
     * errorCount 1 gives 0 ms, 3 gives 2000 ms and 7 or more gives 5000 ms.
     */
    override fun v(task: g3.j_2, error: IOException, errorCount: Int): i8_2 {
        var cause: Throwable? = error
        val loadable = task as g3.p_2
        val source = delegate as v2.g_2
        val idSource = c3.v_2.a
        val taskId = loadable.C
        val uri: Uri = loadable.F.E
        val eventInfo = c3.v_2()
        val dataType = loadable.E
        var retryDelayMs = -9223372036854775807L
        if (error !is k2.e0_2 && error !is FileNotFoundException && error !is p2.t_2
            && error !is g3.l) {
            val reasonCode = p2.i_2.D
            while (true) {
                if (cause == null) {
                    retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
                    break
                }
                // Error code 2008 is never retried
                if (cause is p2.i_2 && cause.C == 2008) {
                    break
                }
                cause = cause.cause
            }
        }
        // A retry action is built with type 0, so a retried load never counts as canceled. Whether
        // the fallback `g3.m_2.e` counts as canceled depends on its type.
        val action = if (retryDelayMs == -9223372036854775807L) g3.m_2.e else i8_2(0, retryDelayMs, false)
        val actionType = action.a
        val wasCanceled = !(actionType == 0 || actionType == 1)
        source.q.e(eventInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled)
        return action
    }

    /**
     * Handles a finished manifest load: it reports the completion, checks the new manifest against
     * the previous one, may schedule a reload, then installs it and settles clock sync.
     */
    override fun w(task: g3.j_2, elapsedMs: Long, durationMs: Long) {
        val loadable = task as g3.p_2
        val source = delegate as v2.g_2
        val idSource = c3.v_2.a
        val taskId = loadable.C
        val uri: Uri = loadable.F.E
        val eventInfo = c3.v_2()
        source.q.d(eventInfo, loadable.E, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
        val manifest = loadable.H as w2.c_2
        val previous = source.H
        // With no previous manifest, no periods can be counted as removed.
        val oldPeriodCount = if (previous == null) 0 else previous.m.size
        val firstPeriodStart = manifest.a(0).b
        var removedPeriodCount = 0
        // Counts the old periods that start before the new first period. For example, old starts
        // 0, 10, 20 against a new first start of 20 give 2 removed.
        while (removedPeriodCount < oldPeriodCount && source.H.a(removedPeriodCount).b < firstPeriodStart) {
            removedPeriodCount++
        }
        if (manifest.d) {
            var accepted = false
            // A dynamic manifest is rejected as out of sync when the surviving old periods
            // outnumber the periods in the new one.
            if (oldPeriodCount - removedPeriodCount > manifest.m.size) {
                n2.c_2.C("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredPublishTime = source.N
                // The manifest is accepted when `N` is unset or `h * 1000` exceeds it, and
                // acceptance resets the reload counter `M`.
                if (expiredPublishTime == -9223372036854775807L || manifest.h * 1000L > expiredPublishTime) {
                    source.M = 0
                    accepted = true
                } else {
                    n2.c_2.C("DashMediaSource", "Loaded stale dynamic manifest: " + manifest.h + ", " + source.N)
                }
            }
            if (!accepted) {
                // Reload a rejected manifest a limited number of times, then give up
                if (source.M++ < source.m.e(loadable.E)) {
                    // `M` has already been incremented, so the first reload waits 0 ms, the third
                    // 2000 ms, and waits are capped at 5000 ms.
                    val delayMs = Math.min((source.M - 1) * 1000, 5000)
                    source.D.postDelayed(source.v, delayMs.toLong())
                    return
                }
                // Once the reload limit is reached, `C` is set to a new object and the manifest is
                // never installed.
                source.C = androidx.datastore.preferences.protobuf.l()
                return
            }
        }
        source.H = manifest
        val wasDynamic = source.I
        // `I` stays true only while both the new manifest and the previous state are dynamic.
        source.I = manifest.d and wasDynamic
        // `J` is the time the load started (completion time minus duration), and `K` is the
        // completion time.
        source.J = elapsedMs - durationMs
        source.K = elapsedMs
        // `O` accumulates the periods dropped across manifest updates.
        source.O += removedPeriodCount
        synchronized(source.t) {
            // The stored location is replaced only when the request was made for the current `F`.
            // It then takes the manifest's own location `k`, or a value derived from the loaded
            // URI.
            if (loadable.D.a.equals(source.F)) {
                val location = source.H.k
                source.F = location ?: com.google.android.gms.internal.measurement.j4_2.H(loadable.F.E)
            }
        }
        val current = source.H
        // Clock sync runs only for a dynamic manifest whose offset `L` is still unset. Direct
        // schemes parse `timing.c` relative to `K`. The http-iso schemes call `x` with
        // `m8.a_2(15)` and the xsdate schemes call `x` with `v2.f_2()`. NTP schemes, or a manifest
        // with no timing element, call `t()`. Any other scheme is passed to `v` as an error.
        if (current.d && source.L == -9223372036854775807L) {
            val timing = current.i
            if (timing != null) {
                val scheme = timing.b
                if (!Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014")
                    && !Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                    if (!Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                        && !Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                        if (!Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                            && !Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                            if (!Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014")
                                && !Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                                source.v(IOException("Unsupported UTC timing scheme"))
                                return
                            }
                            source.t()
                            return
                        }
                        source.x(timing, m8.a_2(15))
                        return
                    }
                    source.x(timing, v2.f_2())
                    return
                }
                try {
                    source.L = n2.z_2.M(timing.c) - source.K
                    source.w(true)
                } catch (parseError: k2.e0_2) {
                    source.v(parseError)
                }
                return
            }
            source.t()
            return
        }
        // A static manifest, or a known clock offset, goes straight to `w(true)`.
        source.w(true)
    }

    /**
     * A null settings result logs a warning and returns `n6.t_2.l(null)` without touching the
     * reporter. Otherwise it calls `rf.m_2.a` on the reporter, then `m.D` and `q.d`, and returns
     * the same value.
     */
    override fun y(settingsResult: Any?): jd.p_2 {
        val settings = settingsResult as zf.a_2?
        val owner = delegate as ma.e_2
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return n6.t_2.l(null)
        }
        val reporter = owner.E as rf.m_2
        rf.m_2.a(reporter)
        reporter.m.D(null, reporter.e.a)
        reporter.q.d(null)
        return n6.t_2.l(null)
    }

    companion object {
        @JvmStatic
        fun buildSessionManager(session: android.support.v4.media.session.a_2): x2.b_2 {
            n2.b_2(4)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }
    }
}
