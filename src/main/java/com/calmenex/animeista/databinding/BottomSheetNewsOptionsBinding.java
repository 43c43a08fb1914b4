/*
 * Holds typed references to the views of the news options bottom sheet layout: a LinearLayout root
 * with copy-link, save and share rows, a progress bar and a nested loading-error section. Callers
 * either inflate the layout through an inflate overload or pass an already inflated view to bind,
 * and both paths end in bind. bind looks up each required child by ID and builds the instance
 * through the private constructor. A missing child makes bind throw instead of returning a partly
 * filled binding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class BottomSheetNewsOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionCopyLink;

  @NonNull
  public final LinearLayout actionSave;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final LinearLayout copyingParent;

  /**
   * Wraps the included loading-error section: bind finds it as a plain View and passes it to
   * LoadingErrorOptionMenusBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Not found by ID: bind fills this with the root view itself, so it and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView saveText;

  /**
   * Private, so bind is the only way to build an instance. Arguments must stay in the same order
   * as in bind's return statement, because several share a type and a swap would still compile.
   */
  private BottomSheetNewsOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionCopyLink, @NonNull LinearLayout actionSave,
      @NonNull LinearLayout actionShare, @NonNull LinearLayout copyingParent,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout optionsParent,
      @NonNull LinearLayout parent, @NonNull ProgressBar progressBar, @NonNull ImageView saveIcon,
      @NonNull TextView saveText) {
    this.rootView = rootView;
    this.actionCopyLink = actionCopyLink;
    this.actionSave = actionSave;
    this.actionShare = actionShare;
    this.copyingParent = copyingParent;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.progressBar = progressBar;
    this.saveIcon = saveIcon;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNewsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always receives false for attaching, so parent only supplies layout params and
   * the inflated root is returned. The view is then added by hand when asked, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static BottomSheetNewsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_news_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewsOptionsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup returns null and breaks out of the
    // labeled block, it still holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.action_copy_link;
      LinearLayout actionCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyLink == null) {
        break missingId;
      }

      id = R.id.action_save;
      LinearLayout actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.copying_parent;
      LinearLayout copyingParent = ViewBindings.findChildViewById(rootView, id);
      if (copyingParent == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.options_parent;
      LinearLayout optionsParent = ViewBindings.findChildViewById(rootView, id);
      if (optionsParent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      return new BottomSheetNewsOptionsBinding((LinearLayout) rootView, actionCopyLink, actionSave,
          actionShare, copyingParent, binding_loadingError, loadingErrorParent, optionsParent,
          parent, progressBar, saveIcon, saveText);
    }
    // Reached only through a break. Example: if action_copy_link is found but action_save is not,
    // id holds R.id.action_save and the message ends with "<package>:id/action_save", the form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
