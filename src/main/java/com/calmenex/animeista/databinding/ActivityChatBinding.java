/*
 * Gives typed, direct access to the views of the chat screen layout R.layout.activity_chat, so
 * callers read fields instead of searching the view tree each time. Either inflate overload builds
 * the tree and passes its root to bind; a caller that already has the tree can call bind directly.
 * bind looks up every id below the root in a fixed order and stops at the first one that is
 * absent. Otherwise it passes every result to the private constructor. The views under
 * loading_error and video_content are wrapped in their own binding classes rather than stored as
 * raw views, and all fields are final and set exactly once.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.chats.TypingIndicatorView;
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances can only come from bind, because the constructor is private. That is what guarantees
 * every public field refers to a view that was actually found under the root.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot. The same object is also
   * published as the public field parent, because bind fills both from the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is final and filled once by the constructor. bind reaches the
   * constructor only after every lookup succeeded, so none of these fields is null on a binding
   * that was returned.
   */
  @NonNull
  public final MaterialButton actionAccept;

  @NonNull
  public final ImageView actionAttach;

  @NonNull
  public final MaterialButton actionBlock;

  @NonNull
  public final ImageView actionCancelReplyTo;

  @NonNull
  public final ImageView actionCloseAttachments;

  @NonNull
  public final MaterialButton actionDelete;

  @NonNull
  public final ImageView actionEmoji;

  @NonNull
  public final LinearLayout actionIcons;

  @NonNull
  public final LinearLayout actionInfo;

  @NonNull
  public final MaterialButton actionJoin;

  @NonNull
  public final MaterialButton actionJoinCancel;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final FrameLayout actionRecord;

  @NonNull
  public final ImageView actionRecordCancel;

  /**
   * Typed as the shimmer library's frame layout, so the element with id action_record_lock must be
   * that class or a subclass. Any other class makes the assignment in bind throw
   * ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final ShimmerFrameLayout actionRecordLock;

  @NonNull
  public final ImageView actionRecordPlay;

  @NonNull
  public final ImageView actionRecordPreviewPlay;

  @NonNull
  public final ImageView actionRemove;

  @NonNull
  public final FrameLayout actionSend;

  @NonNull
  public final FrameLayout actionTabAttach;

  @NonNull
  public final FrameLayout actionTabEmojis;

  @NonNull
  public final FrameLayout actionTabStickers;

  @NonNull
  public final MaterialButton actionUnblock;

  @NonNull
  public final ImageView actionViewMembers;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final LinearLayout attachmentParent;

  @NonNull
  public final LinearLayout attachmentsParent;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final LinearLayout attachmentsWrapper;

  @NonNull
  public final LinearLayout blockedParent;

  @NonNull
  public final ShapeableImageView chatGroupIcon;

  @NonNull
  public final ShapeableImageView chatIcon;

  @NonNull
  public final ShapeableImageView chatIconBackground;

  @NonNull
  public final LinearLayout chatUnavailableParent;

  @NonNull
  public final TextView chatUnavailableText;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final ConstraintLayout editingParent;

  /**
   * The element under emoji_picker must be the AndroidX emoji picker view class, for the same
   * reason as the other specifically typed fields: bind assigns the lookup result to this exact
   * type.
   */
  @NonNull
  public final EmojiPickerView emojiPicker;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final FrameLayout gifParent;

  @NonNull
  public final TextView groupIntro;

  @NonNull
  public final LinearLayout groupIntroParent;

  @NonNull
  public final ImageView headerProfilePhotoSeparator;

  @NonNull
  public final LinearLayout homeAsUp;

  @NonNull
  public final ImageView iconAlt;

  @NonNull
  public final FrameLayout iconParent;

  @NonNull
  public final RecyclerView imagesListRecyclerView;

  @NonNull
  public final TextView joinRequestNote;

  @NonNull
  public final LinearLayout joiningDialogParent;

  /**
   * Holds a nested binding, not a view. bind finds the element with id loading_error and hands it
   * to LoadingErrorBinding.bind, so that layout's children are reached through this object's
   * fields.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView members;

  @NonNull
  public final LinearLayout membersParent;

  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final LinearLayout messageRequestDialog;

  @NonNull
  public final TextView messageRequestNote;

  @NonNull
  public final TextView messageRequestTitle;

  @NonNull
  public final ConstraintLayout messagingParent;

  /**
   * Not a separate lookup. bind places the root itself here, so parent and getRoot() refer to the
   * same ConstraintLayout, and changes through one are visible through the other.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ConstraintLayout recordControlsParent;

  @NonNull
  public final ConstraintLayout recordParent;

  @NonNull
  public final ConstraintLayout recordPreviewParent;

  @NonNull
  public final TextView recordPreviewTimer;

  /**
   * An app-defined view class: the element under record_preview_wave must be an AudioWaveView, or
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AudioWaveView recordPreviewWave;

  @NonNull
  public final TextView recordingTimer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyToAuthorName;

  @NonNull
  public final TextView replyToBody;

  @NonNull
  public final RelativeLayout replyToParent;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final LinearLayout stickersParent;

  @NonNull
  public final ShimmerFrameLayout stickersProgressShimmer;

  @NonNull
  public final RecyclerView stickersRecyclerView;

  /**
   * This is the AppCompat Toolbar from androidx, as the import shows, not the platform
   * android.widget.Toolbar. The element under id toolbar must be the AndroidX class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout typingParent;

  /**
   * Another app-defined class: the view found under typing_view must be a TypingIndicatorView for
   * bind to succeed.
   */
  @NonNull
  public final TypingIndicatorView typingView;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Like loadingError, this is a nested binding built by ItemViewVideoBinding.bind from the
   * element under video_content. It is not the element itself.
   */
  @NonNull
  public final ItemViewVideoBinding videoContent;

  @NonNull
  public final FrameLayout videoParent;

  @NonNull
  public final ImageView wallpaper;

  /**
   * Declared as plain View, so any view class under id wallpaper_foreground satisfies the lookup.
   * Only the View API is available through this field without a further cast.
   */
  @NonNull
  public final View wallpaperForeground;

  @NonNull
  public final FrameLayout wallpaperParent;

  @NonNull
  public final LinearLayout widgetsParent;

  /**
   * Stores each argument in the field of the same name and does nothing else. It performs no null
   * checks of its own, which is why it is private and called only from bind after every lookup has
   * succeeded. Many parameters share a type, such as the runs of ImageView, TextView and
   * LinearLayout. Swapping two arguments at the call site would therefore still compile, yet would
   * wire fields to the wrong views.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAccept, @NonNull ImageView actionAttach,
      @NonNull MaterialButton actionBlock, @NonNull ImageView actionCancelReplyTo,
      @NonNull ImageView actionCloseAttachments, @NonNull MaterialButton actionDelete,
      @NonNull ImageView actionEmoji, @NonNull LinearLayout actionIcons,
      @NonNull LinearLayout actionInfo, @NonNull MaterialButton actionJoin,
      @NonNull MaterialButton actionJoinCancel, @NonNull ImageView actionOptionsMenu,
      @NonNull FrameLayout actionRecord, @NonNull ImageView actionRecordCancel,
      @NonNull ShimmerFrameLayout actionRecordLock, @NonNull ImageView actionRecordPlay,
      @NonNull ImageView actionRecordPreviewPlay, @NonNull ImageView actionRemove,
      @NonNull FrameLayout actionSend, @NonNull FrameLayout actionTabAttach,
      @NonNull FrameLayout actionTabEmojis, @NonNull FrameLayout actionTabStickers,
      @NonNull MaterialButton actionUnblock, @NonNull ImageView actionViewMembers,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull LinearLayout attachmentParent, @NonNull LinearLayout attachmentsParent,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull LinearLayout attachmentsWrapper,
      @NonNull LinearLayout blockedParent, @NonNull ShapeableImageView chatGroupIcon,
      @NonNull ShapeableImageView chatIcon, @NonNull ShapeableImageView chatIconBackground,
      @NonNull LinearLayout chatUnavailableParent, @NonNull TextView chatUnavailableText,
      @NonNull TextView createdBy, @NonNull TextView creationDate,
      @NonNull ConstraintLayout editingParent, @NonNull EmojiPickerView emojiPicker,
      @NonNull LinearLayout footer, @NonNull ImageView gif, @NonNull FrameLayout gifParent,
      @NonNull TextView groupIntro, @NonNull LinearLayout groupIntroParent,
      @NonNull ImageView headerProfilePhotoSeparator, @NonNull LinearLayout homeAsUp,
      @NonNull ImageView iconAlt, @NonNull FrameLayout iconParent,
      @NonNull RecyclerView imagesListRecyclerView, @NonNull TextView joinRequestNote,
      @NonNull LinearLayout joiningDialogParent, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextView members,
      @NonNull LinearLayout membersParent, @NonNull TextInputEditText messageEditText,
      @NonNull LinearLayout messageRequestDialog, @NonNull TextView messageRequestNote,
      @NonNull TextView messageRequestTitle, @NonNull ConstraintLayout messagingParent,
      @NonNull ConstraintLayout parent, @NonNull ProgressBar progressView,
      @NonNull ConstraintLayout recordControlsParent, @NonNull ConstraintLayout recordParent,
      @NonNull ConstraintLayout recordPreviewParent, @NonNull TextView recordPreviewTimer,
      @NonNull AudioWaveView recordPreviewWave, @NonNull TextView recordingTimer,
      @NonNull RecyclerView recyclerView, @NonNull TextView replyToAuthorName,
      @NonNull TextView replyToBody, @NonNull RelativeLayout replyToParent,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull LinearLayout stickersParent,
      @NonNull ShimmerFrameLayout stickersProgressShimmer,
      @NonNull RecyclerView stickersRecyclerView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout typingParent, @NonNull TypingIndicatorView typingView,
      @NonNull TextView username, @NonNull ImageView verificationTick,
      @NonNull ItemViewVideoBinding videoContent, @NonNull FrameLayout videoParent,
      @NonNull ImageView wallpaper, @NonNull View wallpaperForeground,
      @NonNull FrameLayout wallpaperParent, @NonNull LinearLayout widgetsParent) {
    // Assignments follow the parameter list one to one. A new view needs a field, a parameter, an
    // assignment, a lookup in bind and an argument in the same position at the constructor call.
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.actionAttach = actionAttach;
    this.actionBlock = actionBlock;
    this.actionCancelReplyTo = actionCancelReplyTo;
    this.actionCloseAttachments = actionCloseAttachments;
    this.actionDelete = actionDelete;
    this.actionEmoji = actionEmoji;
    this.actionIcons = actionIcons;
    this.actionInfo = actionInfo;
    this.actionJoin = actionJoin;
    this.actionJoinCancel = actionJoinCancel;
    this.actionOptionsMenu = actionOptionsMenu;
    this.actionRecord = actionRecord;
    this.actionRecordCancel = actionRecordCancel;
    this.actionRecordLock = actionRecordLock;
    this.actionRecordPlay = actionRecordPlay;
    this.actionRecordPreviewPlay = actionRecordPreviewPlay;
    this.actionRemove = actionRemove;
    this.actionSend = actionSend;
    this.actionTabAttach = actionTabAttach;
    this.actionTabEmojis = actionTabEmojis;
    this.actionTabStickers = actionTabStickers;
    this.actionUnblock = actionUnblock;
    this.actionViewMembers = actionViewMembers;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.attachmentParent = attachmentParent;
    this.attachmentsParent = attachmentsParent;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attachmentsWrapper = attachmentsWrapper;
    this.blockedParent = blockedParent;
    this.chatGroupIcon = chatGroupIcon;
    this.chatIcon = chatIcon;
    this.chatIconBackground = chatIconBackground;
    this.chatUnavailableParent = chatUnavailableParent;
    this.chatUnavailableText = chatUnavailableText;
    this.createdBy = createdBy;
    this.creationDate = creationDate;
    this.editingParent = editingParent;
    this.emojiPicker = emojiPicker;
    this.footer = footer;
    this.gif = gif;
    this.gifParent = gifParent;
    this.groupIntro = groupIntro;
    this.groupIntroParent = groupIntroParent;
    this.headerProfilePhotoSeparator = headerProfilePhotoSeparator;
    this.homeAsUp = homeAsUp;
    this.iconAlt = iconAlt;
    this.iconParent = iconParent;
    this.imagesListRecyclerView = imagesListRecyclerView;
    this.joinRequestNote = joinRequestNote;
    this.joiningDialogParent = joiningDialogParent;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.members = members;
    this.membersParent = membersParent;
    this.messageEditText = messageEditText;
    this.messageRequestDialog = messageRequestDialog;
    this.messageRequestNote = messageRequestNote;
    this.messageRequestTitle = messageRequestTitle;
    this.messagingParent = messagingParent;
    this.parent = parent;
    this.progressView = progressView;
    this.recordControlsParent = recordControlsParent;
    this.recordParent = recordParent;
    this.recordPreviewParent = recordPreviewParent;
    this.recordPreviewTimer = recordPreviewTimer;
    this.recordPreviewWave = recordPreviewWave;
    this.recordingTimer = recordingTimer;
    this.recyclerView = recyclerView;
    this.replyToAuthorName = replyToAuthorName;
    this.replyToBody = replyToBody;
    this.replyToParent = replyToParent;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.stickersParent = stickersParent;
    this.stickersProgressShimmer = stickersProgressShimmer;
    this.stickersRecyclerView = stickersRecyclerView;
    this.toolbar = toolbar;
    this.typingParent = typingParent;
    this.typingView = typingView;
    this.username = username;
    this.verificationTick = verificationTick;
    this.videoContent = videoContent;
    this.videoParent = videoParent;
    this.wallpaper = wallpaper;
    this.wallpaperForeground = wallpaperForeground;
    this.wallpaperParent = wallpaperParent;
    this.widgetsParent = widgetsParent;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout. bind has already cast the root to
   * that type, so callers get it without casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. With a null parent, the inflater has no container from
   * which to create layout parameters for the root.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false with a null parent skips the addView branch in the overload below, so the null
    // never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the chat layout, optionally adds it to parent, then binds it. A failure in bind
   * propagates out of this method unchanged.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent still
    // supplies layout parameters, and the call returns the layout's own top view rather than the
    // parent. bind needs that top view, because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. A missing id therefore throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing every required id, whether it
   * came from inflate or from elsewhere. On success it returns a fully populated binding. On the
   * first missing id it throws NullPointerException naming that id's resource. A view of the wrong
   * class, or a root that is not a ConstraintLayout, surfaces as ClassCastException instead.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, it still holds the id that failed for the error message.
    int id;
    // The labeled block acts as the single failure exit. Any lookup that returns null breaks out
    // to the throw below, while full success returns from inside the block, so code after the
    // block runs only on failure.
    missingId: {
      // Each step sets id first, then searches below rootView. The order of these steps is the
      // order of checking, so when several ids are absent the error names the earliest one. For
      // example, if action_accept exists but action_attach does not, id equals R.id.action_attach
      // at the break, and the message names that resource.
      id = R.id.action_accept;
      // findChildViewById is generic, so its result is cast to the variable's declared type on
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of taking the break.
      MaterialButton actionAccept = ViewBindings.findChildViewById(rootView, id);
      if (actionAccept == null) {
        break missingId;
      }

      id = R.id.action_attach;
      ImageView actionAttach = ViewBindings.findChildViewById(rootView, id);
      if (actionAttach == null) {
        break missingId;
      }

      id = R.id.action_block;
      MaterialButton actionBlock = ViewBindings.findChildViewById(rootView, id);
      if (actionBlock == null) {
        break missingId;
      }

      id = R.id.action_cancel_reply_to;
      ImageView actionCancelReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelReplyTo == null) {
        break missingId;
      }

      id = R.id.action_close_attachments;
      ImageView actionCloseAttachments = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseAttachments == null) {
        break missingId;
      }

      id = R.id.action_delete;
      MaterialButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_emoji;
      ImageView actionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (actionEmoji == null) {
        break missingId;
      }

      id = R.id.action_icons;
      LinearLayout actionIcons = ViewBindings.findChildViewById(rootView, id);
      if (actionIcons == null) {
        break missingId;
      }

      id = R.id.action_info;
      LinearLayout actionInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionInfo == null) {
        break missingId;
      }

      id = R.id.action_join;
      MaterialButton actionJoin = ViewBindings.findChildViewById(rootView, id);
      if (actionJoin == null) {
        break missingId;
      }

      id = R.id.action_join_cancel;
      MaterialButton actionJoinCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionJoinCancel == null) {
        break missingId;
      }

      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.action_record;
      FrameLayout actionRecord = ViewBindings.findChildViewById(rootView, id);
      if (actionRecord == null) {
        break missingId;
      }

      id = R.id.action_record_cancel;
      ImageView actionRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionRecordCancel == null) {
        break missingId;
      }

      id = R.id.action_record_lock;
      ShimmerFrameLayout actionRecordLock = ViewBindings.findChildViewById(rootView, id);
      if (actionRecordLock == null) {
        break missingId;
      }

      id = R.id.action_record_play;
      ImageView actionRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionRecordPlay == null) {
        break missingId;
      }

      id = R.id.action_record_preview_play;
      ImageView actionRecordPreviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionRecordPreviewPlay == null) {
        break missingId;
      }

      id = R.id.action_remove;
      ImageView actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.action_send;
      FrameLayout actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.action_tab_attach;
      FrameLayout actionTabAttach = ViewBindings.findChildViewById(rootView, id);
      if (actionTabAttach == null) {
        break missingId;
      }

      id = R.id.action_tab_emojis;
      FrameLayout actionTabEmojis = ViewBindings.findChildViewById(rootView, id);
      if (actionTabEmojis == null) {
        break missingId;
      }

      id = R.id.action_tab_stickers;
      FrameLayout actionTabStickers = ViewBindings.findChildViewById(rootView, id);
      if (actionTabStickers == null) {
        break missingId;
      }

      id = R.id.action_unblock;
      MaterialButton actionUnblock = ViewBindings.findChildViewById(rootView, id);
      if (actionUnblock == null) {
        break missingId;
      }

      id = R.id.action_view_members;
      ImageView actionViewMembers = ViewBindings.findChildViewById(rootView, id);
      if (actionViewMembers == null) {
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

      id = R.id.attachment_parent;
      LinearLayout attachmentParent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentParent == null) {
        break missingId;
      }

      id = R.id.attachments_parent;
      LinearLayout attachmentsParent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsParent == null) {
        break missingId;
      }

      id = R.id.attachments_recycler_view;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachments_wrapper;
      LinearLayout attachmentsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsWrapper == null) {
        break missingId;
      }

      id = R.id.blocked_parent;
      LinearLayout blockedParent = ViewBindings.findChildViewById(rootView, id);
      if (blockedParent == null) {
        break missingId;
      }

      id = R.id.chat_group_icon;
      ShapeableImageView chatGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupIcon == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ShapeableImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_icon_background;
      ShapeableImageView chatIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatIconBackground == null) {
        break missingId;
      }

      id = R.id.chat_unavailable_parent;
      LinearLayout chatUnavailableParent = ViewBindings.findChildViewById(rootView, id);
      if (chatUnavailableParent == null) {
        break missingId;
      }

      id = R.id.chat_unavailable_text;
      TextView chatUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (chatUnavailableText == null) {
        break missingId;
      }

      id = R.id.created_by;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.creation_date;
      TextView creationDate = ViewBindings.findChildViewById(rootView, id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.editing_parent;
      ConstraintLayout editingParent = ViewBindings.findChildViewById(rootView, id);
      if (editingParent == null) {
        break missingId;
      }

      id = R.id.emoji_picker;
      EmojiPickerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicker == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.gif_parent;
      FrameLayout gifParent = ViewBindings.findChildViewById(rootView, id);
      if (gifParent == null) {
        break missingId;
      }

      id = R.id.group_intro;
      TextView groupIntro = ViewBindings.findChildViewById(rootView, id);
      if (groupIntro == null) {
        break missingId;
      }

      id = R.id.group_intro_parent;
      LinearLayout groupIntroParent = ViewBindings.findChildViewById(rootView, id);
      if (groupIntroParent == null) {
        break missingId;
      }

      id = R.id.header_profile_photo_separator;
      ImageView headerProfilePhotoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerProfilePhotoSeparator == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      LinearLayout homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.icon_alt;
      ImageView iconAlt = ViewBindings.findChildViewById(rootView, id);
      if (iconAlt == null) {
        break missingId;
      }

      id = R.id.icon_parent;
      FrameLayout iconParent = ViewBindings.findChildViewById(rootView, id);
      if (iconParent == null) {
        break missingId;
      }

      id = R.id.images_list_recycler_view;
      RecyclerView imagesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesListRecyclerView == null) {
        break missingId;
      }

      id = R.id.join_request_note;
      TextView joinRequestNote = ViewBindings.findChildViewById(rootView, id);
      if (joinRequestNote == null) {
        break missingId;
      }

      id = R.id.joining_dialog_parent;
      LinearLayout joiningDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (joiningDialogParent == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Looked up as plain View because this element stands for a nested layout with its own
      // binding class. The null check runs first, so LoadingErrorBinding.bind is never called with
      // null.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Binds the nested layout's children starting from the found view. The returned binding, not
      // the view, is what goes to the constructor.
      LoadingErrorBinding loadingErrorBinding = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.members;
      TextView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.members_parent;
      LinearLayout membersParent = ViewBindings.findChildViewById(rootView, id);
      if (membersParent == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_request_dialog;
      LinearLayout messageRequestDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageRequestDialog == null) {
        break missingId;
      }

      id = R.id.message_request_note;
      TextView messageRequestNote = ViewBindings.findChildViewById(rootView, id);
      if (messageRequestNote == null) {
        break missingId;
      }

      id = R.id.message_request_title;
      TextView messageRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageRequestTitle == null) {
        break missingId;
      }

      id = R.id.messaging_parent;
      ConstraintLayout messagingParent = ViewBindings.findChildViewById(rootView, id);
      if (messagingParent == null) {
        break missingId;
      }

      // The root itself fills the parent field without any lookup, so this entry can never be the
      // missing one. The cast throws ClassCastException if the root is not a ConstraintLayout, but
      // only after every lookup above has succeeded.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.record_controls_parent;
      ConstraintLayout recordControlsParent = ViewBindings.findChildViewById(rootView, id);
      if (recordControlsParent == null) {
        break missingId;
      }

      id = R.id.record_parent;
      ConstraintLayout recordParent = ViewBindings.findChildViewById(rootView, id);
      if (recordParent == null) {
        break missingId;
      }

      id = R.id.record_preview_parent;
      ConstraintLayout recordPreviewParent = ViewBindings.findChildViewById(rootView, id);
      if (recordPreviewParent == null) {
        break missingId;
      }

      id = R.id.record_preview_timer;
      TextView recordPreviewTimer = ViewBindings.findChildViewById(rootView, id);
      if (recordPreviewTimer == null) {
        break missingId;
      }

      id = R.id.record_preview_wave;
      // Same pattern as the other lookups, with an app-defined class as the target type. The
      // element under record_preview_wave must be an AudioWaveView for the assignment to succeed.
      AudioWaveView recordPreviewWave = ViewBindings.findChildViewById(rootView, id);
      if (recordPreviewWave == null) {
        break missingId;
      }

      id = R.id.recording_timer;
      TextView recordingTimer = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_to_author_name;
      TextView replyToAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (replyToAuthorName == null) {
        break missingId;
      }

      id = R.id.reply_to_body;
      TextView replyToBody = ViewBindings.findChildViewById(rootView, id);
      if (replyToBody == null) {
        break missingId;
      }

      id = R.id.reply_to_parent;
      RelativeLayout replyToParent = ViewBindings.findChildViewById(rootView, id);
      if (replyToParent == null) {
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

      id = R.id.stickers_parent;
      LinearLayout stickersParent = ViewBindings.findChildViewById(rootView, id);
      if (stickersParent == null) {
        break missingId;
      }

      id = R.id.stickers_progress_shimmer;
      ShimmerFrameLayout stickersProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (stickersProgressShimmer == null) {
        break missingId;
      }

      id = R.id.stickers_recycler_view;
      RecyclerView stickersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickersRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typing_parent;
      ConstraintLayout typingParent = ViewBindings.findChildViewById(rootView, id);
      if (typingParent == null) {
        break missingId;
      }

      id = R.id.typing_view;
      TypingIndicatorView typingView = ViewBindings.findChildViewById(rootView, id);
      if (typingView == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      id = R.id.video_content;
      // Handled like loading_error: found as plain View, checked for null, then wrapped by
      // ItemViewVideoBinding.bind on the next line.
      View videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }
      ItemViewVideoBinding videoContentBinding = ItemViewVideoBinding.bind(videoContent);

      id = R.id.video_parent;
      FrameLayout videoParent = ViewBindings.findChildViewById(rootView, id);
      if (videoParent == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      id = R.id.wallpaper_foreground;
      // Assigned to a plain View, so no class narrowing happens here. This step fails only when no
      // view with this id exists below the root.
      View wallpaperForeground = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperForeground == null) {
        break missingId;
      }

      id = R.id.wallpaper_parent;
      FrameLayout wallpaperParent = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperParent == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means every id above was found with a
      // compatible type.
      id = R.id.widgets_parent;
      LinearLayout widgetsParent = ViewBindings.findChildViewById(rootView, id);
      if (widgetsParent == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly. The
      // two nested bindings are passed in place of their raw views, and the root is cast again
      // here for the private rootView field. As a result, rootView and parent hold the same
      // object.
      return new ActivityChatBinding((ConstraintLayout) rootView, actionAccept, actionAttach,
          actionBlock, actionCancelReplyTo, actionCloseAttachments, actionDelete, actionEmoji,
          actionIcons, actionInfo, actionJoin, actionJoinCancel, actionOptionsMenu, actionRecord,
          actionRecordCancel, actionRecordLock, actionRecordPlay, actionRecordPreviewPlay,
          actionRemove, actionSend, actionTabAttach, actionTabEmojis, actionTabStickers,
          actionUnblock, actionViewMembers, appBar, appBarTitle, attachmentParent, attachmentsParent,
          attachmentsRecyclerView, attachmentsWrapper, blockedParent, chatGroupIcon, chatIcon,
          chatIconBackground, chatUnavailableParent, chatUnavailableText, createdBy, creationDate,
          editingParent, emojiPicker, footer, gif, gifParent, groupIntro, groupIntroParent,
          headerProfilePhotoSeparator, homeAsUp, iconAlt, iconParent, imagesListRecyclerView,
          joinRequestNote, joiningDialogParent, loadingErrorBinding, loadingErrorParent, members,
          membersParent, messageEditText, messageRequestDialog, messageRequestNote,
          messageRequestTitle, messagingParent, parent, progressView, recordControlsParent,
          recordParent, recordPreviewParent, recordPreviewTimer, recordPreviewWave, recordingTimer,
          recyclerView, replyToAuthorName, replyToBody, replyToParent, resultIcon, resultMsg,
          resultsParent, stickersParent, stickersProgressShimmer, stickersRecyclerView, toolbar,
          typingParent, typingView, username, verificationTick, videoContentBinding, videoParent,
          wallpaper, wallpaperForeground, wallpaperParent, widgetsParent);
    }
    // Only reached through a break, so id holds the lookup that failed. getResourceName turns the
    // number into the full package:type/entry resource name, such as one ending in
    // id/action_attach in the earlier example, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null so that the @NonNull contract of bind holds. Callers see a
    // missing view at bind time, with its name, instead of a null field access later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
