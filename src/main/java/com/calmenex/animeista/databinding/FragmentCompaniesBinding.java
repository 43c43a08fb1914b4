/*
 * Holds typed references to the views of the fragment_companies layout: two Chip views, their
 * ChipGroup and a FragmentContainerView, under a ConstraintLayout root. Both inflate overloads
 * build the tree and end in bind. bind looks each view up by ID and hands them to the private
 * constructor, so every route to an instance checks the same IDs in the same order.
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

public final class FragmentCompaniesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip companiesList;

  @NonNull
  public final ChipGroup headerChipsGroup;

  @NonNull
  public final Chip mostFavoritedCompanies;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Private, so bind is the only way in, and every field is non-null once set.
   */
  private FragmentCompaniesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip companiesList, @NonNull ChipGroup headerChipsGroup,
      @NonNull Chip mostFavoritedCompanies, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.companiesList = companiesList;
    this.headerChipsGroup = headerChipsGroup;
    this.mostFavoritedCompanies = mostFavoritedCompanies;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so parent only supplies layout params; attaching happens by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompaniesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so a break leaves it naming the first view not found;
    // later IDs are never checked.
    missingId: {
      id = R.id.companies_list;
      Chip companiesList = ViewBindings.findChildViewById(rootView, id);
      if (companiesList == null) {
        break missingId;
      }

      id = R.id.header_chips_group;
      ChipGroup headerChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerChipsGroup == null) {
        break missingId;
      }

      id = R.id.most_favorited_companies;
      Chip mostFavoritedCompanies = ViewBindings.findChildViewById(rootView, id);
      if (mostFavoritedCompanies == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new FragmentCompaniesBinding((ConstraintLayout) rootView, companiesList,
          headerChipsGroup, mostFavoritedCompanies, navHostFragment);
    }
    // Turns the numeric ID into its package:type/entry name, for example one ending in
    // id/nav_host_fragment, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
