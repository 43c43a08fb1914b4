/*
 * Binds the post layout that embeds a YouTube player, so callers get typed references to its
 * header, footer, thumbnail-style images and player view. inflate creates the tree from
 * R.layout.item_view_post_youtube_video. bind then searches the root's descendants for each
 * required ID in a set order, and builds the nested header and footer bindings as it reaches them.
 * The result is either a complete instance or a NullPointerException naming the first ID that
 * could not be found. Both inflate overloads end in bind, so the lookup rules are the same
 * whichever entry point is used.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ItemViewPostYoutubeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionPlay;

  @NonNull
  public final ImageView img;

  /**
   * Typed as RelativeLayout: bind assigns the lookup result to this type, so a view of another
   * class under R.id.parent would fail the cast.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  @NonNull
  public final LinearLayout postParent;

  @NonNull
  public final ImageView youtubeLabel;

  /**
   * Player view from the androidyoutubeplayer library; it is looked up last, after both nested
   * bindings have already been created.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ItemViewPostYoutubeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionPlay, @NonNull ImageView img, @NonNull RelativeLayout parent,
      @NonNull ItemViewPostFooterBinding postFooter, @NonNull ItemViewPostHeaderBinding postHeader,
      @NonNull LinearLayout postParent, @NonNull ImageView youtubeLabel,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.img = img;
    this.parent = parent;
    this.postFooter = postFooter;
    this.postHeader = postHeader;
    this.postParent = postParent;
    this.youtubeLabel = youtubeLabel;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that yields an unattached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind then treats as a LinearLayout. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_view_post_youtube_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostYoutubeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the ID just searched.
    // Checks run in field order, so with img present but parent absent, the error names parent
    // even if further views are also missing.
    missingId: {
      id = R.id.action_play;
      ImageView actionPlay = ViewBindings.findChildViewById(rootView, R.id.action_play);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, R.id.parent);
      if (parent == null) {
        break missingId;
      }

      id = R.id.post_footer;
      View postFooter = ViewBindings.findChildViewById(rootView, R.id.post_footer);
      if (postFooter == null) {
        break missingId;
      }
      // Built immediately after its container is found, before the header and the remaining views
      // are checked, so this work is thrown away if a later lookup fails.
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      View postHeader = ViewBindings.findChildViewById(rootView, R.id.post_header);
      if (postHeader == null) {
        break missingId;
      }
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // The root doubles as postParent; this cast fails unless the inflated layout's top view is a
      // LinearLayout.
      LinearLayout postParent = (LinearLayout) rootView;

      id = R.id.youtube_label;
      ImageView youtubeLabel = ViewBindings.findChildViewById(rootView, R.id.youtube_label);
      if (youtubeLabel == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView,
          R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new ItemViewPostYoutubeVideoBinding((LinearLayout) rootView, actionPlay, img, parent,
          binding_postFooter, binding_postHeader, postParent, youtubeLabel, youtubePlayerView);
    }
    // Only reached via break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
