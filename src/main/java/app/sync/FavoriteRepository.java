/*
 * Gives single-row reads of article and character data and one blocking write, updateLibraryEntry,
 * all on a shared Room AppDatabase held with an ApiServices object and the IO dispatcher. Reads
 * return whatever the database call gives. The write chooses one of sixteen statement objects from
 * relationType and isShow. It runs that object through Room's DBUtil.performBlocking as a write
 * transaction on the calling thread. No method here switches to the stored dispatcher, so callers
 * decide which thread does the work.
 */
package app.sync;

import app.api.ApiServices;
import app.measurement.CommentRepositoryLock;
import app.measurement.RepositoryFactory;
import app.measurement.RepositoryLock;
import app.measurement.ServiceLocator;
import app.model.ArticleEntry;
import app.model.CharacterEntry;
import app.post.dao.DatabaseAction2;
import app.post.dao.StatementTask;
import com.calmenex.animeista.data.cache.AppDatabase;

public final class FavoriteRepository {
    /**
     * Volatile, so a reference written by one thread is seen by later reads on any other thread
     * without extra locking.
     */
    public static volatile FavoriteRepository instanceA;
    public static volatile FavoriteRepository instanceB;
    public static volatile FavoriteRepository instanceC;
    public static volatile FavoriteRepository instanceD;
    public static volatile FavoriteRepository instanceE;
    public static volatile FavoriteRepository instanceF;
    public static volatile FavoriteRepository instanceG;
    public static volatile FavoriteRepository instanceH;
    public static volatile FavoriteRepository instanceI;
    public static volatile FavoriteRepository instanceJ;
    public static volatile FavoriteRepository instanceK;
    /**
     * Helper objects built once when the class loads, each from the integer selector passed to its
     * constructor; being static final, the references never change afterwards.
     */
    public static final RepositoryFactory articleFactoryA = new RepositoryFactory(18);
    public static final CommentRepositoryLock articleFactoryB = new CommentRepositoryLock(18);
    public static final ServiceLocator articleFactoryC = new ServiceLocator(18);
    public static final RepositoryFactory articleFactoryD = new RepositoryFactory(19);
    public static final RepositoryLock articleFactoryE = new RepositoryLock(19);
    public static final ServiceLocator articleFactoryF = new ServiceLocator(19);
    public static final RepositoryFactory articleFactoryG = new RepositoryFactory(20);
    public static final CommentRepositoryLock articleFactoryH = new CommentRepositoryLock(20);
    public static final ServiceLocator articleFactoryI = new ServiceLocator(20);
    public static final RepositoryFactory articleFactoryJ = new RepositoryFactory(21);
    public static final ServiceLocator articleFactoryK = new ServiceLocator(21);
    /**
     * Every read and write in this class goes through this database, and because the field is
     * final, one repository always works on the same instance.
     */
    public final AppDatabase database;
    public final ApiServices cacheSource;
    /**
     * Always Dispatchers.getIO() after construction, whatever the variant; no method in this class
     * runs work on it.
     */
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    /**
     * Every branch, including default for values outside 1 to 10, does the same three assignments,
     * so variant has no effect on the result: variant 3 and variant 99 both give the passed
     * database, the passed cacheSource and the IO dispatcher.
     */
    public FavoriteRepository(AppDatabase database, ApiServices cacheSource, int variant) {
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
        // Each branch must assign all three final fields exactly once and then break, or Java
        // rejects the constructor for a missing or repeated final assignment.
        switch (variant) {
            case 1: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            case 2: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            case 3: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            case 4: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            case 5: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            case 6: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            case 7: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            case 8: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            case 9: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            case 10: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
            default: {
                ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                this.database = database;
                this.cacheSource = cacheSource;
                this.dispatcher = (ioDispatcher);
                break;
            }
        }
    }

    /**
     * Hands back the result of database.A().a(mstaId) unchanged; this method does no null check
     * and no thread switch, so a null from that call reaches the caller as is.
     */
    public ArticleEntry loadArticle(final int mstaId) {
        return this.database.A().a(mstaId);
    }

    /**
     * Same pattern as loadArticle but through database.B(), keyed by charId, with the result
     * returned unchanged.
     */
    public CharacterEntry loadCharacter(final int charId) {
        return this.database.B().a(charId);
    }

    /**
     * Runs exactly one statement object per call through DBUtil.performBlocking with isReadOnly
     * false and inTransaction true, so it holds a write transaction and blocks the caller until
     * done. relationType picks a pair of objects and isShow picks one of the two; for example
     * relationType 4 with isShow false runs DatabaseAction2(personItemId, 3). A relationType
     * outside 1 to 8 matches no case, and the method returns without touching the database.
     */
    public void updateLibraryEntry(final int personItemId, final int relationType, final boolean isShow) {
        switch (relationType) {
            // Cases 1 and 8 use only StatementTask, cases 2 to 5 only DatabaseAction2, and cases 6
            // and 7 one of each. The second constructor argument differs in every branch, so
            // moving a number between branches changes what that relationType and isShow pair
            // runs.
            case 1: {
                if (isShow) {
                    // Each branch returns right after its write, so control never falls into the
                    // next case.
                    androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new StatementTask(personItemId, 24));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new StatementTask(personItemId, 29));
                return;
            }
            case 2: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 2));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 9));
                return;
            }
            case 3: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 8));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 1));
                return;
            }
            case 4: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 10));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 3));
                return;
            }
            case 5: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 5));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 0));
                return;
            }
            // For relationType 6 the two outcomes use different classes: isShow true builds
            // DatabaseAction2 with 11, false builds StatementTask with 27.
            case 6: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 11));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new StatementTask(personItemId, 27));
                return;
            }
            case 7: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new StatementTask(personItemId, 26));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new DatabaseAction2(personItemId, 12));
                return;
            }
            // The last case also returns from both paths, so the code after the switch is reached
            // only by an unmatched relationType.
            case 8: {
                if (isShow) {
                    androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new StatementTask(personItemId, 25));
                    return;
                }
                androidx.room.util.DBUtil.performBlocking(this.database.E().a, false, true, new StatementTask(personItemId, 28));
                return;
            }
        }
    }
}
