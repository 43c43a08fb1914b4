/*
 * Opens manga or anime details from the search list. Before opening, it saves the current query as
 * a recent search when the query has at least two characters: "ab" is saved, "a" is not. The
 * select and rating-changed callbacks do nothing here.
 */
package app.ui.callbacks3;

import android.view.View;

import app.analytics.AppHelpers;
import app.model.Anime;
import app.model.Manga;
import app.ui.adapter.RatingListener;
import app.ui.adapter.ReplyListener;

public final class SearchableItemListener implements RatingListener, ReplyListener {
    public final UserListFragment fragment;

    public SearchableItemListener(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override // app.ui.adapter.ReplyListener
    public final void onItemLongClick(Manga manga, View view) {
        // Saving happens on every open, so tapping several results stores the same query each
        // time; any duplicate handling is left to saveRecentSearch.
        if (this.fragment.searchQuery.length() >= 2) {
            this.fragment.getSearchViewModel().saveRecentSearch(this.fragment.searchQuery);
        }
        AppHelpers.openMangaDetails(view, this.fragment.requireContext(), this.fragment.requireActivity(), manga.getMstaId(), manga.getTitle(), manga.getTitleEn(), manga.getImage());
    }

    @Override // app.ui.adapter.ReplyListener
    public final void onItemSelected(int position, Manga manga) {
    }

    @Override // app.ui.adapter.RatingListener
    public final void onRatingChanged(int position, Anime anime) {
    }

    @Override // app.ui.adapter.RatingListener
    public final void onRatingClick(Anime anime, View view) {
        if (this.fragment.searchQuery.length() >= 2) {
            this.fragment.getSearchViewModel().saveRecentSearch(this.fragment.searchQuery);
        }
        AppHelpers.openAnimeDetails(view, this.fragment.requireContext(), this.fragment.requireActivity(), anime.getMstaId(), anime.getTitle(), anime.getTitleEn(), anime.getImage());
    }
}
