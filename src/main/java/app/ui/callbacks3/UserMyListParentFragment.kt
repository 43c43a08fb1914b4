/*
 * A fragment that reads an owner id and a load type from its arguments, builds its binding by hand
 * from the inflated layout and sets up a tab pager that cannot be swiped. Button labels switch
 * between watching and reading wording by load type, and a listener on the toggle group reacts to
 * checked buttons. onCreate must run first, because onCreateView reads loadType.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.BaseFragment
import app.ui.callbacks.SelectionListener
import app.ui.callbacks.TabFragmentFactory
import app.util3.MyListParentBinding
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButtonToggleGroup

class UserMyListParentFragment : BaseFragment() {
    var ownerId: Int? = null
    var loadType: Int? = null
    var binding: MyListParentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no bundle, both fields stay null. A bundle that lacks a key gives 0 from getInt.
        arguments?.let {
            ownerId = it.getInt("owner_id")
            loadType = it.getInt("load_type")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_user_my_list_parent, container, false)
        fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // These three buttons are looked up only to require that they exist; the results are
        // discarded.
        view.findViewById<Button>(R.id.completed) ?: missingView(R.id.completed)
        view.findViewById<Button>(R.id.dropped) ?: missingView(R.id.dropped)
        view.findViewById<Button>(R.id.on_hold) ?: missingView(R.id.on_hold)
        val pager: ViewPager2 = view.findViewById<ViewPager2>(R.id.pager) ?: missingView(R.id.pager)
        // The button is found as a Button but held as a TextView, which is all that setText below
        // needs.
        val planToWatchBtn: TextView = view.findViewById<Button>(R.id.plan_to_watch) ?: missingView(R.id.plan_to_watch)
        val btnGroup: MaterialButtonToggleGroup = view.findViewById<MaterialButtonToggleGroup>(R.id.types_buttons_toggle_group)
                ?: missingView(R.id.types_buttons_toggle_group)
        val btnGroupScrollView: HorizontalScrollView = view.findViewById<HorizontalScrollView>(R.id.types_buttons_toggle_scroll_view)
                ?: missingView(R.id.types_buttons_toggle_scroll_view)
        val watchingBtn: TextView = view.findViewById<Button>(R.id.watching) ?: missingView(R.id.watching)
        binding = MyListParentBinding(
                view as ConstraintLayout, pager,
                scrollView = btnGroupScrollView,
                toggleGroup = btnGroup,
        )
        // With user input disabled, drag gestures cannot change the page.
        pager.isUserInputEnabled = false
        pager.adapter = TabFragmentFactory(this)
        // Only loadType 1 gets the watching wording; any other value, null included, gets the
        // reading wording, and the next line follows the same rule.
        watchingBtn.setText(if (loadType == 1) R.string.watching else R.string.reading)
        planToWatchBtn.setText(if (loadType == 1) R.string.plan_to_watch else R.string.plan_to_read)

        btnGroup.addOnButtonCheckedListener(SelectionListener(this, 10))

        // binding was assigned just above, so the !! cannot fail here.
        return binding!!.layout
    }
}
