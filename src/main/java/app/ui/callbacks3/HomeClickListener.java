/*
 * Routes clicks on the home screen by kind. Kinds 0 and 1 open AnimeActivity with a destination
 * number. Kinds 2, 4 and 5 open screens found by class name under SCREENS. Kinds 3, 6, 7 and 8
 * switch the HomeFragment's visible section. Any other kind clears the error view and loads the
 * data again.
 */
package app.ui.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calmenex.animeista.ui.activities.AnimeActivity;
import com.calmenex.animeista.ui.fragments.HomeFragment;

import androidx.fragment.app.Fragment;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    // Screens of other parts are opened by class name (as MainActivity builds its pages), so the
    // home page compiles without them.
    private static final String SCREENS = "com.calmenex.animeista.ui.activities.";

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    Fragment host = fragment;
                    Context context = host.requireContext();
                    Intent intent = new Intent(context, AnimeActivity.class);
                    Bundle bundle = new Bundle();
                    // Kind 0 always sends destination 2.
                    bundle.putInt("destination", 2);
                    intent.putExtras(bundle);
                    // Started through the fragment, with a null options bundle.
                    host.startActivity(intent, null);
                    return;
                }
            case 1:
                {
                    HomeFragment home = fragment;
                    Context context = home.requireContext();
                    Intent intent = new Intent(context, AnimeActivity.class);
                    Bundle bundle = new Bundle();
                    // Destination is the selected tab plus 2. For example, tab 1 opens destination
                    // 3, and tab 0 gives the same destination as kind 0.
                    bundle.putInt("destination", home.getSelectedTab() + 2);
                    intent.putExtras(bundle);
                    home.startActivity(intent, null);
                    return;
                }
            case 2:
                {
                    Fragment host = fragment;
                    Context context = host.requireContext();
                    // The class name SCREENS + "GenresActivity" is resolved against the package of
                    // this context.
                    host.startActivity(new Intent().setClassName(context, SCREENS + "GenresActivity"), null);
                    return;
                }
            case 3:
                // Section numbers do not follow kind order: kind 3 shows 2, kind 6 shows 3, kind 7
                // shows 4 and kind 8 shows 1.
                fragment.showSection(2);
                return;
            case 4:
                {
                    Fragment host = fragment;
                    Context context = host.requireContext();
                    host.startActivity(new Intent().setClassName(context, SCREENS + "VideosActivity"), null);
                    return;
                }
            case 5:
                {
                    Fragment host = fragment;
                    Context context = host.requireContext();
                    host.startActivity(new Intent().setClassName(context, SCREENS + "ArticlesActivity"), null);
                    return;
                }
            case 6:
                fragment.showSection(3);
                return;
            case 7:
                fragment.showSection(4);
                return;
            case 8:
                fragment.showSection(1);
                return;
            default:
                {
                    HomeFragment home = fragment;
                    // The error view is hidden first, so loadData starts with it already cleared.
                    home.hideErrorView();
                    home.loadData();
                    return;
                }
        }
    }
}
