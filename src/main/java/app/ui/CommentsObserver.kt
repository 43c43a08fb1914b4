/*
 * Routes every LiveData emission for the comments bottom sheet through one Observer whose kind
 * decides how the untyped value is cast and applied. Kinds 0 and 1 show toasts, 2 and 3 start a
 * reply or an edit, 4 changes the sort and refreshes, 5 and 6 drive the send button from a
 * LoadState, 7 fills mention suggestions, 8 stores the user and sets up the list, 9 renders a
 * post's reactions and stars, and any other kind stores a pending comment. Kind 8 registers the
 * kind 9 or 10 observers itself, so those emissions only arrive after a user emission has run
 * setup. Every branch reads and writes fields of the fragment and expects its binding to be
 * non-null.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.LoadState
import app.model.Comment
import app.model.Post
import app.model.User
import app.runnables.DividerDecoration
import app.sort.EntryComparator
import app.ui.adapter.ItemListAdapter2
import app.ui.adapter.ReactionAdapter
import app.ui.adapter.strokedReactions
import app.ui.callbacks3.EventDispatcher
import app.util.NumberFormatter
import app.viewmodel.PostViewModel2
import com.calmenex.animeista.R
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * The kind is fixed at construction, so one instance serves one stream; a value of the wrong type
 * for that kind fails at its cast with a ClassCastException.
 */
