/*
 * Binds the bottom_sheet_comments_sort_by_options layout. inflate creates the view tree and hands
 * its root to bind, which finds the RecyclerView, the inner LinearLayout and the ProgressBar by id
 * and builds the binding through the private constructor. The root LinearLayout is exposed both by
 * getRoot and as the public parent field. An absent id stops binding with a NullPointerException
 * that names it.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class BottomSheetCommentsSortByOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionRecyclerView;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  private BottomSheetCommentsSortByOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionRecyclerView, @NonNull LinearLayout optionsParent,
      @NonNull LinearLayout parent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.optionRecyclerView = optionRecyclerView;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommentsSortByOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommentsSortByOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout's own root rather than parent, which
    // is the view bind requires.
    View root = inflater.inflate(R.layout.bottom_sheet_comments_sort_by_options, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommentsSortByOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.option_recycler_view;
      RecyclerView optionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      id = R.id.options_parent;
      LinearLayout optionsParent = ViewBindings.findChildViewById(rootView, id);
      if (optionsParent == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id is left unchanged. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new BottomSheetCommentsSortByOptionsBinding((LinearLayout) rootView, optionRecyclerView,
          optionsParent, parent, progressBar);
    }
    // Example: if progress_bar is absent, id holds R.id.progress_bar and the message ends with a
    // name such as com.calmenex.animeista:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
