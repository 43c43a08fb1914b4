/*
 * Sends login and registration requests through the repository and publishes their progress and
 * failures as LiveData. Each request method wraps a ResponseFlow in a cold flow that runs on the
 * repository's dispatcher. It passes each emission to a ResponseHandler4 and sets a loading state
 * through LoadingStateSetter2 before collection starts. It routes errors to an ErrorCatcher and
 * launches the chain in viewModelScope, so the work is cancelled when the ViewModel is cleared.
 * The state fields are shared with those helper lambdas, which write to them through this
 * instance.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.sync.FavoriteRepository;
import app.sync.ResponseFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AuthViewModel extends ViewModel {
    /**
     * ErrorCatcher writes the thrown error's message here for both request methods, which is null
     * when the exception has no message.
     */
    public final MutableLiveData errorMessage;
    public final MutableLiveData loginState;
    public final MutableLiveData registerState;
    public final MutableLiveData sessionState;
    public final MutableLiveData profileState;
    public final MutableLiveData verifyState;
    public final MutableLiveData resetState;
    public final MutableLiveData logoutState;
    public final FavoriteRepository repository;

    public AuthViewModel(FavoriteRepository favoriteRepository) {
        this.repository = favoriteRepository;
        new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.loginState = new MutableLiveData();
        this.registerState = new MutableLiveData();
        this.sessionState = new MutableLiveData();
        this.profileState = new MutableLiveData();
        this.verifyState = new MutableLiveData();
        this.resetState = new MutableLiveData();
        this.logoutState = new MutableLiveData();
    }

    public final void requestLogin(int i, int i2, int i3, String str) {
        FavoriteRepository favoriteRepository = this.repository;
        // Throws NullPointerException here, before any flow is built, if repository is null.
        favoriteRepository.getClass();
        // The fourth argument is 0 here and 1 in requestRegister; the other arguments are passed
        // the same way in both methods.
        ResponseFlow tokenResponseFlow = new ResponseFlow(i, i2, i3, 0, favoriteRepository, str, null);
        Flow sourceFlow = FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(tokenResponseFlow), favoriteRepository.dispatcher);
        // mapLatest cancels the handler for an earlier emission if a newer one arrives before it
        // finishes.
        kotlinx.coroutines.flow.Flow handledFlow = kotlinx.coroutines.flow.FlowKt.mapLatest(sourceFlow, new ResponseHandler4(this, null, 1));
        LoadingStateSetter2 loadingStateSetter2 = new LoadingStateSetter2(this, null, 1);
        // Nothing runs until launchIn starts collection; ErrorCatcher id 0 reports failures to
        // sessionState.
        FlowKt.launchIn(app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(handledFlow, loadingStateSetter2), new ErrorCatcher(this, null, 0)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    public final void requestRegister(int i, int i2, int i3, String str) {
        FavoriteRepository favoriteRepository = this.repository;
        favoriteRepository.getClass();
        ResponseFlow registerEmitter = new ResponseFlow(i, i2, i3, 1, favoriteRepository, str, null);
        Flow sourceFlow = FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(registerEmitter), favoriteRepository.dispatcher);
        kotlinx.coroutines.flow.Flow handledFlow = kotlinx.coroutines.flow.FlowKt.mapLatest(sourceFlow, new ResponseHandler4(this, null, 2));
        LoadingStateSetter2 loadingStateSetter2 = new LoadingStateSetter2(this, null, 2);
        // ErrorCatcher id 1 reports failures to verifyState instead of sessionState.
        FlowKt.launchIn(app.sync.FlowSteps.catchWith(kotlinx.coroutines.flow.FlowKt.onStart(handledFlow, loadingStateSetter2), new ErrorCatcher(this, null, 1)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}
