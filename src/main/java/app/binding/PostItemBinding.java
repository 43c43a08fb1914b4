/*
 * Wraps the views of one item layout so callers reach them as fields instead of searching the view
 * tree each time. bind() looks up twenty-three child IDs in a fixed order, casts the root to
 * LinearLayout and passes the results to the first constructor. The first ID it cannot find is
 * turned into a NullPointerException that names that resource. The three other constructors put
 * different widget types under the same field names, which is why most fields are declared as View
 * or Object. An instance carries no record of which constructor made it, so any cast a caller
 * applies must match that constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.ExpandableTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import app.include.IncludedLayoutBinding;
import app.util3.LoadingErrorBinding;

// Shared by several layouts; each constructor fills the fields for one of them.
public final class PostItemBinding {
  /**
   * Constructor used by bind(). Each argument is the view found for the ID of the same name;
   * postHeaderBody and postHeaderParent come from the post_header_notification_* IDs, and
   * postLabelTwo comes from post_label_2. Here postBody and postBodyColored arrive as
   * ExpandableTextView and profilePhoto as ShapeableImageView. The wider field types keep those
   * objects as they are, so callers may cast them back to these types for an instance made here.
   */
  public PostItemBinding(@NonNull TextView actionFollow,
      @NonNull TextView actionFollowDot, @NonNull ImageView actionUnfollow, @NonNull TextView displayName,
      @NonNull LinearLayout eventParticipationParent, @NonNull View eventParticipationRectangle,
      @NonNull View eventParticipationSeparator, @NonNull TextView eventParticipationTitle,
      @NonNull ImageView levelBadge, @NonNull ExpandableTextView postBody,
      @NonNull ExpandableTextView postBodyColored,
      @NonNull TextView postDate, @NonNull TextView postHeaderBody, @NonNull LinearLayout postHeaderParent,
      @NonNull ImageView postLabel, @NonNull ImageView postLabelTwo, @NonNull ImageView postOptionsMenu,
      @NonNull ShapeableImageView profilePhoto, @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull FrameLayout profilePhotoParent, @NonNull TextView userName, @NonNull TextView userNameDot,
      @NonNull ImageView verificationTick) {
    this.actionFollow = actionFollow;
    this.actionFollowDot = actionFollowDot;
    this.actionUnfollow = actionUnfollow;
    this.displayName = displayName;
    this.eventParticipationParent = eventParticipationParent;
    this.eventParticipationRectangle = eventParticipationRectangle;
    this.eventParticipationSeparator = eventParticipationSeparator;
    this.eventParticipationTitle = eventParticipationTitle;
    this.levelBadge = levelBadge;
    this.postBody = postBody;
    this.postBodyColored = postBodyColored;
    this.postDate = postDate;
    this.postHeaderBody = postHeaderBody;
    this.postHeaderParent = postHeaderParent;
    this.postLabel = postLabel;
    this.postLabelTwo = postLabelTwo;
    this.postOptionsMenu = postOptionsMenu;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.userName = userName;
    this.userNameDot = userNameDot;
    this.verificationTick = verificationTick;
  }

  /**
   * Builds the binding from an already inflated view. Each of the twenty-three IDs must be present
   * under rootView with the widget type it is cast to here. A view of another type throws
   * ClassCastException at its cast, and an absent view ends the search with a
   * NullPointerException, so the method never returns null.
   */
  @NonNull
  public static PostItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is updated before each lookup, so when the chain stops it
    // names exactly the view that was missing.
    int id;
    // Any failed null check falls out of the nested ifs to the end of this block, and only a
    // complete set of views reaches the return inside it. The label and the later missingId string
    // can share a name because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.action_follow;
      // findChildViewById returns null when no matching view exists. Casting null never throws, so
      // an absent view is caught by the null check below rather than by the cast.
      TextView actionFollow = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_follow);
      if (actionFollow != null) {
        id = R.id.action_follow_dot;
        TextView actionFollowDot = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_follow_dot);
        if (actionFollowDot != null) {
          id = R.id.action_unfollow;
          ImageView actionUnfollow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.action_unfollow);
          if (actionUnfollow != null) {
            id = R.id.display_name;
            TextView displayName = (TextView) ViewBindings.findChildViewById(rootView, R.id.display_name);
            if (displayName != null) {
              id = R.id.event_participation_parent;
              LinearLayout eventParticipationParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.event_participation_parent);
              if (eventParticipationParent != null) {
                id = R.id.event_participation_rectangle;
                View eventParticipationRectangle = ViewBindings.findChildViewById(rootView, R.id.event_participation_rectangle);
                if (eventParticipationRectangle != null) {
                  id = R.id.event_participation_separator;
                  View eventParticipationSeparator = ViewBindings.findChildViewById(rootView, R.id.event_participation_separator);
                  if (eventParticipationSeparator != null) {
                    id = R.id.event_participation_title;
                    TextView eventParticipationTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.event_participation_title);
                    // The root cast is reached only after the eight earlier views are found. If
                    // one of them is missing, the NullPointerException is thrown even when the
                    // root is not a LinearLayout.
                    if (eventParticipationTitle != null) {
                      // The root view must be a LinearLayout.
                      LinearLayout rootLayout = (LinearLayout) rootView;
                      id = R.id.level_badge;
                      ImageView levelBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.level_badge);
                      if (levelBadge != null) {
                        id = R.id.post_body;
                        // This cast passes only if post_body is an ExpandableTextView or a
                        // subclass of it; a plain TextView there throws ClassCastException.
                        ExpandableTextView postBody = (ExpandableTextView) ViewBindings.findChildViewById(rootView, R.id.post_body);
                        if (postBody != null) {
                          id = R.id.post_body_colored;
                          ExpandableTextView postBodyColored = (ExpandableTextView) ViewBindings.findChildViewById(rootView, R.id.post_body_colored);
                          if (postBodyColored != null) {
                            id = R.id.post_date;
                            TextView postDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.post_date);
                            if (postDate != null) {
                              id = R.id.post_header_notification_body;
                              TextView postHeaderBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.post_header_notification_body);
                              if (postHeaderBody != null) {
                                id = R.id.post_header_notification_parent;
                                LinearLayout postHeaderParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.post_header_notification_parent);
                                if (postHeaderParent != null) {
                                  id = R.id.post_label;
                                  ImageView postLabel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.post_label);
                                  if (postLabel != null) {
                                    id = R.id.post_label_2;
                                    ImageView postLabelTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.post_label_2);
                                    if (postLabelTwo != null) {
                                      id = R.id.post_options_menu;
                                      ImageView postOptionsMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.post_options_menu);
                                      if (postOptionsMenu != null) {
                                        id = R.id.profile_photo;
                                        // profile_photo and profile_photo_background must be
                                        // ShapeableImageView, not plain ImageView, for these casts
                                        // to pass.
                                        ShapeableImageView profilePhoto = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.profile_photo);
                                        if (profilePhoto != null) {
                                          id = R.id.profile_photo_background;
                                          ShapeableImageView profilePhotoBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.profile_photo_background);
                                          if (profilePhotoBackground != null) {
                                            id = R.id.profile_photo_parent;
                                            FrameLayout profilePhotoParent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.profile_photo_parent);
                                            if (profilePhotoParent != null) {
                                              id = R.id.user_name;
                                              TextView userName = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_name);
                                              if (userName != null) {
                                                id = R.id.user_name_dot;
                                                TextView userNameDot = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_name_dot);
                                                if (userNameDot != null) {
                                                  id = R.id.verification_tick;
                                                  ImageView verificationTick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verification_tick);
                                                  if (verificationTick != null) {
                                                    // Reached only when all twenty-three lookups
                                                    // succeeded. The arguments follow the first
                                                    // constructor's parameter order.
                                                    return new PostItemBinding(actionFollow,
                                                        actionFollowDot, actionUnfollow, displayName,
                                                        eventParticipationParent, eventParticipationRectangle,
                                                        eventParticipationSeparator, eventParticipationTitle,
                                                        levelBadge, postBody, postBodyColored,
                                                        postDate, postHeaderBody, postHeaderParent,
                                                        postLabel, postLabelTwo, postOptionsMenu,
                                                        profilePhoto, profilePhotoBackground,
                                                        profilePhotoParent, userName, userNameDot,
                                                        verificationTick);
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
    // Worked case: action_follow and action_follow_dot exist but action_unfollow does not. Then id
    // still holds the action_unfollow ID set just before its lookup, and getResourceName expands
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that want to handle a layout lacking a
    // required view must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Second variant, where the same field names receive different widgets. For example, displayName
   * gets a ConstraintLayout, postOptionsMenu a PlayerView and profilePhoto an ExpandableTextView.
   * Casting profilePhoto to ShapeableImageView works for an instance from bind() but throws
   * ClassCastException for one made here.
   */
  public PostItemBinding(@NonNull ConstraintLayout displayName,
      @NonNull LinearLayout eventParticipationParent, @NonNull TextView eventParticipationRectangle,
      @NonNull TextView eventParticipationSeparator, @NonNull LinearLayout postHeaderParent,
      @NonNull ImageView eventParticipationTitle, @NonNull ImageView levelBadge,
      @NonNull ImageView postBody, @NonNull LinearLayout actionFollow,
      @NonNull LinearLayout actionFollowDot, @NonNull ImageView postBodyColored,
      @NonNull LinearLayout actionUnfollow, @NonNull TextView postDate, @NonNull TextView postHeaderBody,
      @NonNull TextView postLabel, @NonNull TextView postLabelTwo, @NonNull PlayerView postOptionsMenu,
      @NonNull ExpandableTextView profilePhoto, @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull FrameLayout profilePhotoParent, @NonNull ImageView userName,
      @NonNull TextView userNameDot, @NonNull ImageView verificationTick) {
    this.displayName = displayName;
    this.eventParticipationParent = eventParticipationParent;
    this.eventParticipationRectangle = eventParticipationRectangle;
    this.eventParticipationSeparator = eventParticipationSeparator;
    this.postHeaderParent = postHeaderParent;
    this.eventParticipationTitle = eventParticipationTitle;
    this.levelBadge = levelBadge;
    this.postBody = postBody;
    this.actionFollow = actionFollow;
    this.actionFollowDot = actionFollowDot;
    this.postBodyColored = postBodyColored;
    this.actionUnfollow = actionUnfollow;
    this.postDate = postDate;
    this.postHeaderBody = postHeaderBody;
    this.postLabel = postLabel;
    this.postLabelTwo = postLabelTwo;
    this.postOptionsMenu = postOptionsMenu;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.userName = userName;
    this.userNameDot = userNameDot;
    this.verificationTick = verificationTick;
  }

  /**
   * Third variant, where nearly every argument is a LinearLayout. The exceptions are
   * profilePhotoParent (a FrameLayout), verificationTick (a ProgressBar) and userNameDot, which
   * receives a LoadingErrorBinding.
   */
  public PostItemBinding(@NonNull LinearLayout eventParticipationParent,
      @NonNull LinearLayout postHeaderParent, @NonNull LinearLayout actionFollow,
      @NonNull LinearLayout actionFollowDot, @NonNull LinearLayout actionUnfollow,
      @NonNull LinearLayout displayName, @NonNull LinearLayout eventParticipationRectangle,
      @NonNull LinearLayout eventParticipationSeparator, @NonNull LinearLayout eventParticipationTitle,
      @NonNull LinearLayout levelBadge, @NonNull LinearLayout postBody,
      @NonNull LinearLayout postBodyColored, @NonNull LinearLayout postDate,
      @NonNull LinearLayout postHeaderBody, @NonNull LinearLayout postLabel,
      @NonNull LinearLayout postLabelTwo, @NonNull LoadingErrorBinding userNameDot,
      @NonNull FrameLayout profilePhotoParent, @NonNull LinearLayout postOptionsMenu,
      @NonNull ProgressBar verificationTick, @NonNull LinearLayout profilePhoto,
      @NonNull LinearLayout profilePhotoBackground, @NonNull LinearLayout userName) {
    this.eventParticipationParent = eventParticipationParent;
    this.postHeaderParent = postHeaderParent;
    this.actionFollow = actionFollow;
    this.actionFollowDot = actionFollowDot;
    this.actionUnfollow = actionUnfollow;
    this.displayName = displayName;
    this.eventParticipationRectangle = eventParticipationRectangle;
    this.eventParticipationSeparator = eventParticipationSeparator;
    this.eventParticipationTitle = eventParticipationTitle;
    this.levelBadge = levelBadge;
    this.postBody = postBody;
    this.postBodyColored = postBodyColored;
    this.postDate = postDate;
    this.postHeaderBody = postHeaderBody;
    this.postLabel = postLabel;
    this.postLabelTwo = postLabelTwo;
    this.userNameDot = userNameDot;
    this.profilePhotoParent = profilePhotoParent;
    this.postOptionsMenu = postOptionsMenu;
    this.verificationTick = verificationTick;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.userName = userName;
  }

  /**
   * Fourth variant, with the widest mix of types. postLabel is a RecyclerView, postHeaderBody a
   * ShimmerFrameLayout, userNameDot a SwipeRefreshLayout, profilePhotoBackground a
   * TextInputEditText and postBodyColored an IncludedLayoutBinding, while levelBadge and userName
   * accept any View.
   */
  public PostItemBinding(@NonNull ConstraintLayout actionUnfollow,
      @NonNull LinearLayout eventParticipationParent, @NonNull ImageView displayName,
      @NonNull MaterialButton eventParticipationRectangle, @NonNull FrameLayout profilePhotoParent,
      @NonNull FrameLayout eventParticipationSeparator, @NonNull LinearLayout postHeaderParent,
      @NonNull TextView eventParticipationTitle, @NonNull ProgressBar verificationTick,
      @NonNull LinearLayout actionFollow, @NonNull View levelBadge, @NonNull TextView postBody,
      @NonNull IncludedLayoutBinding postBodyColored, @NonNull FrameLayout postDate,
      @NonNull ShimmerFrameLayout postHeaderBody, @NonNull RecyclerView postLabel,
      @NonNull TextView postLabelTwo, @NonNull TextView postOptionsMenu,
      @NonNull LinearLayout actionFollowDot, @NonNull RelativeLayout profilePhoto,
      @NonNull TextInputEditText profilePhotoBackground, @NonNull View userName,
      @NonNull SwipeRefreshLayout userNameDot) {
    this.actionUnfollow = actionUnfollow;
    this.eventParticipationParent = eventParticipationParent;
    this.displayName = displayName;
    this.eventParticipationRectangle = eventParticipationRectangle;
    this.profilePhotoParent = profilePhotoParent;
    this.eventParticipationSeparator = eventParticipationSeparator;
    this.postHeaderParent = postHeaderParent;
    this.eventParticipationTitle = eventParticipationTitle;
    this.verificationTick = verificationTick;
    this.actionFollow = actionFollow;
    this.levelBadge = levelBadge;
    this.postBody = postBody;
    this.postBodyColored = postBodyColored;
    this.postDate = postDate;
    this.postHeaderBody = postHeaderBody;
    this.postLabel = postLabel;
    this.postLabelTwo = postLabelTwo;
    this.postOptionsMenu = postOptionsMenu;
    this.actionFollowDot = actionFollowDot;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.userName = userName;
    this.userNameDot = userNameDot;
  }

  /**
   * eventParticipationParent, postHeaderParent and profilePhotoParent are the only fields that
   * keep a concrete widget type, because all four constructors pass a LinearLayout, a LinearLayout
   * and a FrameLayout for them. Adding a field means assigning it in all four constructors, since
   * Java rejects a final field that any constructor leaves unassigned.
   */
  public final LinearLayout eventParticipationParent;
  public final LinearLayout postHeaderParent;
  /**
   * Plain View because the constructors disagree: actionFollow is a TextView from bind() and a
   * LinearLayout from the other three constructors.
   */
  public final View actionFollow;
  public final View actionFollowDot;
  public final View actionUnfollow;
  public final View displayName;
  public final View eventParticipationRectangle;
  public final View eventParticipationSeparator;
  public final View eventParticipationTitle;
  public final View levelBadge;
  public final View postBody;
  /**
   * Object rather than View because the fourth constructor stores an IncludedLayoutBinding here.
   * The others store an ExpandableTextView, an ImageView or a LinearLayout.
   */
  public final Object postBodyColored;
  public final View postDate;
  public final View postHeaderBody;
  public final View postLabel;
  public final View postLabelTwo;
  /**
   * Object for the same reason. userNameDot holds a TextView from the first two constructors, a
   * LoadingErrorBinding from the third and a SwipeRefreshLayout from the fourth.
   */
  public final Object userNameDot;
  public final FrameLayout profilePhotoParent;
  public final View postOptionsMenu;
  /**
   * verificationTick is an ImageView from the first two constructors and a ProgressBar from the
   * other two. Calls available on View work for every instance, while type-specific calls need a
   * cast that matches the constructor.
   */
  public final View verificationTick;
  public final View profilePhoto;
  public final View profilePhotoBackground;
  public final View userName;
}
