/*
 * A two-argument suspend lambda that, when run, performs one blocking Room write for itemId
 * through performBlocking (isReadOnly false, inTransaction true) and returns Unit. Variant 0 goes
 * through database.A() with StatementTask(itemId, 7), and any other variant goes through
 * database.B() with StatementTask(itemId, 16). The write blocks whichever thread runs the lambda.
 */
package app.sync;

import app.post.dao.StatementTask;

public final class RefreshAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final int itemId;
    public final FavoriteRepository repository;

    public RefreshAction(int itemId, int variant, FavoriteRepository repository, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.variant = variant;
        this.repository = repository;
        this.itemId = itemId;
    }

    /**
     * The value argument is not kept. A nonzero variant is stored as 1, which selects the same
     * branch as the original.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        switch (this.variant) {
            default: {
                return new RefreshAction(this.itemId, 1, this.repository, completion);
            }
            case 0: {
                return new RefreshAction(this.itemId, 0, this.repository, completion);
            }
        }
    }

    /**
     * Both branches do the same thing: a fresh copy runs to completion, and Unit is returned.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.variant) {
            default: {
                RefreshAction action = (RefreshAction) this.create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 0:
        }
        RefreshAction action = (RefreshAction) this.create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            default: {
                // throwOnFailure rethrows when the incoming result is a failed Result, so the
                // write is skipped in that case.
                kotlin.ResultKt.throwOnFailure(result);
                androidx.room.util.DBUtil.performBlocking(this.repository.database.B().a, false, true, new StatementTask(this.itemId, 16));
                return kotlin.Unit.INSTANCE;
            }
            case 0:
        }
        kotlin.ResultKt.throwOnFailure(result);
        androidx.room.util.DBUtil.performBlocking(this.repository.database.A().a, false, true, new StatementTask(this.itemId, 7));
        return kotlin.Unit.INSTANCE;
    }
}
