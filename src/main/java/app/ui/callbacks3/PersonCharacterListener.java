/*
 * Handles person and character events in the favorites fragment: each kind has one callback that
 * removes the item from favorites and one that opens its details screen with a shared-element
 * transition from the tapped view. Removal goes through the static
 * UserFavoritesFragment.removeFavorite with the item's id and name; opening builds an intent whose
 * extras use fixed key strings that the details screens must match.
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

public final class PersonCharacterListener implements ItemEventListener3, ItemCallback2 {
    public final UserFavoritesFragment fragment;

    public PersonCharacterListener(UserFavoritesFragment userFavoritesFragment) {
        this.fragment = userFavoritesFragment;
    }

    @Override // app.ui.adapter.ItemEventListener3
    public final void onItemAction(int position, Person person) {
        UserFavoritesFragment userFavoritesFragment = this.fragment;
        int mstaId = person.getMstaId();
        String name = person.getName();
        // A missing person name becomes an empty string before removal.
        if (name == null) {
            name = "";
        }
        UserFavoritesFragment.removeFavorite(userFavoritesFragment, mstaId, name);
    }

    @Override // app.ui.adapter.ItemEventListener3
    public final void onItemTap(Person person, View view) {
        Activity activity = this.fragment.requireActivity();
        int mstaId = person.getMstaId();
        String name = person.getName();
        String photo = person.getPhoto();
        Intent intent = new Intent(activity, PersonDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The id and name go with the keys person_id and name, and the photo follows under photo.
        BundleUtils.putIdAndName(mstaId, bundle, "person_id", "name", name);
        bundle.putString("photo", photo);
        intent.putExtras(bundle);
        Pair<View, String> pair = new Pair<View, String>(view, view.getTransitionName());
        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
        activity.startActivity(intent, makeSceneTransitionAnimation.toBundle());
    }

    @Override // app.ui.adapter.ItemCallback2
    public final void onItemAction(int position, CharacterProfile characterProfile) {
        // The character's id and name are passed on as returned, with no empty-string default.
        UserFavoritesFragment.removeFavorite(this.fragment, characterProfile.getMstaId(), characterProfile.getName());
    }

    @Override // app.ui.adapter.ItemCallback2
    public final void onItemView(CharacterProfile characterProfile, View view) {
        UserFavoritesFragment userFavoritesFragment = this.fragment;
        Context context = userFavoritesFragment.requireContext();
        BaseActivity activity = userFavoritesFragment.requireActivity();
        Integer mstaId = characterProfile.getMstaId();
        String name = characterProfile.getName();
        String photo = characterProfile.getPhoto();
        Intent intent = new Intent(context, CharacterDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The id travels as text, so a null id arrives as the string "null".
        bundle.putString("character_id", String.valueOf(mstaId));
        bundle.putString("name", name);
        bundle.putString("photo", photo);
        intent.putExtras(bundle);
        Pair<View, String> pair = new Pair<View, String>(view, view.getTransitionName());
        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
        // The options come from the activity while the start goes through the context; both belong
        // to the same attached fragment, and the scene-transition bundle carries the tapped view
        // across.
        context.startActivity(intent, makeSceneTransitionAnimation.toBundle());
    }
}
