/*
 * Handles taps in the group member options sheet, with the action code choosing the step. Action 0
 * swaps the error view back to the options list. The others either update the member's chat
 * settings at once or ask for confirmation first. A confirmed dialog passes SettingsUpdateFunction
 * a code: 3 to promote, 2 to transfer admin, 1 to remove.
 */
package app.ui

import android.view.View
import app.dialog.AlertDialogs
import com.calmenex.animeista.R

class GroupMemberActionListener(
    private val action : Int,
    private val fragment: GroupMemberOptionsSheet
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (action) {
            0 ->{
                fragment.binding.loadingErrorParent.visibility = View.GONE
                fragment.binding.optionsParent.visibility = View.VISIBLE
            }
            1 ->{
                // When the selected member's groupMembership is already 3, the tap sends an update
                // with final argument 2 straight away and marks the sheet as dismissed with a
                // change; any other membership goes through the promote dialog.
                if (fragment.memberRole?.groupMembership == 3){
                    fragment.dismissedWithChange = true
                    // The first argument falls back from password to googleUserId to an empty
                    // string, and each missing id becomes 0.
                    fragment.memberViewModel.updateChatSettings(fragment.member?.password?:fragment.member?.googleUserId?:"",fragment.member?.mstaId?:0, fragment.role?.mstaId?:0, fragment.memberRole?.mstaId?:0,2)
                }else{
                    AlertDialogs.showConfirmDialog(
                        fragment.requireContext(), fragment.resources.getString(R.string.group_member_mod_promote_confirm, fragment.memberRole?.displayName),
                        fragment.resources.getString(R.string.group_member_mod_promote_confirm_message, fragment.memberRole?.displayName), fragment.resources.getString(
                            R.string.action_promote), SettingsUpdateFunction(fragment, 3)
                    )
                }
            }
            2 ->{
                AlertDialogs.showConfirmDialog(
                    fragment.requireContext(), fragment.resources.getString(R.string.group_transfer_admin_confirm, fragment.memberRole?.displayName),
                    fragment.resources.getString(R.string.group_transfer_admin_confirm_message, fragment.memberRole?.displayName), fragment.resources.getString(
                        R.string.action_transfer), SettingsUpdateFunction(fragment, 2)
                )
            }

            else ->{
                AlertDialogs.showConfirmDialog(
                    fragment.requireContext(), fragment.resources.getString(R.string.group_member_remove_confirm, fragment.memberRole?.displayName),
                    fragment.resources.getString(R.string.group_member_remove_confirm_message, fragment.memberRole?.displayName), fragment.resources.getString(
                        R.string.action_remove), SettingsUpdateFunction(fragment, 1)
                )
            }
        }
    }
}
