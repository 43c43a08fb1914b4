/*
 * Wraps the item_view_native_ad_admob_feeds layout, whose root is a Google Mobile Ads
 * NativeAdView, in an object that exposes its views as public final fields. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds each id in turn and calls
 * the private constructor only once all are found. Otherwise it throws, naming the first missing
 * id. The root is held both as the private rootView and as the public nativeAdView.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewNativeAdAdmobFeedsBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAdvertiserDot;

  @NonNull
  public final ShapeableImageView adAppIcon;

  @NonNull
  public final ShapeableImageView adAppIconBackground;

  @NonNull
  public final FrameLayout adAppIconParent;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final TextView adHeadline;

  /**
   * MediaView comes from the Google Mobile Ads SDK, so the layout's ad_media view must be of that
   * type, or its assignment in bind throws ClassCastException.
   */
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

  /**
   * Not a separate child: bind assigns the root cast to NativeAdView, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final LinearLayout storePriceParent;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemViewNativeAdAdmobFeedsBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAdvertiserDot,
      @NonNull ShapeableImageView adAppIcon, @NonNull ShapeableImageView adAppIconBackground,
      @NonNull FrameLayout adAppIconParent, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull LinearLayout adContent,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull TextView adPriceDot, @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull NativeAdView nativeAdView, @NonNull LinearLayout storePriceParent) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAdvertiserDot = adAdvertiserDot;
    this.adAppIcon = adAppIcon;
    this.adAppIconBackground = adAppIconBackground;
    this.adAppIconParent = adAppIconParent;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adContent = adContent;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adPriceDot = adPriceDot;
    this.adStars = adStars;
    this.adStore = adStore;
    this.nativeAdView = nativeAdView;
    this.storePriceParent = storePriceParent;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    // Returns the NativeAdView root, which also serves as nativeAdView.
    return rootView;
  }

  @NonNull
  public static ItemViewNativeAdAdmobFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNativeAdAdmobFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so layout params can be built, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_view_native_ad_admob_feeds, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup fails, the exception comes after root may already have been attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a NativeAdView, or the casts below throw ClassCastException. Lookups run in
   * field order, and the first failure decides the reported id.
   */
  @NonNull
  public static ItemViewNativeAdAdmobFeedsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this block with id naming that view, skipping the return.
    missingId: {
      id = R.id.ad_advertiser;
      // A null from findChildViewById means no view under the root has this id. A view with the id
      // but the wrong class throws ClassCastException at this assignment instead.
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

      id = R.id.ad_app_icon_background;
      ShapeableImageView adAppIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconBackground == null) {
        break missingId;
      }

      id = R.id.ad_app_icon_parent;
      FrameLayout adAppIconParent = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconParent == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_content;
      LinearLayout adContent = ViewBindings.findChildViewById(rootView, id);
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

      // Cast rather than looked up, so this step never breaks out and does not change id.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.store_price_parent;
      LinearLayout storePriceParent = ViewBindings.findChildViewById(rootView, id);
      if (storePriceParent == null) {
        break missingId;
      }

      return new ItemViewNativeAdAdmobFeedsBinding((NativeAdView) rootView, adAdvertiser,
          adAdvertiserDot, adAppIcon, adAppIconBackground, adAppIconParent, adBody, adCallToAction,
          adContent, adHeadline, adMedia, adPrice, adPriceDot, adStars, adStore, nativeAdView,
          storePriceParent);
    }
    // Only reached by a break, and reports the first id in lookup order that was not found. For
    // example, ad_body is reported before ad_stars when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
