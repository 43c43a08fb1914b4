/*
 * Carries the state of a suspended SearchPagingSource3.load call: the saved LoadParams, a step
 * label, the last resumed value and flag bits.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationB extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public final SearchPagingSource3 this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationB(SearchPagingSource3 searchPagingSource3, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = searchPagingSource3;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the top bit of resultFlags and keeps the lower bits, then calls load again
        // with null params and this continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
