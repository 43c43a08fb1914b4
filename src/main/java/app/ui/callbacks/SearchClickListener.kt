/*
 * One listener class serves several search-screen controls, with mode choosing the action. The
 * actions are opening the filter sheet, showing the sort popup, closing the screen, and clearing
 * the search text and term. The sort popup keeps the activity's sortPosition and the view model in
 * step with the radio button the user taps.
 */
package app.ui.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SearchActivity

class SearchClickListener(private val activity: SearchActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.showFilterBottomSheet()
            1 -> {
                val inflater = v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView = inflater.inflate(R.layout.popup_options_menu_search_sorts, null, false)
                // The popup takes focus, so touches outside it close it.
                val mPopup = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // The popup is shifted 250 px left and dropped 10 dp below the anchor, so at
                // density 3.0 the y offset is 30 px.
                mPopup.showAsDropDown(v, -250, (10 * activity.resources.displayMetrics.density).toInt())
                activity.sortActionIds.forEachIndexed { index, it ->
                    popupView.findViewById<RadioButton>(it).isChecked = activity.selectedIndex - 1 == index
                    // SearchFilterClickListener case 0: stored one-based, one choice checked, then the popup closes.
                    popupView.findViewById<RadioButton>(it).setOnClickListener { view ->
                        activity.sortPosition = index + 1
                        activity.searchViewModel.updateSorting(activity.sortPosition)
                        // Checks only the tapped button and unchecks the rest, matched by id.
                        activity.sortActionIds.forEach { id -> popupView.findViewById<RadioButton>(id).isChecked = id == it }
                        // The 300 ms delay keeps the new check visible before the popup closes.
                        view.postDelayed({ mPopup.dismiss() }, 300L)
                    }
                }
            }
            2 -> activity.finish()
            else -> {
                // Clears both the visible field and the view model's term, so they stay in sync.
                activity.binding.searchBarInputText.setText("")
                activity.searchViewModel.updateSearchTerm("")
            }
        }
    }
}
