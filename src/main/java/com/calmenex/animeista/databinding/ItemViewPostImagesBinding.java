/*
 * Wraps the item_view_post_images layout, whose image area is a ConstraintLayout holding five
 * ImageViews, two LinearLayout rows, a framed last image and an image count TextView, plus nested
 * header and footer bindings. Inflating through either inflate overload, or calling bind on an
 * existing root, produces the same object. bind is the only code that builds one. bind walks the
 * required ids in a fixed order, casts each found view to its field's type and fails on the first
 * missing one. A returned instance therefore has every view set. The root is used twice: as
 * rootView for getRoot and as postParent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewPostImagesBinding implements ViewBinding {
  /**
   * Exposed through getRoot only. It must be a LinearLayout, since bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionOpenPhotos;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  /**
   * A LinearLayout container found by id img_1_4_parent; like img23Parent, it exists only in this
   * variant.
   */
  @NonNull
  public final LinearLayout img14Parent;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LinearLayout img23Parent;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final FrameLayout img4Parent;

  @NonNull
  public final TextView imgsCount;

  /**
   * Unlike the two- and three-row variants, this container is a ConstraintLayout, so code that
   * changes its children's layout params must use ConstraintLayout params here.
   */
  @NonNull
  public final ConstraintLayout imgsGroupParent;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  @NonNull
  public final LinearLayout postParent;

  /**
   * Stores all sixteen references without checks. Keeping it private ensures they come from bind's
   * lookups.
   */
  private ItemViewPostImagesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionOpenPhotos, @NonNull ImageView img, @NonNull ImageView img1,
      @NonNull LinearLayout img14Parent, @NonNull ImageView img2,
      @NonNull LinearLayout img23Parent, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull FrameLayout img4Parent, @NonNull TextView imgsCount,
      @NonNull ConstraintLayout imgsGroupParent, @NonNull LinearLayout parent,
      @NonNull ItemViewPostFooterBinding postFooter, @NonNull ItemViewPostHeaderBinding postHeader,
      @NonNull LinearLayout postParent) {
    this.rootView = rootView;
    this.actionOpenPhotos = actionOpenPhotos;
    this.img = img;
    this.img1 = img1;
    this.img14Parent = img14Parent;
    this.img2 = img2;
    this.img23Parent = img23Parent;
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
  public static ItemViewPostImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when the caller wants attaching, since true would make
    // inflate return the parent instead of this layout's root. Supplying parent still lets it
    // create layout params for root.
    View root = inflater.inflate(R.layout.item_view_post_images, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostImagesBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Every lookup that returns null breaks here, bypassing the return and leaving id on the
    // missing view. With both img_1_4_parent and img_4 absent, the message names img_1_4_parent,
    // because it is checked first.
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

      id = R.id.img_1_4_parent;
      LinearLayout img14Parent = ViewBindings.findChildViewById(rootView, id);
      if (img14Parent == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_2_3_parent;
      LinearLayout img23Parent = ViewBindings.findChildViewById(rootView, id);
      if (img23Parent == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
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
      // The generic lookup casts on assignment. If the view with this id is not a
      // ConstraintLayout, a ClassCastException is thrown rather than the missing-view error.
      ConstraintLayout imgsGroupParent = ViewBindings.findChildViewById(rootView, id);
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
      // The included footer's children are bound by its own class, before the header is even
      // looked up.
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      // The header is bound last among the lookups. After this point nothing can break out of the
      // block.
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // postParent is simply the root cast again, so it is the same object as rootView, never
      // looked up and never reported missing.
      LinearLayout postParent = (LinearLayout) rootView;

      return new ItemViewPostImagesBinding((LinearLayout) rootView, actionOpenPhotos, img, img1,
          img14Parent, img2, img23Parent, img3, img4, img4Parent, imgsCount, imgsGroupParent, parent,
          binding_postFooter, binding_postHeader, postParent);
    }
    // Converts id into a readable package:id/name string so the thrown message identifies the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, the same way in all three bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
