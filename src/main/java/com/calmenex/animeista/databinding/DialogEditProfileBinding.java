/*
 * Gives typed access to the views of the dialog_edit_profile layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate the layout, optionally add the root to a
 * parent, and hand it to bind; bind can also be called alone on a root inflated elsewhere. bind
 * looks up every view by id in field order and stops at the first one missing, throwing with that
 * id's resource name. A binding therefore exists only when all views are present, each held in a
 * public final field with the root behind getRoot.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind through the private constructor. Every public field is therefore
 * non-null and never reassigned for the binding's life.
 */
public final class DialogEditProfileBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. bind's cast fixes that the layout
   * root must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionAddBirthday;

  @NonNull
  public final MaterialButton actionSave;

  @NonNull
  public final MaterialButton actionSetAnimatedProfilePicture;

  @NonNull
  public final LinearLayout actionToggleAnimatedProfileCover;

  @NonNull
  public final LinearLayout actionToggleAnimatedProfilePhoto;

  /**
   * Typed as TextView, unlike the LinearLayout of the animated toggles above. bind assigns the
   * looked-up view to this type, so changing the view class in the layout must be matched here.
   */
  @NonNull
  public final TextView actionToggleDefaultProfileCover;

  @NonNull
  public final TextView actionToggleDefaultProfilePhoto;

  @NonNull
  public final LinearLayout animatedProfileCoverPriceParent;

  @NonNull
  public final LinearLayout animatedProfilePicturePriceParent;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final TextView appBarUsername;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputLayout biographyInputLayout;

  @NonNull
  public final LinearLayout birthdaySpinnersParent;

  @NonNull
  public final ImageView datePicker;

  @NonNull
  public final Spinner dayOfBirthSpinner;

  @NonNull
  public final TextInputEditText displayNameEditText;

  @NonNull
  public final TextInputLayout displayNameInputLayout;

  /**
   * The layout id is camelCase (R.id.homeAsUp), unlike the other ids, and the field name matches
   * it unchanged.
   */
  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final TextInputEditText introEditText;

  @NonNull
  public final TextInputEditText locationEditText;

  @NonNull
  public final TextInputLayout locationInputLayout;

  @NonNull
  public final Spinner monthOfBirthSpinner;

  @NonNull
  public final ImageView profileCover;

  @NonNull
  public final MaterialButton profileCoverEditButton;

  @NonNull
  public final TextView profileCoverErrorTxt;

  @NonNull
  public final RelativeLayout profileCoverParent;

  @NonNull
  public final ProgressBar profileCoverProgressBar;

  @NonNull
  public final MaterialButton profileCoverRemoveButton;

  /**
   * Must be a ShapeableImageView in the layout, not a plain ImageView as profileCover is.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final MaterialButton profilePhotoEditButton;

  @NonNull
  public final FrameLayout profilePhotoParent;

  @NonNull
  public final ProgressBar profilePhotoProgressBar;

  @NonNull
  public final TextView profilePictureErrorTxt;

  @NonNull
  public final ProgressBar savingProgressBar;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * this id would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner yearOfBirthSpinner;

  @NonNull
  public final FrameLayout yearSpinnerBorder;

  /**
   * Called only from bind after every lookup has succeeded, so it just stores its arguments. Many
   * neighbouring parameters share a type, such as the MaterialButtons and the Spinners. A swapped
   * argument in bind would still compile and silently bind the wrong view to a field, so the order
   * must match the call there.
   */
  private DialogEditProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionAddBirthday, @NonNull MaterialButton actionSave,
      @NonNull MaterialButton actionSetAnimatedProfilePicture,
      @NonNull LinearLayout actionToggleAnimatedProfileCover,
      @NonNull LinearLayout actionToggleAnimatedProfilePhoto,
      @NonNull TextView actionToggleDefaultProfileCover,
      @NonNull TextView actionToggleDefaultProfilePhoto,
      @NonNull LinearLayout animatedProfileCoverPriceParent,
      @NonNull LinearLayout animatedProfilePicturePriceParent, @NonNull TextView appBarTitle,
      @NonNull TextView appBarUsername, @NonNull AppBarLayout appbar,
      @NonNull TextInputLayout biographyInputLayout, @NonNull LinearLayout birthdaySpinnersParent,
      @NonNull ImageView datePicker, @NonNull Spinner dayOfBirthSpinner,
      @NonNull TextInputEditText displayNameEditText,
      @NonNull TextInputLayout displayNameInputLayout, @NonNull ImageView homeAsUp,
      @NonNull TextInputEditText introEditText, @NonNull TextInputEditText locationEditText,
      @NonNull TextInputLayout locationInputLayout, @NonNull Spinner monthOfBirthSpinner,
      @NonNull ImageView profileCover, @NonNull MaterialButton profileCoverEditButton,
      @NonNull TextView profileCoverErrorTxt, @NonNull RelativeLayout profileCoverParent,
      @NonNull ProgressBar profileCoverProgressBar,
      @NonNull MaterialButton profileCoverRemoveButton, @NonNull ShapeableImageView profilePhoto,
      @NonNull MaterialButton profilePhotoEditButton, @NonNull FrameLayout profilePhotoParent,
      @NonNull ProgressBar profilePhotoProgressBar, @NonNull TextView profilePictureErrorTxt,
      @NonNull ProgressBar savingProgressBar, @NonNull Toolbar toolbar,
      @NonNull Spinner yearOfBirthSpinner, @NonNull FrameLayout yearSpinnerBorder) {
    this.rootView = rootView;
    this.actionAddBirthday = actionAddBirthday;
    this.actionSave = actionSave;
    this.actionSetAnimatedProfilePicture = actionSetAnimatedProfilePicture;
    this.actionToggleAnimatedProfileCover = actionToggleAnimatedProfileCover;
    this.actionToggleAnimatedProfilePhoto = actionToggleAnimatedProfilePhoto;
    this.actionToggleDefaultProfileCover = actionToggleDefaultProfileCover;
    this.actionToggleDefaultProfilePhoto = actionToggleDefaultProfilePhoto;
    this.animatedProfileCoverPriceParent = animatedProfileCoverPriceParent;
    this.animatedProfilePicturePriceParent = animatedProfilePicturePriceParent;
    this.appBarTitle = appBarTitle;
    this.appBarUsername = appBarUsername;
    this.appbar = appbar;
    this.biographyInputLayout = biographyInputLayout;
    this.birthdaySpinnersParent = birthdaySpinnersParent;
    this.datePicker = datePicker;
    this.dayOfBirthSpinner = dayOfBirthSpinner;
    this.displayNameEditText = displayNameEditText;
    this.displayNameInputLayout = displayNameInputLayout;
    this.homeAsUp = homeAsUp;
    this.introEditText = introEditText;
    this.locationEditText = locationEditText;
    this.locationInputLayout = locationInputLayout;
    this.monthOfBirthSpinner = monthOfBirthSpinner;
    this.profileCover = profileCover;
    this.profileCoverEditButton = profileCoverEditButton;
    this.profileCoverErrorTxt = profileCoverErrorTxt;
    this.profileCoverParent = profileCoverParent;
    this.profileCoverProgressBar = profileCoverProgressBar;
    this.profileCoverRemoveButton = profileCoverRemoveButton;
    this.profilePhoto = profilePhoto;
    this.profilePhotoEditButton = profilePhotoEditButton;
    this.profilePhotoParent = profilePhotoParent;
    this.profilePhotoProgressBar = profilePhotoProgressBar;
    this.profilePictureErrorTxt = profilePictureErrorTxt;
    this.savingProgressBar = savingProgressBar;
    this.toolbar = toolbar;
    this.yearOfBirthSpinner = yearOfBirthSpinner;
    this.yearSpinnerBorder = yearSpinnerBorder;
  }

  /**
   * Returns the CoordinatorLayout itself, narrowing ViewBinding's View return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The returned root has no layout
    // parameters from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the root from
    // that parent. Attachment then happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_edit_profile, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of inflating with attach true, keeps root as the layout
      // root. Inflating with attach true would have returned the parent.
      parent.addView(root);
    }
    // bind runs after any attachment. When attachToParent is true and a view is missing, the root
    // is already in parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block, with id holding the id of that
    // lookup. The throw below is reached only on failure, since success returns from inside the
    // block.
    missingId: {
      // Lookups run in the same order as the fields, and the first absent view ends the search. If
      // both toolbar and year_spinner_border were missing, toolbar would be the one reported.
      id = R.id.action_add_birthday;
      // findChildViewById is generic, so the result type is inferred from this declaration. A view
      // of the wrong class under the id shows up as a ClassCastException at this assignment, not
      // as null.
      MaterialButton actionAddBirthday = ViewBindings.findChildViewById(rootView, id);
      if (actionAddBirthday == null) {
        break missingId;
      }

      // id is set before each lookup, never after it. Moving an assignment below its lookup would
      // make the error name the previous view instead.
      id = R.id.action_save;
      MaterialButton actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.action_set_animated_profile_picture;
      MaterialButton actionSetAnimatedProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (actionSetAnimatedProfilePicture == null) {
        break missingId;
      }

      id = R.id.action_toggle_animated_profile_cover;
      LinearLayout actionToggleAnimatedProfileCover = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleAnimatedProfileCover == null) {
        break missingId;
      }

      id = R.id.action_toggle_animated_profile_photo;
      LinearLayout actionToggleAnimatedProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleAnimatedProfilePhoto == null) {
        break missingId;
      }

      id = R.id.action_toggle_default_profile_cover;
      TextView actionToggleDefaultProfileCover = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleDefaultProfileCover == null) {
        break missingId;
      }

      id = R.id.action_toggle_default_profile_photo;
      TextView actionToggleDefaultProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleDefaultProfilePhoto == null) {
        break missingId;
      }

      id = R.id.animated_profile_cover_price_parent;
      LinearLayout animatedProfileCoverPriceParent = ViewBindings.findChildViewById(rootView, id);
      if (animatedProfileCoverPriceParent == null) {
        break missingId;
      }

      id = R.id.animated_profile_picture_price_parent;
      LinearLayout animatedProfilePicturePriceParent = ViewBindings.findChildViewById(rootView, id);
      if (animatedProfilePicturePriceParent == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.app_bar_username;
      TextView appBarUsername = ViewBindings.findChildViewById(rootView, id);
      if (appBarUsername == null) {
        break missingId;
      }

      // This id is appbar with no underscore, unlike app_bar_title and app_bar_username above, so
      // the lookup must use this exact name.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.biography_input_layout;
      TextInputLayout biographyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (biographyInputLayout == null) {
        break missingId;
      }

      id = R.id.birthday_spinners_parent;
      LinearLayout birthdaySpinnersParent = ViewBindings.findChildViewById(rootView, id);
      if (birthdaySpinnersParent == null) {
        break missingId;
      }

      id = R.id.date_picker;
      ImageView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.day_of_birth_spinner;
      Spinner dayOfBirthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dayOfBirthSpinner == null) {
        break missingId;
      }

      id = R.id.display_name_edit_text;
      TextInputEditText displayNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameEditText == null) {
        break missingId;
      }

      id = R.id.display_name_input_layout;
      TextInputLayout displayNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayNameInputLayout == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.intro_edit_text;
      TextInputEditText introEditText = ViewBindings.findChildViewById(rootView, id);
      if (introEditText == null) {
        break missingId;
      }

      id = R.id.location_edit_text;
      TextInputEditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.location_input_layout;
      TextInputLayout locationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationInputLayout == null) {
        break missingId;
      }

      id = R.id.month_of_birth_spinner;
      Spinner monthOfBirthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthOfBirthSpinner == null) {
        break missingId;
      }

      // profileCover is looked up as a plain ImageView, so any ImageView subclass in the layout is
      // accepted here.
      id = R.id.profile_cover;
      ImageView profileCover = ViewBindings.findChildViewById(rootView, id);
      if (profileCover == null) {
        break missingId;
      }

      id = R.id.profile_cover_edit_button;
      MaterialButton profileCoverEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverEditButton == null) {
        break missingId;
      }

      id = R.id.profile_cover_error_txt;
      TextView profileCoverErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverErrorTxt == null) {
        break missingId;
      }

      id = R.id.profile_cover_parent;
      RelativeLayout profileCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverParent == null) {
        break missingId;
      }

      id = R.id.profile_cover_progress_bar;
      ProgressBar profileCoverProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_cover_remove_button;
      MaterialButton profileCoverRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverRemoveButton == null) {
        break missingId;
      }

      // This assignment is where a plain ImageView under profile_photo fails, because the declared
      // type is ShapeableImageView.
      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_edit_button;
      MaterialButton profilePhotoEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoEditButton == null) {
        break missingId;
      }

      id = R.id.profile_photo_parent;
      FrameLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      id = R.id.profile_photo_progress_bar;
      ProgressBar profilePhotoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_picture_error_txt;
      TextView profilePictureErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureErrorTxt == null) {
        break missingId;
      }

      id = R.id.saving_progress_bar;
      ProgressBar savingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (savingProgressBar == null) {
        break missingId;
      }

      // The Toolbar type here is the androidx import, so the layout must declare that class or a
      // subclass under this id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.year_of_birth_spinner;
      Spinner yearOfBirthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearOfBirthSpinner == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every view in the list was found under the
      // root.
      id = R.id.year_spinner_border;
      FrameLayout yearSpinnerBorder = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinnerBorder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout. A different root class fails
      // here with a ClassCastException even after every child was found.
      return new DialogEditProfileBinding((CoordinatorLayout) rootView, actionAddBirthday,
          actionSave, actionSetAnimatedProfilePicture, actionToggleAnimatedProfileCover,
          actionToggleAnimatedProfilePhoto, actionToggleDefaultProfileCover,
          actionToggleDefaultProfilePhoto, animatedProfileCoverPriceParent,
          animatedProfilePicturePriceParent, appBarTitle, appBarUsername, appbar,
          biographyInputLayout, birthdaySpinnersParent, datePicker, dayOfBirthSpinner,
          displayNameEditText, displayNameInputLayout, homeAsUp, introEditText, locationEditText,
          locationInputLayout, monthOfBirthSpinner, profileCover, profileCoverEditButton,
          profileCoverErrorTxt, profileCoverParent, profileCoverProgressBar,
          profileCoverRemoveButton, profilePhoto, profilePhotoEditButton, profilePhotoParent,
          profilePhotoProgressBar, profilePictureErrorTxt, savingProgressBar, toolbar,
          yearOfBirthSpinner, yearSpinnerBorder);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // if year_spinner_border alone were missing the message would end in id/year_spinner_border.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
