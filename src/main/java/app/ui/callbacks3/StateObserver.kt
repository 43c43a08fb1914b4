/*
 * Switches an anime info fragment between its content, loading frame and shimmer placeholders from
 * observed values. SUCCESS shows content and cast, hides loading and shimmers, and re-enables the
 * host activity's tab layout. FAILED shows only the shimmers, and LOADING shows only the loading
 * frame. Null or other states show content but leave the tabs untouched. The error mode disables
 * the tabs, so a later SUCCESS is what enables them again.
 */
package app.ui.callbacks3

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.api.LoadState
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

// Mode 0 observes load states, any other mode observes error codes
class StateObserver(val layout: LinearLayout?, val fragment: AnimeInfoFragment, val shimmerLayout: ShimmerFrameLayout?, val mode: Int) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            when(mode){
                0 -> {
                    when(value as LoadState?){
                        LoadState.SUCCESS -> {
                            layout?.isVisible = true
                            fragment.binding!!.castLayout.isVisible = true
                            fragment.binding!!.loadingFrame.isVisible = false
                            shimmerLayout?.isVisible = false
                            fragment.binding!!.shimmerLayout.isVisible = false

                            // The tab layout is looked up on the host activity and may be absent.
                            // Enabling a view group does not enable its children, so each
                            // touchable descendant is enabled one by one.
                            fragment.activity?.findViewById<TabLayout>(R.id.tab_layout)?.let { tabLayout ->
                                tabLayout.isEnabled = true
                                val touchables = tabLayout.touchables
                                for (i in 0 until touchables.size)
                                    touchables[i].isEnabled = true
                            }
                        }
                        LoadState.FAILED -> {
                            layout?.isVisible = false
                            fragment.binding!!.castLayout.isVisible = false
                            fragment.binding!!.loadingFrame.isVisible = false
                            // On failure the shimmer placeholders stay on screen in place of
                            // content. The optional layout and shimmerLayout are skipped when
                            // null.
                            shimmerLayout?.isVisible = true
                            fragment.binding!!.shimmerLayout.isVisible = true
                        }
                        LoadState.LOADING -> {
                            layout?.isVisible = false
                            fragment.binding!!.castLayout.isVisible = false
                            fragment.binding!!.loadingFrame.isVisible = true
                            shimmerLayout?.isVisible = false
                            fragment.binding!!.shimmerLayout.isVisible = false
                        }
                        else -> {
                            layout?.isVisible = true
                            fragment.binding!!.castLayout.isVisible = true
                            fragment.binding!!.loadingFrame.isVisible = false
                            shimmerLayout?.isVisible = false
                            fragment.binding!!.shimmerLayout.isVisible = false
                        }
                    }
                }

                else -> {
                    val errorCode = value as Int?
                    layout?.isVisible = false
                    fragment.binding!!.castLayout.isVisible = false
                    (fragment.binding!!.includedLayout.button as MaterialButton).isVisible = false
                    // The loading frame is shown together with the error message and icon, while
                    // the included layout's button stays hidden.
                    fragment.binding!!.loadingFrame.isVisible = true
                    shimmerLayout?.isVisible = false
                    fragment.binding!!.shimmerLayout.isVisible = false

                    fragment.activity?.findViewById<TabLayout>(R.id.tab_layout)?.let { tabLayout ->
                        tabLayout.isEnabled = false
                        val touchables = tabLayout.touchables
                        for (i in 0 until touchables.size)
                            touchables[i].isEnabled = false
                    }

                    (fragment.binding!!.includedLayout.messageText as TextView).text = when(errorCode){
                        // A 404 shows a not-found text formatted with the fragment's valueName.
                        // Any other code, null included, falls back to the generic error text.
                        404 -> fragment.resources.getString(R.string.value_wes_not_found, fragment.valueName)
                        else -> fragment.resources.getString(R.string.something_went_wrong)
                    }
                    (fragment.binding!!.includedLayout.icon as ImageView).setImageResource(when(errorCode){
                        // The icon follows the same split as the message, with 404 mapping to the
                        // not-found icon and everything else to the cloud icon.
                        404 -> R.drawable.ic_not_found_24
                        else -> R.drawable.ic_baseline_cloud_slash_24
                    })
                }
            }
        }
    }
