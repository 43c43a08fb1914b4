/*
 * Keeps a suspended ThreadPager.load call's saved LoadParams, step label, resumed value and flag
 * bits.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationH extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams L$0;
    public final ThreadPager this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationH(ThreadPager threadPager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = threadPager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit is ORed in, so earlier lower bits survive when load is re-entered with null
        // params.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
