/*
 * Binds the views of the item_view_native_ad_vungle_reels layout to typed fields, with a
 * FrameLayout as the root. The layout can be inflated through either inflate method, both of which
 * finish in bind, or an existing root can be passed to bind directly. bind looks up each required
 * child by ID in a set order and throws at the first one it cannot find, so a returned binding has
 * all twenty-four public fields filled. The root itself is stored both as rootView and as the
 * public nativeAdView field.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Built only inside bind through the private constructor, so all fields come from one inflated
 * tree.
 */
public final class ItemViewNativeAdVungleReelsBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind stores the same object in nativeAdView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionComments;

  @NonNull
  public final LinearLayout actionLike;

  @NonNull
  public final ImageView actionMute;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final LinearLayout actionSendStar;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAdvertiserDot;

  @NonNull
  public final ShapeableImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final MaterialButton adCallToAction;

  @NonNull
  public final ConstraintLayout adContent;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adPriceDot;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView likes;

  /**
   * A FrameLayout here, not found by ID: bind assigns the root view itself to it.
   */
  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final LinearLayout reactionsParent;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView stars;

  @NonNull
  public final LinearLayout storePriceParent;

  /**
   * Plain assignment of already checked views; presence is guaranteed by bind, the only caller.
   */
  private ItemViewNativeAdVungleReelsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionComments, @NonNull LinearLayout actionLike,
      @NonNull ImageView actionMute, @NonNull ImageView actionOptionsMenu,
      @NonNull LinearLayout actionSendStar, @NonNull LinearLayout actionShare,
      @NonNull TextView adAdvertiser, @NonNull TextView adAdvertiserDot,
      @NonNull ShapeableImageView adAppIcon, @NonNull TextView adBody,
      @NonNull MaterialButton adCallToAction, @NonNull ConstraintLayout adContent,
      @NonNull TextView adHeadline, @NonNull TextView adPrice, @NonNull TextView adPriceDot,
      @NonNull RatingBar adStars, @NonNull TextView adStore, @NonNull TextView comments,
      @NonNull TextView likes, @NonNull FrameLayout nativeAdView,
      @NonNull LinearLayout reactionsParent, @NonNull ImageView starIcon, @NonNull TextView stars,
      @NonNull LinearLayout storePriceParent) {
    this.rootView = rootView;
    this.actionComments = actionComments;
    this.actionLike = actionLike;
    this.actionMute = actionMute;
    this.actionOptionsMenu = actionOptionsMenu;
    this.actionSendStar = actionSendStar;
    this.actionShare = actionShare;
    this.adAdvertiser = adAdvertiser;
    this.adAdvertiserDot = adAdvertiserDot;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adContent = adContent;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adPriceDot = adPriceDot;
    this.adStars = adStars;
    this.adStore = adStore;
    this.comments = comments;
    this.likes = likes;
    this.nativeAdView = nativeAdView;
    this.reactionsParent = reactionsParent;
    this.starIcon = starIcon;
    this.stars = stars;
    this.storePriceParent = storePriceParent;
  }

  /**
   * Returns the root typed as FrameLayout instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root has no layout params from a parent.
   */
  @NonNull
  public static ItemViewNativeAdVungleReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNativeAdVungleReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, while a non-null parent still
    // supplies the layout params. Attaching, if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.item_view_native_ad_vungle_reels, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child by ID and returns the binding, or throws NullPointerException
   * naming the first ID not found. rootView has to be a FrameLayout for the cast below to succeed.
   */
  @NonNull
  public static ItemViewNativeAdVungleReelsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still identifies the view
    // that was absent.
    int id;
    // Labeled block: a failed lookup breaks to the throw after it, and the return inside is
    // reached only when all lookups succeed.
    missingId: {
      // Order matters for the error: if action_like and stars are both missing, action_like is
      // checked first and is the only one reported.
      id = R.id.action_comments;
      LinearLayout actionComments = ViewBindings.findChildViewById(rootView, id);
      if (actionComments == null) {
        break missingId;
      }

      id = R.id.action_like;
      LinearLayout actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_mute;
      ImageView actionMute = ViewBindings.findChildViewById(rootView, id);
      if (actionMute == null) {
        break missingId;
      }

      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.action_send_star;
      LinearLayout actionSendStar = ViewBindings.findChildViewById(rootView, id);
      if (actionSendStar == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_advertiser_dot;
      TextView adAdvertiserDot = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiserDot == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ShapeableImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      MaterialButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_content;
      ConstraintLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_price_dot;
      TextView adPriceDot = ViewBindings.findChildViewById(rootView, id);
      if (adPriceDot == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      // The root serves as nativeAdView. The cast runs only after likes has been found, so a root
      // of the wrong type throws ClassCastException only if every earlier lookup passed.
      FrameLayout nativeAdView = (FrameLayout) rootView;

      id = R.id.reactions_parent;
      LinearLayout reactionsParent = ViewBindings.findChildViewById(rootView, id);
      if (reactionsParent == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.stars;
      TextView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.store_price_parent;
      LinearLayout storePriceParent = ViewBindings.findChildViewById(rootView, id);
      if (storePriceParent == null) {
        break missingId;
      }

      // Casts the root a second time for the private field; both references point at one object.
      return new ItemViewNativeAdVungleReelsBinding((FrameLayout) rootView, actionComments,
          actionLike, actionMute, actionOptionsMenu, actionSendStar, actionShare, adAdvertiser,
          adAdvertiserDot, adAppIcon, adBody, adCallToAction, adContent, adHeadline, adPrice,
          adPriceDot, adStars, adStore, comments, likes, nativeAdView, reactionsParent, starIcon,
          stars, storePriceParent);
    }
    // Converts the failed numeric ID into its package:type/entry resource name; for example, a
    // missing store_price_parent gives a name ending in id/store_price_parent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as an exception, never as a null binding, so a returned binding always
    // has all its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
