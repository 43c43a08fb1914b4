/*
 * Holds typed references to the views of the item_view_character_to_person layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up the eleven
 * required children by ID in a fixed order and builds the object only once every one is found. The
 * first absent child stops the search and is named in a NullPointerException. The constructor is
 * private, so every instance comes from bind, and each public field is set once and is never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewCharacterToPersonBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; every other field holds a view found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centeredIcon;

  @NonNull
  public final LinearLayout character;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final ImageView characterPhoto;

  @NonNull
  public final ImageView characterPhotoLabel;

  @NonNull
  public final TextView characterRole;

  @NonNull
  public final LinearLayout person;

  @NonNull
  public final TextView personName;

  @NonNull
  public final ImageView personPhoto;

  @NonNull
  public final ImageView personPhotoLabel;

  @NonNull
  public final TextView personPosition;

  private ItemViewCharacterToPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centeredIcon, @NonNull LinearLayout character,
      @NonNull TextView characterName, @NonNull ImageView characterPhoto,
      @NonNull ImageView characterPhotoLabel, @NonNull TextView characterRole,
      @NonNull LinearLayout person, @NonNull TextView personName, @NonNull ImageView personPhoto,
      @NonNull ImageView personPhotoLabel, @NonNull TextView personPosition) {
    // Stores the views exactly as bind found them and checks nothing again, so the non-null
    // guarantee on each field rests entirely on bind.
    this.rootView = rootView;
    this.centeredIcon = centeredIcon;
    this.character = character;
    this.characterName = characterName;
    this.characterPhoto = characterPhoto;
    this.characterPhotoLabel = characterPhotoLabel;
    this.characterRole = characterRole;
    this.person = person;
    this.personName = personName;
    this.personPhoto = personPhoto;
    this.personPhotoLabel = personPhotoLabel;
    this.personPosition = personPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCharacterToPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCharacterToPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type without adding the view. It then returns the layout's own root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.item_view_character_to_person, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root pointing at the inflated view. On this path parent must
      // be non-null even though the parameter is marked Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCharacterToPersonBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block names exactly that view. For example, if
    // character_role is absent, the five lookups before it succeed, id is R.id.character_role at
    // the break, and the message ends in id/character_role.
    missingId: {
      id = R.id.centered_icon;
      ImageView centeredIcon = ViewBindings.findChildViewById(rootView, id);
      if (centeredIcon == null) {
        break missingId;
      }

      id = R.id.character;
      LinearLayout character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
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

      id = R.id.character_role;
      TextView characterRole = ViewBindings.findChildViewById(rootView, id);
      if (characterRole == null) {
        break missingId;
      }

      id = R.id.person;
      LinearLayout person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_photo;
      ImageView personPhoto = ViewBindings.findChildViewById(rootView, id);
      if (personPhoto == null) {
        break missingId;
      }

      id = R.id.person_photo_label;
      ImageView personPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (personPhotoLabel == null) {
        break missingId;
      }

      id = R.id.person_position;
      TextView personPosition = ViewBindings.findChildViewById(rootView, id);
      if (personPosition == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other view type throws
      // ClassCastException here, after all eleven children were found.
      return new ItemViewCharacterToPersonBinding(((RelativeLayout) rootView), centeredIcon,
          character, characterName, characterPhoto, characterPhotoLabel, characterRole, person,
          personName, personPhoto, personPhotoLabel, personPosition);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable. An ID these resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
