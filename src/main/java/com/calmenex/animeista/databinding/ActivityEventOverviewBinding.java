/*
 * Holds typed references to the views of the activity_event_overview layout so callers can reach
 * them without their own lookups. A caller gets an instance from one of the inflate overloads,
 * which build the view tree and pass its root to bind, or calls bind directly on a tree that
 * already exists. bind finds every required child by ID, wraps the included loading-error layout
 * in its own binding, and hands all results to the private constructor, which stores them in final
 * fields. If any ID is absent, bind throws instead of returning a partial object, so every
 * reference on a returned instance is non-null.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.ExpandableTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding, whose getRoot contract lets generic code treat this object like any
 * other binding. All state is fixed at construction and never changes afterwards.
 */
public final class ActivityEventOverviewBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's CoordinatorLayout root. Callers reach it only through
   * getRoot, which returns this same instance each time.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below names one view in the layout and is assigned exactly once in the
   * constructor. The references stay valid while this binding is held, but because they are final
   * they do not follow views that are later replaced in the tree.
   */
  @NonNull
  public final FrameLayout actionAddImage;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionComments;

  @NonNull
  public final RelativeLayout actionCreator;

  @NonNull
  public final ImageView actionDislike;

  @NonNull
  public final ImageView actionEnableNotifications;

  @NonNull
  public final ImageView actionLike;

  @NonNull
  public final LinearLayout actionLikeParent;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final AppCompatButton actionParticipate;

  @NonNull
  public final AppCompatButton actionViewParticipation;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View createdByRectangle;

  @NonNull
  public final LinearLayout datesParent;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final FrameLayout eventImageParent;

  @NonNull
  public final TextView hashtag;

  @NonNull
  public final View hashtagsRectangle;

  @NonNull
  public final View headingRectangle;

  @NonNull
  public final TextView likes;

  /**
   * Unlike its neighbours, this field is a nested binding for the included layout rather than a
   * view. The included views are reached through that binding rather than directly from this
   * class.
   */
  @NonNull
  public final LoadingErrorSmallBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ConstraintLayout mainActionButtons;

  @NonNull
  public final LinearLayout moderatorsParent;

  @NonNull
  public final View moderatorsRectangle;

  @NonNull
  public final RecyclerView moderatorsRecyclerView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final LinearLayout reactionParent;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final TextView rewards;

  @NonNull
  public final View rewardsRectangle;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout startDateParent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView verificationTick;

  @NonNull
  public final LinearLayout winnersParent;

  @NonNull
  public final View winnersRectangle;

  @NonNull
  public final RecyclerView winnersRecyclerView;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that every
   * argument has already been checked non-null. Arguments arrive in the same order as the fields
   * are declared, so a new view must be added to the field list, here, and in the call at the end
   * of bind together.
   */
  private ActivityEventOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout actionAddImage, @NonNull ImageView actionBack,
      @NonNull ImageView actionComments, @NonNull RelativeLayout actionCreator,
      @NonNull ImageView actionDislike, @NonNull ImageView actionEnableNotifications,
      @NonNull ImageView actionLike, @NonNull LinearLayout actionLikeParent,
      @NonNull ImageView actionOptionsMenu, @NonNull AppCompatButton actionParticipate,
      @NonNull AppCompatButton actionViewParticipation, @NonNull AppBarLayout appBar,
      @NonNull TextView appBarTitle, @NonNull ConstraintLayout content,
      @NonNull View createdByRectangle, @NonNull LinearLayout datesParent,
      @NonNull ExpandableTextView description, @NonNull TextView displayName,
      @NonNull TextView endDate, @NonNull ImageView eventImage,
      @NonNull FrameLayout eventImageParent, @NonNull TextView hashtag,
      @NonNull View hashtagsRectangle, @NonNull View headingRectangle, @NonNull TextView likes,
      @NonNull LoadingErrorSmallBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ConstraintLayout mainActionButtons, @NonNull LinearLayout moderatorsParent,
      @NonNull View moderatorsRectangle, @NonNull RecyclerView moderatorsRecyclerView,
      @NonNull TextView name, @NonNull ShapeableImageView profilePhoto,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull LinearLayout reactionParent,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull TextView rewards,
      @NonNull View rewardsRectangle, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull TextView startDate,
      @NonNull LinearLayout startDateParent, @NonNull Toolbar toolbar,
      @NonNull ImageView verificationTick, @NonNull LinearLayout winnersParent,
      @NonNull View winnersRectangle, @NonNull RecyclerView winnersRecyclerView) {
    // Plain assignments with no checks of their own. The non-null guarantee comes entirely from
    // bind having rejected any missing view before this point.
    this.rootView = rootView;
    this.actionAddImage = actionAddImage;
    this.actionBack = actionBack;
    this.actionComments = actionComments;
    this.actionCreator = actionCreator;
    this.actionDislike = actionDislike;
    this.actionEnableNotifications = actionEnableNotifications;
    this.actionLike = actionLike;
    this.actionLikeParent = actionLikeParent;
    this.actionOptionsMenu = actionOptionsMenu;
    this.actionParticipate = actionParticipate;
    this.actionViewParticipation = actionViewParticipation;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.content = content;
    this.createdByRectangle = createdByRectangle;
    this.datesParent = datesParent;
    this.description = description;
    this.displayName = displayName;
    this.endDate = endDate;
    this.eventImage = eventImage;
    this.eventImageParent = eventImageParent;
    this.hashtag = hashtag;
    this.hashtagsRectangle = hashtagsRectangle;
    this.headingRectangle = headingRectangle;
    this.likes = likes;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.mainActionButtons = mainActionButtons;
    this.moderatorsParent = moderatorsParent;
    this.moderatorsRectangle = moderatorsRectangle;
    this.moderatorsRecyclerView = moderatorsRecyclerView;
    this.name = name;
    this.profilePhoto = profilePhoto;
    this.progressShimmer = progressShimmer;
    this.reactionParent = reactionParent;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.rewards = rewards;
    this.rewardsRectangle = rewardsRectangle;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.startDate = startDate;
    this.startDateParent = startDateParent;
    this.toolbar = toolbar;
    this.verificationTick = verificationTick;
    this.winnersParent = winnersParent;
    this.winnersRectangle = winnersRectangle;
    this.winnersRecyclerView = winnersRecyclerView;
  }

  /**
   * The covariant return type lets callers use CoordinatorLayout methods without a cast. It still
   * satisfies the ViewBinding interface, which declares a View return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent exists. It passes a null parent and false, so the root
   * gets no layout parameters from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityEventOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly. With a null parent and true, this overload fails with a NullPointerException
   * before bind runs.
   */
  @NonNull
  public static ActivityEventOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag to the inflater, even when attaching is requested, so
    // that the returned View is the layout's own root rather than the parent. A non-null parent
    // still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_event_overview, parent, false);
    // Attaching by hand after inflation gives the same tree as letting the inflater attach. It
    // also keeps root pointing at the CoordinatorLayout that bind needs to cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure leaves the new tree already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is the layout's CoordinatorLayout. Lookups run in a
   * fixed order and stop at the first ID that cannot be found. A view found with the wrong class
   * fails with a ClassCastException at its assignment, since findChildViewById returns a generic
   * type that is cast on assignment. A root that is not a CoordinatorLayout fails at the cast in
   * the final return.
   */
  @NonNull
  public static ActivityEventOverviewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is set before each lookup so that, when a lookup
    // fails, it still names the missing view when control reaches the error message after the
    // block.
    int id;
    // Labeled block used as a single exit for failures: each break leaves the block and skips the
    // return, landing on the throw below, so no partly filled binding can escape. The label shares
    // its name with the String declared after the block, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.action_add_image;
      // findChildViewById searches the views inside rootView for the ID and yields null when none
      // matches, which is what the check that follows depends on.
      FrameLayout actionAddImage = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout had no view with this ID, id would still equal
      // R.id.action_add_image here, the break would run at once, and none of the later IDs would
      // be tried.
      if (actionAddImage == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_comments;
      ImageView actionComments = ViewBindings.findChildViewById(rootView, id);
      if (actionComments == null) {
        break missingId;
      }

      id = R.id.action_creator;
      RelativeLayout actionCreator = ViewBindings.findChildViewById(rootView, id);
      if (actionCreator == null) {
        break missingId;
      }

      id = R.id.action_dislike;
      ImageView actionDislike = ViewBindings.findChildViewById(rootView, id);
      if (actionDislike == null) {
        break missingId;
      }

      id = R.id.action_enable_notifications;
      ImageView actionEnableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (actionEnableNotifications == null) {
        break missingId;
      }

      id = R.id.action_like;
      ImageView actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_like_parent;
      LinearLayout actionLikeParent = ViewBindings.findChildViewById(rootView, id);
      if (actionLikeParent == null) {
        break missingId;
      }

      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.action_participate;
      AppCompatButton actionParticipate = ViewBindings.findChildViewById(rootView, id);
      if (actionParticipate == null) {
        break missingId;
      }

      id = R.id.action_view_participation;
      AppCompatButton actionViewParticipation = ViewBindings.findChildViewById(rootView, id);
      if (actionViewParticipation == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.created_by_rectangle;
      View createdByRectangle = ViewBindings.findChildViewById(rootView, id);
      if (createdByRectangle == null) {
        break missingId;
      }

      id = R.id.dates_parent;
      LinearLayout datesParent = ViewBindings.findChildViewById(rootView, id);
      if (datesParent == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_image_parent;
      FrameLayout eventImageParent = ViewBindings.findChildViewById(rootView, id);
      if (eventImageParent == null) {
        break missingId;
      }

      id = R.id.hashtag;
      TextView hashtag = ViewBindings.findChildViewById(rootView, id);
      if (hashtag == null) {
        break missingId;
      }

      id = R.id.hashtags_rectangle;
      View hashtagsRectangle = ViewBindings.findChildViewById(rootView, id);
      if (hashtagsRectangle == null) {
        break missingId;
      }

      id = R.id.heading_rectangle;
      View headingRectangle = ViewBindings.findChildViewById(rootView, id);
      if (headingRectangle == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View because only its ID is known here. Its
      // inner views are resolved by the nested binding on the next line.
      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Wrapping happens at once, before the remaining lookups. The nested binding is therefore
      // built even if a later ID turns out to be missing and the whole call then throws.
      LoadingErrorSmallBinding binding_loadingError = LoadingErrorSmallBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.main_action_buttons;
      ConstraintLayout mainActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButtons == null) {
        break missingId;
      }

      id = R.id.moderators_parent;
      LinearLayout moderatorsParent = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsParent == null) {
        break missingId;
      }

      id = R.id.moderators_rectangle;
      View moderatorsRectangle = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsRectangle == null) {
        break missingId;
      }

      id = R.id.moderators_recycler_view;
      RecyclerView moderatorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.reaction_parent;
      LinearLayout reactionParent = ViewBindings.findChildViewById(rootView, id);
      if (reactionParent == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_msg;
      TextView resultMsg = ViewBindings.findChildViewById(rootView, id);
      if (resultMsg == null) {
        break missingId;
      }

      id = R.id.results_parent;
      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      id = R.id.rewards;
      TextView rewards = ViewBindings.findChildViewById(rootView, id);
      if (rewards == null) {
        break missingId;
      }

      id = R.id.rewards_rectangle;
      View rewardsRectangle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRectangle == null) {
        break missingId;
      }

      // Example of the single-exit path: if separator_1 was found but the layout had no
      // separator_2, id becomes R.id.separator_2 and the lookup returns null. The break then skips
      // separator_3 and everything after it, and the message names separator_2.
      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_parent;
      LinearLayout startDateParent = ViewBindings.findChildViewById(rootView, id);
      if (startDateParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      id = R.id.winners_parent;
      LinearLayout winnersParent = ViewBindings.findChildViewById(rootView, id);
      if (winnersParent == null) {
        break missingId;
      }

      id = R.id.winners_rectangle;
      View winnersRectangle = ViewBindings.findChildViewById(rootView, id);
      if (winnersRectangle == null) {
        break missingId;
      }

      // Last of the lookups; reaching the return below means every required ID resolved to a
      // non-null view.
      id = R.id.winners_recycler_view;
      RecyclerView winnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (winnersRecyclerView == null) {
        break missingId;
      }

      // The cast of rootView is only reached after all lookups succeed, so a root of the wrong
      // type is reported only when every child is present. The loading-error argument is the
      // nested binding, not the raw View found for it.
      return new ActivityEventOverviewBinding((CoordinatorLayout) rootView, actionAddImage,
          actionBack, actionComments, actionCreator, actionDislike, actionEnableNotifications,
          actionLike, actionLikeParent, actionOptionsMenu, actionParticipate,
          actionViewParticipation, appBar, appBarTitle, content, createdByRectangle, datesParent,
          description, displayName, endDate, eventImage, eventImageParent, hashtag,
          hashtagsRectangle, headingRectangle, likes, binding_loadingError, loadingErrorParent,
          mainActionButtons, moderatorsParent, moderatorsRectangle, moderatorsRecyclerView, name,
          profilePhoto, progressShimmer, reactionParent, resultIcon, resultMsg, resultsParent,
          rewards, rewardsRectangle, separator1, separator2, separator3, startDate, startDateParent,
          toolbar, verificationTick, winnersParent, winnersRectangle, winnersRecyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name in package:type/entry form, so the message reads like
    // com.calmenex.animeista:id/separator_2 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers of bind and both
    // inflate overloads never need to check the result for null. A caller that wants to survive a
    // missing view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
