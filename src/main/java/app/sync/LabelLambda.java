/*
 * A one-argument suspend lambda that, when run, rethrows a failed input result and otherwise
 * returns database.P().c called with a fixed string chosen by variant. Variant 0 passes
 * label_favorite_manga, and any other value passes label_my_manga_list.
 */
package app.sync;

public final class LabelLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final FavoriteRepository repository;

    public LabelLambda(FavoriteRepository repository, kotlin.coroutines.Continuation completion, int variant) {
        super(1, completion);
        this.variant = variant;
        this.repository = repository;
    }

    /**
     * Builds a fresh copy tied to the new completion. A nonzero variant is stored as 1, which
     * invokeSuspend handles exactly like any other nonzero value.
     */
    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        switch (this.variant) {
            case 0:
                return new LabelLambda(this.repository, completion, 0);
            default:
                return new LabelLambda(this.repository, completion, 1);
        }
    }

    /**
     * Both branches create a new instance and start it with Unit, so each call runs on its own
     * copy.
     */
    @Override
    public final Object invoke(Object completion) {
        switch (this.variant) {
            case 0:
                return ((LabelLambda) this.create((kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((LabelLambda) this.create((kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int currentVariant = this.variant;
        final FavoriteRepository repository = this.repository;
        switch (currentVariant) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                return repository.database.P().c("label_favorite_manga");
            default:
                kotlin.ResultKt.throwOnFailure(result);
                return repository.database.P().c("label_my_manga_list");
        }
    }
}
