/*
 * Inflates the anime screen, checks that each required child view exists, then wires the chip
 * group and checks one chip once the view is built. onCreate reads the optional destination
 * argument before this runs. The launched coroutine reads that value to pick the chip, and without
 * an argument bundle it checks the anime chip.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.binding.AppSetIdHelper

import com.calmenex.animeista.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import kotlinx.coroutines.launch

class AnimeFragment : Fragment() {
    var binding: AppSetIdHelper? = null
    var destinationId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_anime, container, false)

        // Tracks the view that is checked next, for the error message if it is missing
        var id = R.id.anime
        // Each nested check sets id before its lookup, so a failed lookup falls through to the
        // throw naming the view that was absent; for example, if seasonal_anime is missing, id
        // already equals R.id.seasonal_anime.
        if (ViewBindings.findChildViewById<Chip>(view, R.id.anime) != null) {
            id = R.id.header_chips_group
            val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.header_chips_group)
            if (chipGroup != null) {
                id = R.id.nav_host_fragment
                val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment)
                if (fragmentContainer != null) {
                    id = R.id.reviews
                    if (ViewBindings.findChildViewById<Chip>(view, R.id.reviews) != null) {
                        id = R.id.seasonal_anime
                        if (ViewBindings.findChildViewById<Chip>(view, R.id.seasonal_anime) != null) {
                            id = R.id.top_anime
                            if (ViewBindings.findChildViewById<Chip>(view, R.id.top_anime) != null) {
                                // The binding receives only the chip group and the fragment
                                // container; the four chips are checked for presence and nothing
                                // more.
                                val newBinding = AppSetIdHelper(view as ConstraintLayout, chipGroup, fragmentContainer, 13)
                                binding = newBinding

                                chipGroup.setOnCheckedStateChangeListener(b2.e_2(12, this, newBinding))
                                lifecycleScope.launch {
                                    // destinationId is read when the coroutine runs, not when it
                                    // is launched.
                                    val targetId: Int = if (destinationId != null) {
                                        destinationId!!
                                    } else {
                                        R.id.anime
                                    }

                                    // chip is declared non-null, so a targetId that names no view
                                    // under root throws here instead of passing null on.
                                    val chip: Chip = newBinding.root.findViewById(targetId)
                                    chip.isChecked = true
                                }

                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its package:type/entry name for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is absent, so any arguments bundle makes destinationId
        // non-null; only a missing bundle leaves it null, which selects the anime chip.
        arguments?.let {
            destinationId = it.getInt("destination")
        }
    }
}
