/*
 * Opens the anime details screen for a tapped item on the home list through AppHelpers, passing
 * the anime's id, both titles and image. The position and tapped view are ignored, and null is
 * passed where other listeners pass the view.
 */
package app.ui.callbacks3;

import android.view.View;

import app.analytics.AppHelpers;
import app.model.Anime;
import com.calmenex.animeista.ui.adapters.AnimeHorizontalListAdapter;

import com.calmenex.animeista.ui.fragments.HomeFragment;

public final class HomeItemClickListener implements AnimeHorizontalListAdapter.OnItemInteractionsListener {
    public final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // AnimeHorizontalListAdapter.OnItemInteractionsListener
    public final void onItemClick(int position, Anime anime, View view) {
        AppHelpers.INSTANCE.openAnimeDetails(null, this.fragment.requireContext(), this.fragment.requireActivity(), anime.getMstaId(), anime.getTitle(), anime.getTitleEn(), anime.getImage());
    }
}
