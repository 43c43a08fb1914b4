/*
 * Holds the views of the item_view_daily_challenge layout: a challenge name, a goal progress text
 * with its achieved icon, a progress view inside its containers, and a reward amount. inflate
 * creates the layout and passes the root to bind, or a caller can bind a root it already has. bind
 * searches for each required view by id in a fixed order. It returns the holder only when none is
 * missing, and otherwise throws a NullPointerException naming the first missing id. The
 * ConstraintLayout root is returned by getRoot and also stored as parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewDailyChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final ImageView goalAchievedIcon;

  @NonNull
  public final TextView goalProgress;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LinearLayout percentageParent;

  /**
   * Typed as plain View, so bind accepts any view class under the progress id. Callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final LinearLayout progressParent;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final LinearLayout rewardParent;

  @NonNull
  public final RelativeLayout titleParent;

  private ItemViewDailyChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challengeName, @NonNull ImageView goalAchievedIcon,
      @NonNull TextView goalProgress, @NonNull ConstraintLayout parent,
      @NonNull LinearLayout percentageParent, @NonNull View progress,
      @NonNull LinearLayout progressParent, @NonNull TextView rewardAmount,
      @NonNull LinearLayout rewardParent, @NonNull RelativeLayout titleParent) {
    this.rootView = rootView;
    this.challengeName = challengeName;
    this.goalAchievedIcon = goalAchievedIcon;
    this.goalProgress = goalProgress;
    this.parent = parent;
    this.percentageParent = percentageParent;
    this.progress = progress;
    this.progressParent = progressParent;
    this.rewardAmount = rewardAmount;
    this.rewardParent = rewardParent;
    this.titleParent = titleParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDailyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attachToRoot stays false. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_daily_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDailyChallengeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id. After a break, id names the view that was not found, and
    // earlier ids that succeeded are not reported.
    missingId: {
      id = R.id.challenge_name;
      TextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.goal_achieved_icon;
      ImageView goalAchievedIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalAchievedIcon == null) {
        break missingId;
      }

      id = R.id.goal_progress;
      TextView goalProgress = ViewBindings.findChildViewById(rootView, id);
      if (goalProgress == null) {
        break missingId;
      }

      // The root is taken as parent between the id lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the percentage and progress views are checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.percentage_parent;
      LinearLayout percentageParent = ViewBindings.findChildViewById(rootView, id);
      if (percentageParent == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries this id, since the target type is View.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_parent;
      LinearLayout progressParent = ViewBindings.findChildViewById(rootView, id);
      if (progressParent == null) {
        break missingId;
      }

      id = R.id.reward_amount;
      TextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.reward_parent;
      LinearLayout rewardParent = ViewBindings.findChildViewById(rootView, id);
      if (rewardParent == null) {
        break missingId;
      }

      id = R.id.title_parent;
      RelativeLayout titleParent = ViewBindings.findChildViewById(rootView, id);
      if (titleParent == null) {
        break missingId;
      }

      return new ItemViewDailyChallengeBinding((ConstraintLayout) rootView, challengeName,
          goalAchievedIcon, goalProgress, parent, percentageParent, progress, progressParent,
          rewardAmount, rewardParent, titleParent);
    }
    // getResourceName gives the readable resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
