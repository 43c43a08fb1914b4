/*
 * Callbacks for a company row: a coded action, or a click carrying a shared view.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Company;

public interface ItemClickCallback {
	void onItemAction(int actionCode,  Company companyItem);
	void onItemClick(Company companyItem, View sharedView);
}
