/*
 * Turns a tap on an event row into one call on the owner's listener, chosen by the action code
 * fixed at construction. Each branch that forwards casts owner.listener to PlaylistEventListener
 * and calls positionProvider.currentPosition() first. The last three actions also compare the
 * owner's user with the event's creator.
 */
package app.ui.adapter

import android.view.View
import app.model.Event

/**
 * The event is captured when the listener is built, so a tap forwards that event until a new
 * listener replaces this one.
 */
class RowClickListener(
        val owner: ActionHolder,
        val item: Event,
        val positionProvider: SimpleItemViewHolder3,
        val action: Int
) : View.OnClickListener {

    /**
     * Takes the same values with positionProvider and item swapped and delegates, so both argument
     * orders build an identical listener.
     */
    constructor(
            owner: ActionHolder,
            positionProvider: SimpleItemViewHolder3,
            item: Event,
            action: Int
    ) : this(owner, item, positionProvider, action)

    /**
     * If owner.listener is not a PlaylistEventListener, any branch that reaches the cast throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val listener = owner.listener as PlaylistEventListener
                positionProvider.currentPosition()
                listener.openEvent(item)
            }
            1 -> {
                val listener = owner.listener as PlaylistEventListener
                positionProvider.currentPosition()
                listener.openParticipants(item)
            }
            2 -> {
                val listener = owner.listener as PlaylistEventListener
                positionProvider.currentPosition()
                listener.openRewards(item)
            }
            3 -> {
                val listener = owner.listener as PlaylistEventListener
                positionProvider.currentPosition()
                listener.openReports(item)
            }
            4 -> {
                val listener = owner.listener as PlaylistEventListener
                positionProvider.currentPosition()
                listener.openNotes(item)
            }
            5 -> {
                val listener = owner.listener as PlaylistEventListener
                positionProvider.currentPosition()
                listener.openComments(item)
            }
            6 -> {
                val listener = owner.listener as PlaylistEventListener
                positionProvider.currentPosition()
                listener.openHashtag(item)
            }
            7 -> {
                val listener = owner.listener as PlaylistEventListener
                positionProvider.currentPosition()
                listener.openCreator(item)
            }
            // Only this action passes the position on. The rotation is read from
            // notificationsEnabled after the toggle call: true gives -360, while null or false
            // gives 360.
            8 -> v.apply {
                (owner.listener as PlaylistEventListener).toggleNotifications(positionProvider.currentPosition(), item)
                animate().rotation(if (item.notificationsEnabled == true) -360.toFloat() else 360.toFloat()).start()
            }
            // Deletion needs a non-null user whose mstaId equals creatorId, e.g. user 5 on an
            // event created by 5. A null user never deletes, even when creatorId is null.
            9 -> if (owner.user != null && owner.user?.mstaId == item.creatorId) {
                val listener = owner.listener as PlaylistEventListener
                positionProvider.currentPosition()
                listener.deleteEvent(item)
            }
            // Reactions are the inverse: code 10 sends 1 and any other unlisted code sends 2, but
            // only when there is no user or the user is not the creator, so user 5 cannot react to
            // their own event.
            10 -> {
                if (owner.user == null || owner.user?.mstaId != item.creatorId) {
                    val listener = owner.listener as PlaylistEventListener
                    positionProvider.currentPosition()
                    listener.react(1, item)
                }
            }
            else -> {
                if (owner.user == null || owner.user?.mstaId != item.creatorId) {
                    val listener = owner.listener as PlaylistEventListener
                    positionProvider.currentPosition()
                    listener.react(2, item)
                }
            }
        }
    }
}
