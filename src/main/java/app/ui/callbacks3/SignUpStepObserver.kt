/*
 * Observes three LiveData streams for a SignUpFinalizeStep2Fragment, chosen by kind. Kind 0 stores
 * the User and, when none was stored before, writes a greeting in gradient-colored text. Kind 1
 * shows a message as a long toast. Any other kind maps a NetworkResultStatus onto the save
 * progress indicators and closes the activity on success.
 */
package app.ui.callbacks3

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.SignUpFinalizeStep2Fragment
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus

class SignUpStepObserver(private val kind: Int, private val fragment: SignUpFinalizeStep2Fragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val user = value as User?
                val featureChange = fragment.user == null
                fragment.user = user
                // The check uses the user from before this update, so a null-to-null emission
                // still writes the greeting.
                if (featureChange) {
                    val helloText = fragment.getString(
                        R.string.hello_value,
                        fragment.user?.displayName
                    )
                    fragment.binding.welcomeMessage.text = helloText
                    val paint = fragment.binding.welcomeMessage.paint
                    val width = paint.measureText(helloText)
                    // The gradient runs from the text's top-left corner to a point one text-width
                    // across and one text-size down. For 300 px of text at a 48 px size, that is
                    // from (0,0) to (300,48). With null positions the six colors are spread
                    // evenly, and CLAMP extends the end colors past those points.
                    val textShader = LinearGradient(
                        0F, 0F, width, fragment.binding.welcomeMessage.textSize, intArrayOf(
                            fragment.requireContext().getColor(R.color.summer_sky),
                            fragment.requireContext().getColor(R.color.blue_200),
                            fragment.requireContext().getColor(R.color.cloud_blue_200),
                            fragment.requireContext().getColor(R.color.deep_sky_blue),
                            fragment.requireContext().getColor(R.color.cloud_blue_500),
                            fragment.requireContext().getColor(R.color.corn_flower)
                        ), null, Shader.TileMode.CLAMP
                    )
                    paint.setShader(textShader)
                }
            }
            1 -> {
                val event = value as String?
                Toast.makeText(fragment.requireContext(), event, Toast.LENGTH_LONG).show()
            }
            else -> {
                // A null value, or any status other than Success and Loading, falls into the last
                // branch and restores the idle state without closing.
                val event = value as NetworkResultStatus?
                when (event) {
                    NetworkResultStatus.Success -> {
                        fragment.binding.profilePhotoProgressBar.visibility = View.GONE
                        fragment.binding.saveTextView.visibility = View.VISIBLE
                        fragment.binding.saveProgressBar.visibility = View.GONE
                        // When the fragment has no activity, activity is null and nothing is
                        // closed.
                        fragment.activity?.finish()
                    }
                    NetworkResultStatus.Loading -> {
                        fragment.binding.profilePhotoProgressBar.visibility = View.VISIBLE
                        fragment.binding.saveTextView.visibility = View.GONE
                        fragment.binding.saveProgressBar.visibility = View.VISIBLE
                    }
                    else -> {
                        fragment.binding.profilePhotoProgressBar.visibility = View.GONE
                        fragment.binding.saveTextView.visibility = View.VISIBLE
                        fragment.binding.saveProgressBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
