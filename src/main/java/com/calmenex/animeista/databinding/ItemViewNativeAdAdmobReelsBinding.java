/*
 * Binds the views of the item_view_native_ad_admob_reels layout to typed fields, so callers can
 * reach each child without looking it up again. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every required ID under the root in a fixed order and throws with the first
 * ID it cannot find, so any binding it returns has all twenty-five public fields set. The root
 * must be a NativeAdView, and it is stored twice, as rootView and as nativeAdView.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, through the private constructor, so each one holds views taken
 * from a single inflated tree.
 */
public final class ItemViewNativeAdAdmobReelsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public nativeAdView
   * field, because bind casts the one root view for both.
   */
  @NonNull
  private final NativeAdView rootView;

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
  public final MediaView adMedia;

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
   * Not found by ID: bind sets it to the root view itself, cast to NativeAdView.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final LinearLayout reactionsParent;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView stars;

  @NonNull
  public final LinearLayout storePriceParent;

  /**
   * Only stores its arguments; every check that the views exist happens in bind before this runs.
   */
  private ItemViewNativeAdAdmobReelsBinding(@NonNull NativeAdView rootView,
      @NonNull LinearLayout actionComments, @NonNull LinearLayout actionLike,
      @NonNull ImageView actionMute, @NonNull ImageView actionOptionsMenu,
      @NonNull LinearLayout actionSendStar, @NonNull LinearLayout actionShare,
      @NonNull TextView adAdvertiser, @NonNull TextView adAdvertiserDot,
      @NonNull ShapeableImageView adAppIcon, @NonNull TextView adBody,
      @NonNull MaterialButton adCallToAction, @NonNull ConstraintLayout adContent,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull TextView adPriceDot, @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull TextView comments, @NonNull TextView likes, @NonNull NativeAdView nativeAdView,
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
    this.adMedia = adMedia;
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
   * Returns the root as a NativeAdView, narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static ItemViewNativeAdAdmobReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNativeAdAdmobReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. parent is still passed so that
    // its layout params apply to the root. Attaching is done by hand below, so bind receives the
    // layout's own root and not the parent that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.item_view_native_ad_admob_reels, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView by ID and builds the binding, throwing
   * NullPointerException that names the first missing ID. rootView must be a NativeAdView, or the
   * cast further down throws ClassCastException.
   */
  @NonNull
  public static ItemViewNativeAdAdmobReelsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at the moment, so that after a break it still names the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw that follows it, and reaching the
    // return means every lookup succeeded.
    missingId: {
      // Lookups run in this order and the first absent view decides the error; for example, if
      // both action_comments and likes are missing, only action_comments is reported.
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

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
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

      // The root doubles as the nativeAdView field. This cast comes after the likes check, so a
      // root of the wrong type shows up as ClassCastException only once every earlier view has
      // been found.
      NativeAdView nativeAdView = (NativeAdView) rootView;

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

      // The root is cast again for the private rootView field; both casts give the same object.
      return new ItemViewNativeAdAdmobReelsBinding((NativeAdView) rootView, actionComments,
          actionLike, actionMute, actionOptionsMenu, actionSendStar, actionShare, adAdvertiser,
          adAdvertiserDot, adAppIcon, adBody, adCallToAction, adContent, adHeadline, adMedia,
          adPrice, adPriceDot, adStars, adStore, comments, likes, nativeAdView, reactionsParent,
          starIcon, stars, storePriceParent);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, the name
    // ends in id/ad_body when ad_body was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
