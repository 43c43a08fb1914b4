/*
 * Keeps a suspended ListPager.load call's saved LoadParams, step label, resumed value and flag
 * bits.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationK extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public final ListPager this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationK(ListPager listPager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = listPager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The value is stored first, then the sign bit is set, then load runs again with null
        // params.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
