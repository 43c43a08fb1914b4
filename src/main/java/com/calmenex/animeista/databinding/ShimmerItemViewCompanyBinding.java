/*
 * Binds the shimmer_item_view_company layout, exposing its ConstraintLayout root both through
 * getRoot() and as parent, plus the logo_parent RelativeLayout. Both inflate overloads end in
 * bind, which throws a NullPointerException naming logo_parent when that child is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout logoParent;

  /**
   * Points to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout parent;

  private ShimmerItemViewCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout logoParent, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.logoParent = logoParent;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done below and then requires it
    // to be non-null.
    View root = inflater.inflate(R.layout.shimmer_item_view_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo_parent;
      RelativeLayout logoParent = ViewBindings.findChildViewById(rootView, id);
      if (logoParent == null) {
        break missingId;
      }

      // The root needs no lookup, so parent cannot be missing; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ShimmerItemViewCompanyBinding((ConstraintLayout) rootView, logoParent, parent);
    }
    // Only reached when logo_parent was not found, so id is always R.id.logo_parent here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
