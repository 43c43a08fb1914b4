/*
 * Holds a Repository and five LiveData fields for media state. ErrorStateLambda2 writes Error into
 * errorState or successState, and the constructor keeps only the repository.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.sync.Repository;

public final class MediaViewModel extends ViewModel {
    public final Repository repository;
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData errorState = new MutableLiveData();
    public final MutableLiveData successState = new MutableLiveData();
    public final MutableLiveData progressState = new MutableLiveData();
    public final MutableLiveData dismissState = new MutableLiveData();

    public MediaViewModel(Repository repository) {
        this.repository = repository;
        // created but never stored
        new MutableLiveData();
    }
}
