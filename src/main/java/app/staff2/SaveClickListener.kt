/*
 * Checks the note field when save is clicked, and asks for confirmation only if the field has
 * text. An empty field gets a required error on the input layout and no dialog opens. Both
 * branches check the field and build the dialog the same way. They differ only in the type handed
 * to ConfirmCallback: type 0 passes 1, and every other type passes 0.
 */
package app.staff2

import android.view.View
import com.calmenex.animeista.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.dialog.AlertDialogs
import app.ui.callbacks.CommonUtils
import app.util3.BottomBarBinding

class SaveClickListener(
    private val type: Int,
    private val binding: BottomBarBinding,
    private val fragment: StaffFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val binding = binding
                val noteEditText = binding.noteEditText as TextInputEditText
                val noteInputLayout = binding.noteInputLayout as TextInputLayout
                val length = CommonUtils.textLength(noteEditText)
                val fragment = fragment
                if (length == 0) {
                    // The message and isErrorEnabled are set together so the layout shows the
                    // error, and nothing in this listener clears it later.
                    noteInputLayout.error = fragment.getString(R.string.field_is_required)
                    noteInputLayout.isErrorEnabled = true
                } else {
                    // requireContext and requireActivity throw if the fragment is detached, so the
                    // click must arrive while it is attached.
                    val context = fragment.requireContext()
                    val title = fragment.requireActivity().getString(R.string.administration)
                    val message = fragment.requireActivity().getString(R.string.action_confirmation)
                    val yes = fragment.requireActivity().getString(R.string.action_yes)
                    // What follows a confirmation is left to ConfirmCallback, which receives the
                    // same binding and fragment.
                    AlertDialogs.showConfirmDialog(
                        context,
                        title,
                        message,
                        yes,
                        ConfirmCallback(1, binding, fragment)
                    )
                }
            }
            else -> {
                val binding = binding
                val noteEditText = binding.noteEditText as TextInputEditText
                val noteInputLayout = binding.noteInputLayout as TextInputLayout
                val length = CommonUtils.textLength(noteEditText)
                val fragment = fragment
                if (length == 0) {
                    noteInputLayout.error = fragment.getString(R.string.field_is_required)
                    noteInputLayout.isErrorEnabled = true
                } else {
                    val context = fragment.requireContext()
                    val title = fragment.requireActivity().getString(R.string.administration)
                    val message = fragment.requireActivity().getString(R.string.action_confirmation)
                    val yes = fragment.requireActivity().getString(R.string.action_yes)
                    // This is the same dialog as the type 0 branch, except that ConfirmCallback is
                    // built with 0.
                    AlertDialogs.showConfirmDialog(
                        context,
                        title,
                        message,
                        yes,
                        ConfirmCallback(0, binding, fragment)
                    )
                }
            }
        }
    }
}
