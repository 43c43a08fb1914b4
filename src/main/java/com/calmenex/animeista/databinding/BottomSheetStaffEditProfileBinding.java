/*
 * Maps the views of the bottom_sheet_staff_edit_profile layout onto typed final fields: buttons,
 * image views, text fields with their input layouts, and a nested binding for the loading_error
 * view. Either inflate overload builds the view tree and passes its root to bind. bind checks
 * every required id in turn and calls the private constructor only when all were found. Otherwise
 * it throws a NullPointerException naming the first absent id. Instances hold only these
 * references, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetStaffEditProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so a layout
   * whose outermost element is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionApply;

  @NonNull
  public final TextView actionClearIntro;

  @NonNull
  public final MaterialButton actionDeleteProfileCover;

  @NonNull
  public final MaterialButton actionDeleteProfilePicture;

  @NonNull
  public final TextView adminInfo;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View draggingView;

  @NonNull
  public final TextInputEditText emailInputEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ImageView emailVerificationStatus;

  /**
   * A nested binding over the view found at loading_error rather than a plain view, giving typed
   * access to the views inside that included layout.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextInputEditText newDisplayNameEditText;

  @NonNull
  public final TextInputLayout newDisplayNameInputLayout;

  @NonNull
  public final TextInputEditText newIntroEditText;

  @NonNull
  public final TextInputLayout newIntroInputLayout;

  @NonNull
  public final TextInputEditText newUsernameEditText;

  @NonNull
  public final TextInputLayout newUsernameInputLayout;

  @NonNull
  public final LinearLayout parent;

  /**
   * A plain ImageView, while profilePhoto below is a ShapeableImageView. If the layout swaps the
   * two element types, bind still finds both views, because the lookup is by id and the result is
   * taken as the declared type. The mismatch then surfaces as a ClassCastException.
   */
  @NonNull
  public final ImageView profileCover;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView userInfo;

  /**
   * Private, so bind is the only way to build an instance and every one of these 24 references has
   * already passed its null check.
   */
  private BottomSheetStaffEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionApply, @NonNull TextView actionClearIntro,
      @NonNull MaterialButton actionDeleteProfileCover,
      @NonNull MaterialButton actionDeleteProfilePicture, @NonNull TextView adminInfo,
      @NonNull LinearLayout content, @NonNull View draggingView,
      @NonNull TextInputEditText emailInputEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull ImageView emailVerificationStatus, @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextInputEditText newDisplayNameEditText,
      @NonNull TextInputLayout newDisplayNameInputLayout,
      @NonNull TextInputEditText newIntroEditText, @NonNull TextInputLayout newIntroInputLayout,
      @NonNull TextInputEditText newUsernameEditText,
      @NonNull TextInputLayout newUsernameInputLayout, @NonNull LinearLayout parent,
      @NonNull ImageView profileCover, @NonNull ShapeableImageView profilePhoto,
      @NonNull ProgressBar progressBar, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.actionApply = actionApply;
    this.actionClearIntro = actionClearIntro;
    this.actionDeleteProfileCover = actionDeleteProfileCover;
    this.actionDeleteProfilePicture = actionDeleteProfilePicture;
    this.adminInfo = adminInfo;
    this.content = content;
    this.draggingView = draggingView;
    this.emailInputEditText = emailInputEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailVerificationStatus = emailVerificationStatus;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.newDisplayNameEditText = newDisplayNameEditText;
    this.newDisplayNameInputLayout = newDisplayNameInputLayout;
    this.newIntroEditText = newIntroEditText;
    this.newIntroInputLayout = newIntroInputLayout;
    this.newUsernameEditText = newUsernameEditText;
    this.newUsernameInputLayout = newUsernameInputLayout;
    this.parent = parent;
    this.profileCover = profileCover;
    this.profilePhoto = profilePhoto;
    this.progressBar = progressBar;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStaffEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent there are no layout params, and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStaffEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true the inflater returns the parent, and bind would then search
    // the wrong view. Attaching happens below, and attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_staff_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStaffEditProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Because id
    // is assigned before each search, it still names the failed view after the break. The searches
    // cover the root's descendants, not the root itself, in alphabetical order of id name.
    missingId: {
      id = R.id.action_apply;
      MaterialButton actionApply = ViewBindings.findChildViewById(rootView, id);
      if (actionApply == null) {
        break missingId;
      }

      id = R.id.action_clear_intro;
      TextView actionClearIntro = ViewBindings.findChildViewById(rootView, id);
      if (actionClearIntro == null) {
        break missingId;
      }

      id = R.id.action_delete_profile_cover;
      MaterialButton actionDeleteProfileCover = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteProfileCover == null) {
        break missingId;
      }

      id = R.id.action_delete_profile_picture;
      MaterialButton actionDeleteProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteProfilePicture == null) {
        break missingId;
      }

      id = R.id.admin_info;
      TextView adminInfo = ViewBindings.findChildViewById(rootView, id);
      if (adminInfo == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dragging_view;
      View draggingView = ViewBindings.findChildViewById(rootView, id);
      if (draggingView == null) {
        break missingId;
      }

      // The email field, its input layout and the status image are checked as three separate ids,
      // so any one missing from the layout stops bind on its own. Example: if email_input_layout
      // and user_info are both absent, the message names email_input_layout, since it is checked
      // earlier.
      id = R.id.email_input_edit_text;
      TextInputEditText emailInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_verification_status;
      ImageView emailVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationStatus == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding always wraps a view that was
      // found.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      // The display name, intro and username each come as an edit text plus its input layout. Both
      // ids of each pair must exist, and the edit text is always checked before its layout.
      id = R.id.new_display_name_edit_text;
      TextInputEditText newDisplayNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (newDisplayNameEditText == null) {
        break missingId;
      }

      id = R.id.new_display_name_input_layout;
      TextInputLayout newDisplayNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDisplayNameInputLayout == null) {
        break missingId;
      }

      id = R.id.new_intro_edit_text;
      TextInputEditText newIntroEditText = ViewBindings.findChildViewById(rootView, id);
      if (newIntroEditText == null) {
        break missingId;
      }

      id = R.id.new_intro_input_layout;
      TextInputLayout newIntroInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newIntroInputLayout == null) {
        break missingId;
      }

      id = R.id.new_username_edit_text;
      TextInputEditText newUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (newUsernameEditText == null) {
        break missingId;
      }

      id = R.id.new_username_input_layout;
      TextInputLayout newUsernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newUsernameInputLayout == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.profile_cover;
      ImageView profileCover = ViewBindings.findChildViewById(rootView, id);
      if (profileCover == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The constructor is positional, and several arguments share a type: five TextInputEditText
      // or TextInputLayout pairs, and several TextView and MaterialButton values. Swapping two of
      // the same type would still compile but wire the wrong fields, so this order must match the
      // parameter list.
      return new BottomSheetStaffEditProfileBinding((ConstraintLayout) rootView, actionApply,
          actionClearIntro, actionDeleteProfileCover, actionDeleteProfilePicture, adminInfo,
          content, draggingView, emailInputEditText, emailInputLayout, emailVerificationStatus,
          binding_loadingError, loadingErrorParent, newDisplayNameEditText,
          newDisplayNameInputLayout, newIntroEditText, newIntroInputLayout, newUsernameEditText,
          newUsernameInputLayout, parent, profileCover, profilePhoto, progressBar, userInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
