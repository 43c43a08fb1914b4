/*
 * Inflates the item_view_person_list layout and binds its views. inflate builds the layout without
 * attaching it to the parent, then looks up each required child by ID in a fixed order and stops
 * at the first one that is missing. Only when all nine lookups succeed does it call the
 * constructor, which stores the root and the found views in public final fields.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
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

import com.calmenex.animeista.R;

public final class PersonItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout controlsParent;

  @NonNull
  public final TextView favoritesText;

  @NonNull
  public final TextView jpNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView positionsText;

  /**
   * When built by inflate, rootView and contentLayout receive the same object, so changes made
   * through either field affect one view.
   */
  public PersonItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionDelete,
      @NonNull LinearLayout controlsParent, @NonNull TextView favoritesText,
      @NonNull TextView jpNameText, @NonNull TextView nameText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView photoImage,
      @NonNull TextView positionsText) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.controlsParent = controlsParent;
    this.favoritesText = favoritesText;
    this.jpNameText = jpNameText;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.photoImage = photoImage;
    this.positionsText = positionsText;
  }

  @NonNull
  public static PersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot set to false, the call returns the inflated root rather than parent, and
    // parent, which may be null, only supplies layout parameters. Adding the view to a parent is
    // left to the caller.
    View rootView = inflater.inflate(R.layout.item_view_person_list, parent, false);
    // Declared outside the labeled block so the throw after it can read it. Every break leaves it
    // holding the ID whose lookup just failed.
    int id;
    // Each step sets id before searching, so a null result breaks out with exactly that view's ID.
    // Reordering the two lines would report the previous ID instead.
    missingId: {
      id = R.id.action_delete;
      // If a view with this ID exists but has a different class, this cast throws
      // ClassCastException rather than the missing-view exception below.
      LinearLayout actionDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.action_delete);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.controls_parent;
      LinearLayout controlsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.controls_parent);
      if (controlsParent == null) {
        break missingId;
      }

      id = R.id.favorites;
      TextView favoritesText = (TextView) ViewBindings.findChildViewById(rootView, R.id.favorites);
      if (favoritesText == null) {
        break missingId;
      }

      id = R.id.jp_name;
      TextView jpNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.jp_name);
      if (jpNameText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (nameText == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so no lookup is needed. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.photo;
      ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.photo_label;
      ImageView photoLabel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.photo_label);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.photo_parent;
      RelativeLayout photoParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.photo_parent);
      if (photoParent == null) {
        break missingId;
      }

      id = R.id.positions;
      TextView positionsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.positions);
      if (positionsText == null) {
        break missingId;
      }

      return new PersonItemBinding(contentLayout, actionDelete, controlsParent,
          favoritesText, jpNameText, nameText, contentLayout, photoImage, positionsText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/entry
    // form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
