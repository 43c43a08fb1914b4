/*
 * Closes the dialog from any button, first invoking target when it is a no-argument function; any
 * other target is ignored.
 */
package app.dialog

import android.content.DialogInterface

/**
 * A button that closes the dialog. [target] is either the number of the dialog it belongs to
 * (a plain cancel) or an action to run before the dialog closes.
 */
class DismissListener(val target: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (target as? Function0<*>)?.invoke()
        dialog?.dismiss()
    }
}
