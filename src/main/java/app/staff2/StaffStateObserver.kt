/*
 * Copies LiveData values into a StaffFragment's views, with type deciding how each value is read.
 * Types 0 and 2 show a ChatGroup or User with the topic id and switch the verify controls. Type 1
 * and all other types show a LoadState as progress, error or content. Every branch uses
 * fragment.binding with !!, so it must only fire while the binding is set.
 */
package app.staff2

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import app.api.LoadState
import app.model.ChatGroup
import app.model.User
import app.ui.callbacks.CommonUtils

class StaffStateObserver(private val fragment: StaffFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // A null group still updates the views: the name becomes "@null", and only the
                // verify button stays visible.
                val user = it as ChatGroup?
                val binding = fragment.binding!!
                (binding.userInfo as TextView).text = fragment.getString(
                    R.string.blue_verify_value_id_value,
                    "@" + user?.name, fragment.topicId.toString()
                )
                (binding.systemNote as TextView).isVisible = user?.verified == 1
                (binding.actionUnverify as MaterialButton).isVisible = user?.verified == 1
                (binding.actionVerify as MaterialButton).isVisible = user?.verified != 1
            }

            1 -> {
                val loadingState = it as LoadState?
                val binding = fragment.binding!!
                (binding.progressBar as ProgressBar).isVisible = loadingState == LoadState.Loading
                (binding.loadingErrorParent as FrameLayout).isVisible = loadingState == LoadState.Error
                // On Success the fragment refreshes and its activity is recreated; a detached
                // fragment skips the recreate.
                if (loadingState == LoadState.Success) {
                    fragment.refresh()
                    fragment.activity?.recreate()
                }
                (binding.content as LinearLayout).isVisible = loadingState == LoadState.Success
            }

            2 -> {
                // Unlike type 0, a null User leaves the views untouched.
                val user = it as User?
                if (user != null) {
                    val binding = fragment.binding!!
                    (binding.userInfo as TextView).text = fragment.getString(
                        R.string.blue_verify_value_id_value,
                        CommonUtils.appendUserName(user, StringBuilder("@")), fragment.topicId.toString()
                    )
                    (binding.systemNote as TextView).isVisible = user.acctStatus == "VERIFIED"
                    (binding.actionUnverify as MaterialButton).isVisible = user.acctStatus == "VERIFIED"
                    (binding.actionVerify as MaterialButton).isVisible = user.acctStatus != "VERIFIED"
                }
            }

            else -> {
                // Same as type 1, but without refresh or recreate.
                val loadingState = it as LoadState?
                val binding = fragment.binding!!
                (binding.progressBar as ProgressBar).isVisible = loadingState == LoadState.Loading
                (binding.loadingErrorParent as FrameLayout).isVisible = loadingState == LoadState.Error
                (binding.content as LinearLayout).isVisible = loadingState == LoadState.Success
            }
        }
    }
}
