/*
 * Shows a person's list screen whose empty-result message depends on the load type passed in the
 * arguments, and observes person data from a view model shared with the activity. Arguments are
 * read in onCreate, before onCreateView uses loadType to pick the message. The view binding is
 * kept in a nullable field, and the person observer is tied to the view's lifecycle.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calmenex.animeista.R
import app.staff.PostActionHandler
import app.binding.LoadingListBinding
import app.model.User
import app.staff.FragmentClickHandler
import app.staff.SettingsHandler
import app.ui.callbacks.ObserverDispatcher
import app.viewmodel.ProfileViewModel
import app.viewmodel.ProductListViewModel
import pagination.PagingAdapter

class PersonDetailFragment: Fragment() {


    val personViewModel: ProfileViewModel by activityViewModels()


    val staffViewModel: ProductListViewModel by activityViewModels()


    var binding: LoadingListBinding? = null

    var personId: Int? = null
    var loadType: String? = null
    var user: User? = null

    val staffAdapter = FragmentClickHandler(this)
    val rolesAdapter = PostActionHandler(this, 26)
    val detailAdapter = SettingsHandler(this, 29)


    var personModel: PagingAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Bundle.getInt yields 0 when the key is absent, so personId is set whenever arguments
            // exist, while loadType stays null if its key is missing.
            personId = getInt("person_id")
            loadType = getString("load_type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_person_staff_positions,
            container, false)

        binding = LoadingListBinding.bind(view).apply {
            // For example, "published_manga" picks the no-published-manga text, while a null or
            // unknown loadType falls through to the voice-acting message.
            resultMsg.setText(
                when (loadType) {
                    "anime_staff_positions" -> R.string.no_anime_staff_position_for_this_person
                    "published_manga" -> R.string.no_published_manga_for_this_person
                    else -> R.string.no_voice_acting_roles_for_this_person
                })
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if the
        // fragment itself lives on.
        personViewModel.personLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 14))

        return binding!!.root
    }


}
