/*
 * Builds and shows three Material alert dialogs with a shared background drawable: a sign-in
 * prompt, a generic confirmation and a sign-out confirmation. Button actions go to listener
 * classes, each given a numeric selector and, where present, the caller's callback. Each method
 * calls show itself and returns nothing, so callers cannot keep or dismiss the dialog directly.
 */
package app.dialog

import android.content.Context
import com.calmenex.animeista.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object AlertDialogs {

    /**
     * JvmOverloads gives Java callers overloads that omit the trailing parameters, so cancelable
     * defaults to true and callback to null.
     */
    @JvmStatic
    @JvmOverloads
    fun showSignInDialog(context: Context, activity: Context, cancelable: Boolean = true, callback: Function0<*>? = null) {
        // Theme id 0 sets no explicit override, so the theme comes from context. Sign up and sign
        // in share SignInClickListener and are told apart by selector 0 and 1, while cancel sits
        // in the neutral slot and also receives the callback.
        val alertDialog = MaterialAlertDialogBuilder(context, 0)
            .apply {
                this.background = context.getDrawable(R.drawable.rectangle_material_alert_background)
            }.setTitle(context.getResources().getString(R.string.sign_in))
            .setMessage(context.getResources().getString(R.string.please_login_to_continue))
            .setNeutralButton(
                context.getResources().getString(R.string.action_cancel),
                ResultCallbackListener(0, callback)
            )
            .setNegativeButton(
                context.getResources().getString(R.string.sign_up),
                SignInClickListener(context, callback, 0)
            ).setPositiveButton(
                context.getResources().getString(R.string.sign_in),
                SignInClickListener(context, callback, 1)
            ).apply {
                // With cancelable false, back presses and outside taps do not close the dialog, so
                // only the three buttons can.
                setCancelable(cancelable)
            }

        alertDialog.show()
    }


    /**
     * The callback reaches only the positive button, through ResultCallbackListener selector 1.
     * Cancel goes to DismissListener selector 1, so declining never runs the callback.
     */
    fun showConfirmDialog(context: Context, title: String, message: String?, okButtonTitle: String?, callback: Function0<*>?) {
        val alertDialog = MaterialAlertDialogBuilder(context, 0)
            .apply {
                this.background = context.getDrawable(R.drawable.rectangle_material_alert_background)
            }.setTitle(title)
            .setMessage(message)
            .setNegativeButton(context.getResources().getString(R.string.action_cancel), DismissListener(1))
            .setPositiveButton(
                okButtonTitle,
                ResultCallbackListener(1, callback)
            )
        alertDialog.show()
    }

    /**
     * Same layout as the confirm dialog but with fixed texts. Cancel and confirm use selector 2 of
     * DismissListener and ResultCallbackListener.
     */
    fun showSignOutDialog(context: Context, callback: Function0<*>?) {
        val alertDialog = MaterialAlertDialogBuilder(context, 0)
            .apply {
                this.background = context.getDrawable(R.drawable.rectangle_material_alert_background)
            }.setTitle(context.getResources().getString(R.string.sign_out))
            .setMessage(context.getResources().getString(R.string.sign_out_confirm_message))
            .setNegativeButton(context.getResources().getString(R.string.action_cancel), DismissListener(2))
            .setPositiveButton(
                context.getResources().getString(R.string.sign_out),
                ResultCallbackListener(2, callback)
            )

        alertDialog.show()
    }
}
