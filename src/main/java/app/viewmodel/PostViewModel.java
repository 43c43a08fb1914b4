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

/**
 * Post screen state; loadingState is driven by LoadingOnStart, PostResponseHandler and the error
 * hooks passed in each request method.
 */
public final class PostViewModel extends ViewModel {
    public final FavoriteRepository repository;
    public final MutableLiveData errorMessage;
    public final MutableLiveData failureMessage;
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
        ul.i_2 flow = ul.f1_2.q(new m1.t_2(request), repository.dispatcher);
        // Ids 2, 4 and 5 keep each request's response handler and start hook separate while
        // sharing one loadingState.
        vl.j_2 handled = ul.f1_2.t(new PostResponseHandler(this, null, 2), flow);
        ul.f1_2.s(
                new ul.s_2(
                        new ul.s_2(new LoadingOnStart(this, null, 2), handled),
                        new PostErrorHandler(this, null, 0)
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }

    public final ul.i_2 streamPage(String query, int category, int forum, int subForum, int tag) {
        FavoriteRepository repository = this.repository;
        // Paging config built from the numbers 25 and 62.
        z4.i1_2 config = new z4.i1_2(25, 62);
        FeedRemoteMediator remoteMediator = new FeedRemoteMediator(repository, category, forum, subForum, tag, query);
        // The same repository and filters feed both the remote mediator and the local source so
        // both page the same data.
        PostSourceProvider sourceProvider = new PostSourceProvider(forum, repository, category, subForum, tag, 1);
        return new z4.q0_2(
                new SuspendingSourceFactory(sourceProvider, null, 14),
                config,
                remoteMediator
        ).e;
    }

    public final void loadComments(int sourceId, String category, int page) {
        FavoriteRepository repository = this.repository;
        CommentsRequest request = new CommentsRequest(repository, sourceId, page, category, null, 1);
        ul.i_2 flow = ul.f1_2.q(new m1.t_2(request), repository.dispatcher);
        vl.j_2 handled = ul.f1_2.t(new PostResponseHandler(this, null, 4), flow);
        ul.f1_2.s(
                new ul.s_2(
                        new ul.s_2(new LoadingOnStart(this, null, 4), handled),
                        new PostErrorStateSetter(this, null, 2)
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }

    public final void reportPost(int sourceId, int postId, int page, String message) {
        FavoriteRepository repository = this.repository;
        ReportRequest request = new ReportRequest(repository, sourceId, postId, page, message, null, 1);
        ul.i_2 flow = ul.f1_2.q(new m1.t_2(request), repository.dispatcher);
        vl.j_2 handled = ul.f1_2.t(new PostResponseHandler(this, null, 5), flow);
        ul.f1_2.s(
                new ul.s_2(
                        new ul.s_2(new LoadingOnStart(this, null, 5), handled),
                        new PostErrorHandler(this, null, 2)
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }
}
