/*
 * Carries the state of a suspended PagedFetcher.loadPages call: the saved LoadParams, a step
 * label, the resumed value and flag bits.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationI extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public final PagedFetcher this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationI(PagedFetcher pagedFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pagedFetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the value, sets the sign bit, and calls loadPages again with null params and this
        // continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.loadPages(null, this);
    }
}
