package app.ui.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calmenex.animeista.ui.activities.AnimeActivity;
import com.calmenex.animeista.ui.activities.ArticlesActivity;
import com.calmenex.animeista.ui.activities.GenresActivity;
import com.calmenex.animeista.ui.activities.VideosActivity;
import com.calmenex.animeista.ui.fragments.HomeFragment;

import app.callbacks.BaseFragment;

/**
 * Routes the home screen's buttons to other activities or to sections within the fragment.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    BaseFragment host = fragment;
                    Context context = host.requireContext();
                    Intent intent = new Intent(context, AnimeActivity.class);
                    Bundle bundle = new Bundle();
                    // Destination 2 is fixed here, while the next case adds the selected tab.
                    bundle.putInt("destination", 2);
                    intent.putExtras(bundle);
                    host.startActivity(intent, null);
                    return;
                }
            case 1:
                {
                    HomeFragment home = fragment;
                    Context context = home.requireContext();
                    Intent intent = new Intent(context, AnimeActivity.class);
                    Bundle bundle = new Bundle();
                    // Destination is the selected tab plus 2; for example tab 1 sends destination
                    // 3.
                    bundle.putInt("destination", home.selectedTab + 2);
                    intent.putExtras(bundle);
                    home.startActivity(intent, null);
                    return;
                }
            case 2:
                {
                    BaseFragment host = fragment;
                    Context context = host.requireContext();
                    host.startActivity(new Intent(context, GenresActivity.class), null);
                    return;
                }
            case 3:
                fragment.showSection(2);
                return;
            case 4:
                {
                    BaseFragment host = fragment;
                    Context context = host.requireContext();
                    host.startActivity(new Intent(context, VideosActivity.class), null);
                    return;
                }
            case 5:
                {
                    BaseFragment host = fragment;
                    Context context = host.requireContext();
                    host.startActivity(new Intent(context, ArticlesActivity.class), null);
                    return;
                }
            case 6:
                // Sections are opened by number: kind 3 opens 2, kind 6 opens 3, kind 7 opens 4,
                // kind 8 opens 1.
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
                    // Any other kind hides the error view before reloading, so retry clears the
                    // old error first.
                    home.hideErrorView();
                    home.loadData();
                    return;
                }
        }
    }
}
