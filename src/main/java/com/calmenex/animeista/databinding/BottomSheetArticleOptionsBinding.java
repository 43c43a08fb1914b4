/*
 * Wraps the bottom_sheet_article_options layout so callers get typed references to its option
 * rows, save icon and text, progress bar and loading-error area. The inflate overloads create the
 * tree and pass its root to bind, which checks each required child by ID in a fixed order and
 * passes them to the private constructor. A nested LoadingErrorOptionMenusBinding covers the
 * included loading_error view, and the root LinearLayout itself fills the parent field.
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

public final class BottomSheetArticleOptionsBinding implements ViewBinding {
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
   * Binding for the included loading_error view, giving access to its children through its own
   * fields.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Same object as the root returned by getRoot; bind assigns it directly rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView saveText;

  private BottomSheetArticleOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionCopyLink, @NonNull LinearLayout actionSave,
      @NonNull LinearLayout actionShare, @NonNull LinearLayout copyingParent,
      @NonNull LoadingErrorOptionMenusBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull LinearLayout optionsParent, @NonNull LinearLayout parent,
      @NonNull ProgressBar progressBar, @NonNull ImageView saveIcon, @NonNull TextView saveText) {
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
  public static BottomSheetArticleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static BottomSheetArticleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind casts to
    // LinearLayout; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.bottom_sheet_article_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if save_icon is the first absent ID, action_copy_link through progress_bar are
   * all found, save_text is never checked, and the message names save_icon.
   */
  @NonNull
  public static BottomSheetArticleOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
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
      // Fetched as a plain View and handed to LoadingErrorOptionMenusBinding.bind; only that
      // returned binding reaches the constructor.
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

      // The root is cast here, before the progress_bar lookup, so a root that is not a
      // LinearLayout throws ClassCastException before the later views are checked.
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

      // The same cast root is passed twice, once as rootView and once as parent.
      return new BottomSheetArticleOptionsBinding((LinearLayout) rootView, actionCopyLink,
          actionSave, actionShare, copyingParent, binding_loadingError, loadingErrorParent,
          optionsParent, parent, progressBar, saveIcon, saveText);
    }
    // Reached only by a break, so id holds the ID of the failed lookup, and getResourceName turns
    // it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
