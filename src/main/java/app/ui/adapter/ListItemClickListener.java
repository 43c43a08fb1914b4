/*
 * Forwards a click on one of a post's vote options to the holder's listener. The option code fixed
 * at construction picks both the callback and the options entry. Codes 0 to 3 pass entries 0 to 3
 * as text, to onItemNote, onItemLabel, onItemTitle and onItemTitle again. Codes 4 to 6, and any
 * other value, pass entries 0 to 3 parsed as ints to onItemCount.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Post;

import java.util.List;

public final class ListItemClickListener implements View.OnClickListener {

	public final VoteItemViewHolder holder;
	public final List options;
	public final Post post;



	public ListItemClickListener(VoteItemViewHolder holder, Post post, List options, int option) {
		this.option = option;
		this.holder = holder;
		this.post = post;
		this.options = options;
	}



	public final int option;
	@Override
	public void onClick(View v) {
		switch (option) {
			case 0: {
				VoteItemViewHolder viewHolder = holder;
				viewHolder.getPosition();
				viewHolder.listener.onItemNote(post, (String) options.get(0));
				return;
			}
			case 1: {
				VoteItemViewHolder viewHolder2 = holder;
				viewHolder2.getPosition();
				viewHolder2.listener.onItemLabel(post, (String) options.get(1));
				return;
			}
			case 2: {
				VoteItemViewHolder viewHolder3 = holder;
				viewHolder3.getPosition();
				viewHolder3.listener.onItemTitle(post, (String) options.get(2));
				return;
			}
			case 3: {
				VoteItemViewHolder viewHolder4 = holder;
				viewHolder4.getPosition();
				viewHolder4.listener.onItemTitle(post, (String) options.get(3));
				return;
			}
			case 4: {
				VoteItemViewHolder viewHolder5 = holder;
				viewHolder5.getPosition();
				// Integer.parseInt throws NumberFormatException for a non-integer entry: "12"
				// gives 12, but "12a" throws. options.get throws IndexOutOfBoundsException when
				// the list is shorter than the index used.
				viewHolder5.listener.onItemCount(post, Integer.parseInt((String) options.get(0)));
				return;
			}
			case 5: {
				VoteItemViewHolder viewHolder6 = holder;
				viewHolder6.getPosition();
				viewHolder6.listener.onItemCount(post, Integer.parseInt((String) options.get(1)));
				return;
			}
			case 6: {
				VoteItemViewHolder viewHolder7 = holder;
				viewHolder7.getPosition();
				viewHolder7.listener.onItemCount(post, Integer.parseInt((String) options.get(2)));
				return;
			}
			default: {
				VoteItemViewHolder viewHolder8 = holder;
				viewHolder8.getPosition();
				viewHolder8.listener.onItemCount(post, Integer.parseInt((String) options.get(3)));
				return;
			}
		}
	}
}
