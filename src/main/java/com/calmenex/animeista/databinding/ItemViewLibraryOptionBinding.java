/*
 * Binds item_view_library_option, holding an icon, a progress bar and a text view as required
 * final fields. inflate builds the layout, and bind looks the views up in that order. bind throws
 * with the resource name of the first one absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;

/** Binds layout item_view_library_option. */
public final class ItemViewLibraryOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Held alongside icon and text; nothing here sets visibility, so whether each is shown is left
   * to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  private ItemViewLibraryOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLibraryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLibraryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_library_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLibraryOptionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set to the missing view's id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemViewLibraryOptionBinding((LinearLayout) rootView, icon, progressBar, text);
    }
    // Only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
