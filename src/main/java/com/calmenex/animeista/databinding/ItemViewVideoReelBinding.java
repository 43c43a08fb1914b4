/*
 * Binds the item_view_video_reel layout, whose root is a ConstraintLayout, to twenty-five typed
 * child-view fields. The fields cover action rows, counters, the poster's name, photo and tick,
 * the post body, and a media3 PlayerView. Both inflate overloads end in bind, and bind can also be
 * called directly on an already inflated root. bind checks the ids one at a time in a fixed order.
 * The first null result abandons the whole binding with a NullPointerException, so a returned
 * instance never has a null field. Every field is final, so one binding stays tied to the single
 * view tree it was built from.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewVideoReelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionComments;

  /**
   * actionFollow is a TextView, while actionUnfollow is an ImageView. Both are required, so the
   * layout must contain both views at all times, even if only one is shown.
   */
  @NonNull
  public final TextView actionFollow;

  @NonNull
  public final TextView actionFollowDot;

  @NonNull
  public final LinearLayout actionLike;

  @NonNull
  public final ImageView actionLikeIcon;

  @NonNull
  public final ImageView actionMute;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final LinearLayout actionSendStar;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final ImageView actionUnfollow;

  /**
   * actionLike and actionUnlike are separate required views. Toggling between them has to be done
   * through visibility, because both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout actionUnlike;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView likes;

  /**
   * likes and likes2 are two distinct required TextViews with their own ids, not two names for one
   * view.
   */
  @NonNull
  public final TextView likes2;

  @NonNull
  public final ImageView playButton;

  /**
   * The binding only holds this reference; it does not create or attach a player.
   */
  @NonNull
  public final PlayerView playerView2;

  /**
   * The lookup result is cast to ExpandableTextView on assignment. If the layout declared a plain
   * TextView under post_body, bind would throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ExpandableTextView postBody;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final LinearLayout reactionsParent;

  /**
   * This is found by id among the root's descendants, so it is a ConstraintLayout inside the root,
   * not the root itself. The child search cannot match the root's own id.
   */
  @NonNull
  public final ConstraintLayout reelParent;

  /**
   * reelProgressShimmer is typed only as FrameLayout, so any behaviour beyond that class needs a
   * cast by the caller.
   */
  @NonNull
  public final FrameLayout reelProgressShimmer;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView stars;

  @NonNull
  public final ImageView verificationTick;

  /**
   * The constructor is private and only bind calls it, passing the root cast to ConstraintLayout
   * followed by the twenty-five views in lookup order.
   */
  private ItemViewVideoReelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionComments, @NonNull TextView actionFollow,
      @NonNull TextView actionFollowDot, @NonNull LinearLayout actionLike,
      @NonNull ImageView actionLikeIcon, @NonNull ImageView actionMute,
      @NonNull ImageView actionOptionsMenu, @NonNull LinearLayout actionSendStar,
      @NonNull LinearLayout actionShare, @NonNull ImageView actionUnfollow,
      @NonNull LinearLayout actionUnlike, @NonNull TextView comments,
      @NonNull TextView displayName, @NonNull TextView likes, @NonNull TextView likes2,
      @NonNull ImageView playButton, @NonNull PlayerView playerView2,
      @NonNull ExpandableTextView postBody, @NonNull ShapeableImageView profilePhoto,
      @NonNull LinearLayout reactionsParent, @NonNull ConstraintLayout reelParent,
      @NonNull FrameLayout reelProgressShimmer, @NonNull ImageView starIcon,
      @NonNull TextView stars, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionComments = actionComments;
    this.actionFollow = actionFollow;
    this.actionFollowDot = actionFollowDot;
    this.actionLike = actionLike;
    this.actionLikeIcon = actionLikeIcon;
    this.actionMute = actionMute;
    this.actionOptionsMenu = actionOptionsMenu;
    this.actionSendStar = actionSendStar;
    this.actionShare = actionShare;
    this.actionUnfollow = actionUnfollow;
    this.actionUnlike = actionUnlike;
    this.comments = comments;
    this.displayName = displayName;
    this.likes = likes;
    this.likes2 = likes2;
    this.playButton = playButton;
    this.playerView2 = playerView2;
    this.postBody = postBody;
    this.profilePhoto = profilePhoto;
    this.reactionsParent = reactionsParent;
    this.reelParent = reelParent;
    this.reelProgressShimmer = reelProgressShimmer;
    this.starIcon = starIcon;
    this.stars = stars;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVideoReelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params, so sizing attributes on the XML root element are
    // ignored. The three-argument form should be used when the item is placed into a list or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVideoReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the item root, which bind needs,
    // rather than the parent. parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_view_video_reel, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. Calling it with null and true fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVideoReelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block, id still
    // names the view that failed. The error path below depends on that.
    missingId: {
      id = R.id.action_comments;
      // findChildViewById returns null when no descendant of rootView carries the id.
      LinearLayout actionComments = ViewBindings.findChildViewById(rootView, id);
      if (actionComments == null) {
        break missingId;
      }

      id = R.id.action_follow;
      TextView actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_follow_dot;
      TextView actionFollowDot = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowDot == null) {
        break missingId;
      }

      id = R.id.action_like;
      LinearLayout actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_like_icon;
      ImageView actionLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLikeIcon == null) {
        break missingId;
      }

      id = R.id.action_mute;
      ImageView actionMute = ViewBindings.findChildViewById(rootView, id);
      if (actionMute == null) {
        break missingId;
      }

      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.action_send_star;
      LinearLayout actionSendStar = ViewBindings.findChildViewById(rootView, id);
      if (actionSendStar == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.action_unfollow;
      ImageView actionUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (actionUnfollow == null) {
        break missingId;
      }

      id = R.id.action_unlike;
      LinearLayout actionUnlike = ViewBindings.findChildViewById(rootView, id);
      if (actionUnlike == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.likes2;
      TextView likes2 = ViewBindings.findChildViewById(rootView, id);
      if (likes2 == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_view2;
      PlayerView playerView2 = ViewBindings.findChildViewById(rootView, id);
      if (playerView2 == null) {
        break missingId;
      }

      id = R.id.post_body;
      ExpandableTextView postBody = ViewBindings.findChildViewById(rootView, id);
      if (postBody == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.reactions_parent;
      LinearLayout reactionsParent = ViewBindings.findChildViewById(rootView, id);
      if (reactionsParent == null) {
        break missingId;
      }

      id = R.id.reel_parent;
      // A null here means the layout has no nested view with id reel_parent. Giving that id to the
      // root element would also fail here, since the root itself is not searched.
      ConstraintLayout reelParent = ViewBindings.findChildViewById(rootView, id);
      if (reelParent == null) {
        break missingId;
      }

      id = R.id.reel_progress_shimmer;
      FrameLayout reelProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (reelProgressShimmer == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.stars;
      TextView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException after all the lookups have passed.
      return new ItemViewVideoReelBinding((ConstraintLayout) rootView, actionComments, actionFollow,
          actionFollowDot, actionLike, actionLikeIcon, actionMute, actionOptionsMenu, actionSendStar,
          actionShare, actionUnfollow, actionUnlike, comments, displayName, likes, likes2,
          playButton, playerView2, postBody, profilePhoto, reactionsParent, reelParent,
          reelProgressShimmer, starIcon, stars, verificationTick);
    }
    // The id is resolved to its full resource name for the message. If action_comments and stars
    // were both absent, only action_comments is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
