/*
 * Serves as one click listener shared by many screens: the action number decides what type obj is
 * cast to and what runs. A mismatched action and obj pair throws ClassCastException at click time.
 * Several branches make a content or options container visible and hide a loading-error container.
 * Others clear a text field, dismiss a sheet, forward to a submit or load method, or change player
 * settings and controls.
 */
package app.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding.FeedScreenBinding
import app.binding.MultiLayoutBinding
import app.binding.PostItemBinding
import app.binding.PostReportBinding
import app.binding.SettingsFormBinding
import app.compose.CreatePostDialog
import app.compose.TabClickListener
import app.emojipicker.EmojiItemHolder
import app.staff2.BanUserSheet
import app.staff2.EditValueDialogFragment
import app.staff2.StaffChangeSheet
import app.staff2.StaffDeleteSheet
import app.staff2.StaffEditProfileFragment
import app.staff2.StaffRestoreSheet
import app.staff2.StaffVerifySheet
import app.ui.callbacks.YouTubePlayerCallback
import app.util3.BottomBarBinding
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.b9_2
import com.google.android.material.textfield.TextInputEditText

class ViewClickListener(val obj: Any?, val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Actions 0 to 6 each cast to a different binding or sheet, then swap the
            // loading-error layout for the content layout.
            0 -> (obj as ChatGroupCreateBottomSheet).apply {
                (binding!!.editingParent as LinearLayout).visibility = View.VISIBLE
                (binding!!.editingLoadingErrorParent as FrameLayout).visibility = View.GONE
            }
            1 -> (obj as FeedScreenBinding).apply {
                (optionsParent as LinearLayout).visibility = View.VISIBLE
                loadingErrorParent.visibility = View.GONE
            }
            2 -> (obj as BottomBarBinding).apply { (optionsParent as LinearLayout).visibility = View.VISIBLE; (loadingErrorParent as FrameLayout).visibility = View.GONE }
            3 -> (obj as SettingsFormBinding).apply { content.visibility = View.VISIBLE; loadingErrorParent.visibility = View.GONE }
            4 -> (obj as PostItemBinding).apply {
                (optionsParent as LinearLayout).visibility = View.VISIBLE; loadingErrorParent.visibility = View.GONE
            }
            5 -> (obj as MultiLayoutBinding).apply { (content as LinearLayout).visibility = View.VISIBLE; (loadingErrorParent as FrameLayout).visibility = View.GONE }
            6 -> (obj as BottomBarBinding).apply { (content as LinearLayout).visibility = View.VISIBLE; (contentLoadingErrorParent as FrameLayout).visibility = View.GONE }
            // Empties the i text field of the b9_2 object.
            7 -> (obj as b9_2).apply { (i as EditText).setText(""); }
            8 -> {(obj as DetailState).dismiss()}
            9 -> (obj as YoutubeUrlValidatorSheet).apply {
                // Reads the callback from the sheet's static member; its owner must be a
                // CreatePostDialog, otherwise the cast below throws.
                val callback = YoutubeUrlValidatorSheet.youTubeUrlCallback
                // keeps only the video id: drops the short-link prefix and any query part
                val videoId = (binding!!.urlInput as TextInputEditText).text.toString()
                    .replace("https://youtu.be/", "")
                    .takeWhile { it != '?' }
                val createPostDialog = callback.owner as CreatePostDialog
                createPostDialog.youTubeVideoId = videoId
                createPostDialog.updateAttachment(9)
                createPostDialog.binding!!.apply {
                    youTubeContainer.clipToOutline = true
                    // The player listener gets the extracted id, and the action button is wired to
                    // TabClickListener branch 3 of the same dialog.
                    youTubePlayerView.addYouTubePlayerListener(YouTubePlayerCallback(videoId, 2))
                    youTubeActionButton.setOnClickListener(TabClickListener(createPostDialog, 3))
                }
                // The validator sheet closes only after the post dialog has been updated.
                dismiss()
            }
            10 -> (obj as EmojiItemHolder).apply {
                // Sends an accessibility announcement from the clicked view before forwarding the
                // pick; a null view throws.
                view!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                onEmojiPicked(obj as EmojiItemHolder, emojiViewItem)
            }
            // Flips the current mute state.
            11 -> (obj as PlayerFragment).apply { setMuted(!isMuted) }
            12 -> (obj as PlayerMenuItem).owner.apply {
                player?.apply {
                    // Runs only when E(29) returns true on the player; the n0 parameters are
                    // copied into a builder, changed with b(1) and i(1, false), and applied
                    // through C0.
                    if ((this as a8.a_2).E(29)) {
                        val parameters = (this as s2.y_2).n0() as f3.k
                        val builder = f3.j_2(parameters)
                        builder.b(1)
                        builder.i(1, false)
                        (this as s2.y_2).C0(builder.a())
                        (settingsAdapter.subtitles as Array<String>)[1] = resources.getString(R.string.exo_track_selection_auto)
                        settingsWindow.dismiss()
                    }
                }
            }
            13 -> (obj as PlayerOverflowItem).apply {
                // Index 0 opens the options popup, 1 opens the track menu, and any other index
                // just closes the settings window.
                when (selectedIndex()) {
                    0 -> owner.apply { showPopup(optionsAdapter, settingsAnchor) }
                    1 -> owner.apply { showPopup(trackMenu, settingsAnchor) }
                    else -> owner.settingsWindow.dismiss()
                }
            }
            14 -> (obj as PlayerMenuItem).owner.apply {
                // Takes the same E(29) check and parameter copy as action 12, but applies b(3),
                // d(), f() and h() before C0; the subtitle labels stay untouched.
                player?.apply { if ((this as a8.a_2).E(29)) {
                        val parameters = (this as s2.y_2).n0() as f3.k
                        val builder = f3.j_2(parameters)
                        builder.b(3)
                        builder.d()
                        builder.f()
                        builder.h()
                        (this as s2.y_2).C0(builder.a())
                        settingsWindow.dismiss()
                    }
                }
            }
            15 -> (obj as ControlsView).apply {
                // The hide timer restarts on every click. Only the overflow show or hide ids start
                // an animator; other ids just reset the timer.
                resetHideTimer()
                when { view!!.id == R.id.exo_overflow_show -> overflowShowAnimator.start()
                    view.id == R.id.exo_overflow_hide -> overflowHideAnimator.start()
                }
            }
            // Actions 16, 17 and 21 forward to the sheet's own submit method.
            16 -> (obj as BanUserSheet).apply { submitBan() }
            17 -> (obj as StaffChangeSheet).apply { submitMembership() }
            18 -> (obj as StaffDeleteSheet).apply { binding!!.content.visibility = View.VISIBLE; binding!!.loadingErrorParent.visibility = View.GONE }
            19 -> (obj as EditValueDialogFragment).apply { binding!!.content.visibility = View.VISIBLE; binding!!.loadingErrorParent.visibility = View.GONE }
            // Clears the report text field.
            20 -> (obj as PostReportBinding).apply { (reportInput as TextInputEditText).setText("") }
            21 -> (obj as StaffEditProfileFragment).submitProfileUpdate()
            // Any action above 22 is treated as a StaffVerifySheet and reloads staff.
            22 -> (obj as StaffRestoreSheet).apply { binding!!.content.visibility = View.VISIBLE; binding!!.loadingErrorParent.visibility = View.GONE }
            else -> (obj as StaffVerifySheet).apply { loadStaff() }
        }
    }
}
