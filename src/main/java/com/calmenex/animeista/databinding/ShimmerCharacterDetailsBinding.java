/*
 * Holds only the root LinearLayout of the character details shimmer layout. bind checks it for
 * null and casts it, with no child lookups.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmenex.animeista.R;

public final class ShimmerCharacterDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerCharacterDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can give layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_character_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCharacterDetailsBinding bind(@NonNull View rootView) {
    // Needed because nothing else dereferences rootView; a null would otherwise cast cleanly and
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new ShimmerCharacterDetailsBinding((LinearLayout) rootView);
  }
}
