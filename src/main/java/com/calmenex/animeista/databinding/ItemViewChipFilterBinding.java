/*
 * Binds a layout whose only view is a Chip at its root, making chip and getRoot the same object.
 * Instances come from inflate, which inflates R.layout.item_view_chip_filter and then calls bind,
 * or from bind on an existing Chip.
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
 * This class holds a reference to the views in item_view_chip_filter.xml file.
 */
@SuppressWarnings("all")
public final class ItemViewChipFilterBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private ItemViewChipFilterBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @NonNull
    @Override
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewChipFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the Chip receives no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewChipFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the Chip instead of parent, which keeps the
        // cast in bind valid.
        View root = inflater.inflate(R.layout.item_view_chip_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewChipFilterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a Chip; any other class throws ClassCastException.
        Chip chip = (Chip) rootView;

        return new ItemViewChipFilterBinding((Chip) rootView, chip);
    }
}
