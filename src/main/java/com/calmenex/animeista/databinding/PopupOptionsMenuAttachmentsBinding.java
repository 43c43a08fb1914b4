/*
 * Binds the attachments options popup, where anime, manga and user each have an enabled row and a
 * disabled row as separate LinearLayouts. bind resolves the six rows in a fixed order, throws with
 * the first missing ID, and exposes the root a second time as the parent field. The class only
 * holds references; which row of each pair is shown is left to the code that uses it.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class PopupOptionsMenuAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAttachAnime;

  @NonNull
  public final LinearLayout actionAttachAnimeDisabled;

  @NonNull
  public final LinearLayout actionAttachManga;

  @NonNull
  public final LinearLayout actionAttachMangaDisabled;

  @NonNull
  public final LinearLayout actionAttachUser;

  @NonNull
  public final LinearLayout actionAttachUserDisabled;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * All eight parameters share one type, so the call in bind must pass them in this exact order;
   * swapping two still compiles but wires the wrong row.
   */
  private PopupOptionsMenuAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAttachAnime, @NonNull LinearLayout actionAttachAnimeDisabled,
      @NonNull LinearLayout actionAttachManga, @NonNull LinearLayout actionAttachMangaDisabled,
      @NonNull LinearLayout actionAttachUser, @NonNull LinearLayout actionAttachUserDisabled,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.actionAttachAnime = actionAttachAnime;
    this.actionAttachAnimeDisabled = actionAttachAnimeDisabled;
    this.actionAttachManga = actionAttachManga;
    this.actionAttachMangaDisabled = actionAttachMangaDisabled;
    this.actionAttachUser = actionAttachUser;
    this.actionAttachUserDisabled = actionAttachUserDisabled;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOptionsMenuAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent can still provide layout params, then attaches manually
   * if asked. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static PopupOptionsMenuAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_options_menu_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionsMenuAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id first, so a break reports exactly the row that was
    // missing. For example, a layout lacking action_attach_manga_disabled fails on the fourth
    // lookup and names that ID.
    missingId: {
      id = R.id.action_attach_anime;
      LinearLayout actionAttachAnime = ViewBindings.findChildViewById(rootView, R.id.action_attach_anime);
      if (actionAttachAnime == null) {
        break missingId;
      }

      id = R.id.action_attach_anime_disabled;
      LinearLayout actionAttachAnimeDisabled = ViewBindings.findChildViewById(rootView, R.id.action_attach_anime_disabled);
      if (actionAttachAnimeDisabled == null) {
        break missingId;
      }

      id = R.id.action_attach_manga;
      LinearLayout actionAttachManga = ViewBindings.findChildViewById(rootView, R.id.action_attach_manga);
      if (actionAttachManga == null) {
        break missingId;
      }

      id = R.id.action_attach_manga_disabled;
      LinearLayout actionAttachMangaDisabled = ViewBindings.findChildViewById(rootView, R.id.action_attach_manga_disabled);
      if (actionAttachMangaDisabled == null) {
        break missingId;
      }

      id = R.id.action_attach_user;
      LinearLayout actionAttachUser = ViewBindings.findChildViewById(rootView, R.id.action_attach_user);
      if (actionAttachUser == null) {
        break missingId;
      }

      id = R.id.action_attach_user_disabled;
      LinearLayout actionAttachUserDisabled = ViewBindings.findChildViewById(rootView, R.id.action_attach_user_disabled);
      if (actionAttachUserDisabled == null) {
        break missingId;
      }

      // No lookup is needed for parent because it is the root itself, so id is not updated for it.
      LinearLayout parent = (LinearLayout) rootView;

      // The root is cast again for rootView, so both references point to the same LinearLayout; a
      // non-LinearLayout root throws ClassCastException at the earlier cast.
      return new PopupOptionsMenuAttachmentsBinding((LinearLayout) rootView, actionAttachAnime,
          actionAttachAnimeDisabled, actionAttachManga, actionAttachMangaDisabled, actionAttachUser,
          actionAttachUserDisabled, parent);
    }
    // getResourceName turns the integer ID into its package-qualified name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
