/*
 * Keeps two radio buttons mutually exclusive and starts a privacy coroutine on the owner's
 * lifecycle scope when one is checked.
 */
package app.ui

import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import app.binding.FeedScreenBinding
import kotlinx.coroutines.launch

class RadioGroupCheckListener (private val binding: FeedScreenBinding, private val owner: GroupOptionsFragment, private val kind: Int):
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        when (kind) {
            1 -> {
                // Uncheck events are ignored, so clearing the other button triggers its listener
                // with false and does nothing, which avoids a loop.
                if (b) {
                    // Only one Checked
                    (binding.buttonLabel as RadioButton).isChecked = false

                    // Kind 1 passes 1 and other kinds pass 0; lifecycleScope cancels the work when
                    // the owner is destroyed.
                    owner.lifecycleScope.launch(
                        block = PostPrivacyCoroutine(owner, null, 1)
                    )
                }
            }

            else -> {
                if (b) {
                    // Only one Checked
                    (binding.buttonIcon as RadioButton).isChecked = false

                    owner.lifecycleScope.launch(
                        block = PostPrivacyCoroutine(owner, null, 0)
                    )
                }
            }
        }
    }
}
