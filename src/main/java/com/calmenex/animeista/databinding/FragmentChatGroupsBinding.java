/*
 * Gives callers typed access to the views of the fragment_chat_groups layout, among them a
 * TextInputEditText, a RecyclerView, a SwipeRefreshLayout, a ShimmerFrameLayout, several
 * LinearLayouts and a nested loading-error layout wrapped in LoadingErrorBinding. Both inflate
 * overloads delegate to bind, which performs twenty-two lookups beneath the root in a fixed order
 * and throws on the first id it cannot find, so the constructor only receives found views. The
 * root must be a ConstraintLayout and is exposed both by getRoot() and by the parent field.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentChatGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionChangeLanguage;

  @NonNull
  public final ImageView actionClear;

  @NonNull
  public final MaterialButton actionCreateGroupInEmpty;

  @NonNull
  public final LinearLayout actionJoinRequests;

  @NonNull
  public final LinearLayout clearingParent;

  @NonNull
  public final TextView communityLanguage;

  @NonNull
  public final ProgressBar communityLanguageProgressBar;

  @NonNull
  public final RelativeLayout content;

  /**
   * Typed only as View, so bind accepts any widget class under header_separator; the more
   * specifically typed fields instead fail with ClassCastException on a mismatch.
   */
  @NonNull
  public final View headerSeparator;

  /**
   * Holds the nested binding built from the view under loading_error; that layout's children are
   * reached through it.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  /**
   * The root itself, not a looked-up child; it and getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView requestIcon;

  @NonNull
  public final TextView requestsCount;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final TextInputEditText searchEdittext;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentChatGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionChangeLanguage, @NonNull ImageView actionClear,
      @NonNull MaterialButton actionCreateGroupInEmpty, @NonNull LinearLayout actionJoinRequests,
      @NonNull LinearLayout clearingParent, @NonNull TextView communityLanguage,
      @NonNull ProgressBar communityLanguageProgressBar, @NonNull RelativeLayout content,
      @NonNull View headerSeparator, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ConstraintLayout parent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView requestIcon, @NonNull TextView requestsCount,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull RelativeLayout searchBar,
      @NonNull TextInputEditText searchEdittext, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionChangeLanguage = actionChangeLanguage;
    this.actionClear = actionClear;
    this.actionCreateGroupInEmpty = actionCreateGroupInEmpty;
    this.actionJoinRequests = actionJoinRequests;
    this.clearingParent = clearingParent;
    this.communityLanguage = communityLanguage;
    this.communityLanguageProgressBar = communityLanguageProgressBar;
    this.content = content;
    this.headerSeparator = headerSeparator;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.parent = parent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.requestIcon = requestIcon;
    this.requestsCount = requestsCount;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.searchBar = searchBar;
    this.searchEdittext = searchEdittext;
    this.separator = separator;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams; the
    // caller supplies them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, because attaching here would make inflate
    // return parent while bind needs the new root; the root is attached by addView afterwards,
    // already carrying LayoutParams derived from parent.
    View root = inflater.inflate(R.layout.fragment_chat_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null lookup breaks to the code after this block with id left at the id that failed, so
    // the message names it. The order below is the search order: with both separator and
    // swipe_refresh missing, only separator is reported, because the block is left before
    // swipe_refresh is searched.
    missingId: {
      id = R.id.action_change_language;
      LinearLayout actionChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeLanguage == null) {
        break missingId;
      }

      id = R.id.action_clear;
      ImageView actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.action_create_group_in_empty;
      // The generic lookup casts to MaterialButton at this assignment, so a different widget class
      // under this id throws ClassCastException rather than taking the null branch.
      MaterialButton actionCreateGroupInEmpty = ViewBindings.findChildViewById(rootView, id);
      if (actionCreateGroupInEmpty == null) {
        break missingId;
      }

      id = R.id.action_join_requests;
      LinearLayout actionJoinRequests = ViewBindings.findChildViewById(rootView, id);
      if (actionJoinRequests == null) {
        break missingId;
      }

      id = R.id.clearing_parent;
      LinearLayout clearingParent = ViewBindings.findChildViewById(rootView, id);
      if (clearingParent == null) {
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

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so if it throws, loading_error_parent
      // and the later views are never searched.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      // Cast without a lookup or null check; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the earlier lookups have already succeeded.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.request_icon;
      ImageView requestIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestIcon == null) {
        break missingId;
      }

      id = R.id.requests_count;
      TextView requestsCount = ViewBindings.findChildViewById(rootView, id);
      if (requestsCount == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_msg;
      TextView resultMsg = ViewBindings.findChildViewById(rootView, id);
      if (resultMsg == null) {
        break missingId;
      }

      id = R.id.results_parent;
      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      // Assigning to TextInputEditText means a plain EditText under this id fails the cast even
      // though the lookup found it.
      TextInputEditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views; rootView and parent are passed as
      // the same object, filling both fields.
      return new FragmentChatGroupsBinding((ConstraintLayout) rootView, actionChangeLanguage,
          actionClear, actionCreateGroupInEmpty, actionJoinRequests, clearingParent,
          communityLanguage, communityLanguageProgressBar, content, headerSeparator,
          binding_loadingError, loadingErrorParent, parent, progressShimmer, recyclerView,
          requestIcon, requestsCount, resultIcon, resultMsg, resultsParent, searchBar,
          searchEdittext, separator, swipeRefresh);
    }
    // Example: a layout without request_icon leaves id equal to R.id.request_icon; getResourceName
    // turns it into a package:type/entry name, and the NullPointerException carries it, so no
    // partial binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
