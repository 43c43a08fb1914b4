/*
 * Shows a header chip group above a nested nav host and moves that host between the companies list
 * and the most-favorited companies when a chip is checked.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentCompaniesBinding

class CompaniesFragment : Fragment() {

    private var _binding: FragmentCompaniesBinding? = null
    /**
     * Valid only after onCreateView assigns the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompaniesBinding.inflate(inflater, container, false)
        initListeners()
        // The nested nav host runs the companies graph (res/xml/companies_navigation.xml), which
        // starts on the list; the chips navigate it.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, NavHostFragment.create(R.xml.companies_navigation))
                .commit()
        }
        return binding.root
    }

    @Suppress("DEPRECATION")
    private fun initListeners() = with(binding){
        headerChipsGroup.setOnCheckedStateChangeListener { _, checkedIds ->

            if(view?.isAttachedToWindow != true) return@setOnCheckedStateChangeListener

            // Only the first checked id is read, so the list must not be empty; any other id is
            // ignored.
            when (checkedIds[0]) {
                R.id.companies_list -> {
                    navHostFragment.findNavController().navigate(R.id.nav_companies_list)
                }
                R.id.most_favorited_companies -> {
                    navHostFragment.findNavController().navigate(R.id.nav_most_favorited_companies)
                }
            }
        }
    }

    companion object {

        const val TAG = "CompaniesFragment"

        @JvmStatic
        fun newInstance() = CompaniesFragment()
    }

    /**
     * Maps page 0 to the companies list and page 1 to the most-favorited list, and any other
     * position falls back to the list. pagesCount sets how many pages are reported. Passing this
     * ties the pages to this fragment's child fragment manager and lifecycle.
     */
    private inner class ViewPager2Adapter(private val pagesCount: Int) : FragmentStateAdapter(this){
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    CompaniesListFragment.newInstance()
                }
                1 -> {
                    CompaniesMostFavoritedFragment.newInstance()
                }
                else -> {
                    CompaniesListFragment.newInstance()
                }
            }
        }

        override fun getItemCount(): Int = pagesCount

    }
}
