/*
 * Sets the opening position of a Material bottom sheet once its dialog is shown, choosing the
 * setup by an integer variant fixed at construction. On show, the listener casts the dialog to
 * BottomSheetDialog, finds the sheet container by the design_bottom_sheet id, gets the
 * BottomSheetBehavior attached to that view and sets its state. Variant 12 opens collapsed and
 * allows the collapsed stop; variants 21 and 25 expand without touching skipCollapsed; every other
 * value, including unlisted ones, expands and sets skipCollapsed to true. The variant is the only
 * state the listener keeps.
 */
package app.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calmenex.animeista.R

/**
 * The variant is only read inside onShow, so one instance can be registered on any number of
 * dialogs that want the same opening setup; values outside 0 to 28 fall to the else branch.
 */
class BottomSheetShowListener(val variant: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Every branch repeats the same lookup, fetch and state steps, so changing one opening
        // mode means editing its own branch; only 12, 21 and 25 differ from the rest.
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if the listener is attached to a dialog that
                // is not a BottomSheetDialog; if the container id is not found, the handler
                // returns without changing anything and the sheet keeps the library's own opening
                // state.
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                // BottomSheetBehavior.from throws IllegalArgumentException when the view's layout
                // params are not CoordinatorLayout params holding a BottomSheetBehavior, so the id
                // must point at the library's sheet container.
                BottomSheetBehavior.from(sheet).apply {
                    // Expanding on show skips the peek-height stop a collapsed sheet would first
                    // display, so the full content is visible at once.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed true, a drag down from expanded hides the sheet instead
                    // of resting at peek height; it only affects later gestures, so setting it
                    // after state does not change the opening position.
                    skipCollapsed = true
                }
            }
            // Same expanded-and-skip setup as variant 0; variants 1 to 11 are identical to it.
            1 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            2 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            3 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            4 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            5 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            // Identical to variant 0.
            6 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            7 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            8 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            9 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            10 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            11 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            // Variant 12 is the only branch that opens the sheet collapsed, at its peek height,
            // rather than expanded.
            12 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    // Example: with variant 12 the user first sees only the peek-height part of
                    // the sheet and can drag it up to expand.
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    // Setting false explicitly overrides any true value the behavior already held,
                    // so a drag down from expanded returns to peek height before the sheet can be
                    // hidden.
                    skipCollapsed = false
                }
            }
            // Variants 13 to 20 use the same expanded-and-skip setup as variant 0.
            13 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            14 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            15 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            16 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            17 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            18 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            19 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            20 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            // Variant 21 expands the sheet but leaves skipCollapsed as the behavior already had
            // it, which is false by library default, so a later drag down can stop at peek height.
            21 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply { state = BottomSheetBehavior.STATE_EXPANDED }
            }
            // Variants 22 to 24 and 26 to 28 follow the variant 0 setup again.
            22 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            23 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            24 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            // Variant 25 matches variant 21: expanded on show, skipCollapsed unchanged.
            25 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                // Example: if nothing else set skipCollapsed on this behavior, a user dragging
                // down from expanded first lands at peek height, unlike variant 0.
                BottomSheetBehavior.from(sheet).apply { state = BottomSheetBehavior.STATE_EXPANDED }
            }
            26 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            27 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            28 -> {
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            else -> {
                // Any variant not matched above, including negatives and values above 28, gets the
                // same expanded-and-skip setup as variant 0, so no variant number is rejected by
                // the when.
                val sheet = (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                // Same behavior fetch as every other branch; a missing container has already
                // returned early before this point.
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Last step of the handler; nothing runs after the when, and the sheet stays
                    // in the state set here until the user drags it or the dialog changes it.
                    skipCollapsed = true
                }
            }
        }
    }
}
