/*
 * Gives callers typed access to the views of the fragment_chat_contacts layout, among them a
 * RecyclerView, a SwipeRefreshLayout, a ShimmerFrameLayout, a ProgressBar, a MaterialButton and a
 * nested loading-error layout wrapped in LoadingErrorBinding. Both inflate overloads end in bind,
 * which looks up fifteen ids beneath the root in a fixed order and throws on the first one it
 * cannot find, so no lookup result handed to the constructor is null. The root itself must be a
 * ConstraintLayout; it is exposed twice, through getRoot() and through the parent field.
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

public final class FragmentChatContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionChatUnlock;

  @NonNull
  public final MaterialButton actionCreateContactInEmpty;

  @NonNull
  public final ImageView chatLockedIcon;

  @NonNull
  public final LinearLayout chatLockedParent;

  @NonNull
  public final TextView chatLockedText;

  @NonNull
  public final ProgressBar chatUnlockProgress;

  @NonNull
  public final RelativeLayout content;

  /**
   * Wraps the view found under loading_error; the included layout's children are reached through
   * this binding, not through a bare View.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  /**
   * Not searched for: this is the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentChatContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionChatUnlock, @NonNull MaterialButton actionCreateContactInEmpty,
      @NonNull ImageView chatLockedIcon, @NonNull LinearLayout chatLockedParent,
      @NonNull TextView chatLockedText, @NonNull ProgressBar chatUnlockProgress,
      @NonNull RelativeLayout content, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ConstraintLayout parent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionChatUnlock = actionChatUnlock;
    this.actionCreateContactInEmpty = actionCreateContactInEmpty;
    this.chatLockedIcon = chatLockedIcon;
    this.chatLockedParent = chatLockedParent;
    this.chatLockedText = chatLockedText;
    this.chatUnlockProgress = chatUnlockProgress;
    this.content = content;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.parent = parent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because an attaching inflate returns parent rather than the
    // new root; parent is still passed so the root's layout_ attributes become LayoutParams, and
    // the root is added by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks to the throw after this block, with id naming that view;
    // views later in the sequence are not searched, so a layout missing both content and
    // result_msg reports only content.
    missingId: {
      id = R.id.action_chat_unlock;
      TextView actionChatUnlock = ViewBindings.findChildViewById(rootView, id);
      if (actionChatUnlock == null) {
        break missingId;
      }

      id = R.id.action_create_contact_in_empty;
      // findChildViewById is generic, so if a view of another class carries this id, the
      // assignment fails with ClassCastException instead of taking the null branch.
      MaterialButton actionCreateContactInEmpty = ViewBindings.findChildViewById(rootView, id);
      if (actionCreateContactInEmpty == null) {
        break missingId;
      }

      id = R.id.chat_locked_icon;
      ImageView chatLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatLockedIcon == null) {
        break missingId;
      }

      id = R.id.chat_locked_parent;
      LinearLayout chatLockedParent = ViewBindings.findChildViewById(rootView, id);
      if (chatLockedParent == null) {
        break missingId;
      }

      id = R.id.chat_locked_text;
      TextView chatLockedText = ViewBindings.findChildViewById(rootView, id);
      if (chatLockedText == null) {
        break missingId;
      }

      id = R.id.chat_unlock_progress;
      ProgressBar chatUnlockProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatUnlockProgress == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups; an exception from the nested bind escapes here
      // rather than reaching the missing-id message below.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      // No null check is needed here because rootView is the view being bound; if it is not a
      // ConstraintLayout, this throws ClassCastException before any later lookup runs.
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // All fifteen lookups succeeded to get here; rootView and parent are passed as two
      // references to one object.
      return new FragmentChatContactsBinding((ConstraintLayout) rootView, actionChatUnlock,
          actionCreateContactInEmpty, chatLockedIcon, chatLockedParent, chatLockedText,
          chatUnlockProgress, content, binding_loadingError, loadingErrorParent, parent,
          progressShimmer, recyclerView, resultIcon, resultMsg, resultsParent, swipeRefresh);
    }
    // Example: if chat_unlock_progress is absent, id still equals R.id.chat_unlock_progress, and
    // getResourceName yields its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
