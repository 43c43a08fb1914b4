/*
 * Inflates the poll-post item layout and collects its named child views into one immutable holder,
 * so callers reach each control without repeated lookups. inflate builds the view tree without
 * attaching it, then looks up every required id in a fixed order. It wraps the header and footer
 * sub-layouts in their own bindings and passes all results to the constructor. Any lookup that
 * returns null aborts the build with a NullPointerException naming the first absent id, so a
 * returned instance has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

/**
 * Immutable holder for one poll post's views. Four choice slots, numbered 1 to 4, each repeat the
 * same kinds of views: vote button, voter count, icon, title, percent text and percent view.
 */
public final class PollPostBinding {
  /**
   * Top-level view of the inflated layout. inflate stores the same object here and in itemView.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Vote button of the first choice. Choices 2 to 4 follow with the same pair of vote button and
   * voter-count text.
   */
  @NonNull
  public final MaterialButton choice1Vote;

  @NonNull
  public final TextView choice1Voters;

  @NonNull
  public final MaterialButton choice2Vote;

  @NonNull
  public final TextView choice2Voters;

  @NonNull
  public final MaterialButton choice3Vote;

  @NonNull
  public final TextView choice3Voters;

  @NonNull
  public final MaterialButton choice4Vote;

  @NonNull
  public final TextView choice4Voters;

  @NonNull
  public final ImageView choice1Icon;

  @NonNull
  public final LinearLayout choice1PercentParent;

  @NonNull
  public final TextView choice1PercentText;

  @NonNull
  public final View choice1PercentView;

  @NonNull
  public final TextView choice1Title;

  @NonNull
  public final ImageView choice2Icon;

  @NonNull
  public final LinearLayout choice2PercentParent;

  @NonNull
  public final TextView choice2PercentText;

  @NonNull
  public final View choice2PercentView;

  @NonNull
  public final TextView choice2Title;

  @NonNull
  public final ImageView choice3Icon;

  /**
   * Only choices 3 and 4 expose their RelativeLayout container through a field.
   */
  @NonNull
  public final RelativeLayout choice3Parent;

  @NonNull
  public final LinearLayout choice3PercentParent;

  @NonNull
  public final TextView choice3PercentText;

  @NonNull
  public final View choice3PercentView;

  @NonNull
  public final TextView choice3Title;

  @NonNull
  public final ImageView choice4Icon;

  @NonNull
  public final RelativeLayout choice4Parent;

  @NonNull
  public final LinearLayout choice4PercentParent;

  @NonNull
  public final TextView choice4PercentText;

  @NonNull
  public final View choice4PercentView;

  @NonNull
  public final TextView choice4Title;

  @NonNull
  public final TextView pollResults;

  @NonNull
  public final LinearLayout votingActionButtonsParent;

  @NonNull
  public final LinearLayout votingResultsParent;

  /**
   * Nested binding over the post_footer sub-layout, built by PostReportBinding.bind on the view
   * found under that id. The footer's own child views are reached through this object.
   */
  @NonNull
  public final PostReportBinding footer;

  /**
   * Nested binding over the post_header sub-layout, built by PostItemBinding.bind once the header
   * view is found.
   */
  @NonNull
  public final PostItemBinding header;

  /**
   * When built through inflate this is the same LinearLayout as rootView; both fields reference
   * the inflated root.
   */
  @NonNull
  public final LinearLayout itemView;

