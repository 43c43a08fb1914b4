/*
 * A no-argument function whose invoke builds a new query object or makes one call, chosen by
 * variant and by the runtime type of owner. Variants 0 and 1 wrap raw Room SQL over the article or
 * character table together with that table's name. Variant 2 builds a LocalListSource from a
 * LocalDataRepository, and any other variant calls into an rm.n_2 owner.
 */
package app.sync;

import app.post.dao.ArticleDao;
import app.post.dao.ArticleQuerySource;
import app.post.dao.CharacterDao;
import app.post.dao.MultiUpdateStatement;
import app.post.dao.QueryLiveData;
import app.post.dao.StatementTask;
import app.util.UnaryLambda;
import java.io.IOException;

public final class QueryFactory implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final int argument;
    public final Object owner;
    public final int secondArgument;

    /**
     * Always sets variant 0, so owner must be a FavoriteRepository and invoke takes the article
     * branch.
     */
    public QueryFactory(int argument, int secondArgument, FavoriteRepository owner) {
        super();
        this.variant = 0;
        this.argument = argument;
        this.owner = owner;
        this.secondArgument = secondArgument;
    }

    /**
     * owner must match variant: FavoriteRepository for 0 and 1, LocalDataRepository for 2, rm.n_2
     * for any other value. A mismatch throws ClassCastException at the cast inside invoke.
     */
    public QueryFactory(Object owner, int argument, int secondArgument, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                FavoriteRepository repository = (FavoriteRepository) this.owner;
                // Only argument 4 filters: secondArgument is bound to the single placeholder
                // through StatementTask(secondArgument, 5), while any other argument lists all
                // articles. Both queries sort by mstaId descending, and the last
                // ArticleQuerySource argument is 1 when filtered and 0 when not.
                if (this.argument == 4) {
                    final ArticleDao articleDao = repository.database.y();
                    androidx.room.RoomRawQuery query = new androidx.room.RoomRawQuery("SELECT * FROM article WHERE libraryOwnerId = ? ORDER BY mstaId DESC", new StatementTask(secondArgument, 5));
                    androidx.room.RoomDatabase db = articleDao.a;
                    String[] tables = new String[]{"article"};
                    return new ArticleQuerySource(query, articleDao, db, tables, 1);
                }
                final ArticleDao articleDao = repository.database.y();
                androidx.room.RoomRawQuery query = new androidx.room.RoomRawQuery("SELECT * FROM article ORDER BY mstaId DESC", new UnaryLambda(4));
                androidx.room.RoomDatabase db = articleDao.a;
                String[] tables = new String[]{"article"};
                return new ArticleQuerySource(query, articleDao, db, tables, 0);
            }
            case 1: {
                final CharacterDao characterDao = ((FavoriteRepository) this.owner).database.z();
                // Both placeholders are bound by a MultiUpdateStatement built from argument and
                // secondArgument, and rows come sorted by libraryId descending.
                androidx.room.RoomRawQuery query = new androidx.room.RoomRawQuery("SELECT * FROM character WHERE libraryOwnerId = ? AND libraryLoved = ? ORDER BY libraryId DESC", new MultiUpdateStatement(this.argument, this.secondArgument, 2));
                androidx.room.RoomDatabase db = characterDao.a;
                String[] tables = new String[]{"character"};
                return new QueryLiveData(query, characterDao, db, tables, 0);
            }
            case 2: {
                final LocalDataRepository repository = (LocalDataRepository) this.owner;
                return new LocalListSource(repository, this.argument, this.secondArgument, 1);
            }
            default: {
                final rm.n_2 connection = (rm.n_2) this.owner;
                try {
                    // An IOException here is caught and passed to connection.f with PROTOCOL_ERROR
                    // as both codes; invoke returns Unit whether or not the call failed.
                    connection.Y.P(this.argument, this.secondArgument, true);
                } catch (IOException e) {
                    final rm.b_2 errorCode = rm.b_2.PROTOCOL_ERROR;
                    connection.f(errorCode, errorCode, e);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
