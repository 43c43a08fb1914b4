/*
 * Shows a user's reviews. It reads the owner id from its arguments, inflates the layout, and
 * observes the shared accountService from the profile view model through an ObserverDispatcher. It
 * wires the type toggle group to a SelectionListener. loadContent then starts
 * FlowCollectSuspend(2) in the fragment's lifecycle scope.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.ObserverDispatcher
import app.ui.callbacks.SelectionListener
import app.ui.adapter.ActionHolder
import app.staff.FragmentClickHandler
import app.viewmodel.PostViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel
import app.model.User
import com.calmenex.animeista.databinding.FragmentUserReviewsBinding
import kotlinx.coroutines.launch

class UserReviewsFragment : Fragment() {
    var binding: FragmentUserReviewsBinding? = null

    /**
     * This stays null until onCreate finds arguments.
     */
    var ownerId: Int? = null
    var typeFilter = 1
    var pageSize = 4
    var currentUser: User? = null
    var pagingAdapter: ActionHolder? = null
    val searchViewModel: ProfileViewModel by activityViewModels()
    val listViewModel: PostViewModel by activityViewModels()

    /**
     * This view model is scoped to this fragment, while the two above are shared with every
     * fragment of the activity.
     */
    val detailViewModel: ReportViewModel by viewModels(
        factoryProducer = ArgumentFactory(this, 16)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when "owner_id" is absent, so a present bundle without the
            // key gives 0 rather than null.
            ownerId = it.getInt("owner_id")
        }
    }

    val reviewsAdapter = FragmentClickHandler(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserReviewsBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, and
        // each new view registers a new observer.
        searchViewModel.accountService.observe(viewLifecycleOwner, ObserverDispatcher(this, 18))

        binding!!.typesButtonsToggleGroup.addOnButtonCheckedListener(SelectionListener(this, 11))
        return binding!!.root
    }

    fun loadContent() {
        // lifecycleScope follows the fragment, not its view, so the launched work keeps running
        // after the view is destroyed, until the fragment itself is.
        lifecycleScope.launch {
            this@UserReviewsFragment.FlowCollectSuspend(2)
        }
    }
}
