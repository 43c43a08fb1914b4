/*
 * Handles the clickable controls of CommentsBottomSheet, one listener per control, with kind fixed
 * at construction. Depending on kind it calls t() on the suggestion adapter, opens the sort sheet,
 * opens the reactors or star-gifters screen for the post being answered, picks images, launches a
 * search activity, switches the sheet's mode, or reacts to that post. The reacting kinds share one
 * gate: nothing happens without a replyTarget. After that the user must be signed in and have a
 * verified email before handleReplyAction is called.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calmenex.animeista.R;
import com.calmenex.animeista.ui.activities.ReactorsActivity;
import com.calmenex.animeista.ui.activities.SearchTenorActivity;
import com.calmenex.animeista.ui.activities.StarGiftersActivity;

import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog;
import app.dialog.AlertDialogs;
import app.model.Post;
import app.ui.callbacks.CommonUtils;

public final class PostActionClickListener implements View.OnClickListener {
    // Selects the action performed on click.
    public final int kind;

    public final CommentsBottomSheet fragment;

    public PostActionClickListener(CommentsBottomSheet commentsBottomSheet, int i) {
        this.kind = i;
        this.fragment = commentsBottomSheet;
    }

    @Override
    public final void onClick(View v) {
        Integer num;
        Integer num2;
        Integer num3;
        Integer num4;
        Integer num5;
        Integer num6;
        Integer num7;
        Integer num8;
        switch (this.kind) {
            case 0:
                androidx.paging.PagingDataAdapter pagingAdapter2 = this.fragment.suggestionAdapter;
                if (pagingAdapter2 != null) {
                    // t() is called only when suggestionAdapter has been set; with no adapter the
                    // click is ignored.
                    pagingAdapter2.t();
                }
                return;
            case 1:
                // The sort sheet is shown with the tag CommentsSortByOptionsBottomSheet, so a
                // later lookup by that tag finds this instance.
                new CommentsSortBottomSheet().show(this.fragment.l(), "CommentsSortByOptionsBottomSheet");
                return;
            case 2:
                Intent intent = new Intent(this.fragment.i(), ReactorsActivity.class);
                Bundle bundle = CommonUtils.bundleWithInt(9, "topic");
                Post post = this.fragment.replyTarget;
                // Each value falls back to 0 when replyTarget is null, and each count also falls
                // back to 0 when its Integer is null, so all nine keys are always present. For a
                // post with 3 likes and a null love count, the bundle gets likes=3 and love=0.
                bundle.putInt("topic_id", post != null ? Integer.valueOf(post.getMstaId()).intValue() : 0);
                Post post2 = this.fragment.replyTarget;
                bundle.putInt("likes", (post2 == null || (num = post2.getReactionsLike()) == null) ? 0 : num.intValue());
                Post post3 = this.fragment.replyTarget;
                bundle.putInt("love", (post3 == null || (num2 = post3.getReactionsLove()) == null) ? 0 : num2.intValue());
                Post post4 = this.fragment.replyTarget;
                // The care count is stored under the key "cars", so a reader must use that exact
                // key.
                bundle.putInt("cars", (post4 == null || (num3 = post4.getReactionsCare()) == null) ? 0 : num3.intValue());
                Post post5 = this.fragment.replyTarget;
                bundle.putInt("laugh", (post5 == null || (num4 = post5.getReactionsLaugh()) == null) ? 0 : num4.intValue());
                Post post6 = this.fragment.replyTarget;
                bundle.putInt("wow", (post6 == null || (num5 = post6.getReactionsWow()) == null) ? 0 : num5.intValue());
                Post post7 = this.fragment.replyTarget;
                bundle.putInt("boring", (post7 == null || (num6 = post7.getReactionsBoring()) == null) ? 0 : num6.intValue());
                Post post8 = this.fragment.replyTarget;
                bundle.putInt("sad", (post8 == null || (num7 = post8.getReactionsSad()) == null) ? 0 : num7.intValue());
                Post post9 = this.fragment.replyTarget;
                bundle.putInt("angry", (post9 == null || (num8 = post9.getReactionsAngry()) == null) ? 0 : num8.intValue());
                intent.putExtras(bundle);
                this.fragment.U(intent, null);
                return;
            case 3:
                // The star-gifters screen gets only the topic key and the post id, with id 0 when
                // no post is targeted.
                Intent intent2 = new Intent(this.fragment.Q(), StarGiftersActivity.class);
                Bundle bundle2 = CommonUtils.bundleWithInt(9, "topic");
                Post post10 = this.fragment.replyTarget;
                bundle2.putInt("topic_id", post10 != null ? Integer.valueOf(post10.getMstaId()).intValue() : 0);
                intent2.putExtras(bundle2);
                this.fragment.U(intent2, null);
                return;
            case 4:
                CommentsBottomSheet commentsBottomSheet = this.fragment;
                // While pendingFlag is set, image picking is refused with a long toast and no
                // picker is launched.
                if (commentsBottomSheet.pendingFlag) {
                    Toast.makeText(commentsBottomSheet.Q(), commentsBottomSheet.m().getString(R.string.can_not_select_photos_while_editing), 1).show();
                    return;
                } else if (Build.VERSION.SDK_INT >= 33) {
                    commentsBottomSheet.gifPicker.launch(androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                    return;
                } else {
                    Intent intent3 = new Intent();
                    intent3.setType("image/*");
                    intent3.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    intent3.setAction("android.intent.action.GET_CONTENT");
                    // The chooser title comes from the select_photos string, and the chooser goes
                    // through mediaPicker rather than gifPicker.
                    commentsBottomSheet.mediaPicker.a(Intent.createChooser(intent3, commentsBottomSheet.m().getString(R.string.select_photos)));
                    return;
                }
            case 5:
                CommentsBottomSheet commentsBottomSheet2 = this.fragment;
                // The same pendingFlag check blocks this launch too, and shows the same photo
                // message.
                if (commentsBottomSheet2.pendingFlag) {
                    Toast.makeText(commentsBottomSheet2.Q(), commentsBottomSheet2.m().getString(R.string.can_not_select_photos_while_editing), 1).show();
                    return;
                } else {
                    // The search activity is launched through cameraPicker, so its result returns
                    // to whatever that launcher was registered with.
                    commentsBottomSheet2.cameraPicker.a(new Intent(commentsBottomSheet2.i(), SearchTenorActivity.class));
                    return;
                }
            case 6:
                // Kinds 6 and 8 both call setMode(1), so two controls share the same effect.
                this.fragment.setMode(1);
                return;
            case 7:
                CommentsBottomSheet commentsBottomSheet3 = this.fragment;
                Post post11 = commentsBottomSheet3.replyTarget;
                // A null replyTarget ends the click silently before the sign-in check, so a
                // signed-out user gets no prompt when no post is targeted.
                if (post11 != null) {
                    if (commentsBottomSheet3.currentUser == null) {
                        AlertDialogs.showSignInDialog(commentsBottomSheet3.Q(), commentsBottomSheet3.P());
                        return;
                    }
                    Integer bool = commentsBottomSheet3.currentUser.getEmailVerified();
                    // Only an emailVerified value of exactly 1 passes; null or any other number
                    // opens the verification dialog instead of reacting.
                    if (bool == null || bool.intValue() != 1) {
                        new UserEmailVerifyDialog().show(commentsBottomSheet3.l(), "UserEmailVerifyDialog");
                        return;
                    } else {
                        // This kind always sends code 1, whatever reaction the user already has on
                        // the post.
                        commentsBottomSheet3.handleReplyAction(post11, 1);
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                this.fragment.setMode(1);
                return;
            // Any kind above 8 lands here and resends the user's current reaction on the post, or
            // 0 if there is none; for a post whose getUserReaction is 4, handleReplyAction
            // receives 4.
            default:
                CommentsBottomSheet commentsBottomSheet4 = this.fragment;
                Post post12 = commentsBottomSheet4.replyTarget;
                if (post12 != null) {
                    if (commentsBottomSheet4.currentUser == null) {
                        AlertDialogs.showSignInDialog(commentsBottomSheet4.Q(), commentsBottomSheet4.P());
                        return;
                    }
                    Integer bool2 = commentsBottomSheet4.currentUser.getEmailVerified();
                    if (bool2 == null || bool2.intValue() != 1) {
                        new UserEmailVerifyDialog().show(commentsBottomSheet4.l(), "UserEmailVerifyDialog");
                        return;
                    } else {
                        Integer userReaction = post12.getUserReaction();
                        commentsBottomSheet4.handleReplyAction(post12, userReaction != null ? userReaction.intValue() : 0);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
