/*
 * Shows a staff list for an anime inside a fragment. The anime id comes from the fragment
 * arguments in onCreate, which runs before onCreateView. The view is inflated, wrapped in
 * LoadingListBinding, and subscribed to the activity-scoped ProfileViewModel's staffFull through
 * ObserverDispatcher(this, 8).
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.callbacks.ObserverDispatcher
import app.binding.LoadingListBinding
import app.model.UserProfile
import app.ui.adapter.MultiViewAdapter3
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import com.calmenex.animeista.R

class AnimeStaffFragment : Fragment(){

    private var binding : LoadingListBinding? = null
    private var animeId: Int? = null
    private var userInfo : UserProfile? = null
    var adapter : MultiViewAdapter3? = null
    private val staffViewModel: ProfileViewModel by activityViewModels()
    private val detailViewModel: ScheduleViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_anime_staff, container, false)

        binding = LoadingListBinding.bind(view)

        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        staffViewModel.staffFull.observe(viewLifecycleOwner, ObserverDispatcher(this,8))

        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when "anime_id" is missing from the bundle.
            animeId = it.getInt("anime_id")
        }
    }
}
