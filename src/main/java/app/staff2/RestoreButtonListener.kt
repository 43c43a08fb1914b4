/*
 * Handles clicks for a StaffStarsBankFragment in one of two modes, chosen by the order of the
 * public constructor's arguments: owner first gives index 0, binding first gives index 1.
 */
package app.staff2

import android.view.View
import app.dialog.AlertDialogs
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class RestoreButtonListener private constructor(
    private val caseIndex: Int,
    private val binding: z40,
    private val owner: StaffStarsBankFragment,
) : View.OnClickListener {

    constructor(binding: z40, owner: StaffStarsBankFragment) : this(1, binding, owner)

    constructor(owner: StaffStarsBankFragment, binding: z40) : this(0, binding, owner)

    override fun onClick(v: View) {
        if (caseIndex == 0) {


            // An empty noteType shows a required-field error. With a note present, only a positive
            // amount opens the confirmation, whose action is RestoreActionSupplier index 1. An
            // amount of 0 or less does nothing and shows no error.
            if (owner.noteType.isEmpty()) {
                (binding.k as TextInputLayout).error = owner.getString(R.string.field_is_required)
                (binding.k as TextInputLayout).isErrorEnabled = true
            } else if (owner.amount > 0) {

                AlertDialogs.showConfirmDialog(
                    owner.requireContext(),
                    owner.resources.getString(R.string.administration),
                    owner.resources.getString(R.string.action_confirmation),
                    owner.resources.getString(R.string.action_yes),
                    RestoreActionSupplier(owner, 1)
                )

            }
        } else {
            // Index 1 sends the request only while the button is enabled.
            if ((binding.g as MaterialButton).isEnabled) {
                owner.sendRequest()
            }
        }

    }
}
