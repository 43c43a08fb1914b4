/*
 * Observes changed values for StarGiftersActivity, with type choosing how each value is read.
 * Types 0 to 2 cast it to String and show it as a long toast. Any other type casts it to User and
 * stores it in gifterAdapter. On the first such value it also builds the gifter list and starts
 * its paging tasks.
 */
package app.ui.callbacks

import app.ui.adapter.UserListAdapter
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import kotlinx.coroutines.launch
import app.model.User

class StarGiftersObserver(
    private val type: Int,
    private val activity: StarGiftersActivity
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val owner = activity
                // The cast throws ClassCastException if the value is not a String.
                val stkId = value as String
                Toast.makeText(owner, stkId, Toast.LENGTH_LONG).show()
            }
            1 -> {
                val owner = activity
                val stkId = value as String
                Toast.makeText(owner, stkId, Toast.LENGTH_LONG).show()
            }
            2 -> {
                val owner = activity
                val stkId = value as String
                Toast.makeText(owner, stkId, Toast.LENGTH_LONG).show()
            }
            else -> {
                val owner = activity
                val u = value as User
                // This is checked before the assignment below, so only the first value, while the
                // field is still null, sets up the list; later values only replace the field.
                val shouldInit = owner.gifterAdapter == null
                owner.gifterAdapter = u
                if (shouldInit) {
                    // Initialize gifters adapter when gifter data is first available
                    owner.giftersAdapter = UserListAdapter(owner, u, 1, owner.backPressedCallback)
                    owner.binding
                        .recyclerView
                        .apply {
                            // With no item animator, list updates are drawn without change
                            // animations.
                            itemAnimator = null
                            adapter = owner.giftersAdapter
                            layoutManager = LinearLayoutManager(owner, RecyclerView.VERTICAL, false)
                        }
                    owner
                        .lifecycleScope
                        .launch {
                            StarGiftersTask(1, owner).run()
                        }
                    // Tasks 1 and 2 run as separate, concurrent coroutines in lifecycleScope and
                    // are cancelled when the activity is destroyed.
                    owner
                        .lifecycleScope
                        .launch {
                            StarGiftersTask(2, owner).run()
                        }
                }
            }
        }
    }
}
