/*
 * Handles a click according to branch: 0 finishes the activity, 1 shows an attachment picker sheet
 * and records that it is shown, and any other value calls t() on loadingDialog, skipping the call
 * when loadingDialog is null.
 */
package app.ui.callbacks

import android.view.View

class ChatGroupMembersClickListener(
    val activity: com.calmenex.animeista.ui.activities.ChatGroupMembersActivity,
    val branch: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val userId = com.calmenex.animeista.ui.activities.ChatGroupMembersActivity.DEFAULT_GROUP_ID
                activity.finish()
            }
            1 -> {
                val onResult = activity.pendingRefresh
                val sheet = app.ui.AttachmentPickerSheet()
                val bundle = FragmentDelegateLambda.createBundle(8, "attachment_type")
                // The callback is assigned on the class itself, not on this sheet instance, so it
                // takes the activity's pendingRefresh before show() is called.
                app.ui.AttachmentPickerSheet.pickerCallback = onResult
                sheet.arguments = bundle
                sheet.show(activity.supportFragmentManager, "PickerSearchBottomSheet")
                activity.pickerShown = true
            }
            else -> {
                activity.loadingDialog?.t()
            }
        }
    }

}
