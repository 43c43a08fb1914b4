/*
 * Wraps a layout whose top view is itself a Chip, so the root and the single bound view are one
 * object. Callers get an instance from either inflate overload, which inflates
 * R.layout.item_view_chip, or from bind on an existing view.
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
 * This class holds a reference to the views in item_view_chip.xml file.
 */
@SuppressWarnings("all")
public final class ItemViewChipBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private ItemViewChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @NonNull
    @Override
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewChipBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated Chip rather than parent, which the
        // cast in bind relies on; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_view_chip, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a Chip fails here with ClassCastException.
        Chip chip = (Chip) rootView;

        return new ItemViewChipBinding((Chip) rootView, chip);
    }
}
