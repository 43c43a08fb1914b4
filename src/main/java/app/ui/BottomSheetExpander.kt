/*
 * When a dialog is shown, this listener finds the dialog's design_bottom_sheet frame. If that
 * frame is present, it passes the frame to BottomSheetBehavior.B, then passes STATE_EXPANDED to J
 * and sets J to true. Every kind value takes the same steps.
 */
package app.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.calmenex.animeista.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpander(
    private val kind: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                // The cast throws ClassCastException if this listener is attached to a dialog that
                // is not a BottomSheetDialog.
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // If the frame is not found, the listener does nothing.
                if (bottomSheet != null) {
                    BottomSheetBehavior.B(bottomSheet).apply {
                        J(BottomSheetBehavior.STATE_EXPANDED)
                        J = true
                    }
                }
            }
            else -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.B(bottomSheet).apply {
                        J(BottomSheetBehavior.STATE_EXPANDED)
                        J = true
                    }
                }
            }
        }
    }
}
