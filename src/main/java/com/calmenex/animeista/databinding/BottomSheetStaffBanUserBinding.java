/*
 * Gives typed access to the views of the bottom_sheet_staff_ban_user layout, so callers use fields
 * instead of repeated findViewById calls. inflate builds the view tree from that layout resource
 * and hands its root to bind; bind can also be called directly on a tree that already exists. bind
 * looks up nineteen IDs in a fixed order, stops at the first one it cannot find and throws with
 * that ID's resource name. Only when every lookup succeeds does it build the instance, so every
 * final public field is non-null from construction on.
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

public final class BottomSheetStaffBanUserBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the very view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView action24Length;

    @NonNull
    public final TextView action48Length;

    @NonNull
    public final TextView action96Length;

    @NonNull
    public final MaterialButton actionBan;

    @NonNull
    public final TextView actionInfinityLength;

    @NonNull
    public final MaterialButton actionUnban;

    @NonNull
    public final TextView adminInfo;

    @NonNull
    public final LinearLayout banLengthParent;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final View draggingView;

    @NonNull
    public final TextInputEditText lengthEditText;

    /**
     * Unlike the other fields, this holds a nested binding around the view found under
     * R.id.loading_error, so that view's own children are reached through it rather than as fields
     * of this class.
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
     * Private, so an instance can only come from bind, which passes views it has actually found;
     * the constructor just stores them and checks nothing.
     */
    private BottomSheetStaffBanUserBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView action24Length, @NonNull TextView action48Length, @NonNull TextView action96Length,
                                           @NonNull MaterialButton actionBan, @NonNull TextView actionInfinityLength,
                                           @NonNull MaterialButton actionUnban, @NonNull TextView adminInfo,
                                           @NonNull LinearLayout banLengthParent, @NonNull LinearLayout content,
                                           @NonNull View draggingView, @NonNull TextInputEditText lengthEditText,
                                           @NonNull LoadingErrorOptionMenusBinding loadingError,
                                           @NonNull FrameLayout loadingErrorParent, @NonNull TextInputEditText noteEditText,
                                           @NonNull TextInputLayout noteInputLayout, @NonNull LinearLayout parent,
                                           @NonNull ProgressBar progressBar, @NonNull TextView systemNote,
                                           @NonNull TextView userInfo) {
        this.rootView = rootView;
        this.action24Length = action24Length;
        this.action48Length = action48Length;
        this.action96Length = action96Length;
        this.actionBan = actionBan;
        this.actionInfinityLength = actionInfinityLength;
        this.actionUnban = actionUnban;
        this.adminInfo = adminInfo;
        this.banLengthParent = banLengthParent;
        this.content = content;
        this.draggingView = draggingView;
        this.lengthEditText = lengthEditText;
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
     * Returns the same object that bind received, and every field is a view found beneath it, so
     * attaching this root brings the whole sheet along.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater gets no container from which to build layout params, and
     * nothing is attached; the caller must place getRoot() in a hierarchy itself.
     */
    @NonNull
    public static BottomSheetStaffBanUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetStaffBanUserBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params, but attachToRoot
        // is false so the returned view is the layout's own root rather than the parent; attaching
        // is then done by hand below.
        View root = inflater.inflate(R.layout.bottom_sheet_staff_ban_user, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any tree inflated from a matching layout; the cast to ConstraintLayout happens only
     * after all lookups succeed, so a root of another type fails with ClassCastException rather
     * than the missing-view error.
     */
    @NonNull
    public static BottomSheetStaffBanUserBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported after the block.
        int id;
        // Every failed check breaks out of this labelled block to the shared error code after it,
        // while full success returns from inside, so the code after the block runs only on
        // failure. For example, if loading_error is absent, the break fires with id equal to
        // R.id.loading_error.
        missingId: {
            // IDs are checked in alphabetical order of their names, so when several views are
            // missing only the first in that order is reported.
            id = R.id.action_24_length;
            TextView action24Length = ViewBindings.findChildViewById(rootView, id);
            if (action24Length == null) {
                break missingId;
            }

            id = R.id.action_48_length;
            TextView action48Length = ViewBindings.findChildViewById(rootView, id);
            if (action48Length == null) {
                break missingId;
            }

            id = R.id.action_96_length;
            TextView action96Length = ViewBindings.findChildViewById(rootView, id);
            if (action96Length == null) {
                break missingId;
            }

            id = R.id.action_ban;
            MaterialButton actionBan = ViewBindings.findChildViewById(rootView, id);
            if (actionBan == null) {
                break missingId;
            }

            id = R.id.action_infinity_length;
            TextView actionInfinityLength = ViewBindings.findChildViewById(rootView, id);
            if (actionInfinityLength == null) {
                break missingId;
            }

            id = R.id.action_unban;
            MaterialButton actionUnban = ViewBindings.findChildViewById(rootView, id);
            if (actionUnban == null) {
                break missingId;
            }

            id = R.id.admin_info;
            TextView adminInfo = ViewBindings.findChildViewById(rootView, id);
            if (adminInfo == null) {
                break missingId;
            }

            id = R.id.ban_length_parent;
            LinearLayout banLengthParent = ViewBindings.findChildViewById(rootView, id);
            if (banLengthParent == null) {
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

            id = R.id.length_edit_text;
            TextInputEditText lengthEditText = ViewBindings.findChildViewById(rootView, id);
            if (lengthEditText == null) {
                break missingId;
            }

            id = R.id.loading_error;
            View loadingError = ViewBindings.findChildViewById(rootView, id);
            if (loadingError == null) {
                break missingId;
            }
            // The nested bind runs here, before loading_error_parent is checked, so anything it
            // throws comes ahead of a later missing ID in this method.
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

            // Reached only when all nineteen lookups returned a view, which is what makes the
            // NonNull annotations on the fields hold.
            return new BottomSheetStaffBanUserBinding((ConstraintLayout) rootView, action24Length,
                    action48Length, action96Length, actionBan, actionInfinityLength, actionUnban,
                    adminInfo, banLengthParent, content, draggingView, lengthEditText,
                    binding_loadingError, loadingErrorParent, noteEditText, noteInputLayout, parent,
                    progressBar, systemNote, userInfo);
        }
        // getResourceName returns the package:type/entry form, for example
        // com.calmenex.animeista:id/user_info when user_info was the view not found, which gives a
        // readable message instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no partly filled binding ever escapes; a layout that lacks one of
        // these IDs fails at bind time instead of on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
