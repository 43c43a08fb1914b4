/*
 * Fills the external links adapter's listener slot with an implementation whose only callback has
 * an empty body.
 */
package com.calmenex.animeista.ui.fragments

import com.calmenex.animeista.data.models.ExternalLink
import com.calmenex.animeista.ui.adapters.ExternalLinksListAdapter

class ExternalLinkClickListener : ExternalLinksListAdapter.OnItemInteractionListener {
    override fun onItemClick(position: Int, item: ExternalLink) {
        // Clicks on external links are ignored.
    }
}
