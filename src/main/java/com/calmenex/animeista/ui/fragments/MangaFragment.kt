/*
 * Hosts a manga section whose chip row switches a nested navigation host between a manga list, a
 * top-manga list and reviews. newInstance stores an integer destination in the arguments, and
 * onCreate reads it back. onCreateView inflates the binding, wires the chip listener and, on first
 * creation only, installs a NavHostFragment built from the manga navigation graph. A positive
 * destination makes a coroutine check the top-manga chip half a second later, which fires the same
 * listener and navigates there.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentMangaBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MangaFragment : Fragment() {
    private var _binding: FragmentMangaBinding? = null
    /**
     * Non-null access to _binding, valid only after onCreateView has assigned it; earlier use
     * makes the !! throw.
     */
    private val binding get() = _binding!!
    private var destination: Int? = null

    companion object {
        const val TAG = "MangaFragment"

        @JvmStatic
        fun newInstance(destination: Int): MangaFragment {
            return MangaFragment().apply {
                arguments = bundleOf("destination" to destination)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so absent arguments behave like
            // destination 0 and no chip is selected automatically.
            destination = it.getInt(
                "destination")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMangaBinding.inflate(inflater, container, false)
        initListeners()
        // With saved state the child fragment manager restores the earlier NavHostFragment itself,
        // and replacing it again would reset the nested back stack.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, androidx.navigation.fragment.NavHostFragment.create(R.xml.manga_navigation))
                .commit()
        }
        return binding.root
    }

    private fun initListeners() {
        val binding = this.binding
        binding.headerChipsGroup.setOnCheckedStateChangeListener { _, checkedIds: List<Int> ->
            if (view == null || !requireView().isAttachedToWindow)
                return@setOnCheckedStateChangeListener

            // Only the first checked id decides where the nested host navigates.
            when (checkedIds[0]) {
                R.id.manga -> {
                    binding.navHostFragment.findNavController().navigate(R.id.nav_manga_list)
                }
                R.id.top_manga -> {
                    binding.navHostFragment.findNavController().navigate(R.id.nav_top_manga)
                }
                R.id.reviews ->  {
                    // The topic and topic_id keys match the ARG_TOPIC and ARG_TOPIC_ID keys
                    // declared for the reviews fragment.
                    binding.navHostFragment.findNavController().navigate(
                        R.id.nav_reviews,
                        bundleOf("topic" to 2, "topic_id" to 0)
                    )
                }
            }
        }

        // Select the top manga chip after a short delay when a destination was passed
        lifecycleScope.launch {
            delay(500L)
            // For example, newInstance(3) checks top_manga, and the listener then navigates to
            // nav_top_manga.
            if ((destination?:0) > 0) {
                binding.headerChipsGroup.check(R.id.top_manga)
            }
        }
    }
}
