/*
 * Wraps the views of an article list item as fields, so callers do not have to look them up by ID.
 * Each static inflater builds one of two layouts without attaching it to the given parent. It then
 * checks the required children by ID, one at a time. When every check passes it returns a binding;
 * the first absent child ends the chain with a NullPointerException that names that child's
 * resource. Both variants fill the same fields, so code using the binding works with either
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;

public final class ArticleItemBinding {

  /**
   * Both inflaters pass the same root object here and as container, so in bindings they build the
   * two fields refer to one view.
   */
  public final ConstraintLayout rootView;

  public final TextView heading;

  public final TextView publishedAt;

  public final View separator;

  public final TextView topic;

  /**
   * These two ImageViews are declared together, but the constructor takes them at separate
   * positions: the menu second and the image fourth.
   */
  public final ImageView actionOptionsMenu, image;

  public final ConstraintLayout container;

  public final TextView type;

  public ArticleItemBinding(
      ConstraintLayout rootView,
      ImageView actionOptionsMenu,
      TextView heading,
      ImageView image,
      ConstraintLayout container,
      TextView publishedAt,
      View separator,
      TextView topic,
      TextView type) {
    this.rootView = rootView;
    this.actionOptionsMenu = actionOptionsMenu;
    this.heading = heading;
    this.image = image;
    this.container = container;
    this.publishedAt = publishedAt;
    this.separator = separator;
    this.topic = topic;
    this.type = type;
  }

  /**
   * Inflates the full article layout. Because attachToRoot is false, the parent only supplies
   * layout parameters, and the returned root is not yet a child of viewGroup.
   */
  public static ArticleItemBinding inflateArticle(LayoutInflater inflater, ViewGroup viewGroup) {
    View inflate = inflater.inflate(R.layout.item_view_article, viewGroup, false);
    // id is reassigned before every lookup, so when a check fails it still holds the missing ID,
    // which the message after the chain reports. For example, if heading is absent, the chain
    // falls through with id equal to R.id.heading.
    int id = R.id.action_options_menu;
    ImageView actionOptionsMenu = ViewBindings.findChildViewById(inflate, id);
    if (actionOptionsMenu != null) {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(inflate, id);
      if (heading != null) {
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(inflate, id);
        if (image != null) {
          // The layout root must be a ConstraintLayout; any other root type raises
          // ClassCastException here, after the first three children were found.
          ConstraintLayout parent = (ConstraintLayout)inflate;
          id = R.id.published_at;
          TextView publishedAt = ViewBindings.findChildViewById(inflate, id);
          if (publishedAt != null) {
            id = R.id.separating_dot_2;
            // separating_dot_2 and type_parent are looked up only to require that they exist;
            // neither is stored in the binding.
            TextView separatingDot2 = ViewBindings.findChildViewById(inflate, id);
            if (separatingDot2 != null) {
              id = R.id.separator;
              View separator = ViewBindings.findChildViewById(inflate, id);
              if (separator != null) {
                id = R.id.topic;
                TextView topic = ViewBindings.findChildViewById(inflate, id);
                if (topic != null) {
                  id = R.id.type;
                  TextView type = ViewBindings.findChildViewById(inflate, id);
                  if (type != null) {
                    id = R.id.type_parent;
                    LinearLayout typeParent = ViewBindings.findChildViewById(inflate, id);
                    if (typeParent != null) {
                      return new ArticleItemBinding(parent, actionOptionsMenu, heading, image,
                          parent, publishedAt, separator, topic, type);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = inflate.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Runs the same chain on the small layout, minus the separating_dot_2 and type_parent checks, so
   * that layout need not contain them. The fields it fills are identical.
   */
  public static ArticleItemBinding inflateArticleSmall(LayoutInflater inflater, ViewGroup viewGroup) {
    View inflate = inflater.inflate(R.layout.item_view_article_small, viewGroup, false);
    int id = R.id.action_options_menu;
    ImageView actionOptionsMenu = ViewBindings.findChildViewById(inflate, id);
    if (actionOptionsMenu != null) {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(inflate, id);
      if (heading != null) {
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(inflate, id);
        if (image != null) {
          ConstraintLayout parent = (ConstraintLayout)inflate;
          id = R.id.published_at;
          TextView publishedAt = ViewBindings.findChildViewById(inflate, id);
          if (publishedAt != null) {
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(inflate, id);
            if (separator != null) {
              id = R.id.topic;
              TextView topic = ViewBindings.findChildViewById(inflate, id);
              if (topic != null) {
                id = R.id.type;
                TextView type = ViewBindings.findChildViewById(inflate, id);
                if (type != null) {
                  return new ArticleItemBinding(parent, actionOptionsMenu, heading, image, parent,
                      publishedAt, separator, topic, type);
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
