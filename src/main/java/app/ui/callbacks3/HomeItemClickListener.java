package app.ui.callbacks3;

import android.view.View;

import app.analytics.AppHelpers;
import app.model.Anime;
import app.ui.adapter.ActionCallback;

import com.calmenex.animeista.ui.fragments.HomeFragment;

/**
 * Opens anime details with no shared element view, so the transition has no view to animate from.
 */
public final class HomeItemClickListener implements ActionCallback {
    public final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // app.ui.adapter.ActionCallback
    public final void onItemClick(Anime anime, View view) {
        AppHelpers.openAnimeDetails(null, this.fragment.requireContext(), this.fragment.requireActivity(), anime.getMstaId(), anime.getTitle(), anime.getTitleEn(), anime.getImage());
    }
}
