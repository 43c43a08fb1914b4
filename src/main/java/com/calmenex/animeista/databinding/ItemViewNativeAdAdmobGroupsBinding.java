/*
 * Turns the native ad layout for groups into one object with typed references to its text, image,
 * button, media and rating views, all under a NativeAdView root. Callers reach it through inflate,
 * which builds the view tree and hands it to bind, or through bind directly when the tree already
 * exists. bind looks up every child in a fixed order and either returns a fully filled instance or
 * throws. A binding that exists therefore never holds a null view.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewNativeAdAdmobGroupsBinding implements ViewBinding {
  /**
   * Holds the same object as nativeAdView, since bind passes the one cast root for both; getRoot
   * exposes it.
   */
  @NonNull
  private final NativeAdView rootView;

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
  public final LinearLayout adContent;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * Not found by id: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Private, so bind is the only way to create an instance; the references are stored without
   * checks because bind has already rejected any missing view.
   */
  private ItemViewNativeAdAdmobGroupsBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAdvertiserDot,
      @NonNull ShapeableImageView adAppIcon, @NonNull TextView adBody,
      @NonNull MaterialButton adCallToAction, @NonNull LinearLayout adContent,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAdvertiserDot = adAdvertiserDot;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adContent = adContent;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML have
   * no container to be resolved against.
   */
  @NonNull
  public static ItemViewNativeAdAdmobGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNativeAdAdmobGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets the
    // root's layout parameters be built. Attaching by hand below means bind always receives the
    // inflated root, never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_view_native_ad_admob_groups, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNativeAdAdmobGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first missing view breaks out of this block with
    // id still set to it. For example, if ad_body is absent, the three earlier lookups succeed, id
    // holds R.id.ad_body, and the exception names that resource.
    missingId: {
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

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // The cast comes only after every lookup has passed. A root that is not a NativeAdView but
      // has all its children fails here with ClassCastException, while a missing child is reported
      // first.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new ItemViewNativeAdAdmobGroupsBinding((NativeAdView) rootView, adAdvertiser,
          adAdvertiserDot, adAppIcon, adBody, adCallToAction, adContent, adHeadline, adMedia,
          adStars, nativeAdView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
