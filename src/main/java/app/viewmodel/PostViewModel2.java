/*
 * Exposes the post, draft, history, search and submission operations of a LocalDataRepository to
 * the UI as LiveData and Paging flows. The constructor mirrors two repository flows as LiveData
 * that skip repeated equal values. Most action methods follow one chain. A repository emitter is
 * wrapped in flow and run on the repository's dispatcher, and each emission goes through mapLatest
 * to a ResponseHandler3. An optional LoadingStateSetter step runs before collection, errors go to
 * a catchWith step, and launchIn starts the chain on viewModelScope, so the work stops when the
 * ViewModel is cleared. Within each method, ResponseHandler3 and LoadingStateSetter get the same
 * number.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.post.dao.DatabaseAction2;
import app.sync.EmissionCollector;
import app.sync.ItemCountFlow;
import app.sync.LocalDataRepository;
import app.sync.PagingSourceFactory;
import app.sync.RefreshEmitter;
import app.sync.RemotePagingSource2;
import app.sync.ResponseEmitter;
import app.sync.RoomFetchFlow;
import app.sync.SourceFactoryWrapper;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PostViewModel2 extends ViewModel {
    public final MutableLiveData errorMessage;
    public final MutableLiveData posts;
    public final MutableLiveData isLoading;
    public final MutableLiveData state;
    public final MutableLiveData itemData;
    public final MutableLiveData result;
    public final MutableLiveData draftResult;
    public final MutableLiveData uploadState;
    public final MutableLiveData reportState;
    public final MutableLiveData messageState;
    public final MutableLiveData progressState;
    /**
     * Comes from the repository's draftsFlow; distinctUntilChanged drops an emission equal to the
     * one before it.
     */
    public final LiveData postsLiveData;
    /**
     * Mirrors historyFlow with the same filtering of repeated values.
     */
    public final LiveData sessionLiveData;
    public final LocalDataRepository repository;

    public PostViewModel2(LocalDataRepository localDataRepository) {
        this.repository = localDataRepository;
        this.errorMessage = new MutableLiveData();
        this.posts = new MutableLiveData();
        this.isLoading = new MutableLiveData();
        this.state = new MutableLiveData();
        this.itemData = new MutableLiveData();
        this.result = new MutableLiveData();
        this.draftResult = new MutableLiveData();
        this.uploadState = new MutableLiveData();
        this.reportState = new MutableLiveData();
        this.messageState = new MutableLiveData();
        this.progressState = new MutableLiveData();
        Flow flow = localDataRepository.draftsFlow;
        // asLiveData collects the flow only while the LiveData has active observers, so draftsFlow
        // is not read while nothing observes it.
        this.postsLiveData = androidx.lifecycle.Transformations.distinctUntilChanged(androidx.lifecycle.FlowLiveDataConversions.asLiveData(flow));
        this.sessionLiveData = androidx.lifecycle.Transformations.distinctUntilChanged(androidx.lifecycle.FlowLiveDataConversions.asLiveData(localDataRepository.historyFlow));
    }

    /**
     * RefreshEmitter gets the arguments in the order z2, repository, i3, z, i, i2, str, so callers
     * must follow this method's parameter order, not the emitter's.
     */
    public final void loadItems(int i, int i2, int i3, boolean z, boolean z2, String str) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        RefreshEmitter refreshEmitter = new RefreshEmitter(z2, localDataRepository, i3, z, i, i2, str, null);
        Flow sourceFlow = FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(refreshEmitter), localDataRepository.dispatcher);
        kotlinx.coroutines.flow.Flow handledFlow = kotlinx.coroutines.flow.FlowKt.mapLatest(sourceFlow, new ResponseHandler3(this, null, 2));
        kotlinx.coroutines.flow.Flow startedFlow = kotlinx.coroutines.flow.FlowKt.onStart(handledFlow, new LoadingStateSetter(this, null, 2));
        // Failures go to MessageErrorHandler with id 1, while the response and loading steps both
        // use id 2.
        FlowKt.launchIn(app.sync.FlowSteps.catchWith(startedFlow, new MessageErrorHandler(this, null, 1)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final LiveData postsFor(int i) {
        // Room's createFlow runs the DatabaseAction2 query again each time the post table is
        // invalidated, and false means it does not run in a transaction.
        Flow postsFlow = androidx.room.coroutines.FlowUtil.createFlow(this.repository.database.postDao().db, false, new String[]{"post"}, new DatabaseAction2(i, 24));
        // Each call builds a new LiveData, so every caller gets its own query.
        return androidx.lifecycle.Transformations.distinctUntilChanged(androidx.lifecycle.FlowLiveDataConversions.asLiveData(postsFlow));
    }

    public final Flow createSearchFlow(int i, int i2, String str, String str2, int i3, String str3, int i4, int i5, int i6, int i7, int i8, int i9) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        // Pages hold 25 items; by PagingConfig's defaults, prefetch distance is also 25 and the
        // first load asks for 3 × 25 = 75.
        androidx.paging.PagingConfig pagingConfig = new androidx.paging.PagingConfig(25);
        RemotePagingSource2 remotePagingSource2 = new RemotePagingSource2(i, i2, str, str2, i3, str3, i4, i5, i6, i7, i8, i9, localDataRepository.database, localDataRepository.cacheSource);
        PagingSourceFactory pagingSourceFactory = new PagingSourceFactory(i2, localDataRepository, i3, i);
        // Pager gets a null initial key, RemotePagingSource2 as the remote mediator and
        // PagingSourceFactory to make a new PagingSource after each invalidation; each call
        // returns a new, independent flow.
        return new androidx.paging.Pager(pagingConfig, null, remotePagingSource2, pagingSourceFactory).getFlow();
    }

    public final void submitItem(int i, String str) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        EmissionCollector postEmitter = new EmissionCollector(localDataRepository, i, str, null, 2);
        Flow sourceFlow = FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(postEmitter), localDataRepository.dispatcher);
        kotlinx.coroutines.flow.Flow handledFlow = kotlinx.coroutines.flow.FlowKt.mapLatest(sourceFlow, new ResponseHandler3(this, null, 6));
        kotlinx.coroutines.flow.Flow startedFlow = kotlinx.coroutines.flow.FlowKt.onStart(handledFlow, new LoadingStateSetter(this, null, 6));
        // Here errors go to ErrorStateSetter2 with id 3 instead of MessageErrorHandler.
        FlowKt.launchIn(app.sync.FlowSteps.catchWith(startedFlow, new ErrorStateSetter2(this, null, 3)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void saveDraft(String str, int i, int i2, int i3, int i4) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        RoomFetchFlow createPostEmitter = new RoomFetchFlow(i, i2, i3, i4, localDataRepository, str, null);
        Flow sourceFlow = FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(createPostEmitter), localDataRepository.dispatcher);
        kotlinx.coroutines.flow.Flow handledFlow = kotlinx.coroutines.flow.FlowKt.mapLatest(sourceFlow, new ResponseHandler3(this, null, 7));
        // There is no onStart step, so saving a draft sets no loading state before the emitter
        // runs.
        FlowKt.launchIn(app.sync.FlowSteps.catchWith(handledFlow, new MessageErrorHandler(this, null, 3)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void sendMessage(int i, int i2, int i3, int i4, int i5, String str, String str2) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        // ItemCountFlow gets the integers in the order i2, i5, i, i3, i4, so their meaning is
        // fixed by that order and not by this method's.
        ItemCountFlow updateProgressEmitter = new ItemCountFlow(localDataRepository, i2, i5, i, i3, i4, str, str2, null);
        Flow sourceFlow = FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(updateProgressEmitter), localDataRepository.dispatcher);
        Coroutine errorCollector = new Coroutine(3, null, 4);
        // Only failures are handled here: emitted values pass through no response handler and
        // update none of this ViewModel's LiveData.
        FlowKt.launchIn(app.sync.FlowSteps.catchWith(sourceFlow, errorCollector), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void sendReport(int i, int i2, int i3, String str) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        ResponseEmitter networkEmitter = new ResponseEmitter(i, i2, i3, 1, localDataRepository, str, null);
        Flow sourceFlow = FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(networkEmitter), localDataRepository.dispatcher);
        kotlinx.coroutines.flow.Flow handledFlow = kotlinx.coroutines.flow.FlowKt.mapLatest(sourceFlow, new ResponseHandler3(this, null, 14));
        kotlinx.coroutines.flow.Flow startedFlow = kotlinx.coroutines.flow.FlowKt.onStart(handledFlow, new LoadingStateSetter(this, null, 14));
        // Response and loading use id 14, and errors go to MessageErrorHandler with id 11.
        FlowKt.launchIn(app.sync.FlowSteps.catchWith(startedFlow, new MessageErrorHandler(this, null, 11)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}
