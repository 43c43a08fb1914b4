/*
 * Updates a StaffStarsBankFragment's views from LiveData values, and the case index decides how
 * each value is read. Indexes 0 and 1 treat the value as a LoadState and switch visibility among a
 * LinearLayout, a ProgressBar and a FrameLayout; index 1 also calls loadData on success. Any other
 * index treats the value as a StaffStarsWithdrawalRequest and sets a status message and a button's
 * visibility. Every path reads the owner's binding with !!, so the observer must only fire while
 * that binding is set.
 */
package app.staff2

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.StaffStarsWithdrawalRequest
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton

class StateObserver(private val owner: StaffStarsBankFragment, private val caseIndex: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Status maps this way: 2 gives the confirmed text in persian green, 3 gives the canceled
        // text in red, and anything else, including 1, gives the pending text in yellow. A null
        // request hides the message but still shows the button, because its status counts as 0. A
        // request with status 1 shows the pending text and hides the button.
        if(caseIndex != 0 && caseIndex != 1) {
            val binding = owner.binding!!

            val state = value as StaffStarsWithdrawalRequest?

            val stateValue = state?.status ?: 0


            (binding.n as TextView).isVisible = state != null

            with(binding.n as TextView) {
                setText(
                    when (stateValue) {

                        2 -> R.string.your_recent_withdrawal_request_is_confirmed

                        3 -> R.string.your_recent_withdrawal_request_is_canceled

                        else -> R.string.you_have_a_pending_withdrawal_request
                    }
                )

                setTextColor(
                    owner.requireContext().getColor(
                        when (stateValue) {
                            2 -> R.color.persian_green

                            3 -> R.color.red

                            else -> R.color.yellow_900

                        }
                    )
                )

            }

            (binding.g as MaterialButton).isVisible = stateValue != 1

        } else if(caseIndex == 1) {
            val fragment = owner

            val binding = fragment.binding!!
            when (value as LoadState?) {
                LoadState.SUCCESS -> {
                    (binding.l as LinearLayout).isVisible = true
                    (binding.m as ProgressBar).isVisible = false
                    (binding.i as FrameLayout).isVisible = false
                    // Only index 1 reloads data after a successful load.
                    fragment.loadData()
                }

                LoadState.LOADING -> {
                    (binding.l as LinearLayout).isVisible = false
                    (binding.m as ProgressBar).isVisible = true
                    (binding.i as FrameLayout).isVisible = false
                }

                // A null value or any other state is handled like ERROR, showing only the
                // FrameLayout.
                LoadState.ERROR -> {
                    (binding.l as LinearLayout).isVisible = false
                    (binding.m as ProgressBar).isVisible = false
                    (binding.i as FrameLayout).isVisible = true
                }

                else -> {
                    (binding.l as LinearLayout).isVisible = false
                    (binding.m as ProgressBar).isVisible = false
                    (binding.i as FrameLayout).isVisible = true
                }
            }


        } else {

            val binding = owner.binding!!
            // Index 0 switches the same three views but never calls loadData.
            when (value as LoadState?) {
                LoadState.SUCCESS -> {
                    (binding.l as LinearLayout).isVisible = true
                    (binding.m as ProgressBar).isVisible = false
                    (binding.i as FrameLayout).isVisible = false
                }

                LoadState.LOADING -> {
                    (binding.l as LinearLayout).isVisible = false
                    (binding.m as ProgressBar).isVisible = true
                    (binding.i as FrameLayout).isVisible = false
                }

                LoadState.ERROR -> {
                    (binding.l as LinearLayout).isVisible = false
                    (binding.m as ProgressBar).isVisible = false
                    (binding.i as FrameLayout).isVisible = true
                }

                else -> {
                    (binding.l as LinearLayout).isVisible = false
                    (binding.m as ProgressBar).isVisible = false
                    (binding.i as FrameLayout).isVisible = true
                }
            }
        }
    }

}
