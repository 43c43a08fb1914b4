/*
 * Carries the state of a suspended StringPagedFetcher.loadPages call: the saved LoadParams, a step
 * label, the last resumed value and flag bits.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationJ extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public final StringPagedFetcher this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationJ(StringPagedFetcher stringPagedFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = stringPagedFetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit of resultFlags changes before loadPages is re-entered with null params
        // and this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.loadPages(null, this);
    }
}
