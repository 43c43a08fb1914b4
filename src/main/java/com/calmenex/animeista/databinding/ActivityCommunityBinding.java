/*
 * Binds the activity_community layout: a back icon, an app bar with title and toolbar, a hashtag
 * search field, a hint row with its text, and a host frame. inflate builds the tree and hands the
 * root to bind. bind looks up eight children in order and returns a complete binding or throws,
 * naming the first missing id.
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

public final class ActivityCommunityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final TextInputEditText hashtagsSearchInputText;

  @NonNull
  public final LinearLayout hintParent;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout navHost;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after all eight views have been found.
   */
  private ActivityCommunityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionBack, @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull TextInputEditText hashtagsSearchInputText, @NonNull LinearLayout hintParent,
      @NonNull TextView hintText, @NonNull FrameLayout navHost, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.hashtagsSearchInputText = hashtagsSearchInputText;
    this.hintParent = hintParent;
    this.hintText = hintText;
    this.navHost = navHost;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root on every call; this is the view to hand to whatever displays the layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then adds the view manually, so the parent only
    // supplies layout parameters. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // The labeled block sends each failed lookup to the error path below; the return inside it
    // runs only if every lookup succeeds.
    missingId: {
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

      id = R.id.hashtags_search_input_text;
      // The result type is inferred from the variable, so a view with this id that is not a
      // TextInputEditText fails with ClassCastException rather than yielding null.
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

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityCommunityBinding((CoordinatorLayout) rootView, actionBack, appBar,
          appBarTitle, hashtagsSearchInputText, hintParent, hintText, navHost, toolbar);
    }
    // id still holds the id of the lookup that failed; a missing hint_text, for example, is
    // reported as package:id/hint_text before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
