/*
 * Updates a comments screen from LiveData values, with the constructor's kind choosing how each
 * value is cast and which part of CommentsFragment it changes. A single class handles message ids,
 * toast text, reply targets, the post header with its reactions and stars, edit mode, sort order,
 * list and send load states, mention suggestions and the signed-in user. Every case reads or
 * writes fields of the shared fragment, and most dereference fragment.binding with !!, so values
 * must only arrive while the view exists. The user case builds the list once and registers further
 * instances of this observer, kind 3 for topic 9 and kind 4 for topic 10.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.LoadState
import app.model.Comment
import app.model.Post
import app.model.User
import app.runnables.DividerDecoration
import app.staff.PostActionHandler
import app.sync.CacheRefreshJob
import app.ui.adapter.FeedAdapter2
import app.ui.adapter.ItemListAdapter2
import app.ui.adapter.ReactionAdapter
import app.ui.callbacks.ActivityLaunchClickListener
import app.util.NumberFormatter
import app.viewmodel.PostViewModel2
import app.widget.MessageBar
import com.calmenex.animeista.R
import java.text.DecimalFormat
import kotlin.math.pow
import kotlinx.coroutines.launch

/**
 * Typed as Observer<Any?> so one class can watch streams of different element types. The kind is
 * fixed per instance, and each observed stream must emit the type its case casts to, or the cast
 * throws ClassCastException.
 */
