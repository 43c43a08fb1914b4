/*
 * Post action callbacks that click listeners such as ItemClickListener3, ItemClickHandler and
 * DetailClickListener2 call with the Post from a row. Most methods take only the Post; the others
 * add a View, a position, a text value or a PostReportBinding. The interface declares no default
 * methods, so every implementer must supply all of them.
 */
package app.ui.adapter;

import android.view.View;

import app.binding.PostReportBinding;
import app.model.Post;

public interface StaffActionListener {

    void onItemCopy(Post post);

    void onItemCount(Post post, int position);

    void onItemDelete(Post post);

    void onItemDetails(Post post);

    void onItemEdit(Post post);

    void onItemFollow(Post post);

    void onItemHide(Post post);

    void onItemLabel(Post post, String label);

    void onItemLike(Post post);

    void onItemNote(Post post, String note);

    void onItemOpen(Post post);

    void onItemPin(Post post);

    void onItemShare(Post post);

    void onItemRate(View v, int pro, Post post);

    void onItemRemove(Post post);

    void onItemReport(Post post);

    void onItemSave(Post post);

    void onItemUpdate(Post post, PostReportBinding binding);

    void onItemAction(View v, Post post);

    void onItemBind(View root, Post post, PostReportBinding binding);

    void onItemMenu(View v, Post post);

    void onItemOptions(View v, Post post);

    void onItemTitle(Post post, String title);
}
