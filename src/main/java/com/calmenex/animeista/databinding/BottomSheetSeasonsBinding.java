/*
 * Gives typed access to the seasons bottom sheet. inflate creates the tree from
 * R.layout.bottom_sheet_seasons, and bind looks up the close button, heading and recycler view in
 * that order, throwing a NullPointerException that names the first absent id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetSeasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionClose;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetSeasonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionClose, @NonNull TextView heading,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.heading = heading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and attaching off, so callers must add
   * getRoot() to a container themselves.
   */
  @NonNull
  public static BottomSheetSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the value handed to bind
    // is the inflated root and never the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_seasons, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSeasonsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.action_close;
      MaterialButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's declared type;
      // another root type throws ClassCastException.
      return new BottomSheetSeasonsBinding((LinearLayout) rootView, actionClose, heading,
          recyclerView);
    }
    // Reached only through a break, so id holds the missing child's id. For example, it holds
    // R.id.heading when the close button exists but the heading does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
