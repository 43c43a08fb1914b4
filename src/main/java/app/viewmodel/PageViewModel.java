package app.viewmodel;

import app.sync.FavoriteRepository;
import app.sync.StatusCheckLambda;
import m1.FlowProducer;
import p1.StateUpdater;

public final class PageViewModel extends androidx.lifecycle.m1_2 {

    public final FavoriteRepository repository;

    public final androidx.lifecycle.o0 message;

    public final androidx.lifecycle.o0 pageState;

    public final androidx.lifecycle.o0 detailState;

    public final androidx.lifecycle.o0 pageData;

    public final androidx.lifecycle.o0 detailData;

    public PageViewModel(FavoriteRepository favoriteRepository) {
        this.repository = favoriteRepository;
        new androidx.lifecycle.o0();
        this.message = new androidx.lifecycle.o0();
        this.pageState = new androidx.lifecycle.o0();
        this.detailState = new androidx.lifecycle.o0();
        this.pageData = new androidx.lifecycle.o0();
        this.detailData = new androidx.lifecycle.o0();
    }

    /**
     * The arguments are passed unchanged to StatusCheckLambda in the order i2, i3, str, together
     * with this view model's repository.
     */
    public final void fetchPage(int i2, String str, int i3) {
        FavoriteRepository favoriteRepository = this.repository;
        favoriteRepository.getClass();
        StatusCheckLambda statusCheckLambda = new StatusCheckLambda(i2, i3, 0, favoriteRepository, str, null);
        // Runs the repository request on the repository's own dispatcher rather than on the
        // collector's.
        ul.i_2 flow = ul.f1_2.q(new FlowProducer(statusCheckLambda), favoriteRepository.dispatcher);
        // LoadingStateSetter3 wraps the flow outermost, ResponseHandler5 handles each emitted
        // value, and StateUpdater wraps the result. The whole chain is launched in this view
        // model's scope, so every fetchPage call starts its own collection.
        ul.f1_2.s(new ul.s_2(new ul.s_2(new LoadingStateSetter3(this, null, 0), ul.f1_2.t(new ResponseHandler5(this, null, 0), flow)), new StateUpdater(this, null, 1)), androidx.lifecycle.e1_2.j(this));
    }
}
