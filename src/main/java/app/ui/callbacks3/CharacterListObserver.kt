/*
 * Reacts to LiveData values for a CharacterDetailFragment, with kind choosing the reaction. Kind 0
 * stores the UserProfile and sets up the character view, 1 toasts a message and 2 fills the
 * horizontal image pager. Kinds 3 and 4 scroll the footer list to the top, and any other kind
 * starts a CharacterLoader. Each kind casts the value to the type it expects, so an observer must
 * only watch a source of that type.
 */
package app.ui.callbacks3

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.UserProfile
import app.staff.FragmentClickHandler
import app.ui.adapter.MultiTypeAdapter
import kotlinx.coroutines.launch

class CharacterListObserver(private val kind: Int, private val fragment: CharacterDetailFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val user = value as UserProfile?
                val featureChange = fragment.user == null
                fragment.user = user
                // The setup runs whenever the stored user was null before this update, even if the
                // new value is also null. A user that goes back to null and then returns triggers
                // loadCharacter and attachAdapter again.
                if (featureChange) {
                    fragment.loadCharacter()
                    fragment.attachAdapter(fragment.adapter)
                }
            }
            1 -> {
                val event = value as String?
                Toast.makeText(fragment.requireContext(), event, Toast.LENGTH_LONG).show()
            }
            2 -> {
                val list = value as List<*>?
                if (list != null) {
                    val imagePager = fragment.binding.imagePager as RecyclerView
                    imagePager.itemAnimator = null
                    imagePager.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)

                    // Each non-null list gets a new adapter that replaces the old one. A null list
                    // leaves the pager as it was.
                    imagePager.adapter = MultiTypeAdapter(fragment.requireContext(), list, FragmentClickHandler(fragment))
                }
            }
            3 -> {
                val event = value as Int?
                if (event != null && event == 1) {
                    val list = (fragment.binding.footer as RecyclerView)
                    if (list.adapter != null) {
                        // For long lists scrolled far down, jumping to position 10 first keeps the
                        // smooth scroll short. With item 200 at the top, the list snaps to 10 and
                        // then glides to 0. The return skips the plain smooth scroll below.
                        if (list.adapter!!.itemCount > 30) {
                            val manager = (fragment.binding.footer as RecyclerView).layoutManager as LinearLayoutManager
                            if (manager.findFirstVisibleItemPosition() > 10) {
                                list.scrollToPosition(10)
                                list.smoothScrollToPosition(0)
                                return
                            }
                        }
                        list.smoothScrollToPosition(0)
                    }
                }
            }
            // Same scroll to top as kind 3, but with no event value to check.
            4 -> {
                val list = (fragment.binding.footer as RecyclerView)
                if (list.adapter != null) {
                    if (list.adapter!!.itemCount > 30) {
                        val manager = (fragment.binding.footer as RecyclerView).layoutManager as LinearLayoutManager
                        if (manager.findFirstVisibleItemPosition() > 10) {
                            list.scrollToPosition(10)
                            list.smoothScrollToPosition(0)
                            return
                        }
                    }
                    list.smoothScrollToPosition(0)
                }
            }
            else -> {
                // Runs in the fragment's own lifecycleScope, so the load is cancelled when the
                // fragment is destroyed.
                fragment.lifecycleScope.launch {
                    CharacterLoader(fragment, null, 2).load()
                }
            }
        }
    }
}
