/*
 * Applies a rating result to the held AnimeDetails and refreshes the details fragment to match.
 */
package com.calmenex.animeista.ui.fragments

import com.calmenex.animeista.data.models.AnimeDetails
import com.calmenex.animeista.data.models.AnimeUserRatingAndReview

class AnimeRatingDialogCallback(
    private val animeDetails: AnimeDetails,
    private val fragment: AnimeDetailsFragment
) : AnimeRatingCallback {

    /**
     * For each of the three fields, the model is updated first and the matching fragment method
     * then reads the value just stored, so the order keeps model and UI equal.
     */
    override fun onRate(rating: AnimeUserRatingAndReview) {
        animeDetails.userRating = rating.userRating
        fragment.prepareUserRatingUi(animeDetails.userRating)
        animeDetails.anime = rating.anime
        // The score is recomputed from the anime object in the rating result, which has just
        // replaced the stored one.
        fragment.calculateAnimeScore(animeDetails.anime)
        animeDetails.userReview = rating.userReview
        fragment.prepareUserReviewUi(animeDetails.userReview)
    }

}
