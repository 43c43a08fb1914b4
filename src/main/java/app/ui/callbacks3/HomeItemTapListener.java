package app.ui.callbacks3;

import android.view.View;

import app.analytics.AppHelpers;
import app.model.Anime;
import app.ui.adapter.ActionCallback;

import com.calmenex.animeista.ui.fragments.HomeFragment;

/**
 * Same behaviour as HomeItemClickListener: it opens anime details with no shared element view.
 */
public final class HomeItemTapListener implements ActionCallback {
    public final HomeFragment fragment;

    public HomeItemTapListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // app.ui.adapter.ActionCallback
    public final void onItemClick(Anime anime, View view) {
        AppHelpers.openAnimeDetails(null, this.fragment.requireContext(), this.fragment.requireActivity(), anime.getMstaId(), anime.getTitle(), anime.getTitleEn(), anime.getImage());
    }
}
