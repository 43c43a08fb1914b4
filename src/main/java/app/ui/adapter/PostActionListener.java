/*
 * Callbacks from a post row; most take only the post, while the state-change and view-bound events
 * also receive the row's PostItemBinding.
 */
package app.ui.adapter;

import android.view.View;

import app.binding.PostItemBinding;
import app.model.Post;

public interface PostActionListener {
	void onImageClick(Post post);

	void onPlayClick(Post post);

	void onJoinClick(Post post);
	void onEditClick(Post post);
	void onHideClick(Post post);
	void onGiftClick(Post post);

	void onCommentClick(Post post);

	void onStateChanged(Post post, PostItemBinding binding);
	void onViewBound(View view, Post post, PostItemBinding binding);
}
