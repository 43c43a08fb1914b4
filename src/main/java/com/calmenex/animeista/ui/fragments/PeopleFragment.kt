/*
 * Hosts a people section whose chip row drives a nested navigation host between a people list and
 * a most-favorited list. onCreateView inflates the binding and attaches the chip listener. When
 * there is no saved state, it also installs a NavHostFragment for the people navigation graph.
 * Unlike the manga section, it takes no arguments and selects no chip by itself.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentPeopleBinding

class PeopleFragment : Fragment() {
    private var _binding: FragmentPeopleBinding? = null
    private val binding get() = _binding!!

    companion object {
        const val TAG = "PeopleFragment"

        @JvmStatic
        fun newInstance(): PeopleFragment {
            return PeopleFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPeopleBinding.inflate(inflater, container, false)
        initListeners()
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, androidx.navigation.fragment.NavHostFragment.create(R.xml.people_navigation))
                .commit()
        }
        return binding.root
    }

    private fun initListeners() {
        val binding = this.binding
        binding.headerChipsGroup.setOnCheckedStateChangeListener { _, checkedIds: List<Int> ->
            if (view == null || !requireView().isAttachedToWindow)
                return@setOnCheckedStateChangeListener

            // The first checked id picks the destination; any other id leaves navigation
            // unchanged.
            when (checkedIds[0]) {
                R.id.people_list -> {
                    binding.navHostFragment.findNavController().navigate(R.id.nav_people_list)
                }
                R.id.most_favorited_people -> {
                    binding.navHostFragment.findNavController().navigate(R.id.nav_most_favorited_people)
                }
            }
        }
    }
}
