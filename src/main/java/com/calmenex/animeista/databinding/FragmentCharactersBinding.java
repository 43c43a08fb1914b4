/*
 * Holds typed references to the views of the fragment_characters layout: four Chip views, a
 * ChipGroup and a FragmentContainerView. The inflate methods build the view tree from that layout
 * and pass its root to bind. bind looks up each required view by ID and returns a binding holding
 * all of them, or throws a NullPointerException naming the first ID it could not find. Every field
 * is final and is set once in the private constructor.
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

public final class FragmentCharactersBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip charactersList;

  @NonNull
  public final Chip charactersQuotes;

  @NonNull
  public final ChipGroup headerChipsGroup;

  @NonNull
  public final Chip mostFavoritedCharacters;

  @NonNull
  public final Chip mostPopularCharacters;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentCharactersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip charactersList, @NonNull Chip charactersQuotes,
      @NonNull ChipGroup headerChipsGroup, @NonNull Chip mostFavoritedCharacters,
      @NonNull Chip mostPopularCharacters, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.charactersList = charactersList;
    this.charactersQuotes = charactersQuotes;
    this.headerChipsGroup = headerChipsGroup;
    this.mostFavoritedCharacters = mostFavoritedCharacters;
    this.mostPopularCharacters = mostPopularCharacters;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the root returned here is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_characters, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharactersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id still names the missing view.
    // For example, if characters_list is found but characters_quotes is not, the exception reports
    // characters_quotes and no later ID is checked.
    missingId: {
      id = R.id.characters_list;
      Chip charactersList = ViewBindings.findChildViewById(rootView, id);
      if (charactersList == null) {
        break missingId;
      }

      id = R.id.characters_quotes;
      Chip charactersQuotes = ViewBindings.findChildViewById(rootView, id);
      if (charactersQuotes == null) {
        break missingId;
      }

      id = R.id.header_chips_group;
      ChipGroup headerChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerChipsGroup == null) {
        break missingId;
      }

      id = R.id.most_favorited_characters;
      Chip mostFavoritedCharacters = ViewBindings.findChildViewById(rootView, id);
      if (mostFavoritedCharacters == null) {
        break missingId;
      }

      id = R.id.most_popular_characters;
      Chip mostPopularCharacters = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularCharacters == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentCharactersBinding((ConstraintLayout) rootView, charactersList,
          charactersQuotes, headerChipsGroup, mostFavoritedCharacters, mostPopularCharacters,
          navHostFragment);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
