/*
 * Runs one of three list actions for an Anime row when clicked, chosen by the type given at
 * construction. Types 0 and 1 reach the MyListFragment that is the target of the adapter's
 * MultiEventListener, and ask its ScheduleViewModel to update a note. Each sends a fixed value of
 * 1 or 2, the current user's MstaId, the anime's MstaId and a credential. Any other type asks that
 * fragment to delete the anime by MstaId and title. The adapter's listener must be a
 * MultiEventListener whose target is a MyListFragment, or the casts throw ClassCastException.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Anime;
import app.model.User;
import app.ui.callbacks2.MultiEventListener;
import app.ui.callbacks3.MyListFragment;
import app.viewmodel.ScheduleViewModel;

public final class AnimeActionListener implements View.OnClickListener {
    // Selects which of the click actions this instance performs.
    public final int type;
    public final Anime item;
    public final MediaListAdapter owner;
    public final RelativeViewHolder helper;

    public AnimeActionListener(MediaListAdapter mediaListAdapter, RelativeViewHolder relativeViewHolder, Anime anime, int type) {
        this.type = type;
        this.owner = mediaListAdapter;
        this.helper = relativeViewHolder;
        this.item = anime;
    }

    @Override
    public final void onClick(View view) {
        String password;
        switch (this.type) {
            case 0: {
                Anime anime = this.item;
                MultiEventListener multiEventListener = (MultiEventListener) this.owner.listener;
                this.helper.getPosition();
                MyListFragment myListFragment = (MyListFragment) multiEventListener.target;
                ScheduleViewModel listViewModel = myListFragment.getListViewModel();
                User user = myListFragment.currentUser;
                // With no signed-in user, 0 is sent as the user id and the update still goes
                // ahead.
                int userMstaId = user != null ? user.getMstaId() : 0;
                int animeMstaId = anime.getMstaId();
                // Credential: the password, else the Google user id, else empty.
                User user2 = myListFragment.currentUser;
                if (user2 == null || (password = user2.getPassword()) == null) {
                    User user3 = myListFragment.currentUser;
                    password = user3 != null ? user3.getGoogleUserId() : null;
                    if (password == null) {
                        password = "";
                    }
                }
                // The third argument is the only thing that differs from type 1, which sends 2.
                listViewModel.updateNote(userMstaId, animeMstaId, 1, password);
                return;
            }
            case 1: {
                Anime anime = this.item;
                MultiEventListener multiEventListener = (MultiEventListener) this.owner.listener;
                this.helper.getPosition();
                MyListFragment myListFragment = (MyListFragment) multiEventListener.target;
                ScheduleViewModel listViewModel = myListFragment.getListViewModel();
                User user = myListFragment.currentUser;
                int userMstaId = user != null ? user.getMstaId() : 0;
                int animeMstaId = anime.getMstaId();
                User user2 = myListFragment.currentUser;
                if (user2 == null || (password = user2.getPassword()) == null) {
                    User user3 = myListFragment.currentUser;
                    password = user3 != null ? user3.getGoogleUserId() : null;
                    if (password == null) {
                        password = "";
                    }
                }
                listViewModel.updateNote(userMstaId, animeMstaId, 2, password);
                return;
            }
            default: {
                MultiEventListener multiEventListener = (MultiEventListener) this.owner.listener;
                this.helper.getPosition();
                MyListFragment myListFragment = (MyListFragment) multiEventListener.target;
                Anime anime = this.item;
                int animeMstaId = anime.getMstaId();
                String title = anime.getTitle();
                // A null title is replaced by an empty string, so deleteAnime always receives a
                // non-null name.
                MyListFragment.deleteAnime(myListFragment, animeMstaId, title == null ? "" : title);
                return;
            }
        }
    }
}
