/*
 * Carries a suspended RemotePagingSource.load call's saved LoadParams, step label, last resumed
 * value and flag bits.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationF extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public final RemotePagingSource this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationF(RemotePagingSource remotePagingSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = remotePagingSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of resultFlags and nothing else, then passes itself back to load with
        // null params.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
