/*
 * Reacts to several observed values for a chats fragment, and mode chooses how the value is read.
 * Modes 0, 4, 6 and 8 show a string resource in a long snackbar, while modes 3, 5, 7 and 9 show a
 * plain string in a long toast. Modes 1 and 2 put red count badges on tabs 2 and 1. Any other mode
 * stores the user and may move the pager.
 */
package app.ui.callbacks3

import android.graphics.Color
import android.widget.Toast
import androidx.lifecycle.Observer
import app.model.User
import com.calmenex.animeista.R
import com.google.android.material.snackbar.Snackbar

class HomeTabsObserver(private val fragment: ChatsFragment, private val mode: Int): Observer<Any?> {
        override fun onChanged(value: Any?) {
            when(mode){
                0, 4, 6, 8 -> {
                    val messageRes = value as Int?
                    val layout = fragment.binding!!.tabLayoutParent
                    val message = fragment.resources.getString(messageRes!!)
                    Snackbar.make(layout, message, Snackbar.LENGTH_LONG).let {
                        it.setAction(null, null)
                        it.show()
                    }
                }
                1 -> {
                    // A null count is treated as 0, which hides the badge rather than showing
                    // zero.
                    val notificationCount = value as Int? ?: 0
                    fragment.binding!!.tabLayout.getTabAt(2)?.let {
                        it.orCreateBadge.let { badgeDrawable ->
                            badgeDrawable.number = notificationCount
                            badgeDrawable.isVisible = notificationCount > 0
                            badgeDrawable.badgeTextColor = Color.parseColor("#FFFFFF")
                            badgeDrawable.backgroundColor = fragment.resources.getColor(R.color.red, fragment.activity?.theme)
                        }
                    }
                }
                2 -> {
                    val messagesCount = value as Int? ?: 0
                    fragment.binding!!.tabLayout.getTabAt(1)?.let {
                        it.orCreateBadge.let { badgeDrawable ->
                            badgeDrawable.number = messagesCount
                            badgeDrawable.isVisible = messagesCount > 0
                            badgeDrawable.badgeTextColor = Color.parseColor("#FFFFFF")
                            badgeDrawable.backgroundColor = fragment.resources.getColor(R.color.red, fragment.activity?.theme)
                        }
                    }
                }
                3, 5, 7, 9 -> {
                    Toast.makeText(fragment.requireContext(), value as String?, Toast.LENGTH_LONG).show()
                }
                else -> {
                    val user = value as User?
                    val isFirstRun = fragment.user == null
                    fragment.user = user
                    if(isFirstRun){
                        // The pager switches without animation, to page 0 for a null user and to
                        // page 1 otherwise.
                        fragment.binding!!.pager.setCurrentItem(if(fragment.user == null) 0 else 1, false)
                    }
                }
            }
        }
    }
