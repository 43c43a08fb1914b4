/*
 * Routes a tap on an event row to one callback on owner.listener, picked by the kind fixed at
 * construction. Before dispatching, each branch reads positions.position(); kind 8 passes that
 * value to onPositionChanged, and kinds 9 and up first compare owner.user's mstaId with the
 * event's creatorId.
 */
package app.ui.adapter

import android.view.View
import app.model.Event

class ActionClickListener(
    private val owner: ActionHolder,
    private val item: Event,
    private val positions: CompanyInfoRow,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Takes positions before item and forwards to the primary constructor, so both argument orders
     * build the same listener.
     */
    constructor(
        owner: ActionHolder,
        positions: CompanyInfoRow,
        item: Event,
        kind: Int
    ) : this(owner, item, positions, kind)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                positions.position()
                owner.listener.onLike(item)
            }

            1 -> {
                positions.position()
                owner.listener.onFollow(item)
            }

            2 -> {
                positions.position()
                owner.listener.onHide(item)
            }

            3 -> {
                positions.position()
                owner.listener.onReport(item)
            }

            4 -> {
                positions.position()
                owner.listener.onSave(item)
            }

            5 -> {
                positions.position()
                owner.listener.onCopy(item)
            }

            6 -> {
                positions.position()
                owner.listener.onEdit(item)
            }

            7 -> {
                positions.position()
                owner.listener.onShare(item)
            }

            8 -> {
                owner.listener.onPositionChanged(positions.position(), item)
                // Animates the view's rotation to -360 degrees when notificationsEnabled is true,
                // and to 360 when it is false or null.
                view.animate().rotation(if (item.notificationsEnabled == true) -360f else 360f)
                    .start()
            }

            9 -> {
                val user = owner.user
                // Delete goes out only when a user is known and created the event; otherwise the
                // tap does nothing.
                if (user != null && user.mstaId == item.creatorId) {
                    positions.position()
                    owner.listener.onDelete(item)
                }
            }

            10 -> {
                val user = owner.user
                if (user == null || user.mstaId != item.creatorId) {
                    positions.position()
                    owner.listener.onAction(1, item)
                }
            }

            else -> {
                // Any kind other than 0 to 10, negatives included, lands here and sends action 2
                // under the same not-the-creator rule as kind 10.
                val user = owner.user
                if (user == null || user.mstaId != item.creatorId) {
                    positions.position()
                    owner.listener.onAction(2, item)
                }
            }
        }
    }
}
