/*
 * Binds the views of the bottom_sheet_staff_blue_verify_user layout to typed, final fields.
 * Callers either inflate the layout through inflate, which then calls bind on the new root, or
 * call bind on a tree they already hold. bind checks thirteen IDs one after another and builds the
 * instance only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetStaffBlueVerifyUserBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot; it is the view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionUnverify;

    @NonNull
    public final MaterialButton actionVerify;

    @NonNull
    public final TextView adminInfo;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final View draggingView;

    /**
     * A nested binding rather than a plain view, built from the view under R.id.loading_error, so
     * the children of that view are reached through this object.
     */
    @NonNull
    public final LoadingErrorOptionMenusBinding loadingError;

    @NonNull
    public final FrameLayout loadingErrorParent;

    @NonNull
    public final TextInputEditText noteEditText;

    @NonNull
    public final TextInputLayout noteInputLayout;

    @NonNull
    public final LinearLayout parent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView systemNote;

    @NonNull
    public final TextView userInfo;

    /**
     * Only bind calls this, and only with views it has found, which keeps every field non-null.
     */
    private BottomSheetStaffBlueVerifyUserBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull MaterialButton actionUnverify, @NonNull MaterialButton actionVerify,
                                                  @NonNull TextView adminInfo, @NonNull LinearLayout content,
                                                  @NonNull View draggingView, @NonNull LoadingErrorOptionMenusBinding loadingError,
                                                  @NonNull FrameLayout loadingErrorParent,
                                                  @NonNull TextInputEditText noteEditText, @NonNull TextInputLayout noteInputLayout,
                                                  @NonNull LinearLayout parent, @NonNull ProgressBar progressBar,
                                                  @NonNull TextView systemNote, @NonNull TextView userInfo) {
        this.rootView = rootView;
        this.actionUnverify = actionUnverify;
        this.actionVerify = actionVerify;
        this.adminInfo = adminInfo;
        this.content = content;
        this.draggingView = draggingView;
        this.loadingError = loadingError;
        this.loadingErrorParent = loadingErrorParent;
        this.noteEditText = noteEditText;
        this.noteInputLayout = noteInputLayout;
        this.parent = parent;
        this.progressBar = progressBar;
        this.systemNote = systemNote;
        this.userInfo = userInfo;
    }

    /**
     * Returns the object bind was given; every field refers to a view beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so layout params come only from the layout
     * itself and the caller adds the root where it is needed.
     */
    @NonNull
    public static BottomSheetStaffBlueVerifyUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetStaffBlueVerifyUserBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater returns the layout's
        // root and only uses parent for layout params; the attaching step follows by hand.
        View root = inflater.inflate(R.layout.bottom_sheet_staff_blue_verify_user, parent, false);
        // A null parent together with attachToParent true fails here, so callers asking to attach
        // must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached before bind checks it, so a missing view throws after the
        // tree has been added to parent.
        return bind(root);
    }

    @NonNull
    public static BottomSheetStaffBlueVerifyUserBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported after the block.
        int id;
        // The labelled block gives all failed checks one exit: each break jumps past the block
        // with id still set to the failing ID, and success returns from within, so the lines after
        // the block handle only the failure case.
        missingId: {
            // Checks follow alphabetical order of ID names; with several views missing,
            // action_unverify would be reported before any later one.
            id = R.id.action_unverify;
            MaterialButton actionUnverify = ViewBindings.findChildViewById(rootView, id);
            if (actionUnverify == null) {
                break missingId;
            }

            id = R.id.action_verify;
            MaterialButton actionVerify = ViewBindings.findChildViewById(rootView, id);
            if (actionVerify == null) {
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

            id = R.id.loading_error;
            View loadingError = ViewBindings.findChildViewById(rootView, id);
            if (loadingError == null) {
                break missingId;
            }
            // The nested binding is created as soon as its view is found, before
            // loading_error_parent is checked, so an exception from that nested bind comes before
            // a later missing ID here.
            LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

            id = R.id.loading_error_parent;
            FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorParent == null) {
                break missingId;
            }

            id = R.id.note_edit_text;
            TextInputEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
            if (noteEditText == null) {
                break missingId;
            }

            id = R.id.note_input_layout;
            TextInputLayout noteInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteInputLayout == null) {
                break missingId;
            }

            id = R.id.parent;
            LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.system_note;
            TextView systemNote = ViewBindings.findChildViewById(rootView, id);
            if (systemNote == null) {
                break missingId;
            }

            id = R.id.user_info;
            TextView userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            // Only reached when all thirteen views were found; the cast to ConstraintLayout is the
            // last check and throws ClassCastException for a root of another type.
            return new BottomSheetStaffBlueVerifyUserBinding((ConstraintLayout) rootView,
                    actionUnverify, actionVerify, adminInfo, content, draggingView,
                    binding_loadingError, loadingErrorParent, noteEditText, noteInputLayout, parent,
                    progressBar, systemNote, userInfo);
        }
        // The resource name has the package:type/entry form, for example
        // com.calmenex.animeista:id/system_note if that view was absent, which makes the message
        // name the exact ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
