/*
 * Wraps the item_view_emoji_reaction layout, whose root is itself the emoji TextView. inflate
 * builds that single view and optionally adds it to a parent, and bind wraps the root without any
 * child lookups.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmenex.animeista.R;

public final class ItemViewEmojiReactionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because the layout has no children to look up.
   */
  @NonNull
  public final TextView emoji;

  private ItemViewEmojiReactionBinding(@NonNull TextView rootView, @NonNull TextView emoji) {
    this.rootView = rootView;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEmojiReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEmojiReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_emoji_reaction, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEmojiReactionBinding bind(@NonNull View rootView) {
    // Here a null root fails straight away, since there is no lookup that would report a missing
    // id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView emoji = (TextView) rootView;

    return new ItemViewEmojiReactionBinding((TextView) rootView, emoji);
  }
}
