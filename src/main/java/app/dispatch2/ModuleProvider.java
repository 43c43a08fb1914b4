/*
 * Builds a new object on every get, chosen by kind. Kind 0 builds a BackendRegistry from the first
 * provider's Context and the helper produced by the second. Any other kind builds a LocalStore
 * from fresh helpers, default settings and the first provider's StoreHelper, passing the second
 * provider itself rather than its value.
 */
package app.dispatch2;

import android.content.Context;

import app.core.FileSettings;
import app.tabs.TabLayoutHelper;
import binding.Binding;
import helpers.AppSetIdHelper;
import inject.Provider;
import storage.LocalStore;
import storage.StoreHelper;
import storage.StoreSettings;

public final class ModuleProvider implements Binding {
    public final int kind;
    public final Provider first;
    public final Provider second;

    public ModuleProvider(Provider first, Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Reads value directly instead of calling get, so for kind 0 the first provider
                // must be a ProviderFactory whose value is a Context.
                Context context = (Context) ((ProviderFactory) this.first).value;
                AppSetIdHelper helper = (AppSetIdHelper) ((ProviderFactory) this.second).get();
                BackendRegistry registry = new BackendRegistry(context, helper);
                return registry;
            default:
                TabLayoutHelper tabHelper = new TabLayoutHelper();
                FileSettings settings = new FileSettings();
                StoreHelper storeHelper = (StoreHelper) this.first.get();
                Provider provider = this.second;
                LocalStore localStore = new LocalStore(tabHelper, settings, StoreSettings.DEFAULT, storeHelper, provider);

                return localStore;
        }
    }
}
