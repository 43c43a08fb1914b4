/*
 * Binds a layout made of one Chip as its top view, so chip and getRoot return the same object. An
 * instance comes from inflate, which inflates R.layout.item_view_chip_choice and passes the result
 * to bind, or from bind on a view the caller already has.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmenex.animeista.R;
import com.google.android.material.chip.Chip;

/**
 * This class holds a reference to the views in item_view_chip_choice.xml file.
 */
@SuppressWarnings("all")
public final class ItemViewChipChoiceBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private ItemViewChipChoiceBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @NonNull
    @Override
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewChipChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the Chip gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewChipChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the Chip itself instead of parent, which bind
        // needs for its cast.
        View root = inflater.inflate(R.layout.item_view_chip_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewChipChoiceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException.
        Chip chip = (Chip) rootView;

        return new ItemViewChipChoiceBinding((Chip) rootView, chip);
    }
}
