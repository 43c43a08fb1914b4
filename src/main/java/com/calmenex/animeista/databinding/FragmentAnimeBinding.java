/*
 * Inflates the fragment_anime layout and binds its ConstraintLayout root with a chip group, four
 * chips and a FragmentContainerView. Construction runs inflate, then bind, then the private
 * constructor. bind checks the six children in a fixed order and throws a NullPointerException
 * naming the first absent id. Nothing here reacts to chip selection or fills the container; the
 * class only stores the views.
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

public final class FragmentAnimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip anime;

  @NonNull
  public final ChipGroup headerChipsGroup;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Chip reviews;

  @NonNull
  public final Chip seasonalAnime;

  @NonNull
  public final Chip topAnime;

  private FragmentAnimeBinding(@NonNull ConstraintLayout rootView, @NonNull Chip anime,
      @NonNull ChipGroup headerChipsGroup, @NonNull FragmentContainerView navHostFragment,
      @NonNull Chip reviews, @NonNull Chip seasonalAnime, @NonNull Chip topAnime) {
    this.rootView = rootView;
    this.anime = anime;
    this.headerChipsGroup = headerChipsGroup;
    this.navHostFragment = navHostFragment;
    this.reviews = reviews;
    this.seasonalAnime = seasonalAnime;
    this.topAnime = topAnime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it; addView attaches afterward
    // when attachToParent is true, which requires a non-null parent.
    final var view = inflater.inflate(R.layout.fragment_anime, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentAnimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message after the block.
    // Chips are found by id anywhere under the root, not by membership in headerChipsGroup.
    missingId: {
      id = R.id.anime;
      Chip anime = ViewBindings.findChildViewById(rootView, id);
      if (anime == null) {
        break missingId;
      }

      id = R.id.header_chips_group;
      ChipGroup headerChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerChipsGroup == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.reviews;
      Chip reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.seasonal_anime;
      Chip seasonalAnime = ViewBindings.findChildViewById(rootView, id);
      if (seasonalAnime == null) {
        break missingId;
      }

      id = R.id.top_anime;
      Chip topAnime = ViewBindings.findChildViewById(rootView, id);
      if (topAnime == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentAnimeBinding((ConstraintLayout) rootView, anime, headerChipsGroup,
          navHostFragment, reviews, seasonalAnime, topAnime);
    }
    // For example, an absent top_anime chip yields a message ending in id/top_anime.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
