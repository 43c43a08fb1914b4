/*
 * Reacts to a checked-state change in one of two ways, chosen by kind. The callback is typed
 * KeyEvent.Callback, which both Activity and View implement. For kind 0 it holds a
 * SettingsActivity, for any other kind a Chip, and a mismatched kind fails the cast. Kind 0 saves
 * the dim-theme preference and restarts the settings screen, and the other kind passes the change
 * to the chip's group and then to the chip's own listener.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.CompoundButton
import androidx.preference.PreferenceManager
import app.checkable.CheckableGroupListener
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.google.android.gms.internal.ads.vr0
import com.google.android.material.chip.Chip

class SettingsCheckedListener(
    val callback: KeyEvent.Callback,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = callback as SettingsActivity
                val key = activity.getString(R.string.preference_app_theme_dim)
                val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                editor.putBoolean(key, isChecked)
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so the relaunched activity already reads the new value.
                editor.apply()
                // Reopens the settings screen so the theme change takes effect.
                val intent = Intent(activity, SettingsActivity::class.java)
                val bundle = Bundle().apply {
                    putBoolean("restart_on_finish", true)
                }
                intent.putExtras(bundle)
                activity.startActivity(intent)
                // Finishing after startActivity removes the old instance, so only the relaunched
                // one stays on the back stack.
                activity.finish()
            }
            else -> {
                val chip = callback as Chip
                // Updates the chip's group first, then the chip's own listener.
                val delegate = chip.onCheckedChangeListenerInternal
                if (delegate != null) {
                    val group = (delegate as CheckableGroupListener).group as vr0
                    // The checked state picks which group call runs, and only a true result leads
                    // to the follow-up call.
                    if (if (isChecked) group.a(chip) else group.f(chip, group.E)) {
                        group.e()
                    }
                }
                // This runs even when no internal delegate is set, so the chip's own listener is
                // notified whenever one is set.
                chip.onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
