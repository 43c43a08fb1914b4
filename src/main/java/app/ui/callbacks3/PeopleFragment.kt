/*
 * Fragment that inflates the people layout and checks that it holds the chip group, the two chips
 * and the navigation host. When all four are found, the root, group and host are kept in binding.
 * The chip group's checked-state changes are then sent to a TaskAdapter built with index 18, which
 * receives this fragment and the same binding. When any of them is missing, the method throws
 * instead of returning a view.
 */
package app.ui.callbacks3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.callbacks.BaseFragment
import app.callbacks.TaskAdapter
import app.util3.LoadingErrorBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.calmenex.animeista.R

class PeopleFragment : BaseFragment() {

    var binding: LoadingErrorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_people, container, false)
        val view = rootView
        val group = view.findViewById<ChipGroup>(R.id.header_chips_group)
        if (group != null) {
            val button = view.findViewById<Chip>(R.id.most_favorited_people)
            if (button != null) {
                val host = view.findViewById<FragmentContainerView>(R.id.nav_host_fragment)
                if (host != null) {
                    val button2 = view.findViewById<Chip>(R.id.people_list)
                    if (button2 != null) {
                        // The two chips are looked up only to confirm that they exist; they are
                        // not stored in the binding.
                        this.binding = LoadingErrorBinding((view as ConstraintLayout?)!!, group, host)
                        group.setOnCheckedStateChangeListener(TaskAdapter(18, this, binding!!))
                        return binding!!.root
                    }
                }
            }
        }
        // The ids are checked again in the same order as above, so the message names the first
        // view that is absent. For example, with the group present but most_favorited_people
        // missing, that chip's resource name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(if ((view.findViewById<View>(R.id.header_chips_group) == null)) R.id.header_chips_group else if ((view.findViewById<View>(R.id.most_favorited_people) == null)) R.id.most_favorited_people else if ((view.findViewById<View>(R.id.nav_host_fragment) == null)) R.id.nav_host_fragment else R.id.people_list))
    }
}
