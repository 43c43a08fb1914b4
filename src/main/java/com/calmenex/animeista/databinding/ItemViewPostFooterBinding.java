/*
 * Holds direct references to the post footer layout's widgets: action rows, buttons, counters,
 * reaction icons and report views. Instances come only from bind, which both inflate overloads
 * call after inflating the layout. bind looks up each required child in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. The root view is stored
 * both as rootView and as postFooterParent, so those two fields point at the same LinearLayout.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class ItemViewPostFooterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind puts the same object in postFooterParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionCancelReport;

  @NonNull
  public final LinearLayout actionComments;

  @NonNull
  public final MaterialButton actionDeleteContent;

  @NonNull
  public final LinearLayout actionGiftStar;

  @NonNull
  public final LinearLayout actionLike;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final LinearLayout actionUnlike;

  @NonNull
  public final TextView postCommentsCount;

  /**
   * Not looked up by id: bind fills it with the root itself, so changing it changes the view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout postFooterParent;

  @NonNull
  public final RelativeLayout postReactions;

  @NonNull
  public final TextView postReactionsCount;

  @NonNull
  public final LinearLayout postReactionsParent;

  @NonNull
  public final RelativeLayout postReactionsStats;

  @NonNull
  public final TextView postStarsCount;

  @NonNull
  public final ImageView reaction1;

  @NonNull
  public final ImageView reaction2;

  @NonNull
  public final ImageView reaction3;

  @NonNull
  public final ImageView reactionIcon;

  @NonNull
  public final TextView reactionName;

  @NonNull
  public final LinearLayout reportActionsParent;

  @NonNull
  public final TextView reportNote;

  @NonNull
  public final TextView reportProblem;

  @NonNull
  public final TextView reportsCount;

  @NonNull
  public final ImageView sendStarIcon;

  /**
   * Private, so bind is the only way to build one, and by then every argument has been found and
   * type-checked.
   */
  private ItemViewPostFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionCancelReport, @NonNull LinearLayout actionComments,
      @NonNull MaterialButton actionDeleteContent, @NonNull LinearLayout actionGiftStar,
      @NonNull LinearLayout actionLike, @NonNull LinearLayout actionShare,
      @NonNull LinearLayout actionUnlike, @NonNull TextView postCommentsCount,
      @NonNull LinearLayout postFooterParent, @NonNull RelativeLayout postReactions,
      @NonNull TextView postReactionsCount, @NonNull LinearLayout postReactionsParent,
      @NonNull RelativeLayout postReactionsStats, @NonNull TextView postStarsCount,
      @NonNull ImageView reaction1, @NonNull ImageView reaction2, @NonNull ImageView reaction3,
      @NonNull ImageView reactionIcon, @NonNull TextView reactionName,
      @NonNull LinearLayout reportActionsParent, @NonNull TextView reportNote,
      @NonNull TextView reportProblem, @NonNull TextView reportsCount,
      @NonNull ImageView sendStarIcon) {
    this.rootView = rootView;
    this.actionCancelReport = actionCancelReport;
    this.actionComments = actionComments;
    this.actionDeleteContent = actionDeleteContent;
    this.actionGiftStar = actionGiftStar;
    this.actionLike = actionLike;
    this.actionShare = actionShare;
    this.actionUnlike = actionUnlike;
    this.postCommentsCount = postCommentsCount;
    this.postFooterParent = postFooterParent;
    this.postReactions = postReactions;
    this.postReactionsCount = postReactionsCount;
    this.postReactionsParent = postReactionsParent;
    this.postReactionsStats = postReactionsStats;
    this.postStarsCount = postStarsCount;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.reactionIcon = reactionIcon;
    this.reactionName = reactionName;
    this.reportActionsParent = reportActionsParent;
    this.reportNote = reportNote;
    this.reportProblem = reportProblem;
    this.reportsCount = reportsCount;
    this.sendStarIcon = sendStarIcon;
  }

  /**
   * Returns the bound root unchanged, the same instance on every call; nothing is re-inflated.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container layout params are built for the root, and the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemViewPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false. Parent is passed only so
    // the inflater can build layout params for that container. Attaching is done by hand below so
    // bind always receives this layout's own root, not the parent the inflater would return with
    // attachToRoot true.
    View root = inflater.inflate(R.layout.item_view_post_footer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one from inflate. rootView must be a LinearLayout
   * whose descendants include every id below, or a ClassCastException or the missing-view
   * NullPointerException follows.
   */
  @NonNull
  public static ItemViewPostFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, so only a complete
    // set of views reaches the constructor call.
    missingId: {
      id = R.id.action_cancel_report;
      // findChildViewById searches the root's descendants, and its generic result is cast on
      // assignment. A view of another class under this id therefore raises ClassCastException
      // instead of the missing-view error.
      MaterialButton actionCancelReport = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelReport == null) {
        break missingId;
      }

      id = R.id.action_comments;
      LinearLayout actionComments = ViewBindings.findChildViewById(rootView, id);
      if (actionComments == null) {
        break missingId;
      }

      id = R.id.action_delete_content;
      MaterialButton actionDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteContent == null) {
        break missingId;
      }

      id = R.id.action_gift_star;
      LinearLayout actionGiftStar = ViewBindings.findChildViewById(rootView, id);
      if (actionGiftStar == null) {
        break missingId;
      }

      id = R.id.action_like;
      LinearLayout actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.action_unlike;
      LinearLayout actionUnlike = ViewBindings.findChildViewById(rootView, id);
      if (actionUnlike == null) {
        break missingId;
      }

      id = R.id.post_comments_count;
      TextView postCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (postCommentsCount == null) {
        break missingId;
      }

      // The root itself, not searched for; the cast throws ClassCastException if the root is not a
      // LinearLayout, before the later ids are checked.
      LinearLayout postFooterParent = (LinearLayout) rootView;

      id = R.id.post_reactions;
      RelativeLayout postReactions = ViewBindings.findChildViewById(rootView, id);
      if (postReactions == null) {
        break missingId;
      }

      id = R.id.post_reactions_count;
      TextView postReactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (postReactionsCount == null) {
        break missingId;
      }

      id = R.id.post_reactions_parent;
      LinearLayout postReactionsParent = ViewBindings.findChildViewById(rootView, id);
      if (postReactionsParent == null) {
        break missingId;
      }

      id = R.id.post_reactions_stats;
      RelativeLayout postReactionsStats = ViewBindings.findChildViewById(rootView, id);
      if (postReactionsStats == null) {
        break missingId;
      }

      id = R.id.post_stars_count;
      TextView postStarsCount = ViewBindings.findChildViewById(rootView, id);
      if (postStarsCount == null) {
        break missingId;
      }

      id = R.id.reaction_1;
      ImageView reaction1 = ViewBindings.findChildViewById(rootView, id);
      if (reaction1 == null) {
        break missingId;
      }

      id = R.id.reaction_2;
      ImageView reaction2 = ViewBindings.findChildViewById(rootView, id);
      if (reaction2 == null) {
        break missingId;
      }

      id = R.id.reaction_3;
      ImageView reaction3 = ViewBindings.findChildViewById(rootView, id);
      if (reaction3 == null) {
        break missingId;
      }

      id = R.id.reaction_icon;
      ImageView reactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      id = R.id.reaction_name;
      TextView reactionName = ViewBindings.findChildViewById(rootView, id);
      if (reactionName == null) {
        break missingId;
      }

      id = R.id.report_actions_parent;
      LinearLayout reportActionsParent = ViewBindings.findChildViewById(rootView, id);
      if (reportActionsParent == null) {
        break missingId;
      }

      id = R.id.report_note;
      TextView reportNote = ViewBindings.findChildViewById(rootView, id);
      if (reportNote == null) {
        break missingId;
      }

      id = R.id.report_problem;
      TextView reportProblem = ViewBindings.findChildViewById(rootView, id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.reports_count;
      TextView reportsCount = ViewBindings.findChildViewById(rootView, id);
      if (reportsCount == null) {
        break missingId;
      }

      id = R.id.send_star_icon;
      ImageView sendStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendStarIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, so rootView and
      // postFooterParent hold one object.
      return new ItemViewPostFooterBinding((LinearLayout) rootView, actionCancelReport,
          actionComments, actionDeleteContent, actionGiftStar, actionLike, actionShare, actionUnlike,
          postCommentsCount, postFooterParent, postReactions, postReactionsCount,
          postReactionsParent, postReactionsStats, postStarsCount, reaction1, reaction2, reaction3,
          reactionIcon, reactionName, reportActionsParent, reportNote, reportProblem, reportsCount,
          sendStarIcon);
    }
    // id still holds the lookup that failed. If reaction_2 were absent, the block would break with
    // id equal to R.id.reaction_2, and getResourceName's package:type/entry name would end in
    // id/reaction_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failed one are never attempted, so only the first absent view is reported,
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
