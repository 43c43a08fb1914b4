/*
 * Gives typed access to the eight required views of the activity_social layout, rooted at a
 * CoordinatorLayout. The views include a text input and a frame container. Both inflate overloads
 * inflate that layout and delegate to bind. bind looks up each view in turn and keeps it in a
 * final field. It throws on the first missing one, so a returned instance always has every field
 * set.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivitySocialBinding implements ViewBinding {
  /**
   * Reached through getRoot. All the other fields are views found below it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  /**
   * Typed as TextInputEditText, so callers can read and watch its text without casting.
   */
  @NonNull
  public final TextInputEditText hashtagsSearchInputText;

  /**
   * hintParent and hintText are bound separately, so each can be changed on its own.
   */
  @NonNull
  public final LinearLayout hintParent;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final FrameLayout navHost;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so construction happens only in bind after all eight lookups succeed.
   */
  private ActivitySocialBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView appBarTitle, @NonNull TextInputEditText hashtagsSearchInputText,
      @NonNull LinearLayout hintParent, @NonNull TextView hintText, @NonNull ImageView homeAsUp,
      @NonNull FrameLayout navHost, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.hashtagsSearchInputText = hashtagsSearchInputText;
    this.hintParent = hintParent;
    this.hintText = hintText;
    this.homeAsUp = homeAsUp;
    this.navHost = navHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the view gets no parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, and attaching is done by addView
    // below. That path requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The eight lookups run in alphabetical order of ID name. A break leaves id set to the first
    // one that failed.
    missingId: {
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

      id = R.id.hashtags_search_input_text;
      TextInputEditText hashtagsSearchInputText = ViewBindings.findChildViewById(rootView, id);
      if (hashtagsSearchInputText == null) {
        break missingId;
      }

      id = R.id.hint_parent;
      LinearLayout hintParent = ViewBindings.findChildViewById(rootView, id);
      if (hintParent == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FrameLayout navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException.
      return new ActivitySocialBinding((CoordinatorLayout) rootView, appBar, appBarTitle,
          hashtagsSearchInputText, hintParent, hintText, homeAsUp, navHost, toolbar);
    }
    // Example: with app_bar through hint_parent found but hint_text missing, id holds
    // R.id.hint_text, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
