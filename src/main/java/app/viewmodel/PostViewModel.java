/*
 * Backs a post screen with three one-shot actions and a paged stream. Each action follows the same
 * chain: it builds a request object and turns it into a cold flow that runs on
 * repository.dispatcher. The flow's emissions go through a PostResponseHandler variant via
 * mapLatest, and loadingState is set to Loading at start through LoadingOnStart. The flow is
 * handed with an error action to FlowSteps.catchWith and launched in viewModelScope. The integer
 * passed to each helper selects its variant. streamPage does not launch anything; it returns a
 * Paging flow for the caller to collect.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.sync.CommentsRequest;
import app.sync.FavoriteRepository;
import app.sync.FeedRemoteMediator;
import app.sync.PostSourceProvider;
import app.sync.ReportRequest;
import app.sync.SubmitFormRequest;
import app.sync.SuspendingSourceFactory;

public final class PostViewModel extends ViewModel {
    public final FavoriteRepository repository;
    public final MutableLiveData errorMessage;
    /**
     * Written with the exception message by PostErrorHandler, after submitForm and reportPost
     * failures only.
     */
    public final MutableLiveData failureMessage;
    /**
     * Shared by all three actions. If two run at once, their Loading, Error and other writes land
     * on this one holder, and the last write wins.
     */
    public final MutableLiveData loadingState;
    public final MutableLiveData itemState;
    public final MutableLiveData commentsState;
    public final MutableLiveData reportState;

    public PostViewModel(FavoriteRepository repository) {
        this.repository = repository;
        errorMessage = new MutableLiveData();
        failureMessage = new MutableLiveData();
        loadingState = new MutableLiveData();
        itemState = new MutableLiveData();
        commentsState = new MutableLiveData();
        reportState = new MutableLiveData();
    }

    /**
     * The parameter order differs from the SubmitFormRequest constructor, which takes
     * sexualContent and tags before sortMode and quality. Keep that mapping when adding or
     * reordering arguments.
     */
    public final void submitForm(
            int sourceId,
            int postId,
            int page,
            int sortMode,
            int quality,
            String sexualContent,
            String tags,
            String title
    ) {
        FavoriteRepository repository = this.repository;
        SubmitFormRequest request = new SubmitFormRequest(
                repository, sourceId, postId, page, sexualContent, tags, sortMode, quality, title, null);
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(request), repository.dispatcher);
        // Id 2 selects the PostResponseHandler variant for this request. The matching
        // LoadingOnStart id is also 2, and failures go to PostErrorHandler variant 0.
        kotlinx.coroutines.flow.Flow handled = kotlinx.coroutines.flow.FlowKt.mapLatest(flow, new PostResponseHandler(this, null, 2));
        kotlinx.coroutines.flow.FlowKt.launchIn(
                app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(handled, new LoadingOnStart(this, null, 2)), new PostErrorHandler(this, null, 0)),
                ViewModelKt.getViewModelScope(this)
        );
    }

    /**
     * Each call builds a new Pager. Nothing loads until the returned flow is collected.
     * PagingConfig(25) sets the page size to 25 and leaves the other settings at the library
     * defaults. That gives a first load of 75 items (three pages), with prefetching 25 items
     * before the end.
     */
    public final kotlinx.coroutines.flow.Flow streamPage(String query, int category, int forum, int subForum, int tag) {
        FavoriteRepository repository = this.repository;
        androidx.paging.PagingConfig config = new androidx.paging.PagingConfig(25);
        // The mediator and the source provider take the same filters in different orders. The
        // mediator receives category, forum, subForum, tag and the query string. The provider
        // receives forum first, plus a trailing 1.
        FeedRemoteMediator remoteMediator = new FeedRemoteMediator(repository, category, forum, subForum, tag, query);
        PostSourceProvider sourceProvider = new PostSourceProvider(forum, repository, category, subForum, tag, 1);
        // The null argument is the initial key, so the first load starts from the paging source's
        // default key.
        return new androidx.paging.Pager(config, null, remoteMediator, sourceProvider).getFlow();
    }

    /**
     * Failures here go to PostErrorStateSetter. Only loadingState becomes Error, and no message is
     * published.
     */
    public final void loadComments(int sourceId, String category, int page) {
        FavoriteRepository repository = this.repository;
        CommentsRequest request = new CommentsRequest(repository, sourceId, page, category, null, 1);
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(request), repository.dispatcher);
        kotlinx.coroutines.flow.Flow handled = kotlinx.coroutines.flow.FlowKt.mapLatest(flow, new PostResponseHandler(this, null, 4));
        kotlinx.coroutines.flow.FlowKt.launchIn(
                app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(handled, new LoadingOnStart(this, null, 4)), new PostErrorStateSetter(this, null, 2)),
                ViewModelKt.getViewModelScope(this)
        );
    }

    /**
     * Same chain as submitForm, with response variant 5 and error variant 2. A failed report sets
     * failureMessage and Error.
     */
    public final void reportPost(int sourceId, int postId, int page, String message) {
        FavoriteRepository repository = this.repository;
        ReportRequest request = new ReportRequest(repository, sourceId, postId, page, message, null, 1);
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(request), repository.dispatcher);
        kotlinx.coroutines.flow.Flow handled = kotlinx.coroutines.flow.FlowKt.mapLatest(flow, new PostResponseHandler(this, null, 5));
        kotlinx.coroutines.flow.FlowKt.launchIn(
                app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(handled, new LoadingOnStart(this, null, 5)), new PostErrorHandler(this, null, 2)),
                ViewModelKt.getViewModelScope(this)
        );
    }
}
