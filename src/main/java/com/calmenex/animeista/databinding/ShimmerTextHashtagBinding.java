/*
 * Binds shimmer_text_hashtag, a LinearLayout root with two TextViews, stats and text. inflate
 * creates the tree and passes its root to bind, which resolves stats first and text second and
 * stops at the first one it cannot find.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerTextHashtagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stats;

  @NonNull
  public final TextView text;

  private ShimmerTextHashtagBinding(@NonNull LinearLayout rootView, @NonNull TextView stats,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.stats = stats;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTextHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTextHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the addView below attaches on request and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.shimmer_text_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTextHashtagBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched so the message after the block names it. If both children
    // are absent, it names stats, since text is never searched.
    missingId: {
      id = R.id.stats;
      TextView stats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, after both lookups succeed, so a wrong root
      // type shows up after the child checks.
      return new ShimmerTextHashtagBinding((LinearLayout) rootView, stats, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
