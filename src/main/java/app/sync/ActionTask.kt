/*
 * Runs one of several actions on target, chosen by selector, using position and payload as that
 * action's arguments. Selectors 0–3 return a new RepositoryTask without running it. Selectors 4–8
 * and 11 send a follow toggle for the payload user through a view model, then update that user's
 * row at position. Selector 9 starts a fetch chosen by the fragment's loadType, and 10 forwards to
 * another object. Any other selector reads a raw resource into a list of rows.
 */
package app.sync

import android.content.Context
import android.content.res.TypedArray
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.paging.PagingDataAdapter
import app.model.User
import app.ui.AttachmentPickerSheet
import app.ui.adapter.UserListAdapter
import app.ui.callbacks3.ReactorsFragment
import app.ui.callbacks3.UserFavoritesFragment
import app.ui.callbacks3.UserListFragment
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.activities.FollowingsActivity
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import java.io.IOException

/**
 * Every branch casts target and payload without checks, so the selector must match their types or
 * invoke throws ClassCastException.
 */
class ActionTask(
    val target: Any?,   // object the branch works on
    val position: Int,  // adapter position, stream id or resource index
    val payload: Any?,  // branch-specific argument
    val selector: Int,  // picks the branch
) : Function0<Any?> {

    /**
     * Takes payload before position and only reorders the arguments into the primary constructor.
     */
    constructor(target: Any?, payload: Any?, position: Int, selector: Int) :
        this(target, position, payload, selector)

    /**
     * The result depends on the branch: a RepositoryTask for 0–3, a list for the default branch,
     * and Unit otherwise.
     */
    override fun invoke(): Any? = when (selector) {

        // The selector value is passed on unchanged as the new task's own selector.
        0 -> RepositoryTask(target as FavoriteRepository, position, payload as String, 0)
        1 -> RepositoryTask(target as FavoriteRepository, position, payload as String, 1)
        2 -> RepositoryTask(target as FavoriteRepository, position, payload as String, 2)
        3 -> RepositoryTask(target as FavoriteRepository, position, payload as String, 3)

        // 4: user follow (ChatGroupMembersActivity)
        4 -> {
            val self = target as ChatGroupMembersActivity
            val user = payload as User
            // The new follow state is the inverse of user.isFollowed, with null counted as not
            // followed, so null sends true. The owner id falls back to 0 when there is no adapter,
            // and the credential is password, then googleUserId, then an empty string.
            self.joinRequestsViewModel.value.setVisibility(
                 self.memberAdapter?.mstaId?: 0,
                user.mstaId,
                self.memberAdapter?.password ?: self.memberAdapter?.googleUserId ?: "",
                !(user.isFollowed ?: false)
            )
            // Runs only when loadingDialog is non-null. The row at position, if present, gets the
            // same inverted flag that was sent to the view model.
            self.loadingDialog?.apply {
                val isFollowing = (user.isFollowed != true)
                val u = r(position) as User?
                u?.isFollowed = isFollowing
                d(position)
            }
            Unit
        }
        // 5: user follow (FollowingsActivity)
        5 -> {
            val self = target as FollowingsActivity
            val user = payload as User
            self.viewModel.setVisibility(
                 self.adapter?.mstaId?: 0,
                user.mstaId,
                self.adapter?.password?:self.adapter?.googleUserId?: "",
            !(user.isFollowed ?: false)

            )
            // The row flag is derived from the payload's current flag, matching the value sent to
            // the view model.
            self.pagingAdapter.setFollowing(position, !(user.isFollowed ?: false))
            Unit
        }
        // 6: user follow (StarGiftersActivity)
        6 -> {
            val self = target as StarGiftersActivity
            val user = payload as User
            self.topicViewModel.value.setVisibility(
                self.topic?.mstaId?: 0,
                user.mstaId,
                self.topic?.password ?: self.topic?.googleUserId ?: "",
                !(user.isFollowed ?: false)
            )
            self.giftersAdapter?.setFollowing(position, !(user.isFollowed ?: false))
            Unit
        }

        // 7: user follow (ReactorsFragment)
        7 -> {
            val self = target as ReactorsFragment
            val user = payload as User
            self.reactorsViewModel.value.setVisibility(
                self.topic?.mstaId?: 0,
                user.mstaId,
                self.topic?.password ?: self.topic?.googleUserId ?: "",
                !(user.isFollowed ?: false)
            )
            self.adapter?.setFollowing(position, !(user.isFollowed ?: false))
            Unit
        }
        // 8: user follow (UserListFragment)
        8 -> {
            val self = target as UserListFragment
            val user = payload as User
            self.userViewModel.value.setVisibility(
                self.user?.mstaId?: 0,
                user.mstaId,
                     self.user?.password ?: self.user?.googleUserId ?: "",
                !(user.isFollowed ?: false)
            )
            (self.pagingAdapter as UserListAdapter).setFollowing(position, !(user.isFollowed ?: false))
            Unit
        }

        // 9: pick based on loadType
        9 -> {
            // The payload must be a PagingDataAdapter; its a() result decides whether the scroll view is
            // shown.
            val self = target as UserFavoritesFragment
            val adapter = payload as PagingDataAdapter<*, *>

            // Only loadType 1, 2, 4, 5 and 6 start a fetch; any other value skips the fetch, but
            // the visibility update below still runs.
            when (self.loadType) {
                1 -> self.favoritesViewModel.value.fetchItems(self.user?.mstaId?: 0,self.user?.password?: self.user?.googleUserId?:"", position)
                2 -> self.searchViewModel.value.fetchItems(self.user?.mstaId?: 0,self.user?.password?: self.user?.googleUserId?:"", position)
                // This call takes position before self.page and puts the credential last, unlike
                // the other branches.
                4 -> self.staffViewModel.value.requestLogin(self.user?.mstaId?: 0,position ,self.page,self.user?.password?: self.user?.googleUserId?:"")
                5 -> self.studiosViewModel.value.fetchPage(self.user?.mstaId?: 0,self.user?.password?: self.user?.googleUserId?:"", position)
                6 -> self.reviewsViewModel.value.fetchPage(self.user?.mstaId?: 0,self.user?.password?: self.user?.googleUserId?:"", position)
                else -> {}
            }
            (self.viewHolder!!.scrollView as NestedScrollView).visibility =
                if (adapter.a() != 1) View.GONE else View.VISIBLE
            Unit
        }
        10 -> {
            (target as rm.n_2).apply {
                // Only an IOException is caught and handed to f with PROTOCOL_ERROR for both
                // codes; other exceptions propagate.
                try {
                    Y.Q(position, payload as rm.b_2)
                } catch (e: IOException) {
                    f(
                        rm.b_2.PROTOCOL_ERROR,
                        rm.b_2.PROTOCOL_ERROR,
                        e,
                    )
                }
            }
            Unit
        }
        // 11: user follow (AttachmentPickerSheet)
        11 -> {
            val self = target as AttachmentPickerSheet
            val user = payload as User
            self.userViewModel.value.setVisibility(
                self.user?.mstaId?: 0,
                user.mstaId,
                self.user?.password ?: self.user?.googleUserId ?: "",
                !(user.isFollowed ?: false)
            )
            (self.pagingAdapter as UserListAdapter).setFollowing(position, !(user.isFollowed ?: false))
            Unit
        }
        // default: comma-separated rows of a raw resource, first entry plus the remaining ones
        else -> {
            val ctx = target as Context
            val ta = payload as TypedArray
            // If the entry at position is not a resource, this returns 0, and openRawResource then
            // throws Resources.NotFoundException.
            val resId = ta.getResourceId(position, 0)
            // useLines reads every line and then closes the reader. Each line is split on commas
            // and the values are filtered by v1.b_2.a. Rows left empty are dropped, and each
            // remaining row passes its first value and the rest to u1.x_2. For example, "a,b,c"
            // with all values kept gives "a" and ["b","c"].
            ctx.resources.openRawResource(resId)
                .bufferedReader()
                .useLines { it.toList() }
                .map { line -> line.split(",").filter { v1.b_2.a(it) } }
                .filter { it.isNotEmpty() }
                .map { u1.x_2(it.first(), it.drop(1)) }
        }
    }
}
