/*
 * Handles clicks on the comments screen, with the kind passed at construction selecting an action
 * on the shared CommentsFragment. Image and search buttons show a toast instead of acting while a
 * comment is being edited. Reaction buttons need a loaded post and a signed-in user. The reactors
 * and star-gifters screens are opened with the post's id, and the reactors screen also gets every
 * reaction count. The remaining kinds retry paging, show the sort sheet or reload comments from
 * the fragment.
 */
package app.ui.callbacks3;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calmenex.animeista.R;
import com.calmenex.animeista.ui.activities.ReactorsActivity;
import com.calmenex.animeista.ui.activities.SearchTenorActivity;
import com.calmenex.animeista.ui.activities.StarGiftersActivity;

import app.dialog.AlertDialogs;
import app.model.Post;
import app.paging.PagingAdapter;
import app.picker.ImageMediaType;
import app.ui.CommentsSortBottomSheet;
import app.ui.callbacks.CommonUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 8 have their own cases. Any other value reloads comments exactly as kind 8 does.
     */
    public final int kind;
    public final CommentsFragment fragment;

    public MultiActionClickListener(CommentsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    CommentsFragment comments = fragment;
                    if (comments.isEditing) {
                        // The length value 1 is Toast.LENGTH_LONG. Nothing is launched while
                        // isEditing is true.
                        Toast.makeText(comments.requireContext(), comments.getResources().getString(R.string.can_not_select_photos_while_editing), 1)
                                .show();
                    } else {
                        // The search screen's result comes back through tenorLauncher, not through
                        // this listener.
                        comments.tenorLauncher.launch(new Intent(comments.getContext(), SearchTenorActivity.class));
                    }
                    return;
                }
            case 1:
                {
                    CommentsFragment comments = fragment;
                    Post post = comments.post;
                    // With a null post the tap does nothing. A signed-out user gets the sign-in
                    // dialog instead of a reaction.
                    if (post != null) {
                        if (comments.currentUser != null) {
                            // Kind 1 always sends reaction 1.
                            comments.reactToPost(post, 1);
                        } else {
                            AlertDialogs.showSignInDialog(comments.requireContext(), comments.requireActivity());
                        }
                    }
                    return;
                }
            case 2:
                {
                    CommentsFragment comments = fragment;
                    Post post = comments.post;
                    if (post != null) {
                        if (comments.currentUser != null) {
                            Integer reaction = post.getUserReaction();
                            // Kind 2 resends the user's current reaction, or 0 if none is stored.
                            // For example, a stored reaction of 5 sends 5.
                            comments.reactToPost(post, reaction != null ? reaction.intValue() : 0);
                        } else {
                            AlertDialogs.showSignInDialog(comments.requireContext(), comments.requireActivity());
                        }
                    }
                    return;
                }
            case 3:
                {
                    PagingAdapter adapter = fragment.adapter;
                    // Retry runs only when the adapter is not null.
                    if (adapter != null) {
                        adapter.retry();
                    }
                    return;
                }
            case 4:
                // The sheet is added to the parent fragment manager under the tag
                // CommentsSortByOptionsBottomSheet.
                new CommentsSortBottomSheet().show(fragment.getParentFragmentManager(), "CommentsSortByOptionsBottomSheet");
                return;
            case 5:
                {
                    CommentsFragment comments;
                    Intent intent = new Intent((comments = fragment).getContext(), ReactorsActivity.class);
                    Bundle bundle = CommonUtils.createBundle(9, "topic");
                    Post post = comments.post;
                    // angry starts at 0 and is replaced only when the post has a non-null angry
                    // count.
                    int angry = 0;
                    // A null post sends topic_id 0 and every reaction count as 0.
                    bundle.putInt("topic_id", post != null ? post.getId() : 0);
                    Post likesPost = comments.post;
                    Integer likes;
                    int likesCount;
                    // Each count falls back to 0 when the post or that count is null. For example,
                    // likes null and love 3 send likes 0 and love 3.
                    if (likesPost != null && (likes = likesPost.getLikes()) != null) {
                        likesCount = likes;
                    } else {
                        likesCount = 0;
                    }
                    bundle.putInt("likes", likesCount);
                    Post lovePost = comments.post;
                    Integer love;
                    int loveCount;
                    if (lovePost != null && (love = lovePost.getLove()) != null) {
                        loveCount = love;
                    } else {
                        loveCount = 0;
                    }
                    bundle.putInt("love", loveCount);
                    Post carsPost = comments.post;
                    Integer cars;
                    int carsCount;
                    if (carsPost != null && (cars = carsPost.getCars()) != null) {
                        carsCount = cars;
                    } else {
                        carsCount = 0;
                    }
                    bundle.putInt("cars", carsCount);
                    Post laughPost = comments.post;
                    Integer laugh;
                    int laughCount;
                    if (laughPost != null && (laugh = laughPost.getLaugh()) != null) {
                        laughCount = laugh;
                    } else {
                        laughCount = 0;
                    }
                    bundle.putInt("laugh", laughCount);
                    Post wowPost = comments.post;
                    Integer wow;
                    int wowCount;
                    if (wowPost != null && (wow = wowPost.getWow()) != null) {
                        wowCount = wow;
                    } else {
                        wowCount = 0;
                    }
                    bundle.putInt("wow", wowCount);
                    Post boringPost = comments.post;
                    Integer boring;
                    int boringCount;
                    if (boringPost != null && (boring = boringPost.getBoring()) != null) {
                        boringCount = boring;
                    } else {
                        boringCount = 0;
                    }
                    bundle.putInt("boring", boringCount);
                    Post sadPost = comments.post;
                    Integer sad;
                    int sadCount;
                    if (sadPost != null && (sad = sadPost.getSad()) != null) {
                        sadCount = sad;
                    } else {
                        sadCount = 0;
                    }
                    bundle.putInt("sad", sadCount);
                    Post angryPost = comments.post;
                    if (angryPost != null) {
                        Integer angryValue = angryPost.getAngry();
                        if (angryValue != null) {
                            angry = angryValue;
                        }
                    }
                    bundle.putInt("angry", angry);
                    intent.putExtras(bundle);
                    // Eight counts go to the reactors screen on top of the createBundle base and
                    // topic_id: likes, love, cars, laugh, wow, boring, sad and angry.
                    comments.startActivity(intent, null);
                    return;
                }
            case 6:
                {
                    CommentsFragment comments;
                    Intent intent = new Intent((comments = fragment).requireContext(), StarGiftersActivity.class);
                    Bundle bundle = CommonUtils.createBundle(9, "topic");
                    Post post = comments.post;
                    // Only topic_id is added to the base bundle here, and a null post sends 0.
                    bundle.putInt("topic_id", post != null ? post.getId() : 0);
                    intent.putExtras(bundle);
                    comments.startActivity(intent, null);
                    return;
                }
            case 7:
                {
                    CommentsFragment comments = fragment;
                    if (comments.isEditing) {
                        Toast.makeText(comments.requireContext(), comments.getResources().getString(R.string.can_not_select_photos_while_editing), 1)
                                .show();
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        // From API level 33, mediaPickerLauncher is launched with the value built
                        // from ImageMediaType.
                        comments.mediaPickerLauncher.launch(com.google.android.gms.internal.measurement.c4_2.a(ImageMediaType.INSTANCE));
                    } else {
                        // Older versions ask for any image through GET_CONTENT. Several images may
                        // be picked, and the chooser is titled with the select_photos string.
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                        intent.setAction("android.intent.action.GET_CONTENT");
                        comments.galleryLauncher.launch(Intent.createChooser(intent, comments.getResources().getString(R.string.select_photos)));
                    }
                    return;
                }
            case 8:
                // Kind 8 and every unlisted kind reload comments with argument 1.
                fragment.loadComments(1);
                return;
            default:
                fragment.loadComments(1);
                return;
        }
    }
}
