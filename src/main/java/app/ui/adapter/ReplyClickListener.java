/*
 * Routes clicks on a manga list row to the EventDispatcher set as the listener of the owning
 * MediaListAdapter. clickType 0 and 1 send a page event for the Manga, and 2 asks the fragment's
 * view model to update group members. Any other value asks the fragment to confirm deletion.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Manga;
import app.model.User;
import app.ui.callbacks3.EventDispatcher;
import app.ui.callbacks3.MyListFragment;
import app.viewmodel.StatisticsViewModel;

public final class ReplyClickListener implements View.OnClickListener {
    // Selects which action this listener performs
    public final int clickType;
    public final RelativeNoticeHolder helper;
    public final Manga item;
    public final MediaListAdapter owner;

    public ReplyClickListener(MediaListAdapter mediaListAdapter, RelativeNoticeHolder relativeNoticeHolder, Manga manga, int clickType) {
        this.clickType = clickType;
        this.owner = mediaListAdapter;
        this.helper = relativeNoticeHolder;
        this.item = manga;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // The cast throws ClassCastException unless the adapter's listener is an
                // EventDispatcher. Case 2 and the default also need its target to be a
                // MyListFragment.
                EventDispatcher eventListener = (EventDispatcher) this.owner.listener;
                this.helper.getAdapterPosition();
                Manga manga = this.item;
                eventListener.sendPageEvent(manga);
                return;
            case 1:
                EventDispatcher eventListener1 = (EventDispatcher) this.owner.listener;
                this.helper.getAdapterPosition();
                eventListener1.sendPageEvent(this.item);
                return;
            case 2:
                EventDispatcher eventListener2 = (EventDispatcher) this.owner.listener;
                this.helper.getAdapterPosition();
                MyListFragment myListFragment = (MyListFragment) eventListener2.target;
                StatisticsViewModel relatedViewModel = myListFragment.getRelatedViewModel();
                User mUser = myListFragment.currentUser;
                // With no current user, userId falls back to 0 and the key below becomes the empty
                // string.
                int userId = mUser != null ? mUser.getMstaId() : 0;
                Manga manga2 = this.item;
                int mstaId = manga2.getMstaId();
                User user = myListFragment.currentUser;
                String userKey;
                // The key is the user's password when present, otherwise the Google user id,
                // otherwise "". A user with a null password and a non-null Google id therefore
                // sends that id.
                if (user == null || (userKey = user.getPassword()) == null) {
                    User user2 = myListFragment.currentUser;
                    userKey = user2 != null ? user2.getGoogleUserId() : null;
                    if (userKey == null) {
                        userKey = "";
                    }
                }
                relatedViewModel.updateGroupMembers(userId, mstaId, 2, userKey);
                return;
            default:
                EventDispatcher eventListener3 = (EventDispatcher) this.owner.listener;
                this.helper.getAdapterPosition();
                MyListFragment myListFragment2 = (MyListFragment) eventListener3.target;
                Manga manga3 = this.item;
                int mangaId = manga3.getMstaId();
                String title = manga3.getTitle();
                // A null title is replaced with "", so confirmDelete always gets a non-null
                // string.
                MyListFragment.confirmDelete(myListFragment2, mangaId, title == null ? "" : title);
                return;
        }
    }
}
