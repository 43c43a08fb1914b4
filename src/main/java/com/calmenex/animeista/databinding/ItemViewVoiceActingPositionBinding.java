/*
 * Binds the item_view_voice_acting_position layout, whose root is a ConstraintLayout. The fields
 * cover a character block (info row, names, role, photo with label and container) and a second
 * image, label, title and type. Both inflate overloads hand the inflated root to bind. bind
 * resolves nine child ids in order and takes the root itself as the parent field. If any lookup
 * comes back null, bind throws a NullPointerException naming the first missing id instead of
 * returning a partly filled binding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewVoiceActingPositionBinding implements ViewBinding {
  /**
   * This is the same instance as the public parent field, returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout characterInfo;

  @NonNull
  public final TextView characterLocaleName;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final ImageView characterPhoto;

  @NonNull
  public final ImageView characterPhotoLabel;

  @NonNull
  public final RelativeLayout characterPhotoParent;

  @NonNull
  public final TextView characterRole;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLabel;

  /**
   * This is set by casting the root in bind, not by an id lookup, so parent == getRoot() always
   * holds.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * The constructor is private, so callers cannot build a binding with views from different trees;
   * bind is the only entry.
   */
  private ItemViewVoiceActingPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout characterInfo, @NonNull TextView characterLocaleName,
      @NonNull TextView characterName, @NonNull ImageView characterPhoto,
      @NonNull ImageView characterPhotoLabel, @NonNull RelativeLayout characterPhotoParent,
      @NonNull TextView characterRole, @NonNull ImageView image, @NonNull ImageView imageLabel,
      @NonNull ConstraintLayout parent, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.characterInfo = characterInfo;
    this.characterLocaleName = characterLocaleName;
    this.characterName = characterName;
    this.characterPhoto = characterPhoto;
    this.characterPhotoLabel = characterPhotoLabel;
    this.characterPhotoParent = characterPhotoParent;
    this.characterRole = characterRole;
    this.image = image;
    this.imageLabel = imageLabel;
    this.parent = parent;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVoiceActingPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is equivalent to passing a null parent and false. The root element's layout_*
    // attributes are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVoiceActingPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root itself. When attachToParent is true, the view is
    // added to parent on the next line, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_voice_acting_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVoiceActingPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in this order, with id updated before each one. A break therefore leaves id set
    // to the first view that could not be found.
    missingId: {
      id = R.id.character_info;
      LinearLayout characterInfo = ViewBindings.findChildViewById(rootView, id);
      if (characterInfo == null) {
        break missingId;
      }

      id = R.id.character_locale_name;
      TextView characterLocaleName = ViewBindings.findChildViewById(rootView, id);
      if (characterLocaleName == null) {
        break missingId;
      }

      id = R.id.character_name;
      TextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.character_photo;
      ImageView characterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (characterPhoto == null) {
        break missingId;
      }

      id = R.id.character_photo_label;
      ImageView characterPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (characterPhotoLabel == null) {
        break missingId;
      }

      id = R.id.character_photo_parent;
      // characterPhotoParent must be a RelativeLayout in the XML; a different view type under this
      // id throws ClassCastException on assignment.
      RelativeLayout characterPhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (characterPhotoParent == null) {
        break missingId;
      }

      id = R.id.character_role;
      TextView characterRole = ViewBindings.findChildViewById(rootView, id);
      if (characterRole == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_label;
      ImageView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only beneath rootView. This
      // cast fails with ClassCastException if the root element is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed as both rootView and parent.
      return new ItemViewVoiceActingPositionBinding((ConstraintLayout) rootView, characterInfo,
          characterLocaleName, characterName, characterPhoto, characterPhotoLabel,
          characterPhotoParent, characterRole, image, imageLabel, parent, title, type);
    }
    // For example, a layout without type_ would pass the first nine checks, break at R.id.type,
    // and report that id's full resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
