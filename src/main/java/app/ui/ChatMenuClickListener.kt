/*
 * Handles clicks for CreateEventFragment, and the constructor's type code picks the action. Code 1
 * opens a date picker seeded with the fragment's end date, 0 opens an attachment picker sheet, and
 * any other value runs the submit flow. The submit flow checks, in order, sign-in, ban, email
 * verification and then the edit or create path, so each later step assumes the earlier ones
 * passed. All values are read from the fragment at click time, so the listener can be built before
 * that data is loaded.
 */
package app.ui

import android.view.View
import android.widget.Toast
import com.calmenex.animeista.R
import com.calmenex.animeista.utils.LevelUp
import java.util.Locale

class ChatMenuClickListener(
    private val fragment: CreateEventFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                DatePickerFragment2(
                    fragment,
                    fragment.endYear,
                    fragment.endMonth,
                    fragment.endDay
                ).show(fragment.parentFragmentManager,
                    "EventDatePicker")
            }

            0 -> {
                val callback = fragment.moderatorsAdapter

                AttachmentPickerSheet().apply {
                    arguments = CommonUtils.bundleWithInt(
                        8,
                        "attachment_type"
                    )
                    // callback is assigned through the class name, so it is shared by every
                    // AttachmentPickerSheet rather than held by this instance, and it is set
                    // before show is called.
                    AttachmentPickerSheet.callback = callback
                }.show(fragment.parentFragmentManager, "PickerSearchBottomSheet")
            }

            else -> {
                // Edit path: after validation passes, it asks for confirmation using the event
                // name (empty when eventSettings is null) and hands SubmitFormLambda the code 1,
                // while createEvent below follows the same shape with code 2.
                fun create() {
                    if (fragment.validateInput()) {
                        fragment.requireContext().confirmAction(
                            fragment.getString(R.string.create_edit_confirm),
                            fragment.resources.getString(
                                R.string.edit_event_confirm_message,
                                fragment.eventSettings?.eventName ?: ""),
                            fragment.getString(R.string.action_edit),
                            SubmitFormLambda(fragment, 1)
                        )
                    }
                }
                fun createEvent() {
                    if (fragment.validateInput()) {
                        fragment.requireContext().confirmAction(
                            fragment.getString(R.string.create_event_confirm),
                            fragment.resources.getString(
                                R.string.create_event_confirm_message,
                                String.format(
                                    Locale.US,
                                    "%,d",
                                    fragment.utils?.priceEventCreation ?: 10
                                )),
                            fragment.getString(R.string.action_create),
                            SubmitFormLambda(fragment, 2)
                        )
                    }
                }

                if (fragment.userSession != null) {
                    // The elvis binds tighter than the comparison, so a null ban length counts as
                    // 0 and the user is treated as not banned.
                    if (fragment.userSession?.banLength
                        ?: 0 > 0) {
                        BannedDialogFragment().show(
                            fragment.parentFragmentManager, "BannedDialog")
                    } else {
                        //validate email address
                        if (fragment.userSession?.emailVerified
                            == 1) {
                            // A positive eventId means an existing event is being edited and skips
                            // the level check, while null, 0 or a negative id takes the new-event
                            // path.
                            if ((fragment.eventId ?: 0) > 0) {
                                create()
                            } else {
                                val userLevel = LevelUp.getUserLevel(
                                    fragment.userSession?.expPoints
                                        ?: 0)

                                //creating events requires a minimum level
                                if (userLevel >= (fragment.utils?.levelEventCreation
                                        ?: 4)) {
                                    createEvent()
                                } else {
                                    Toast.makeText(
                                        fragment.requireContext(),
                                        fragment.getString(
                                            R.string.unlock_at_level_value,
                                            (fragment.utils?.levelEventCreation
                                                ?: 4).toString()
                                        ),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } else {
                            UserEmailVerifyDialog().show(fragment.parentFragmentManager,
                                "UserEmailVerifyDialog")
                        }
                    }
                } else {
                    //no user session
                    fragment.requireContext().promptSignIn(fragment.requireActivity(), 12)
                }
            }
        }
    }
}
