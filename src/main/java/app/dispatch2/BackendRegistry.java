/*
 * Caches backends by name: the first request asks the loader for a factory and builds the backend
 * from the helper's context and its two components. Because the lookup is synchronized, concurrent
 * callers share one instance per name. A name with no factory returns null and is not cached, so
 * it is looked up again on every call.
 */
package app.dispatch2;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import components.Component;
import helpers.AppSetIdHelper;

public final class BackendRegistry {
    public final AppSetIdHelper dependencies;
    public final BackendLoader store;
    public final HashMap backends;

    public final synchronized Backend getBackend(String name) {
        if (backends.containsKey(name)) {
            return (Backend)backends.get(name);
        } else {
            CctBackendFactory factory = store.findBackend(name);
            if (factory == null) {
                return null;
            } else {
                AppSetIdHelper helper = dependencies;
                Object context = helper.context;

                Object first = helper.firstComponent;
                Object second = helper.secondComponent;
                BackendContext backendContext = new BackendContext((Context) context, (Component) first, (Component) second, name);
                Backend backend = factory.create(backendContext);
                backends.put(name, backend);
                return backend;
            }
        }
    }

    public BackendRegistry(Context context, AppSetIdHelper helper) {
        BackendLoader loader = new BackendLoader(context, 0);
        backends = new HashMap();
        store = loader;
        dependencies = helper;
    }
}
