/*
 * Binds the fragment_messenger layout. The inflate overloads build the view tree and pass it to
 * bind, which requires four views under the root and fails on the first one it cannot find. The
 * resulting object holds a FrameLayout, a ViewPager2, a TabLayout and the TabLayout's
 * ConstraintLayout container, all fixed at construction and non-null. The root ConstraintLayout is
 * exposed only through getRoot.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMessengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionChatsTerms;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutParent;

  private FragmentMessengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionChatsTerms, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout tabLayoutParent) {
    this.rootView = rootView;
    this.actionChatsTerms = actionChatsTerms;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tabLayoutParent = tabLayoutParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container: the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_messenger, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessengerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_chats_terms;
      FrameLayout actionChatsTerms = ViewBindings.findChildViewById(rootView, id);
      if (actionChatsTerms == null) {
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

      id = R.id.tab_layout_parent;
      ConstraintLayout tabLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutParent == null) {
        break missingId;
      }

      // Only runs after all four lookups return non-null, which is why every public field can be
      // marked NonNull.
      return new FragmentMessengerBinding((ConstraintLayout) rootView, actionChatsTerms, pager,
          tabLayout, tabLayoutParent);
    }
    // The message names the first missing view in lookup order: action_chats_terms, pager,
    // tab_layout, then tab_layout_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
