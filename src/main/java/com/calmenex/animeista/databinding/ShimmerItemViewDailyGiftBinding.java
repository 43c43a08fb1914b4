/*
 * Inflates or wraps the shimmer_item_view_daily_gift layout and holds typed references to four of
 * its views next to the ConstraintLayout root. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order. It then either builds the binding or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class ShimmerItemViewDailyGiftBinding implements ViewBinding {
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

  private ShimmerItemViewDailyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionRedeem, @NonNull TextView day,
      @NonNull RelativeLayout parent, @NonNull LinearLayout percentageParent) {
    this.rootView = rootView;
    this.actionRedeem = actionRedeem;
    this.day = day;
    this.parent = parent;
    this.percentageParent = percentageParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewDailyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewDailyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false here and is done by the next step, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_daily_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewDailyGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to the missing view.
    // If action_redeem is found but day is not, the message names day and the last two ids are
    // never searched.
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

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException. That only happens after all four children were found.
      return new ShimmerItemViewDailyGiftBinding((ConstraintLayout) rootView, actionRedeem, day,
          parent, percentageParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
