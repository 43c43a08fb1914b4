/*
 * Exposes FavoriteRepository work as LiveData state. Five action methods each wrap an app.sync
 * step in a flow, move it onto repo.dispatcher, map emissions through ResponseHandlerLambda,
 * attach start and failure handlers and launch the chain in viewModelScope. LoadingStateLambda2
 * and ErrorHandlerLambda pick the LiveData they write by branch number and share one numbering.
 * streamItems returns paging data and eventsFor watches the event table.
 */
package app.viewmodel;

import com.google.android.gms.internal.ads.kt0;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import app.post.dao.DatabaseAction2;
import app.sync.FavoriteRepository;
import app.sync.FetchAndEmitCoroutine;
import app.sync.ItemFetchFlow;
import app.sync.RepositoryCallLambda;
import app.sync.StatusFetchFlow;
import app.sync.StreamItemsLoader;
import app.sync.StreamItemsSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AppViewModel extends ViewModel {
    /**
     * Shared by every method here: its dispatcher runs the upstream fetch steps and its database
     * backs eventsFor.
     */
    public final FavoriteRepository repository;
    /**
     * Handlers call setValue, which needs the main thread. That holds because viewModelScope runs
     * on the main dispatcher and flowOn moves only the upstream fetch.
     */
    public final MutableLiveData pageState = new MutableLiveData();
    public final MutableLiveData errorState = new MutableLiveData();
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData syncState = new MutableLiveData();
    public final MutableLiveData refreshState = new MutableLiveData();
    public final MutableLiveData detailState = new MutableLiveData();
    public final MutableLiveData mediaState = new MutableLiveData();
    public final MutableLiveData saveState = new MutableLiveData();
    public final MutableLiveData deleteState = new MutableLiveData();
    public final MutableLiveData eventState = new MutableLiveData();

    public AppViewModel(FavoriteRepository favoriteRepository) {
        this.repository = favoriteRepository;
    }

    public final Flow streamItems(int i10, int i11, int i12, String str) {
        FavoriteRepository repo = this.repository;
        // Page size 25; the initial load defaults to three pages, 75 items.
        androidx.paging.PagingConfig config = new androidx.paging.PagingConfig(25);
        StreamItemsSource source = new StreamItemsSource(repo, i10, i11, i12, str);
        StreamItemsLoader loader = new StreamItemsLoader(i11, repo, str, i12, i10);
        // By Pager's parameter order, null is the initial key, source takes the remote-mediator
        // slot and loader the paging-source factory; loader gets the same values in another order.
        return new androidx.paging.Pager(config, null, source, loader).getFlow();
    }

    public final void fetchData(int i10, int i11, int i12, String str, String str2) {
        FavoriteRepository repo = this.repository;
        // Branch 0 of both handlers targets loadingState: it is set to Loading before collection,
        // and to Error if catchWith calls the handler. mapLatest cancels an unfinished response
        // step when a newer value arrives, and each call launches another collection.
        kotlinx.coroutines.flow.FlowKt.launchIn(app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(kotlinx.coroutines.flow.FlowKt.mapLatest(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(new FetchAndEmitCoroutine(repo, i10, i11, i12, str, str2, null, 0)), repo.dispatcher), new ResponseHandlerLambda(this, null, 0)), new LoadingStateLambda2(this, null, 0)), new ErrorHandlerLambda(this, null, 0)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void refreshData(int i10, int i11, int i12, String str, String str2) {
        FavoriteRepository repo = this.repository;
        // Passes FetchAndEmitCoroutine (i11, i12, i10) with last argument 1, where fetchData
        // passes (i10, i11, i12) with 0. It uses kt0 and CatchLambda as its start and failure
        // handlers.
        kotlinx.coroutines.flow.FlowKt.launchIn(app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(kotlinx.coroutines.flow.FlowKt.mapLatest(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(new FetchAndEmitCoroutine(repo, i11, i12, i10, str, str2, null, 1)), repo.dispatcher), new ResponseHandlerLambda(this, null, 5)), new kt0(2, null, 4)), new CatchLambda(3, null, 6)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void fetchRecords(int i10, int i11, String str, String str2) {
        FavoriteRepository repo = this.repository;
        kotlinx.coroutines.flow.FlowKt.launchIn(app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(kotlinx.coroutines.flow.FlowKt.mapLatest(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(new StatusFetchFlow(i10, i11, 1, repo, str, str2, null)), repo.dispatcher), new ResponseHandlerLambda(this, null, 4)), new kt0(2, null, 3)), new CatchLambda(3, null, 5)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void saveItem(int i10, String str, int i11) {
        FavoriteRepository repo = this.repository;
        // Branch 4 of both handlers writes detailState, not saveState.
        kotlinx.coroutines.flow.FlowKt.launchIn(app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(kotlinx.coroutines.flow.FlowKt.mapLatest(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(new ItemFetchFlow(i10, i11, 0, repo, str, null)), repo.dispatcher), new ResponseHandlerLambda(this, null, 6)), new LoadingStateLambda2(this, null, 4)), new ErrorHandlerLambda(this, null, 4)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void deleteItem(int i10, String str, int i11) {
        FavoriteRepository repo = this.repository;
        // Differs from saveItem only in ItemFetchFlow's third argument, 1, and in branch 5, which
        // targets mediaState.
        kotlinx.coroutines.flow.FlowKt.launchIn(app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(kotlinx.coroutines.flow.FlowKt.mapLatest(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(new ItemFetchFlow(i10, i11, 1, repo, str, null)), repo.dispatcher), new ResponseHandlerLambda(this, null, 7)), new LoadingStateLambda2(this, null, 5)), new ErrorHandlerLambda(this, null, 5)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final LiveData eventsFor(int i10) {
        // Room reruns the query whenever the event table is invalidated, and distinctUntilChanged
        // drops a result equal to the previous one.
        return androidx.lifecycle.Transformations.distinctUntilChanged(androidx.lifecycle.FlowLiveDataConversions.asLiveData(androidx.room.coroutines.FlowUtil.createFlow(this.repository.database.eventDao().db, false, new String[]{"event"}, new DatabaseAction2(i10, 16))));
    }
}
