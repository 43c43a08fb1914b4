/*
 * Turns the item_view_daily_gift layout into one object with typed references to its views. Either
 * inflate overload builds the view tree from the layout resource, optionally adds it to a parent,
 * and then passes the root to bind. bind looks up each required child by id and hands them all,
 * with the root, to the private constructor. The resulting object only holds these references, and
 * getRoot exposes the root, which must be a ConstraintLayout. If the layout lacks any required id,
 * bind throws instead of returning a partial binding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class ItemViewDailyGiftBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object that bind received and that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionRedeem;

  @NonNull
  public final TextView day;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout percentageParent;

  @NonNull
  public final View progressDot;

  @NonNull
  public final FrameLayout redeemActionParent;

  @NonNull
  public final ProgressBar redeemProgressBar;

  @NonNull
  public final ImageView redeemedSign;

  @NonNull
  public final TextView stars;

  @NonNull
  public final RelativeLayout statusIndicators;

  private ItemViewDailyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionRedeem, @NonNull TextView day,
      @NonNull RelativeLayout parent, @NonNull LinearLayout percentageParent,
      @NonNull View progressDot, @NonNull FrameLayout redeemActionParent,
      @NonNull ProgressBar redeemProgressBar, @NonNull ImageView redeemedSign,
      @NonNull TextView stars, @NonNull RelativeLayout statusIndicators) {
    this.rootView = rootView;
    this.actionRedeem = actionRedeem;
    this.day = day;
    this.parent = parent;
    this.percentageParent = percentageParent;
    this.progressDot = progressDot;
    this.redeemActionParent = redeemActionParent;
    this.redeemProgressBar = redeemProgressBar;
    this.redeemedSign = redeemedSign;
    this.stars = stars;
    this.statusIndicators = statusIndicators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDailyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout attributes on the root are not turned into layout params and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDailyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when a parent is given. The parent still lets the
    // inflater build layout params for the root. Attaching is then done by hand below, so bind
    // gets the same root in both cases.
    View root = inflater.inflate(R.layout.item_view_daily_gift, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDailyGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ten lookups run in this fixed order. The first null result breaks out while id still
    // holds that view's id, so only one missing view is ever reported. For example, if both day
    // and stars are absent, the message names day.
    missingId: {
      id = R.id.action_redeem;
      MaterialButton actionRedeem = ViewBindings.findChildViewById(rootView, id);
      if (actionRedeem == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.percentage_parent;
      LinearLayout percentageParent = ViewBindings.findChildViewById(rootView, id);
      if (percentageParent == null) {
        break missingId;
      }

      id = R.id.progress_dot;
      View progressDot = ViewBindings.findChildViewById(rootView, id);
      if (progressDot == null) {
        break missingId;
      }

      id = R.id.redeem_action_parent;
      FrameLayout redeemActionParent = ViewBindings.findChildViewById(rootView, id);
      if (redeemActionParent == null) {
        break missingId;
      }

      id = R.id.redeem_progress_bar;
      ProgressBar redeemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (redeemProgressBar == null) {
        break missingId;
      }

      id = R.id.redeemed_sign;
      ImageView redeemedSign = ViewBindings.findChildViewById(rootView, id);
      if (redeemedSign == null) {
        break missingId;
      }

      id = R.id.stars;
      TextView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.status_indicators;
      RelativeLayout statusIndicators = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicators == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ItemViewDailyGiftBinding((ConstraintLayout) rootView, actionRedeem, day, parent,
          percentageParent, progressDot, redeemActionParent, redeemProgressBar, redeemedSign, stars,
          statusIndicators);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
