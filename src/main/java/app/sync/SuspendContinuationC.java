/*
 * Keeps a suspended ListPager.load call's saved LoadParams, step label, resumed value and flag
 * bits between resumptions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationC extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public final ListPager this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationC(ListPager listPager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = listPager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The resumed value is stored before the sign bit is set and load is re-entered with null
        // params.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
