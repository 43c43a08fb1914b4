/*
 * Handles taps on a heart icon on a character page; mode 0 drives the plain heart and any other
 * mode drives the broken heart. With a signed-in user, a tap sends a request through the owner's
 * authViewModel, plays the click animation and picks this icon's drawable from the stored loved
 * flag. It also resets the opposite action icon in the host activity. Without a user it shows the
 * sign-in dialog and changes nothing else.
 */
package app.ui.callbacks3

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.dialog.AlertDialogs
import com.calmenex.animeista.R

class HeartClickListener(
    private val owner: CharacterInfoFragment,
    private val heartIcon: ImageView,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val user = owner.user
                if (user != null) {
                    // Missing ids fall back to 0, and the credential falls back from password to
                    // googleUserId to an empty string; code 1 is what separates this branch's
                    // request from the other branch's code 2.
                    owner.authViewModel.requestLogin(
                        user.mstaId ?: 0,
                        owner.characterId ?: 0,
                        1,
                        user.password ?: user.googleUserId ?: ""
                    )

                    val heartClickAnim = AnimationUtils.loadAnimation(
                        owner.requireActivity(),
                        R.anim.heart_click_anim
                    )
                    // The animation is loaded again on every tap and needs an attached activity,
                    // because requireActivity throws otherwise.
                    heartIcon.startAnimation(heartClickAnim)
                    val isLoved: Boolean? =
                        owner.characterDetails?.userLibrary?.loved
                    // The flag comes from characterDetails as it was before this tap. True gives
                    // the plain heart, while false or null (no details yet) gives the red heart.
                    when (isLoved) {
                        true -> heartIcon.setImageResource(R.drawable.ic_baseline_heart_24)
                        else -> heartIcon.setImageResource(R.drawable.ic_heart_red_24)
                    }
                    // The other icon is looked up through the activity. If the fragment is
                    // detached or the view is missing, the safe calls skip the reset.
                    owner.activity?.findViewById<ImageView?>(R.id.action_unlove)
                        ?.setImageResource(
                            R.drawable.ic_baseline_heart_broken_24
                        )
                } else {
                    // Both arguments come from requireContext, which throws if the fragment is no
                    // longer attached.
                    AlertDialogs.showSignInDialog(owner.requireContext(), owner.requireContext())

                }
            }
            else -> {
                val user = owner.user
                if (user != null) {
                    owner.authViewModel.requestLogin(
                        user.mstaId ?: 0,
                        owner.characterId ?: 0,
                        2,
                        user.password ?: user.googleUserId ?: ""
                    )

                    val heartClickAnim = AnimationUtils.loadAnimation(
                        owner.requireActivity(),
                        R.anim.heart_click_anim
                    )
                    heartIcon.startAnimation(heartClickAnim)
                    val isLoved: Boolean? =
                        owner.characterDetails?.userLibrary?.loved
                    // This is the mirror of the first branch: false gives the plain broken heart,
                    // while true or null gives the red broken heart.
                    when (isLoved) {
                        false -> heartIcon.setImageResource(R.drawable.ic_baseline_heart_broken_24)
                        else -> heartIcon.setImageResource(R.drawable.ic_heart_broken_red_24)
                    }
                    // This resets the plain heart icon so that the two actions don't both show as
                    // selected.
                    owner.activity?.findViewById<ImageView?>(R.id.action_love)
                        ?.setImageResource(
                            R.drawable.ic_baseline_heart_24
                        )
                } else {
                    AlertDialogs.showSignInDialog(owner.requireActivity(), owner.requireContext())
                }
            }
        }
    }
}
