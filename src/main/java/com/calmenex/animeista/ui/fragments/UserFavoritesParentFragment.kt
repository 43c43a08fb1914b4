/*
 * Shows a user's favorites in a five-page ViewPager2 whose pages change only through a toggle
 * button group, because swiping is turned off. newInstance stores the owner id in the arguments
 * Bundle, onCreate reads it back, and onCreateView inflates the layout and wires up the pager and
 * the buttons. The inner adapter reads ownerId when it creates each page, and passes it to
 * UserFavoritesFragment together with a type code for that page.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentUserFavoritesParentBinding

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_OWNER_ID = "owner_id"

class UserFavoritesParentFragment : Fragment() {

    private var ownerId: Int? = null

    private var _binding: FragmentUserFavoritesParentBinding? = null
    /**
     * Non-null accessor that throws if it is used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "UserFavoritesParentFragment"

        @JvmStatic
        fun newInstance(ownerId: Int) =
            UserFavoritesParentFragment().apply {
                arguments = bundleOf(ARG_OWNER_ID to ownerId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // ownerId stays null only when no arguments exist, and getInt yields 0 if the key is
            // absent.
            ownerId = it.getInt(ARG_OWNER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserFavoritesParentBinding.inflate(inflater, container, false)

        // Must run after inflation because prepareUi reads binding.
        prepareUi()

        return binding.root
    }

    private fun prepareUi() {
        // disable swiping between pages
        binding.pager.isUserInputEnabled = false

        // The count of 5 must stay in step with the positions handled in createFragment and the
        // five button ids mapped below.
        binding.pager.adapter = ViewPager2Adapter(5)

        // prepare buttons toggle group
        binding.typesButtonsToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Each button id selects a fixed page index, so tapping type_companies shows
                // position 3, which is created with type code 6.
                when (checkedId) {
                    R.id.type_anime -> binding.pager.currentItem = 0
                    R.id.type_manga -> binding.pager.currentItem = 1
                    R.id.type_characters -> binding.pager.currentItem = 2
                    R.id.type_companies -> binding.pager.currentItem = 3
                    R.id.type_people -> binding.pager.currentItem = 4
                }
            }
        }
    }

    private inner class ViewPager2Adapter(private val pagesCount: Int) :
        FragmentStateAdapter(this@UserFavoritesParentFragment) {
        override fun createFragment(position: Int): UserFavoritesFragment {
            // Pages fall back to owner id 0 when ownerId was never set.
            val id = ownerId ?: 0
            // second argument is the favorites type code shown on that page
            return when (position) {
                0 -> UserFavoritesFragment.newInstance(id, 1)
                1 -> UserFavoritesFragment.newInstance(id, 2)
                2 -> UserFavoritesFragment.newInstance(id, 4)
                3 -> UserFavoritesFragment.newInstance(id, 6)
                4 -> UserFavoritesFragment.newInstance(id, 5)
                else -> UserFavoritesFragment.newInstance(id, 1)
            }
        }

        override fun getItemCount(): Int = pagesCount
    }
}
