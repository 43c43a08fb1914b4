/*
 * Serves as one callback class for several staff sheets: the variant fixed at construction picks
 * the receiver cast and the branch that runs when a value arrives. Variants 0 to 6 cast the
 * argument to a nullable User and store it on the receiver. They do one-time setup only when the
 * receiver's field was null before the call; later values just replace the field. These branches
 * return Unit to satisfy the Any return type, while the remaining variants build an EntryEffect
 * from a navigator and a back-stack entry. A receiver or argument of the wrong type fails with
 * ClassCastException at the first cast.
 */
package app.staff2

import android.widget.TextView
import app.model.User
import app.ui.BottomSheetExpander
import app.viewmodel.ChatViewModel
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import effects.EntryEffect
import navhost.EntryNavigator
import navstack.BackStackEntry

class StateHandler(
    private val receiver: Any,
    private val variant: Int
) : Function1<Any?, Any> {

    @Suppress("ReplaceGetOrSet", "UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        return when (variant) {
            0 -> {
                val sheet = receiver as StaffChangeSheet
                val u = p1 as User?
                val wasNull = sheet.user == null
                // Unlike the other user branches, this one touches no dialog or binding; it only
                // calls submitMembership when the field was empty.
                sheet.user = u
                if (wasNull) sheet.submitMembership()
                Unit
            }
            1 -> {
                val fragment = receiver as StaffDeleteSheet
                val u = p1 as User?
                val wasNull = fragment.staff == null
                fragment.staff = u
                // wasNull is read before the assignment, so setup also runs when u itself is null;
                // the title then reads "null (ID: #null)".
                if (wasNull) {
                    val dialog = fragment.dialog
                    dialog?.setOnShowListener(BottomSheetExpander(5))
                    val b = fragment.binding!!
                    b.titleText.text = "${fragment.staff?.displayName} (ID: #${fragment.staff?.mstaId})"
                    b.messageText.text = fragment.getString(
                        R.string.delete_value_id_value,
                        when (fragment.topic) {
                            9 -> fragment.getString(R.string.post)
                            10 -> fragment.getString(R.string.comment)
                            12 -> fragment.getString(R.string.review)
                            16 -> fragment.getString(R.string.event)
                            13 -> fragment.getString(R.string.chat_group)
                            else -> fragment.getString(R.string.other)
                        },
                        "${fragment.topicId}"
                    )
                }
                Unit
            }
            2 -> {
                val dialogFragment = receiver as EditValueDialogFragment
                val u = p1 as User?
                val wasNull = dialogFragment.user == null
                dialogFragment.user = u
                if (wasNull) {
                    val dialog = dialogFragment.dialog
                    dialog?.setOnShowListener(BottomSheetExpander(6))
                    val b = dialogFragment.binding!!
                    b.titleText.text = "${dialogFragment.user?.displayName} (ID: #${dialogFragment.user?.mstaId})"
                    b.messageText.text = dialogFragment.getString(
                        R.string.edit_value_id_value,
                        when (dialogFragment.type) {
                            9 -> dialogFragment.getString(R.string.post)
                            10 -> dialogFragment.getString(R.string.comment)
                            12 -> dialogFragment.getString(R.string.review)
                            else -> dialogFragment.getString(R.string.other)
                        },
                        "${dialogFragment.topicId}"
                    )
                    // The input is prefilled only on first setup, so later user updates leave the
                    // user's edits in place.
                    b.inputField.setText(dialogFragment.value)
                }
                Unit
            }
            3 -> {
                val fragment = receiver as StaffEditProfileFragment
                val u = p1 as User?
                val wasNull = fragment.currentUser == null
                fragment.currentUser = u
                if (wasNull) {
                    val dialog = fragment.dialog
                    dialog?.setOnShowListener(BottomSheetExpander(7))
                    val b = fragment.binding!!
                    b.reactionsCount.text = "${fragment.currentUser?.displayName} (ID: #${fragment.currentUser?.mstaId})"
                    // The profile update is submitted once, when the first user is stored.
                    fragment.submitProfileUpdate()
                }
                Unit
            }
            4 -> {
                val fragment = receiver as StaffRestoreSheet
                val u = p1 as User?
                val wasNull = fragment.staff == null
                fragment.staff = u
                if (wasNull) {
                    val dialog = fragment.dialog
                    dialog?.setOnShowListener(BottomSheetExpander(8))
                    val b = fragment.binding!!
                    b.titleText.text = "${fragment.staff?.displayName} (ID: #${fragment.staff?.mstaId})"
                    b.messageText.text = fragment.getString(
                        R.string.restore_value_id_value,
                        when (fragment.topic) {
                            9 -> fragment.getString(R.string.post)
                            10 -> fragment.getString(R.string.comment)
                            12 -> fragment.getString(R.string.review)
                            16 -> fragment.getString(R.string.event)
                            13 -> fragment.getString(R.string.chat_group)
                            else -> fragment.getString(R.string.other)
                        },
                        "${fragment.topicId}"
                    )
                }
                Unit
            }
            5 -> {
                val fragment = receiver as StaffStarsBankFragment
                val u = p1 as User?
                val wasNull = fragment.staff == null
                fragment.staff = u
                if (wasNull) {
                    val dialog = fragment.dialog
                    dialog?.setOnShowListener(BottomSheetExpander(9))
                    val b = fragment.binding!!
                    // Membership is compared as exact strings: "admin" in lowercase gets the
                    // withdrawal-request label, and so does a null staff.
                    val isStaff = fragment.staff?.membership == "ADMIN" ||
                            fragment.staff?.membership == "SUPERVISOR" ||
                            fragment.staff?.membership == "ASST_SUPERVISOR"
                    val btn = b.g as MaterialButton
                    btn.setText(if (isStaff) R.string.action_withdraw else R.string.action_withdrawal_request)
                    // A request goes out as soon as the first user arrives, without waiting for a
                    // tap.
                    fragment.sendRequest()
                }
                Unit
            }
            6 -> {
                val fragment = receiver as StaffVerifySheet
                val u = p1 as User?
                val wasNull = fragment.staff == null
                fragment.staff = u
                if (wasNull) {
                    val dialog = fragment.dialog
                    dialog?.setOnShowListener(BottomSheetExpander(10))
                    val b = fragment.binding!!
                    (b.d as TextView).text = "${fragment.staff?.displayName} (ID: #${fragment.staff?.mstaId})"
                    // Topic 8 loads staff, and topic 13 observes the group page for topicId, using
                    // 0 when it is null; any other topic only sets the title. The cast to
                    // ChatViewModel throws if userViewModel is another type.
                    when (fragment.topic) {
                        8 -> fragment.loadStaff()
                        13 -> {
                            (fragment.userViewModel as ChatViewModel)
                                .observeGroupsPage(fragment.topicId ?: 0)
                                .observe(fragment.viewLifecycleOwner, StaffStateObserver(fragment, 0))
                        }
                    }
                }
                Unit
            }
            else -> {
                // Any variant outside 0 to 6 lands here and returns the EntryEffect instead of
                // Unit.
                val navigator = receiver as EntryNavigator
                val entry = p1 as BackStackEntry
                EntryEffect(2, navigator, entry)
            }
        }
    }
}
