package com.calmenex.animeista.ui.fragments

import com.calmenex.animeista.data.models.ExternalLink
import com.calmenex.animeista.ui.adapters.ExternalLinksListAdapter

/**
 * Taps on external links do nothing; the handler is empty.
 */
class ExternalLinkClickListener :
    ExternalLinksListAdapter.OnItemInteractionListener {

    override fun onItemClick(position: Int, item: ExternalLink) {

    }
}
