/*
 * Carries the state of a suspended MediaPagingSource.load call: the saved LoadParams, a step
 * label, the latest resumed value and flag bits.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationE extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public final MediaPagingSource this$0;
    public int label;
    public Object result;
    public int resultFlags;

    public SuspendContinuationE(MediaPagingSource mediaPagingSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mediaPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR with Integer.MIN_VALUE leaves the lower bits intact before load is re-entered with
        // null params.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
