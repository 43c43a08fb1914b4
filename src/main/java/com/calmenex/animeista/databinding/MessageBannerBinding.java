/*
 * Binds the message_banner layout, whose root is a MaterialCardView, to typed final fields for two
 * buttons, an icon, a message TextView and the message's LinearLayout container. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and hand it to bind.
 * bind looks up the five children by id in field-name order and calls the private constructor only
 * when all of them are found. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class MessageBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionBannerNegative;

  @NonNull
  public final MaterialButton actionBannerPositive;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerMessage;

  @NonNull
  public final LinearLayout bannerMessageParent;

  /**
   * The constructor is private, so instances come only from bind, which passes it non-null views
   * only.
   */
  private MessageBannerBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialButton actionBannerNegative,
      @NonNull final MaterialButton actionBannerPositive,
      @NonNull final ImageView bannerIcon,
      @NonNull final TextView bannerMessage,
      @NonNull final LinearLayout bannerMessageParent) {
    this.rootView = rootView;
    this.actionBannerNegative = actionBannerNegative;
    this.actionBannerPositive = actionBannerPositive;
    this.bannerIcon = bannerIcon;
    this.bannerMessage = bannerMessage;
    this.bannerMessageParent = bannerMessageParent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because only the explicit addView
    // below ever attaches the root.
    View root = inflater.inflate(R.layout.message_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBannerBinding bind(@NonNull View rootView) {
    int id;
    // If both buttons exist but banner_icon does not, the break at that lookup leaves id equal to
    // R.id.banner_icon, and the message after the block names it.
    missingId: {
      id = R.id.action_banner_negative;
      // findChildViewById is generic, so the cast happens on assignment, and a view of another
      // class under this id throws ClassCastException rather than yielding null.
      MaterialButton actionBannerNegative = ViewBindings.findChildViewById(rootView, id);
      if (actionBannerNegative == null) {
        break missingId;
      }

      id = R.id.action_banner_positive;
      MaterialButton actionBannerPositive = ViewBindings.findChildViewById(rootView, id);
      if (actionBannerPositive == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_message;
      TextView bannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (bannerMessage == null) {
        break missingId;
      }

      id = R.id.banner_message_parent;
      // Unlike errorParent in LoadingErrorSmallBinding, this container is a separate child found
      // by id and not the root itself.
      LinearLayout bannerMessageParent = ViewBindings.findChildViewById(rootView, id);
      if (bannerMessageParent == null) {
        break missingId;
      }

      // The MaterialCardView cast on the root runs only after all five lookups pass. The two
      // MaterialButton arguments share a type, so swapping them would still compile but exchange
      // the negative and positive buttons.
      return new MessageBannerBinding((MaterialCardView) rootView, actionBannerNegative,
          actionBannerPositive, bannerIcon, bannerMessage, bannerMessageParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
