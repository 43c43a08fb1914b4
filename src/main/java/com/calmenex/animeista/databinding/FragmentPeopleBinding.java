/*
 * Binds the fragment_people layout, which holds a ChipGroup with two Chip fields and a
 * FragmentContainerView. inflate creates the tree and hands it to bind, which finds each of the
 * four views by ID in a fixed order. Every field is therefore non-null on any instance that bind
 * returns. A missing view ends the lookup at once with a NullPointerException naming that view's
 * resource.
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

public final class FragmentPeopleBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup headerChipsGroup;

  @NonNull
  public final Chip mostFavoritedPeople;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Chip peopleList;

  private FragmentPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup headerChipsGroup, @NonNull Chip mostFavoritedPeople,
      @NonNull FragmentContainerView navHostFragment, @NonNull Chip peopleList) {
    this.rootView = rootView;
    this.headerChipsGroup = headerChipsGroup;
    this.mostFavoritedPeople = mostFavoritedPeople;
    this.navHostFragment = navHostFragment;
    this.peopleList = peopleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the value handed to bind is the layout's own root, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.fragment_people, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header_chips_group;
      ChipGroup headerChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerChipsGroup == null) {
        break missingId;
      }

      id = R.id.most_favorited_people;
      // Each Chip is looked up by its own ID, not reached through the ChipGroup. A chip placed
      // outside the group would still bind.
      Chip mostFavoritedPeople = ViewBindings.findChildViewById(rootView, id);
      if (mostFavoritedPeople == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      // Only the container view is found here; nothing in this class touches the fragment it
      // hosts.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.people_list;
      Chip peopleList = ViewBindings.findChildViewById(rootView, id);
      if (peopleList == null) {
        break missingId;
      }

      // Casting assumes the root element is a ConstraintLayout; a different root type throws
      // ClassCastException before any NullPointerException could.
      return new FragmentPeopleBinding((ConstraintLayout) rootView, headerChipsGroup,
          mostFavoritedPeople, navHostFragment, peopleList);
    }
    // If, for example, most_favorited_people is absent, header_chips_group has already passed and
    // the message names most_favorited_people.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
