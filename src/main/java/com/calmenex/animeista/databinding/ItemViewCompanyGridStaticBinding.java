/*
 * Holds typed references to the views of the item_view_company_grid_static layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through inflate, which
 * passes the new root to bind, or hands an already inflated root straight to bind. bind looks up
 * each required child by id and builds the holder only when every one is found. Otherwise it
 * throws, naming the first id it could not find. The root view is exposed both through getRoot and
 * as the parent field.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewCompanyGridStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout controlsParent;

  @NonNull
  public final LinearLayout infoParent;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoLabel;

  @NonNull
  public final RelativeLayout logoParent;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView. bind casts the root to fill it rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView positions;

  private ItemViewCompanyGridStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout controlsParent,
      @NonNull LinearLayout infoParent, @NonNull ImageView logo, @NonNull ImageView logoLabel,
      @NonNull RelativeLayout logoParent, @NonNull TextView name, @NonNull ConstraintLayout parent,
      @NonNull TextView positions) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.controlsParent = controlsParent;
    this.infoParent = infoParent;
    this.logo = logo;
    this.logoLabel = logoLabel;
    this.logoParent = logoParent;
    this.name = name;
    this.parent = parent;
    this.positions = positions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCompanyGridStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCompanyGridStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // left false and done by addView below. With attachToParent true and a null parent, that
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_company_grid_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCompanyGridStaticBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after any break it still holds the id that failed.
    // The first missing view in this order is the one reported.
    missingId: {
      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.controls_parent;
      LinearLayout controlsParent = ViewBindings.findChildViewById(rootView, id);
      if (controlsParent == null) {
        break missingId;
      }

      id = R.id.info_parent;
      LinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_label;
      ImageView logoLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoLabel == null) {
        break missingId;
      }

      id = R.id.logo_parent;
      RelativeLayout logoParent = ViewBindings.findChildViewById(rootView, id);
      if (logoParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root doubles as the parent view. A root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-id exception.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.positions;
      TextView positions = ViewBindings.findChildViewById(rootView, id);
      if (positions == null) {
        break missingId;
      }

      return new ItemViewCompanyGridStaticBinding((ConstraintLayout) rootView, actionDelete,
          controlsParent, infoParent, logo, logoLabel, logoParent, name, parent, positions);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