class CommentsObserver(
    val fragment: CommentsFragment,
    val kind: Int
) : Observer<Any?> {

    /**
     * Dispatches on kind only and ignores any mismatch between kind and value type. Kinds outside
     * 0 to 10 fall through to the user case.
     */
    override fun onChanged(item: Any?) {
        // Each branch casts item to its own type first. The nullable casts accept a null emission,
        // while the casts to Int and Comment throw if null arrives.
        when (kind) {
            0 -> {
                // The value is a string resource id, resolved through getString before it is
                // shown.
                val item0 = item as Int
                val root = fragment.binding!!.root
                val message = fragment.getString(item0)
                val actionText = fragment.getString(R.string.ok)
                // The bar's action reuses the same listener type and argument each time, whatever
                // message is shown.
                val listener = ActivityLaunchClickListener(11)
                val messageBar = MessageBar.make(message, root)
                messageBar.setAction(actionText, listener)
                messageBar.show()
            }

            1 -> {
                // A null string reaches Toast.makeText as is.
                val item1 = item as String?
                Toast.makeText(fragment.requireContext(), item1, Toast.LENGTH_LONG).show()
            }

            2 -> {
                // The emitted comment is passed straight to the fragment's reply display.
                val item2 = item as Comment
                fragment.showReplyTo(item2)
            }

            3 -> {
                // The fragment's replyTarget is updated even when the post is null, but the header
                // views are only changed for a non-null post.
                val item3 = item as Post?
                fragment.replyTarget = item3
                val binding = fragment.binding!!
                if (item3 != null) {
                    // The local names differ from the binding properties they read, and the rest
                    // of this branch goes by the local names.
                    val leftIcon = binding.menuIcon
                    val rightIcon = binding.extraIcon
                    val extraIcon = binding.rightIcon
                    val thumbnail = binding.leftIcon

                    // Reaction type (1..8) to its count, most frequent first
                    val reactionPairs =
                        mapOf(
                            1 to item3.getReactionsLike(),
                            2 to item3.getReactionsLove(),
                            3 to item3.getReactionsLaugh(),
                            4 to item3.getReactionsWow(),
                            5 to item3.getReactionsBoring(),
                            6 to item3.getReactionsSad(),
                            7 to item3.getReactionsAngry(),
                            8 to item3.getReactionsCare()
                        ).entries
                            .sortedByDescending { it.value }

                    // Missing counts count as zero here, while reactionPairs keeps nulls and sorts
                    // them after every number in the descending order.
                    val reactionCount =
                        (item3.getReactionsLike() ?: 0) +
                        (item3.getReactionsLove() ?: 0) +
                        (item3.getReactionsCare() ?: 0) +
                        (item3.getReactionsLaugh() ?: 0) +
                        (item3.getReactionsWow() ?: 0) +
                        (item3.getReactionsBoring() ?: 0) +
                        (item3.getReactionsSad() ?: 0) +
                        (item3.getReactionsAngry() ?: 0)

                    // The thumbnail visibility set here only stands when reactionCount is zero,
                    // since the block below sets it again whenever there are reactions.
                    if (fragment.loadType != 2 && (item3.getUserReaction() ?: 0) <= 0) {
                        binding.thumbnail.visibility = View.VISIBLE
                    } else {
                        binding.thumbnail.visibility = View.GONE
                    }

                    // When the current user has reacted, their reaction type (1 to 8) picks the
                    // stroked icon at index type minus one. For example, a reaction of 2 uses
                    // strokedReactions[1].
                    if (fragment.loadType != 2 && (item3.getUserReaction() ?: 0) > 0) {
                        val userStroked =
                            FeedAdapter2.strokedReactions[(item3.getUserReaction() ?: 1) - 1]
                        leftIcon.setImageResource(userStroked.icon)
                        leftIcon.setBackgroundResource(userStroked.iconBackground)
                        // Converts the stored dp padding to pixels by hand. A padding of 4 at a
                        // density of 2.75 gives 11 pixels, with toInt dropping any fraction.
                        val padding =
                            (userStroked.padding *
                                    fragment.requireContext().resources.displayMetrics.density).toInt()
                        leftIcon.setPadding(padding, padding, padding, padding)
                    }

                    leftIcon.visibility =
                        if (fragment.loadType != 2 && (item3.getUserReaction() ?: 0) > 0) View.VISIBLE else View.GONE

                    // With no reactions the counter text and the three icons are left as they
                    // were. Only emptyPanel below is hidden in that case.
                    if (reactionCount > 0) {
                        binding.reactionsCountText.text = NumberFormatter.formatCount(reactionCount)

                        // Show up to three of the most used reactions
                        if (reactionPairs[0].value!! > 0) {
                            thumbnail.visibility = View.VISIBLE
                            // The key is a reaction type from 1 to 8, so key minus one indexes the
                            // stroked icon list. Padding here goes through dpToPx instead of the
                            // manual density multiply used above.
                            val topSorted =
                                ReactionAdapter.reactionsStroked[reactionPairs[0].key - 1]
                            thumbnail.setImageResource(topSorted.icon)
                            thumbnail.setBackgroundResource(topSorted.iconBackground)
                            val padding2 =
                                NumberFormatter.dpToPx(fragment.requireContext(), topSorted.padding)
                            thumbnail.setPadding(padding2, padding2, padding2, padding2)
                        } else {
                            thumbnail.visibility = View.GONE
                        }

                        // Types whose count is zero or null are hidden. For example, with counts
                        // like 5, love 2 and none of the others, only thumbnail and extraIcon are
                        // shown.
                        if ((reactionPairs[1].value ?: 0) > 0) {
                            extraIcon.visibility = View.VISIBLE
                            val secondSorted =
                                ReactionAdapter.reactionsStroked[reactionPairs[1].key - 1]
                            extraIcon.setImageResource(secondSorted.icon)
                            extraIcon.setBackgroundResource(secondSorted.iconBackground)
                            val padding3 =
                                NumberFormatter.dpToPx(fragment.requireContext(), secondSorted.padding)
                            extraIcon.setPadding(padding3, padding3, padding3, padding3)
                        } else {
                            extraIcon.visibility = View.GONE
                        }

                        // The third slot follows the same rule. Ties keep the map's insertion
                        // order, because sortedByDescending is stable.
                        if ((reactionPairs[2].value ?: 0) > 0) {
                            rightIcon.visibility = View.VISIBLE
                            val thirdSorted =
                                ReactionAdapter.reactionsStroked[reactionPairs[2].key - 1]
                            rightIcon.setImageResource(thirdSorted.icon)
                            rightIcon.setBackgroundResource(thirdSorted.iconBackground)
                            val padding4 =
                                NumberFormatter.dpToPx(fragment.requireContext(), thirdSorted.padding)
                            rightIcon.setPadding(padding4, padding4, padding4, padding4)
                        } else {
                            rightIcon.visibility = View.GONE
                        }
                    }

                    // The panel that shows reaction counts is shown only when at least one
                    // reaction exists.
                    binding.emptyPanel.visibility =
                        if (reactionCount > 0) View.VISIBLE else View.GONE

                    val starCount = item3.getStars() ?: 0
                    // The pattern keeps at most one decimal digit and drops a trailing zero. For
                    // example, 1.0 prints as 1 and 2.46 as 2.5, rounded half-even by default.
                    val formatter = DecimalFormat("###.#")
                    val starValue = starCount.toDouble()
                    // Shortens large counts with a K/M/G/T/P/E suffix
                    val summary =
                        if (starValue < 1000.0) {
                            // Counts below 1000 print unscaled, so 999 gives "999" and 0 gives
                            // "0".
                            formatter.format(starCount)
                        } else {
                            // The exponent is the base-1000 logarithm, truncated. For example,
                            // 1500 gives 1.058, so exp is 1, the value is 1500 / 1000 = 1.5, and
                            // the suffix is "K", giving "1.5K". Similarly 2,500,000 gives exp 2
                            // and "2.5M".
                            val exp = (Math.log(starValue) / Math.log(1000.0)).toInt()
                            "${formatter.format(starValue / 1000.0.pow(exp.toDouble()))}${"KMGTPE"[exp - 1]}"
                        }
                    binding.emptyText.text = summary

                    // The hint is shown only when the post has both stars and reactions.
                    binding.hintText.visibility =
                        if (starCount > 0 && reactionCount > 0) View.VISIBLE else View.GONE
                    binding.emptyRow.visibility =
                        if (starCount > 0) View.VISIBLE else View.GONE

                    // Only hides the input controls. A post with comments open does not reset
                    // views already hidden here.
                    if (item3.getCommentsOff() == 1) {
                        binding.inputField.visibility = View.GONE
                        binding.actionCommentSend.visibility = View.GONE
                        binding.footerRow.visibility = View.GONE
                        binding.subtitleText.visibility = View.VISIBLE
                    }
                }
            }

            4 -> {
                // The first comment sets the selection and may open the reply view at once when
                // typing is already active. Later emissions only replace the selection without
                // calling showReplyTo.
                val item4 = item as Comment?
                if (fragment.selectedComment == null) {
                    fragment.selectedComment = item4
                    if (fragment.typingActivated == true) {
                        fragment.selectedComment?.let { fragment.showReplyTo(it) }
                    }
                } else {
                    fragment.selectedComment = item4
                }
            }

            5 -> {
                val item5 = item as Comment
                // Switches the input area into edit mode for the emitted comment. The comment's
                // getMstaId value is kept in pendingCount for later use by the fragment.
                fragment.hasLoaded = true
                fragment.pendingCount = item5.getMstaId()
                val binding = fragment.binding!!
                binding.statusIcon.setImageResource(R.drawable.ic_baseline_edit_24)
                binding.timeText.setText(
                    if (item5.getTopic() == 9) R.string.action_edit_comment else R.string.action_edit_reply
                )
                binding.countText.text = item5.getBody()
                binding.previewParent.visibility = View.VISIBLE
                val inputField = binding.inputField
                // Focus is requested, the body is filled in, and the cursor is moved to the end in
                // that order. applyMentionSpans then runs on the text just set.
                inputField.requestFocus()
                inputField.setText(item5.getBody())
                inputField.setSelection(inputField.length())
                fragment.applyMentionSpans()
            }

            6 -> {
                val item6 = item as Int
                // The value is the chosen sort order and is stored in pageCount before the title
                // changes. Values other than 1, 2 and 3 show the all comments title.
                fragment.pageCount = item6
                val binding = fragment.binding!!
                binding.titleText.setText(
                    when (item6) {
                        1 -> R.string.top_comments
                        2 -> R.string.most_recent
                        3 -> R.string.oldest
                        else -> R.string.all_comments
                    }
                )
                // The stored value is read back and passed to CacheRefreshJob, which is launched
                // in the fragment's lifecycleScope and so is cancelled with the fragment.
                val localPageCount = fragment.pageCount
                fragment.lifecycleScope.launch(block = CacheRefreshJob(fragment, localPageCount))
            }

            7 -> {
                val item7 = item as LoadState?
                val loadState = item7
                val binding = fragment.binding!!
                // Exactly one of shimmer, error panel and list is visible. SUCCESS shows the list,
                // LOADING shows the shimmer, and any other state, including null, shows the error
                // panel.
                if (loadState != LoadState.SUCCESS) {
                    if (loadState == LoadState.LOADING) {
                        binding.commentsProgressShimmer.visibility = View.VISIBLE
                        binding.loadingErrorParent.visibility = View.GONE
                        binding.commentsRecyclerView.visibility = View.GONE
                    } else {
                        binding.commentsProgressShimmer.visibility = View.GONE
                        binding.loadingErrorParent.visibility = View.VISIBLE
                        binding.commentsRecyclerView.visibility = View.GONE
                    }
                } else {
                    binding.commentsProgressShimmer.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.commentsRecyclerView.visibility = View.VISIBLE
                }
            }

            8 -> {
                val item8 = item as LoadState?
                val loadState2 = item8
                val binding = fragment.binding!!
                // Tracks the state of sending a new comment. Loading swaps the send button for a
                // progress view. Failure or null brings the button back enabled with its icon
                // reset, and success also clears the input through resetInput.
                if (loadState2 != LoadState.SUCCESS) {
                    if (loadState2 == LoadState.LOADING) {
                        binding.actionCommentSend.visibility = View.GONE
                        binding.sendCommentActionProgress.visibility = View.VISIBLE
                    } else {
                        binding.actionCommentSend.visibility = View.VISIBLE
                        binding.sendCommentActionProgress.visibility = View.GONE
                        binding.actionCommentSend.isEnabled = true
                        binding.actionCommentSend.setImageResource(R.drawable.ic_paper_plan_primary_24)
                    }
                } else {
                    binding.actionCommentSend.visibility = View.VISIBLE
                    binding.sendCommentActionProgress.visibility = View.GONE
                    fragment.resetInput()
                }
            }

            9 -> {
                val item9 = item as LoadState?
                val loadState3 = item9
                val binding = fragment.binding!!
                // Tracks the state of saving an edit. It matches kind 8, except that success also
                // closes the edit preview and clears hasLoaded, ending the edit mode that kind 5
                // set up.
                if (loadState3 != LoadState.SUCCESS) {
                    if (loadState3 == LoadState.LOADING) {
                        binding.actionCommentSend.visibility = View.GONE
                        binding.sendCommentActionProgress.visibility = View.VISIBLE
                    } else {
                        binding.actionCommentSend.visibility = View.VISIBLE
                        binding.sendCommentActionProgress.visibility = View.GONE
                        binding.actionCommentSend.isEnabled = true
                        binding.actionCommentSend.setImageResource(R.drawable.ic_paper_plan_primary_24)
                    }
                } else {
                    binding.actionCommentSend.visibility = View.VISIBLE
                    binding.sendCommentActionProgress.visibility = View.GONE
                    binding.previewParent.visibility = View.GONE
                    fragment.hasLoaded = false
                    fragment.resetInput()
                }
            }

            10 -> {
                val item10 = item as List<*>?
                val binding = fragment.binding!!
                // The suggestion panel is shown only when mentionType is positive and the list has
                // entries. The adapter is replaced on every emission either way, with null treated
                // as an empty list.
                binding.panel.visibility =
                    if (fragment.mentionType <= 0 || item10 == null || item10.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.listView.adapter =
                    ItemListAdapter2(
                        fragment.requireContext(),
                        fragment.mentionType,
                        item10 ?: emptyList<Any?>(),
                        PostActionHandler(fragment, 24)
                    )
            }

            else -> {
                // The fragment's currentUser is checked for null before being overwritten, so the
                // setup below runs only for the first user to arrive. Later emissions just replace
                // currentUser.
                val item11 = item as User?
                val localObj = fragment.currentUser == null
                fragment.currentUser = item11
                if (localObj) {
                    val topicVal = fragment.topic
                    val loadTypeVal = fragment.loadType
                    // Topic falls back to 0 and loadType to 1 when they are unset.
                    val reactionAdapter2 =
                        ReactionAdapter(
                            fragment.requireContext(),
                            fragment.currentUser,
                            topicVal ?: 0,
                            loadTypeVal ?: 1,
                            fragment.popupListener
                        )
                    fragment.adapter = reactionAdapter2
                    val binding = fragment.binding!!
                    // Item animations are turned off before the layout manager, divider and
                    // adapter are attached, and the adapter must exist before attach is called on
                    // it.
                    binding.commentsRecyclerView.setItemAnimator(null)
                    binding.commentsRecyclerView.setLayoutManager(
                        LinearLayoutManager(
                            fragment.requireContext(),
                            RecyclerView.VERTICAL,
                            false
                        )
                    )
                    fragment.adapter?.attach(
                        DividerDecoration(
                            binding.commentsRecyclerView,
                            8
                        )
                    )
                    binding.commentsRecyclerView.setAdapter(fragment.adapter)
                    binding.swipeRefresh.setOnRefreshListener(CommentsFragment.RefreshListener(fragment))
                    // Starts loading the thread in lifecycleScope once the list and refresh
                    // listener are in place.
                    fragment.lifecycleScope.launch(block = LoadThreadCoroutine(fragment))
                    val topicVal2 = fragment.topic
                    // Topic 9 observes the post itself through kind 3 to fill the header. Topic 10
                    // changes the hint and observes the parent comment through kind 4. Any other
                    // topic, including null, observes neither.
                    if (topicVal2 == null || topicVal2 != 9) {
                        if (topicVal2 != null && topicVal2 == 10) {
                            binding.inputField.setHint(R.string.add_reply)
                            fragment.getCommentsViewModel().observeComments(fragment.topicId ?: 0)
                                .observe(
                                    fragment.viewLifecycleOwner,
                                    CommentsObserver(fragment, 4)
                                )
                        }
                    } else {
                        (fragment.reactionViewModel.value as PostViewModel2)
                            .postsFor(fragment.topicId ?: 0)
                            .observe(
                                fragment.viewLifecycleOwner,
                                CommentsObserver(fragment, 3)
                            )
                    }
                    val pageCountVar = fragment.pageCount
                    // Runs the same cache refresh as a sort change, using whatever pageCount the
                    // fragment currently holds.
                    fragment.lifecycleScope.launch(block = CacheRefreshJob(fragment, pageCountVar))
                }
            }
        }
    }
}
