/*
 * Hosts the characters section's chip header and a child NavHostFragment built from
 * characters_navigation. Checking a chip maps its id to a destination and navigates the child host
 * there. The host is created only on a fresh start, so a restored one is kept.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentCharactersBinding

/**
 * The characters screen's chips over its nested nav host (characters_navigation): list, most
 * popular, most favourited, quotes. Written after its sibling [PeopleFragment].
 */
class CharactersFragment : Fragment() {
    private var _binding: FragmentCharactersBinding? = null
    private val binding get() = _binding!!

    companion object {
        const val TAG = "CharactersFragment"

        @JvmStatic
        fun newInstance(): CharactersFragment = CharactersFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's view stays null until this method returns, so the listener's guard
        // ignores check changes fired during inflation or state restore.
        _binding = FragmentCharactersBinding.inflate(inflater, container, false)
        // Assumes at least one chip is always checked; an empty checkedIds would throw on index 0.
        binding.headerChipsGroup.setOnCheckedStateChangeListener { _, checkedIds: List<Int> ->
            if (view == null || !requireView().isAttachedToWindow) return@setOnCheckedStateChangeListener
            // Chip ids other than the three listed lead to the list destination.
            val destination = when (checkedIds[0]) {
                R.id.most_popular_characters -> R.id.nav_most_popular_characters
                R.id.most_favorited_characters -> R.id.nav_most_favorited_characters
                R.id.characters_quotes -> R.id.nav_characters_quotes
                else -> R.id.nav_characters_list
            }
            binding.navHostFragment.findNavController().navigate(destination)
        }
        // On recreation the child fragment manager restores the NavHostFragment with its back
        // stack; replacing it again would lose that.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, androidx.navigation.fragment.NavHostFragment.create(R.xml.characters_navigation))
                .commit()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here and must not be read
        // afterwards.
        _binding = null
    }
}
