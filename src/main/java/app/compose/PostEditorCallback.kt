/*
 * Relays LiveData emissions into the post-composer dialog and picks its handler by kind: 0
 * receives the signed-in user, 1 a saved post draft, and any other value a list of attached
 * photos. The first user emission sets up the editor once. It registers further observers,
 * including new instances of this class with kinds 1 and 2, so drafts and photo lists later come
 * back into the other two branches. Every branch reads and writes fields of the shared dialog and
 * dereferences its binding with !!, so the dialog's view must exist when an emission arrives.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Spinner
import app.listeners.FunctionObserverAdapter
import app.model.PhotoUri
import app.model.PostDraft
import app.model.User
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Observer callback of [CreatePostDialog]. [kind] selects the handler:
 * 0 for the current user, 1 for a post draft, anything else for the attached photos.
 */
class PostEditorCallback(
    @JvmField val fragment: CreatePostDialog,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val user = p as User?
                val firstUser = fragment.currentUser == null
                // firstUser is read before this assignment, so the one-time setup below runs only
                // when no user had been stored before this emission.
                fragment.currentUser = user
                val binding = fragment.binding!!
                val pic = fragment.currentUser?.profilePicture
                // Avatar precedence is the uploaded profile picture, then the Google picture URL,
                // then the bundled default icon; empty strings count as missing.
                if (!pic.isNullOrEmpty()) {
                    Glide.with(fragment.requireContext())
                        .load("https://media.example/cdn/users/profile_pictures/$pic")
                        .into(binding.avatar)
                } else {
                    val gpic = fragment.currentUser?.googleProfilePicture
                    if (!gpic.isNullOrEmpty()) {
                        Glide.with(fragment.requireContext()).load(gpic).into(binding.avatar)
                    } else {
                        binding.avatar.setImageResource(R.drawable.ic_account_circle_24)
                    }
                }
                // The rest of the editor is set up only once, when the first user arrives
                if (firstUser) {
                    binding.bodyInput.requestFocus()
                    val editId = fragment.editPostId
                    // A null edit id counts as 0, so only a positive id switches to edit mode.
                    if ((editId ?: 0) > 0) {
                        // Edit mode — single post by ID
                        fragment.postViewModel().postsFor(editId!!).observe(fragment.viewLifecycleOwner, FragmentLiveDataObserver(fragment, 9))
                        // In edit mode the gallery, GIF, video, user, poll and mention buttons are
                        // disabled and show their disabled icons, so attachments cannot be changed
                        // while editing.
                        binding.galleryButton.isEnabled = false
                        binding.galleryButton.setImageResource(R.drawable.ic_baseline_gallery_disabled_24)
                        binding.headerText.setText(R.string.action_edit_post)

                        binding.gifButton.isEnabled = false
                        binding.gifButton.setImageResource(R.drawable.ic_baseline_gif_disabled_24)

                        binding.videoButton.isEnabled = false
                        binding.videoButton.setImageResource(R.drawable.ic_video_disabled_24)

                        binding.userButton.isEnabled = false
                        binding.userButton.setImageResource(R.drawable.ic_user_disabled_24)
                        binding.pollButton.isEnabled = false
                        binding.pollButton.setImageResource(R.drawable.ic_poll_disabled_24)
                        binding.mentionButton.isEnabled = false
                        binding.mentionButton.setImageResource(R.drawable.ic_user_disabled_24)
                        // Both branches end with refreshPostState, so the editor state is
                        // refreshed whether or not an edit id is present.
                        fragment.refreshPostState()
                    } else {
                        // A kind-1 instance of this class observes the drafts, so each draft
                        // emission is handled by the draft branch below.
                        fragment.postViewModel().postsLiveData.observe(fragment.viewLifecycleOwner, FunctionObserverAdapter(PostEditorCallback(fragment, 1), 8))
                        fragment.refreshPostState()
                    }

                    // Initialize the attachment popup menu view and window
                    val inflater = binding.mentionButton.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // The view is inflated without a parent, so the popup takes its size from the
                    // WRAP_CONTENT arguments on the next line.
                    fragment.popupView = inflater.inflate(R.layout.popup_options_menu_attachments, null, false)
                    // The last argument makes the popup window focusable.
                    fragment.popupWindow = PopupWindow(fragment.popupView, WRAP_CONTENT, WRAP_CONTENT, true)
                    // All three attachment rows share one listener class and are told apart only
                    // by the numbers 10, 11 and 12.
                    fragment.popupView?.findViewById<LinearLayout>(R.id.action_attach_user)?.setOnClickListener(PostComposerClickListener(fragment, 10))
                    fragment.popupView?.findViewById<LinearLayout>(R.id.action_attach_anime)?.setOnClickListener(PostComposerClickListener(fragment, 11))
                    fragment.popupView?.findViewById<LinearLayout>(R.id.action_attach_manga)?.setOnClickListener(PostComposerClickListener(fragment, 12))

                    // Prefill the body text
                    val prefill = fragment.prefillText
                    // Prefill is applied only when non-empty, so a null or blank prefillText
                    // leaves the body input untouched.
                    if (!prefill.isNullOrEmpty()) {
                        binding.bodyInput.setText(prefill)
                    }

                    // Open the requested attachment picker
                    when (fragment.attachMode) {
                        // Modes 2 and 4 hide the popup and then open the system picker limited to
                        // images or videos; mode 3 starts the search activity; any other mode
                        // opens nothing.
                        2 -> { fragment.hidePopup(); fragment.photoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
                        3 -> fragment.tenorLauncher.launch(Intent(fragment.requireActivity(), SearchTenorActivity::class.java))
                        4 -> { fragment.hidePopup(); fragment.videoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)) }
                    }

                    val eventsId = fragment.eventsId ?: 0
                    // A null eventsId counts as 0, so the events observer is registered only for a
                    // positive id.
                    if (eventsId > 0) {
                        fragment.appViewModel.value!!.eventsFor(eventsId).observe(fragment.viewLifecycleOwner, FragmentLiveDataObserver(fragment, 8))
                    }
                }
                return
            }
            1 -> {
                // A null draft falls through to the final return, so nothing in the editor
                // changes.
                val postDraft: PostDraft? = p as PostDraft?
                if (postDraft != null) {
                    // The post type is applied before the body is filled, and the cursor is then
                    // moved to the end of the restored text.
                    fragment.applyPostType(postDraft.type)
                    val binding = fragment.binding!!
                    binding.bodyInput.setText(postDraft.postBody)
                    binding.bodyInput.setSelection(binding.bodyInput.length())
                    when (postDraft.type) {
                        3 -> {
                            // Missing GIF URLs become empty strings before the preview is
                            // refreshed.
                            fragment.gifUrl = postDraft.gifUrl ?: ""
                            fragment.gifPreviewUrl = postDraft.gifPreviewUrl ?: ""
                            fragment.updateGifPreview()
                        }
                        6 -> {
                            val vm = fragment.profileViewModel.value!!
                            val uid = fragment.currentUser?.mstaId ?: 0
                            val targetUserId = postDraft.sharedId ?: 0
                            // The token passed on is the user's password, else the Google user id,
                            // else an empty string, and it is also empty when there is no current
                            // user.
                            val tokenOrSlug = fragment.currentUser?.let { it.password ?: it.googleUserId ?: "" } ?: ""
                            vm.updateEmail(uid, targetUserId, "", tokenOrSlug)
                        }
                        7 -> {
                            val vm = fragment.scheduleViewModel.value!!
                            val uid = fragment.currentUser?.mstaId ?: 0
                            val objectId = postDraft.sharedId ?: 0
                            val lang = fragment.requireContext().getString(R.string.app_language_code)
                            vm.streamItems(uid, objectId, "", lang)
                        }
                        8 -> {
                            val vm = fragment.statisticsViewModel.value!!
                            val uid = fragment.currentUser?.mstaId ?: 0
                            val objectId = postDraft.sharedId ?: 0
                            val lang = fragment.requireContext().getString(R.string.app_language_code)
                            vm.sendMediaMessage(uid, objectId, "", lang)
                        }
                        5 -> {
                            // Restore the poll state from the draft
                            fragment.selectedPollType = postDraft.pollType ?: 0
                            // Splits pollLength minutes into days, hours and minutes for the
                            // spinners; for example, 1570 gives 1 day, (1570 − 1440) / 60 = 2
                            // hours and 1570 − 1440 − 120 = 10 minutes.
                            val totalMinutes = postDraft.pollLength ?: 0
                            val days = totalMinutes / (24 * 60)
                            val hours = (totalMinutes - days * (24 * 60)) / 60
                            val minutes = totalMinutes - days * (24 * 60) - hours * 60
                            (binding.pollSection.daysSpinner as Spinner).setSelection(days)
                            (binding.pollSection.hoursSpinner as Spinner).setSelection(hours)
                            (binding.pollSection.minutesSpinner as Spinner).setSelection(minutes)
                            // updatePollLengthUi runs after the three length spinners are set, so
                            // it sees the restored values.
                            fragment.updatePollLengthUi()
                            (binding.pollSection.lengthSpinner as Spinner).setSelection((postDraft.pollType ?: 0) - 1)
                            // Choices go to slots 0 to 3 in draft order, with missing text or
                            // icons passed as empty strings.
                            fragment.setPollChoice(0, postDraft.pollChoice1 ?: "", postDraft.pollChoice1Icon ?: "")
                            fragment.setPollChoice(1, postDraft.pollChoice2 ?: "", postDraft.pollChoice2Icon ?: "")
                            fragment.setPollChoice(2, postDraft.pollChoice3 ?: "", postDraft.pollChoice3Icon ?: "")
                            fragment.setPollChoice(3, postDraft.pollChoice4 ?: "", postDraft.pollChoice4Icon ?: "")
                            // Poll type 1 hides the four length rows; any other value, null
                            // included, shows them.
                            binding.pollSection.daysLayout.visibility = if (postDraft.pollType == 1) View.GONE else View.VISIBLE
                            binding.pollSection.hoursLayout.visibility = if (postDraft.pollType == 1) View.GONE else View.VISIBLE
                            binding.pollSection.minutesLayout.visibility = if (postDraft.pollType == 1) View.GONE else View.VISIBLE
                            binding.pollSection.lengthLayout.visibility = if (postDraft.pollType == 1) View.GONE else View.VISIBLE
                        }
                        2 -> {
                            // The session data is observed by a kind-2 instance, which falls into
                            // the photo-list branch of this method.
                            fragment.postViewModel().sessionLiveData.observe(fragment.viewLifecycleOwner, FunctionObserverAdapter(PostEditorCallback(fragment, 2), 8))
                        }
                    }
                    return
                }
                return
            }
            else -> {
                // List<PhotoUri>
                val list = p as List<PhotoUri>?
                if (list != null) {
                    // A fresh list replaces the old one before copying, so each emission
                    // overwrites the earlier photos rather than adding to them.
                    fragment.photoUris = java.util.ArrayList<PhotoUri>()
                    for (photoUri in list) {
                        fragment.photoUris.add(photoUri)
                    }
                    // An empty list still clears the stored photos, but the media preview is
                    // refreshed only when photos are present.
                    if (list.isNotEmpty()) {
                        fragment.updateMediaPreview()
                    }
                    return
                }
                // A null list leaves the current photos unchanged.
                return
            }
        }
    }
}
