/*
 * Wraps a Room AppDatabase with two Room flows built at construction and one blocking write,
 * updateHistory. The constructor variant decides which tables the flows watch: 1 picks
 * searchhistory and gifshistory, and any other value picks postdraft and photouri.
 * FlowUtil.createFlow re-runs its query block whenever a listed table changes, so collectors see
 * updates without polling. updateHistory writes on the caller's thread, and dispatcher is kept but
 * never used by this class.
 */
package app.sync;

import app.api.ApiServices;
import app.measurement.CommentRepositoryLock;
import app.measurement.RepositoryLock;
import app.post.dao.DatabaseAction;
import app.post.dao.DatabaseAction2;
import app.post.dao.PhotoUriDao;
import app.post.dao.RemoteConfigQuery;
import com.calmenex.animeista.data.cache.AppDatabase;

public final class LocalDataRepository {
    public static volatile LocalDataRepository instanceA;
    public static volatile LocalDataRepository instanceB;
    /**
     * Built once at class load from the selector passed to each constructor; the static final
     * references never change.
     */
    public static final CommentRepositoryLock draftFactoryA = new CommentRepositoryLock(19);
    public static final RepositoryLock draftFactoryB = new RepositoryLock(21);
    public final AppDatabase database;
    public final ApiServices cacheSource;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    /**
     * Holds the searchhistory flow when variant is 1 and the postdraft flow for any other variant.
     */
    public final m5.j_2 draftsFlow;
    /**
     * Holds the gifshistory flow when variant is 1 and the photouri flow for any other variant.
     */
    public final m5.j_2 historyFlow;

    public LocalDataRepository(AppDatabase database, ApiServices cacheSource, int variant) {
        PhotoUriDao store;
        // Java matches case 1 before default regardless of their written order; case 1 has no
        // break, which is harmless because it is the last case.
        switch (variant) {
            default: {
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = ioDispatcher;
                // Each flow gets inTransaction false and a single table name, so it reacts only to
                // writes on that table; the RemoteConfigQuery selector differs per flow (15, 13,
                // 17, 19).
                this.draftsFlow = androidx.room.coroutines.FlowUtil.createFlow(this.database.L().a, false, new String[]{"postdraft"}, new RemoteConfigQuery(15));
                store = this.database.J();
                this.historyFlow = androidx.room.coroutines.FlowUtil.createFlow(store.a, false, new String[]{"photouri"}, new RemoteConfigQuery(13));
                break;
            }
            case 1: {
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = ioDispatcher;
                this.draftsFlow = androidx.room.coroutines.FlowUtil.createFlow(this.database.M().a, false, new String[]{"searchhistory"}, new RemoteConfigQuery(17));
                this.historyFlow = androidx.room.coroutines.FlowUtil.createFlow(this.database.N().a, false, new String[]{"gifshistory"}, new RemoteConfigQuery(19));
            }
        }
    }

    /**
     * personItemId picks the branch, while itemId goes into every statement object built. Values 1
     * to 8 each run exactly one object through performBlocking (isReadOnly false, inTransaction
     * true), blocking the caller. Any other value hits default and returns with no write. Example:
     * personItemId 3 with isShow false runs DatabaseAction2(itemId, 29).
     */
    public void updateHistory(final int itemId, final int personItemId, final boolean isShow) {
        switch (personItemId) {
            default: {
                return;
            }
            // Cases 1, 2, 5 and 8 use DatabaseAction for both outcomes; cases 3, 4, 6 and 7 mix
            // DatabaseAction with DatabaseAction2.
            case 1: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 7));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 15));
                return;
            }
            case 2: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 6));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 10));
                return;
            }
            case 3: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 8));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction2(itemId, 29));
                return;
            }
            case 4: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction2(itemId, 26));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 17));
                return;
            }
            case 5: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 16));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 3));
                return;
            }
            case 6: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 18));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction2(itemId, 27));
                return;
            }
            case 7: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 0));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction2(itemId, 25));
                return;
            }
            // case 8 has no body, so it leaves the switch and runs the code below. Every other
            // case returns inside the switch, so only 8 reaches that code.
            case 8:
        }
        // For personItemId 8, isShow true runs DatabaseAction(itemId, 2) and false runs
        // DatabaseAction(itemId, 4).
        if (isShow) {
            androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 2));
            return;
        }
        androidx.room.util.DBUtil.performBlocking(this.database.K().a, false, true, new DatabaseAction(itemId, 4));
    }
}
