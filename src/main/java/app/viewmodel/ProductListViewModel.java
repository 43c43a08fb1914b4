/*
 * Holds five LiveData holders and starts a status fetch from a FavoriteRepository, collecting its
 * outcome in the view model's scope. fetchStatus builds the fetch flow, moves its upstream onto
 * the repository's dispatcher, maps each emission through ResultHandler, wraps the result with
 * LoadingHandler and ErrorStateHandler, and launches it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.flow.FlowProducer;
import app.handler.ErrorStateHandler;
import app.sync.FavoriteRepository;
import app.sync.StatusFetchFlow2;
import kotlinx.coroutines.flow.Flow;

public final class ProductListViewModel extends ViewModel {

    /**
     * Supplies both the data for StatusFetchFlow2 and the dispatcher the fetch runs on.
     */
    public final FavoriteRepository repository;

    public final MutableLiveData message = new MutableLiveData();

    public final MutableLiveData state = new MutableLiveData();

    public final MutableLiveData data = new MutableLiveData();

    public final MutableLiveData items = new MutableLiveData();

    public final MutableLiveData details = new MutableLiveData();

    public ProductListViewModel(FavoriteRepository repository) {
        this.repository = repository;
        // an extra instance is created and not kept
        new MutableLiveData();
    }

    /**
     * Each call starts a new collection tied to viewModelScope, so it is cancelled when the view
     * model is cleared; mapLatest cancels an unfinished ResultHandler step when a newer value
     * arrives. The returned Job is not kept, so earlier calls keep running alongside later ones.
     */
    public final void fetchStatus(int statusId, String status, int page) {
        FavoriteRepository favoriteRepository = this.repository;
        // flowOn makes the StatusFetchFlow2 work run on the repository's dispatcher while the
        // downstream stages stay on the collecting context.
        Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(new FlowProducer(new StatusFetchFlow2(statusId, page, 0, favoriteRepository, status, null)), favoriteRepository.dispatcher);
        // loading, result and error handlers are chained onto the fetch and run in the view model's scope
        kotlinx.coroutines.flow.FlowKt.launchIn(new s_2(new s_2(new LoadingHandler(this, null, 0), kotlinx.coroutines.flow.FlowKt.mapLatest(flow, new ResultHandler(this, null, 0))), new ErrorStateHandler(this, null, 3)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}
