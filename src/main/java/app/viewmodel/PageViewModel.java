/*
 * Each fetchPage call builds a repository-backed flow and collects it in viewModelScope, so
 * collection stops when the ViewModel is cleared; the LiveData fields are left for the handler,
 * start and error steps that receive this ViewModel to fill.
 */
package app.viewmodel;

import app.sync.FavoriteRepository;
import app.sync.StatusCheckLambda;
import m1.FlowProducer;
import p1.StateUpdater;

public final class PageViewModel extends androidx.lifecycle.ViewModel {

    public final FavoriteRepository repository;

    public final androidx.lifecycle.MutableLiveData message;

    public final androidx.lifecycle.MutableLiveData pageState;

    public final androidx.lifecycle.MutableLiveData detailState;

    public final androidx.lifecycle.MutableLiveData pageData;

    public final androidx.lifecycle.MutableLiveData detailData;

    public PageViewModel(FavoriteRepository favoriteRepository) {
        this.repository = favoriteRepository;
        new androidx.lifecycle.MutableLiveData();
        this.message = new androidx.lifecycle.MutableLiveData();
        this.pageState = new androidx.lifecycle.MutableLiveData();
        this.detailState = new androidx.lifecycle.MutableLiveData();
        this.pageData = new androidx.lifecycle.MutableLiveData();
        this.detailData = new androidx.lifecycle.MutableLiveData();
    }

    public final void fetchPage(int i2, String str, int i3) {
        FavoriteRepository favoriteRepository = this.repository;
        // getClass throws NullPointerException if repository is null, failing before any flow is
        // built.
        favoriteRepository.getClass();
        StatusCheckLambda statusCheckLambda = new StatusCheckLambda(i2, i3, 0, favoriteRepository, str, null);
        // flowOn moves the producer and the StatusCheckLambda onto the repository's dispatcher,
        // while the downstream operators stay in viewModelScope's context.
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(new FlowProducer(statusCheckLambda), favoriteRepository.dispatcher);
        // onStart runs before the first emission, and mapLatest cancels an unfinished handler when
        // a newer value arrives. Each call launches a separate job, so earlier fetches are not
        // cancelled.
        kotlinx.coroutines.flow.FlowKt.launchIn(app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(kotlinx.coroutines.flow.FlowKt.mapLatest(flow, new ResponseHandler5(this, null, 0)), new LoadingStateSetter3(this, null, 0)), new StateUpdater(this, null, 1)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}
