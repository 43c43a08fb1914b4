/*
 * Routes several LiveData feeds of a CommentOptionsSheet through one observer, with the
 * constructor's type picking the branch. Type 0 stores the user and, on the first one, observes
 * the comment with a type 4 observer. Type 4 stores the comment as owner.group, may observe its
 * post with type 5, sets option visibility and labels, then calls loadComment. Types 1 and 2 map a
 * LoadState onto the progress, error and options views, and type 3 disables reporting once an
 * ApiResponse says the comment was reported.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.ApiResponse
import app.model.Comment
import app.model.Post
import app.model.User
import app.viewmodel.PostViewModel2
import com.calmenex.animeista.R

class CommentObserver(
    private val type: Int,
    private val owner: CommentOptionsSheet,
) : Observer<Any> {

    override fun onChanged(arg: Any?) {
        when (type) {
            0 -> {
                val user: User? = arg as User?
                val previousUser: User? = owner.user
                // The user is stored before the comment subscription below, so the first type 4
                // callback already has it for its author checks.
                owner.user = user
                // Subscribes only when no user was stored before this update, so repeated user
                // emissions add no further comment observers; a missing commentId falls back to 0.
                if (previousUser == null) {
                    owner.getCommentViewModel()
                        .observeComments(owner.commentId ?: 0)
                        .observe(owner.viewLifecycleOwner, CommentObserver(4, owner))
                }
            }
            1 -> {
                // A null state matches none of the three cases, so progress, error and options are
                // all hidden.
                val it: LoadState? = arg as LoadState?
                owner.binding!!.progressBar.visibility =
                    if (it == LoadState.Loading) View.VISIBLE else View.GONE
                owner.binding!!.loadingErrorParent.visibility =
                    if (it == LoadState.Error) View.VISIBLE else View.GONE
                owner.binding!!.optionsParent.visibility =
                    if (it == LoadState.Success) View.VISIBLE else View.GONE
            }
            2 -> {
                val it: LoadState? = arg as LoadState?
                owner.binding!!.progressBar.visibility =
                    if (it == LoadState.Loading) View.VISIBLE else View.GONE
                owner.binding!!.loadingErrorParent.visibility =
                    if (it == LoadState.Error) View.VISIBLE else View.GONE
                val isSuccess: Boolean = it == LoadState.Success
                if (isSuccess) owner.showOptions()
                owner.binding!!.optionsParent.visibility =
                    if (isSuccess) View.VISIBLE else View.GONE
            }
            3 -> {
                val it: ApiResponse = arg as ApiResponse
                val data = it.data
                // A null data field leaves every view unchanged; otherwise the options are shown
                // whether or not the comment was reported.
                if (data != null) {
                    val alreadyReported: Boolean = data.isReported()
                    // A comment already reported cannot be reported again: the button is disabled
                    // and its text and icon turn red.
                    if (alreadyReported) {
                        owner.binding!!.let {
                            it.reportButton.isEnabled = false
                            it.reportText.setText(R.string.you_reported_this_comment)
                            it.reportText.setTextColor(Color.RED)
                            it.reportIcon.imageTintList =
                                ColorStateList.valueOf(owner.requireContext().getColor(R.color.red))
                        }
                    }
                    owner.binding!!.let {
                        it.progressBar.visibility = View.GONE
                        it.optionsParent.visibility = View.VISIBLE
                    }
                }
            }
            4 -> {
                val it: Comment? = arg as Comment?
                if (it != null) {
                    owner.group = it
                    // The post lookup runs only for comments whose topic is 9, keyed by the
                    // comment's topicId or 0, and its result goes to the type 5 branch.
                    if (it.topic != null && it.topic == 9)
                        (owner.profileViewModel.value as PostViewModel2)
                            .postsFor(owner.group?.topicId ?: 0)
                            .observe(owner.viewLifecycleOwner, CommentObserver(5, owner))
                }
                // The rest of this branch runs even for a null comment, keeping any earlier
                // owner.group.
                owner.dialog?.setOnShowListener(
                    BottomSheetShowListener(9)
                )
                owner.binding!!.let {
                    val reportText: TextView = it.reportText
                    val deleteText: TextView = it.deleteText
                    val editText: TextView = it.editText
                    // Own and other options exclude each other by author id; while both the
                    // comment and the user are unknown, null equals null, so own options show.
                    it.ownOptions.visibility =
                        if (owner.group?.authorId == owner.user?.mstaId)
                            View.VISIBLE else View.GONE
                    it.otherOptions.visibility =
                        if (owner.group?.authorId != owner.user?.mstaId)
                            View.VISIBLE else View.GONE
                    // Moderator options need a comment by someone else and either one of the
                    // listed membership values or an mstaId of 1.
                    it.moderatorOptions.visibility =
                        if (
                            owner.group?.authorId != owner.user?.mstaId && (owner.user?.membership == "ADMIN" ||
                                    owner.user?.membership == "SUPERVISOR" ||
                                    owner.user?.membership == "ASST_SUPERVISOR" ||
                                    owner.user?.membership == "CONTENT_MODERATOR" ||
                                    owner.user?.membership == "EVENTS_MODERATOR" ||
                                    owner.user?.membership == "REVIEWS_MODERATOR" ||
                                    owner.user?.membership == "ARTICLES_WRITER" ||
                                    owner.user?.mstaId == 1)
                        ) View.VISIBLE else View.GONE

                    val topicId: Int? = owner.topicId
                    // Only topicId 9 and 10 relabel the actions; any other value, including null,
                    // keeps the layout's texts.
                    when (topicId) {
                        9 -> {
                            editText.setText(R.string.action_edit_comment)
                            deleteText.setText(R.string.action_delete_comment)
                            reportText.setText(R.string.action_report_comment)
                        }
                        10 -> {
                            editText.setText(R.string.action_edit_reply)
                            deleteText.setText(R.string.action_delete_reply)
                            reportText.setText(R.string.action_report_reply)
                        }
                    }
                }
                owner.loadComment()
            }
            else -> {
                // Type 5 and any other type expect a Post; a null post leaves the view as it is.
                val it: Post? = arg as Post?
                if (it != null) {
                    // The topic author options appear only to the post's author viewing someone
                    // else's comment, and never before the user is known.
                    owner.binding!!.let { binding ->
                        binding.topicAuthorOptions.visibility =
                            if (
                                owner.user != null &&
                                it.authorId == owner.user?.mstaId &&
                                owner.group?.authorId != owner.user?.mstaId
                            ) View.VISIBLE
                            else View.GONE
                    }
                }
            }
        }
    }
}
