/*
 * Routes a click on a chat-group row to one of three calls on the adapter's squareShape listener.
 * The choice rests on the action code fixed at construction: 0 opens the group members, 1 loads
 * the group icon, and any other value opens the chat. Each call gets the same ChatGroup.
 */
package app.ui.adapter;

import android.view.View;

import app.model.ChatGroup;

import app.ui.callbacks2.MultiEventListener;

public final class ActionClickListener7 implements View.OnClickListener {
	public final ConstraintItemViewHolder22 holder;
	public final MultiViewAdapter2 adapter;
	public final ChatGroup group;

	public ActionClickListener7(MultiViewAdapter2 adapter, ConstraintItemViewHolder22 holder, ChatGroup group, int action) {
		this.action = action;
		this.adapter = adapter;
		this.holder = holder;
		this.group = group;
	}

	public final int action;
	@Override
	public void onClick(View v) {
		switch (action) {
			case 0: {
				// squareShape is cast at click time, so a ClassCastException appears only on the
				// first click if it holds another type.
				MultiEventListener listener = (MultiEventListener) adapter.squareShape;
				this.holder.getPosition();
				listener.openGroupMembers(group);
				break;
			}
			case 1: {
				MultiEventListener listener2 = (MultiEventListener) adapter.squareShape;
				this.holder.getPosition();
				listener2.loadGroupIcon(group);
				break;
			}
			default: {
				MultiEventListener listener3 = (MultiEventListener) adapter.squareShape;
				this.holder.getPosition();
				listener3.openChat(group);
				break;
			}
		}
	}
}
