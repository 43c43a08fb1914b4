/*
 * Hosts a user's favorites as a pager of tabs switched by a row of type toggle buttons. onCreate
 * reads the owner id from the arguments. onCreateView inflates the layout and checks each required
 * child view in turn. It then builds the HolderBinding, disables swiping on the pager, gives the
 * pager a TabFragmentFactory adapter and registers a SelectionListener on the toggle group. If a
 * required view is missing, it throws a NullPointerException naming that view.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButtonToggleGroup
import app.callbacks.BaseFragment
import app.binding.HolderBinding
import app.ui.callbacks.TabFragmentFactory
import app.ui.callbacks.SelectionListener

class UserFavoritesParentFragment() : BaseFragment() {
    /**
     * This is set only in onCreateView after every required view is found, and is null before
     * that.
     */
    var binding: HolderBinding? = null
    /**
     * It stays null when the fragment has no arguments.
     */
    var ownerId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val v = inflater.inflate(R.layout.fragment_user_favorites_parent, container, false)
        // missingId moves to the next id before each lookup, so on failure it names the first view
        // not found. For example, with the pager absent it still holds R.id.pager when the throw
        // runs.
        var missingId = R.id.action_change_list_style
        if (ViewBindings.findChildViewById<ImageView>(v, R.id.action_change_list_style) != null) {
            missingId = R.id.pager
            val pager = ViewBindings.findChildViewById<ViewPager2>(v, R.id.pager)
            if (pager != null) {
                missingId = R.id.tab_layout_separator
                val separator = ViewBindings.findChildViewById<View>(v, R.id.tab_layout_separator)
                if (separator != null) {
                    missingId = R.id.type_anime
                    if (ViewBindings.findChildViewById<Button>(v, R.id.type_anime) != null) {
                        missingId = R.id.type_characters
                        if (ViewBindings.findChildViewById<Button>(v, R.id.type_characters) != null) {
                            missingId = R.id.type_companies
                            if (ViewBindings.findChildViewById<Button>(v, R.id.type_companies) != null) {
                                missingId = R.id.type_manga
                                if (ViewBindings.findChildViewById<Button>(v, R.id.type_manga) != null) {
                                    missingId = R.id.type_people
                                    if (ViewBindings.findChildViewById<Button>(v, R.id.type_people) != null) {
                                        missingId = R.id.types_buttons_toggle_group
                                        val toggleGroup = ViewBindings.findChildViewById<MaterialButtonToggleGroup>(v, R.id.types_buttons_toggle_group)
                                        if (toggleGroup != null) {
                                            missingId = R.id.types_buttons_toggle_scroll_view
                                            if (ViewBindings.findChildViewById<HorizontalScrollView>(v, R.id.types_buttons_toggle_scroll_view) != null) {
                                                // Only the pager, separator and toggle group go into
                                                // the binding; the buttons and scroll view are
                                                // checked but not kept.
                                                this.binding = HolderBinding(v as ConstraintLayout, pager, separator, toggleGroup, 16, false)
                                                val pagerBinding = this.binding!!
                                                val bindingPager = pagerBinding.pager
                                                bindingPager as ViewPager2
                                                // With swiping disabled, user drags no longer change
                                                // the page.
                                                bindingPager.isUserInputEnabled = false
                                                bindingPager.adapter = TabFragmentFactory(this)
                                                val toggleBinding = this.binding!!
                                                val typesToggleGroup = toggleBinding.typesToggleGroup
                                                typesToggleGroup as MaterialButtonToggleGroup
                                                val selectionListener = SelectionListener(this, 9)
                                                typesToggleGroup.f(selectionListener)
                                                val rootBinding = this.binding!!
                                                return rootBinding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs when any lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(missingId))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null)
            // Bundle.getInt returns 0 when arguments exist but the key is absent.
            this.ownerId = args.getInt("owner_id")
    }
}
