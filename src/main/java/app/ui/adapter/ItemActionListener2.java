/*
 * Callback contract for five selection events, each carrying a different model: Anime, Hashtag,
 * CharacterProfile, Manga or User.
 */
package app.ui.adapter;

import app.model.Anime;
import app.model.CharacterProfile;
import app.model.Hashtag;
import app.model.Manga;
import app.model.User;

public interface ItemActionListener2 {
    void onBadgeSelected(Anime anime);

    void onCommentUpdated(Hashtag hashtag);

    void onPostSelected(CharacterProfile characterProfile);

    void onReplyPosted(Manga manga);

    void onTicketSelected(User user);
}
