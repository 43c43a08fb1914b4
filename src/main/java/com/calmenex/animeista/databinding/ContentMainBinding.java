/*
 * Binds the content_main layout, whose root is a MotionLayout, to typed fields. The root is held
 * twice, as rootView and mainContainer, along with a ViewPager2 and a nested MessageBannerBinding
 * for the message_banner view. The inflate overloads inflate the layout and call bind. bind
 * resolves each view by ID and throws, naming the first one that is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout mainContainer;

  /**
   * A binding object, not a View; the banner's own root view is messageBanner.getRoot().
   */
  @NonNull
  public final MessageBannerBinding messageBanner;

  @NonNull
  public final ViewPager2 pager;

  private ContentMainBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout mainContainer,
      @NonNull MessageBannerBinding messageBanner, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.messageBanner = messageBanner;
    this.pager = pager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first and outside any ID check. A root that is not a MotionLayout fails here with
      // ClassCastException, and mainContainer can never be reported missing.
      MotionLayout mainContainer = (MotionLayout) rootView;

      id = R.id.message_banner;
      View messageBanner = ViewBindings.findChildViewById(rootView, id);
      if (messageBanner == null) {
        break missingId;
      }
      // The nested bind runs before pager is looked up, so any failure inside it surfaces before
      // the pager check.
      MessageBannerBinding binding_messageBanner = MessageBannerBinding.bind(messageBanner);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ContentMainBinding((MotionLayout) rootView, mainContainer, binding_messageBanner,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
