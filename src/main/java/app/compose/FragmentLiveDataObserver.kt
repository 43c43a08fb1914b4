/*
 * Updates CreatePostDialog from LiveData emissions, with one observer class serving many streams.
 * The kind fixed at construction decides how the untyped value is cast and which fragment views
 * and fields it touches. Kinds cover a toast message, a list that feeds an ItemListAdapter2, three
 * LoadState streams that switch view visibility and fall back to step 1, shared user, anime and
 * manga details, an event banner, and a Post that prefills the text and toggles. Each kind must
 * observe values of its expected type, or the cast throws ClassCastException, and the fragment's
 * binding must be non-null.
 */
package app.compose

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.AnimeDetails
import app.model.Event
import app.model.MangaDetails
import app.model.Post
import app.model.User
import app.ui.adapter.ItemListAdapter2
import app.ui.callbacks2.MultiEventListener
import com.calmenex.animeista.R

class FragmentLiveDataObserver(
    private val fragment: CreatePostDialog,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as String?
                Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_LONG).show()
            }
            1 -> {
                val it = value as List<Any?>?
                val binding = fragment.binding!!
                // S is hidden when imageLimit is 0 or negative or when the list is null or empty.
                // For example, imageLimit 4 with an empty list hides it; otherwise S is shown.
                binding.S.visibility =
                    if (fragment.imageLimit <= 0 || it.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A new adapter is built on each emission, carrying imageLimit and a
                // MultiEventListener bound to the fragment with kind 9.
                fragment.binding!!.T.adapter =
                    ItemListAdapter2(
                        fragment.requireContext(),
                        fragment.imageLimit,
                        it!!,
                        MultiEventListener(fragment, 9)
                    )
            }
            2 -> {
                val it = value as LoadState?
                when (it) {
                    LoadState.SUCCESS -> {
                        fragment.binding!!.x.visibility = View.GONE
                        fragment.binding!!.P.visibility = View.VISIBLE
                    }
                    LoadState.LOADING -> {
                        fragment.binding!!.x.visibility = View.VISIBLE
                        fragment.binding!!.P.visibility = View.GONE
                    }
                    LoadState.ERROR -> {
                        fragment.binding!!.x.visibility = View.GONE
                        fragment.binding!!.P.visibility = View.GONE
                        fragment.goToStep(1)
                    }
                    else -> {
                        // This arm also catches a null value, which is then treated exactly like
                        // ERROR.
                        fragment.binding!!.x.visibility = View.GONE
                        fragment.binding!!.P.visibility = View.GONE
                        fragment.goToStep(1)
                    }
                }
            }
            // This kind is handled the same way as kind 2, for a separate LoadState stream.
            3 -> {
                val it = value as LoadState?
                when (it) {
                    LoadState.SUCCESS -> {
                        fragment.binding!!.x.visibility = View.GONE
                        fragment.binding!!.P.visibility = View.VISIBLE
                    }
                    LoadState.LOADING -> {
                        fragment.binding!!.x.visibility = View.VISIBLE
                        fragment.binding!!.P.visibility = View.GONE
                    }
                    LoadState.ERROR -> {
                        fragment.binding!!.x.visibility = View.GONE
                        fragment.binding!!.P.visibility = View.GONE
                        fragment.goToStep(1)
                    }
                    else -> {
                        fragment.binding!!.x.visibility = View.GONE
                        fragment.binding!!.P.visibility = View.GONE
                        fragment.goToStep(1)
                    }
                }
            }
            // This kind works like kinds 2 and 3, but it toggles R in place of P.
            4 -> {
                val it = value as LoadState?
                when (it) {
                    LoadState.SUCCESS -> {
                        fragment.binding!!.x.visibility = View.GONE
                        fragment.binding!!.R.visibility = View.VISIBLE
                    }
                    LoadState.LOADING -> {
                        fragment.binding!!.x.visibility = View.VISIBLE
                        fragment.binding!!.R.visibility = View.GONE
                    }
                    LoadState.ERROR -> {
                        fragment.binding!!.x.visibility = View.GONE
                        fragment.binding!!.R.visibility = View.GONE
                        fragment.goToStep(1)
                    }
                    else -> {
                        fragment.binding!!.x.visibility = View.GONE
                        fragment.binding!!.R.visibility = View.GONE
                        fragment.goToStep(1)
                    }
                }
            }
            5 -> {
                // A null user changes nothing here.
                val it = value as User?
                if (it != null) {
                    fragment.showSharedUser(it)
                }
            }
            6 -> {
                // Only the nested anime is passed on, and null details are ignored.
                val it = value as AnimeDetails?
                if (it != null) {
                    fragment.showSharedAnime(it.anime)
                }
            }
            7 -> {
                val it = value as MangaDetails?
                if (it != null) {
                    fragment.showSharedManga(it.manga)
                }
            }
            8 -> {
                val it = value as Event?
                fragment.event = it
                // The event is stored before this check, so a null value also clears the
                // fragment's event and hides y.
                if (it != null) {
                    fragment.binding!!.y.visibility = View.VISIBLE
                    // A missing event name is formatted into participation_for_value as an empty
                    // string.
                    fragment.binding!!.B.text = fragment.getString(
                        R.string.participation_for_value,
                        fragment.event?.eventName
                            ?: ""
                    )
                    // Section 1 selects the colors3 gradient for both z and A, and any other
                    // section uses colors2.
                    fragment.binding!!.z.setBackgroundResource(
                        if (fragment.event != null && fragment.event?.section == 1) R.drawable.rectangle_gradient_large_radius_colors3
                        else R.drawable.rectangle_gradient_large_radius_colors2
                    )
                    fragment.binding!!.A.setBackgroundResource(
                        if (fragment.event != null && fragment.event?.section == 1) R.drawable.rectangle_gradient_large_radius_colors3
                        else R.drawable.rectangle_gradient_large_radius_colors2
                    )
                } else fragment.binding!!.y.visibility = View.GONE
            }
            else -> {
                // Any kind outside 0 to 8, such as 9 or -1, lands here and expects a Post.
                val it = value as Post?
                if (it != null) {
                    fragment.binding!!.E.setText(it.body)
                    // Moves the cursor after the last character of the loaded body.
                    fragment.binding!!.E.setSelection(fragment.binding!!.E.length())
                    // Null flags default to 0. refreshToggles runs before the icons are set, and a
                    // value of 1 selects the slashed comments icon or the red spoiler icon.
                    fragment.commentsOff = it.commentsOff ?: 0
                    fragment.spoiler = it.spoiler ?: 0
                    fragment.refreshToggles()
                    fragment.binding!!.i.setImageResource(
                        if (fragment.commentsOff == 1) R.drawable.ic_baseline_comments_slash_24 else R.drawable.ic_baseline_comments_24
                    )
                    fragment.binding!!.p.setImageResource(
                        if (fragment.spoiler == 1) R.drawable.ic_spoiler_red_24 else R.drawable.ic_spoiler_24
                    )
                }
            }
        }
    }

}
