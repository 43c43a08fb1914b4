/*
 * Reacts to LiveData updates for BanUserSheet, with switcherIndex choosing how each value is read.
 * Index 0, and every index other than 1, treats the value as a LoadState and shows the progress
 * bar, error panel or content depending on it; only index 0 also calls owner.showSuccess on
 * Success. Index 1 takes a nullable UserProfile and stores its username in the owner. For a
 * positive ban length, it also shows the unban button, relabels the delete button, fills the title
 * and writes the remaining ban time. Every branch reads owner.binding with !!, so the binding must
 * be set before updates arrive.
 */
package app.staff2

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import app.model.UserProfile
import app.api.LoadState

class UiStateObserver(
    val owner: BanUserSheet,
    val switcherIndex: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (switcherIndex) {
            0 -> {
                val state = value as LoadState
                val progressBar = owner.binding!!.progressBar as ProgressBar
                // Each visibility is decided separately from state, so a state that is none of
                // Loading, Error or Success hides all three.
                progressBar.visibility = if (state == LoadState.Loading) View.VISIBLE else View.GONE

                owner.binding!!.loadingErrorParent.visibility = if (state == LoadState.Error) View.VISIBLE else View.GONE
                val content = owner.binding!!.content
                val isSuccess = state == LoadState.Success
                // showSuccess runs before the content is made visible.
                if (isSuccess) {
                    owner.showSuccess()
                }
                content.visibility = if (isSuccess) View.VISIBLE else View.GONE
            }

            1 -> {
                // A null profile leaves the owner and all views unchanged.
                val user = value as UserProfile?
                if (user != null) {
                    owner.username = user.username
                    val systemNote = owner.binding!!.systemNote
                    // A missing banLength counts as 0. In that case the note is hidden and the ban
                    // controls keep whatever state they already had.
                    val isBanned = (user.banLength ?: 0) > 0
                    systemNote.visibility = if (isBanned) View.VISIBLE else View.GONE

                    if (isBanned) {
                        (owner.binding!!.actionUnban as MaterialButton).visibility = View.VISIBLE
                        (owner.binding!!.actionDelete as MaterialButton)
                            .setText(owner.getString(R.string.action_edit_extend))
                        (owner.binding!!.titleText as TextView)
                            .setText(
                                owner.getString(
                                    R.string.ban_value_id_value,
                                    "@" + owner.username,
                                    owner.userId.toString()
                                )
                            )

                        val banLength = user.banLength
                        if (banLength != null) {
                            val intValue = banLength.toInt()
                            // 525600 minutes make a year; such bans are shown as permanent.
                            if (intValue >= 525600) {
                                (owner.binding!!.systemNote as TextView)
                                    .setText(
                                        owner.getString(
                                            R.string.user_banned_time_left_value,
                                            owner.getString(R.string.permanent_ban)
                                        )
                                    )
                            } else {
                                // Splits the ban length in minutes into days, hours and minutes.
                                val days = (intValue / 60) / 24
                                // For example, 1500 minutes gives 1500/60 = 25 hours and 25/24 = 1
                                // day. That leaves 1500 - 1440 = 60 minutes, which splits into 1
                                // hour and 0 minutes.
                                val minutesOfDay = intValue - (days * 1440)
                                val hours = minutesOfDay / 60
                                val minutes = minutesOfDay - (hours * 60)
                                val systemNoteText = owner.binding!!.systemNote as TextView
                                val timeParts = arrayOf(days.toString(), hours.toString(), minutes.toString())
                                // The three parts fill the string's placeholders in order: days,
                                // hours, minutes.
                                systemNoteText.setText(owner.getString(R.string.user_banned_time_left_values, *timeParts))
                            }
                        }
                    }
                }
            }

            else -> {
                // Same visibility rules as index 0, but without the showSuccess call.
                val state = value as LoadState
                val progressBar = owner.binding!!.progressBar as ProgressBar
                progressBar.visibility = if (state == LoadState.Loading) View.VISIBLE else View.GONE

                owner.binding!!.loadingErrorParent.visibility = if (state == LoadState.Error) View.VISIBLE else View.GONE
                owner.binding!!.content.visibility = if (state == LoadState.Success) View.VISIBLE else View.GONE
            }
        }
    }
}
