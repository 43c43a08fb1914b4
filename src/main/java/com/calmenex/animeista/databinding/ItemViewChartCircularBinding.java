/*
 * Binds the item_view_chart_circular layout, a ConstraintLayout root with a ProgressBar and two
 * TextViews, to typed fields. Both inflate methods end in bind, which finds the three children by
 * ID and builds the object only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first missing child.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewChartCircularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private ItemViewChartCircularBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView percentage, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.percentage = percentage;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChartCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChartCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent,
    // while parent still decides the type of layout params. The view is added by hand below only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_view_chart_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChartCircularBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A break leaves id on the ID that failed. For example, a layout without a title view gets
    // through percentage and progress, then breaks with id set to R.id.title.
    missingId: {
      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even though all
      // three children were found.
      return new ItemViewChartCircularBinding((ConstraintLayout) rootView, percentage, progress,
          title);
    }
    // Converts the failed numeric ID into its resource name, ending in id/ plus the entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
