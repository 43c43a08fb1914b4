/*
 * Holds the LiveData fields of a feed screen and starts a one-shot load. loadItems wraps a
 * StatusFetcher in a cold flow and runs that flow on the repository's dispatcher. Each emission
 * goes through a ResultCollector via mapLatest, and a LoadingCollector is attached with onStart.
 * The result is handed with an ErrorCollector to FlowSteps.catchWith and launched in
 * viewModelScope, so the work is cancelled when the view model is cleared. The LiveData fields are
 * created empty and are public, so other classes can set and observe them.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.sync.FavoriteRepository;
import app.sync.StatusFetcher;

public final class FeedViewModel extends ViewModel {
    /**
     * Supplies both the dispatcher used by flowOn and the data source handed to StatusFetcher.
     */
    public final FavoriteRepository repository;
    public final MutableLiveData errorMessage;
    public final MutableLiveData loadingState;
    public final MutableLiveData successState;
    public final MutableLiveData pageState;
    public final MutableLiveData pageItems;
    public final MutableLiveData detailState;
    public final MutableLiveData detailItem;
    public final MutableLiveData detailError;

    public FeedViewModel(FavoriteRepository repository) {
        this.repository = repository;
        errorMessage = new MutableLiveData();
        loadingState = new MutableLiveData();
        successState = new MutableLiveData();
        pageState = new MutableLiveData();
        pageItems = new MutableLiveData();
        detailState = new MutableLiveData();
        detailItem = new MutableLiveData();
        detailError = new MutableLiveData();
    }

    /**
     * Each call launches a new, independent collection. The Job returned by launchIn is not kept,
     * so a second call does not cancel a load that is still running.
     */
    public final void loadItems(int sourceId, String category, int page) {
        FavoriteRepository repository = this.repository;
        StatusFetcher fetcher = new StatusFetcher(sourceId, page, 0, repository, category, null);
        // request flow runs on the repository's dispatcher; results, start and errors are handled here
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(fetcher), repository.dispatcher);
        // mapLatest cancels a ResultCollector run that is still in progress when the fetcher emits
        // a newer value. Only the latest emission is handled to completion.
        kotlinx.coroutines.flow.Flow collected = kotlinx.coroutines.flow.FlowKt.mapLatest(flow, new ResultCollector(this, null, 0));
        // onStart wraps the already-mapped flow, so the LoadingCollector action runs when
        // collection begins, before the fetcher's block starts on the repository dispatcher.
        kotlinx.coroutines.flow.FlowKt.launchIn(
                app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(collected, new LoadingCollector(this, null, 0)), new ErrorCollector(
                                this,
                                null,
                                0
                        )),
                ViewModelKt.getViewModelScope(this)
        );
    }
}
