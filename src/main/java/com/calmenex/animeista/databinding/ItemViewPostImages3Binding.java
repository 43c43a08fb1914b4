/*
 * Binds the item_view_post_images3 layout, which holds five ImageViews, the container of the last
 * one, an image count TextView and nested header and footer bindings. Both inflate overloads
 * inflate the layout and hand the root to bind. Code that already has the inflated view can call
 * bind directly. bind resolves every field before calling the private constructor, so a
 * half-filled instance is never returned. A missing view ends in a NullPointerException naming its
 * id, and a wrongly typed one or a non-LinearLayout root ends in a ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewPostImages3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionOpenPhotos;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final FrameLayout img4Parent;

  @NonNull
  public final TextView imgsCount;

  @NonNull
  public final LinearLayout imgsGroupParent;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  /**
   * Its inner views are resolved by ItemViewPostHeaderBinding.bind on the view with id
   * post_header.
   */
  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  @NonNull
  public final LinearLayout postParent;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ItemViewPostImages3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionOpenPhotos, @NonNull ImageView img, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull FrameLayout img4Parent, @NonNull TextView imgsCount,
      @NonNull LinearLayout imgsGroupParent, @NonNull LinearLayout parent,
      @NonNull ItemViewPostFooterBinding postFooter, @NonNull ItemViewPostHeaderBinding postHeader,
      @NonNull LinearLayout postParent) {
    this.rootView = rootView;
    this.actionOpenPhotos = actionOpenPhotos;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img4Parent = img4Parent;
    this.imgsCount = imgsCount;
    this.imgsGroupParent = imgsGroupParent;
    this.parent = parent;
    this.postFooter = postFooter;
    this.postHeader = postHeader;
    this.postParent = postParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostImages3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostImages3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own top view and not the parent that
    // attachToRoot true would return. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_view_post_images3, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a null parent with attachToParent true fails
      // here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostImages3Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null. Breaking out of this block skips the constructor call, and
    // id then names that view for the error message below.
    missingId: {
      id = R.id.action_open_photos;
      FrameLayout actionOpenPhotos = ViewBindings.findChildViewById(rootView, id);
      if (actionOpenPhotos == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      // Compared with the two-row variant, this layout adds img_4, and its framed container is
      // img_4_parent instead of img_3_parent.
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_4_parent;
      FrameLayout img4Parent = ViewBindings.findChildViewById(rootView, id);
      if (img4Parent == null) {
        break missingId;
      }

      id = R.id.imgs_count;
      TextView imgsCount = ViewBindings.findChildViewById(rootView, id);
      if (imgsCount == null) {
        break missingId;
      }

      id = R.id.imgs_group_parent;
      LinearLayout imgsGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (imgsGroupParent == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.post_footer;
      View postFooter = ViewBindings.findChildViewById(rootView, id);
      if (postFooter == null) {
        break missingId;
      }
      // Binds the footer's own children at once. A later failure, such as a missing post_header,
      // drops this binding along with the exception.
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // The root doubles as postParent, so this field needs no lookup and can never be reported
      // missing. A root of another class throws ClassCastException here.
      LinearLayout postParent = (LinearLayout) rootView;

      return new ItemViewPostImages3Binding((LinearLayout) rootView, actionOpenPhotos, img, img1,
          img2, img3, img4, img4Parent, imgsCount, imgsGroupParent, parent, binding_postFooter,
          binding_postHeader, postParent);
    }
    // getResourceName gives the id's full name, such as package:id/img_4, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
