/*
 * Opens person or character details from the search list with a shared-element transition from the
 * tapped view. Before each open, the current search query is stored as a recent search if it is at
 * least two characters long, so a one-letter query is never kept. Both onItemAction callbacks are
 * empty, so those events have no effect on this screen.
 */
package app.ui.callbacks3;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import app.callbacks.BaseActivity;
import app.model.CharacterProfile;
import app.model.Person;
import app.ui.adapter.ItemCallback2;
import app.ui.adapter.ItemEventListener3;
import app.util.BundleUtils;

import com.calmenex.animeista.ui.activities.CharacterDetailsActivity;
import com.calmenex.animeista.ui.activities.PersonDetailsActivity;

public final class SearchablePersonListener implements ItemEventListener3, ItemCallback2 {
    public final UserListFragment fragment;

    public SearchablePersonListener(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override // app.ui.adapter.ItemEventListener3
    public final void onItemAction(int position, Person person) {
    }

    @Override // app.ui.adapter.ItemEventListener3
    public final void onItemTap(Person person, View view) {
        // Same two-character rule as the other search callbacks: a query of length 2 or more is
        // saved, and shorter ones are skipped.
        if (this.fragment.searchQuery.length() >= 2) {
            this.fragment.getSearchViewModel().saveRecentSearch(this.fragment.searchQuery);
        }
        Activity activity = this.fragment.requireActivity();
        int mstaId = person.getMstaId();
        String name = person.getName();
        String photo = person.getPhoto();
        Intent intent = new Intent(activity, PersonDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The id and name are handed over with the keys person_id and name; photo goes under
        // photo.
        BundleUtils.putIdAndName(mstaId, bundle, "person_id", "name", name);
        bundle.putString("photo", photo);
        intent.putExtras(bundle);
        Pair<View, String> pair = new Pair<View, String>(view, view.getTransitionName());
        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
        activity.startActivity(intent, makeSceneTransitionAnimation.toBundle());
    }

    @Override // app.ui.adapter.ItemCallback2
    public final void onItemAction(int position, CharacterProfile characterProfile) {
    }

    @Override // app.ui.adapter.ItemCallback2
    public final void onItemView(CharacterProfile characterProfile, View view) {
        if (this.fragment.searchQuery.length() >= 2) {
            this.fragment.getSearchViewModel().saveRecentSearch(this.fragment.searchQuery);
        }
        Context context = this.fragment.requireContext();
        BaseActivity activity = this.fragment.requireActivity();
        Integer mstaId = characterProfile.getMstaId();
        String name = characterProfile.getName();
        String photo = characterProfile.getPhoto();
        Intent intent = new Intent(context, CharacterDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The character id is stored as text; a null id becomes the string "null".
        bundle.putString("character_id", String.valueOf(mstaId));
        bundle.putString("name", name);
        bundle.putString("photo", photo);
        intent.putExtras(bundle);
        Pair<View, String> pair = new Pair<View, String>(view, view.getTransitionName());
        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
        // The transition options come from the activity but the start goes through the fragment's
        // context, carrying the tapped view as the shared element.
        context.startActivity(intent, makeSceneTransitionAnimation.toBundle());
    }
}
