/*
 * Handles clicks on the community screen's floating button menu, with the kind fixed at
 * construction picking the action. Kind 0 toggles the three menu buttons and their overlay. Kinds
 * 1 to 3 open the editor with a mode number and then close the menu. Kind 4 only closes the menu,
 * and any other kind opens a language picker sheet. Every view and method it touches belongs to
 * the shared CommunityFragment.
 */
package app.ui.callbacks3;

import android.os.Bundle;
import android.view.View;

import com.calmenex.animeista.ui.fragments.CommunityFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.calmenex.animeista.ui.sheets.SelectLanguageBottomSheet;

public final class CommunityClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 4 each have their own branch in onClick; every other value opens the language
     * sheet.
     */
    public final int kind;
    public final CommunityFragment fragment;

    public CommunityClickListener(CommunityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    CommunityFragment community = fragment;
                    // Expand the menu only while none of its buttons is shown; otherwise collapse it.
                    View firstView = community.firstFab;
                    if (firstView == null || !firstView.isShown()) {
                        View secondView = community.secondFab;
                        if (secondView == null || !secondView.isShown()) {
                            View thirdView = community.thirdFab;
                            if (thirdView == null || !thirdView.isShown()) {
                                FloatingActionButton firstButton = community.firstFab;
                                // Each button is null-checked on its own, so a null button is
                                // skipped while the others are still shown.
                                if (firstButton != null) {
                                    firstButton.show();
                                }
                                FloatingActionButton secondButton = community.secondFab;
                                if (secondButton != null) {
                                    secondButton.show();
                                }
                                FloatingActionButton thirdButton = community.thirdFab;
                                if (thirdButton != null) {
                                    thirdButton.show();
                                }
                                View overlay = community.fabOverlay;
                                if (overlay != null) {
                                    // Showing the overlay makes it appear behind the open menu.
                                    overlay.setVisibility(View.VISIBLE);
                                }
                                // Returning here keeps the menu that was just opened from being
                                // hidden by the call below.
                                return;
                            }
                        }
                    }
                    // Reached when any button is already visible, for example when the first is
                    // hidden but the second shows, so the tap closes the menu.
                    community.hideFabMenu();
                    return;
                }
            case 1:
                {
                    CommunityFragment community = fragment;
                    // Kinds 1, 2 and 3 pass modes 1, 2 and 4. The menu is closed only after
                    // openEditor returns.
                    community.openEditor(1);
                    community.hideFabMenu();
                    return;
                }
            case 2:
                {
                    CommunityFragment community = fragment;
                    community.openEditor(2);
                    community.hideFabMenu();
                    return;
                }
            case 3:
                {
                    CommunityFragment community = fragment;
                    // Kind 3 passes mode 4, not 3.
                    community.openEditor(4);
                    community.hideFabMenu();
                    return;
                }
            case 4:
                fragment.hideFabMenu();
                return;
            default:
                {
                    SelectLanguageBottomSheet sheet = new SelectLanguageBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putInt("language_type", 2);
                    // No current language is supplied, so the sheet receives a null
                    // current_language together with language_type 2.
                    bundle.putString("current_language", null);
                    sheet.setArguments(bundle);
                    // Shown on the parent fragment manager under the tag
                    // SelectLanguageBottomSheet.
                    sheet.show(fragment.getParentFragmentManager(), "SelectLanguageBottomSheet");
                    return;
                }
        }
    }
}
