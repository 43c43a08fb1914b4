/*
 * Opens the details screen for a related entry: relatedType 1 goes to anime details, and every
 * other value, such as 0 or 2, goes to manga details. null stands in for the view.
 */
package app.ui.callbacks3;

import app.analytics.AppHelpers;
import app.model.Related;
import app.ui.adapter.ResultListener;

public final class StatusCallback implements ResultListener {
    public final HostFragment fragment;

    public StatusCallback(HostFragment hostFragment) {
        this.fragment = hostFragment;
    }

    @Override // app.ui.adapter.ResultListener
    public final void onResult(Related related) {
        if (related.getRelatedType() == 1) {
            AppHelpers.openAnimeDetails(null, this.fragment.requireContext(), this.fragment.requireActivity(), related.getMstaId(), related.getTitle(), related.getTitleEn(), related.getImage());
        } else {
            AppHelpers.openMangaDetails(null, this.fragment.requireContext(), this.fragment.requireActivity(), related.getMstaId(), related.getTitle(), related.getTitleEn(), related.getImage());
        }
    }
}
