/*
 * A single LiveData observer for the group create and edit sheet, where caseIndex picks which
 * stream it handles. The flow starts in the last branch: the first user value subscribes to the
 * group view model's settings stream with case 1. Case 1 stores the settings, fills in the member
 * count and creation cost, and sets up an empty member list. When groupId is positive, it also
 * subscribes to that group with case 0, which switches the sheet into edit mode. The other cases
 * handle message snackbars, error toasts, adding picked members to the pending list, and the
 * loading, error and content states. All of them write into the sheet's shared fields and binding.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.LoadState
import app.listeners.ClickListeners
import app.model.ChatGroup
import app.model.RemoteConfig
import app.model.User
import app.snackbar.MessageSnackbar
import app.ui.adapter.UserModifiableAdapter
import app.ui.attachments.AttachmentClickCallback
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/** Observes several LiveData streams of [ChatGroupCreateBottomSheet]; [caseIndex] selects which one. */
class GroupEditorObserver(private val fragment: ChatGroupCreateBottomSheet, private val caseIndex: Int) : Observer<Any?> {

  override fun onChanged(value: Any?) {
    val sheet = fragment

    when (caseIndex) {
      0 -> {
        // Stored even when null, so a null value clears any group held from before.
        val editedGroup = value as ChatGroup?
        sheet.event = editedGroup

        if (editedGroup != null) {
          val binding = (sheet.binding)!!

          val introInput = binding.introInput as TextInputEditText
          val membersParent = binding.membersParent as LinearLayout
          val costParent = binding.groupCreationCostParent as LinearLayout
          val actionButton = binding.actionButton as MaterialButton
          val nameInput = binding.nameInput as TextInputEditText

          // In edit mode the member picker and the cost are hidden, so only the name and intro can
          // change.
          membersParent.visibility = View.GONE
          costParent.visibility = View.GONE

          actionButton.setText(R.string.action_edit)

          nameInput.requestFocus()
          nameInput.setText(sheet.event?.name)
          // Moving the selection to the text length puts the cursor at the end. Because the intro
          // field requests focus last, it ends up with the focus.
          nameInput.setSelection(nameInput.text.toString().length)

          introInput.requestFocus()
          introInput.setText(sheet.event?.intro)
          introInput.setSelection(introInput.text.toString().length)
        }
      }

      1 -> {
        val config = value as RemoteConfig?
        sheet.group = config

        // DialogShowListener with case 5 is set again each time new settings arrive.
        sheet.dialog?.setOnShowListener(DialogShowListener(5))

        val binding = (sheet.binding)!!
        val membersList = binding.membersList as RecyclerView
        val membersCount = binding.membersCount as TextView
        // With no settings or no maxGroupMembers value, the limit shown is 50. The same fallback
        // is used in the limit check of case 4.
        membersCount.text = "0/${sheet.group?.maxGroupMembers ?: 50}"
        val cost = binding.groupCreationCost as TextView
        cost.text = sheet.getString(R.string.group_creation_cost_colon_value, "${sheet.group?.priceGroupCreation ?: 25}")

        membersList.layoutManager = LinearLayoutManager(sheet.requireContext(), RecyclerView.VERTICAL, false)
        // The adapter starts with an empty list, and case 4 appends to its users. Until this runs,
        // the adapter is null and case 4 ignores picked members.
        membersList.adapter = UserModifiableAdapter(sheet.requireContext(), sheet.user, ArrayList(), AttachmentClickCallback(16, sheet, binding))

        // An existing group is being edited: load it.
        val id = sheet.groupId ?: 0
        if (id > 0) sheet.sharedViewModel.observeGroupsPage(sheet.groupId ?: 0)
          .observe(sheet.viewLifecycleOwner, GroupEditorObserver(sheet, 0))
      }

      2 -> {
        val messageRes = value as Int?
        val binding = (sheet.binding)!!
        val root = binding.root as LinearLayout
        // The value must be a non-null string resource id.
        val message = sheet.getString(messageRes!!)
        val okText = sheet.getString(R.string.ok)
        val snackbar = MessageSnackbar.make(message, root)
        snackbar.setAction(okText, ClickListeners(11))
        snackbar.show()
      }

      3 -> {
        val message = value as String?
        if (message != null) {
          // Only the "INSUFFICIENT_STARS" code gets a localized text. Any other message is shown
          // as it arrives.
          when (message) {
            "INSUFFICIENT_STARS" ->
              Toast.makeText(sheet.requireContext(), R.string.you_do_not_have_enough_stars_to_create_group, Toast.LENGTH_LONG).show()

            else -> Toast.makeText(sheet.requireContext(), message, Toast.LENGTH_LONG).show()
          }
        }
      }

      4 -> {
        val member = value as User?
        if (member != null) {
          val pendingItems = sheet.pendingItems

          // For example, with a limit of 50 and 50 pending ids, the 51st member is refused with a
          // toast. An id that is already pending is skipped without any message.
          if (pendingItems.size >= (sheet.group?.maxGroupMembers ?: 50))
            Toast.makeText(sheet.requireContext(), R.string.group_has_reached_max_members_size, Toast.LENGTH_LONG).show()

          else if ((sheet.binding!!.membersList as RecyclerView).adapter != null && !pendingItems.contains(member.mstaId)) {
            pendingItems.add(member.mstaId)
            val adapter = (sheet.binding!!.membersList as RecyclerView).adapter as UserModifiableAdapter
            val users = adapter.users
            // Appends at the end; the notify uses the index of the inserted item.
            users.add(users.size, member)
            // The member is added at index size, which is the end. For example, with 3 users the
            // new one goes in at 3, the size becomes 4, and index 4 − 1 = 3 is notified.
            adapter.notifyItemInserted(users.size - 1)
            (sheet.binding!!.membersCount as TextView).text = "${pendingItems.size} /${sheet.group?.maxGroupMembers ?: 50}"
          }
        }
      }

      5 -> {
        val state = value as LoadState?
        val binding = (sheet.binding)!!
        val progressBar = binding.progressBar as ProgressBar
        val loadingErrorParent = binding.loadingErrorParent as FrameLayout
        val editingParent = binding.editingParent as LinearLayout
        // Each state shows only its own view. Loading shows the progress bar and Error shows the
        // error frame. A null or any other state hides all three views.
        progressBar.visibility = if (state == LoadState.Loading) View.VISIBLE else View.GONE
        loadingErrorParent.visibility = if (state == LoadState.Error) View.VISIBLE else View.GONE
        val showContent = state == LoadState.Success
        // showGroupEditing is called before the editing area becomes visible, and only on Success.
        if (showContent) sheet.showGroupEditing()
        editingParent.visibility = if (showContent) View.VISIBLE else View.GONE
      }

      else -> {
        val currentUser = value as User?
        val firstUser = sheet.user == null
        sheet.user = currentUser

        // Subscribe to the group settings only once, on the first user value.
        if (firstUser) {
          sheet.groupViewModel.stateFlow.observe(sheet.viewLifecycleOwner, GroupEditorObserver(sheet, 1))
        }
      }
    }
  }

}
