/*
 * Routes callbacks from settings, community events, group members, video reels, menus, list
 * layout, paging, a native ad view and WebView start-up to the object held in supportField. Every
 * method starts by casting supportField to the host type it needs, so an instance only serves the
 * callbacks that match what it was built with, and any other callback throws at the cast. Most UI
 * callbacks first check the signed-in profile and show a sign-in or email-verify dialog when it is
 * missing. Otherwise they start an activity, show a bottom sheet with a Bundle of ids, or call a
 * view model and then update one adapter row in place. A few methods treat supportField as shared
 * state instead: an AtomicLong counter, a MutableState of Stage changed by compare-and-set, and a
 * PagingAdapter that receives list-update ranges.
 */
package app.dispatch

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.accessibility.ViewCommand
import app.ads.RemoteWrapper
import app.analytics.AppHelpers
import app.binding.PostItemBinding
import app.buffer.CapacityBuffer
import app.bundles.BundleFactory
import app.callbacks.ForwardingListener
import app.callbacks.FragmentTransaction
import app.callbacks.UnhandledStateException
import app.compose.CreatePostDialog
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog
import app.dialog.AlertDialogs
import app.flow.MutableState
import app.flow.StateFlows
import app.layout.BoundsCallback
import app.layout.ItemLayoutParams
import app.menu.MenuCallback
import app.menu.MenuModel
import app.menu.PresenterCallback
import app.model.Event
import app.model.Manga
import app.model.Post
import app.model.UserProfile
import app.paging.PagingAdapter
import androidx.preference.PreferenceManager
import app.reels.ReactionClickListener
import app.reels.ReelHelpers
import app.session.Host
import app.session.RefreshListener
import app.session.TickListener
import app.stages.ClosedStage
import app.stages.FinishedStage
import app.stages.InitialStage
import app.stages.ProgressStage
import app.stages.Stage
import app.state.StateHolder
import app.support.StartUpResult
import app.support.SupportLog
import app.sync.ActionTask
import app.sync.SwitchLambda
import app.tasks2.TaskRunnable
import app.ui.CommentsBottomSheet
import app.ui.EventOptionsFragment
import app.ui.GroupMemberOptionsSheet
import app.ui.PostOptionsSheet
import app.ui.StarGiftingSheet
import app.ui.WallpaperSheetFragment
import app.ui.adapter.EventActionListener
import app.ui.adapter.MagazineListener
import app.ui.adapter.PostActionListener
import app.ui.adapter.SelectableItem
import app.ui.adapter.SelectionListener
import app.util3.PushTopicManager
import app.util3.ReelActionCallback
import app.viewmodel.EventsViewModel
import app.viewmodel.UserFollowViewModel
import app.webkit.BoundaryCasts
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.CommunityEventsActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.EventWinnersActivity
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.ui.activities.SignIn2Activity
import com.calmenex.animeista.ui.activities.SignInActivity
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.qx
import com.google.android.gms.internal.ads.ys
import java.lang.reflect.InvocationHandler
import java.util.Objects
import java.util.concurrent.atomic.AtomicLong
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface

/**
 * Callback target shared by many listeners; [supportField] holds the object
 * each callback works on.
 */
