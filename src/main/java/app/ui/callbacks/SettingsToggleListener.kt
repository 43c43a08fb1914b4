/*
 * One checked-change listener shared by three toggle types, with untyped constructor arguments
 * that each case casts to what it needs. A mismatch throws ClassCastException. Case 0 drives the
 * account chat switch: turning it on opens a single-choice dialog, and turning it off may push a
 * preferences update. Case 1 forwards only checks to a checkable adapter's listener. Any other
 * caseId forwards every change, on or off, to the settings adapter's host.
 */
package app.ui.callbacks

import android.widget.CompoundButton
import app.ui.adapter.CheckableItemAdapter
import app.binding.SettingsScreenBinding
import app.dialog.DialogClickListener
import app.ui.adapter.Checkable
import app.ui.adapter.ConstraintRowViewHolder
import app.ui.adapter.SelectionListener
import app.ui.adapter.SettingsAdapter
import app.ui.adapter.SettingsItemViewHolder
import app.ui.adapter.Toggleable
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

internal class SettingsToggleListener(
    private val context: Any,
    private val data: Any,
    private val extra: Any,
    private val caseId: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseId) {
            //Chat toggle
            0 -> {
                val activity = context as UserAccountSettingsActivity

                val items = data as Array<String>
                val settingsScreenBinding = extra as SettingsScreenBinding

                // buttonView.isChecked holds the same value as the isChecked parameter at this
                // point.
                if (buttonView.isChecked) {
                    // The IntRef is shared by the choice listener and the OK listener, so the
                    // index picked in the list reaches the confirm handler. It starts at -1, which
                    // leaves no item preselected.
                    val checkedItem = Ref.IntRef()
                    checkedItem.element = -1

                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.background = activity.getDrawable(R.drawable.rectangle_large_radius_stroked_solid_on_background_surface)
                    builder.setTitle(activity.getString(R.string.turn_off_chat))
                        .setSingleChoiceItems(
                            items,
                            checkedItem.element,
                            DialogClickListener(checkedItem, 3)
                        )
                    //Dialog Positive Button
                    builder.setPositiveButton(activity.getString(R.string.ok), ChatToggleConfirmListener(checkedItem, activity, settingsScreenBinding, buttonView))
                    //Dialog Negative Button
                    builder.setNegativeButton(activity.getString(R.string.action_cancel), DialogClickListener(settingsScreenBinding, 4))

                    builder.show()
                } else {
                    // The update is sent only when chat is locked, that is when settingPmLocked is
                    // positive. A missing account state counts as 0 and sends nothing.
                    val pmLocked = activity.accountState?.settingPmLocked ?: 0
                    if (pmLocked > 0) {
                        val mstaId = activity.accountState?.mstaId ?: 0
                        // The password falls back to the Google user id and then to an empty
                        // string when both are absent.
                        val password = activity.accountState?.password ?: (activity.accountState?.googleUserId ?: "")
                        activity.viewModel.updatePreferences(mstaId, -1, 0, -1, -1, -1, -1, -1, password)
                    }
                }
            }

            1 -> {
                val consumer = context as CheckableItemAdapter

                val viewHolder = data as SettingsItemViewHolder
                val item = extra as Checkable

                // Unchecking is ignored here; only a check reports the item, together with the
                // holder's current adapter position.
                if (isChecked)
                    consumer.getListener().onItemClicked(viewHolder.adapterPosition(), item)
            }

            else -> {
                val consumer = context as SettingsAdapter

                val viewHolder = data as ConstraintRowViewHolder
                val item = extra as Toggleable

                (consumer.getHost() as SelectionListener)
                    .onItemSelected(
                        viewHolder.adapterPosition(),
                        item,
                        isChecked
                    )
            }
        }
    }
}
