package app.viewmodel;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.o0;
import app.sync.RemoteConfigStore;

/**
 * Holds the search screen state as separate observable holders, all empty until something posts to
 * them.
 */
public final class SearchViewModel extends m1_2 {
    public final RemoteConfigStore configStore;
    public final o0 queryText;
    public final o0 message;
    public final o0 searchStatus;
    public final o0 results;
    public final o0 moreResults;
    public final o0 resultCount;
    public final o0 selectedTab;
    public final o0 filter;
    public final o0 sortOrder;
    public final o0 recentSearches;
    public final o0 suggestions;
    public final o0 emptyState;
    public final o0 pageIndex;
    public final o0 dialogVisible;
    public final o0 selectedItem;
    public final o0 loading;
    public final o0 refreshing;
    public final o0 scrollToTop;
    public final n0_2 configLiveData;

    public SearchViewModel(RemoteConfigStore config) {
        this.configStore = config;
        this.queryText = new o0();
        this.message = new o0();
        // This holder is built but kept in no field, so nothing can observe it or post to it.
        new o0();
        this.searchStatus = new o0();
        this.results = new o0();
        this.moreResults = new o0();
        this.resultCount = new o0();
        this.selectedTab = new o0();
        this.filter = new o0();
        this.sortOrder = new o0();
        this.recentSearches = new o0();
        this.suggestions = new o0();
        this.emptyState = new o0();
        this.pageIndex = new o0();
        this.dialogVisible = new o0();
        this.selectedItem = new o0();
        this.loading = new o0();
        this.refreshing = new o0();
        this.scrollToTop = new o0();
        // Exposes the store's config flow as observable data for the UI; it is read from
        // config.configFlow once, at construction.
        this.configLiveData = e1_2.e(e1_2.a(config.configFlow));
    }

    public final void showDialog() {
        // Only ever sets true; nothing in this class hides the dialog again.
        this.dialogVisible.j(Boolean.TRUE);
    }

    public final void setLoading(boolean z) {
        this.loading.j(z);
    }

}
