/*
 * Callbacks for user rows: a button change, which carries the position and two views, or an item
 * button click.
 */
package app.ui.adapter;

import android.view.View;

import app.model.User;

public interface ButtonActionListener {
    void onButtonChanged(int position, User user, View view, View view2);

    void onItemButtonClicked(User user);
}
