/*
 * Carries the state of a suspended RemotePagingSource.load call: the saved LoadParams, a step
 * label, the last resumed value and flag bits.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationA extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public final RemotePagingSource this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationA(RemotePagingSource remotePagingSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = remotePagingSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORing Integer.MIN_VALUE sets only the sign bit. load is then re-entered with null params
        // and this object as its continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
