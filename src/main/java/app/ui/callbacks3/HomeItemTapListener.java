/*
 * Sends a tap on a home-list anime to AppHelpers to open its details, with the id, both titles and
 * the image. Position and view go unused; null takes the view's place, and requireContext throws
 * if the fragment has detached.
 */
package app.ui.callbacks3;

import android.view.View;

import app.analytics.AppHelpers;
import app.model.Anime;
import com.calmenex.animeista.ui.adapters.AnimeHorizontalListAdapter;

import com.calmenex.animeista.ui.fragments.HomeFragment;

public final class HomeItemTapListener implements AnimeHorizontalListAdapter.OnItemInteractionsListener {
    public final HomeFragment fragment;

    public HomeItemTapListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // AnimeHorizontalListAdapter.OnItemInteractionsListener
    public final void onItemClick(int position, Anime anime, View view) {
        AppHelpers.INSTANCE.openAnimeDetails(null, this.fragment.requireContext(), this.fragment.requireActivity(), anime.getMstaId(), anime.getTitle(), anime.getTitleEn(), anime.getImage());
    }
}
