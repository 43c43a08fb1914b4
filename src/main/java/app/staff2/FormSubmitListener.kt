/*
 * Validates a list item's form on click and, once the required text is present, opens a
 * confirmation dialog whose action is an ItemHolder built on the same binding and owner. Index 0
 * checks two fields and hands the dialog ItemHolder index 1. Any other index checks only the input
 * field and hands it ItemHolder index 0.
 */
package app.staff2

import android.view.View
import app.binding.MyListItemBinding
import app.dialog.AlertDialogs
import app.ui.callbacks.textLength
import com.calmenex.animeista.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FormSubmitListener(
    private val caseIndex: Int, private val binding: MyListItemBinding,
    private val owner: ListFragment
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Index 0 needs both fields filled. The input field is checked first, so an empty amount
        // is flagged only after the input has text.
        if(caseIndex == 0) {
            val viewBinding = binding

            val fragment = owner

            val inputFieldng = (viewBinding.inputField as TextInputEditText)
            val amountField = viewBinding.amountField as TextInputEditText

            val error = viewBinding.inputLayout as TextInputLayout

            if (inputFieldng.textLength() == 0) {
                error.error = fragment.getString(R.string.field_is_required)
                // The input field's error is shown on its TextInputLayout, while the amount
                // field's error is set directly on the EditText.
                error.isErrorEnabled = true
            } else if (amountField.textLength() == 0) {
                amountField.error = fragment.getString(R.string.field_is_required)
            } else {
                // Nothing is sent at this point; the confirmed action runs through the ItemHolder
                // passed as the last argument.
                AlertDialogs.showConfirmDialog(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.administration),
                    fragment.resources.getString(R.string.action_confirmation),
                    fragment.resources.getString(R.string.action_yes),
                    ItemHolder(1, viewBinding, owner)
                )
            }
        } else {
            val viewBinding = binding

            val fragment = owner

            val inputFieldng = (viewBinding.inputField as TextInputEditText)

            val error = viewBinding.inputLayout as TextInputLayout

            if (inputFieldng.textLength() == 0) {
                error.error = fragment.getString(R.string.field_is_required)
                error.isErrorEnabled = true
            } else {
                AlertDialogs.showConfirmDialog(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.administration),
                    fragment.resources.getString(R.string.action_confirmation),
                    fragment.resources.getString(R.string.action_yes),
                    ItemHolder(0, viewBinding, owner)
                )
            }
        }
    }

}
