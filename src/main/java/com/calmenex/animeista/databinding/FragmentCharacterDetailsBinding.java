/*
 * Holds typed references to the views of the character details layout so callers can reach them
 * without their own lookups. Construction always goes through bind. The two inflate methods build
 * the view tree from R.layout.fragment_character_details and then call bind, and a caller that
 * already has the tree can call bind directly. bind looks up each required view by ID, stops at
 * the first one it cannot find, and throws a NullPointerException that names it. Only when all are
 * found does it call the private constructor, which just stores them; the nested loading-error
 * section is kept as its own LoadingErrorBinding rather than as a raw view.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the NestedScrollView at the
 * top of the layout; every public field is final and assigned once in the constructor, so a
 * binding never changes which views it points to.
 */
public final class FragmentCharacterDetailsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind fills it by casting the view it was
   * given, so the layout's top-level view must be a NestedScrollView or that cast throws
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of six numbered about sets, each with the same four roles: an outer parent, a title
   * parent, a title and a body; bind looks them up set by set in this order, so all of sets 1 to 6
   * are checked before any later field.
   */
  @NonNull
  public final TextView about1Body;

  @NonNull
  public final LinearLayout about1Parent;

  @NonNull
  public final TextView about1Title;

  @NonNull
  public final LinearLayout about1TitleParent;

  @NonNull
  public final TextView about2Body;

  @NonNull
  public final LinearLayout about2Parent;

  @NonNull
  public final TextView about2Title;

  @NonNull
  public final LinearLayout about2TitleParent;

  @NonNull
  public final TextView about3Body;

  @NonNull
  public final LinearLayout about3Parent;

  @NonNull
  public final TextView about3Title;

  @NonNull
  public final LinearLayout about3TitleParent;

  @NonNull
  public final TextView about4Body;

  @NonNull
  public final LinearLayout about4Parent;

  @NonNull
  public final TextView about4Title;

  @NonNull
  public final LinearLayout about4TitleParent;

  @NonNull
  public final TextView about5Body;

  @NonNull
  public final LinearLayout about5Parent;

  @NonNull
  public final TextView about5Title;

  @NonNull
  public final LinearLayout about5TitleParent;

  @NonNull
  public final TextView about6Body;

  @NonNull
  public final LinearLayout about6Parent;

  @NonNull
  public final TextView about6Title;

  @NonNull
  public final LinearLayout about6TitleParent;

  @NonNull
  public final LinearLayout aboutsParent;

  @NonNull
  public final TextView actionMoreAnimeography;

  @NonNull
  public final TextView actionMoreMangaography;

  @NonNull
  public final LinearLayout adSection;

  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout ageParent;

  @NonNull
  public final RecyclerView animeographyRecyclerView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final LinearLayout birthdayParent;

  @NonNull
  public final TextView bloodType;

  @NonNull
  public final LinearLayout bloodTypeParent;

  @NonNull
  public final LinearLayout castingParent;

  /**
   * The three separators are typed as plain View, so the layout may use any view class for them
   * and bind casts them to nothing narrower.
   */
  @NonNull
  public final View centerInfo1Separator;

  @NonNull
  public final View centerInfo2Separator;

  @NonNull
  public final View centerInfo3Separator;

  @NonNull
  public final LinearLayout centerParent;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView height;

  @NonNull
  public final LinearLayout heightParent;

  /**
   * Not a View but the nested LoadingErrorBinding that bind builds from the view found under
   * R.id.loading_error; reach that view's own children through it.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  /**
   * Found under its own ID, separately from the view that loadingError wraps, and stored as the
   * raw FrameLayout.
   */
  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final RecyclerView mangaographyRecyclerView;

  @NonNull
  public final TextView noAnimeographyMsg;

  @NonNull
  public final TextView noMangaographyMsg;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library, found like the other views; nothing here
   * starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final LinearLayout quotesParent;

  @NonNull
  public final RecyclerView quotesRecyclerView;

  @NonNull
  public final TextView reactionsLoves;

  @NonNull
  public final LinearLayout reactionsParent;

  @NonNull
  public final TextView reactionsUnloves;

  @NonNull
  public final LinearLayout voiceActorsParent;

  @NonNull
  public final RecyclerView voiceActorsRecyclerView;

  /**
   * Private, so instances come only from bind, which passes every view after its null check; the
   * constructor itself checks nothing and just copies its 57 arguments into fields.
   */
  private FragmentCharacterDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView about1Body, @NonNull LinearLayout about1Parent,
      @NonNull TextView about1Title, @NonNull LinearLayout about1TitleParent,
      @NonNull TextView about2Body, @NonNull LinearLayout about2Parent,
      @NonNull TextView about2Title, @NonNull LinearLayout about2TitleParent,
      @NonNull TextView about3Body, @NonNull LinearLayout about3Parent,
      @NonNull TextView about3Title, @NonNull LinearLayout about3TitleParent,
      @NonNull TextView about4Body, @NonNull LinearLayout about4Parent,
      @NonNull TextView about4Title, @NonNull LinearLayout about4TitleParent,
      @NonNull TextView about5Body, @NonNull LinearLayout about5Parent,
      @NonNull TextView about5Title, @NonNull LinearLayout about5TitleParent,
      @NonNull TextView about6Body, @NonNull LinearLayout about6Parent,
      @NonNull TextView about6Title, @NonNull LinearLayout about6TitleParent,
      @NonNull LinearLayout aboutsParent, @NonNull TextView actionMoreAnimeography,
      @NonNull TextView actionMoreMangaography, @NonNull LinearLayout adSection,
      @NonNull TextView age, @NonNull LinearLayout ageParent,
      @NonNull RecyclerView animeographyRecyclerView, @NonNull TextView birthday,
      @NonNull LinearLayout birthdayParent, @NonNull TextView bloodType,
      @NonNull LinearLayout bloodTypeParent, @NonNull LinearLayout castingParent,
      @NonNull View centerInfo1Separator, @NonNull View centerInfo2Separator,
      @NonNull View centerInfo3Separator, @NonNull LinearLayout centerParent,
      @NonNull LinearLayout content, @NonNull TextView height, @NonNull LinearLayout heightParent,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull RecyclerView mangaographyRecyclerView, @NonNull TextView noAnimeographyMsg,
      @NonNull TextView noMangaographyMsg, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull LinearLayout quotesParent, @NonNull RecyclerView quotesRecyclerView,
      @NonNull TextView reactionsLoves, @NonNull LinearLayout reactionsParent,
      @NonNull TextView reactionsUnloves, @NonNull LinearLayout voiceActorsParent,
      @NonNull RecyclerView voiceActorsRecyclerView) {
    // Argument order must match the call in bind exactly; many neighbours share a type (about1Body
    // and about1Title are both TextView), so swapping two of them would still compile and silently
    // point a field at the wrong view.
    this.rootView = rootView;
    this.about1Body = about1Body;
    this.about1Parent = about1Parent;
    this.about1Title = about1Title;
    this.about1TitleParent = about1TitleParent;
    this.about2Body = about2Body;
    this.about2Parent = about2Parent;
    this.about2Title = about2Title;
    this.about2TitleParent = about2TitleParent;
    this.about3Body = about3Body;
    this.about3Parent = about3Parent;
    this.about3Title = about3Title;
    this.about3TitleParent = about3TitleParent;
    this.about4Body = about4Body;
    this.about4Parent = about4Parent;
    this.about4Title = about4Title;
    this.about4TitleParent = about4TitleParent;
    this.about5Body = about5Body;
    this.about5Parent = about5Parent;
    this.about5Title = about5Title;
    this.about5TitleParent = about5TitleParent;
    this.about6Body = about6Body;
    this.about6Parent = about6Parent;
    this.about6Title = about6Title;
    this.about6TitleParent = about6TitleParent;
    this.aboutsParent = aboutsParent;
    this.actionMoreAnimeography = actionMoreAnimeography;
    this.actionMoreMangaography = actionMoreMangaography;
    this.adSection = adSection;
    this.age = age;
    this.ageParent = ageParent;
    this.animeographyRecyclerView = animeographyRecyclerView;
    this.birthday = birthday;
    this.birthdayParent = birthdayParent;
    this.bloodType = bloodType;
    this.bloodTypeParent = bloodTypeParent;
    this.castingParent = castingParent;
    this.centerInfo1Separator = centerInfo1Separator;
    this.centerInfo2Separator = centerInfo2Separator;
    this.centerInfo3Separator = centerInfo3Separator;
    this.centerParent = centerParent;
    this.content = content;
    this.height = height;
    this.heightParent = heightParent;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.mangaographyRecyclerView = mangaographyRecyclerView;
    this.noAnimeographyMsg = noAnimeographyMsg;
    this.noMangaographyMsg = noMangaographyMsg;
    this.progressShimmer = progressShimmer;
    this.quotesParent = quotesParent;
    this.quotesRecyclerView = quotesRecyclerView;
    this.reactionsLoves = reactionsLoves;
    this.reactionsParent = reactionsParent;
    this.reactionsUnloves = reactionsUnloves;
    this.voiceActorsParent = voiceActorsParent;
    this.voiceActorsRecyclerView = voiceActorsRecyclerView;
  }

  /**
   * Returns the same NestedScrollView that bind received, the top of the tree that every field
   * here sits in.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with no parent and no attaching, so the returned root has
   * no parent, and LayoutInflater, given no parent, builds no LayoutParams from the root element's
   * layout attributes.
   */
  @NonNull
  public static FragmentCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then
   * dereferenced for addView.
   */
  @NonNull
  public static FragmentCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching is asked for. The parent is
    // still passed so LayoutInflater can build LayoutParams suited to it, and this way inflate
    // returns the layout's own root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_character_details, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root as the layout's top view; addView with
      // no index puts it after the parent's existing children.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-built tree, not only one from inflate; rootView must be a
   * NestedScrollView whose descendants carry every ID looked up below.
   */
  @NonNull
  public static FragmentCharacterDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The label lets any failed lookup jump straight past the constructor call to the code after
    // the block; the only normal exit is the return, so reaching the lines after the block always
    // means id names a view that was not found.
    missingId: {
      // Lookups run in field order and the first null ends the search, so only one missing ID is
      // ever reported even when several are absent.
      id = R.id.about_1_body;
      // findChildViewById is generic, so the result is cast to TextView on assignment; a view of
      // another class under this ID throws ClassCastException here instead of taking the
      // missing-ID path.
      TextView about1Body = ViewBindings.findChildViewById(rootView, id);
      if (about1Body == null) {
        break missingId;
      }

      id = R.id.about_1_parent;
      LinearLayout about1Parent = ViewBindings.findChildViewById(rootView, id);
      if (about1Parent == null) {
        break missingId;
      }

      id = R.id.about_1_title;
      TextView about1Title = ViewBindings.findChildViewById(rootView, id);
      if (about1Title == null) {
        break missingId;
      }

      id = R.id.about_1_title_parent;
      LinearLayout about1TitleParent = ViewBindings.findChildViewById(rootView, id);
      if (about1TitleParent == null) {
        break missingId;
      }

      id = R.id.about_2_body;
      TextView about2Body = ViewBindings.findChildViewById(rootView, id);
      if (about2Body == null) {
        break missingId;
      }

      id = R.id.about_2_parent;
      LinearLayout about2Parent = ViewBindings.findChildViewById(rootView, id);
      if (about2Parent == null) {
        break missingId;
      }

      // Worked case: if about_1_*, about_2_body and about_2_parent exist but about_2_title does
      // not, six lookups pass, this one returns null, the break fires with id still equal to
      // R.id.about_2_title, and the exception message ends in id/about_2_title.
      id = R.id.about_2_title;
      TextView about2Title = ViewBindings.findChildViewById(rootView, id);
      if (about2Title == null) {
        break missingId;
      }

      id = R.id.about_2_title_parent;
      LinearLayout about2TitleParent = ViewBindings.findChildViewById(rootView, id);
      if (about2TitleParent == null) {
        break missingId;
      }

      id = R.id.about_3_body;
      TextView about3Body = ViewBindings.findChildViewById(rootView, id);
      if (about3Body == null) {
        break missingId;
      }

      id = R.id.about_3_parent;
      LinearLayout about3Parent = ViewBindings.findChildViewById(rootView, id);
      if (about3Parent == null) {
        break missingId;
      }

      id = R.id.about_3_title;
      TextView about3Title = ViewBindings.findChildViewById(rootView, id);
      if (about3Title == null) {
        break missingId;
      }

      id = R.id.about_3_title_parent;
      LinearLayout about3TitleParent = ViewBindings.findChildViewById(rootView, id);
      if (about3TitleParent == null) {
        break missingId;
      }

      id = R.id.about_4_body;
      TextView about4Body = ViewBindings.findChildViewById(rootView, id);
      if (about4Body == null) {
        break missingId;
      }

      id = R.id.about_4_parent;
      LinearLayout about4Parent = ViewBindings.findChildViewById(rootView, id);
      if (about4Parent == null) {
        break missingId;
      }

      id = R.id.about_4_title;
      TextView about4Title = ViewBindings.findChildViewById(rootView, id);
      if (about4Title == null) {
        break missingId;
      }

      id = R.id.about_4_title_parent;
      LinearLayout about4TitleParent = ViewBindings.findChildViewById(rootView, id);
      if (about4TitleParent == null) {
        break missingId;
      }

      id = R.id.about_5_body;
      TextView about5Body = ViewBindings.findChildViewById(rootView, id);
      if (about5Body == null) {
        break missingId;
      }

      id = R.id.about_5_parent;
      LinearLayout about5Parent = ViewBindings.findChildViewById(rootView, id);
      if (about5Parent == null) {
        break missingId;
      }

      id = R.id.about_5_title;
      TextView about5Title = ViewBindings.findChildViewById(rootView, id);
      if (about5Title == null) {
        break missingId;
      }

      id = R.id.about_5_title_parent;
      LinearLayout about5TitleParent = ViewBindings.findChildViewById(rootView, id);
      if (about5TitleParent == null) {
        break missingId;
      }

      id = R.id.about_6_body;
      TextView about6Body = ViewBindings.findChildViewById(rootView, id);
      if (about6Body == null) {
        break missingId;
      }

      id = R.id.about_6_parent;
      LinearLayout about6Parent = ViewBindings.findChildViewById(rootView, id);
      if (about6Parent == null) {
        break missingId;
      }

      id = R.id.about_6_title;
      TextView about6Title = ViewBindings.findChildViewById(rootView, id);
      if (about6Title == null) {
        break missingId;
      }

      id = R.id.about_6_title_parent;
      LinearLayout about6TitleParent = ViewBindings.findChildViewById(rootView, id);
      if (about6TitleParent == null) {
        break missingId;
      }

      id = R.id.abouts_parent;
      LinearLayout aboutsParent = ViewBindings.findChildViewById(rootView, id);
      if (aboutsParent == null) {
        break missingId;
      }

      id = R.id.action_more_animeography;
      TextView actionMoreAnimeography = ViewBindings.findChildViewById(rootView, id);
      if (actionMoreAnimeography == null) {
        break missingId;
      }

      id = R.id.action_more_mangaography;
      TextView actionMoreMangaography = ViewBindings.findChildViewById(rootView, id);
      if (actionMoreMangaography == null) {
        break missingId;
      }

      id = R.id.ad_section;
      LinearLayout adSection = ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_parent;
      LinearLayout ageParent = ViewBindings.findChildViewById(rootView, id);
      if (ageParent == null) {
        break missingId;
      }

      // Only finds the list; no adapter or layout manager is set here, so the caller must attach
      // them before the list can show items.
      id = R.id.animeography_recycler_view;
      RecyclerView animeographyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (animeographyRecyclerView == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_parent;
      LinearLayout birthdayParent = ViewBindings.findChildViewById(rootView, id);
      if (birthdayParent == null) {
        break missingId;
      }

      id = R.id.blood_type;
      TextView bloodType = ViewBindings.findChildViewById(rootView, id);
      if (bloodType == null) {
        break missingId;
      }

      id = R.id.blood_type_parent;
      LinearLayout bloodTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (bloodTypeParent == null) {
        break missingId;
      }

      id = R.id.casting_parent;
      LinearLayout castingParent = ViewBindings.findChildViewById(rootView, id);
      if (castingParent == null) {
        break missingId;
      }

      // Declared as plain View, so any view class under this ID is accepted and the cast on
      // assignment cannot fail here the way it can for the typed lookups.
      id = R.id.center_info_1_separator;
      View centerInfo1Separator = ViewBindings.findChildViewById(rootView, id);
      if (centerInfo1Separator == null) {
        break missingId;
      }

      id = R.id.center_info_2_separator;
      View centerInfo2Separator = ViewBindings.findChildViewById(rootView, id);
      if (centerInfo2Separator == null) {
        break missingId;
      }

      id = R.id.center_info_3_separator;
      View centerInfo3Separator = ViewBindings.findChildViewById(rootView, id);
      if (centerInfo3Separator == null) {
        break missingId;
      }

      id = R.id.center_parent;
      LinearLayout centerParent = ViewBindings.findChildViewById(rootView, id);
      if (centerParent == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_parent;
      LinearLayout heightParent = ViewBindings.findChildViewById(rootView, id);
      if (heightParent == null) {
        break missingId;
      }

      // Fetched as plain View because it is not stored directly; only the nested binding built
      // from it is kept.
      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Runs before loading_error_parent is checked, so the nested binding is built even when a
      // later lookup fails and discards it; an exception thrown by LoadingErrorBinding.bind
      // propagates from here and never reaches this method's missing-ID message.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.mangaography_recycler_view;
      RecyclerView mangaographyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mangaographyRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_animeography_msg;
      TextView noAnimeographyMsg = ViewBindings.findChildViewById(rootView, id);
      if (noAnimeographyMsg == null) {
        break missingId;
      }

      id = R.id.no_mangaography_msg;
      TextView noMangaographyMsg = ViewBindings.findChildViewById(rootView, id);
      if (noMangaographyMsg == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.quotes_parent;
      LinearLayout quotesParent = ViewBindings.findChildViewById(rootView, id);
      if (quotesParent == null) {
        break missingId;
      }

      id = R.id.quotes_recycler_view;
      RecyclerView quotesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quotesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reactions_loves;
      TextView reactionsLoves = ViewBindings.findChildViewById(rootView, id);
      if (reactionsLoves == null) {
        break missingId;
      }

      id = R.id.reactions_parent;
      LinearLayout reactionsParent = ViewBindings.findChildViewById(rootView, id);
      if (reactionsParent == null) {
        break missingId;
      }

      id = R.id.reactions_unloves;
      TextView reactionsUnloves = ViewBindings.findChildViewById(rootView, id);
      if (reactionsUnloves == null) {
        break missingId;
      }

      id = R.id.voice_actors_parent;
      LinearLayout voiceActorsParent = ViewBindings.findChildViewById(rootView, id);
      if (voiceActorsParent == null) {
        break missingId;
      }

      id = R.id.voice_actors_recycler_view;
      RecyclerView voiceActorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voiceActorsRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout's top view is
      // a NestedScrollView, and binding_loadingError, not the raw loading_error view, fills the
      // loadingError slot.
      return new FragmentCharacterDetailsBinding((NestedScrollView) rootView, about1Body,
          about1Parent, about1Title, about1TitleParent, about2Body, about2Parent, about2Title,
          about2TitleParent, about3Body, about3Parent, about3Title, about3TitleParent, about4Body,
          about4Parent, about4Title, about4TitleParent, about5Body, about5Parent, about5Title,
          about5TitleParent, about6Body, about6Parent, about6Title, about6TitleParent, aboutsParent,
          actionMoreAnimeography, actionMoreMangaography, adSection, age, ageParent,
          animeographyRecyclerView, birthday, birthdayParent, bloodType, bloodTypeParent,
          castingParent, centerInfo1Separator, centerInfo2Separator, centerInfo3Separator,
          centerParent, content, height, heightParent, binding_loadingError, loadingErrorParent,
          mangaographyRecyclerView, noAnimeographyMsg, noMangaographyMsg, progressShimmer,
          quotesParent, quotesRecyclerView, reactionsLoves, reactionsParent, reactionsUnloves,
          voiceActorsParent, voiceActorsRecyclerView);
    }
    // Reached only through a break, with id holding the lookup that failed. The label and this
    // String share the name missingId without clashing, because Java keeps labels in a separate
    // namespace. getResourceName turns the numeric ID into its package:type/entry form, so a crash
    // log shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException even though nothing was dereferenced; concat makes the message
    // exactly the fixed prefix followed by the resource name, and that text is the only thing
    // telling a caller which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
