/*
 * Holds the root CoordinatorLayout and ten descendant views of the activity_user_name_change
 * layout as final fields for direct, typed access. Either inflate overload inflates the layout and
 * hands the tree to bind. bind looks up every id in a fixed order and constructs the binding only
 * when all ten are found; otherwise it throws before any instance exists. Callers that already
 * have the inflated tree may call bind themselves, and getRoot returns the view that was bound.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUserNameChangeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout actionChange;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar changeProgressBar;

  @NonNull
  public final TextView changeTextView;

  @NonNull
  public final TextView currentUsername;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * The edit text and its TextInputLayout are looked up by separate ids, so each needs its own id
   * in the layout; neither is reached through the other.
   */
  @NonNull
  public final TextInputEditText newUsernameInputEditText;

  @NonNull
  public final TextInputLayout newUsernameInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every argument has passed its null check, so the fields can be
   * read without null checks.
   */
  private ActivityUserNameChangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout actionChange, @NonNull TextView appBarTitle,
      @NonNull AppBarLayout appbar, @NonNull ProgressBar changeProgressBar,
      @NonNull TextView changeTextView, @NonNull TextView currentUsername,
      @NonNull ImageView homeAsUp, @NonNull TextInputEditText newUsernameInputEditText,
      @NonNull TextInputLayout newUsernameInputLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionChange = actionChange;
    this.appBarTitle = appBarTitle;
    this.appbar = appbar;
    this.changeProgressBar = changeProgressBar;
    this.changeTextView = changeTextView;
    this.currentUsername = currentUsername;
    this.homeAsUp = homeAsUp;
    this.newUsernameInputEditText = newUsernameInputEditText;
    this.newUsernameInputLayout = newUsernameInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, already cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root's layout params are not derived
   * from any container.
   */
  @NonNull
  public static ActivityUserNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the layout root; the parent only
    // supplies layout params. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_user_name_change, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNameChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the view that was
    // not found. Only the first miss is reported: with both appbar and toolbar absent, the message
    // names appbar.
    missingId: {
      id = R.id.action_change;
      FrameLayout actionChange = ViewBindings.findChildViewById(rootView, id);
      if (actionChange == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      // Ids are per layout: this layout uses appbar and home_as_up, while the my-list layout uses
      // app_bar and homeAsUp. Similar field names therefore do not mean the same id.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.change_progress_bar;
      ProgressBar changeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (changeProgressBar == null) {
        break missingId;
      }

      id = R.id.change_text_view;
      TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.current_username;
      TextView currentUsername = ViewBindings.findChildViewById(rootView, id);
      if (currentUsername == null) {
        break missingId;
      }

      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not through the missing-view path.
      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.new_username_input_edit_text;
      TextInputEditText newUsernameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (newUsernameInputEditText == null) {
        break missingId;
      }

      id = R.id.new_username_input_layout;
      TextInputLayout newUsernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newUsernameInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the bound root is not a CoordinatorLayout.
      return new ActivityUserNameChangeBinding((CoordinatorLayout) rootView, actionChange,
          appBarTitle, appbar, changeProgressBar, changeTextView, currentUsername, homeAsUp,
          newUsernameInputEditText, newUsernameInputLayout, toolbar);
    }
    // The resource name has the form package:id/entry, so a missing toolbar gives a message ending
    // in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
