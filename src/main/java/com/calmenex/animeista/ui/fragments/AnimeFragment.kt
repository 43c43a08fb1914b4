/*
 * Hosts a nested navigation graph and drives it from a header chip group. Checking a chip
 * navigates the nested host to the matching screen. The destination argument chooses which chip is
 * checked shortly after the view is created, and the same value is forwarded to the top-anime
 * screen.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentAnimeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val ARG_DESTINATION = "destination"

class AnimeFragment : Fragment() {

    private var _binding: FragmentAnimeBinding? = null
    /**
     * Valid only after onCreateView assigns the binding; reading it earlier throws.
     */
    private val binding get() = _binding!!
    private var destination: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, and 0 later selects the plain anime chip.
            destination = it.getInt(ARG_DESTINATION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAnimeBinding.inflate(inflater, container, false)
        initListeners()
        // Only on a fresh start: after recreation the child fragment manager restores the existing
        // nav host, and replacing it would reset its navigation state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, androidx.navigation.fragment.NavHostFragment.create(R.xml.anime_navigation))
                .commit()
        }
        return binding.root
    }

    @Suppress("DEPRECATION")
    private fun initListeners(): Unit = with(binding){

        headerChipsGroup.setOnCheckedStateChangeListener { _, checkedIds ->

            if(view?.isAttachedToWindow != true) return@setOnCheckedStateChangeListener

            // Only the first checked id is read, so this needs a non-empty list.
            when (checkedIds[0]) {
                R.id.anime -> {
                    navHostFragment.findNavController().navigate(R.id.nav_anime_list)
                }
                R.id.top_anime -> {
                    // Example: destination 4 is forwarded unchanged, while a null destination is
                    // sent as 0.
                    navHostFragment.findNavController().navigate(R.id.nav_top_anime, Bundle().apply { putInt("destination", destination ?: 0) })
                }
                R.id.seasonal_anime -> {
                    navHostFragment.findNavController().navigate(R.id.nav_seasonal_anime)
                }
                R.id.reviews -> {
                    navHostFragment.findNavController().navigate(R.id.nav_reviews, Bundle().apply {
                        putInt("topic", 1)
                        putInt("topic_id", 0)
                    })
                }
            }
        }

        // Select the chip for the initial destination after a short delay

        lifecycleScope.launch {
            // Checking a chip fires the listener above, which does nothing until the view is
            // attached to a window.
            delay(500)

            // Example: 2 picks the seasonal chip, 3 to 5 pick the top-anime chip, and 0, 1 or any
            // other value picks the anime list chip.
            val checkedId : Int = when (destination) {
                2 -> R.id.seasonal_anime
                3, 4, 5 -> R.id.top_anime
                else -> R.id.anime
            }

            headerChipsGroup.check(checkedId)
        }
    }

    companion object {
        const val TAG = "AnimeFragment"

        @JvmStatic
        fun newInstance(destination: Int) =
            AnimeFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_DESTINATION, destination)
                }
            }
    }
}
