/*
 * Builds Material alert dialogs that share one rounded background drawable: a sign-in prompt, a
 * sign-out confirmation and two generic confirmations. Each method builds and shows its dialog at
 * once, and runs its callbacks only from button clicks.
 */
package com.calmenex.animeista.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SignInActivity
import com.calmenex.animeista.ui.activities.SignUpActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object MaterialAlerts {

    /**
     * context builds the dialog and starts activities, and activity applies the slide transition.
     * onCancelAction runs after any of the three buttons. Because no cancel listener is set, it
     * does not run when a cancelable dialog is dismissed by back press or outside touch.
     */
    fun showSignInAlert(
        context: Context,
        activity: Activity,
        cancelable: Boolean = true,
        onCancelAction: (() -> Unit)? = null
    ) {
        MaterialAlertDialogBuilder(context)
            .setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.rectangle_large_radius_solid_on_background
                )
            )
            .setTitle(context.resources.getString(R.string.sign_in))
            .setMessage(context.resources.getString(R.string.please_login_to_continue))
            .setNeutralButton(context.resources.getString(R.string.action_cancel)) { dialogInterface, i ->
                dialogInterface.dismiss()
                // The dialog is dismissed before the callback runs.
                onCancelAction?.invoke()
            }
            .setNegativeButton(context.resources.getString(R.string.sign_up)) { dialogInterface, i ->
                val intent = Intent(context, SignUpActivity::class.java)
                val bundle = Bundle()
                // SignUpActivity receives this extra under the key sign_up_with.
                bundle.putString("sign_up_with", "ANIMEISTA")
                intent.putExtras(bundle)
                context.startActivity(intent)
                // overridePendingTransition applies the slide to the activity just started, so it
                // must follow startActivity.
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                // No explicit dismiss is made here because AlertDialog buttons dismiss the dialog
                // on click by default.
                onCancelAction?.invoke()
            }
            .setPositiveButton(context.resources.getString(R.string.sign_in)) { dialogInterface, i ->
                context.startActivity(Intent(context, SignInActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                onCancelAction?.invoke()
            }
            .setCancelable(cancelable)
            .show()
    }

    /**
     * The dialog stays cancelable by default, and cancelling it only dismisses it without calling
     * onPositiveAction.
     */
    fun showSingOutAlert(
        context: Context,
        onPositiveAction: () -> Unit
    ) {
        MaterialAlertDialogBuilder(context)
            .setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.rectangle_large_radius_solid_on_background
                )
            )
            .setTitle(context.resources.getString(R.string.sign_out))
            .setMessage(context.resources.getString(R.string.sign_out_confirm_message))
            .setNegativeButton(context.resources.getString(R.string.action_cancel)) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(context.resources.getString(R.string.sign_out)) { dialogInterface, i ->
                onPositiveAction.invoke()
                // The action runs while the dialog is still showing, and dismissal follows.
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * Uses the fixed cancel label for the negative button. The overload below differs only by a
     * fifth String argument for that label.
     */
    fun confirmationDialog(
        context: Context,
        title: String,
        message: String,
        positive: String,
        onPositiveAction: () -> Unit
    ) {
        MaterialAlertDialogBuilder(context)
            .setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.rectangle_large_radius_solid_on_background
                )
            )
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(context.resources.getString(R.string.action_cancel)) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(positive) { dialogInterface, i ->
                onPositiveAction.invoke()
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * Behaves the same as the overload above, except that the caller supplies the negative button
     * text.
     */
    fun confirmationDialog(
        context: Context,
        title: String,
        message: String,
        positive: String,
        negative: String,
        onPositiveAction: () -> Unit
    ) {
        MaterialAlertDialogBuilder(context)
            .setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.rectangle_large_radius_solid_on_background
                )
            )
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negative) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(positive) { dialogInterface, i ->
                onPositiveAction.invoke()
                // As in the other dialogs, the positive action runs before dismissal.
                dialogInterface.dismiss()
            }
            .show()
    }
}
