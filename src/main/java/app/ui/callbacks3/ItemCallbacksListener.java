/*
 * Handles item events in the favorites fragment for manga and anime alike: one callback opens the
 * item's details screen with the tapped view, the other removes the item from favorites. For
 * manga, onItemLongClick opens details and onItemSelected removes; for anime, onRatingClick opens
 * details and onRatingChanged removes.
 */
package app.ui.callbacks3;

import android.view.View;

import app.analytics.AppHelpers;
import app.model.Anime;
import app.model.Manga;
import app.ui.adapter.RatingListener;
import app.ui.adapter.ReplyListener;

public final class ItemCallbacksListener implements RatingListener, ReplyListener {
    public final UserFavoritesFragment fragment;

    public ItemCallbacksListener(UserFavoritesFragment userFavoritesFragment) {
        this.fragment = userFavoritesFragment;
    }

    @Override // app.ui.adapter.ReplyListener
    public final void onItemLongClick(Manga manga, View view) {
        // The tapped view goes to AppHelpers alongside the id and titles, unlike the home
        // listeners, which pass null.
        AppHelpers.openMangaDetails(view, this.fragment.requireContext(), this.fragment.requireActivity(), manga.getMstaId(), manga.getTitle(), manga.getTitleEn(), manga.getImage());
    }

    @Override // app.ui.adapter.ReplyListener
    public final void onItemSelected(int position, Manga manga) {
        UserFavoritesFragment userFavoritesFragment = this.fragment;
        int mstaId = manga.getMstaId();
        String title = manga.getTitle();
        // A missing title becomes an empty string so removeFavorite always receives a non-null
        // title.
        if (title == null) {
            title = "";
        }
        UserFavoritesFragment.removeFavorite(userFavoritesFragment, mstaId, title);
    }

    @Override // app.ui.adapter.RatingListener
    public final void onRatingChanged(int position, Anime anime) {
        UserFavoritesFragment userFavoritesFragment = this.fragment;
        int mstaId = anime.getMstaId();
        String title = anime.getTitle();
        if (title == null) {
            title = "";
        }
        UserFavoritesFragment.removeFavorite(userFavoritesFragment, mstaId, title);
    }

    @Override // app.ui.adapter.RatingListener
    public final void onRatingClick(Anime anime, View view) {
        AppHelpers.openAnimeDetails(view, this.fragment.requireContext(), this.fragment.requireActivity(), anime.getMstaId(), anime.getTitle(), anime.getTitleEn(), anime.getImage());
    }
}
