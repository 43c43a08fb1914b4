/*
 * Holds a layout whose root is a single Chip, so the chip field and getRoot return one object.
 * Both inflate overloads inflate R.layout.item_view_chip_entry and pass the root to bind, and bind
 * also works on a view made elsewhere.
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
 * This class holds a reference to the views in item_view_chip_entry.xml file.
 */
@SuppressWarnings("all")
public final class ItemViewChipEntryBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private ItemViewChipEntryBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @NonNull
    @Override
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewChipEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so no layout params are derived from one and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewChipEntryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, inflate returns the new Chip rather than the parent, so bind receives
        // the view it casts.
        View root = inflater.inflate(R.layout.item_view_chip_entry, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewChipEntryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        Chip chip = (Chip) rootView;

        return new ItemViewChipEntryBinding((Chip) rootView, chip);
    }
}
