package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.o0;
import app.flow.FlowProducer;
import app.handler.ErrorStateHandler;
import app.sync.FavoriteRepository;
import app.sync.StatusFetchFlow2;
import ul.f1_2;
import ul.i_2;
import ul.s_2;

/**
 * The state holders are separate instances, and the fetch writes to them through the handlers
 * chained in fetchStatus.
 */
public final class ProductListViewModel extends ViewModel {

    public final FavoriteRepository repository;

    public final o0 message = new o0();

    public final o0 state = new o0();

    public final o0 data = new o0();

    public final o0 items = new o0();

    public final o0 details = new o0();

    public ProductListViewModel(FavoriteRepository repository) {
        this.repository = repository;
        // an extra instance is created and not kept
        new o0();
    }

    public final void fetchStatus(int statusId, String status, int page) {
        FavoriteRepository favoriteRepository = this.repository;
        // The producer runs on the repository's dispatcher, not on the collector's context.
        i_2 flow = f1_2.q(new FlowProducer(new StatusFetchFlow2(statusId, page, 0, favoriteRepository, status, null)), favoriteRepository.dispatcher);
        // loading, result and error handlers are chained onto the fetch and run in the view model's scope
        f1_2.s(new s_2(new s_2(new LoadingHandler(this, null, 0), f1_2.t(new ResultHandler(this, null, 0), flow)), new ErrorStateHandler(this, null, 3)), e1_2.j(this));
    }
}
