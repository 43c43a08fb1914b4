/*
 * Runs an optional callback when a dialog button is clicked and dismisses the dialog, with the
 * order set by kind.
 */
package app.dialog

import android.content.DialogInterface

/**
 * A dialog button that runs the callback: kind 0 (the sign-in prompt's cancel) dismisses first,
 * kinds 1 and 2 (confirm, sign out) run the callback and then dismiss.
 */
class ResultCallbackListener(
    val kind: Int,
    val callback: Function0<*>?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Dismissing first means the callback runs while the dialog is already closing; a null
        // callback only dismisses.
        if (kind == 0) {
            dialog?.dismiss()
            callback?.invoke()
        } else {
            callback?.invoke()
            dialog?.dismiss()
        }
    }
}
