/*
 * Handles a back press in one of several ways, picked by the kind number fixed at construction,
 * casting the target to the type that kind needs. The two-argument constructor starts enabled; the
 * one taking only a controller fixes kind 3 and starts disabled, so it does nothing until
 * something enables it. The editor kinds check their text field before deciding how to leave.
 */
package app.staff

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import app.ui.ReviewEditFragment
import app.staff2.ArticleEditorSheet
import app.compose.CreatePostDialog
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffStarsWithdrawalRequestsActivity
import com.google.android.material.textfield.TextInputEditText
import v4.v_2

class BackPressCallback private constructor(private val kind: Int, private val target: Any, enabled: Boolean) : OnBackPressedCallback(enabled) {
    constructor(target: Any, kind: Int) : this(kind = kind, target = target, enabled = true)
    constructor(controller: v_2) : this(kind = 3, target = controller, enabled = false)

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                // A kind that does not match the target's type fails here with a cast exception,
                // so each kind must be built with its own target type.
                val a = target as StaffStarsWithdrawalRequestsActivity
                // When opened from a notification the main screen is started before finishing,
                // so back leads into the app rather than out of it.
                if (a.fromTryNotification == true) { a.startActivity(Intent(a, MainActivity::class.java)); a.finish() } else { a.finish() }
            }
            1 -> (target as CreatePostDialog).handleBackPress()
            // Any non-empty text, even a single space, leads to saving; only an empty field closes
            // the editor without saving.
            2 -> { val f = target as ReviewEditFragment; if ((f.binding!!.t as TextInputEditText).text.toString().length > 0) f.saveReview() else f.closeEditor() }
            3 -> {
                // pops the back stack up to and including the current destination
                val controller = (target as v_2).b
                if (!controller.f.isEmpty()) {
                    val destination = controller.f()!!
                    if (controller.k(destination.D.C, true, false)) {
                        controller.b()
                    }
                }
            }
            else -> { val s = target as ArticleEditorSheet; if ((s.binding!!.textInput as TextInputEditText).text.toString().length > 0) s.showCancelDialog() else s.closeEditor() }
        }
    }
}
