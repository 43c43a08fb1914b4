/*
 * Reacts to text edits by updating the object passed as target. Kind selects both the cast applied
 * to target and the reaction. Only onTextChanged does work. Its reactions store the text into a
 * field of the target, or toggle icons, visibility or button enablement on empty versus non-empty
 * text. They also clear an input layout's error when an edit starts at offset 0, or send chat
 * typing signals. A target that does not match its kind throws ClassCastException at the first
 * edit.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.URLUtil
import com.calmenex.animeista.R
import app.binding.CommentsFragmentBinding
import app.binding.LargeFormBinding
import app.binding.LoginFormBinding
import app.binding.GridItemBinding
import app.binding.MyListItemBinding
import app.staff2.StaffStarsBankFragment
import app.ui.ReportOptionsSheet
import app.ui.ReviewEditFragment
import app.ui.YoutubeUrlValidatorSheet
import app.ui.callbacks3.ActivityHostedDialog
import app.ui.callbacks3.AnimeInfoFragment
import app.ui.callbacks3.MangaDetailsFragment
import app.util3.BottomBarBinding
import com.calmenex.animeista.app.util3.UrlInputBinding
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity
import com.calmenex.animeista.ui.fragments.SignUpFinalizeStep1Fragment

class TextInputWatcher(
    val target: Any,
    val kind: Int
) : TextWatcher {
    /**
     * The sheet is not kept. Only the binding is watched, with kind 11 for the URL check.
     */
    constructor(sheet: YoutubeUrlValidatorSheet, binding: UrlInputBinding) : this(binding, 11)

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {}

    /**
     * When sequence is null, sequence.toString() yields the text "null". Every non-empty check
     * below therefore treats a null sequence as non-empty.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Kinds 2 and 5 use this as the send icon when the field is empty.
        val disabledIcon = R.drawable.ic_paper_plan_disabled_24
        when (kind) {
            0 -> {
                val activity = target as ChatActivity
                activity.updateSendVisibility()
                // Typing signals are sent only when recipientType is 1. Other recipients just get
                // the send-button update.
                if (activity.recipientType == 1) {
                    // Sends the typing state at most once every 3 seconds
                    val now = System.currentTimeMillis()
                    // If lastTypingTime is 10000, an edit at 12500 sends nothing, because the gap
                    // of 2500 is not over 3000. An edit at 13100 sends true and stores 13100. The
                    // time is stored even when the text is empty.
                    if (now - activity.lastTypingTime > 3000) {
                        if (sequence.toString().isNotEmpty()) ChatActivity.sendChatMessage(
                            activity,
                            true
                        )
                        activity.lastTypingTime = now
                    }
                    // The false signal is outside the throttle, so every change that empties the
                    // field sends it.
                    if (sequence.toString().isEmpty()) ChatActivity.sendChatMessage(activity, false)
                }
            }

            1 -> {
                val activity = target as SupportTicketRepliesActivity
                // The text is stored before updateSubmitButtonState runs, so that call sees the
                // new value.
                activity.replyBody = sequence.toString()
                activity.updateSubmitButtonState()
            }

            2 -> {
                val fragment = target as AnimeInfoFragment
                fragment.binding!!.starIcon.setImageResource(
                    if (sequence.toString().isNotEmpty()) R.drawable.ic_paper_plan_primary_24 else disabledIcon
                )
                fragment.binding!!.reviewMetadataParent.visibility =
                    if (sequence.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

            3 -> {
                val binding = target as LargeFormBinding
                // Attachments show only while the field is empty, and the expand action only while
                // it has text, so exactly one of them is visible.
                binding.attachmentsParent.visibility =
                    if (sequence.toString().isEmpty()) View.VISIBLE else View.GONE
                binding.actionExpandAttachments.visibility =
                    if (sequence.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

            4 -> {
                val dialog = target as ActivityHostedDialog
                // Both conditions must hold. "#" alone is ignored, "#a" triggers a search, and
                // "ab" does nothing because it lacks '#'.
                if (sequence.toString().contains('#') && sequence.toString().length > 1) {
                    // The query is assigned first, then refresh runs and pendingFilter is applied
                    // again.
                    dialog.searchQuery = sequence.toString()
                    dialog.refresh()
                    dialog.applyFilter(dialog.pendingFilter)
                }
            }

            5 -> {
                val fragment = target as MangaDetailsFragment
                fragment.binding!!.fifthIcon.setImageResource(
                    if (sequence.toString().isNotEmpty()) R.drawable.ic_paper_plan_primary_24 else disabledIcon
                )
                fragment.binding!!.reviewMetadataParent.visibility =
                    if (sequence.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

            6 -> (target as SignUpFinalizeStep1Fragment).inputText = sequence.toString()

            7 -> {
                val fragment = target as ReviewEditFragment
                // Every state below flips together at the empty/non-empty boundary: the cancel
                // action, submit enablement and metadata visibility.
                fragment.updateEmptyState(sequence.toString().isEmpty())
                fragment.binding!!.actionCancelReview.visibility =
                    if (sequence.toString().isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding!!.actionSubmit.isEnabled = sequence.toString().isNotEmpty()
                fragment.binding!!.reviewMetadataParent.visibility =
                    if (sequence.toString().isNotEmpty()) View.VISIBLE else View.GONE
                // The counter reads length over the review_max_length resource; 42 characters
                // gives "42/" followed by that limit. A null sequence prints "null" as the length.
                CommonUtils.setFormattedText(
                    arrayOf(),
                    0,
                    "${sequence?.length}/${fragment.resources.getInteger(R.integer.review_max_length)}",
                    fragment.binding!!.counterText
                )
            }

            8 -> (target as BottomBarBinding).submitButton.isEnabled =
                sequence.toString().isNotEmpty()

            9 -> {
                val binding = target as CommentsFragmentBinding
                // Same visibility rule as kind 3: attachments are shown only while the field is
                // empty.
                binding.attachmentsParent.visibility =
                    if (sequence.toString().isEmpty()) View.VISIBLE else View.GONE
                binding.actionExpandAttachments.visibility =
                    if (sequence.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

            10 -> (target as ReportOptionsSheet).noteText = sequence.toString()

            11 -> {
                val binding = target as UrlInputBinding
                val isYoutube = URLUtil.isValidUrl(sequence.toString()) &&
                        sequence.toString().contains("youtu.be")
                binding.submitButton.isEnabled = sequence.toString().isNotEmpty() && isYoutube
                // The status icon is hidden for empty text. Otherwise it shows a check for an
                // accepted link and an exclamation icon for anything else.
                binding.statusIcon.visibility =
                    if (sequence.toString().isNotEmpty()) View.VISIBLE else View.GONE
                binding.statusIcon.setImageResource(
                    if (isYoutube) R.drawable.ic_check_circle_24
                    else R.drawable.ic_diamond_exclamation_24
                )
            }

            12 -> {
                val binding = target as MyListItemBinding
                // The error clears only when the change begins at offset 0. Typing into an empty
                // field or replacing all the text clears it, but an edit at offset 3 keeps the
                // error.
                if (start == 0) {
                    binding.progressBarView.error = null
                    binding.progressBarView.isErrorEnabled = false
                }
            }

            13 -> {
                val binding = target as GridItemBinding
                if (start == 0) {
                    binding.infoSecond.error = null
                    binding.infoSecond.isErrorEnabled = false
                }
            }

            14 -> {
                val binding = target as LoginFormBinding
                if (start == 0) {
                    binding.inputLayout.error = null
                    binding.inputLayout.isErrorEnabled = false
                }
            }

            // Kind 15 repeats kind 14 on the same inputLayout of LoginFormBinding.
            15 -> {
                val binding = target as LoginFormBinding
                if (start == 0) {
                    binding.inputLayout.error = null
                    binding.inputLayout.isErrorEnabled = false
                }
            }

            16 -> (target as StaffStarsBankFragment).amount = sequence.toString()

            else -> {
                // Any kind above 16 or below 0 reaches this branch and is cast to
                // BottomBarBinding.
                val binding = target as BottomBarBinding
                if (start == 0) {
                    binding.inputLayout.error = null
                    binding.inputLayout.isErrorEnabled = false
                }
            }
        }
    }
}
