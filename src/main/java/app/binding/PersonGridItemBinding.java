/*
 * Wraps the views of a static person or character grid card as final fields. Each of the two
 * inflaters builds its layout without attaching it, requires every listed child by ID in order,
 * and returns a binding once all are present. The first absent child stops the chain with a
 * NullPointerException that names its resource. The two layouts share every check but the last,
 * role versus roles, and both store that text view as roleText, so callers handle either card
 * through one type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;

public final class PersonGridItemBinding {

  public final ConstraintLayout rootView;

  public final LinearLayout actionDelete;

  public final LinearLayout controlsParent;

  public final TextView nameText;

  /**
   * Both inflaters pass the same root object here and as rootView.
   */
  public final ConstraintLayout container;

  public final ImageView photo;

  public final TextView roleText;

  public PersonGridItemBinding(
      ConstraintLayout rootView,
      LinearLayout actionDelete,
      LinearLayout controlsParent,
      TextView nameText,
      ConstraintLayout container,
      ImageView photo,
      TextView roleText) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.controlsParent = controlsParent;
    this.nameText = nameText;
    this.container = container;
    this.photo = photo;
    this.roleText = roleText;
  }

  /**
   * info_parent, photo_label and photo_parent are required here but not stored. Removing any of
   * them from the layout makes inflation throw, even though the binding never exposes them.
   */
  public static PersonGridItemBinding inflateCharacterGrid(LayoutInflater inflater, ViewGroup viewGroup) {
    View inflate = inflater.inflate(R.layout.item_view_character_grid_static, viewGroup, false);
    // id is updated before each lookup so the message at the end names the view that was not
    // found. For example, a layout without photo leaves id at R.id.photo.
    int id = R.id.action_delete;
    LinearLayout actionDelete = ViewBindings.findChildViewById(inflate, id);
    if (actionDelete != null) {
      id = R.id.controls_parent;
      LinearLayout controlsParent = ViewBindings.findChildViewById(inflate, id);
      if (controlsParent != null) {
        id = R.id.info_parent;
        LinearLayout infoParent = ViewBindings.findChildViewById(inflate, id);
        if (infoParent != null) {
          id = R.id.name;
          TextView name = ViewBindings.findChildViewById(inflate, id);
          if (name != null) {
            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // at this cast, which runs only after name was found.
            ConstraintLayout parent = (ConstraintLayout)inflate;
            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(inflate, id);
            if (photo != null) {
              id = R.id.photo_label;
              ImageView photoLabel = ViewBindings.findChildViewById(inflate, id);
              if (photoLabel != null) {
                id = R.id.photo_parent;
                RelativeLayout photoParent = ViewBindings.findChildViewById(inflate, id);
                if (photoParent != null) {
                  id = R.id.role;
                  TextView role = ViewBindings.findChildViewById(inflate, id);
                  if (role != null) {
                    return new PersonGridItemBinding(parent, actionDelete, controlsParent, name,
                        parent, photo, role);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName converts the failed ID into its resource name for the exception text.
    String missingId = inflate.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Runs the same checks as the character variant on another layout, except that the final view
   * has ID roles. That text view still fills roleText.
   */
  public static PersonGridItemBinding inflatePersonGrid(LayoutInflater inflater, ViewGroup viewGroup) {
    View inflate = inflater.inflate(R.layout.item_view_person_grid_static, viewGroup, false);
    int id = R.id.action_delete;
    LinearLayout actionDelete = ViewBindings.findChildViewById(inflate, id);
    if (actionDelete != null) {
      id = R.id.controls_parent;
      LinearLayout controlsParent = ViewBindings.findChildViewById(inflate, id);
      if (controlsParent != null) {
        id = R.id.info_parent;
        LinearLayout infoParent = ViewBindings.findChildViewById(inflate, id);
        if (infoParent != null) {
          id = R.id.name;
          TextView name = ViewBindings.findChildViewById(inflate, id);
          if (name != null) {
            ConstraintLayout parent = (ConstraintLayout)inflate;
            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(inflate, id);
            if (photo != null) {
              id = R.id.photo_label;
              ImageView photoLabel = ViewBindings.findChildViewById(inflate, id);
              if (photoLabel != null) {
                id = R.id.photo_parent;
                RelativeLayout photoParent = ViewBindings.findChildViewById(inflate, id);
                if (photoParent != null) {
                  id = R.id.roles;
                  TextView roles = ViewBindings.findChildViewById(inflate, id);
                  if (roles != null) {
                    return new PersonGridItemBinding(parent, actionDelete, controlsParent, name,
                        parent, photo, roles);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = inflate.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
