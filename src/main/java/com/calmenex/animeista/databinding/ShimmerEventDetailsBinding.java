/*
 * Wraps the view tree of the shimmer_event_details layout, rooted at a CoordinatorLayout, and
 * exposes four of its child views as final fields. Both inflate overloads end in bind, which can
 * also take a root the caller inflated itself. bind looks up every child by ID and builds the
 * object only when all four are found, so no field is ever null.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerEventDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView shimmerActionEnableNotifications;

  @NonNull
  public final ImageView shimmerActionOptionsMenu;

  @NonNull
  public final AppCompatButton shimmerActionParticipate;

  @NonNull
  public final ConstraintLayout shimmerMainActionButtons;

  private ShimmerEventDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView shimmerActionEnableNotifications,
      @NonNull ImageView shimmerActionOptionsMenu, @NonNull AppCompatButton shimmerActionParticipate,
      @NonNull ConstraintLayout shimmerMainActionButtons) {
    this.rootView = rootView;
    this.shimmerActionEnableNotifications = shimmerActionEnableNotifications;
    this.shimmerActionOptionsMenu = shimmerActionOptionsMenu;
    this.shimmerActionParticipate = shimmerActionParticipate;
    this.shimmerMainActionButtons = shimmerMainActionButtons;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters suited to it;
    // attaching is always false here and is done below instead.
    View root = inflater.inflate(R.layout.shimmer_event_details, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerEventDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the first child that cannot be found breaks out here
    // with its own ID still in id, and the later children are not looked up.
    missingId: {
      id = R.id.shimmer_action_enable_notifications;
      ImageView shimmerActionEnableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (shimmerActionEnableNotifications == null) {
        break missingId;
      }

      id = R.id.shimmer_action_options_menu;
      ImageView shimmerActionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (shimmerActionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.shimmer_action_participate;
      AppCompatButton shimmerActionParticipate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerActionParticipate == null) {
        break missingId;
      }

      id = R.id.shimmer_main_action_buttons;
      ConstraintLayout shimmerMainActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMainActionButtons == null) {
        break missingId;
      }

      return new ShimmerEventDetailsBinding((CoordinatorLayout) rootView,
          shimmerActionEnableNotifications, shimmerActionOptionsMenu, shimmerActionParticipate,
          shimmerMainActionButtons);
    }
    // The numeric ID becomes its full resource name, so a missing participate button is reported
    // as com.calmenex.animeista:id/shimmer_action_participate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
