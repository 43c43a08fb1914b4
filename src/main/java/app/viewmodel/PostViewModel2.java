package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e1_2;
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

/**
 * Holds the post screens' LiveData; each action method builds a repository flow, moves it onto the
 * repository dispatcher and launches it in this view model's scope, so the work stops when the
 * view model is cleared.
 */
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
    public final LiveData postsLiveData;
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
        // Drafts and history are exposed as LiveData built once here, so every observer shares the
        // same underlying repository flow.
        this.postsLiveData = e1_2.e(e1_2.a(flow));
        this.sessionLiveData = e1_2.e(e1_2.a(localDataRepository.historyFlow));
    }

    /**
     * Order of wrapping matters: the response handler sees each emission, the loading setter runs
     * at collection start before the first emission, and the error handler wraps both so failures
     * from either are caught.
     */
    public final void loadItems(int i, int i2, int i3, boolean z, boolean z2, String str) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        RefreshEmitter refreshEmitter = new RefreshEmitter(z2, localDataRepository, i3, z, i, i2, str, null);
        // flowOn moves only the upstream emitter onto the repository dispatcher; the handlers
        // below still run in the view model scope's context.
        Flow sourceFlow = FlowKt.flowOn(new m1.t_2(refreshEmitter), localDataRepository.dispatcher);
        vl.j_2 handledFlow = FlowKt.t(new ResponseHandler3(this, null, 2), sourceFlow);
        ul.s_2 startedFlow = new ul.s_2(new LoadingStateSetter(this, null, 2), handledFlow);
        FlowKt.launchIn(new ul.s_2(startedFlow, new MessageErrorHandler(this, null, 1)), e1_2.j(this));
    }

    public final LiveData postsFor(int i) {
        // The query is tied to the "post" table, so the returned LiveData re-emits whenever that
        // table changes.
        Flow postsFlow = zh.q_2.f(this.repository.database.postDao().db, new String[]{"post"}, new DatabaseAction2(i, 24));
        return e1_2.e(e1_2.a(postsFlow));
    }

    public final Flow createSearchFlow(int i, int i2, String str, String str2, int i3, String str3, int i4, int i5, int i6, int i7, int i8, int i9) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        // Paging config with values 25 and 62, kept as given.
        z4.i1_2 pagingConfig = new z4.i1_2(25, 62);
        RemotePagingSource2 remotePagingSource2 = new RemotePagingSource2(i, i2, str, str2, i3, str3, i4, i5, i6, i7, i8, i9, localDataRepository.database, localDataRepository.cacheSource);
        PagingSourceFactory pagingSourceFactory = new PagingSourceFactory(i2, localDataRepository, i3, i);
        // Returns the pager's flow without collecting it; the caller decides scope and caching.
        return new z4.q0_2(new SourceFactoryWrapper(pagingSourceFactory, null, 14), pagingConfig, remotePagingSource2).e;
    }

    public final void submitItem(int i, String str) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        EmissionCollector postEmitter = new EmissionCollector(localDataRepository, i, str, null, 2);
        Flow sourceFlow = FlowKt.flowOn(new m1.t_2(postEmitter), localDataRepository.dispatcher);
        vl.j_2 handledFlow = FlowKt.t(new ResponseHandler3(this, null, 6), sourceFlow);
        ul.s_2 startedFlow = new ul.s_2(new LoadingStateSetter(this, null, 6), handledFlow);
        FlowKt.launchIn(new ul.s_2(startedFlow, new ErrorStateSetter2(this, null, 3)), e1_2.j(this));
    }

    public final void saveDraft(String str, int i, int i2, int i3, int i4) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        // Draft saving sets no loading state; only responses and errors are handled.
        RoomFetchFlow createPostEmitter = new RoomFetchFlow(i, i2, i3, i4, localDataRepository, str, null);
        Flow sourceFlow = FlowKt.flowOn(new m1.t_2(createPostEmitter), localDataRepository.dispatcher);
        vl.j_2 handledFlow = FlowKt.t(new ResponseHandler3(this, null, 7), sourceFlow);
        FlowKt.launchIn(new ul.s_2(handledFlow, new MessageErrorHandler(this, null, 3)), e1_2.j(this));
    }

    public final void sendMessage(int i, int i2, int i3, int i4, int i5, String str, String str2) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        ItemCountFlow updateProgressEmitter = new ItemCountFlow(localDataRepository, i2, i5, i, i3, i4, str, str2, null);
        Flow sourceFlow = FlowKt.flowOn(new m1.t_2(updateProgressEmitter), localDataRepository.dispatcher);
        // Messages have no response handler and no loading state; only the error collector is
        // attached, so success produces no LiveData update.
        Coroutine errorCollector = new Coroutine(3, null, 4);
        FlowKt.launchIn(new ul.s_2(sourceFlow, errorCollector), e1_2.j(this));
    }

    public final void sendReport(int i, int i2, int i3, String str) {
        LocalDataRepository localDataRepository = this.repository;
        localDataRepository.getClass();
        // The fourth argument 1 selects the emitter's variant; the same class is built with other
        // values elsewhere.
        ResponseEmitter networkEmitter = new ResponseEmitter(i, i2, i3, 1, localDataRepository, str, null);
        Flow sourceFlow = FlowKt.flowOn(new m1.t_2(networkEmitter), localDataRepository.dispatcher);
        vl.j_2 handledFlow = FlowKt.t(new ResponseHandler3(this, null, 14), sourceFlow);
        ul.s_2 startedFlow = new ul.s_2(new LoadingStateSetter(this, null, 14), handledFlow);
        FlowKt.launchIn(new ul.s_2(startedFlow, new MessageErrorHandler(this, null, 11)), e1_2.j(this));
    }
}
