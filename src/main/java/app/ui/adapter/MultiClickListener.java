/*
 * Long-press handler shared by several lists; the kind selects which list it serves and how the
 * three Object fields are cast back. Kind 0 saves a post, kind 1 opens contact options, kind 2
 * shows member options, kinds 3 and 4 show group options, and any other kind reports a settings
 * item as changed. Each branch casts the fields to the types its constructor stored, so pairing a
 * kind with the wrong objects throws ClassCastException on the first long press. Every branch
 * returns true, consuming the press.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import app.model.ChatContact;
import app.model.ChatGroup;
import app.model.Post;
import app.model.User;
import androidx.recyclerview.widget.RecyclerView;
import app.runnables.RecyclerAdapter;
import app.staff.FragmentClickHandler;
import app.ui.ContactOptionsFragment;
import app.ui.callbacks3.ChatContactsFragment;

public final /* synthetic */ class MultiClickListener implements View.OnLongClickListener {

    public final /* synthetic */ int kind;

    public final /* synthetic */ Object first;

    public final /* synthetic */ Object second;

    public final /* synthetic */ Object third;

    /**
     * Always produces a kind-0 listener, whatever kind is passed.
     */
    public /* synthetic */ MultiClickListener(Post post, User user, StaffActionListener listener, int kind) {
        this.kind = 0;

        this.first = post;

        this.second = user;

        this.third = listener;
    }

    /**
     * The caller must pass a kind between 1 and 5 whose branch matches the adapter, holder and
     * item given; a negative or larger kind falls through to the settings branch.
     */
    public /* synthetic */ MultiClickListener(RecyclerAdapter f, RecyclerView.ViewHolder s, Object r, int kind) {
        this.kind = kind;

        this.first = f;

        this.second = s;

        this.third = r;
    }

    /**
     * Fixes the kind at 2 and stores the member in second and the holder in third, the reverse of
     * the other constructors; case 2 reads them back in that order.
     */
    public /* synthetic */ MultiClickListener(MemberAdapter self, ConstraintItemViewHolder holder, User member) {
        this.kind = 2;

        this.first = self;

        this.third = holder;

        this.second = member;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.kind) {
            case 0: {
                final Post post = (Post) this.first;
                User user = (User) this.second;
                StaffActionListener listener = (StaffActionListener) this.third;
                // Saving is offered on any post when nobody is signed in, and for a signed-in user
                // only on posts whose author id differs from the user's id.
                if ((user == null) || (post.getAuthorId() != user.getMstaId())) {
                    listener.onItemSave(post);
                }
                return true;
            }

            case 1: {
                // The holder arrives typed as RecyclerView.ViewHolder but is cast to EventClickListener, so
                // kind 1 must be built with one.
                FeedAdapter adapter = (FeedAdapter) this.first;
                RecyclerView.ViewHolder holder = (EventClickListener) this.second;
                ChatContact contact = (ChatContact) this.third;
                // The adapter's listener must be a FragmentClickHandler whose fragment is a
                // ChatContactsFragment, or the casts here and below throw.
                final FragmentClickHandler handler = (FragmentClickHandler) adapter.listener;
                holder.getPosition();
                int contactId = contact.getMstaId();
                final ContactOptionsFragment optionsFragment = new ContactOptionsFragment();
                final Bundle args = new Bundle();
                // The bottom sheet receives only the contact's id under "contact_id" and is shown
                // under the tag "ChatContactOptionsBottomSheet" in the host fragment's manager.
                args.putInt("contact_id", contactId);
                optionsFragment.setArguments(args);
                optionsFragment.show(((ChatContactsFragment) handler.fragment).getFragmentManager(), "ChatContactOptionsBottomSheet");
                break;
            }

            case 2: {
                MemberAdapter self = (MemberAdapter) this.first;
                RecyclerView.ViewHolder holder = (ConstraintItemViewHolder) this.third;
                User member = (User) this.second;
                holder.getPosition();
                self.listener.showMemberOptions(member);
                break;
            }

            case 3: {
                MultiViewAdapter2 adapter = (MultiViewAdapter2) this.first;
                RecyclerView.ViewHolder holder = (ConstraintItemViewHolder22) this.second;
                ChatGroup group = (ChatGroup) this.third;
                holder.getPosition();
                adapter.listener.showGroupOptions(group);
                break;
            }

            case 4: {
                MultiViewAdapter2 adapter = (MultiViewAdapter2) this.first;
                RecyclerView.ViewHolder holder = (GroupTopViewHolder) this.second;
                ChatGroup group = (ChatGroup) this.third;
                holder.getPosition();
                adapter.listener.showGroupOptions(group);
                break;
            }

            // Reached by kind 5 and by any kind outside 0 to 4; the adapter's host is told the
            // Toggleable item changed.
            default: {
                SettingsAdapter adapter = (SettingsAdapter) this.first;
                RecyclerView.ViewHolder holder = (ConstraintRowViewHolder) this.second;
                Toggleable item = (Toggleable) this.third;
                holder.getPosition();
                adapter.host.onItemChanged(item);
                break;
            }
        }
        return true;
    }
}
