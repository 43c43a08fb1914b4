/*
 * Handles clicks on the event overview screen; one listener instance per control, with caseId
 * choosing the action. Each click reads the activity's current event. When that event is null, its
 * ids fall back to 0 and its other fields to null or an empty name. Depending on the case, the
 * click opens the creator's profile or the participations list in another activity. It can also
 * show a bottom sheet for wallpaper, comments or options, or add the participation post dialog on
 * top of the screen. The remaining cases send a reaction, leave the screen, or refresh the event
 * data.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.model.Event
import app.util.BundleUtils
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet
import com.calmenex.animeista.ui.sheets.EventOptionsBottomSheet
import com.calmenex.animeista.ui.sheets.EventSetWallpaperBottomSheet
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity

internal class EventOverviewClickListener(private val activity: EventOverviewActivity, private val caseId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The event is read at click time rather than captured at construction, so a refreshed
        // event is picked up without recreating the listener.
        val event: Event? = activity.event
        when (caseId) {
            //Event Creator Profile
            0 -> {
                //Open Profile
                val creatorId = event?.creatorId ?: 0
                val creatorUsername = event?.creatorUsername

                val intent = Intent(activity, UserProfileActivity::class.java)

                // BundleUtils fills one bundle with the creator id and username under the
                // "user_id" and "username" keys. That same bundle is then passed both as the
                // intent extras and as the startActivity options argument.
                Bundle().apply {
                    BundleUtils
                        .putIdAndName(
                            creatorId,
                            this,
                            "user_id", "username",
                            creatorUsername
                        ) }.also {
                    intent.putExtras(it)
                    activity.startActivity(
                        intent,
                        it
                    )
                }
            }

            //Set Wallpaper
            1 -> {
                // The wallpaper sheet opens only when the signed-in user's mstaId equals the event
                // creator's id. Otherwise the click does nothing.
                if (activity.user?.mstaId == event?.creatorId) {
                    val mstaId = event?.mstaId ?: 0

                    EventSetWallpaperBottomSheet().apply {
                        this.arguments = Bundle().apply {
                            this.putInt("event_id", mstaId)
                        }
                    }.also {
                        it.show(
                            activity.supportFragmentManager,
                            "EventSetWallpaperBottomSheet"
                        )
                    }
                }
            }

            2 -> {
                activity.sendReaction(1)
            }

            3 -> {
                activity.sendReaction(2)
            }

            //Open Comments
            4 -> {
                // The comments sheet gets its bundle from BundleUtils.createBundle with the event
                // id and the "topic"/"topic_id" keys. On top of that come a load_type of 1 and the
                // typing box turned off.
                val mstaId = event?.mstaId ?: 0

                CommentsBottomSheet().apply {
                    this.arguments =
                        BundleUtils.createBundle(
                            16,
                            mstaId, "topic",
                            "topic_id"
                        ).apply {
                            putInt("load_type", 1)
                            putBoolean("typing_activated", false)
                        }
                }.also {
                    it.show(
                        activity.supportFragmentManager,
                        "CommentsModalBottomSheet"
                    )
                }
            }

            //Options Menu
            5 -> {
                val mstaId = event?.mstaId ?: 0

                EventOptionsBottomSheet().apply {
                    this.arguments = Bundle().apply { this.putInt("event_id", mstaId) }
                }.also {
                    it.show(
                        activity.supportFragmentManager,
                        "EventOptionsBottomSheet"
                    )
                }
            }

            //Participate
            6 -> {
                // The dialog's draft body starts with two blank lines followed by the event
                // hashtag.
                val editingPost = "\n\n" + event?.hashtag

                val fm = activity.supportFragmentManager
                // The dialog is kept in activity.pendingAction. A second click while it is still
                // added is ignored, and a null reference counts as not added, so the first click
                // proceeds.
                if (activity.pendingAction?.isAdded != true) {
                    val eventId = event?.mstaId ?: 0

                    CreatePostDialog().apply {
                        this.arguments = Bundle().apply {
                            putInt("init_post_type", 1)
                            putString("init_post_body", editingPost)
                            putInt("editing_post_id", 0)
                            putInt("post_load_type", 13)
                            putInt("participation_event_id", eventId)
                        }
                    }.also { activity.pendingAction = it }

                    // The dialog is added as a fragment over android.R.id.content with a
                    // back-stack entry, so Back removes it instead of closing the activity.
                    fm.beginTransaction().apply {
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        add(
                            android.R.id.content,
                            activity.pendingAction!!,
                            null
                        )
                        addToBackStack(null)
                        commit()
                    }
                }
            }

            //Go Back
            7 -> {
                // Opened from a notification, there may be no screen behind this one, so the main
                // screen is started before this one finishes.
                if (activity.isFromNotification == true)
                    activity.startActivity(
                        Intent(
                            activity,
                            MainActivity::class.java
                        )
                    )
                activity.finish()
            }

            //Participators Overview
            8 -> {
                // The participations list uses load_type 16 and the event id. Its heading fills
                // the value_participations string with the event name, or an empty string when
                // there is none.
                val intent =
                    Intent(activity, CommunityActivity::class.java)

                intent.putExtras(Bundle().apply {
                    this.putString(
                        "heading",
                        activity.resources.getString(R.string.value_participations, event?.name ?: "")
                    )
                    this.putInt("load_type", 16)
                    this.putInt("event_id", event?.mstaId ?: 0)
                })
                activity.startActivity(intent)
            }

            else -> {
                // Every caseId above 8 reloads the event instead of navigating.
                activity.refreshEventData()
            }
        }
    }
}
