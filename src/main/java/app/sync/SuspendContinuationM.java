/*
 * Keeps the state of a suspended TokenSyncWorker.doWork call: a paging LoadType, an AnimeResponse
 * slot, a step label, the resumed value and flag bits.
 */
package app.sync;

import app.model.AnimeResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationM extends ContinuationImpl {
    public androidx.paging.LoadType syncMode;
    public AnimeResponse L$0;
    public final TokenSyncWorker this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationM(TokenSyncWorker tokenSyncWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tokenSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is added to resultFlags; doWork then runs again with a null first
        // argument and this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.doWork(null, this);
    }
}
