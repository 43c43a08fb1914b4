/*
 * Holds typed references to the views of the stars-sending bottom sheet, resolved once from an
 * inflated view tree. Callers use one of the inflate overloads, which inflate
 * bottom_sheet_stars_sending and delegate to bind, or they pass an already inflated root to bind
 * directly. bind looks up thirteen required children by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. Only when every lookup
 * succeeds does it build the binding. The loading_error child is exposed as its own
 * LoadingErrorBinding rather than as a plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomSheetStarsSendingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The constructor call in bind casts the passed view to
   * ConstraintLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action100Stars;

  @NonNull
  public final TextView action25Stars;

  @NonNull
  public final TextView action50Stars;

  @NonNull
  public final TextView action75Stars;

  @NonNull
  public final MaterialButton actionSend;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final TextView heading;

  /**
   * Nested binding built by LoadingErrorBinding.bind from the child found under loading_error, so
   * that layout's own views are reached through this object.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  /**
   * Found by id among the root's children, so it is a separate view from rootView and not the root
   * itself.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText starsAmountEditText;

  @NonNull
  public final TextView starsCount;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Arguments are positional and the four star-amount TextViews share a type, so swapping two of
   * them still compiles but binds the wrong views to the fields.
   */
  private BottomSheetStarsSendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action100Stars, @NonNull TextView action25Stars,
      @NonNull TextView action50Stars, @NonNull TextView action75Stars,
      @NonNull MaterialButton actionSend, @NonNull ImageView backgroundImg,
      @NonNull TextView heading, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout parent,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText starsAmountEditText,
      @NonNull TextView starsCount) {
    this.rootView = rootView;
    this.action100Stars = action100Stars;
    this.action25Stars = action25Stars;
    this.action50Stars = action50Stars;
    this.action75Stars = action75Stars;
    this.actionSend = actionSend;
    this.backgroundImg = backgroundImg;
    this.heading = heading;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.parent = parent;
    this.progressBar = progressBar;
    this.starsAmountEditText = starsAmountEditText;
    this.starsCount = starsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStarsSendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is inflated without any container's layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStarsSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the view is added afterwards, so the returned root
    // is the layout's root rather than the parent. parent must be non-null when attachToParent is
    // true, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_stars_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStarsSendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: a missing view breaks out past the return to the error path below, so
    // reaching the return means all lookups found a view.
    missingId: {
      id = R.id.action_100_stars;
      // findChildViewById is generic, so its result is cast to TextView at this assignment. A view
      // of another class under this id throws a ClassCastException here instead of reaching the
      // null check.
      TextView action100Stars = ViewBindings.findChildViewById(rootView, id);
      if (action100Stars == null) {
        break missingId;
      }

      id = R.id.action_25_stars;
      TextView action25Stars = ViewBindings.findChildViewById(rootView, id);
      if (action25Stars == null) {
        break missingId;
      }

      id = R.id.action_50_stars;
      TextView action50Stars = ViewBindings.findChildViewById(rootView, id);
      if (action50Stars == null) {
        break missingId;
      }

      id = R.id.action_75_stars;
      TextView action75Stars = ViewBindings.findChildViewById(rootView, id);
      if (action75Stars == null) {
        break missingId;
      }

      id = R.id.action_send;
      MaterialButton actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Runs only after the null check above, so LoadingErrorBinding.bind is never handed a null
      // view.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stars_amount_edit_text;
      TextInputEditText starsAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (starsAmountEditText == null) {
        break missingId;
      }

      id = R.id.stars_count;
      TextView starsCount = ViewBindings.findChildViewById(rootView, id);
      if (starsCount == null) {
        break missingId;
      }

      return new BottomSheetStarsSendingBinding((ConstraintLayout) rootView, action100Stars,
          action25Stars, action50Stars, action75Stars, actionSend, backgroundImg, heading,
          binding_loadingError, loadingErrorParent, parent, progressBar, starsAmountEditText,
          starsCount);
    }
    // id still holds the id of the lookup that returned null. For example, if heading and
    // stars_count were both absent, heading is checked first, so its resource name in
    // package:type/entry form goes into the message and stars_count is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
