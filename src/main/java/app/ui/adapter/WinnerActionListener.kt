/*
 * Handles taps on a winner row while an event is being edited. Action 0 removes the winner at the
 * holder's position from the fragment's userIds and starCounts and from the list adapter's items,
 * updates the list and refreshes the add-winner button's count. Any other action opens the
 * winner's profile with the user id in the intent extras.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.google.android.material.button.MaterialButton
import fragments.EditEventFragment
import app.model.EventWinner
import app.util3.BottomBarBinding

class WinnerActionListener constructor(val adapter: WinnerUserAdapter,
                                       val holder: ConstraintRowHolder,
                                       val item: EventWinner,
                                       val action: Int) : View.OnClickListener {
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                val host = adapter.host
                val itemToRemove = holder.b()
                // Returning before any removal keeps the three parallel lists the same length.
                if (itemToRemove == RecyclerView.NO_POSITION) return
                val fragment = host.fragment as EditEventFragment
                // userIds, starCounts and the adapter items share indexes, so each must drop the
                // same index.
                fragment.userIds.removeAt(itemToRemove)
                fragment.starCounts.removeAt(itemToRemove)

                val binding = host.binding as BottomBarBinding
                // The adapter is read from the RecyclerView held in the host binding, rather than
                // taken from this listener's adapter field.
                val tempAdapter: WinnerUserAdapter = (binding.title as RecyclerView).adapter as WinnerUserAdapter
                tempAdapter.items.removeAt(itemToRemove)
                // Notifies the removed row and rebinds the later rows so their places update.
                tempAdapter.f(itemToRemove)
                // With 5 rows and index 1 removed, 4 remain, so rows 1 to 3 are rebound. The
                // button then reads, for example, "(3/10)", using 10 when the event or its
                // maxWinners is null.
                tempAdapter.notifyItemRangeChanged(itemToRemove, tempAdapter.items.size - itemToRemove)
                (binding.image as MaterialButton).text = fragment.n(R.string.action_add_winner) + " (" + fragment.userIds.size + "/" + (fragment.event?.maxWinners ?: 10) + ")"
            }
            else -> {
                val host = adapter.host
                holder.b()
                val context = (host.fragment as EditEventFragment).Q()
                // A winner without a user opens the profile with id 0.
                val id = item.user?.id ?: 0
                val intent = Intent(context, UserProfileActivity::class.java)
                // The same bundle, with username set to null, goes into the intent extras and is
                // also passed as the startActivity options.
                val bundle = bundleOf("user_id" to id, "username" to null)
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }
        }

    }
}
