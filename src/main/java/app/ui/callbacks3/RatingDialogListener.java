/*
 * Handles two actions on an anime details screen. A trailer click opens the trailer through the
 * host fragment and then starts loading an interstitial ad, whose result goes to the fragment's
 * interstitialLoadCallback. An option select opens the rating bottom sheet, prefilled with the
 * anime id, title and the user's four current ratings.
 */
package app.ui.callbacks3;

import android.os.Bundle;

import app.adrequest.AdRequestConfig;
import app.dispatch2.MultiHolder;
import app.interstitial.InterstitialAdLoader;
import app.model.AnimeDetails;
import app.model.AnimeTrailer;
import app.model.UserRating;
import app.ui.RatingSheetFragment;
import app.ui.adapter.OptionSelectListener;
import app.ui.adapter.RatingSelect;
import app.ui.adapter.TrackEventListener;
import app.util.BundleUtils;

import com.calmenex.animeista.R;
import com.google.android.gms.ads.AdRequest$Builder;

public final class RatingDialogListener implements TrackEventListener, OptionSelectListener {
    public final HostFragment fragment;
    public final AnimeDetails details;

    public RatingDialogListener(HostFragment hostFragment, AnimeDetails animeDetails) {
        this.fragment = hostFragment;
        this.details = animeDetails;
    }

    @Override // app.ui.adapter.TrackEventListener
    public final void onTrailerClick(AnimeTrailer animeTrailer) {
        HostFragment hostFragment = this.fragment;
        int trailerId = animeTrailer.getId();
        String trailerName = animeTrailer.getName();
        int trailerType = animeTrailer.getType();
        String trailerKey = animeTrailer.getKey();
        String title = this.details.getAnime().getTitle();
        // The trailer opens before the ad load begins; a missing anime title is sent as an empty
        // string.
        HostFragment.openTrailer(hostFragment, trailerId, trailerName, trailerType, trailerKey, title != null ? title : "");
        AdRequest$Builder builder = new AdRequest$Builder(10);
        InterstitialAdLoader.load(this.fragment.requireActivity(), this.fragment.getString(R.string.admob_interstitial_anime_overview), new AdRequestConfig(builder), this.fragment.interstitialLoadCallback);
    }

    @Override // app.ui.adapter.OptionSelectListener
    public final void onOptionSelected(int position, RatingSelect ratingSelect) {
        HostFragment hostFragment = this.fragment;
        Integer num = hostFragment.animeId;
        // With no anime id the sheet gets topic_id 0.
        int intValue = num != null ? num.intValue() : 0;
        String title = this.details.getAnime().getTitle();
        if (title == null) {
            title = "";
        }
        // Each rating is read and null-checked on its own; with no user rating, story, characters,
        // graphics and music are all sent as 0.
        UserRating storyRating = this.details.getUserRating();
        int storyRate = storyRating != null ? storyRating.getStory() : 0;
        UserRating charactersRating = this.details.getUserRating();
        int charactersRate = charactersRating != null ? charactersRating.getCharacters() : 0;
        UserRating graphicsRating = this.details.getUserRating();
        int graphicsRate = graphicsRating != null ? graphicsRating.getGraphics() : 0;
        UserRating musicRating = this.details.getUserRating();
        int musicRate = musicRating != null ? musicRating.getMusic() : 0;
        MultiHolder multiHolder = new MultiHolder(8, this.details, hostFragment);
        RatingSheetFragment ratingSheetFragment = new RatingSheetFragment();
        Bundle bundle = BundleUtils.createBundle(1, intValue, "topic", "topic_id");
        bundle.putString("title", title);
        bundle.putInt("story_user_rate", storyRate);
        bundle.putInt("characters_user_rate", charactersRate);
        bundle.putInt("graphics_user_rate", graphicsRate);
        bundle.putInt("music_user_rate", musicRate);
        // The listener lives in a static field on RatingSheetFragment, not in the bundle, so it is
        // set before show, and any later assignment replaces it for every sheet.
        RatingSheetFragment.ratingListener = multiHolder;
        ratingSheetFragment.setArguments(bundle);
        // The tag RatingBottomSheet names the sheet in the parent fragment manager.
        ratingSheetFragment.show(this.fragment.getParentFragmentManager(), "RatingBottomSheet");
    }
}
