/*
 * Handles taps in the post composer dialog; each listener carries one fixed action code, and that
 * code alone picks the branch onClick runs. Every branch reads or changes state held on the host
 * CreatePostDialog: its current user, draft fields, view binding, launchers and popup menu. So the
 * host must be attached, and for binding branches its view must exist, whenever a tap can arrive.
 * The submit branch sends either a comment on an existing item or a new post through the host's
 * view model. It is guarded in turn by sign-in, ban, email verification, validation and a
 * five-minute limit kept in default shared preferences. Other branches clear attachments and go
 * back to mode 1, open pickers and sheets, or insert markup tokens at the cursor, and an unknown
 * code falls back to setInputMode(0).
 */
package app.compose

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.PreferenceManager
import app.chat.attachments.AttachmentCache
import app.staff.FragmentClickHandler
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import app.dialog.AlertDialogs
import sheet.PickerSearchBottomSheet
import app.ui.YoutubeUrlValidatorSheet
import util.BundleUtils

class PostComposerClickListener(
    val host: CreatePostDialog,
    val action: Int
) : View.OnClickListener {
    /**
     * The view v is used only by action 17, as the popup anchor; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (action) { 
    0 -> { host.closeComposer() } 
    1 -> {
                // Without a signed-in user the profile cannot be opened, so the sign-in dialog is
                // shown instead.
                if (host.currentUser == null)
                {
                    AlertDialogs.showSignInDialog(host.requireContext(), host.requireActivity())
                } else {
                    val context = host.requireContext()
                    val intent = Intent(context, UserProfileActivity::class.java)
                    val bundle = Bundle()
                    // The user id falls back to 0 and the name argument is null, so the profile
                    // screen gets the id with no name.
                    BundleUtils.putIdAndName(host.currentUser?.mstaId ?: 0, bundle, "user_id", "username", null)
                    intent.putExtras(bundle)
                    context.startActivity(intent, bundle)
                }
            }
    2 -> {
                // The signed-in check comes first; a signed-out tap ends at the sign-in dialog in
                // the final else.
                if (host.currentUser != null) {
                    // A positive itemId makes this a comment on an existing item. Because this
                    // test comes before the ban and email checks, those two checks guard only new
                    // posts.
                    if ((host.itemId ?: 0) > 0) {
                        if (host.isValid()) {
                            // The author name prefers nickname, then username, then an empty
                            // string; every create call below uses the same fallback.
                            host.postViewModel().createComment(
                                host.currentUser?.mstaId ?: 0,
                                host.itemId ?: 0,
                                host.body,
                                host.bodyColor,
                                host.marginTop,
                                host.marginBottom,
                                host.currentUser?.nickname ?: host.currentUser?.username ?: ""
                            )
                            // The dialog closes only after valid input has been handed to the view
                            // model; invalid input leaves it open.
                            host.dismiss()
                        }
                    } else if ((host.currentUser?.banStatus ?: 0) > 0) {
                        BannedDialogFragment().show(host.parentFragmentManager, "BannedDialog")
                    } else if (host.currentUser?.emailVerified != 1) {
                        UserEmailVerifyDialog().show(host.parentFragmentManager, "UserEmailVerifyDialog")
                    } else if (host.isValid()) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val prefKey = host.getString(R.string.preference_user_last_post_date)
                        // posting is limited to once every five minutes
                        val elapsed = currentTimeMillis - PreferenceManager.getDefaultSharedPreferences(host.requireContext()).getLong(prefKey, 300000L)
                        val postType = host.postType
                        // A video post is refused while the host reports processing, before the
                        // limit is checked, so the blocked attempt does not touch the stored time.
                        if (postType == 4 && host.isVideoProcessing) {
                            Toast.makeText(host.requireContext(), host.getString(R.string.video_is_processing), Toast.LENGTH_LONG).show()
                        } else if (elapsed >= 300000L) {
                            // Type 2 sends the selected photos as Uris, type 4 sends the host's
                            // video path, and every other type goes through createPost. For a poll
                            // (type 5) the duration is days*1440 + hours*60 + minutes, so 1 day 2
                            // hours 30 minutes gives 1590; other types send 0. Blank poll choices
                            // and icons are dropped and the rest are joined with the default
                            // comma-and-space separator, so A, empty, B becomes "A, B".
                            when (postType) {
                                // Only this call takes photoMode; only the photo and video calls
                                // take a context.
                                2 -> host.postViewModel().createPhotoPost(
                                    host.requireContext(),
                                    host.currentUser?.mstaId ?: 0,
                                    host.postType,
                                    host.getString(R.string.app_language_code),
                                    host.body,
                                    host.bodyColor,
                                    host.photoMode,
                                    host.linkedItemId ?: 0,
                                    host.marginTop,
                                    host.marginBottom,
                                    host.selectedPhotos.map { Uri.parse(it.uri) },
                                    host.postVisibility ?: 1,
                                    host.currentUser?.nickname ?: host.currentUser?.username ?: ""
                                )
                                4 -> host.postViewModel().createVideoPost(
                                    host.requireContext(),
                                    host.currentUser?.mstaId ?: 0,
                                    host.postType,
                                    host.getString(R.string.app_language_code),
                                    host.body,
                                    host.bodyColor,
                                    host.linkedItemId ?: 0,
                                    host.marginTop,
                                    host.marginBottom,
                                    host.videoPath,
                                    host.postVisibility ?: 1,
                                    host.currentUser?.nickname ?: host.currentUser?.username ?: ""
                                )
                                else -> host.postViewModel().createPost(
                                    host.currentUser?.mstaId ?: 0,
                                    host.postType,
                                    host.getString(R.string.app_language_code),
                                    host.body,
                                    host.bodyColor,
                                    host.gifUrl,
                                    host.gifPreviewUrl,
                                    host.youtubeVideoId,
                                    host.pollIndex,
                                    // poll duration in minutes
                                    if (host.postType == 5) host.pollDays * 1440 + host.pollHours * 60 + host.pollMinutes else 0,
                                    host.rating,
                                    host.linkedItemId ?: 0,
                                    host.marginTop,
                                    host.marginBottom,
                                    host.pollChoices.filter { it != "" }.joinToString(),
                                    host.pollChoicesIcons.filter { it != "" }.joinToString(),
                                    host.postVisibility ?: 1,
                                    host.currentUser?.nickname ?: host.currentUser?.username ?: ""
                                )
                            }
                            // The time is stored only after a post has been sent to the view
                            // model, so refused or invalid attempts never start the five-minute
                            // wait.
                            host.dismiss()
                            host.onPostSubmitted()
                            PreferenceManager.getDefaultSharedPreferences(host.requireContext()).edit().putLong(prefKey, currentTimeMillis).apply()
                        } else {
                            // Minutes left round up by integer division plus one: an elapsed of
                            // 125000 gives 175000/60000 = 2, plus 1 = 3.
                            val minutesLeft = (300000 - elapsed) / 60 / 1000 + 1L
                            // The result passes 10 only when elapsed is -300000 or lower, meaning
                            // the stored time is at least five minutes ahead. Smaller future
                            // offsets still show a count of up to 10.
                            if (minutesLeft > 10L) {
                                // the stored time lies in the future, so it is reset
                                PreferenceManager.getDefaultSharedPreferences(host.requireContext()).edit().putLong(prefKey, currentTimeMillis).apply()
                                // After the reset the message says one minute, yet the new stored
                                // time starts a full five-minute window.
                                Toast.makeText(host.requireContext(), host.getString(R.string.wait_value_minute_to_post_again, "1"), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(host.requireContext(), host.getString(R.string.wait_value_minute_to_post_again, minutesLeft.toString()), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else {
                    // The trailing lambda is empty, so nothing more runs after the dialog.
                    AlertDialogs.showSignInDialog(host.requireContext(), host.requireActivity(), false) {
                    }
                }
            }
    3 -> {
                // The player call is skipped when there is no player; the mode change happens
                // either way.
                host.playbackPlayer?.A0(false)
                host.setMode(1)
            }
    4 -> {
                host.setMode(1)
                // AttachmentCache is cleared through the type itself, so its contents are not held
                // by this dialog instance.
                AttachmentCache.clear()
            }
    5 -> {
                // Empty strings, not null, mark the GIF as removed, and these are the values
                // createPost would later send.
                host.gifUrl = ""
                host.gifPreviewUrl = ""
                host.setMode(1)
            }
    // Actions 6, 7 and 8 run the same code: the rating goes back to 0 and the host returns to mode
    // 1.
    6 -> { host.rating = 0; host.setMode(1) }
    7 -> { host.rating = 0; host.setMode(1) }
    8 -> { host.rating = 0; host.setMode(1) }
    // Nothing happens when the host has no player.
    9 -> host.playbackPlayer?.let { it.A0(!it.I()) }
    10 -> {
                // Actions 10, 11 and 12 differ only in the code given to the sheet (8, 1 and 2).
                // Each sets pickerType to 1 first and closes the menu popup after showing the
                // sheet.
                host.pickerType = 1
                PickerSearchBottomSheet.newInstance(host.attachmentCallback, 8).show(host.parentFragmentManager, "PickerSearchBottomSheet")
                host.menuPopup?.dismiss()
            }
    11 -> {
                host.pickerType = 1
                PickerSearchBottomSheet.newInstance(host.attachmentCallback, 1).show(host.parentFragmentManager, "PickerSearchBottomSheet")
                host.menuPopup?.dismiss()
            }
    12 -> {
                host.pickerType = 1
                PickerSearchBottomSheet.newInstance(host.attachmentCallback, 2).show(host.parentFragmentManager, "PickerSearchBottomSheet")
                host.menuPopup?.dismiss()
            }
    13 -> {
                // binding!! throws if the view has been destroyed, and the same holds for every
                // branch below that uses binding.
                host.binding!!.postSuggestionsParent.visibility = View.GONE
            }
    14 -> {
                // A new FragmentClickHandler built around the host is passed to each sheet opened
                // here.
                YoutubeUrlValidatorSheet.newInstance(FragmentClickHandler(host)).show(host.parentFragmentManager, "YoutubeUrlValidatorBottomSheet")
            }
    // Mode 5 is set first, then the input is cleared.
    15 -> { host.setMode(5);host.clearInput() }
    // Once the poll is removed, createPost receives pollIndex 0.
    16 -> { host.pollIndex = 0;host.setMode(1) }
    // Density turns 230dp into pixels: at density 2.0 the vertical offset is -460.
    17 -> host.menuPopup?.showAsDropDown(
            v,   // anchor view
            0,                       // horizontal offset
            (-230 * host.requireContext().resources.displayMetrics.density).toInt() // vertical offset (230dp up)
        )
    18 -> {
                // Actions 18 to 23 insert a token at the caret by rebuilding the whole text.
                // setText moves the caret, so it is put back just past the token. A selection is
                // not replaced: the token goes in front of it.
                val editText = host.binding!!.bodyInput
                editText.apply {
                    val cursorPosition = selectionStart
                    val textToAppend = StringBuilder(text.toString())
                    textToAppend.insert(selectionStart, "#")
                    setText(textToAppend)
                    setSelection(cursorPosition + 1)
                }
            }
    19 -> {
                val editText = host.binding!!.bodyInput
                editText.apply {
                    val cursorPosition = selectionStart
                    val textToAppend = StringBuilder(text.toString())
                    textToAppend.insert(selectionStart, "@")
                    setText(textToAppend)
                    setSelection(cursorPosition + 1)
                }
            }
    20 -> {
                val editText = host.binding!!.bodyInput
                editText.apply {
                    val cursorPosition = selectionStart
                    val textToAppend = StringBuilder(text.toString())
                    textToAppend.insert(selectionStart, ">")
                    setText(textToAppend)
                    setSelection(cursorPosition + 1)
                }
            }
    21 -> {
                val editText = host.binding!!.bodyInput
                editText.apply {
                    val cursorPosition = selectionStart
                    val textToAppend = StringBuilder(text.toString())
                    textToAppend.insert(selectionStart, "<")
                    setText(textToAppend)
                    setSelection(cursorPosition + 1)
                }
            }
    22 -> {
                val editText = host.binding!!.bodyInput
                editText.apply {
                    val cursorPosition = selectionStart
                    val textToAppend = StringBuilder(text.toString())
                    textToAppend.insert(selectionStart, "^")
                    setText(textToAppend)
                    setSelection(cursorPosition + 1)
                }
            }
    23 -> {
                val editText = host.binding!!.bodyInput
                editText.apply {
                    val cursorPosition = selectionStart
                    val textToAppend = StringBuilder(text.toString())
                    textToAppend.insert(selectionStart, "!()")
                    setText(textToAppend)
                    // For "!()" the caret moves 2, between the parentheses: from caret 4 it ends
                    // at 6.
                    setSelection(cursorPosition + 2)
                }
            }
    24 -> {
                // The keyboard is hidden before the system picker opens, and the request allows
                // images only.
                host.dismissKeyboard()
                host.imagePickerLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
    // Launched through searchLauncher, so the search screen's result comes back to the host.
    25 -> { host.searchLauncher.launch(Intent(host.activity, SearchTenorActivity::class.java)) }
    26 -> {
                host.dismissKeyboard()
                // Same as action 24, but the request allows videos only.
                host.videoPickerLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.VideoOnly
                    )
                )
            }
    27 -> {
                // INVISIBLE keeps the photo button's space, so the progress view takes its place
                // without the bar shifting.
                host.binding!!.attachmentBar.photoButton.visibility = View.INVISIBLE
                host.binding!!.attachmentBar.progressView.visibility = View.VISIBLE
            }
    28 -> {
                // All four attachment choices leave the layout, and only the clear button remains.
                host.binding!!.attachmentBar.run {
                    videoButton.visibility = View.GONE
                    photoButton.visibility = View.GONE
                    imageIcon.visibility = View.GONE
                    videoIcon.visibility = View.GONE
                    clearButton.visibility = View.VISIBLE
                }
            }
    else -> host.setInputMode(0)
}
    }
}
