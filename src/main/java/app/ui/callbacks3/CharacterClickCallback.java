/*
 * Opens the character details screen for a tapped character, passing the id, name and photo read
 * from its profile as intent extras.
 */
package app.ui.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.callbacks.BaseFragment;
import app.model.CharacterProfile;
import app.ui.adapter.ItemEventListener;

import com.calmenex.animeista.ui.activities.CharacterDetailsActivity;

public final class CharacterClickCallback implements ItemEventListener {
    public final MangaDetailsFragment fragment;

    public CharacterClickCallback(MangaDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds the intent from the fragment's context and starts it from that same context. The
     * three values go under the keys character_id, name and photo.
     */
    @Override
    public void openCharacterDetails(CharacterProfile characterProfile) {
        BaseFragment host = this.fragment;
        Context context = host.requireContext();
        host.requireActivity();
        Integer characterId = characterProfile.getId();
        String name = characterProfile.getName();
        String photo = characterProfile.getPhoto();
        Intent intent = new Intent(context, CharacterDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The id is sent as text, so a null id arrives as the string "null" rather than as a
        // missing extra.
        bundle.putString("character_id", String.valueOf(characterId));
        bundle.putString("name", name);
        bundle.putString("photo", photo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
