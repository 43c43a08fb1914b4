/*
 * Binds the flagged-words staff layout to typed fields, including a nested LoadingErrorBinding for
 * an included sub-layout. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required view by id in a fixed order and wraps the included error view in its own
 * binding. Only after every lookup succeeds does it call the private constructor; a missing id
 * ends the lookups and throws with that id's name.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Fields are set once by the private constructor. loadingError is the only one holding a binding
 * object rather than a view, so the included layout's views are reached through it.
 */
public final class ActivityStaffFlaggedWordsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionAdd;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final LinearLayout editingParent;

  @NonNull
  public final TextView intensity;

  /**
   * The three intensity radio buttons are separate fields found one by one; nothing in this class
   * groups them or keeps only one checked.
   */
  @NonNull
  public final RadioButton intensityHighRadioButton;

  @NonNull
  public final RadioButton intensityLowRadioButton;

  @NonNull
  public final RadioButton intensityMediumRadioButton;

  /**
   * Holds the object that LoadingErrorBinding.bind built from the view with id loading_error, not
   * that view itself.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText wordInputText;

  /**
   * Private so that only bind, after confirming each view exists, can create an instance; argument
   * positions must match the constructor call in bind.
   */
  private ActivityStaffFlaggedWordsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionAdd, @NonNull ImageView actionBack, @NonNull AppBarLayout appBar,
      @NonNull TextView appBarTitle, @NonNull LinearLayout editingParent,
      @NonNull TextView intensity, @NonNull RadioButton intensityHighRadioButton,
      @NonNull RadioButton intensityLowRadioButton, @NonNull RadioButton intensityMediumRadioButton,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText wordInputText) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.actionBack = actionBack;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.editingParent = editingParent;
    this.intensity = intensity;
    this.intensityHighRadioButton = intensityHighRadioButton;
    this.intensityLowRadioButton = intensityLowRadioButton;
    this.intensityMediumRadioButton = intensityMediumRadioButton;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.wordInputText = wordInputText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffFlaggedWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffFlaggedWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment is done by hand below so bind gets
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_staff_flagged_words, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffFlaggedWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Here the lookups follow field order, so the first missing id in that order is the one
      // reported; with both app_bar and toolbar absent, app_bar is named.
      id = R.id.action_add;
      ImageView actionAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAdd == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.editing_parent;
      LinearLayout editingParent = ViewBindings.findChildViewById(rootView, id);
      if (editingParent == null) {
        break missingId;
      }

      id = R.id.intensity;
      TextView intensity = ViewBindings.findChildViewById(rootView, id);
      if (intensity == null) {
        break missingId;
      }

      id = R.id.intensity_high_radio_button;
      RadioButton intensityHighRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (intensityHighRadioButton == null) {
        break missingId;
      }

      id = R.id.intensity_low_radio_button;
      RadioButton intensityLowRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (intensityLowRadioButton == null) {
        break missingId;
      }

      id = R.id.intensity_medium_radio_button;
      RadioButton intensityMediumRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (intensityMediumRadioButton == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Found as a plain View because only its presence is checked here; its inner views are
      // resolved by LoadingErrorBinding.bind on the next step.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the nested bind throws, that exception escapes
      // before any later missing id in this layout would be reported.
      LoadingErrorBinding loadingErrorBinding = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      // The element with this id must be a ShimmerFrameLayout or a subclass; otherwise the cast
      // implied by the assignment throws ClassCastException.
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.word_input_text;
      TextInputEditText wordInputText = ViewBindings.findChildViewById(rootView, id);
      if (wordInputText == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // all child lookups passed.
      return new ActivityStaffFlaggedWordsBinding((CoordinatorLayout) rootView, actionAdd,
          actionBack, appBar, appBarTitle, editingParent, intensity, intensityHighRadioButton,
          intensityLowRadioButton, intensityMediumRadioButton, loadingErrorBinding,
          loadingErrorParent, progressShimmer, recyclerView, swipeRefresh, toolbar,
          wordInputText);
    }
    // id still holds the id whose lookup returned null, so a missing input field gives "Missing
    // required view with ID: com.calmenex.animeista:id/word_input_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
