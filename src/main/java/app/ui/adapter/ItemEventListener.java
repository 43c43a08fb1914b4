package app.ui.adapter;

import app.model.CharacterProfile;

public interface ItemEventListener {
    /**
     * Handles the selection of a character.
     *
     * @param characterProfile The selected character
     */
    void onCharacterSelected(CharacterProfile characterProfile);
}
