/*
 * Binds the vertical chart item layout. inflate builds the tree, and bind resolves the result
 * text, a single weight bar view and the weightBars container under the root before it constructs
 * the holder. Lookups run in that order and stop at the first null, so only one missing id is
 * reported per failure. No field aliases the root; it is reachable only through getRoot.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewVerticalChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView result;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View weightBar;

  @NonNull
  public final RelativeLayout weightBars;

  private ItemViewVerticalChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView result, @NonNull View weightBar, @NonNull RelativeLayout weightBars) {
    this.rootView = rootView;
    this.result = result;
    this.weightBar = weightBar;
    this.weightBars = weightBars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVerticalChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVerticalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // afterwards with addView, so bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.item_view_vertical_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVerticalChartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.weight_bar;
      View weightBar = ViewBindings.findChildViewById(rootView, id);
      if (weightBar == null) {
        break missingId;
      }

      id = R.id.weight_bars;
      // The generic lookup infers RelativeLayout from the assignment. If the view with this id has
      // another type, the assignment fails with ClassCastException instead of the missing-view
      // error.
      RelativeLayout weightBars = ViewBindings.findChildViewById(rootView, id);
      if (weightBars == null) {
        break missingId;
      }

      // The root cast assumes that the layout's top view is a ConstraintLayout.
      return new ItemViewVerticalChartBinding((ConstraintLayout) rootView, result, weightBar,
          weightBars);
    }
    // Suppose result and weight_bar resolve but weight_bars does not. Then id still holds
    // R.id.weight_bars here, and its resource name, package:id/weight_bars, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
