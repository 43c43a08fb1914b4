/*
 * A no-argument function that builds a new LocalQuerySource on every invoke, always from the same
 * repository, mangaId and two title strings.
 */
package app.sync;

public final class QueryThunkFactory implements kotlin.jvm.functions.Function0 {
    public final int queryKind;
    public final LocalDataRepository repository;
    public final int mangaId;
    public final String titleA;
    public final String titleB;

    public QueryThunkFactory(LocalDataRepository repository, int mangaId, String titleA, String titleB, int queryKind) {
        this.queryKind = queryKind;
        this.repository = repository;
        this.mangaId = mangaId;
        this.titleA = titleA;
        this.titleB = titleB;
    }

    @Override
    public final Object invoke() {
        // queryKind is remapped rather than passed through: 0 stays 0, 1 becomes 3, 2 becomes 1,
        // and any other value, negatives included, becomes 2. For example, queryKind 1 yields a
        // LocalQuerySource built with 3.
        switch (this.queryKind) {
            case 0:
                return new LocalQuerySource(this.repository, this.mangaId, this.titleA, this.titleB, 0);
            case 1:
                return new LocalQuerySource(this.repository, this.mangaId, this.titleA, this.titleB, 3);
            case 2:
                return new LocalQuerySource(this.repository, this.mangaId, this.titleA, this.titleB, 1);
            default:
                return new LocalQuerySource(this.repository, this.mangaId, this.titleA, this.titleB, 2);
        }
    }
}
