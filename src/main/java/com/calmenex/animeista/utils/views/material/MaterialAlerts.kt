/*
 * Builds Material alert dialogs with a shared rounded background drawable. They cover a sign-in
 * prompt that opens the sign-in or sign-up screen, a sign-out confirmation, and generic
 * confirmation dialogs with caller-supplied texts. Each dialog is built and shown in one builder
 * chain, and callers learn of button presses only through the lambdas they pass in.
 */
package com.calmenex.animeista.utils.views.material

import android.app.Activity
import android.app.ActivityOptions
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
     * cancelable decides whether back or an outside tap dismisses the prompt. Dismissing it that
     * way does not call onCancelAction, because the chain sets no cancel listener.
     */
    fun showSignInAlert(
        context: Context,
        activity: Activity,
        cancelable: Boolean = true,
        onCancelAction: (() -> Unit)? = null
    ) {
        // A new builder is created on each call, so each call shows a separate dialog.
        MaterialAlertDialogBuilder(context)
            .setBackground(
                ContextCompat.getDrawable(context, R.drawable.rectangle_material_alert_background)
            )
            .setTitle(context.resources.getString(R.string.sign_in))
            .setMessage(context.resources.getString(R.string.please_login_to_continue))
            .setNeutralButton(
                context.resources.getString(R.string.action_cancel)
            ) { dialog, _ ->
                dialog.dismiss()
                // onCancelAction runs after dismissal here, and the other two buttons call it too,
                // so the caller hears of every button press.
                onCancelAction?.invoke()
            }
            .setNegativeButton(context.resources.getString(R.string.sign_up)) { _, _ ->
                val intent = Intent(context, SignUpActivity::class.java)
                val bundle = Bundle()
                // The sign-up screen gets "sign_up_with" set to "ANIMEISTA"; the sign-in button
                // passes no extras.
                bundle.putString("sign_up_with", "ANIMEISTA")
                intent.putExtras(bundle)

                // Both navigation buttons start their screen with the same slide-in-left and
                // slide-out-right animations.
                context.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        context, R.anim.slide_in_left, R.anim.slide_out_right
                    ).toBundle()
                )
                onCancelAction?.invoke()
            }
            .setPositiveButton(context.resources.getString(R.string.sign_in)) { _, _ ->
                context.startActivity(
                    Intent(context, SignInActivity::class.java),
                    ActivityOptions.makeCustomAnimation(
                        context, R.anim.slide_in_left, R.anim.slide_out_right
                    ).toBundle()
                )
                onCancelAction?.invoke()
            }
            .setCancelable(cancelable)
            .show()
    }

    /**
     * Asks the user to confirm sign-out. onPositiveAction runs before the dialog is dismissed, and
     * cancel only dismisses it.
     */
    fun showSingOutAlert(context: Context, onPositiveAction: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setBackground(
                ContextCompat.getDrawable(context, R.drawable.rectangle_material_alert_background)
            )
            .setTitle(context.resources.getString(R.string.sign_out))
            .setMessage(context.resources.getString(R.string.sign_out_confirm_message))
            .setNegativeButton(
                context.resources.getString(R.string.action_cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(
                context.resources.getString(R.string.sign_out)
            ) { dialog, _ ->
                onPositiveAction.invoke()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Generic confirmation whose negative button uses the shared cancel string. Only the positive
     * button calls onPositiveAction.
     */
    fun confirmationDialog(
        context: Context, title: String, message: String,
        positive: String, onPositiveAction: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setBackground(
                ContextCompat.getDrawable(context, R.drawable.rectangle_material_alert_background)
            )
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(
                context.resources.getString(R.string.action_cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(
                positive
            ) { dialog, _ ->
                onPositiveAction.invoke()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Same as the overload above, but the caller supplies the negative button label.
     */
    fun confirmationDialog(
        context: Context, title: String, message: String,
        positive: String, negative: String, onPositiveAction: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setBackground(
                ContextCompat.getDrawable(context, R.drawable.rectangle_material_alert_background)
            )
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(
                negative
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(
                positive
            ) { dialog, _ ->
                onPositiveAction.invoke()
                dialog.dismiss()
            }
            .show()
    }
}
