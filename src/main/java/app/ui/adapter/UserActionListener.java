/*
 * Callback for a User being deleted or moving to an integer state.
 */
package app.ui.adapter;

import app.model.User;

public interface UserActionListener {
    void onDeleted(User user);

    void onStateChanged(int i, User user);
}
