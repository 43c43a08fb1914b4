/*
 * Holds the observable state of a search screen as MutableLiveData fields that the UI observes and
 * other code writes, plus a configuration stream taken from RemoteConfigStore. The constructor
 * creates every field with no initial value, so each holds null until first set. It also converts
 * the store's configFlow into LiveData that emits only when the value changes. showDialog and
 * setLoading write through setValue, so they must be called on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.sync.RemoteConfigStore;

public final class SearchViewModel extends ViewModel {
    public final RemoteConfigStore configStore;
    public final MutableLiveData queryText;
    public final MutableLiveData message;
    public final MutableLiveData searchStatus;
    public final MutableLiveData results;
    public final MutableLiveData moreResults;
    public final MutableLiveData resultCount;
    public final MutableLiveData selectedTab;
    public final MutableLiveData filter;
    public final MutableLiveData sortOrder;
    public final MutableLiveData recentSearches;
    public final MutableLiveData suggestions;
    public final MutableLiveData emptyState;
    public final MutableLiveData pageIndex;
    public final MutableLiveData dialogVisible;
    public final MutableLiveData selectedItem;
    public final MutableLiveData loading;
    public final MutableLiveData refreshing;
    public final MutableLiveData scrollToTop;
    public final n0_2 configLiveData;

    public SearchViewModel(RemoteConfigStore config) {
        this.configStore = config;
        this.queryText = new MutableLiveData();
        this.message = new MutableLiveData();
        new MutableLiveData();
        this.searchStatus = new MutableLiveData();
        this.results = new MutableLiveData();
        this.moreResults = new MutableLiveData();
        this.resultCount = new MutableLiveData();
        this.selectedTab = new MutableLiveData();
        this.filter = new MutableLiveData();
        this.sortOrder = new MutableLiveData();
        this.recentSearches = new MutableLiveData();
        this.suggestions = new MutableLiveData();
        this.emptyState = new MutableLiveData();
        this.pageIndex = new MutableLiveData();
        this.dialogVisible = new MutableLiveData();
        this.selectedItem = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.refreshing = new MutableLiveData();
        this.scrollToTop = new MutableLiveData();
        // asLiveData collects configFlow only while the result has active observers.
        // distinctUntilChanged drops an emission equal to the previous one, so a repeated
        // identical config does not notify observers again.
        this.configLiveData = androidx.lifecycle.Transformations.distinctUntilChanged(androidx.lifecycle.FlowLiveDataConversions.asLiveData(config.configFlow));
    }

    public final void showDialog() {
        // Setting TRUE again still notifies observers, because setValue dispatches on every call.
        this.dialogVisible.setValue(Boolean.TRUE);
    }

    public final void setLoading(boolean z) {
        // The boolean is boxed to Boolean. Unlike configLiveData, setting an equal value again
        // still notifies observers.
        this.loading.setValue(z);
    }

}
