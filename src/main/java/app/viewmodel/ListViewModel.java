package app.viewmodel;

import app.sync.Repository;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.o0;

/**
 * Holds observable load and error states for the list screen. ErrorStateSuspend writes errorState
 * and pagesError.
 */
public final class ListViewModel extends m1_2 {
    public final o0 detailError;
    public final o0 detailLoading;
    public final o0 detailState;
    public final o0 errorMessage;
    public final o0 errorState;
    public final o0 loadingState;
    public final o0 pagesError;
    public final o0 pagesLoading;
    public final Repository repository;

    /**
     * All holders start empty, so observers see no value until a coroutine posts one.
     */
    public ListViewModel(Repository repository) {
        this.repository = repository;
        this.errorMessage = new o0();
        this.loadingState = new o0();
        this.errorState = new o0();
        this.pagesLoading = new o0();
        this.pagesError = new o0();
        this.detailState = new o0();
        this.detailError = new o0();
        this.detailLoading = new o0();
    }
}
