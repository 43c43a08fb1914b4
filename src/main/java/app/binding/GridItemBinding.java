/*
 * Holds twelve untyped slots that serve two roles. The three static inflaters build an item
 * layout, require each listed child by ID in turn, and store the found views, nested bindings or
 * root in the slots; each layout assigns views to slots in its own way. Separately, the
 * no-argument constructor fills the same slots with RoundedCorner, FixedCornerSize and ConfigFlags
 * instances, and toModel casts the slots back and copies them into a new ReactionCallback. The int
 * constructor leaves every slot null, and the inflaters use it because each of them overwrites all
 * twelve slots.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.google.android.gms.internal.measurement.e5_2;

import app.util2.AbsoluteCornerSize;
import app.util2.ConfigFlags;
import app.util2.FixedCornerSize;
import app.util2.ReactionCallback;
import app.util2.RoundedCorner;

public final class GridItemBinding {

  /**
   * The slots are declared as Object so one slot can hold a view, a nested binding or a model
   * part. Readers must cast, and what a slot means depends on which inflater or constructor filled
   * it.
   */
  public Object rootView, image, actionDelete, controlsParent, infoFirst, infoFirstSeparator,
      infoSecond, infoSecondSeparator, infoThird, footer, score, title;

  // The same slots also hold the parts that toModel() assembles; these are their defaults.
  public GridItemBinding() {
    // The first four slots get corner objects and the next four get sizes of 0.0F, matching the
    // order toModel reads them in: four corners, then four corner sizes, then four flag sets.
    rootView = new RoundedCorner();
    image = new RoundedCorner();
    actionDelete = new RoundedCorner();
    controlsParent = new RoundedCorner();
    infoFirst = new FixedCornerSize(0.0F);
    infoFirstSeparator = new FixedCornerSize(0.0F);
    infoSecond = new FixedCornerSize(0.0F);
    infoSecondSeparator = new FixedCornerSize(0.0F);
    infoThird = new ConfigFlags(0);
    footer = new ConfigFlags(0);
    score = new ConfigFlags(0);
    title = new ConfigFlags(0);
  }

  /**
   * Inflates the anime grid card. image_label, image_parent, info_parent and score_parent are
   * required, but they are only checked and never kept.
   */
  public static GridItemBinding inflateAnimeGrid(LayoutInflater inflater, ViewGroup viewGroup) {
    View inflate = inflater.inflate(R.layout.item_view_anime_grid, viewGroup, false);
    // id tracks the current lookup, so the exception after the chain names the first missing
    // child. For example, if info_2 is absent, id is R.id.info_2 when the chain falls through.
    int id = R.id.action_delete;
    LinearLayout actionDelete = ViewBindings.findChildViewById(inflate, id);
    if (actionDelete != null) {
      id = R.id.controls_parent;
      LinearLayout controlsParent = ViewBindings.findChildViewById(inflate, id);
      if (controlsParent != null) {
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(inflate, id);
        if (image != null) {
          id = R.id.image_label;
          ImageView imageLabel = ViewBindings.findChildViewById(inflate, id);
          if (imageLabel != null) {
            id = R.id.image_parent;
            RelativeLayout imageParent = ViewBindings.findChildViewById(inflate, id);
            if (imageParent != null) {
              id = R.id.info_1;
              TextView infoFirst = ViewBindings.findChildViewById(inflate, id);
              if (infoFirst != null) {
                id = R.id.info_1_separator;
                View infoFirstSeparator = ViewBindings.findChildViewById(inflate, id);
                if (infoFirstSeparator != null) {
                  id = R.id.info_2;
                  TextView infoSecond = ViewBindings.findChildViewById(inflate, id);
                  if (infoSecond != null) {
                    id = R.id.info_2_separator;
                    View infoSecondSeparator = ViewBindings.findChildViewById(inflate, id);
                    if (infoSecondSeparator != null) {
                      id = R.id.info_3;
                      TextView infoThird = ViewBindings.findChildViewById(inflate, id);
                      if (infoThird != null) {
                        id = R.id.info_parent;
                        LinearLayout infoParent = ViewBindings.findChildViewById(inflate, id);
                        if (infoParent != null) {
                          // The root must be a ConstraintLayout. This cast comes after info_parent
                          // is found, so a missing earlier child is reported before a wrong root
                          // type is.
                          ConstraintLayout parent = (ConstraintLayout)inflate;
                          id = R.id.score;
                          TextView score = ViewBindings.findChildViewById(inflate, id);
                          if (score != null) {
                            id = R.id.score_parent;
                            LinearLayout scoreParent = ViewBindings.findChildViewById(inflate, id);
                            if (scoreParent != null) {
                              id = R.id.title;
                              TextView title = ViewBindings.findChildViewById(inflate, id);
                              if (title != null) {
                                // The int constructor skips building default corner and flag
                                // objects, since every slot is overwritten below.
                                GridItemBinding ret = new GridItemBinding(0);
                                ret.rootView = parent;
                                ret.actionDelete = actionDelete;
                                ret.controlsParent = controlsParent;
                                ret.image = image;
                                ret.infoFirst = infoFirst;
                                ret.infoFirstSeparator = infoFirstSeparator;
                                ret.infoSecond = infoSecond;
                                ret.infoSecondSeparator = infoSecondSeparator;
                                ret.infoThird = infoThird;
                                // footer receives the root again, so for this layout rootView and
                                // footer are the same ConstraintLayout.
                                ret.footer = parent;
                                ret.score =score;
                                ret.title = title;
                                return ret;
                              }
                            }
                          }
                        }
                      }
                    }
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

  /**
   * Inflates the top-ranked grid card. Unlike the plain grid, it has no action_delete or
   * controls_parent checks and adds rank, rank_crown_icon and rank_parent; rank_parent is only
   * checked.
   */
  public static GridItemBinding inflateAnimeTopGrid(LayoutInflater inflater, ViewGroup viewGroup) {
    View inflate = inflater.inflate(R.layout.item_view_anime_top_grid, viewGroup, false);
    int id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(inflate, id);
    if (image != null) {
      id = R.id.image_label;
      ImageView imageLabel = ViewBindings.findChildViewById(inflate, id);
      if (imageLabel != null) {
        id = R.id.image_parent;
        RelativeLayout imageParent = ViewBindings.findChildViewById(inflate, id);
        if (imageParent != null) {
          id = R.id.info_1;
          TextView infoFirst = ViewBindings.findChildViewById(inflate, id);
          if (infoFirst != null) {
            id = R.id.info_1_separator;
            View infoFirstSeparator = ViewBindings.findChildViewById(inflate, id);
            if (infoFirstSeparator != null) {
              id = R.id.info_2;
              TextView infoSecond = ViewBindings.findChildViewById(inflate, id);
              if (infoSecond != null) {
                id = R.id.info_2_separator;
                View infoSecondSeparator = ViewBindings.findChildViewById(inflate, id);
                if (infoSecondSeparator != null) {
                  id = R.id.info_3;
                  TextView infoThird = ViewBindings.findChildViewById(inflate, id);
                  if (infoThird != null) {
                    ConstraintLayout parent = (ConstraintLayout)inflate;
                    id = R.id.rank;
                    TextView rank = ViewBindings.findChildViewById(inflate, id);
                    if (rank != null) {
                      id = R.id.rank_crown_icon;
                      ImageView rankCrownIcon = ViewBindings.findChildViewById(inflate, id);
                      if (rankCrownIcon != null) {
                        id = R.id.rank_parent;
                        LinearLayout rankParent = ViewBindings.findChildViewById(inflate, id);
                        if (rankParent != null) {
                          id = R.id.score;
                          TextView score = ViewBindings.findChildViewById(inflate, id);
                          if (score != null) {
                            id = R.id.score_parent;
                            LinearLayout scoreParent = ViewBindings.findChildViewById(inflate, id);
                            if (scoreParent != null) {
                              id = R.id.title;
                              TextView title = ViewBindings.findChildViewById(inflate, id);
                              if (title != null) {
                                GridItemBinding ret = new GridItemBinding(0);
                                ret.rootView = parent;
                                ret.image = image;
                                // Here the slots do not follow their names. controlsParent gets
                                // info_1, and each info slot gets the next view in the chain
                                // (infoFirst holds info_1_separator, and infoSecondSeparator holds
                                // info_3). infoThird gets the root, footer gets rank, and
                                // actionDelete gets the crown icon. Callers of this variant must
                                // read the slots by this mapping.
                                ret.controlsParent = infoFirst;
                                ret.infoFirst = infoFirstSeparator;
                                ret.infoFirstSeparator = infoSecond;
                                ret.infoSecond = infoSecondSeparator;
                                ret.infoSecondSeparator = infoThird;
                                ret.infoThird = parent;
                                ret.footer = rank;
                                ret.actionDelete=rankCrownIcon;
                                ret.score = score;
                                ret.title = title;
                                return ret;
                              }
                            }
                          }
                        }
                      }
                    }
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

  /**
   * Inflates the post image group. The header and footer children are wrapped in their own
   * bindings rather than stored as raw views, and the view with ID parent is required but not
   * kept.
   */
  public static GridItemBinding inflatePostImages(LayoutInflater inflater, ViewGroup viewGroup) {
    View inflate = inflater.inflate(R.layout.item_view_post_images2, viewGroup, false);
    int id = R.id.action_open_photos;
    FrameLayout actionOpenPhotos = ViewBindings.findChildViewById(inflate, id);
    if (actionOpenPhotos != null) {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(inflate, id);
      if (img != null) {
        id = R.id.img_1;
        ImageView img1 = ViewBindings.findChildViewById(inflate, id);
        if (img1 != null) {
          id = R.id.img_2;
          ImageView img2 = ViewBindings.findChildViewById(inflate, id);
          if (img2 != null) {
            id = R.id.img_3;
            ImageView img3 = ViewBindings.findChildViewById(inflate, id);
            if (img3 != null) {
              id = R.id.img_3_parent;
              FrameLayout img3Parent = ViewBindings.findChildViewById(inflate, id);
              if (img3Parent != null) {
                id = R.id.imgs_count;
                TextView imgsCount = ViewBindings.findChildViewById(inflate, id);
                if (imgsCount != null) {
                  id = R.id.imgs_group_parent;
                  LinearLayout imgsGroupParent = ViewBindings.findChildViewById(inflate, id);
                  if (imgsGroupParent != null) {
                    id = R.id.parent;
                    LinearLayout parent = ViewBindings.findChildViewById(inflate, id);
                    if (parent != null) {
                      id = R.id.post_footer;
                      View postFooter = ViewBindings.findChildViewById(inflate, id);
                      if (postFooter != null) {
                        // PostFooterBinding.bind runs only after post_footer was found, so this
                        // method never passes it null. If post_header is then missing, the footer
                        // binding already built is dropped along with the exception.
                        PostFooterBinding footer = PostFooterBinding.bind(postFooter);
                        id = R.id.post_header;
                        View postHeader = ViewBindings.findChildViewById(inflate, id);
                        if (postHeader != null) {
                          PostHeaderBinding header = PostHeaderBinding.bind(postHeader);
                          // Unlike the grid layouts, this root must be a LinearLayout.
                          LinearLayout rootView0 = (LinearLayout)inflate;
                          GridItemBinding ret = new GridItemBinding(0);
                          ret.rootView = rootView0;
                          // Mapping for this layout: infoSecondSeparator holds action_open_photos;
                          // image, actionDelete, controlsParent and infoFirst hold img through
                          // img_3; infoFirstSeparator holds img_3_parent. infoSecond holds the
                          // count text, infoThird the group parent, footer and score the footer
                          // and header bindings, and title holds the root a second time.
                          ret.infoSecondSeparator = actionOpenPhotos;
                          ret.image = img;
                          ret.actionDelete = img1;
                          ret.controlsParent = img2;
                          ret.infoFirst = img3;
                          ret.infoFirstSeparator = img3Parent;
                          ret.infoSecond = imgsCount;
                          ret.infoThird = imgsGroupParent;
                          ret.footer = footer;
                          ret.score = header;
                          ret.title = rootView0;
                          
                          return ret;
                        }
                      }
                    }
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
  
  /**
   * Builds a ReactionCallback from the twelve slots in a fixed order: four corners, four corner
   * sizes, four flag sets. Each cast needs its slot to hold null or an instance of the target
   * type, or it throws ClassCastException. So this works on slots set to objects of these types,
   * not on the framework views the inflaters store.
   */
  public ReactionCallback toModel() {
    ReactionCallback model = new ReactionCallback(0);
    model.firstCorner=(e5_2)rootView;
    model.secondCorner=(e5_2)image;
    model.thirdCorner=(e5_2)actionDelete;
    model.fourthCorner=(e5_2)controlsParent;
    model.firstCornerSize=(AbsoluteCornerSize)infoFirst;
    model.secondCornerSize=(AbsoluteCornerSize)infoFirstSeparator;
    model.thirdCornerSize=(AbsoluteCornerSize)infoSecond;
    model.fourthCornerSize=(AbsoluteCornerSize)infoSecondSeparator;
    model.firstFlags=(ConfigFlags)infoThird;
    model.secondFlags=(ConfigFlags)footer;
    model.thirdFlags=(ConfigFlags)score;
    model.fourthFlags=(ConfigFlags)title;
    return model;
  }

  /**
   * Leaves every slot null. The parameter is never read; it only selects this overload over the
   * one that fills in defaults.
   */
  public GridItemBinding(int unused) {}
}
