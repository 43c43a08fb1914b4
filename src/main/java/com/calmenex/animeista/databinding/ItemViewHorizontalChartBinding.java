/*
 * Holds typed references to the horizontal chart item layout: title and result text, a titles
 * container, a weight bar and the container named weightBars. Both inflate methods end in bind,
 * which requires all five children and throws, naming the first one it cannot find, instead of
 * returning a partial holder.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewHorizontalChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titles;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View weightBar;

  /**
   * weightBar and weightBars are separate lookups; bind does not check that the bar sits inside
   * this container.
   */
  @NonNull
  public final LinearLayout weightBars;

  private ItemViewHorizontalChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView result, @NonNull TextView title, @NonNull LinearLayout titles,
      @NonNull View weightBar, @NonNull LinearLayout weightBars) {
    this.rootView = rootView;
    this.result = result;
    this.title = title;
    this.titles = titles;
    this.weightBar = weightBar;
    this.weightBars = weightBars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHorizontalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHorizontalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps the return value as the new root;
    // with attach true the inflater would return parent. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_horizontal_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHorizontalChartBinding bind(@NonNull View rootView) {
    int id;
    // The order result, title, titles, weight_bar, weight_bars decides which id is reported: if
    // titles and weight_bars are both missing, the message names titles.
    missingId: {
      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titles;
      LinearLayout titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.weight_bar;
      View weightBar = ViewBindings.findChildViewById(rootView, id);
      if (weightBar == null) {
        break missingId;
      }

      id = R.id.weight_bars;
      LinearLayout weightBars = ViewBindings.findChildViewById(rootView, id);
      if (weightBars == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemViewHorizontalChartBinding((ConstraintLayout) rootView, result, title, titles,
          weightBar, weightBars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
