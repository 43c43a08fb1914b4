/*
 * Inflates the companies layout, checks that four child views exist, and wraps the root, header
 * chip group and nav host container in a CompaniesBinding kept in _binding. That binding and this
 * fragment go to a TaskAdapter with case 15, which becomes the chip group's checked-state
 * listener; a missing child throws instead.
 */
package app.ui.callbacks3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.callbacks.BaseFragment
import app.callbacks.TaskAdapter
import app.util3.CompaniesBinding
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class CompaniesFragment : BaseFragment() {

    /**
     * Set only once every lookup succeeds, so it stays null if onCreateView throws.
     */
    var _binding: CompaniesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_companies, container, false)

        // Every required child must be present; the last id checked is reported otherwise
        var missingId = R.id.companies_list
        // Both Chip lookups only test for presence; neither chip goes into the binding.
        if (ViewBindings.findChildViewById<Chip>(view, R.id.companies_list) != null) {
            missingId = R.id.header_chips_group
            val headerChipsGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.header_chips_group)
            if (headerChipsGroup != null) {
                missingId = R.id.most_favorited_companies
                if (ViewBindings.findChildViewById<Chip>(view, R.id.most_favorited_companies) != null) {
                    missingId = R.id.nav_host_fragment
                    val navHostFragment = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment)
                    if (navHostFragment != null) {
                        val binding = CompaniesBinding(view as ConstraintLayout, headerChipsGroup, navHostFragment)
                        _binding = binding
                        // The listener gets the same binding just stored in _binding.
                        headerChipsGroup.setOnCheckedStateChangeListener(TaskAdapter(15, this, binding))
                        return _binding!!.root as ConstraintLayout
                    }
                }
            }
        }
        // For example, with the chip group found but nav_host_fragment absent, missingId still
        // holds nav_host_fragment here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
