/*
 * Holds a Repository and eight MutableLiveData fields that other classes write; for example,
 * ErrorStateSuspend sets errorState and pagesError to LoadState.Error.
 */
package app.viewmodel;

import app.sync.Repository;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ListViewModel extends ViewModel {
    public final MutableLiveData detailError;
    public final MutableLiveData detailLoading;
    public final MutableLiveData detailState;
    public final MutableLiveData errorMessage;
    public final MutableLiveData errorState;
    public final MutableLiveData loadingState;
    public final MutableLiveData pagesError;
    public final MutableLiveData pagesLoading;
    public final Repository repository;

    /**
     * Each LiveData is created with no initial value, so getValue returns null until the first
     * setValue or postValue.
     */
    public ListViewModel(Repository repository) {
        this.repository = repository;
        this.errorMessage = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.pagesLoading = new MutableLiveData();
        this.pagesError = new MutableLiveData();
        this.detailState = new MutableLiveData();
        this.detailError = new MutableLiveData();
        this.detailLoading = new MutableLiveData();
    }
}