  public PollPostBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton choice1Vote,
      @NonNull TextView choice1Voters, @NonNull MaterialButton choice2Vote,
      @NonNull TextView choice2Voters, @NonNull MaterialButton choice3Vote,
      @NonNull TextView choice3Voters, @NonNull MaterialButton choice4Vote,
      @NonNull TextView choice4Voters, @NonNull ImageView choice1Icon,
      @NonNull LinearLayout choice1PercentParent, @NonNull TextView choice1PercentText,
      @NonNull View choice1PercentView, @NonNull TextView choice1Title,
      @NonNull ImageView choice2Icon, @NonNull LinearLayout choice2PercentParent,
      @NonNull TextView choice2PercentText, @NonNull View choice2PercentView,
      @NonNull TextView choice2Title, @NonNull ImageView choice3Icon,
      @NonNull RelativeLayout choice3Parent, @NonNull LinearLayout choice3PercentParent,
      @NonNull TextView choice3PercentText, @NonNull View choice3PercentView,
      @NonNull TextView choice3Title, @NonNull ImageView choice4Icon,
      @NonNull RelativeLayout choice4Parent, @NonNull LinearLayout choice4PercentParent,
      @NonNull TextView choice4PercentText, @NonNull View choice4PercentView,
      @NonNull TextView choice4Title, @NonNull TextView pollResults,
      @NonNull LinearLayout votingActionButtonsParent,
      @NonNull LinearLayout votingResultsParent, @NonNull PostReportBinding footer,
      @NonNull PostItemBinding header, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.choice1Vote = choice1Vote;
    this.choice1Voters = choice1Voters;
    this.choice2Vote = choice2Vote;
    this.choice2Voters = choice2Voters;
    this.choice3Vote = choice3Vote;
    this.choice3Voters = choice3Voters;
    this.choice4Vote = choice4Vote;
    this.choice4Voters = choice4Voters;
    this.choice1Icon = choice1Icon;
    this.choice1PercentParent = choice1PercentParent;
    this.choice1PercentText = choice1PercentText;
    this.choice1PercentView = choice1PercentView;
    this.choice1Title = choice1Title;
    this.choice2Icon = choice2Icon;
    this.choice2PercentParent = choice2PercentParent;
    this.choice2PercentText = choice2PercentText;
    this.choice2PercentView = choice2PercentView;
    this.choice2Title = choice2Title;
    this.choice3Icon = choice3Icon;
    this.choice3Parent = choice3Parent;
    this.choice3PercentParent = choice3PercentParent;
    this.choice3PercentText = choice3PercentText;
    this.choice3PercentView = choice3PercentView;
    this.choice3Title = choice3Title;
    this.choice4Icon = choice4Icon;
    this.choice4Parent = choice4Parent;
    this.choice4PercentParent = choice4PercentParent;
    this.choice4PercentText = choice4PercentText;
    this.choice4PercentView = choice4PercentView;
    this.choice4Title = choice4Title;
    this.pollResults = pollResults;
    this.votingActionButtonsParent = votingActionButtonsParent;
    this.votingResultsParent = votingResultsParent;
    this.footer = footer;
    this.header = header;
    this.itemView = itemView;
  }

  /**
   * Returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static PollPostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With false as the third argument, the inflater uses parent only to build layout params for
    // root. Root is not added to parent, so the caller must attach it.
    View root = inflater.inflate(R.layout.item_view_post_poll, parent, false);
    // id always holds the resource id of the lookup in progress. When a check breaks out of the
    // block below, the code after the block reports exactly the view that was not found.
    int id = R.id.action_poll_choice_1_vote;
    // The labeled block lets any failed lookup jump with break straight to the error path that
    // follows it. The normal path leaves only through the return inside.
    MISSING_ID: {
    // findChildViewById searches the views under root and returns null when none has the id. If a
    // view with the id exists but has an incompatible type, the cast throws ClassCastException
    // instead.
    MaterialButton choice1Vote = (MaterialButton) ViewBindings.findChildViewById(root, R.id.action_poll_choice_1_vote);
    if (choice1Vote == null) {
      id = R.id.action_poll_choice_1_vote;
      break MISSING_ID;
    }

    id = R.id.action_poll_choice_1_voters;
    TextView choice1Voters = (TextView) ViewBindings.findChildViewById(root, R.id.action_poll_choice_1_voters);
    if (choice1Voters == null) {
      id = R.id.action_poll_choice_1_voters;
      break MISSING_ID;
    }

    id = R.id.action_poll_choice_2_vote;
    MaterialButton choice2Vote = (MaterialButton) ViewBindings.findChildViewById(root, R.id.action_poll_choice_2_vote);
    if (choice2Vote == null) {
      id = R.id.action_poll_choice_2_vote;
      break MISSING_ID;
    }

    id = R.id.action_poll_choice_2_voters;
    TextView choice2Voters = (TextView) ViewBindings.findChildViewById(root, R.id.action_poll_choice_2_voters);
    if (choice2Voters == null) {
      id = R.id.action_poll_choice_2_voters;
      break MISSING_ID;
    }

    id = R.id.action_poll_choice_3_vote;
    MaterialButton choice3Vote = (MaterialButton) ViewBindings.findChildViewById(root, R.id.action_poll_choice_3_vote);
    if (choice3Vote == null) {
      id = R.id.action_poll_choice_3_vote;
      break MISSING_ID;
    }

    id = R.id.action_poll_choice_3_voters;
    TextView choice3Voters = (TextView) ViewBindings.findChildViewById(root, R.id.action_poll_choice_3_voters);
    if (choice3Voters == null) {
      id = R.id.action_poll_choice_3_voters;
      break MISSING_ID;
    }

    id = R.id.action_poll_choice_4_vote;
    MaterialButton choice4Vote = (MaterialButton) ViewBindings.findChildViewById(root, R.id.action_poll_choice_4_vote);
    if (choice4Vote == null) {
      id = R.id.action_poll_choice_4_vote;
      break MISSING_ID;
    }

    id = R.id.action_poll_choice_4_voters;
    TextView choice4Voters = (TextView) ViewBindings.findChildViewById(root, R.id.action_poll_choice_4_voters);
    if (choice4Voters == null) {
      id = R.id.action_poll_choice_4_voters;
      break MISSING_ID;
    }

    // Every later lookup follows the same pattern in the fixed order written, so when several ids
    // are absent only the first in this order is reported. Example: if both poll_choice_2_title
    // and poll_results are absent, the break at the poll_choice_2_title check fires first and the
    // message names that id.
    id = R.id.parent;
    // The layout must contain a view with this id that can be cast to LinearLayout, or inflate
    // throws, even though the constructor takes no argument for it.
    LinearLayout parentLinearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.parent);
    if (parentLinearLayout == null) {
      id = R.id.parent;
      break MISSING_ID;
    }

    id = R.id.poll_choice_1_icon;
    ImageView choice1Icon = (ImageView) ViewBindings.findChildViewById(root, R.id.poll_choice_1_icon);
    if (choice1Icon == null) {
      id = R.id.poll_choice_1_icon;
      break MISSING_ID;
    }

    id = R.id.poll_choice_1_parent;
    RelativeLayout choice1Parent = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.poll_choice_1_parent);
    if (choice1Parent == null) {
      id = R.id.poll_choice_1_parent;
      break MISSING_ID;
    }

    id = R.id.poll_choice_1_percent_parent;
    LinearLayout choice1PercentParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.poll_choice_1_percent_parent);
    if (choice1PercentParent == null) {
      id = R.id.poll_choice_1_percent_parent;
      break MISSING_ID;
    }

    id = R.id.poll_choice_1_percent_text;
    TextView choice1PercentText = (TextView) ViewBindings.findChildViewById(root, R.id.poll_choice_1_percent_text);
    if (choice1PercentText == null) {
      id = R.id.poll_choice_1_percent_text;
      break MISSING_ID;
    }

    id = R.id.poll_choice_1_percent_view;
    View choice1PercentView = ViewBindings.findChildViewById(root, R.id.poll_choice_1_percent_view);
    if (choice1PercentView == null) {
      id = R.id.poll_choice_1_percent_view;
      break MISSING_ID;
    }

    id = R.id.poll_choice_1_title;
    TextView choice1Title = (TextView) ViewBindings.findChildViewById(root, R.id.poll_choice_1_title);
    if (choice1Title == null) {
      id = R.id.poll_choice_1_title;
      break MISSING_ID;
    }

    // Each choice's wining image is also required: a layout without it makes inflate throw at this
    // check.
    id = R.id.poll_choice_1_wining;
    ImageView choice1Wining = (ImageView) ViewBindings.findChildViewById(root, R.id.poll_choice_1_wining);
    if (choice1Wining == null) {
      id = R.id.poll_choice_1_wining;
      break MISSING_ID;
    }

    id = R.id.poll_choice_2_icon;
    ImageView choice2Icon = (ImageView) ViewBindings.findChildViewById(root, R.id.poll_choice_2_icon);
    if (choice2Icon == null) {
      id = R.id.poll_choice_2_icon;
      break MISSING_ID;
    }

    id = R.id.poll_choice_2_parent;
    RelativeLayout choice2Parent = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.poll_choice_2_parent);
    if (choice2Parent == null) {
      id = R.id.poll_choice_2_parent;
      break MISSING_ID;
    }

    id = R.id.poll_choice_2_percent_parent;
    LinearLayout choice2PercentParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.poll_choice_2_percent_parent);
    if (choice2PercentParent == null) {
      id = R.id.poll_choice_2_percent_parent;
      break MISSING_ID;
    }

    id = R.id.poll_choice_2_percent_text;
    TextView choice2PercentText = (TextView) ViewBindings.findChildViewById(root, R.id.poll_choice_2_percent_text);
    if (choice2PercentText == null) {
      id = R.id.poll_choice_2_percent_text;
      break MISSING_ID;
    }

    id = R.id.poll_choice_2_percent_view;
    View choice2PercentView = ViewBindings.findChildViewById(root, R.id.poll_choice_2_percent_view);
    if (choice2PercentView == null) {
      id = R.id.poll_choice_2_percent_view;
      break MISSING_ID;
    }

    id = R.id.poll_choice_2_title;
    TextView choice2Title = (TextView) ViewBindings.findChildViewById(root, R.id.poll_choice_2_title);
    if (choice2Title == null) {
      id = R.id.poll_choice_2_title;
      break MISSING_ID;
    }

    id = R.id.poll_choice_2_wining;
    ImageView choice2Wining = (ImageView) ViewBindings.findChildViewById(root, R.id.poll_choice_2_wining);
    if (choice2Wining == null) {
      id = R.id.poll_choice_2_wining;
      break MISSING_ID;
    }

    id = R.id.poll_choice_3_icon;
    ImageView choice3Icon = (ImageView) ViewBindings.findChildViewById(root, R.id.poll_choice_3_icon);
    if (choice3Icon == null) {
      id = R.id.poll_choice_3_icon;
      break MISSING_ID;
    }

    id = R.id.poll_choice_3_parent;
    RelativeLayout choice3Parent = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.poll_choice_3_parent);
    if (choice3Parent == null) {
      id = R.id.poll_choice_3_parent;
      break MISSING_ID;
    }

    id = R.id.poll_choice_3_percent_parent;
    LinearLayout choice3PercentParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.poll_choice_3_percent_parent);
    if (choice3PercentParent == null) {
      id = R.id.poll_choice_3_percent_parent;
      break MISSING_ID;
    }

    id = R.id.poll_choice_3_percent_text;
    TextView choice3PercentText = (TextView) ViewBindings.findChildViewById(root, R.id.poll_choice_3_percent_text);
    if (choice3PercentText == null) {
      id = R.id.poll_choice_3_percent_text;
      break MISSING_ID;
    }

    id = R.id.poll_choice_3_percent_view;
    View choice3PercentView = ViewBindings.findChildViewById(root, R.id.poll_choice_3_percent_view);
    if (choice3PercentView == null) {
      id = R.id.poll_choice_3_percent_view;
      break MISSING_ID;
    }

    id = R.id.poll_choice_3_title;
    TextView choice3Title = (TextView) ViewBindings.findChildViewById(root, R.id.poll_choice_3_title);
    if (choice3Title == null) {
      id = R.id.poll_choice_3_title;
      break MISSING_ID;
    }

    id = R.id.poll_choice_3_wining;
    ImageView choice3Wining = (ImageView) ViewBindings.findChildViewById(root, R.id.poll_choice_3_wining);
    if (choice3Wining == null) {
      id = R.id.poll_choice_3_wining;
      break MISSING_ID;
    }

    id = R.id.poll_choice_4_icon;
    ImageView choice4Icon = (ImageView) ViewBindings.findChildViewById(root, R.id.poll_choice_4_icon);
    if (choice4Icon == null) {
      id = R.id.poll_choice_4_icon;
      break MISSING_ID;
    }

    id = R.id.poll_choice_4_parent;
    RelativeLayout choice4Parent = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.poll_choice_4_parent);
    if (choice4Parent == null) {
      id = R.id.poll_choice_4_parent;
      break MISSING_ID;
    }

    id = R.id.poll_choice_4_percent_parent;
    LinearLayout choice4PercentParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.poll_choice_4_percent_parent);
    if (choice4PercentParent == null) {
      id = R.id.poll_choice_4_percent_parent;
      break MISSING_ID;
    }

    id = R.id.poll_choice_4_percent_text;
    TextView choice4PercentText = (TextView) ViewBindings.findChildViewById(root, R.id.poll_choice_4_percent_text);
    if (choice4PercentText == null) {
      id = R.id.poll_choice_4_percent_text;
      break MISSING_ID;
    }

    id = R.id.poll_choice_4_percent_view;
    View choice4PercentView = ViewBindings.findChildViewById(root, R.id.poll_choice_4_percent_view);
    if (choice4PercentView == null) {
      id = R.id.poll_choice_4_percent_view;
      break MISSING_ID;
    }

    id = R.id.poll_choice_4_title;
    TextView choice4Title = (TextView) ViewBindings.findChildViewById(root, R.id.poll_choice_4_title);
    if (choice4Title == null) {
      id = R.id.poll_choice_4_title;
      break MISSING_ID;
    }

    id = R.id.poll_choice_4_wining;
    ImageView choice4Wining = (ImageView) ViewBindings.findChildViewById(root, R.id.poll_choice_4_wining);
    if (choice4Wining == null) {
      id = R.id.poll_choice_4_wining;
      break MISSING_ID;
    }

    id = R.id.poll_results;
    TextView pollResults = (TextView) ViewBindings.findChildViewById(root, R.id.poll_results);
    if (pollResults == null) {
      id = R.id.poll_results;
      break MISSING_ID;
    }

    id = R.id.poll_voting_action_buttons_parent;
    LinearLayout votingActionButtonsParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.poll_voting_action_buttons_parent);
    if (votingActionButtonsParent == null) {
      id = R.id.poll_voting_action_buttons_parent;
      break MISSING_ID;
    }

    id = R.id.poll_voting_results_parent;
    LinearLayout votingResultsParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.poll_voting_results_parent);
    if (votingResultsParent == null) {
      id = R.id.poll_voting_results_parent;
      break MISSING_ID;
    }

    // The footer is fetched as a plain View because only its presence is checked here. Typed
    // access to its children comes from the nested binding made next.
    id = R.id.post_footer;
    View postFooter = ViewBindings.findChildViewById(root, R.id.post_footer);
    if (postFooter == null) {
      id = R.id.post_footer;
      break MISSING_ID;
    }
    // bind resolves the footer's own child views. It runs only after the null check, so on this
    // path it never receives null.
    PostReportBinding footer = PostReportBinding.bind(postFooter);

    id = R.id.post_header;
    View postHeader = ViewBindings.findChildViewById(root, R.id.post_header);
    if (postHeader == null) {
      id = R.id.post_header;
      break MISSING_ID;
    }
    // The header is bound after the footer, so an absent header is reported only once the footer
    // lookup and bind have succeeded.
    PostItemBinding header = PostItemBinding.bind(postHeader);

    // The cast requires the layout's root element to be a LinearLayout. Otherwise it throws
    // ClassCastException here, rather than the NullPointerException used for absent ids.
    LinearLayout itemView = (LinearLayout) root;

    // Arguments follow the constructor's parameter order, which differs from the lookup order
    // above. root is passed both as rootView and as itemView.
    return new PollPostBinding((LinearLayout) root, choice1Vote, choice1Voters, choice2Vote,
        choice2Voters, choice3Vote, choice3Voters, choice4Vote, choice4Voters, choice1Icon,
        choice1PercentParent, choice1PercentText, choice1PercentView, choice1Title, choice2Icon,
        choice2PercentParent, choice2PercentText, choice2PercentView, choice2Title, choice3Icon,
        choice3Parent, choice3PercentParent, choice3PercentText, choice3PercentView, choice3Title,
        choice4Icon, choice4Parent, choice4PercentParent, choice4PercentText, choice4PercentView,
        choice4Title, pollResults, votingActionButtonsParent, votingResultsParent, footer, header,
        itemView);
  }
  // Reached only through a break. getResourceName turns the numeric id into a readable name of the
  // form package:id/entry, for example ending in id/poll_results when that view is absent.
  String missingId = root.getResources().getResourceName(id);
  // A layout and binding that disagree fail on the first inflation instead of leaving a null field
  // to fail later.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
