/*
 * Callback for character list items: one method receives a position and a CharacterProfile, the
 * other a profile and a View.
 */
package app.ui.adapter;

import android.view.View;

import app.model.CharacterProfile;

public interface ItemEventListener3 {

    void onItemAction(int position, CharacterProfile profile);

    void onItemView(CharacterProfile cp, View view);
}
