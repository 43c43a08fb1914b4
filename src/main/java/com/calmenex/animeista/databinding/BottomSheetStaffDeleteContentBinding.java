/*
 * Maps the views of the bottom_sheet_staff_delete_content layout to typed, final fields. inflate
 * creates the view tree from that layout and hands its root to bind, which can also be used on a
 * tree built elsewhere. bind checks eleven IDs in a fixed order. At the first one absent it throws
 * with that ID's resource name; only if all are found does it build the instance.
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

public final class BottomSheetStaffDeleteContentBinding implements ViewBinding {
    /**
     * Private; reached only through getRoot and set to the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionDelete;

    @NonNull
    public final TextView adminInfo;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView contentInfo;

    @NonNull
    public final View draggingView;

    /**
     * Holds a nested binding built from the view with ID loading_error, so that view's children
     * are reached through this object.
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

    /**
     * Reachable only through bind, which supplies nothing but views it has found; nothing is
     * checked here.
     */
    private BottomSheetStaffDeleteContentBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull MaterialButton actionDelete, @NonNull TextView adminInfo,
                                                 @NonNull LinearLayout content, @NonNull TextView contentInfo,
                                                 @NonNull View draggingView, @NonNull LoadingErrorOptionMenusBinding loadingError,
                                                 @NonNull FrameLayout loadingErrorParent,
                                                 @NonNull TextInputEditText noteEditText, @NonNull TextInputLayout noteInputLayout,
                                                 @NonNull LinearLayout parent, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.actionDelete = actionDelete;
        this.adminInfo = adminInfo;
        this.content = content;
        this.contentInfo = contentInfo;
        this.draggingView = draggingView;
        this.loadingError = loadingError;
        this.loadingErrorParent = loadingErrorParent;
        this.noteEditText = noteEditText;
        this.noteInputLayout = noteInputLayout;
        this.parent = parent;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so no container layout params are applied and nothing is attached; the
     * caller adds getRoot() to a hierarchy.
     */
    @NonNull
    public static BottomSheetStaffDeleteContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetStaffDeleteContentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that
        // container while still returning the root itself; attaching happens by hand below.
        View root = inflater.inflate(R.layout.bottom_sheet_staff_delete_content, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetStaffDeleteContentBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported after the block.
        int id;
        // A failed check breaks to the error lines after this block with id naming the view that
        // was absent; success returns from inside, so those lines run only on failure. If
        // content_info were missing, for example, id would equal R.id.content_info there.
        missingId: {
            // Checks run in alphabetical order of ID name, so among several missing views only the
            // first in that order is reported.
            id = R.id.action_delete;
            MaterialButton actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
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

            id = R.id.content_info;
            TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
            if (contentInfo == null) {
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
            // Built right after its view is found and before loading_error_parent is checked, so
            // an exception from this nested bind comes before a later missing ID.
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

            // Only reached once all eleven views exist; the ConstraintLayout cast comes last, so a
            // root of another type throws ClassCastException instead of the missing-view error.
            return new BottomSheetStaffDeleteContentBinding((ConstraintLayout) rootView, actionDelete,
                    adminInfo, content, contentInfo, draggingView, binding_loadingError,
                    loadingErrorParent, noteEditText, noteInputLayout, parent, progressBar);
        }
        // getResourceName yields the package:type/entry form, for example
        // com.calmenex.animeista:id/progress_bar, so the message names the missing view rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
