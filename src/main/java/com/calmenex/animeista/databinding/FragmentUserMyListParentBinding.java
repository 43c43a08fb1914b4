/*
 * Binds the fragment_user_my_list_parent layout: five status Buttons, the
 * MaterialButtonToggleGroup and HorizontalScrollView around them, and a ViewPager2. Both inflate
 * overloads end in bind, which runs eight lookups in alphabetical order of ID name. bind passes
 * the results to the private constructor only when every one was found; otherwise it throws,
 * naming the first missing ID.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentUserMyListParentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button completed;

    @NonNull
    public final Button dropped;

    @NonNull
    public final Button onHold;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final Button planToWatch;

    /**
     * Typed as the group itself. The Buttons it contains are looked up separately by their own IDs
     * and stored in the Button fields.
     */
    @NonNull
    public final MaterialButtonToggleGroup typesButtonsToggleGroup;

    @NonNull
    public final HorizontalScrollView typesButtonsToggleScrollView;

    @NonNull
    public final Button watching;

    /**
     * Private, so bind is the only caller, and it passes only views that were found.
     */
    private FragmentUserMyListParentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button completed, @NonNull Button dropped, @NonNull Button onHold,
            @NonNull ViewPager2 pager, @NonNull Button planToWatch,
            @NonNull MaterialButtonToggleGroup typesButtonsToggleGroup,
            @NonNull HorizontalScrollView typesButtonsToggleScrollView,
            @NonNull Button watching) {
        this.rootView = rootView;
        this.completed = completed;
        this.dropped = dropped;
        this.onHold = onHold;
        this.pager = pager;
        this.planToWatch = planToWatch;
        this.typesButtonsToggleGroup = typesButtonsToggleGroup;
        this.typesButtonsToggleScrollView = typesButtonsToggleScrollView;
        this.watching = watching;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Supplies no parent, so the root gets no container layout params and is left detached until
     * the caller adds getRoot() somewhere.
     */
    @NonNull
    public static FragmentUserMyListParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserMyListParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, because inflating with
        // attach true returns parent rather than the layout root that bind has to search. The root
        // is added to parent on the next lines instead.
        View root = inflater.inflate(R.layout.fragment_user_my_list_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserMyListParentBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by resource name.
        int id;
        // Each break leaves this labeled block with id set to the ID that just failed, skipping
        // the return. If on_hold and pager are both missing, on_hold is reported because it is
        // checked first.
        missingId: {
            id = R.id.completed;
            Button completed = ViewBindings.findChildViewById(rootView, id);
            if (completed == null) {
                break missingId;
            }

            id = R.id.dropped;
            Button dropped = ViewBindings.findChildViewById(rootView, id);
            if (dropped == null) {
                break missingId;
            }

            id = R.id.on_hold;
            Button onHold = ViewBindings.findChildViewById(rootView, id);
            if (onHold == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.plan_to_watch;
            Button planToWatch = ViewBindings.findChildViewById(rootView, id);
            if (planToWatch == null) {
                break missingId;
            }

            id = R.id.types_buttons_toggle_group;
            // The generic result is cast to MaterialButtonToggleGroup on assignment, so a view of
            // another class under this ID throws ClassCastException instead of taking the null
            // branch.
            MaterialButtonToggleGroup typesButtonsToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (typesButtonsToggleGroup == null) {
                break missingId;
            }

            id = R.id.types_buttons_toggle_scroll_view;
            HorizontalScrollView typesButtonsToggleScrollView = ViewBindings.findChildViewById(rootView, id);
            if (typesButtonsToggleScrollView == null) {
                break missingId;
            }

            id = R.id.watching;
            Button watching = ViewBindings.findChildViewById(rootView, id);
            if (watching == null) {
                break missingId;
            }

            // Needs the root to be a ConstraintLayout; any other root class fails this cast after
            // all eight lookups have passed.
            return new FragmentUserMyListParentBinding((ConstraintLayout) rootView, completed,
                    dropped, onHold, pager, planToWatch, typesButtonsToggleGroup,
                    typesButtonsToggleScrollView, watching);
        }
        // Reached only through a break. getResourceName expands the saved ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
