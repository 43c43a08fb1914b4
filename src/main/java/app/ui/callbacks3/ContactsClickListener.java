/*
 * Dispatches clicks on the chat contacts screen by kind. Kinds 0 and 1 both navigate back. Kind 2
 * asks the profile view model to open a chat with the fragment's current user. Any other kind
 * retries the paging adapter.
 */
package app.ui.callbacks3;

import android.view.View;

import app.model.User;
import app.paging.PagingAdapter;
import app.viewmodel.ProfileViewModel;

public final class ContactsClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatContactsFragment fragment;

    public ContactsClickListener(ChatContactsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.navigateBack();
                return;
            case 1:
                fragment.navigateBack();
                return;
            case 2:
                {
                    ChatContactsFragment contacts = fragment;
                    ProfileViewModel viewModel = (ProfileViewModel) contacts.viewModelDelegate.getValue();
                    User user = contacts.user;
                    // With no user loaded, the chat is requested for id 0.
                    int userId = user != null ? user.getId() : 0;
                    // Prefer the full name, then the username, then an empty string.
                    User nameSource = contacts.user;
                    String name;
                    if (nameSource == null || (name = nameSource.getFullName()) == null) {
                        User usernameSource = contacts.user;
                        name = usernameSource != null ? usernameSource.getUsername() : null;
                        // Example: a user with no full name and the username "u1" yields "u1".
                        // With neither name present, the result is "".
                        if (name == null) {
                            name = "";
                        }
                    }
                    // Only the user id and name come from the user. Every other argument is a
                    // fixed -1 or 0.
                    viewModel.openChat(userId, -1, 0, -1, -1, -1, -1, -1, name);
                    return;
                }
            default:
                {
                    PagingAdapter adapter = fragment.adapter;
                    // Retry is skipped while the adapter is null.
                    if (adapter != null) {
                        adapter.retry();
                    }
                    return;
                }
        }
    }
}
