/*
 * Keeps a suspended SearchPager.load call's saved LoadParams, step label, resumed value and flag
 * bits.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationL extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public final SearchPager this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationL(SearchPager searchPager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = searchPager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORing Integer.MIN_VALUE keeps the lower bits before load is re-entered with this
        // continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
