/*
 * Binds the views of a poll post item layout to typed, final fields so calling code can reach each
 * child without doing its own lookups. Both inflate methods end in bind, which can also be called
 * directly with an already inflated root. bind looks up every required child by id, binds the
 * nested header and footer through their own binding classes, and passes all results to the
 * private constructor. Choices 1 to 4 each get the same group of views: vote button, voters text,
 * icon, container, percent container, percent text, percent view, title and Wining image. A
 * missing child stops binding with a NullPointerException that names the absent id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

/**
 * The only way to get an instance is through inflate or bind, because the constructor is private.
 * As a ViewBinding, getRoot hands back the layout's top LinearLayout, which is what an adapter or
 * parent adds to the screen.
 */
public final class ItemViewPostPollBinding implements ViewBinding {
  /**
   * This is the same object as postParent: bind casts the one root view for both arguments, so the
   * two fields are two names for the top of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields for choice 1 come first, then choices 2, 3 and 4 in the same pattern. Code that updates
   * one choice by number has to pick the matching numbered field itself, since there is no array
   * or list of them.
   */
  @NonNull
  public final MaterialButton actionPollChoice1Vote;

  @NonNull
  public final TextView actionPollChoice1Voters;

  @NonNull
  public final MaterialButton actionPollChoice2Vote;

  @NonNull
  public final TextView actionPollChoice2Voters;

  @NonNull
  public final MaterialButton actionPollChoice3Vote;

  @NonNull
  public final TextView actionPollChoice3Voters;

  @NonNull
  public final MaterialButton actionPollChoice4Vote;

  @NonNull
  public final TextView actionPollChoice4Voters;

