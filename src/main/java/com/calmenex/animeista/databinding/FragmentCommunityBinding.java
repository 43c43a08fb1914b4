/*
 * Binds the views of the fragment_community layout to typed fields. The inflate methods build the
 * layout and pass its root to bind, which looks up each required id in turn and constructs the
 * binding only when all of them are present. A missing id ends the search at once with a
 * NullPointerException that names it, so every public field of a returned binding is non-null.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Uses a ConstraintLayout root. Unlike the comments binding, it has no public field that refers to
 * the root; the root is reached only through getRoot.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionChangeLanguage;

  @NonNull
  public final RelativeLayout communityDashboard;

  @NonNull
  public final TextView communityLanguage;

  @NonNull
  public final ProgressBar communityLanguageProgressBar;

  /**
   * pager and tabLayout are only located here. Nothing in this class links the tabs to the pages,
   * so whoever uses the binding must do that wiring.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionChangeLanguage,
      @NonNull RelativeLayout communityDashboard, @NonNull TextView communityLanguage,
      @NonNull ProgressBar communityLanguageProgressBar, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.actionChangeLanguage = actionChangeLanguage;
    this.communityDashboard = communityDashboard;
    this.communityLanguage = communityLanguage;
    this.communityLanguageProgressBar = communityLanguageProgressBar;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the view stays detached. The optional addView
    // below does the attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in declaration order. For a root lacking only tab_layout, the first five
   * succeed, id is left at R.id.tab_layout, and the exception names it.
   */
  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.action_change_language;
      LinearLayout actionChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeLanguage == null) {
        break missingId;
      }

      id = R.id.community_dashboard;
      RelativeLayout communityDashboard = ViewBindings.findChildViewById(rootView, id);
      if (communityDashboard == null) {
        break missingId;
      }

      id = R.id.community_language;
      TextView communityLanguage = ViewBindings.findChildViewById(rootView, id);
      if (communityLanguage == null) {
        break missingId;
      }

      id = R.id.community_language_progress_bar;
      ProgressBar communityLanguageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (communityLanguageProgressBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds. A root of the wrong
      // type that has all the ids fails here with ClassCastException.
      return new FragmentCommunityBinding((ConstraintLayout) rootView, actionChangeLanguage,
          communityDashboard, communityLanguage, communityLanguageProgressBar, pager, tabLayout);
    }
    // Reached only through break missingId. The numeric id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
