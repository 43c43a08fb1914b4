/*
 * Holds typed references to the views of the shared-anime post layout, so callers read each widget
 * from a field. Either inflate overload feeds bind, which finds each required child by ID. The
 * header and footer views are handed to their own binding classes and kept as nested bindings, and
 * postParent is taken from the root itself. The private constructor then stores the set, and the
 * first ID that cannot be found ends bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

/**
 * As in the poll binding, each view is exposed as a final, non-null field set once in a private
 * constructor that only bind calls.
 */
public final class ItemViewPostSharedAnimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionDetails;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout headerInfo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info1;

  /**
   * The separators are bound as plain View, so only View methods are available on them without a
   * cast; there is no separator field after info3.
   */
  @NonNull
  public final View info1Separator;

  @NonNull
  public final TextView info2;

  @NonNull
  public final View info2Separator;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final LinearLayout infoParent;

  @NonNull
  public final RelativeLayout parent;

  /**
   * These two fields are bindings, not views. Their widgets are reached through them, and each
   * one's getRoot gives the underlying view found under its ID.
   */
  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout postParent;

  @NonNull
  public final TextView title;

  private ItemViewPostSharedAnimeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionDetails, @NonNull ImageView cover,
      @NonNull LinearLayout headerInfo, @NonNull ImageView image, @NonNull TextView info1,
      @NonNull View info1Separator, @NonNull TextView info2, @NonNull View info2Separator,
      @NonNull TextView info3, @NonNull TextView info4, @NonNull LinearLayout infoParent,
      @NonNull RelativeLayout parent, @NonNull ItemViewPostFooterBinding postFooter,
      @NonNull ItemViewPostHeaderBinding postHeader, @NonNull LinearLayout postParent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionDetails = actionDetails;
    this.cover = cover;
    this.headerInfo = headerInfo;
    this.image = image;
    this.info1 = info1;
    this.info1Separator = info1Separator;
    this.info2 = info2;
    this.info2Separator = info2Separator;
    this.info3 = info3;
    this.info4 = info4;
    this.infoParent = infoParent;
    this.parent = parent;
    this.postFooter = postFooter;
    this.postHeader = postHeader;
    this.postParent = postParent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostSharedAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostSharedAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached for the same reason as in the poll binding: parent only supplies layout
    // parameters, and bind must receive the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_view_post_shared_anime, parent, false);
    // attachToParent true with a null parent fails at addView, after inflation has already
    // happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostSharedAnimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // This follows the same first-failure pattern: a null at any lookup breaks to the throw below,
    // with id set to that lookup's ID.
    missingId: {
      id = R.id.action_details;
      MaterialButton actionDetails = ViewBindings.findChildViewById(rootView, id);
      if (actionDetails == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.header_info;
      LinearLayout headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info_1_separator;
      View info1Separator = ViewBindings.findChildViewById(rootView, id);
      if (info1Separator == null) {
        break missingId;
      }

      id = R.id.info_2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info_2_separator;
      View info2Separator = ViewBindings.findChildViewById(rootView, id);
      if (info2Separator == null) {
        break missingId;
      }

      id = R.id.info_3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info_4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.info_parent;
      LinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.post_footer;
      // Taken as a plain View because it is handed straight to the footer binding's bind, which
      // resolves the footer's own children beneath it.
      View postFooter = ViewBindings.findChildViewById(rootView, id);
      if (postFooter == null) {
        break missingId;
      }
      // Wrapped at once, before the header is checked; if a later lookup fails, this nested
      // binding is simply discarded.
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // The root is used directly instead of being looked up. This cast runs before the title
      // lookup, so a root that is not a LinearLayout throws a ClassCastException even if title is
      // also missing.
      LinearLayout postParent = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups succeed; the root is passed twice, once as
      // rootView and once as postParent.
      return new ItemViewPostSharedAnimeBinding((LinearLayout) rootView, actionDetails, cover,
          headerInfo, image, info1, info1Separator, info2, info2Separator, info3, info4, infoParent,
          parent, binding_postFooter, binding_postHeader, postParent, title);
    }
    // Example: a layout lacking the title view passes fourteen lookups, then fails with a message
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
