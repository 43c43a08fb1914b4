package app.sync;

/**
 * One-argument suspend lambda that looks up a label in the database: variant 0 looks up the
 * favorite-manga label, any other value looks up the my-manga-list label.
 */
public final class LabelLambda extends yk.i_2 implements gl.l {
    public final int variant;
    public final FavoriteRepository repository;

    public LabelLambda(FavoriteRepository repository, wk.c_2 completion, int variant) {
        super(1, completion);
        this.variant = variant;
        this.repository = repository;
    }

    @Override
    public final wk.c_2 create(wk.c_2 completion) {
        switch (this.variant) {
            case 0:
                return new LabelLambda(this.repository, completion, 0);
            default:
                return new LabelLambda(this.repository, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object completion) {
        switch (this.variant) {
            case 0:
                return ((LabelLambda) this.create((wk.c_2) completion)).invokeSuspend(sk.w_2.a);
            default:
                return ((LabelLambda) this.create((wk.c_2) completion)).invokeSuspend(sk.w_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The label string is the only thing that differs between the variants; both run the same
        // DAO call c.
        int currentVariant = this.variant;
        final FavoriteRepository repository = this.repository;
        switch (currentVariant) {
            case 0:
                // Rethrows if the incoming result holds a failure before the query runs.
                sk.a_2.e(result);
                return repository.database.P().c("label_favorite_manga");
            default:
                sk.a_2.e(result);
                return repository.database.P().c("label_my_manga_list");
        }
    }
}
