/*
 * Builds at construction one Room flow over a single table chosen by variant, and keeps it with
 * the database, an ApiServices object and the IO dispatcher. Variant 1 watches the User table
 * through database.R() with RemoteConfigQuery(25). Any other value watches remoteconfig through
 * database.O() with RemoteConfigQuery(21). The flow re-runs its query block whenever that table
 * changes.
 */
package app.sync;

import app.api.ApiServices;
import app.measurement.RepositoryFactory;
import app.measurement.RepositoryLock;
import app.post.dao.RemoteConfigQuery;
import com.calmenex.animeista.data.cache.AppDatabase;

public final class RemoteConfigStore {
    public static volatile RemoteConfigStore instanceA;
    public static volatile RemoteConfigStore instanceB;
    public static final RepositoryLock factoryA = new RepositoryLock(18);
    public static final RepositoryFactory factoryB = new RepositoryFactory(22);
    public final AppDatabase database;
    public final ApiServices cacheSource;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final m5.j_2 configFlow;

    public RemoteConfigStore(AppDatabase database, ApiServices cacheSource, int variant) {
        // case 1 is matched even though default is written first, and it needs no break because it
        // is the last case.
        switch (variant) {
            default: {
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = ioDispatcher;
                this.configFlow = androidx.room.coroutines.FlowUtil.createFlow(database.O().a, false, new String[]{"remoteconfig"}, new RemoteConfigQuery(21));
                break;
            }
            case 1: {
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = ioDispatcher;
                this.configFlow = androidx.room.coroutines.FlowUtil.createFlow(database.R().a, false, new String[]{"User"}, new RemoteConfigQuery(25));
            }
        }
    }
}
