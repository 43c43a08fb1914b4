/*
 * Holds a UI action until it is invoked, then dispatches on kind. Kinds 0 and 1 build a
 * FavoriteItemLoader from the owner, the position and two strings. Every other kind casts the
 * owner to an event activity, sends a flipped follow flag through its view model and updates the
 * row at position. Each cast in invoke throws ClassCastException when owner, first or second does
 * not match the type that kind expects.
 */
package app.sync

import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.EventWinnersActivity
import com.calmenex.animeista.ui.adapters.UsersMiniListAdapter
import com.calmenex.animeista.ui.adapters.WinnersListAdapter
import app.binding.PostListBinding
import app.layout.CommentDetailsBinding
import app.model.EventWinner
import app.model.User

/**
 * Callback selected by [kind]: kinds 0 and 1 create a [FavoriteItemLoader], the other kinds
 * toggle the follow state of a user shown on an event screen and update the list item.
 */
class DeferredUiAction : Function0<Any> {
    val kind: Int
    val owner: Any
    val first: Any?
    val second: Any?
    val position: Int

    /**
     * The activity becomes the owner, and first and second stay untyped until invoke casts them
     * for the chosen kind.
     */
    constructor(activity: j.i_2, first: Any?, second: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.owner = activity
        this.first = first
        this.second = second
        this.position = position
    }

    /**
     * Takes the two strings that kinds 0 and 1 pass to FavoriteItemLoader.
     */
    constructor(owner: Any, position: Int, first: String?, second: String?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.position = position
        this.first = first
        this.second = second
    }

    override fun invoke(): Any {
        return when (kind) {
            1 -> FavoriteItemLoader(owner as FavoriteRepository, position, first as String, second as String, 0.toByte())
            0 -> FavoriteItemLoader(owner as FavoriteRepository, position, first as String, second as String)
            2 -> {
                val activity = owner as EventOverviewActivity
                val user = first as User
                val binding = second as PostListBinding

                // The new flag is the negation of the captured user's isFollowed, with null
                // counted as false, so a null flag sends true. The current user id falls back to
                // 0, and the credential falls back from password to the Google user id to an empty
                // string.
                activity.viewModel.setVisibility(
                    (activity.currentUser?.mstaId ?: 0),
                    user.mstaId,
                    !(user.isFollowed ?: false),
                    activity.currentUser?.password
                        ?: (activity.currentUser?.googleUserId ?: "")
                )
                val adapter = binding.commentList.adapter
                // The row's flag is set from the captured user, not from the row itself, so a row
                // whose data changed after capture still gets the captured user's opposite.
                val item = (adapter as UsersMiniListAdapter).items[position] as User
                item.isFollowed = !(user.isFollowed ?: false)
                adapter.notifyItemChanged(position)
            }

            3 -> {
                val activity = owner as EventOverviewActivity
                val winner = first as EventWinner
                val binding = second as PostListBinding
                activity.viewModel.setVisibility(
                    (activity.currentUser?.mstaId ?: 0),
                    winner.user?.mstaId,
                    !(winner.user?.isFollowed ?: false),
                    activity.currentUser?.password
                        ?: (activity.currentUser?.googleUserId ?: "")
                )
                // This branch hands the row update to setFollowed instead of editing items and
                // calling notifyItemChanged here.
                val adapter = binding.winnerList.adapter
                (adapter as WinnersListAdapter).setFollowed(position, !(winner.user?.isFollowed ?: false))
            }

            else -> {
                val activity = owner as EventWinnersActivity
                val winner = first as EventWinner
                val binding = second as CommentDetailsBinding
                activity.viewModel.setVisibility(
                    (activity.currentUser?.mstaId ?: 0),
                    winner.user?.mstaId,
                    !(winner.user?.isFollowed ?: false),
                    activity.currentUser?.password
                        ?: (activity.currentUser?.googleUserId ?: "")
                )
                // commentList is cast to RecyclerView before its adapter is read.
                val adapter2 = (binding.commentList as RecyclerView).adapter
                (adapter2 as WinnersListAdapter).setFollowed(position, !(winner.user?.isFollowed ?: false))
            }

        }
    }
}
