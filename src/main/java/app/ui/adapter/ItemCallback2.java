/*
 * Callbacks for a person row: a tap carrying a shared view, or a coded action.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Person;

public interface ItemCallback2 {
	void onItemTap(Person followItem, View sharedView);
	void onItemAction(int actionCode, Person followItem);
}
