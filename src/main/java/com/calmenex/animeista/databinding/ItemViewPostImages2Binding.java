/*
 * Gives typed access to the views of the item_view_post_images2 layout: four ImageViews, their
 * containers, an image count TextView, and nested header and footer bindings. Callers either
 * inflate the layout with one of the inflate overloads or pass an already inflated root to bind.
 * Both paths end in bind, the only caller of the private constructor. bind looks up each required
 * child by id in a fixed order and throws on the first one missing, so a returned instance has
 * every field set. The root must be a LinearLayout, because it is cast to one for both rootView
 * and postParent.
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

public final class ItemViewPostImages2Binding implements ViewBinding {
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
  public final FrameLayout img3Parent;

  @NonNull
  public final TextView imgsCount;

  @NonNull
  public final LinearLayout imgsGroupParent;

  @NonNull
  public final LinearLayout parent;

  /**
   * Nested binding over the included footer view, created while this class's bind runs.
   */
  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  @NonNull
  public final LinearLayout postParent;

  /**
   * Only stores its arguments and checks none of them, so the non-null guarantee comes entirely
   * from bind having found each view first.
   */
  private ItemViewPostImages2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionOpenPhotos, @NonNull ImageView img, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull FrameLayout img3Parent,
      @NonNull TextView imgsCount, @NonNull LinearLayout imgsGroupParent,
      @NonNull LinearLayout parent, @NonNull ItemViewPostFooterBinding postFooter,
      @NonNull ItemViewPostHeaderBinding postHeader, @NonNull LinearLayout postParent) {
    this.rootView = rootView;
    this.actionOpenPhotos = actionOpenPhotos;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img3Parent = img3Parent;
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
  public static ItemViewPostImages2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostImages2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // rather than the layout's own root, which bind needs; passing parent still lets its layout
    // params be applied to root.
    View root = inflater.inflate(R.layout.item_view_post_images2, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostImages2Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the throw
    // below is reached only with id set to the first missing view. If img_2 and imgs_count are
    // both absent, the error names img_2, since img_2 is looked up first.
    missingId: {
      id = R.id.action_open_photos;
      // findChildViewById is generic, so its result is cast to FrameLayout on assignment. A view
      // with this id but another class throws ClassCastException instead of breaking out.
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

      id = R.id.img_3_parent;
      FrameLayout img3Parent = ViewBindings.findChildViewById(rootView, id);
      if (img3Parent == null) {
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
      // Views inside the included footer are looked up by its own binding. This runs before the
      // header lookup, so a missing header still discards a finished footer binding.
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // Not looked up, so it can never cause a break. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout postParent = (LinearLayout) rootView;

      return new ItemViewPostImages2Binding((LinearLayout) rootView, actionOpenPhotos, img, img1,
          img2, img3, img3Parent, imgsCount, imgsGroupParent, parent, binding_postFooter,
          binding_postHeader, postParent);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