  /**
   * This field is the child with id parent inside the layout. It is unrelated to the ViewGroup
   * parameter called parent in inflate, which is the container the item goes into.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView pollChoice1Icon;

  @NonNull
  public final RelativeLayout pollChoice1Parent;

  @NonNull
  public final LinearLayout pollChoice1PercentParent;

  @NonNull
  public final TextView pollChoice1PercentText;

  /**
   * Typed only as View, unlike its sibling text and image fields, so only plain View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View pollChoice1PercentView;

  @NonNull
  public final TextView pollChoice1Title;

  @NonNull
  public final ImageView pollChoice1Wining;

  @NonNull
  public final ImageView pollChoice2Icon;

  @NonNull
  public final RelativeLayout pollChoice2Parent;

  @NonNull
  public final LinearLayout pollChoice2PercentParent;

  @NonNull
  public final TextView pollChoice2PercentText;

  @NonNull
  public final View pollChoice2PercentView;

  @NonNull
  public final TextView pollChoice2Title;

  @NonNull
  public final ImageView pollChoice2Wining;

  @NonNull
  public final ImageView pollChoice3Icon;

  @NonNull
  public final RelativeLayout pollChoice3Parent;

  @NonNull
  public final LinearLayout pollChoice3PercentParent;

  @NonNull
  public final TextView pollChoice3PercentText;

  @NonNull
  public final View pollChoice3PercentView;

  @NonNull
  public final TextView pollChoice3Title;

  @NonNull
  public final ImageView pollChoice3Wining;

  @NonNull
  public final ImageView pollChoice4Icon;

  @NonNull
  public final RelativeLayout pollChoice4Parent;

  @NonNull
  public final LinearLayout pollChoice4PercentParent;

  @NonNull
  public final TextView pollChoice4PercentText;

  @NonNull
  public final View pollChoice4PercentView;

  @NonNull
  public final TextView pollChoice4Title;

  @NonNull
  public final ImageView pollChoice4Wining;

  @NonNull
  public final TextView pollResults;

  @NonNull
  public final LinearLayout pollVotingActionButtonsParent;

  @NonNull
  public final LinearLayout pollVotingResultsParent;

  /**
   * Holds a nested binding object rather than a view. Its own getRoot is the view found under the
   * post_footer id, and its child views come from ItemViewPostFooterBinding.
   */
  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  /**
   * Holds a nested binding object like postFooter, built from the view under the post_header id.
   */
  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  /**
   * Set from the root itself rather than from an id lookup, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout postParent;

  private ItemViewPostPollBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionPollChoice1Vote, @NonNull TextView actionPollChoice1Voters,
      @NonNull MaterialButton actionPollChoice2Vote, @NonNull TextView actionPollChoice2Voters,
      @NonNull MaterialButton actionPollChoice3Vote, @NonNull TextView actionPollChoice3Voters,
      @NonNull MaterialButton actionPollChoice4Vote, @NonNull TextView actionPollChoice4Voters,
      @NonNull LinearLayout parent, @NonNull ImageView pollChoice1Icon,
      @NonNull RelativeLayout pollChoice1Parent, @NonNull LinearLayout pollChoice1PercentParent,
      @NonNull TextView pollChoice1PercentText, @NonNull View pollChoice1PercentView,
      @NonNull TextView pollChoice1Title, @NonNull ImageView pollChoice1Wining,
      @NonNull ImageView pollChoice2Icon, @NonNull RelativeLayout pollChoice2Parent,
      @NonNull LinearLayout pollChoice2PercentParent, @NonNull TextView pollChoice2PercentText,
      @NonNull View pollChoice2PercentView, @NonNull TextView pollChoice2Title,
      @NonNull ImageView pollChoice2Wining, @NonNull ImageView pollChoice3Icon,
      @NonNull RelativeLayout pollChoice3Parent, @NonNull LinearLayout pollChoice3PercentParent,
      @NonNull TextView pollChoice3PercentText, @NonNull View pollChoice3PercentView,
      @NonNull TextView pollChoice3Title, @NonNull ImageView pollChoice3Wining,
      @NonNull ImageView pollChoice4Icon, @NonNull RelativeLayout pollChoice4Parent,
      @NonNull LinearLayout pollChoice4PercentParent, @NonNull TextView pollChoice4PercentText,
      @NonNull View pollChoice4PercentView, @NonNull TextView pollChoice4Title,
      @NonNull ImageView pollChoice4Wining, @NonNull TextView pollResults,
      @NonNull LinearLayout pollVotingActionButtonsParent,
      @NonNull LinearLayout pollVotingResultsParent, @NonNull ItemViewPostFooterBinding postFooter,
      @NonNull ItemViewPostHeaderBinding postHeader, @NonNull LinearLayout postParent) {
    // Many parameters share a type (TextView, LinearLayout, ImageView), so a swapped argument in
    // the call in bind would still compile but would put a view in the wrong field. The argument
    // order there must match this parameter order exactly.
    this.rootView = rootView;
    this.actionPollChoice1Vote = actionPollChoice1Vote;
    this.actionPollChoice1Voters = actionPollChoice1Voters;
    this.actionPollChoice2Vote = actionPollChoice2Vote;
    this.actionPollChoice2Voters = actionPollChoice2Voters;
    this.actionPollChoice3Vote = actionPollChoice3Vote;
    this.actionPollChoice3Voters = actionPollChoice3Voters;
    this.actionPollChoice4Vote = actionPollChoice4Vote;
    this.actionPollChoice4Voters = actionPollChoice4Voters;
    this.parent = parent;
    this.pollChoice1Icon = pollChoice1Icon;
    this.pollChoice1Parent = pollChoice1Parent;
    this.pollChoice1PercentParent = pollChoice1PercentParent;
    this.pollChoice1PercentText = pollChoice1PercentText;
    this.pollChoice1PercentView = pollChoice1PercentView;
    this.pollChoice1Title = pollChoice1Title;
    this.pollChoice1Wining = pollChoice1Wining;
    this.pollChoice2Icon = pollChoice2Icon;
    this.pollChoice2Parent = pollChoice2Parent;
    this.pollChoice2PercentParent = pollChoice2PercentParent;
    this.pollChoice2PercentText = pollChoice2PercentText;
    this.pollChoice2PercentView = pollChoice2PercentView;
    this.pollChoice2Title = pollChoice2Title;
    this.pollChoice2Wining = pollChoice2Wining;
    this.pollChoice3Icon = pollChoice3Icon;
    this.pollChoice3Parent = pollChoice3Parent;
    this.pollChoice3PercentParent = pollChoice3PercentParent;
    this.pollChoice3PercentText = pollChoice3PercentText;
    this.pollChoice3PercentView = pollChoice3PercentView;
    this.pollChoice3Title = pollChoice3Title;
    this.pollChoice3Wining = pollChoice3Wining;
    this.pollChoice4Icon = pollChoice4Icon;
    this.pollChoice4Parent = pollChoice4Parent;
    this.pollChoice4PercentParent = pollChoice4PercentParent;
    this.pollChoice4PercentText = pollChoice4PercentText;
    this.pollChoice4PercentView = pollChoice4PercentView;
    this.pollChoice4Title = pollChoice4Title;
    this.pollChoice4Wining = pollChoice4Wining;
    this.pollResults = pollResults;
    this.pollVotingActionButtonsParent = pollVotingActionButtonsParent;
    this.pollVotingResultsParent = pollVotingResultsParent;
    this.postFooter = postFooter;
    this.postHeader = postHeader;
    this.postParent = postParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root on every call; no view is created or looked up again.
    return rootView;
  }

  @NonNull
  public static ItemViewPostPollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes in the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because inflate with true
    // would return the parent instead of the inflated root, and bind needs the inflated root. The
    // parent is still passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.item_view_post_poll, parent, false);
    // A true attachToParent requires a non-null parent, since the view is added by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, but the lookups only search the inflated tree, so the
    // result is the same either way.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every id below, for example one inflated elsewhere or
   * recycled from a list. The root must be a LinearLayout, or the cast near the end throws a
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ItemViewPostPollBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each successful path returns from inside this labeled block, so the lines after it run only
    // when a lookup fails and breaks out.
    missingId: {
      // Ids are checked in this fixed order, and the first missing one ends the search. For
      // example, if both poll_results and post_header were absent, the message would name
      // poll_results, because it is checked earlier.
      id = R.id.action_poll_choice_1_vote;
      // findChildViewById is generic, so a view that exists under this id but is not a
      // MaterialButton fails with a ClassCastException on this assignment, not with the
      // missing-view message.
      MaterialButton actionPollChoice1Vote = ViewBindings.findChildViewById(rootView, id);
      if (actionPollChoice1Vote == null) {
        break missingId;
      }

      id = R.id.action_poll_choice_1_voters;
      TextView actionPollChoice1Voters = ViewBindings.findChildViewById(rootView, id);
      if (actionPollChoice1Voters == null) {
        break missingId;
      }

      id = R.id.action_poll_choice_2_vote;
      MaterialButton actionPollChoice2Vote = ViewBindings.findChildViewById(rootView, id);
      if (actionPollChoice2Vote == null) {
        break missingId;
      }

      id = R.id.action_poll_choice_2_voters;
      TextView actionPollChoice2Voters = ViewBindings.findChildViewById(rootView, id);
      if (actionPollChoice2Voters == null) {
        break missingId;
      }

      id = R.id.action_poll_choice_3_vote;
      MaterialButton actionPollChoice3Vote = ViewBindings.findChildViewById(rootView, id);
      if (actionPollChoice3Vote == null) {
        break missingId;
      }

      id = R.id.action_poll_choice_3_voters;
      TextView actionPollChoice3Voters = ViewBindings.findChildViewById(rootView, id);
      if (actionPollChoice3Voters == null) {
        break missingId;
      }

      id = R.id.action_poll_choice_4_vote;
      MaterialButton actionPollChoice4Vote = ViewBindings.findChildViewById(rootView, id);
      if (actionPollChoice4Vote == null) {
        break missingId;
      }

      id = R.id.action_poll_choice_4_voters;
      TextView actionPollChoice4Voters = ViewBindings.findChildViewById(rootView, id);
      if (actionPollChoice4Voters == null) {
        break missingId;
      }

      // This local is the layout child with id parent, which later goes into the parent field. It
      // is not the container argument of inflate.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_icon;
      ImageView pollChoice1Icon = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1Icon == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_parent;
      RelativeLayout pollChoice1Parent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1Parent == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_percent_parent;
      LinearLayout pollChoice1PercentParent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1PercentParent == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_percent_text;
      TextView pollChoice1PercentText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1PercentText == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_percent_view;
      // Declared as View, so any kind of view under this id is accepted. The same holds for the
      // other percent view lookups for choices 2 to 4.
      View pollChoice1PercentView = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1PercentView == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_title;
      TextView pollChoice1Title = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1Title == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_wining;
      ImageView pollChoice1Wining = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1Wining == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_icon;
      ImageView pollChoice2Icon = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2Icon == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_parent;
      RelativeLayout pollChoice2Parent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2Parent == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_percent_parent;
      LinearLayout pollChoice2PercentParent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2PercentParent == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_percent_text;
      TextView pollChoice2PercentText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2PercentText == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_percent_view;
      View pollChoice2PercentView = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2PercentView == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_title;
      TextView pollChoice2Title = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2Title == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_wining;
      ImageView pollChoice2Wining = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2Wining == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_icon;
      ImageView pollChoice3Icon = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3Icon == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_parent;
      RelativeLayout pollChoice3Parent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3Parent == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_percent_parent;
      LinearLayout pollChoice3PercentParent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3PercentParent == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_percent_text;
      TextView pollChoice3PercentText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3PercentText == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_percent_view;
      View pollChoice3PercentView = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3PercentView == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_title;
      TextView pollChoice3Title = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3Title == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_wining;
      ImageView pollChoice3Wining = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3Wining == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_icon;
      ImageView pollChoice4Icon = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4Icon == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_parent;
      RelativeLayout pollChoice4Parent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4Parent == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_percent_parent;
      LinearLayout pollChoice4PercentParent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4PercentParent == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_percent_text;
      TextView pollChoice4PercentText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4PercentText == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_percent_view;
      View pollChoice4PercentView = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4PercentView == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_title;
      TextView pollChoice4Title = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4Title == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_wining;
      ImageView pollChoice4Wining = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4Wining == null) {
        break missingId;
      }

      id = R.id.poll_results;
      TextView pollResults = ViewBindings.findChildViewById(rootView, id);
      if (pollResults == null) {
        break missingId;
      }

      id = R.id.poll_voting_action_buttons_parent;
      LinearLayout pollVotingActionButtonsParent = ViewBindings.findChildViewById(rootView, id);
      if (pollVotingActionButtonsParent == null) {
        break missingId;
      }

      id = R.id.poll_voting_results_parent;
      LinearLayout pollVotingResultsParent = ViewBindings.findChildViewById(rootView, id);
      if (pollVotingResultsParent == null) {
        break missingId;
      }

      id = R.id.post_footer;
      // Only the presence of the footer's root is checked here; whether its inner views exist is
      // left to ItemViewPostFooterBinding.bind on the next line.
      View postFooter = ViewBindings.findChildViewById(rootView, id);
      if (postFooter == null) {
        break missingId;
      }
      // A separate local name keeps the found View and the binding built from it apart, because
      // the constructor takes the binding and not the view.
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      // Same two-step handling as the footer: find the nested root by id, then hand it to the
      // header's own binding.
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // There is no lookup for this one, since the root itself is used and its own id is never
      // checked. This is the cast that fails if the root is not a LinearLayout.
      LinearLayout postParent = (LinearLayout) rootView;

      // The root is cast a second time for the rootView argument, giving the same object as
      // postParent.
      return new ItemViewPostPollBinding((LinearLayout) rootView, actionPollChoice1Vote,
          actionPollChoice1Voters, actionPollChoice2Vote, actionPollChoice2Voters,
          actionPollChoice3Vote, actionPollChoice3Voters, actionPollChoice4Vote,
          actionPollChoice4Voters, parent, pollChoice1Icon, pollChoice1Parent,
          pollChoice1PercentParent, pollChoice1PercentText, pollChoice1PercentView, pollChoice1Title,
          pollChoice1Wining, pollChoice2Icon, pollChoice2Parent, pollChoice2PercentParent,
          pollChoice2PercentText, pollChoice2PercentView, pollChoice2Title, pollChoice2Wining,
          pollChoice3Icon, pollChoice3Parent, pollChoice3PercentParent, pollChoice3PercentText,
          pollChoice3PercentView, pollChoice3Title, pollChoice3Wining, pollChoice4Icon,
          pollChoice4Parent, pollChoice4PercentParent, pollChoice4PercentText,
          pollChoice4PercentView, pollChoice4Title, pollChoice4Wining, pollResults,
          pollVotingActionButtonsParent, pollVotingResultsParent, binding_postFooter,
          binding_postHeader, postParent);
    }
    // id still holds the value set just before the failed lookup, because each assignment comes
    // before its lookup. getResourceName turns it into a package:id/entry name, so a missing
    // poll_results view is reported as its package followed by id/poll_results.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout that does not match this class must catch
    // NullPointerException, since a missing view is reported that way and not as a resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
