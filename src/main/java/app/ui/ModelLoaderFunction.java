/*
 * Supplies deferred work for NotificationOptionsSheet as a Kotlin no-argument function, with the
 * branch fixed by kind when the object is built. Kind 0 returns a ViewModelFactory built over a
 * RemoteConfigStore, which is made from the app database and the service locator. Every other kind
 * starts a profile fetch on the sheet's ProfileViewModel and returns Unit. The fetch branches read
 * the sheet's owner User and the view model's repository. They chain the fetch flow through
 * loading, status and error stages and launch it in the view model's scope, so invoke returns
 * before any result arrives.
 */
package app.ui;

import android.content.Context;

import com.calmenex.animeista.data.cache.AppDatabase;

import app.analytics.ViewModelFactory;
import app.api.ApiServices;
import app.measurement.RepositoryFactory;
import app.measurement.ServiceLocator;
import app.model.User;
import app.sync.CreatorFetchFlow;
import app.sync.RemoteConfigStore;
import app.viewmodel.ErrorStateSetter;
import app.viewmodel.LoadingStateUpdater;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.StatusUpdateLambda;

public final class ModelLoaderFunction implements kotlin.jvm.functions.Function0 {
    // 0 builds the view model factory, 1 and others start a profile fetch with different modes.
    public final int kind;

    /**
     * The sheet whose context, view model and owner User are read on every invoke; the values are
     * taken at call time, so a changed owner on the sheet changes the next fetch.
     */
    public final NotificationOptionsSheet owner;

    public ModelLoaderFunction(NotificationOptionsSheet notificationOptionsSheet, int i) {
        this.kind = i;
        this.owner = notificationOptionsSheet;
    }

    @Override
    public final Object invoke() {
        int n;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Context context = this.owner.Q();
                RepositoryFactory factoryB = RemoteConfigStore.factoryB;
                AppDatabase database = AppDatabase.companion.getDatabase(context);
                kotlin.Lazy sessionLazy = ApiServices.sessionLazy;
                // The database is looked up through AppDatabase.companion for the sheet's context,
                // and a new RemoteConfigStore and factory are built on every kind-0 invoke.
                RemoteConfigStore remoteConfigStore = factoryB.create(database, ServiceLocator.get());
                return new ViewModelFactory(remoteConfigStore, 16);
            case 1:
                // The view model is read through viewModel.getValue() on each call, and the cast
                // holds only if that holder yields a ProfileViewModel.
                ProfileViewModel profileViewModel = (ProfileViewModel)this.owner.viewModel.getValue();
                User owner = this.owner.owner;
                // A missing owner sends id 0 instead of skipping the fetch, so the request still
                // goes out with a zero id.
                int n1 = owner != null ? owner.getMstaId() : 0;
                User owner2 = this.owner.owner;
                String googleUserId;
                // The identifier prefers getPassword, falls back to getGoogleUserId, and ends at
                // an empty string when both are null or the owner itself is null, so
                // CreatorFetchFlow never receives null here.
                String string = googleUserId = (owner2 != null) ? owner2.getPassword() : null;
                if (string == null) {
                    User owner3 = this.owner.owner;
                    googleUserId = ((owner3 != null) ? owner3.getGoogleUserId() : null);
                    if (googleUserId == null) {
                        googleUserId = "";
                    }
                }
                RemoteConfigStore repository = profileViewModel.repository;
                // Mode 1 here against mode 3 in the default branch is the only difference in the
                // fetch itself; the stage constants below also differ between the two branches.
                CreatorFetchFlow fetchFlow = new CreatorFetchFlow(repository, n1, googleUserId, null, 1);
                // flowOn moves the upstream fetch onto the repository's dispatcher, while the
                // stages added after it run in the collector's context.
                kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(new m1.t_2(fetchFlow), repository.dispatcher);
                vl.j_2 loadingFlow = ul.f1_2.t(new LoadingStateUpdater(profileViewModel, null, 4), flow);
                StatusUpdateLambda statusUpdate = new StatusUpdateLambda(profileViewModel, null, 4);
                ul.s_2 statusFlow = new ul.s_2(statusUpdate, loadingFlow);
                ErrorStateSetter errorSetter = new ErrorStateSetter(profileViewModel, null, 0);
                // launchIn starts collection in viewModelScope and returns at once, so the
                // collection lives as long as the view model, not as long as this call.
                kotlinx.coroutines.flow.FlowKt.launchIn(new ul.s_2(statusFlow, errorSetter), androidx.lifecycle.ViewModelKt.getViewModelScope(profileViewModel));
                // Unit is returned because Function0 must return an Object; the caller gets no
                // handle to the running job.
                return unit;
            // Same pipeline as kind 1, but it uses fetch mode 3 and stage constants 17, 17 and 7;
            // any kind other than 0 and 1 lands here.
            default:
                ProfileViewModel profileViewModel2 = (ProfileViewModel)this.owner.viewModel.getValue();
                User string2 = this.owner.owner;
                if (string2 != null) {
                    n = string2.getMstaId();
                }
                else {
                    n = 0;
                }
                User string3 = this.owner.owner;
                String password;
                String s = password = ((string3 != null) ? string3.getPassword() : null);
                if (s == null) {
                    User string4 = this.owner.owner;
                    if (string4 != null) {
                        password = string4.getGoogleUserId();
                    }
                    if (password == null) {
                        password = "";
                    }
                }
                RemoteConfigStore repository2 = profileViewModel2.repository;
                CreatorFetchFlow fetchFlow2 = new CreatorFetchFlow(repository2, n, password, null, 3);
                kotlinx.coroutines.flow.Flow flow2 = kotlinx.coroutines.flow.FlowKt.flowOn(new m1.t_2(fetchFlow2), repository2.dispatcher);
                vl.j_2 loadingFlow2 = ul.f1_2.t(new LoadingStateUpdater(profileViewModel2, null, 17), flow2);
                StatusUpdateLambda statusUpdate2 = new StatusUpdateLambda(profileViewModel2, null, 17);
                ul.s_2 statusFlow2 = new ul.s_2(statusUpdate2, loadingFlow2);
                ErrorStateSetter errorSetter2 = new ErrorStateSetter(profileViewModel2, null, 7);
                kotlinx.coroutines.flow.FlowKt.launchIn(new ul.s_2(statusFlow2, errorSetter2), androidx.lifecycle.ViewModelKt.getViewModelScope(profileViewModel2));
                return unit;
        }
    }
}
