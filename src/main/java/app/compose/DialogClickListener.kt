/*
 * Reacts to a dialog button press on behalf of CreatePostDialog by reading and driving that
 * fragment's public state. Kind 0 closes the dialog and resets the fragment's fields. Any other
 * kind uploads the fragment's pending images, submits a PostDraft built from its fields, then
 * closes the dialog.
 */
package app.compose

import android.content.DialogInterface
import app.model.PostDraft

class DialogClickListener(private val fragment: CreatePostDialog, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Every non-zero kind folds into the submit branch, so only kind 0 discards.
        when (if (kind == 0) 0 else 1) {
            0 -> {
                fragment.closeDialog(sendMenu = false, dismissSelf = false)
                fragment.resetFields()
            }
            else -> {
                val pollIcons = fragment.pollIcons
                val pollChoices = fragment.pollChoices
                // The image upload is requested before the draft is submitted, and it is skipped
                // when no URIs are held.
                if (fragment.imgUris.isNotEmpty()) fragment.viewModel.uploadAllImages(fragment.imgUris)
                // Poll slots 0 to 3 are read directly, so pollChoices and pollIcons each need four
                // entries. For postType 5 the duration is minutes + hours*60 + days*1440: with 30,
                // 2 and 1 that gives 30 + 120 + 1440 = 1590.
                fragment.viewModel.submitPost(
                    PostDraft(
                        userId = fragment.userProfile?.mstaId ?: 0,
                        postType = fragment.postType,
                        body = fragment.binding!!.E.text.toString(),
                        gifUrl = fragment.gifPreviewUrl,
                        imgurId = fragment.youtubeUrl,
                        gifOriginalUrl = fragment.gifUrl,
                        pollLimit = fragment.pollType,
                        // poll duration in minutes, only for poll posts
                        pollDuration = if (fragment.postType == 5) (fragment.minutes + fragment.hours * 60) + fragment.days * 1440 else 0,
                        shared = fragment.sharedId,
                        poll1 = pollChoices[0],
                        poll1Icon = pollIcons[0],
                        poll2 = pollChoices[1],
                        poll2Icon = pollIcons[1],
                        poll3 = pollChoices[2],
                        poll3Icon = pollIcons[2],
                        poll4 = pollChoices[3],
                        poll4Icon = pollIcons[3]
                    )
                )
                fragment.closeDialog(sendMenu = false, dismissSelf = false)
            }
        }
    }

}
