/*
 * Starts the sign-up or the sign-in screen from a dialog button with a slide animation, then calls
 * the optional callback.
 */
package app.dialog

import android.app.ActivityOptions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SignInActivity
import com.calmenex.animeista.ui.activities.SignUpActivity

/**
 * The sign-in prompt's two buttons: kind 0 opens sign-up (the "ANIMEISTA" path), any other kind
 * opens sign-in; both slide in and then run the callback.
 */
class SignInClickListener(
    val context: Context,
    val callback: Function0<*>?,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = if (kind == 0) {
            Intent(context, SignUpActivity::class.java).apply {
                putExtras(Bundle().apply { putString("sign_up_with", "ANIMEISTA") })
            }
        } else {
            Intent(context, SignInActivity::class.java)
        }
        // The options bundle applies the custom enter and exit animations to this one transition
        // only.
        context.startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle()
        )
        // startActivity returns at once, so the callback runs while the new screen is still
        // opening.
        callback?.invoke()
    }
}
