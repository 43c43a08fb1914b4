/*
 * Submits a PagingData of News to the fragment's paging adapter.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.News

@Suppress("EXPERIMENTAL_API_USAGE")
internal class NewsPagingDataSubmitter(private val fragment: NewsFragment) {
    suspend fun submit(data: PagingData<News>) {
        // Binds the submission to the view's lifecycle; viewLifecycleOwner throws when the
        // fragment has no view.
        fragment.pagingAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, data)
    }
}