class EventDispatcher : PresenterCallback, MenuCallback, BoundsCallback, ViewCommand,
    EventActionListener, MagazineListener, SelectionListener, PostActionListener,
    WebViewStartUpCallbackBoundaryInterface, TickListener, RefreshListener {

    @JvmField
    var supportField: Any? = null

    /**
     * Chooses the held object by code: 17 gives a StateHolder, 19 gives CapacityBuffer(10), 24
     * gives a state flow starting at InitialStage.DEFAULT (the form updateState and getState cast
     * to), and 26 gives the AtomicLong that increment uses. Any other code nests a new
     * EventDispatcher(17).
     */
    constructor(kind: Int) {
        supportField = when (kind) {
            17 -> StateHolder()
            19 -> CapacityBuffer(10)
            24 -> StateFlows.create(InitialStage.DEFAULT)
            26 -> AtomicLong()
            else -> EventDispatcher(17)
        }
    }

    /**
     * Wraps an existing activity, adapter, view or holder, so each callback casts back to it.
     */
    constructor(field: Any?) {
        this.supportField = field
    }

    /**
     * Leaves supportField null, so any callback throws at its cast until the field is assigned.
     */
    constructor()

    /**
     * Maps a settings switch id to a notification preference. Ids 0 and 1 also change push-topic
     * subscriptions, ids 2 to 5 only store the flag, and any other id does nothing.
     */
    override fun onItemSelected(id: Int, item: SelectableItem, state: Boolean) {
        val activity = supportField as SettingsActivity
        when (id) {
            0 -> {
                // The preference is written before the topic call, so the stored flag follows the
                // switch no matter what the subscription does.
                savePreference(activity, R.string.preference_app_notifications_articles, state)
                if (state) {
                    // The language comes from the stored app-language preference, with "en" as the
                    // default. Only an exact "ar" picks the Arabic topic; any other value,
                    // including null, subscribes the English one.
                    val lang = PreferenceManager.getDefaultSharedPreferences(activity)
                        .getString(activity.getString(R.string.preference_app_language), "en")
                    if (lang == "ar") PushTopicManager.getInstance().subscribe("articles_ar")
                    else PushTopicManager.getInstance().subscribe("articles_en")
                    // Notification permission is requested only when the switch is turned on,
                    // after subscribing.
                    activity.requestNotificationPermission()
                } else {
                    // Turning the switch off unsubscribes both language topics, so a language
                    // change since subscribing leaves no topic behind.
                    PushTopicManager.getInstance().unsubscribe("articles_ar")
                    PushTopicManager.getInstance().unsubscribe("articles_en")
                }
            }
            1 -> {
                // Same flow as id 0, but for the events preference and the events topics.
                savePreference(activity, R.string.preference_app_notifications_events, state)
                if (state) {
                    val lang = PreferenceManager.getDefaultSharedPreferences(activity)
                        .getString(activity.getString(R.string.preference_app_language), "en")
                    if (lang == "ar") PushTopicManager.getInstance().subscribe("events_ar")
                    else PushTopicManager.getInstance().subscribe("events_en")
                    activity.requestNotificationPermission()
                } else {
                    PushTopicManager.getInstance().unsubscribe("events_ar")
                    PushTopicManager.getInstance().unsubscribe("events_en")
                }
            }
            // Ids 2 to 5 do not touch any topic subscription.
            2 -> savePreference(activity, R.string.preference_app_notifications_following, state)
            3 -> savePreference(activity, R.string.preference_app_notifications_reactions, state)
            4 -> savePreference(activity, R.string.preference_app_notifications_mentions, state)
            5 -> savePreference(activity, R.string.preference_app_notifications_comments, state)
        }
    }

    /**
     * Resolves the key from the string resource and writes the boolean to the default
     * SharedPreferences. apply() writes asynchronously and reports no failure to the caller.
     */
    private fun savePreference(activity: SettingsActivity, keyRes: Int, enabled: Boolean) {
        val key = activity.getString(keyRes)
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val editor = preferences.edit()
        editor.putBoolean(key, enabled)
        editor.apply()
    }

    /**
     * Ignores the item and opens SignInActivity with a slide-in-left, slide-out-right transition.
     */
    override fun onItemRemoved(item: SelectableItem) {
        val activity = supportField as SettingsActivity
        activity.startActivity(
            Intent(activity, SignInActivity::class.java),
            ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right)
                .toBundle(),
        )
    }

    /**
     * Passes the menu to the window callback's onMenuOpened with feature id 108. It returns true
     * even when the window has no callback.
     */
    override fun openOptionsMenu(menu: MenuModel): Boolean {
        val callback = (supportField as StoreProvider).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Gives BundleFactory.intPair the values 16 and the event id with the keys topic and topic_id,
     * adds load_type 1 with typing off, and shows the comments sheet from the events activity.
     */
    override fun showCommentsSheet(event: Event) {
        val eventId = event.mstaId
        val sheet = CommentsBottomSheet()
        val args = BundleFactory.intPair(16, eventId, "topic", "topic_id")
        args.putInt("load_type", 1)
        args.putBoolean("typing_activated", false)
        sheet.setArguments(args)
        sheet.show(
            (supportField as CommunityEventsActivity).supportFragmentManager,
            "CommentsModalBottomSheet",
        )
    }

    /**
     * Needs a signed-in profile on ChatGroupMembersActivity; without one it shows the sign-in
     * dialog. An already-followed user goes through an unfollow confirmation handled by ActionTask
     * with code 4. Any other state toggles right away.
     */
    fun onFollowClicked(position: Int, user: UserProfile, itemView: View, anchorView: View) {
        val activity = supportField as ChatGroupMembersActivity
        if (activity.userProfile != null) {
            // Only an explicit true counts as followed; null is treated as not followed and leads
            // to a follow.
            if (user.followed == true) {
                val title = activity.resources.getString(
                    R.string.unfollow_value,
                    ReelHelpers.atName(user, StringBuilder("@")),
                )
                val message = activity.resources.getString(R.string.unfollow_confirmation)
                val confirm = activity.resources.getString(R.string.action_unfollow)
                AlertDialogs.showConfirmDialog(activity, title, message, confirm, ActionTask(activity, user, position, 4))
                return
            }
            val model = activity.followViewModel.value as UserFollowViewModel
            val userId = activity.userProfile?.mstaId ?: 0
            val targetId = user.mstaId
            // follow is the inverse of the current flag, so a false or null flag sends true.
            val follow = !(user.followed ?: false)
            // The credential is the password, else the Google user id, else an empty string.
            // userId falls back to 0 when mstaId cannot be read.
            model.toggleFollow(
                userId,
                targetId,
                activity.userProfile?.password ?: activity.userProfile?.googleUserId ?: "",
                follow,
            )
            // The row is updated locally from the same toggled value, not from any result of
            // toggleFollow. If the item at position is null, only the rebind runs; if it is not a
            // UserProfile, the cast throws.
            val adapter = activity.memberAdapter
            if (adapter != null) {
                val followedState = !(user.followed ?: false)
                val item = adapter.itemAt(position) as UserProfile?
                item?.setFollowed(followedState)
                adapter.notifyItemChanged(position)
            }
            return
        }
        // Reached only when no profile is signed in.
        AlertDialogs.showSignInDialog(activity, activity)
    }

    /**
     * Bounds checking for index is left entirely to v.
     */
    override fun getChildView(index: Int): View {
        return (supportField as androidx.recyclerview.widget.a_2).v(index)
    }

    /**
     * Forwards insertions to the paging adapter's list callback unchanged. Together with
     * notifyRangeRemoved and notifyRangeChanged, this lets the instance act as a list-update sink.
     */
    fun notifyRangeInserted(positionStart: Int, itemCount: Int) {
        (supportField as PagingAdapter).listCallback.onInserted(positionStart, itemCount)
    }

    /**
     * Ignores both the position and the magazine.
     */
    override fun onEmptyEvent(position: Int, magazine: Manga) = Unit

    /**
     * Toggles the event's notification setting for the signed-in user, then flips
     * notificationsEnabled on the adapter item at position and rebinds that row. A signed-out user
     * gets the sign-in dialog instead.
     */
    override fun onParticipationToggled(position: Int, event: Event) {
        val activity = supportField as CommunityEventsActivity
        if (activity.userProfile == null) {
            AlertDialogs.showSignInDialog(activity, activity)
        } else {
            val model = activity.eventsViewModel.value as EventsViewModel
            val userId = activity.userProfile?.mstaId ?: 0
            val eventId = event.mstaId
            // When the event has no language, "en" is sent.
            val language = event.language ?: "en"
            var password = activity.userProfile?.password

            // The credential falls back from the password to the Google user id, then to an empty
            // string.
            if (password == null) {
                password = activity.userProfile?.googleUserId ?: ""
            }
            model.toggleNotifications(userId, eventId, language, password)

            val adapter = activity.eventsAdapter
            if (adapter != null) {
                // The new flag is computed from the event argument, not from the adapter item, so
                // the two must describe the same event. Null counts as disabled, which makes the
                // new value true.
                val enabled = !(event.notificationsEnabled ?: false)
                val item = adapter.itemAt(position) as Event?
                if (item != null) {
                    item.setNotificationsEnabled(enabled)
                }
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Adds the right margin to the value E returns for the view. For example, 100 plus a margin of
     * 8 gives 108. The cast throws for views whose layout params are not ItemLayoutParams.
     */
    override fun getMarginEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a_2.E(view) + layoutParams.rightMargin
    }

    /**
     * Passes the magazine id, both titles and the image to AppHelpers.showMagazine, with the
     * activity given in two argument positions.
     */
    override fun openMagazine(magazine: Manga, view: View) {
        val activity = supportField as LoadByMagazineActivity
        AppHelpers.showMagazine(view, activity, activity, magazine.mstaId, magazine.title, magazine.titleEn, magazine.image)
    }

    /**
     * The event id goes in as a string extra. openParticipations puts it under the same key as an
     * int, so each receiver must read the type its sender wrote.
     */
    override fun openEventOverview(event: Event) {
        val activity = supportField as CommunityEventsActivity
        val intent = Intent(activity, EventOverviewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("event_id", event.mstaId.toString())
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * startActivity's second argument is the options Bundle, so the user bundle is passed both as
     * extras and as activity options.
     */
    override fun openUserProfile(event: Event) {
        val activity = supportField as CommunityEventsActivity
        val id = event.creatorId
        val username = event.creatorUsername
        val intent = Intent(activity, UserProfileActivity::class.java)
        val bundle = Bundle()
        BundleFactory.putIdAndName(id, bundle, "user_id", "username", username)
        intent.putExtras(bundle)
        activity.startActivity(intent, bundle)
    }

    /**
     * Sets membersLoaded on the activity before showing the sheet, and group_id falls back to 0
     * when the activity has none. The member goes onto a sheet property rather than into the
     * arguments Bundle.
     */
    fun showMemberOptions(memberProfile: UserProfile) {
        val activity = supportField as ChatGroupMembersActivity
        activity.membersLoaded = true
        val groupId = activity.groupId ?: 0
        val sheet = GroupMemberOptionsSheet()
        val args = Bundle()
        args.putInt("group_id", groupId)
        sheet.setArguments(args)
        sheet.member = memberProfile
        sheet.show(activity.supportFragmentManager, "ChatGroupMemberOptionsBottomSheet")
    }

    /**
     * Forwards removals to the paging adapter's list callback unchanged.
     */
    fun notifyRangeRemoved(positionStart: Int, itemCount: Int) {
        (supportField as PagingAdapter).listCallback.onRemoved(positionStart, itemCount)
    }

    /**
     * When a child exists, it is passed to p and its animation is cleared before removal.
     * removeViewAt still runs when getChildAt returns null.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = supportField as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            recyclerView.p(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Reports the flag to the host's observer under host.key.
     */
    fun setRefreshing(refreshing: Boolean) {
        val host = supportField as Host
        host.observer.update(host.key, refreshing)
    }

    /**
     * Transition rules: from ClosedStage or InitialStage.DEFAULT any new stage is taken, and
     * FinishedStage never changes. From ProgressStage only a strictly higher level wins; at level
     * 2, a new level 2 is ignored and level 3 replaces it. Any other stage throws
     * UnhandledStateException.
     */
    fun updateState(newState: Stage) {
        val flow = supportField as MutableState
        // Retries until the stored stage is swapped atomically
        do {
            // current is the exact object compareAndSet checks, so a write by another thread
            // between the read and the set forces a retry with the fresh value. When next equals
            // current, the set succeeds at once and the loop ends.
            val current = flow.value
            val state = current as Stage
            val next = if (state is ClosedStage || state == InitialStage.DEFAULT) {
                newState
            } else if (state is ProgressStage) {
                if (newState.level <= state.level) state else newState
            } else if (state is FinishedStage) {
                state
            } else {
                throw UnhandledStateException(17, 0.toByte())
            }
        } while (!flow.compareAndSet(current, next))
    }

    /**
     * Does nothing when the delegate D or the type is null. The type is wrapped in RemoteWrapper,
     * and a RemoteException from P0 is logged rather than rethrown.
     */
    fun setMediaViewScaleType(type: ImageView.ScaleType?) {
        val delegate = (supportField as NativeAdView).D
        if (delegate != null && type != null) {
            try {
                delegate.P0(RemoteWrapper(type))
            } catch (e: RemoteException) {
                SupportLog.warn("Unable to call setMediaViewImageScaleType on delegate", e)
            }
        }
    }

    /**
     * While the toolbar overflow is showing, the panel is closed instead. Otherwise the menu
     * reopens only if onPreparePanel(0, null, menu) returns true.
     */
    override fun refreshMenu(menu: MenuModel) {
        val activity = supportField as ActiveGroup
        val callback = activity.windowCallback
        if (activity.toolbar.view.isOverflowShowing()) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Atomic, so concurrent callers never lose a count; past Long.MAX_VALUE the value wraps to
     * Long.MIN_VALUE. This works with the kind-26 constructor.
     */
    override fun increment() {
        (supportField as AtomicLong).getAndAdd(1L)
    }

    /**
     * Opens CommunityActivity with load type 16 and the event id as an int. A null title is
     * formatted into the heading as an empty string.
     */
    override fun openParticipations(event: Event) {
        val activity = supportField as CommunityEventsActivity
        val intent = Intent(activity, CommunityActivity::class.java)
        val bundle = Bundle()
        val title = event.title
        bundle.putString("heading", activity.getString(R.string.value_participations, title ?: ""))
        bundle.putInt("load_type", 16)
        bundle.putInt("event_id", event.mstaId)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Follows or unfollows the post's author. A signed-out user gets the sign-in dialog, and an
     * already-followed author needs confirmation through SwitchLambda with code 5. Otherwise the
     * reels view model toggles follow directly.
     */
    override fun onCommentClick(post: Post) {
        val activity = supportField as VideoReelsActivity
        if (activity.userProfile != null) {
            if (post.authorIsFollowed == true) {
                val followedFormatString = activity.resources.getString(
                    R.string.unfollow_value,
                    "@" + post.authorUsername,
                )
                val unfollowStringRes = activity.resources.getString(R.string.unfollow_confirmation)
                val unfollowString = activity.resources.getString(R.string.action_unfollow)
                AlertDialogs.showConfirmDialog(
                    activity, followedFormatString, unfollowStringRes, unfollowString,
                    SwitchLambda(5, activity, post),
                )
                return
            }
            val viewModel = activity.reelsViewModel()
            val postId = post.mstaId
            val userId = activity.userProfile?.mstaId ?: 0
            val authorId = post.authorId
            // Null counts as not followed, so follow becomes true.
            val follow = !(post.authorIsFollowed ?: false)
            val password = activity.userProfile?.password ?: activity.userProfile?.googleUserId ?: ""
            viewModel.toggleFollow(postId, userId, authorId, follow, true, password)
            return
        }
        AlertDialogs.showSignInDialog(activity, activity)
    }

    /**
     * The sheet gets only the event id, and it is shown from the events activity.
     */
    override fun showWallpaperSheet(event: Event) {
        val eventId = event.mstaId
        val sheet = WallpaperSheetFragment()
        val args = Bundle()
        args.putInt("event_id", eventId)
        sheet.setArguments(args)
        sheet.show(
            (supportField as CommunityEventsActivity).supportFragmentManager,
            "EventSetWallpaperBottomSheet",
        )
    }

    /**
     * The callback goes into PostOptionsSheet's class-level callback property before the sheet is
     * shown, so the latest caller's callback is the one any sheet sees.
     */
    override fun onEditClick(post: Post) {
        val activity = supportField as VideoReelsActivity
        val screenId = VideoReelsActivity.SCREEN_ID
        val id = post.mstaId
        val authorId = post.authorId
        val callback = ReelActionCallback(24, activity, post)
        val sheet = PostOptionsSheet()
        // intPair is given the post id and author id with the keys post_id and author_id;
        // post_load_type is then set to 13.
        val args = BundleFactory.intPair(id, authorId, "post_id", "author_id")
        args.putInt("post_load_type", 13)
        PostOptionsSheet.callback = callback
        sheet.setArguments(args)
        sheet.show(activity.supportFragmentManager, "PostOptionBottomSheet")
    }

    /**
     * Closes the action menu whatever value visible has.
     */
    override fun setMenuVisible(menu: MenuModel, visible: Boolean) {
        (supportField as StoreProvider).closeActionMenu(menu)
    }

    /**
     * Builds a plain-text ACTION_SEND with the author's display name in the subject and a link
     * built from the post id in the text. It is launched through a chooser.
     */
    override fun onGiftClick(post: Post) {
        val action = Intent("android.intent.action.SEND")
        action.type = "text/plain"
        val activity = supportField as VideoReelsActivity
        action.putExtra(
            "android.intent.extra.SUBJECT",
            activity.getString(R.string.learn_more_on_value, post.authorDisplayName),
        )
        action.putExtra("android.intent.extra.TEXT", "https://reels.example/post/" + post.mstaId)
        activity.startActivity(Intent.createChooser(action, activity.getString(R.string.share_via)))
    }

    /**
     * Opens the same comments sheet as showCommentsSheet. Only the first intPair value (9 instead
     * of 16) and the host activity differ.
     */
    override fun onHideClick(post: Post) {
        val activity = supportField as VideoReelsActivity
        val reelPostId = post.mstaId
        val screenId = VideoReelsActivity.SCREEN_ID
        val sheet = CommentsBottomSheet()
        val args = BundleFactory.intPair(9, reelPostId, "topic", "topic_id")
        args.putInt("load_type", 1)
        args.putBoolean("typing_activated", false)
        sheet.setArguments(args)
        sheet.show(activity.supportFragmentManager, "CommentsModalBottomSheet")
    }

    /**
     * Star gifting needs emailVerified to be exactly 1. A signed-out user, a null value or any
     * other value shows the email-verify dialog, not the sign-in dialog.
     */
    override fun onImageClick(post: Post) {
        val activity = supportField as VideoReelsActivity
        val user = activity.userProfile
        if (user != null) {
            val verified = user.emailVerified
            if (verified != null && verified == 1) {
                val postId = post.mstaId
                val authorId = post.authorId
                val displayName = post.authorDisplayName ?: ""
                val sheet = StarGiftingSheet()
                // intPair is given the post id and 13 with the keys post_id and post_load_type.
                val args = BundleFactory.intPair(postId, 13, "post_id", "post_load_type")
                args.putInt("author_id", authorId)
                args.putString("author_display_name", displayName)
                sheet.setArguments(args)
                sheet.show(activity.supportFragmentManager, "StarGivingDialog")
                return
            }
        }
        UserEmailVerifyDialog().show(activity.supportFragmentManager, "UserEmailVerifyDialog")
    }

    /**
     * topicBundle is given 9 and the key topic, the same pair onHideClick passes for reel posts,
     * and topic_id is then the post id.
     */
    override fun openStarGifters(post: Post) {
        val activity = supportField as VideoReelsActivity
        val intent = Intent(activity, StarGiftersActivity::class.java)
        val bundle = ReelHelpers.topicBundle(9, "topic")
        bundle.putInt("topic_id", post.mstaId)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Unlike onParticipationToggled, no adapter item is changed here; position is sent to the view
     * model with the request.
     */
    override fun submitParticipation(position: Int, item: Event) {
        val activity = supportField as CommunityEventsActivity
        if (activity.userProfile == null) {
            AlertDialogs.showSignInDialog(activity, activity)
            return
        }
        val model = activity.eventsViewModel.value as EventsViewModel
        val userId = activity.userProfile?.mstaId ?: 0
        val eventId = item.mstaId
        val language = item.language ?: "en"
        var password = activity.userProfile?.password
        if (password == null) {
            password = activity.userProfile?.googleUserId ?: ""
        }
        model.participate(userId, eventId, position, language, password)
    }

    /**
     * The next position comes from the pager passed in, but it is the pager held in holder.G that
     * moves, and only while its T is true. The method returns true in every case.
     */
    override fun advancePage(view: View): Boolean {
        val pager = view as ViewPager2
        val holder = supportField as ys
        val nextPosition = pager.currentItem + 1
        val target = holder.G as ViewPager2
        if (target.T) {
            target.d(nextPosition, true)
        }
        return true
    }

    /**
     * Builds the same intent as openEventOverview, with the id as a string.
     */
    override fun openEventDetails(item: Event) {
        val activity = supportField as CommunityEventsActivity
        val intent = Intent(activity, EventOverviewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("event_id", item.mstaId.toString())
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Subtracts the left margin from the value B returns for the view, mirroring getMarginEnd. For
     * example, 20 minus a margin of 8 gives 12.
     */
    override fun getMarginStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a_2.B(view) - layoutParams.leftMargin
    }

    /**
     * The sheet gets only the event id, and it is shown from the events activity.
     */
    override fun showEventOptions(event: Event) {
        val eventId = event.mstaId
        val sheet = EventOptionsFragment()
        val args = Bundle()
        args.putInt("event_id", eventId)
        sheet.setArguments(args)
        sheet.show(
            (supportField as CommunityEventsActivity).supportFragmentManager,
            "EventOptionsBottomSheet",
        )
    }

    /**
     * Casts the boundary handler to a WebViewStartUpResultBoundaryInterface, and requireNonNull
     * throws if that yields null. The result is wrapped in StartUpResult, and delivery is posted
     * to the main Looper, so the listener runs on the UI thread whatever thread called onSuccess.
     */
    override fun onSuccess(handler: InvocationHandler) {
        val nativeResult = BoundaryCasts.cast(WebViewStartUpResultBoundaryInterface::class.java, handler)
            as WebViewStartUpResultBoundaryInterface
        Objects.requireNonNull(nativeResult)
        val result = StartUpResult(nativeResult)
        // The listener is the target of the ForwardingListener in supportField, cast to qx.
        val listener = (supportField as ForwardingListener).target as qx
        Handler(Looper.getMainLooper()).post(TaskRunnable(5, listener, result))
    }

    /**
     * Same pattern as openUserProfile, but using the post's author id and username; the bundle is
     * again passed as both extras and options.
     */
    override fun openAuthorProfile(post: Post) {
        val activity = supportField as VideoReelsActivity
        val id = post.authorId
        val username = post.authorUsername
        val intent = Intent(activity, UserProfileActivity::class.java)
        val bundle = Bundle()
        BundleFactory.putIdAndName(id, bundle, "user_id", "username", username)
        intent.putExtras(bundle)
        activity.startActivity(intent, bundle)
    }

    override fun getItemCount(): Int {
        return (supportField as androidx.recyclerview.widget.a_2).J()
    }

    /**
     * The event id is a string extra, as in openEventOverview.
     */
    override fun openEventWinners(item: Event) {
        val activity = supportField as CommunityEventsActivity
        val intent = Intent(activity, EventWinnersActivity::class.java)
        val bundle = Bundle()
        bundle.putString("event_id", item.mstaId.toString())
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Ignores the item and opens SignIn2Activity with the same transition as onItemRemoved.
     */
    override fun onItemChanged(item: SelectableItem) {
        val activity = supportField as SettingsActivity
        activity.startActivity(
            Intent(activity, SignIn2Activity::class.java),
            ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right)
                .toBundle(),
        )
    }

    /**
     * A signed-out user sees the sign-in dialog, and a user whose emailVerified is null or not 1
     * sees the email-verify dialog. Only a verified user gets the reaction popup.
     */
    override fun onViewBound(view: View, post: Post, binding: PostItemBinding) {
        val activity = supportField as VideoReelsActivity
        val user = activity.userProfile
        if (user != null) {
            val verified = user.emailVerified
            if (verified == null || verified != 1) {
                UserEmailVerifyDialog().show(activity.supportFragmentManager, "UserEmailVerifyDialog")
                return
            }
            val inflater = view.context.getSystemService("layout_inflater") as LayoutInflater
            val popupView = inflater.inflate(R.layout.item_view_post_action_reacts, null, false)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height, and the popup is
            // created focusable.
            val popUp = PopupWindow(popupView, -2, -2, true)
            // Offsets the popup 50 px right and 96 dp up; at density 2.0 the y offset is -192.
            // Each of the eight reaction icons then gets a ReactionClickListener with an index
            // from 0 to 7, plus the popup.
            popUp.showAsDropDown(view, 50, -(96 * activity.resources.displayMetrics.density).toInt())
            (popupView.findViewById<View>(R.id.reaction_like) as ImageView)
                .setOnClickListener(ReactionClickListener(activity, post, popUp, 0))
            (popupView.findViewById<View>(R.id.reaction_love) as ImageView)
                .setOnClickListener(ReactionClickListener(activity, post, popUp, 1))
            (popupView.findViewById<View>(R.id.reaction_care) as ImageView)
                .setOnClickListener(ReactionClickListener(activity, post, popUp, 2))
            (popupView.findViewById<View>(R.id.reaction_laugh) as ImageView)
                .setOnClickListener(ReactionClickListener(activity, post, popUp, 3))
            (popupView.findViewById<View>(R.id.reaction_wow) as ImageView)
                .setOnClickListener(ReactionClickListener(activity, post, popUp, 4))
            (popupView.findViewById<View>(R.id.reaction_bored) as ImageView)
                .setOnClickListener(ReactionClickListener(activity, post, popUp, 5))
            (popupView.findViewById<View>(R.id.reaction_sad) as ImageView)
                .setOnClickListener(ReactionClickListener(activity, post, popUp, 6))
            (popupView.findViewById<View>(R.id.reaction_angry) as ImageView)
                .setOnClickListener(ReactionClickListener(activity, post, popUp, 7))
            return
        }
        AlertDialogs.showSignInDialog(activity, activity)
    }

    /**
     * Reads the current stage without retrying. Another thread's updateState may replace it right
     * after the read.
     */
    fun getState(): Stage {
        return (supportField as MutableState).value as Stage
    }

    /**
     * Opens the post editor pre-filled with two newlines followed by the event's post template,
     * linked to the event through participation_event_id.
     */
    override fun openPostEditor(event: Event) {
        val activity = supportField as CommunityEventsActivity
        val body = "\n\n" + event.postTemplate
        val eventId = event.mstaId
        val screenId = CommunityEventsActivity.SCREEN_ID
        val fragmentManager = activity.supportFragmentManager
        val current = activity.postEditor

        // Skip when the editor is already shown
        if (current != null && current.isShowing()) {
            return
        }

        val editor = CreatePostDialog()
        val args = ReelHelpers.postBundle(1, "init_post_type", "init_post_body", body)
        args.putInt("editing_post_id", 0)
        args.putInt("post_load_type", 13)
        args.putInt("participation_event_id", eventId)
        editor.setArguments(args)

        // Stored on the activity before the transaction, so the isShowing check above sees it on
        // the next call.
        activity.postEditor = editor

        // Adds the editor over android.R.id.content with transition 4097 and pushes it onto the
        // back stack.
        val transaction = FragmentTransaction(fragmentManager)
        transaction.transition = 4097
        val added = activity.postEditor!!
        transaction.doAdd(android.R.id.content, added, null, 1)
        transaction.addToBackStack(null)
        transaction.commitInternal(false)
    }

    /**
     * Always returns false, so no item selection is consumed here.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Sends a quick reaction. A signed-out user gets the sign-in dialog, and a user whose
     * emailVerified is null or not 1 gets the email-verify dialog.
     */
    override fun onStateChanged(post: Post, binding: PostItemBinding) {
        val activity = supportField as VideoReelsActivity
        val user = activity.userProfile
        if (user != null) {
            val verified = user.emailVerified
            if (verified != null) {
                var reaction = 1
                if (verified == 1) {
                    // A stored reaction of 0 falls back to the first reaction
                    val stored = post.userReaction
                    // Traced: a stored null gives reaction 0, a stored 0 leaves it at 1, and a
                    // stored 3 gives 3.
                    if (stored == null || stored != 0) {
                        reaction = post.userReaction ?: 0
                    }
                    activity.react(post, reaction)
                    return
                }
            }
            UserEmailVerifyDialog().show(activity.supportFragmentManager, "UserEmailVerifyDialog")
            return
        }
        AlertDialogs.showSignInDialog(activity, activity)
    }

    /**
     * Returns n minus K(); for example, 500 and 120 give 380.
     */
    override fun getScrollRange(): Int {
        val layoutManager = supportField as androidx.recyclerview.widget.a_2
        return layoutManager.n - layoutManager.K()
    }

    /**
     * The payload, null included, is forwarded unchanged to the paging adapter's list callback.
     */
    fun notifyRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        (supportField as PagingAdapter).listCallback.onChanged(positionStart, itemCount, payload)
    }
}
