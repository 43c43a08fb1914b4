/*
 * Binds the chip group, chips and fragment container of the fragment_manga layout to typed final
 * fields. Both inflate overloads end in bind, which looks up the five required ids below the root
 * in field order. bind throws on the first id that is missing, so a built instance never has a
 * null view.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Fields are final and set only through the private constructor that bind calls.
 */
public final class FragmentMangaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup headerChipsGroup;

  @NonNull
  public final Chip manga;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Chip reviews;

  @NonNull
  public final Chip topManga;

  private FragmentMangaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup headerChipsGroup, @NonNull Chip manga,
      @NonNull FragmentContainerView navHostFragment, @NonNull Chip reviews,
      @NonNull Chip topManga) {
    this.rootView = rootView;
    this.headerChipsGroup = headerChipsGroup;
    this.manga = manga;
    this.navHostFragment = navHostFragment;
    this.reviews = reviews;
    this.topManga = topManga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies LayoutParams during inflation; attaching is done
   * afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMangaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // For example, if manga and top_manga are both absent, the break at manga fires first, id
    // still equals R.id.manga, and the exception names manga.
    missingId: {
      id = R.id.header_chips_group;
      ChipGroup headerChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerChipsGroup == null) {
        break missingId;
      }

      id = R.id.manga;
      Chip manga = ViewBindings.findChildViewById(rootView, id);
      if (manga == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      // The result is assigned to the declared type, so a view of another class under this id
      // raises ClassCastException here instead of the missing-view exception.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.reviews;
      Chip reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.top_manga;
      Chip topManga = ViewBindings.findChildViewById(rootView, id);
      if (topManga == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; it is cast here, not looked up.
      return new FragmentMangaBinding((ConstraintLayout) rootView, headerChipsGroup, manga,
          navHostFragment, reviews, topManga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
