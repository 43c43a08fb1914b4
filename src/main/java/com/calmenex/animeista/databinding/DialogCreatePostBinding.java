/*
 * Wraps the dialog_create_post layout in typed fields so callers reach its views and included
 * sections without repeated id lookups. inflate builds the view tree and hands its root to bind,
 * which looks up each required id under that root in a fixed order and calls the private
 * constructor only once every lookup succeeds. Six sections are included layouts and are held as
 * their own binding objects, each built from the view found under its id. A failed lookup ends
 * bind with a NullPointerException naming the first missing id, and the root must be a
 * CoordinatorLayout, because bind casts it after the lookups.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class DialogCreatePostBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and returned through getRoot(), and it is the same
   * View that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionAttachGif;

  @NonNull
  public final ImageView actionAttachMedia;

  @NonNull
  public final ImageView actionAttachMore;

  @NonNull
  public final ImageView actionAttachPoll;

  @NonNull
  public final ImageView actionAttachVideo;

  @NonNull
  public final ImageView actionAttachYoutubeVideo;

  @NonNull
  public final ImageView actionCloseSuggestions;

  @NonNull
  public final ImageView actionCommentsToggle;

  @NonNull
  public final ImageView actionPhotoLayout1;

  @NonNull
  public final ImageView actionPhotoLayout2;

  @NonNull
  public final ImageView actionPhotoLayout3;

  @NonNull
  public final ImageView actionPickColor;

  @NonNull
  public final MaterialButton actionPost;

  @NonNull
  public final TextView actionPostWebViewRemove;

  @NonNull
  public final ImageView actionSpoilerAlertToggle;

  @NonNull
  public final TextView actionTagAlert;

  @NonNull
  public final TextView actionTagAnime;

  @NonNull
  public final TextView actionTagCharacter;

  @NonNull
  public final TextView actionTagHashtag;

  @NonNull
  public final TextView actionTagManga;

  @NonNull
  public final TextView actionTagUser;

  @NonNull
  public final LinearLayout actionsFooterParent;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HorizontalScrollView attachClickableTextParent;

  @NonNull
  public final RecyclerView colorsListRecyclerView;

  @NonNull
  public final ProgressBar draftedPostProgressBar;

  @NonNull
  public final LinearLayout eventParticipationParent;

  /**
   * Typed as plain View rather than a subclass, so only View methods are reachable here without a
   * cast.
   */
  @NonNull
  public final View eventParticipationRectangle;

  @NonNull
  public final View eventParticipationSeparator;

  @NonNull
  public final TextView eventParticipationTitle;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final LinearLayout photosLayoutParent;

  @NonNull
  public final TextInputEditText postBodyEditText;

  @NonNull
  public final RelativeLayout postBodyParent;

  @NonNull
  public final ScrollView postBodyScroller;

  /**
   * Not the same as postCharactersProgress below. This one is a LinearLayout under
   * post_character_progress, and the other is a ProgressBar under post_characters_progress, so
   * mixing the two names gives a compile error or the wrong view.
   */
  @NonNull
  public final LinearLayout postCharacterProgress;

  @NonNull
  public final ProgressBar postCharactersProgress;

  /**
   * Holds the binding object that ItemViewGifBinding.bind built from the view with id
   * post_gif_content, not that view itself. The same holds for the other five fields whose names
   * end in Content.
   */
  @NonNull
  public final ItemViewGifBinding postGifContent;

  @NonNull
  public final FrameLayout postGifParent;

  @NonNull
  public final RecyclerView postImagesListRecyclerView;

  @NonNull
  public final ItemViewImageBinding postImgContent;

  @NonNull
  public final FrameLayout postImgParent;

  @NonNull
  public final ItemViewPostPollEditingBinding postPollContent;

  @NonNull
  public final FrameLayout postPollParent;

  @NonNull
  public final ShapeableImageView postProfilePhoto;

  @NonNull
  public final ItemViewPostSharedAnimeEditingBinding postSharedAnimeContent;

  @NonNull
  public final FrameLayout postSharedAnimeParent;

  @NonNull
  public final ItemViewPostSharedUserEditingBinding postSharedUserContent;

  @NonNull
  public final FrameLayout postSharedUserParent;

  @NonNull
  public final RelativeLayout postSuggestionsParent;

  @NonNull
  public final RecyclerView postSuggestionsRecyclerView;

  @NonNull
  public final ItemViewVideoBinding postVideoContent;

  @NonNull
  public final FrameLayout postVideoParent;

  @NonNull
  public final LinearLayout postWebViewParent;

  @NonNull
  public final ProgressBar savingProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter
   * because it checks each lookup before reaching this call. The order of parameters must match
   * the order of arguments in bind, and several neighbours share a type, such as the ImageView run
   * and the FrameLayout parents. Swapping two of those would still compile and silently wire the
   * wrong view to a field.
   */
  private DialogCreatePostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionAttachGif, @NonNull ImageView actionAttachMedia,
      @NonNull ImageView actionAttachMore, @NonNull ImageView actionAttachPoll,
      @NonNull ImageView actionAttachVideo, @NonNull ImageView actionAttachYoutubeVideo,
      @NonNull ImageView actionCloseSuggestions, @NonNull ImageView actionCommentsToggle,
      @NonNull ImageView actionPhotoLayout1, @NonNull ImageView actionPhotoLayout2,
      @NonNull ImageView actionPhotoLayout3, @NonNull ImageView actionPickColor,
      @NonNull MaterialButton actionPost, @NonNull TextView actionPostWebViewRemove,
      @NonNull ImageView actionSpoilerAlertToggle, @NonNull TextView actionTagAlert,
      @NonNull TextView actionTagAnime, @NonNull TextView actionTagCharacter,
      @NonNull TextView actionTagHashtag, @NonNull TextView actionTagManga,
      @NonNull TextView actionTagUser, @NonNull LinearLayout actionsFooterParent,
      @NonNull TextView appBarTitle, @NonNull AppBarLayout appbar,
      @NonNull HorizontalScrollView attachClickableTextParent,
      @NonNull RecyclerView colorsListRecyclerView, @NonNull ProgressBar draftedPostProgressBar,
      @NonNull LinearLayout eventParticipationParent,
      @NonNull View eventParticipationRectangle, @NonNull View eventParticipationSeparator,
      @NonNull TextView eventParticipationTitle, @NonNull ImageView homeAsUp,
      @NonNull LinearLayout photosLayoutParent, @NonNull TextInputEditText postBodyEditText,
      @NonNull RelativeLayout postBodyParent, @NonNull ScrollView postBodyScroller,
      @NonNull LinearLayout postCharacterProgress, @NonNull ProgressBar postCharactersProgress,
      @NonNull ItemViewGifBinding postGifContent, @NonNull FrameLayout postGifParent,
      @NonNull RecyclerView postImagesListRecyclerView, @NonNull ItemViewImageBinding postImgContent,
      @NonNull FrameLayout postImgParent, @NonNull ItemViewPostPollEditingBinding postPollContent,
      @NonNull FrameLayout postPollParent, @NonNull ShapeableImageView postProfilePhoto,
      @NonNull ItemViewPostSharedAnimeEditingBinding postSharedAnimeContent,
      @NonNull FrameLayout postSharedAnimeParent,
      @NonNull ItemViewPostSharedUserEditingBinding postSharedUserContent,
      @NonNull FrameLayout postSharedUserParent, @NonNull RelativeLayout postSuggestionsParent,
      @NonNull RecyclerView postSuggestionsRecyclerView,
      @NonNull ItemViewVideoBinding postVideoContent, @NonNull FrameLayout postVideoParent,
      @NonNull LinearLayout postWebViewParent, @NonNull ProgressBar savingProgressBar,
      @NonNull Toolbar toolbar, @NonNull YouTubePlayerView youtubePlayerView) {
    // Plain field stores with no further work. The binding keeps references to views that belong
    // to the tree under rootView and holds no other state.
    this.rootView = rootView;
    this.actionAttachGif = actionAttachGif;
    this.actionAttachMedia = actionAttachMedia;
    this.actionAttachMore = actionAttachMore;
    this.actionAttachPoll = actionAttachPoll;
    this.actionAttachVideo = actionAttachVideo;
    this.actionAttachYoutubeVideo = actionAttachYoutubeVideo;
    this.actionCloseSuggestions = actionCloseSuggestions;
    this.actionCommentsToggle = actionCommentsToggle;
    this.actionPhotoLayout1 = actionPhotoLayout1;
    this.actionPhotoLayout2 = actionPhotoLayout2;
    this.actionPhotoLayout3 = actionPhotoLayout3;
    this.actionPickColor = actionPickColor;
    this.actionPost = actionPost;
    this.actionPostWebViewRemove = actionPostWebViewRemove;
    this.actionSpoilerAlertToggle = actionSpoilerAlertToggle;
    this.actionTagAlert = actionTagAlert;
    this.actionTagAnime = actionTagAnime;
    this.actionTagCharacter = actionTagCharacter;
    this.actionTagHashtag = actionTagHashtag;
    this.actionTagManga = actionTagManga;
    this.actionTagUser = actionTagUser;
    this.actionsFooterParent = actionsFooterParent;
    this.appBarTitle = appBarTitle;
    this.appbar = appbar;
    this.attachClickableTextParent = attachClickableTextParent;
    this.colorsListRecyclerView = colorsListRecyclerView;
    this.draftedPostProgressBar = draftedPostProgressBar;
    this.eventParticipationParent = eventParticipationParent;
    this.eventParticipationRectangle = eventParticipationRectangle;
    this.eventParticipationSeparator = eventParticipationSeparator;
    this.eventParticipationTitle = eventParticipationTitle;
    this.homeAsUp = homeAsUp;
    this.photosLayoutParent = photosLayoutParent;
    this.postBodyEditText = postBodyEditText;
    this.postBodyParent = postBodyParent;
    this.postBodyScroller = postBodyScroller;
    this.postCharacterProgress = postCharacterProgress;
    this.postCharactersProgress = postCharactersProgress;
    this.postGifContent = postGifContent;
    this.postGifParent = postGifParent;
    this.postImagesListRecyclerView = postImagesListRecyclerView;
    this.postImgContent = postImgContent;
    this.postImgParent = postImgParent;
    this.postPollContent = postPollContent;
    this.postPollParent = postPollParent;
    this.postProfilePhoto = postProfilePhoto;
    this.postSharedAnimeContent = postSharedAnimeContent;
    this.postSharedAnimeParent = postSharedAnimeParent;
    this.postSharedUserContent = postSharedUserContent;
    this.postSharedUserParent = postSharedUserParent;
    this.postSuggestionsParent = postSuggestionsParent;
    this.postSuggestionsRecyclerView = postSuggestionsRecyclerView;
    this.postVideoContent = postVideoContent;
    this.postVideoParent = postVideoParent;
    this.postWebViewParent = postWebViewParent;
    this.savingProgressBar = savingProgressBar;
    this.toolbar = toolbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot() to CoordinatorLayout. That holds because bind
   * casts the root before construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a tree with no parent. Passing a null parent to LayoutInflater means the
   * layout parameters declared on the root element are not turned into LayoutParams, so whoever
   * later adds getRoot() to a container supplies them.
   */
  @NonNull
  public static DialogCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly. With attachToParent false, parent may be null, and a non-null parent only
   * supplies LayoutParams for the root.
   */
  @NonNull
  public static DialogCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_create_post, parent, false);
    // Attaching after inflation appends the root as the last child of parent, using the
    // LayoutParams that the inflater generated from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so a layout missing a required view fails here, after it may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Can also bind a view tree that was inflated elsewhere, for example one passed to a dialog. The
   * tree must contain every id looked up below, and its root must be a CoordinatorLayout.
   */
  @NonNull
  public static DialogCreatePostBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the error below can name the missing one.
    int id;
    // Labeled block that serves as a single failure exit. Each break missingId skips the rest of
    // the block and the return, landing on the exception code after the closing brace, while id
    // still holds the value that just failed.
    missingId: {
      id = R.id.action_attach_gif;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches. The result is cast to the declared local type, so a view of another class
      // under this id throws ClassCastException here instead of taking the missingId path.
      ImageView actionAttachGif = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachGif == null) {
        break missingId;
      }

      id = R.id.action_attach_media;
      ImageView actionAttachMedia = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachMedia == null) {
        break missingId;
      }

      id = R.id.action_attach_more;
      ImageView actionAttachMore = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachMore == null) {
        break missingId;
      }

      id = R.id.action_attach_poll;
      ImageView actionAttachPoll = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachPoll == null) {
        break missingId;
      }

      id = R.id.action_attach_video;
      ImageView actionAttachVideo = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachVideo == null) {
        break missingId;
      }

      id = R.id.action_attach_youtube_video;
      ImageView actionAttachYoutubeVideo = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachYoutubeVideo == null) {
        break missingId;
      }

      id = R.id.action_close_suggestions;
      ImageView actionCloseSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseSuggestions == null) {
        break missingId;
      }

      id = R.id.action_comments_toggle;
      ImageView actionCommentsToggle = ViewBindings.findChildViewById(rootView, id);
      if (actionCommentsToggle == null) {
        break missingId;
      }

      id = R.id.action_photo_layout_1;
      ImageView actionPhotoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (actionPhotoLayout1 == null) {
        break missingId;
      }

      id = R.id.action_photo_layout_2;
      ImageView actionPhotoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (actionPhotoLayout2 == null) {
        break missingId;
      }

      id = R.id.action_photo_layout_3;
      ImageView actionPhotoLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (actionPhotoLayout3 == null) {
        break missingId;
      }

      id = R.id.action_pick_color;
      ImageView actionPickColor = ViewBindings.findChildViewById(rootView, id);
      if (actionPickColor == null) {
        break missingId;
      }

      id = R.id.action_post;
      // Example of the typed lookup: if action_post holds a plain Button rather than a
      // MaterialButton, the assignment throws ClassCastException. If no view has that id, the
      // local is null and the break reports action_post.
      MaterialButton actionPost = ViewBindings.findChildViewById(rootView, id);
      if (actionPost == null) {
        break missingId;
      }

      id = R.id.action_post_web_view_remove;
      TextView actionPostWebViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionPostWebViewRemove == null) {
        break missingId;
      }

      id = R.id.action_spoiler_alert_toggle;
      ImageView actionSpoilerAlertToggle = ViewBindings.findChildViewById(rootView, id);
      if (actionSpoilerAlertToggle == null) {
        break missingId;
      }

      id = R.id.action_tag_alert;
      TextView actionTagAlert = ViewBindings.findChildViewById(rootView, id);
      if (actionTagAlert == null) {
        break missingId;
      }

      id = R.id.action_tag_anime;
      TextView actionTagAnime = ViewBindings.findChildViewById(rootView, id);
      if (actionTagAnime == null) {
        break missingId;
      }

      id = R.id.action_tag_character;
      TextView actionTagCharacter = ViewBindings.findChildViewById(rootView, id);
      if (actionTagCharacter == null) {
        break missingId;
      }

      id = R.id.action_tag_hashtag;
      TextView actionTagHashtag = ViewBindings.findChildViewById(rootView, id);
      if (actionTagHashtag == null) {
        break missingId;
      }

      id = R.id.action_tag_manga;
      TextView actionTagManga = ViewBindings.findChildViewById(rootView, id);
      if (actionTagManga == null) {
        break missingId;
      }

      id = R.id.action_tag_user;
      TextView actionTagUser = ViewBindings.findChildViewById(rootView, id);
      if (actionTagUser == null) {
        break missingId;
      }

      id = R.id.actions_footer_parent;
      LinearLayout actionsFooterParent = ViewBindings.findChildViewById(rootView, id);
      if (actionsFooterParent == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attach_clickable_text_parent;
      // Each lookup depends only on rootView, so their order matters only for which id is reported
      // first. With both appbar and toolbar absent, the error names appbar, because it is checked
      // earlier.
      HorizontalScrollView attachClickableTextParent = ViewBindings.findChildViewById(rootView, id);
      if (attachClickableTextParent == null) {
        break missingId;
      }

      id = R.id.colors_list_recycler_view;
      RecyclerView colorsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.drafted_post_progress_bar;
      ProgressBar draftedPostProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (draftedPostProgressBar == null) {
        break missingId;
      }

      id = R.id.event_participation_parent;
      LinearLayout eventParticipationParent = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationParent == null) {
        break missingId;
      }

      id = R.id.event_participation_rectangle;
      // Looked up as plain View, so any view class under event_participation_rectangle is
      // accepted, and only a missing id can fail this step.
      View eventParticipationRectangle = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationRectangle == null) {
        break missingId;
      }

      id = R.id.event_participation_separator;
      View eventParticipationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationSeparator == null) {
        break missingId;
      }

      id = R.id.event_participation_title;
      TextView eventParticipationTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationTitle == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.photos_layout_parent;
      LinearLayout photosLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (photosLayoutParent == null) {
        break missingId;
      }

      id = R.id.post_body_edit_text;
      TextInputEditText postBodyEditText = ViewBindings.findChildViewById(rootView, id);
      if (postBodyEditText == null) {
        break missingId;
      }

      id = R.id.post_body_parent;
      RelativeLayout postBodyParent = ViewBindings.findChildViewById(rootView, id);
      if (postBodyParent == null) {
        break missingId;
      }

      id = R.id.post_body_scroller;
      ScrollView postBodyScroller = ViewBindings.findChildViewById(rootView, id);
      if (postBodyScroller == null) {
        break missingId;
      }

      id = R.id.post_character_progress;
      LinearLayout postCharacterProgress = ViewBindings.findChildViewById(rootView, id);
      if (postCharacterProgress == null) {
        break missingId;
      }

      // This lookup and the one just above use ids that differ by a single letter, so a rename in
      // the layout must touch the matching one.
      id = R.id.post_characters_progress;
      ProgressBar postCharactersProgress = ViewBindings.findChildViewById(rootView, id);
      if (postCharactersProgress == null) {
        break missingId;
      }

      id = R.id.post_gif_content;
      // Found as a plain View because it only serves as the input to the nested bind below and is
      // not stored itself.
      View postGifContent = ViewBindings.findChildViewById(rootView, id);
      if (postGifContent == null) {
        break missingId;
      }
      // The nested bind runs at once, before post_gif_parent and later ids are looked up. Whatever
      // it does with a bad included layout happens inside that call rather than through the
      // missingId exit of this method.
      ItemViewGifBinding binding_postGifContent = ItemViewGifBinding.bind(postGifContent);

      id = R.id.post_gif_parent;
      FrameLayout postGifParent = ViewBindings.findChildViewById(rootView, id);
      if (postGifParent == null) {
        break missingId;
      }

      id = R.id.post_images_list_recycler_view;
      RecyclerView postImagesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postImagesListRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_img_content;
      View postImgContent = ViewBindings.findChildViewById(rootView, id);
      if (postImgContent == null) {
        break missingId;
      }
      // Same pattern for the included image section: the found View is turned into its binding,
      // and only that binding is passed to the constructor.
      ItemViewImageBinding binding_postImgContent = ItemViewImageBinding.bind(postImgContent);

      id = R.id.post_img_parent;
      FrameLayout postImgParent = ViewBindings.findChildViewById(rootView, id);
      if (postImgParent == null) {
        break missingId;
      }

      id = R.id.post_poll_content;
      View postPollContent = ViewBindings.findChildViewById(rootView, id);
      if (postPollContent == null) {
        break missingId;
      }
      // The included poll-editing layout is bound from the post_poll_content view, and its
      // FrameLayout parent is looked up separately right after.
      ItemViewPostPollEditingBinding binding_postPollContent = ItemViewPostPollEditingBinding.bind(postPollContent);

      id = R.id.post_poll_parent;
      FrameLayout postPollParent = ViewBindings.findChildViewById(rootView, id);
      if (postPollParent == null) {
        break missingId;
      }

      id = R.id.post_profile_photo;
      ShapeableImageView postProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (postProfilePhoto == null) {
        break missingId;
      }

      id = R.id.post_shared_anime_content;
      View postSharedAnimeContent = ViewBindings.findChildViewById(rootView, id);
      if (postSharedAnimeContent == null) {
        break missingId;
      }
      // The included anime-sharing section is bound here. Its parent FrameLayout comes from a
      // separate id, so the content and its container can be shown or hidden independently.
      ItemViewPostSharedAnimeEditingBinding binding_postSharedAnimeContent = ItemViewPostSharedAnimeEditingBinding.bind(postSharedAnimeContent);

      id = R.id.post_shared_anime_parent;
      FrameLayout postSharedAnimeParent = ViewBindings.findChildViewById(rootView, id);
      if (postSharedAnimeParent == null) {
        break missingId;
      }

      id = R.id.post_shared_user_content;
      View postSharedUserContent = ViewBindings.findChildViewById(rootView, id);
      if (postSharedUserContent == null) {
        break missingId;
      }
      // The included user-sharing section is bound here and passed on as
      // binding_postSharedUserContent.
      ItemViewPostSharedUserEditingBinding binding_postSharedUserContent = ItemViewPostSharedUserEditingBinding.bind(postSharedUserContent);

      id = R.id.post_shared_user_parent;
      FrameLayout postSharedUserParent = ViewBindings.findChildViewById(rootView, id);
      if (postSharedUserParent == null) {
        break missingId;
      }

      id = R.id.post_suggestions_parent;
      RelativeLayout postSuggestionsParent = ViewBindings.findChildViewById(rootView, id);
      if (postSuggestionsParent == null) {
        break missingId;
      }

      id = R.id.post_suggestions_recycler_view;
      RecyclerView postSuggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postSuggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_video_content;
      View postVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (postVideoContent == null) {
        break missingId;
      }
      // The last of the six nested binds, for the video section, from the post_video_content view.
      ItemViewVideoBinding binding_postVideoContent = ItemViewVideoBinding.bind(postVideoContent);

      id = R.id.post_video_parent;
      FrameLayout postVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (postVideoParent == null) {
        break missingId;
      }

      id = R.id.post_web_view_parent;
      LinearLayout postWebViewParent = ViewBindings.findChildViewById(rootView, id);
      if (postWebViewParent == null) {
        break missingId;
      }

      id = R.id.saving_progress_bar;
      ProgressBar savingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (savingProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // Final required lookup. Passing this check means all 58 ids were found, so the constructor
      // below never receives null.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a tree whose root is not a
      // CoordinatorLayout passes all id checks and then throws ClassCastException here. Arguments
      // follow the constructor's parameter order, with the six binding_ locals in place of the raw
      // included views.
      return new DialogCreatePostBinding((CoordinatorLayout) rootView, actionAttachGif,
          actionAttachMedia, actionAttachMore, actionAttachPoll,
          actionAttachVideo, actionAttachYoutubeVideo,
          actionCloseSuggestions, actionCommentsToggle,
          actionPhotoLayout1, actionPhotoLayout2, actionPhotoLayout3,
          actionPickColor, actionPost, actionPostWebViewRemove,
          actionSpoilerAlertToggle, actionTagAlert,
          actionTagAnime, actionTagCharacter, actionTagHashtag,
          actionTagManga, actionTagUser, actionsFooterParent,
          appBarTitle, appbar, attachClickableTextParent,
          colorsListRecyclerView, draftedPostProgressBar,
          eventParticipationParent, eventParticipationRectangle,
          eventParticipationSeparator, eventParticipationTitle, homeAsUp,
          photosLayoutParent, postBodyEditText,
          postBodyParent, postBodyScroller,
          postCharacterProgress, postCharactersProgress,
          binding_postGifContent, postGifParent,
          postImagesListRecyclerView, binding_postImgContent,
          postImgParent, binding_postPollContent, postPollParent,
          postProfilePhoto, binding_postSharedAnimeContent,
          postSharedAnimeParent, binding_postSharedUserContent,
          postSharedUserParent, postSuggestionsParent,
          postSuggestionsRecyclerView, binding_postVideoContent,
          postVideoParent, postWebViewParent,
          savingProgressBar, toolbar,
          youtubePlayerView);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName gives
    // the full package:type/entry form, for example com.calmenex.animeista:id/action_post, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String resName = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not a dedicated type, so callers that
    // want to recover from a layout mismatch must catch that exception. The message carries only
    // the first missing id, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
