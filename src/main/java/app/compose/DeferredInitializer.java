/*
 * Supplies values on demand as a Kotlin Function0 bound to a BlockedDialogFragment, and kind picks
 * one of two jobs. Kind 0 builds a ViewModelFactory over a Repository made from the app database
 * and the ServiceLocator instance. Any other kind sends a notification update through the
 * fragment's ProfileViewModel and returns Unit. Nothing is cached here, so each invoke repeats its
 * work.
 */
package app.compose;

import android.content.Context;

import com.calmenex.animeista.data.cache.AppDatabase;

import app.viewmodel.ProfileViewModel;

import app.measurement.RepositoryFactory;

import app.measurement.ServiceLocator;

import app.analytics.ViewModelFactory;

import app.network.NetworkModule;

import app.repository.Repository;

/**
 * Function0-Callbacks des BlockedDialogFragment.
 * kind 0 = ViewModelFactory erzeugen, sonst Daten des Benutzers an das ProfileViewModel übergeben.
 */
public final class DeferredInitializer implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final BlockedDialogFragment owner;

    public DeferredInitializer(BlockedDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Context context = owner.Q();
                RepositoryFactory factory = Repository.factory;
                // The database comes from the AppDatabase companion for the Context obtained from
                // the owner, and the repository factory pairs it with the ServiceLocator instance.
                AppDatabase database = AppDatabase.companion.getDatabase(context);
                // Zugriff initialisiert NetworkModule.
                kotlin.Lazy api = NetworkModule.api;
                Repository repository = factory.getInstance(database, ServiceLocator.getInstance());
                return new ViewModelFactory(repository, 16);
            }

            default: {
                ProfileViewModel reqResult = owner.getViewModel();
                // Missing user data does not stop the request: a null userInfo gives mstaId 0 and
                // a null userId gives 0, so the update is still sent, with zeros.
                int mstaId = owner.userInfo != null ? owner.userInfo.getMstaId() : 0;
                int userId = owner.userId != null ? owner.userId : 0;

                // Passwort, ersatzweise Google-Id, sonst leer.
                String passwordOrGoogleId = owner.userInfo != null ? owner.userInfo.getPassword() : null;
                // Example: a null password with a Google id present sends the Google id, and both
                // null sends "", so the last argument is never null.
                if (passwordOrGoogleId == null) {
                    passwordOrGoogleId = owner.userInfo != null ? owner.userInfo.getGoogleUserId() : null;
                    if (passwordOrGoogleId == null) {
                        passwordOrGoogleId = "";
                    }
                }
                // The third argument is always the constant 0 in this call.
                reqResult.updateNotifications(mstaId, userId, 0, passwordOrGoogleId);
                // This branch's result is the shared kotlin.Unit.INSTANCE value, not any value from the
                // request.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
