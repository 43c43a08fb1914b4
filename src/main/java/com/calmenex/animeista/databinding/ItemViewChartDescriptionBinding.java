/*
 * Wraps the item_view_chart_description layout in typed fields: a ConstraintLayout root with two
 * TextViews and a plain View with the weight_bar ID. The inflate methods inflate the layout and
 * hand its root to bind. bind checks the three children by ID and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewChartDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any view class that carries the weight_bar ID satisfies the lookup.
   */
  @NonNull
  public final View weightBar;

  private ItemViewChartDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView result, @NonNull TextView title, @NonNull View weightBar) {
    this.rootView = rootView;
    this.result = result;
    this.title = title;
    this.weightBar = weightBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChartDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChartDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs,
    // while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_view_chart_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChartDescriptionBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order result, title, weight_bar. The first null one breaks out with id
    // still set to it, so a layout lacking both title and weight_bar reports only title.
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

      id = R.id.weight_bar;
      View weightBar = ViewBindings.findChildViewById(rootView, id);
      if (weightBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemViewChartDescriptionBinding((ConstraintLayout) rootView, result, title,
          weightBar);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
