/*
 * Callback interface that hands a user's anime rating and review to onRate.
 */
package com.calmenex.animeista.ui.fragments

import com.calmenex.animeista.data.models.AnimeUserRatingAndReview

interface AnimeRatingCallback {
    fun onRate(rating: AnimeUserRatingAndReview)
}
