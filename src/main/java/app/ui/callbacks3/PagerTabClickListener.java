/*
 * Moves the host activity's ViewPager2 to another page when a tab in CharacterInfoFragment is
 * clicked. Kind 0 selects page index 2, and any other kind selects index 1.
 */
package app.ui.callbacks3;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;

public final class PagerTabClickListener implements View.OnClickListener {
    public final int kind;
    public final CharacterInfoFragment fragment;

    public PagerTabClickListener(CharacterInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // getActivity returns null once the fragment is detached, and findViewById can
                    // find no view. Either case ends the click with no effect.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // The cast assumes that the view with id pager is a ViewPager2.
                        ViewPager2 pager = (ViewPager2) activity.findViewById(R.id.pager);
                        if (pager != null) {
                            // ViewPager2 pages are zero-based, so index 2 is the third page.
                            pager.setCurrentItem(2);
                        }
                    }
                    return;
                }
            default:
                {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        ViewPager2 pager = (ViewPager2) activity.findViewById(R.id.pager);
                        if (pager != null) {
                            pager.setCurrentItem(1);
                        }
                    }
                    return;
                }
        }
    }
}
