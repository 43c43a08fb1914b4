/*
 * Updates the profile form dialog when one of its options is tapped, and writes the chosen picture
 * or cover mode into the fragment, where EditProfileClickListener later reads it to decide between
 * cropping and picking media. Actions 1 and 2 toggle the picture pair, while 3 and any other code
 * toggle the cover pair. Each of these highlights one option and clears the other's background.
 * Action 0 replaces the tapped view with the birthday spinners.
 */
package app.compose

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.binding.DialogFormBinding
import com.calmenex.animeista.R

class ProfileOptionClickListener(
    private val fragment: EditProfileFragment,
    private val binding: DialogFormBinding,
    private val action: Int
) : View.OnClickListener {

    /**
     * Defaults to action 0, the birthday-reveal behavior.
     */
    constructor(binding: DialogFormBinding, fragment: EditProfileFragment) : this(fragment, binding, 0)

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // This branch needs a non-null view and throws otherwise, because it hides the
                // tapped view itself.
                view!!
                view.visibility = View.GONE
                binding.birthdaySpinnersParent.visibility = View.VISIBLE
                // The spinners are made visible before initDateSpinners is called on the fragment.
                fragment.initDateSpinners()
            }
            1 -> {
                fragment.pictureSelection = 1
                binding.button5.setTextColor(fragment.Q().getColor(R.color.deep_sky_blue_500))
                binding.button5.iconTint = ColorStateList.valueOf(fragment.Q().getColor(R.color.deep_sky_blue_500))
                binding.linearLayout2.setBackgroundResource(0)
                binding.textView2.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)
                binding.profilePictureErrorTxt.visibility = View.GONE
            }
            2 -> {
                fragment.pictureSelection = 2
                binding.button5.setTextColor(Color.parseColor("#fec141"))
                binding.button5.iconTint = ColorStateList.valueOf(Color.parseColor("#fec141"))
                binding.textView2.setBackgroundResource(0)
                binding.linearLayout2.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)
                // Shows the warning only when stars are below the price (default 50) and
                // membership is NORMAL. For example, 10 stars against a price of 20 shows it for a
                // NORMAL member, while other memberships never see it.
                if (fragment.profile?.stars ?: 0 < fragment.profileEditor?.priceAnimatedProfilePicture ?: 50) {
                    if (fragment.profile?.membership == "NORMAL") {
                        binding.profilePictureErrorTxt.visibility = View.VISIBLE
                    }
                }
            }
            3 -> {
                fragment.coverSelection = 1
                binding.button3.setTextColor(fragment.Q().getColor(R.color.deep_sky_blue_500))
                binding.button3.iconTint = ColorStateList.valueOf(fragment.Q().getColor(R.color.deep_sky_blue_500))
                binding.linearLayout1.setBackgroundResource(0)
                binding.textView1.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)
                // Choosing the free option hides any warning left over from choosing the priced
                // one earlier.
                binding.profileCoverErrorTxt.visibility = View.GONE
            }
            else -> {
                fragment.coverSelection = 2
                binding.button3.setTextColor(Color.parseColor("#fec141"))
                binding.button3.iconTint = ColorStateList.valueOf(Color.parseColor("#fec141"))
                binding.textView1.setBackgroundResource(0)
                binding.linearLayout1.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background_surface)
                // Same gate as the picture warning, but with a default cover price of 100.
                if (fragment.profile?.stars ?: 0 < fragment.profileEditor?.priceAnimatedProfileCover ?: 100) {
                    if (fragment.profile?.membership == "NORMAL") {
                        binding.profileCoverErrorTxt.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
