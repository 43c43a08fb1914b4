/*
 * Binds the verify-membership screen's layout to typed view references. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds nine child views by ID and hands
 * them, with the root, to the private constructor. The first missing view stops the process with
 * an exception naming its ID, so a caller gets either a binding whose references are all set or no
 * binding at all.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityVerifyMembershipBinding implements ViewBinding {
  /**
   * Layout root, cast to CoordinatorLayout in bind and returned by getRoot; every public field
   * below is a view found under it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionRequest;

  @NonNull
  public final LinearLayout actionRequestParent;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final TextView notes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView requirementsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and by then each argument has been
   * checked non-null.
   */
  private ActivityVerifyMembershipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionRequest, @NonNull LinearLayout actionRequestParent,
      @NonNull AppBarLayout appBar, @NonNull ImageView background, @NonNull ImageView homeAsUp,
      @NonNull TextView notes, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView requirementsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionRequest = actionRequest;
    this.actionRequestParent = actionRequestParent;
    this.appBar = appBar;
    this.background = background;
    this.homeAsUp = homeAsUp;
    this.notes = notes;
    this.progressBar = progressBar;
    this.requirementsRecyclerView = requirementsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes only take effect once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root itself rather than parent, which is
    // what bind needs; attaching is done by hand on the next lines instead, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyMembershipBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one exit: each break leaves id holding the ID
    // just searched, so if action_request is found but action_request_parent is not, the message
    // names action_request_parent.
    missingId: {
      id = R.id.action_request;
      MaterialButton actionRequest = ViewBindings.findChildViewById(rootView, id);
      if (actionRequest == null) {
        break missingId;
      }

      id = R.id.action_request_parent;
      LinearLayout actionRequestParent = ViewBindings.findChildViewById(rootView, id);
      if (actionRequestParent == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.requirements_recycler_view;
      RecyclerView requirementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requirementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a CoordinatorLayout.
      return new ActivityVerifyMembershipBinding((CoordinatorLayout) rootView, actionRequest,
          actionRequestParent, appBar, background, homeAsUp, notes, progressBar,
          requirementsRecyclerView, toolbar);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message ends with a name of the form package:id/notes rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