internal class CommentsObserver(
    private val fragment: CommentsBottomSheet,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 passes a string resource id, which the Int overload of makeText resolves;
            // kind 1 passes the text itself and shows it for longer.
            0 -> Toast.makeText(
                fragment.requireContext(), value as Int, Toast.LENGTH_SHORT
            ).show()
            1 -> Toast.makeText(
                fragment.requireContext(), value as String?, Toast.LENGTH_LONG
            ).show()
            2 -> fragment.startReply(value as Comment)
            3 -> {
                with(value as Comment) {
                    with(fragment) {
                        // Enters edit mode: pendingFlag stays true until a kind 6 SUCCESS clears
                        // it, and pendingCount keeps the edited comment's mstaId.
                        pendingFlag = true
                        pendingCount = mstaId
                        with(binding!!) {
                            editIcon.setImageResource(R.drawable.ic_baseline_edit_24)
                            // Topic 9 gets the edit-comment title; any other topic, null included,
                            // gets the edit-reply title.
                            editTitle.setText(
                                if (topic == 9) R.string.action_edit_comment else R.string.action_edit_reply
                            )
                            previewText.text = body
                            previewParent.visibility = View.VISIBLE
                            with(commentInput) {
                                requestFocus()
                                setText(body)
                                // Puts the cursor after the body just set so typing continues at
                                // the end; highlighting runs after setText so it works on the new
                                // text.
                                setSelection(length())
                                applyMentionHighlight()
                            }
                        }
                    }
                }
            }
            4 -> with(fragment) {
                reactionSlot = value as Int
                with(binding!!) {
                    // Slot 1 shows top comments, 2 most recent, 3 oldest, and any other value all
                    // comments.
                    sortLabel.setText(
                        if (reactionSlot == 1) R.string.top_comments
                        else if (reactionSlot == 2) R.string.most_recent
                        else if (reactionSlot == 3) R.string.oldest else R.string.all_comments
                    )
                    // Copied into a local so the coroutine refreshes with the slot from this
                    // emission even if reactionSlot changes before it runs.
                    val slot = reactionSlot
                    lifecycleScope.launch { refreshSnapshot(slot) }
                }
            }
            5 -> {
                // A null state falls into the else branch, which, like ERROR, re-enables the send
                // button and restores its default icon; only SUCCESS clears the input.
                when (value as LoadState?) {
                    LoadState.SUCCESS -> with(fragment) {
                        with(binding!!) {
                            actionCommentSend.visibility = View.VISIBLE
                            sendCommentActionProgress.visibility = View.GONE
                            resetInput()
                        }
                    }
                    LoadState.LOADING -> with(fragment) {
                        with(binding!!) {
                            actionCommentSend.visibility = View.GONE
                            sendCommentActionProgress.visibility = View.VISIBLE
                        }
                    }
                    LoadState.ERROR -> with(fragment) {
                        with(binding!!) {
                            actionCommentSend.visibility = View.VISIBLE
                            sendCommentActionProgress.visibility = View.GONE
                            actionCommentSend.isEnabled = true
                            actionCommentSend.setImageResource(R.drawable.ic_paper_plan_primary_24)
                        }
                    }
                    else -> with(fragment) {
                        with(binding!!) {
                            actionCommentSend.visibility = View.VISIBLE
                            sendCommentActionProgress.visibility = View.GONE
                            actionCommentSend.isEnabled = true
                            actionCommentSend.setImageResource(R.drawable.ic_paper_plan_primary_24)
                        }
                    }
                }
            }
            6 -> {
                // Same handling as kind 5, except that SUCCESS also hides the preview and clears
                // pendingFlag, which ends the edit mode set by kind 3.
                when (value as LoadState?) {
                    LoadState.SUCCESS -> with(fragment) {
                        with(binding!!) {
                            actionCommentSend.visibility = View.VISIBLE
                            sendCommentActionProgress.visibility = View.GONE
                            previewParent.visibility = View.GONE
                            pendingFlag = false
                            resetInput()
                        }
                    }
                    LoadState.LOADING -> with(fragment) {
                        with(binding!!) {
                            actionCommentSend.visibility = View.GONE
                            sendCommentActionProgress.visibility = View.VISIBLE
                        }
                    }
                    LoadState.ERROR -> with(fragment) {
                        with(binding!!) {
                            actionCommentSend.visibility = View.VISIBLE
                            sendCommentActionProgress.visibility = View.GONE
                            actionCommentSend.isEnabled = true
                            actionCommentSend.setImageResource(R.drawable.ic_paper_plan_primary_24)
                        }
                    }
                    else -> with(fragment) {
                        with(binding!!) {
                            actionCommentSend.visibility = View.VISIBLE
                            sendCommentActionProgress.visibility = View.GONE
                            actionCommentSend.isEnabled = true
                            actionCommentSend.setImageResource(R.drawable.ic_paper_plan_primary_24)
                        }
                    }
                }
            }
            7 -> with(fragment) {
                val list = value as List<Map.Entry<Int?, Int?>>?
                with(binding!!) {
                    // Suggestions are shown only when mentionType is positive and the list has
                    // entries; the adapter is built either way and needs a non-null list.
                    suggestionsContainer.visibility = if (mentionType > 0 && !list.isNullOrEmpty()) View.VISIBLE else View.GONE
                    suggestionsList.adapter = ItemListAdapter2(
                        requireContext(), mentionType, list!!,
                        EventDispatcher(this@CommentsObserver.fragment, 5)
                    )
                }
            }
            8 -> {
                // The setup below runs whenever no user was stored before this emission; once a
                // non-null user is stored, later emissions only replace it.
                val hadUser = fragment.currentUser != null
                fragment.currentUser = value as User?
                if (!hadUser) {
                    with(fragment) {
                        // A null topic is passed as 0 and a null loadType as 1.
                        suggestionAdapter = ReactionAdapter(
                            requireContext(), fragment.currentUser, topic ?: 0,
                            loadType ?: 1, suggestionsRunnable
                        )
                        with(binding!!.commentsList) {
                            itemAnimator = null
                            layoutManager = LinearLayoutManager(
                                requireContext(), LinearLayoutManager.VERTICAL, false
                            )
                            suggestionAdapter?.addItemDecoration(DividerDecoration(this, 12))
                            adapter = suggestionAdapter
                        }
                        lifecycleScope.launch { collectStateSuspend(true) }
                        // Topic 9 observes the post through a kind 9 observer; topic 10 switches
                        // the hint to a reply prompt and observes comments through the fallback
                        // branch, because kind 10 matches no numbered case. Any other topic
                        // attaches neither observer.
                        if (topic == 9) {
                            (replyViewModel.value as PostViewModel2)
                                .postsFor(topicId ?: 0)
                                .observe(viewLifecycleOwner, CommentsObserver(this@CommentsObserver.fragment, 9))
                        } else if (topic == 10) {
                            with(binding!!) {
                                commentInput.setHint(R.string.add_reply)
                            }
                            getCommentViewModel()
                                .observeComments(topicId ?: 0)
                                .observe(viewLifecycleOwner, CommentsObserver(this@CommentsObserver.fragment, 10))
                        }
                        // The first refresh uses whatever slot is current when setup runs.
                        val slot = reactionSlot
                        lifecycleScope.launch { refreshSnapshot(slot) }
                    }
                }
            }
            9 -> with(fragment) {
                replyTarget = value as Post?
                with(binding!!) {
                    if (value != null) {
                        // Pairs reaction keys 1 to 8 with their counts and orders the entries with
                        // EntryComparator(16); the list always holds eight entries, so sorted[0]
                        // to sorted[2] exist, and key - 1 indexes reactionsStroked from 0 to 7.
                        val sorted = mapOf(
                            1 to (value as Post).reactionsLike,
                            2 to (value as Post).reactionsLove,
                            3 to (value as Post).reactionsLaugh,
                            4 to (value as Post).reactionsWow,
                            5 to (value as Post).reactionsBoring,
                            6 to (value as Post).reactionsSad,
                            7 to (value as Post).reactionsAngry,
                            8 to (value as Post).reactionsCare
                        ).entries.sortedWith(EntryComparator(16))
                        // Null counts are treated as zero; for example like 3, wow 2 and the rest
                        // null gives a total of 5.
                        val total =
                            ((value as Post).reactionsLike ?: 0) + ((value as Post).reactionsLove ?: 0) + ((value as Post).reactionsCare ?: 0) +
                                    ((value as Post).reactionsLaugh ?: 0) + ((value as Post).reactionsWow ?: 0) +
                                    ((value as Post).reactionsBoring ?: 0) + ((value as Post).reactionsSad ?: 0) + ((value as Post).reactionsAngry ?: 0)
                        noReactionsView.visibility = if (loadType != 2 && ((value as Post).userReaction ?: 0) <= 0
                        ) View.VISIBLE else View.GONE
                        // When this is true, userReaction is at least 1, so the ?: 1 fallback
                        // below is never used; userReaction 3 selects strokedReactions[2].
                        val hasUserReact = loadType != 2 && ((value as Post).userReaction ?: 0) > 0
                        if (hasUserReact) {
                            strokedReactions[
                                ((value as Post).userReaction ?: 1) - 1
                            ].let { res ->
                                userReactionIcon.setImageResource(res.icon)
                                userReactionIcon.setBackgroundResource(res.iconBackground)
                                // Converts the dp padding to pixels with the screen density and
                                // truncates it; padding 4 at density 2.75 gives 11 pixels.
                                val pad = (
                                    res.padding * requireContext().resources.displayMetrics.density
                                ).toInt()
                                userReactionIcon.setPadding(pad, pad, pad, pad)
                            }
                        }
                        userReactionIcon.visibility = if (hasUserReact) View.VISIBLE else View.GONE
                        val hasAny = total > 0
                        if (hasAny) {
                            totalReactionsText.text = NumberFormatter.formatCount(total)
                            // Each of the three icon slots is shown only when its ranked entry has
                            // a positive count, and it is hidden when that count is zero or null.
                            if ((sorted[0].value ?: 0) > 0) {
                                reactionIconFirst.visibility = View.VISIBLE
                                ReactionAdapter
                                    .reactionsStroked[sorted[0].key - 1]
                                    .let { res ->
                                        reactionIconFirst.setImageResource(res.icon)
                                        reactionIconFirst.setBackgroundResource(res.iconBackground)
                                        val pad = NumberFormatter.toPixels(
                                            requireContext(), res.padding
                                        )
                                        reactionIconFirst.setPadding(pad, pad, pad, pad)
                                    }
                            } else {
                                reactionIconFirst.visibility = View.GONE
                            }
                            if ((sorted[1].value ?: 0) > 0) {
                                reactionIconSecond.visibility = View.VISIBLE
                                ReactionAdapter
                                    .reactionsStroked[sorted[1].key - 1]
                                    .let { res ->
                                        reactionIconSecond.setImageResource(res.icon)
                                        reactionIconSecond.setBackgroundResource(res.iconBackground)
                                        val pad = NumberFormatter.toPixels(
                                            requireContext(), res.padding
                                        )
                                        reactionIconSecond.setPadding(pad, pad, pad, pad)
                                    }
                            } else {
                                reactionIconSecond.visibility = View.GONE
                            }
                            if ((sorted[2].value ?: 0) > 0) {
                                reactionIconThird.visibility = View.VISIBLE
                                ReactionAdapter
                                    .reactionsStroked[sorted[2].key - 1]
                                    .let { res ->
                                        reactionIconThird.setImageResource(res.icon)
                                        reactionIconThird.setBackgroundResource(res.iconBackground)
                                        val pad = NumberFormatter.toPixels(
                                            requireContext(), res.padding
                                        )
                                        reactionIconThird.setPadding(pad, pad, pad, pad)
                                    }
                            } else {
                                reactionIconThird.visibility = View.GONE
                            }
                        }
                        // The container follows the total, not the visibility of the individual
                        // slots.
                        reactionIconsContainer.visibility = if (hasAny) View.VISIBLE else View.GONE
                        val stars = (value as Post).stars ?: 0
                        val format = DecimalFormat("###.#")
                        val count = stars.toDouble()
                        // Counts of a thousand or more are shortened with a metric suffix
                        starsText.text = if (count < 1000.0) {
                            format.format(stars)
                        } else {
                            // The exponent counts steps of a thousand: 1500 gives a log ratio of
                            // about 1.06, so exponent 1, then 1500 / 1000 = 1.5 plus suffix index
                            // 0 gives "1.5K". Counts under 1000 are formatted as they are, so 999
                            // stays "999".
                            val exponent = (Math.log(count) / Math.log(1000.0)).toInt()
                            format.format(count / Math.pow(1000.0, exponent.toDouble())) + "KMGTPE"[exponent - 1]
                        }
                        // The stars container needs both stars and at least one reaction, while
                        // starsRow depends on stars alone.
                        starsContainer.visibility = if (((value as Post).stars ?: 0) > 0 && hasAny) View.VISIBLE else View.GONE
                        starsRow.visibility = if (((value as Post).stars ?: 0) > 0) View.VISIBLE else View.GONE
                        // commentsOff equal to 1 hides the whole composer and shows the closed
                        // notice.
                        if ((value as Post).commentsOff == 1) {
                            commentInput.visibility = View.GONE
                            actionCommentSend.visibility = View.GONE
                            composerBar.visibility = View.GONE
                            closedNotice.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                // This fallback is reached by kind 10 from the topic 10 observer. The reply starts
                // only on an emission that finds no stored pending comment, and only when
                // typingActivated is true; other emissions just replace pendingComment.
                val first = fragment.pendingComment == null
                fragment.pendingComment = value as Comment?
                if (first) {
                    if (fragment.typingActivated == true) {
                        fragment.pendingComment?.let { fragment.startReply(it) }
                    }
                }
            }
        }
    }
}
