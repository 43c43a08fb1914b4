/*
 * Declares four callbacks, each receiving one loaded model object: an Anime, a User, a Manga or a
 * CharacterProfile.
 */
package app.compose;

import app.model.Anime;
import app.model.CharacterProfile;
import app.model.Manga;
import app.model.User;

/** Callbacks für geladene Daten. */
public interface DataCallbacks {

    void onBaseLoaded(Anime jobRow);

    void onUserLoaded(User user);

    void onPostLoaded(Manga post);

    void onEpisodeLoaded(CharacterProfile articleRow);
}
