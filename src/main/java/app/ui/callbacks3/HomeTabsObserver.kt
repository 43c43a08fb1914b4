package app.ui.callbacks3

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.model.User
import com.calmenex.animeista.R
import com.google.android.material.tabs.TabLayout

class HomeTabsObserver(private val fragment: FragmentOwner, private val mode: Int): Observer<Any?> {
        override fun onChanged(value: Any?) {
            when(mode){
                // These four modes all show the message given as a string resource id. A null id
                // throws at the !!.
                0, 4, 6, 8 -> {
                    val messageRes = value as Int?
                    val layout = fragment.binding!!.D as ConstraintLayout
                    val message = fragment.resources.getString(messageRes!!)
                    ne.i_2.g(message, layout).let {
                        it.h(null, null)
                        it.i()
                    }
                }
                1 -> {
                    // A null count is treated as 0, which also hides the badge.
                    val notificationCount = value as Int? ?: 0
                    (fragment.binding!!.G as TabLayout).h(2)?.let {
                        pe.h_2.a(it.f)?.let { badgeDrawable ->
                            badgeDrawable.l(notificationCount)
                            badgeDrawable.m(notificationCount > 0)
                            // The badge text is white and the background uses R.color.red from the
                            // activity theme.
                            badgeDrawable.k(Color.parseColor("#FFFFFF"))
                            val color = fragment.resources.getColor(R.color.red, fragment.activity?.theme)
                            val badgeState = badgeDrawable.G
                            badgeState.a.D = color
                            badgeState.b.D = color
                            val colorList = ColorStateList.valueOf(badgeState.b.D)
                            val shapeDrawable = badgeDrawable.D
                            // The colour list is replaced and the badge redrawn only when the
                            // current list is a different instance. This is checked with !==
                            // (identity), not equality.
                            if (shapeDrawable.D.d !== colorList) {
                                shapeDrawable.o(colorList)
                                badgeDrawable.invalidateSelf()
                            }
                        }
                    }
                }
                2 -> {
                    val messagesCount = value as Int? ?: 0
                    (fragment.binding!!.G as TabLayout).h(1)?.let {
                        pe.h_2.a(it.f)?.let { badgeDrawable ->
                            badgeDrawable.l(messagesCount)
                            badgeDrawable.m(messagesCount > 0)
                            badgeDrawable.k(Color.parseColor("#FFFFFF"))
                            val color = fragment.resources.getColor(R.color.red, fragment.activity?.theme)
                            val badgeState = badgeDrawable.G
                            badgeState.a.D = color
                            badgeState.b.D = color
                            val colorList = ColorStateList.valueOf(badgeState.b.D)
                            val shapeDrawable = badgeDrawable.D
                            if (shapeDrawable.D.d !== colorList) {
                                shapeDrawable.o(colorList)
                                badgeDrawable.invalidateSelf()
                            }
                        }
                    }
                }
                3, 5, 7, 9 -> {
                    // Any of these modes shows the string value as a long toast.
                    Toast.makeText(fragment.requireContext(), value as String?, Toast.LENGTH_LONG).show()
                }
                else -> {
                    val user = value as User?
                    val isFirstRun = fragment.user == null
                    fragment.user = user
                    if(isFirstRun){
                        (fragment.binding!!.F as ViewPager2).setCurrentItem(if(fragment.user == null) 0 else 1, false)
                    }
                }
            }
        }
    }
