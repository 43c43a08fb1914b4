/*
 * Click handler whose constructor fixes which of two behaviours runs. The search-activity
 * constructor records a 1-based sort choice, updates the view model and radio buttons, then posts
 * a delayed task with the popup. The picker constructor marks one option view selected in a row
 * and clears the previous one. The shared fields change type and meaning with the variant, and
 * onClick casts them to match.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import app.emojipicker.OptionPicker;
import app.viewmodel.HomeViewModel;
import com.calmenex.animeista.ui.activities.SearchActivity;

import java.util.Iterator;

public final class SearchFilterClickListener implements View.OnClickListener {

    public final int variant;
    /**
     * For variant 0 this is the zero-based sort position; for variant 1 it is the row selector
     * tested in onClick.
     */
    public final int index;
    /**
     * Holds the SearchActivity for variant 0 or the OptionPicker otherwise; target likewise holds
     * the PopupWindow or the ImageView.
     */
    public final Object host;
    public final View container;
    /**
     * For variant 0 this is the radio button id to check; for variant 1 it is the child position
     * stored as the new selection, where -1 means none.
     */
    public final int selectedId;
    public final Object target;

    public SearchFilterClickListener(SearchActivity searchActivity, int i, View view, int i2, PopupWindow popupWindow) {
        this.variant = 0;
        this.host = searchActivity;
        this.index = i;
        this.container = view;
        this.selectedId = i2;
        this.target = popupWindow;
    }

    public SearchFilterClickListener(int i, OptionPicker optionPicker, LinearLayout viewList, int i2, ImageView imageView) {
        this.variant = 1;
        this.index = i;
        this.host = optionPicker;
        this.container = viewList;
        this.selectedId = i2;
        this.target = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        View view2 = this.container;
        int i2 = this.index;
        switch (i) {
            case 0:
                SearchActivity searchActivity = (SearchActivity) this.host;
                PopupWindow popupWindow = (PopupWindow) this.target;
                // The choice is stored 1-based: index 0 becomes 1 and index 2 becomes 3, and that
                // value is what the view model receives.
                searchActivity.selectedIndex = Integer.valueOf(i2 + 1);
                HomeViewModel viewModel = searchActivity.getFilterViewModel();
                viewModel.selectedIndex.j(searchActivity.selectedIndex);
                // Each id in sortActionIds must resolve to a RadioButton inside the container, or
                // the cast or setChecked fails; only the id equal to selectedId ends up checked.
                Iterator iterator = searchActivity.sortActionIds.iterator();
                while (iterator.hasNext()) {
                    int iIntValue = ((Number) iterator.next()).intValue();
                    ((RadioButton) view2.findViewById(iIntValue)).setChecked(iIntValue == this.selectedId);
                }
                view.postDelayed(new androidx.lifecycle.r0_2(popupWindow, 21), 300L);
                break;
            default:
                OptionPicker optionPicker = (OptionPicker) this.host;
                LinearLayout linearLayout = (LinearLayout) view2;
                ImageView imageView = (ImageView) this.target;
                View childAt = null;
                // index 0 addresses the first row selection, anything else the second
                if (i2 == 0) {
                    // Example: with firstSelectedIndex 2 and selectedId 5, child 2 is fetched for
                    // clearing and the field becomes 5.
                    int previous = optionPicker.firstSelectedIndex;
                    if (previous != -1) {
                        childAt = linearLayout.getChildAt(previous);
                    }
                    optionPicker.firstSelectedIndex = this.selectedId;
                } else {
                    int previous2 = optionPicker.secondSelectedIndex;
                    if (previous2 != -1) {
                        childAt = linearLayout.getChildAt(previous2);
                    }
                    optionPicker.secondSelectedIndex = this.selectedId;
                }
                // childAt is null when nothing was selected before or when getChildAt finds no
                // child at that position, so clearing is skipped.
                if (childAt != null) {
                    childAt.setSelected(false);
                    childAt.setClickable(true);
                }
                // The new view is made unclickable, so clicking it again fires nothing; Z runs
                // only after the index and both views are updated.
                imageView.setClickable(false);
                imageView.setSelected(true);
                optionPicker.Z();
                break;
        }
    }
}
