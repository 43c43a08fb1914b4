/*
 * Routes several of the fragment's LiveData streams through one Observer type, with `i` choosing
 * the handler. Receiving the first user starts a chain: the view model's `stateFlow` is observed
 * with handler 3, which stores the config and observes the event with handler 4. Handler 4 then
 * themes the sheet and builds the winners list. Handler 2 appends a picked user as a winner and
 * handler 5 replaces the winners list. Handler 1 and the fallback branch switch views by load
 * state.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.api.LoadState
import app.model.Event
import app.model.EventWinner
import app.model.RemoteConfig
import app.model.User
import app.ui.adapter.WinnersEditableListAdapter
import com.calmenex.animeista.R
import kotlinx.coroutines.launch

// One observer class for several of the fragment's LiveData sources; `i` selects which one.
class WinnersFragmentObserver(private val fragment: EventSetWinnersFragment, private val i: Int) : Observer<Any?> {
    /**
     * Each branch casts `value` to the type its source emits, so an observer must be registered
     * with the `i` that matches its LiveData's type.
     */
    override fun onChanged(value: Any?) {
        when (i) {
            0 -> {
                val user = value as User?
                val firstInit: Boolean = fragment.user == null
                fragment.user = user
                if (firstInit) {
                    fragment.winnersViewModel.stateFlow.observe(
                        fragment.viewLifecycleOwner,
                        WinnersFragmentObserver(fragment, 3)
                    )
                    // Runs in the fragment's `lifecycleScope`, so the launched work is cancelled
                    // when the fragment's lifecycle is destroyed.
                    fragment.lifecycleScope.launch {
                        fragment.winnersViewModel.loadConfig()
                    }
                }
            }
            1 -> {
                when (value as LoadState?) {
                    // Besides showing content, success closes the fragment. The fallback branch
                    // for other `i` values does neither this nor the retry-button toggling.
                    LoadState.SUCCESS -> fragment.binding!!.run {
                        progressBar.visibility = View.GONE
                        loadingErrorParent.visibility = View.GONE
                        content.visibility = View.VISIBLE
                        retryButton.isEnabled = true
                        fragment.dismiss()
                    }
                    LoadState.LOADING -> fragment.binding!!.run {
                        progressBar.visibility = View.VISIBLE
                        loadingErrorParent.visibility = View.GONE
                        content.visibility = View.GONE
                        retryButton.isEnabled = false
                    }
                    else -> fragment.binding!!.run {
                        progressBar.visibility = View.GONE
                        loadingErrorParent.visibility = View.VISIBLE
                        content.visibility = View.GONE
                        retryButton.isEnabled = true
                    }
                }
            }
            2 -> {
                val user = value as User?
                if (user != null) fragment.binding!!.run {
                    // A missing adapter counts as zero items, and `maxEventWinners` defaults to 10
                    // when no config is stored. For example, with 10 items and no config the toast
                    // shows; with 9 items the user may be added.
                    val count: Int = recyclerView.adapter?.itemCount ?: 0
                    val maxAllowEventWinners: Int = fragment.event?.maxEventWinners ?: 10
                    if (count < maxAllowEventWinners) {
                        // Duplicates are checked by `mstaId`, and a repeated pick is silently
                        // ignored. Nothing is added while the adapter is unset, even though the
                        // limit check passed.
                        if (recyclerView.adapter != null && !fragment.userIds.contains(user.mstaId)) {
                            (recyclerView.adapter as WinnersEditableListAdapter).addItem(EventWinner(user))
                            fragment.userIds.add(user.mstaId)
                            // Records the adapter's item count as read right after `addItem`,
                            // keeping `starCounts` the same length as `userIds`.
                            fragment.starCounts.add(recyclerView.adapter?.itemCount ?: 0)
                            // The label shows picked ids against the limit, for example "(3/10)"
                            // when three are picked and no config is set.
                            addButton.text = "${fragment.getString(R.string.action_add_winner)} (${fragment.userIds.size}/${fragment.event?.maxEventWinners ?: 10})"
                        }
                    } else {
                        Toast.makeText(fragment.requireActivity(), R.string.you_reached_the_limit, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
            3 -> {
                // The config is stored before observing events, because handler 4 reads
                // `maxEventWinners` from it for the add-button label. A missing `eventId` falls
                // back to 0.
                fragment.event = value as RemoteConfig?
                fragment.eventViewModel.eventsFor(fragment.eventId ?: 0).observe(
                    fragment.viewLifecycleOwner, WinnersFragmentObserver(fragment, 4))
            }
            4 -> {
                fragment.eventSet = value as Event?
                if (fragment.eventSet != null) {
                    // The show listener is attached only once an event exists, so a null event
                    // leaves the sheet unstyled and the list unbuilt.
                    fragment.dialog?.setOnShowListener(BottomSheetShowListener())
                    fragment.binding!!.run {
                        val progressBar = this.progressBar
                        val retryButton = this.retryButton
                        val gradientView = this.gradientView
                        val rootLayout = this.rootLayout
                        val titleText = this.titleText
                        // Section 1 selects the colors3 drawables and razzmatazz tint; any other
                        // section uses the colors2 palette.
                        if (fragment.eventSet?.section == 1) {
                            rootLayout.setBackgroundResource(R.drawable.rectangle_gradient_large_radius_colors3)
                            gradientView.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors3)
                            retryButton.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors3)
                            progressBar.indeterminateTintList =
                                ColorStateList.valueOf(fragment.requireActivity().getColor(R.color.razzmatazz))
                            with(titleText) {
                                // The gradient runs horizontally across the measured width of the
                                // `set_event_wallpaper` string and vertically over the text size.
                                // MIRROR repeats it reversed beyond those bounds.
                                paint.shader = LinearGradient(
                                    0f, 0f,
                                    paint.measureText(fragment.getString(R.string.set_event_wallpaper)),
                                    textSize,
                                    intArrayOf(
                                        fragment.requireActivity().getColor(R.color.brilliant_azure),
                                        fragment.requireActivity().getColor(R.color.razzmatazz),
                                        fragment.requireActivity().getColor(R.color.atomic_tangerine)
                                    ), null, Shader.TileMode.MIRROR
                                )
                            }
                        } else {
                            rootLayout.setBackgroundResource(R.drawable.rectangle_gradient_large_radius_colors2)
                            gradientView.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors2)
                            retryButton.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors2)
                            progressBar.indeterminateTintList =
                                ColorStateList.valueOf(fragment.requireActivity().getColor(R.color.baby_blue))
                            with(titleText) {
                                paint.shader = LinearGradient(
                                    0f, 0f,
                                    paint.measureText(fragment.getString(R.string.set_event_wallpaper)),
                                    textSize,
                                    intArrayOf(
                                        fragment.requireActivity().getColor(R.color.deep_sky_blue_500),
                                        fragment.requireActivity().getColor(R.color.cloud_blue_900),
                                        fragment.requireActivity().getColor(R.color.summer_sky)
                                    ), null, Shader.TileMode.MIRROR
                                )
                            }
                        }
                        this.subtitleText.text = fragment.eventSet?.eventName
                        // Same label format as handler 2, refreshed here because the config and
                        // event may arrive after winners were picked.
                        this.addButton.text = "${fragment.getString(R.string.action_add_winner)} (${fragment.userIds.size}/${fragment.event?.maxEventWinners ?: 10})"
                        // The list is built only after the event and theme are set, and handler 5
                        // rebuilds it whenever new winners arrive.
                        fragment.setupWinnersList()
                    }
                }
            }
            5 -> {
                // A null list leaves the previous winners and the list unchanged.
                val items = value as List<EventWinner>?
                if (items != null) {
                    fragment.winners = items
                    fragment.setupWinnersList()
                }
            }
            else -> fragment.binding!!.run {
                // Catches every `i` outside 0 to 5, switching views by load state without touching
                // the retry button or dismissing.
                when (value as LoadState?) {
                    LoadState.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        loadingErrorParent.visibility = View.GONE
                        content.visibility = View.VISIBLE
                    }
                    LoadState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        loadingErrorParent.visibility = View.GONE
                        content.visibility = View.GONE
                    }
                    else -> {
                        progressBar.visibility = View.GONE
                        loadingErrorParent.visibility = View.VISIBLE
                        content.visibility = View.GONE
                    }
                }
            }
        }
    }
}
