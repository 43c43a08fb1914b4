/*
 * Supplies, by type, one of the host activity's ViewModelStore, default CreationExtras or default
 * ViewModelProvider factory through a () -> Any invoke. Types 0 to 11 cycle through the three in
 * groups of three; any other value returns the fragment itself. requireActivity throws if the
 * fragment is not attached, so invoke only after attachment.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.VideoReelsFragment

internal class GenderSelectListener(private val targetFragment: VideoReelsFragment, private val type: Int): () -> Any {
    override fun invoke(): Any {
        return when (type){
            0 -> targetFragment.requireActivity().viewModelStore
            1 -> targetFragment.requireActivity().defaultViewModelCreationExtras
            2 -> targetFragment.requireActivity().defaultViewModelProviderFactory

            3 -> targetFragment.requireActivity().viewModelStore
            // For example, type 7 gives 7 % 3 = 1 in the cycle, the creation extras, the same
            // result as types 1, 4 and 10.
            4 -> targetFragment.requireActivity().defaultViewModelCreationExtras
            5 -> targetFragment.requireActivity().defaultViewModelProviderFactory

            6 -> targetFragment.requireActivity().viewModelStore
            7 -> targetFragment.requireActivity().defaultViewModelCreationExtras
            8 -> targetFragment.requireActivity().defaultViewModelProviderFactory

            9 -> targetFragment.requireActivity().viewModelStore
            10 -> targetFragment.requireActivity().defaultViewModelCreationExtras
            11 -> targetFragment.requireActivity().defaultViewModelProviderFactory


            else -> { targetFragment }
        }

    }
}
