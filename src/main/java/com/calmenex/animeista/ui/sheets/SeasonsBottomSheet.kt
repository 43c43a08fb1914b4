/*
 * Shows a bottom sheet where the user picks a season from a vertical list, which is built when the
 * activity-scoped UserViewModel's user LiveData emits. onCreateView inflates the binding, asks for
 * the sheet to open expanded, and wires the observer and the close button. Tapping a row hands the
 * Season to the activity-scoped AnimeViewModel and dismisses the sheet, so the host reads the
 * choice from that shared view model.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.BottomSheetSeasonsBinding
import com.calmenex.animeista.ui.adapters.Season
import com.calmenex.animeista.ui.adapters.SeasonsListAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class SeasonsBottomSheet : BottomSheetDialogFragment() {
    private var user: User? = null

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: BottomSheetSeasonsBinding? = null
    /**
     * Non-null access that is valid only after onCreateView has assigned the binding.
     */
    private val binding get() = _binding!!
    private val userViewModel: UserViewModel by activityViewModels()
    private val animeViewModel: AnimeViewModel by activityViewModels()

    /**
     * Filled by loadSeason and passed to the adapter by reference.
     */
    private val seasons = arrayListOf<Season>()

    private fun initUser() {
        // Tied to the view lifecycle, so no updates arrive after the view is destroyed; each
        // emission runs loadSeason.
        userViewModel.user.observe(viewLifecycleOwner) {
            this.user = it
            loadSeason()
        }
    }

    private fun loadSeason() {
        val list = binding.recyclerView
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val yearMin = 1980

        // If the current year is Y, the years run from Y+1 down to 1980, giving Y-1978 years and
        // 4*(Y-1978) rows.
        for (y in currentYear + 1 downTo yearMin) {
            // Within each year, season numbers descend from 4 to 1, so the newest entries come
            // first.
            for (s in 4 downTo 1) {
                seasons.add(Season(s, y))
            }
        }

        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        list.adapter = SeasonsListAdapter(
            requireContext(),
            seasons,
            object : SeasonsListAdapter.OnItemInteractionListener {
                override fun onItemClick(position: Int, item: Season) {
                   // The choice goes to the shared view model before the dismiss.
                   animeViewModel.selectSeason(item)
                    dismiss()
                }

            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSeasonsBinding.inflate(inflater, container, false)

        // The listener runs once the dialog is shown, when the design_bottom_sheet container
        // exists for BottomSheetBehavior.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED // Set initial state
            }
        }
        // Called after inflation because the observer needs viewLifecycleOwner and loadSeason
        // reads binding.
        initUser()
        initListeners()
        return binding.root
    }

    private fun initListeners() {
        binding.actionClose.setOnClickListener { dismiss() }
    }

    companion object {

        const val TAG = "SeasonsBottomSheet"
        @JvmStatic
        fun newInstance(
        ) = SeasonsBottomSheet()
    }
}
