/*
 * Binds the four child views of the item_view_report layout (a date, a report text, an icon and a
 * status) to typed fields under a RelativeLayout root. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each child and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView report;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView status;

  private ItemViewReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView report, @NonNull ImageView reportIcon, @NonNull TextView status) {
    this.rootView = rootView;
    this.date = date;
    this.report = report;
    this.reportIcon = reportIcon;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView runs below when attachToParent is
    // set, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_view_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order date, report, report_icon, status, and id is set first each time
      // so a break leaves it on the missing one.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_icon;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ItemViewReportBinding((RelativeLayout) rootView, date, report, reportIcon, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
