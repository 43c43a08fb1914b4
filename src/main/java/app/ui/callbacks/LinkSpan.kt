/*
 * A clickable text span that moves between the sign-in, sign-up and support screens, with mode
 * fixing both the concrete type of target and the destination. onClick casts target and starts the
 * next activity, and updateDrawState colours the link from the host theme's colorPrimary. target
 * must match mode, because each branch casts it directly and a mismatch throws ClassCastException.
 */
package app.ui.callbacks

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SignIn2Activity
import com.calmenex.animeista.ui.activities.SignInActivity
import com.calmenex.animeista.ui.activities.SignUpActivity
import com.calmenex.animeista.ui.activities.SupportContactActivity
import com.calmenex.animeista.ui.fragments.SignUpFragment

class LinkSpan(private val target: Any, private val mode: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (mode) {
            // Modes 0 and 1 do the same work from different hosts: they open sign-up with
            // sign_up_with in the extras and a slide animation.
            0 -> {
                val activity = target as SignIn2Activity
                val i2 = Intent(activity, SignUpActivity::class.java)
                val b2 = Bundle()
                b2.putString("sign_up_with", "ANIMEISTA")
                i2.putExtras(b2)
                activity.startActivity(
                    i2,
                    ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right)
                        .toBundle()
                )
            }
            1 -> {
                val activity = target as SignInActivity
                val i2 = Intent(activity, SignUpActivity::class.java)
                val b2 = Bundle()
                b2.putString("sign_up_with", "ANIMEISTA")
                i2.putExtras(b2)
                activity.startActivity(
                    i2,
                    ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right)
                        .toBundle()
                )
            }
            // Opens sign-in with the default transition and leaves the support screen running
            // beneath it.
            2 -> {
                val activity = target as SupportContactActivity
                val j = Intent(activity, SignInActivity::class.java)
                activity.startActivity(j)
            }
            else -> {
                // requireContext throws if the fragment is detached. After sign-in starts, the
                // host activity is finished, so Back does not return to sign-up.
                val fragment = target as SignUpFragment
                fragment.startActivity(
                    Intent(fragment.requireContext(), SignInActivity::class.java),
                    ActivityOptions.makeCustomAnimation(fragment.requireContext(), R.anim.slide_in_left, R.anim.slide_out_right).toBundle()
                )
                fragment.activity?.finish()
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // If colorPrimary cannot be resolved, typedValue.data stays 0, which gives a fully
        // transparent text colour.
        val typedValue = TypedValue()
        when (mode) {
            0 -> (target as SignIn2Activity).theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            1 -> (target as SignInActivity).theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            2 -> (target as SupportContactActivity).theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            else -> (target as SignUpFragment).requireActivity().theme?.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        }
        ds.color = typedValue.data
        // Links in mode 2 drop the underline, and every other mode keeps it.
        ds.isUnderlineText = mode != 2
    }
}
