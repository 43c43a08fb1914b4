/*
 * Carries a suspended ApiPagingSource.load call's saved LoadParams, step label, last resumed value
 * and flag bits between resumptions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationG extends ContinuationImpl {
    public androidx.paging.PagingSource.LoadParams l$0;
    public int label;
    public /* synthetic */ Object result;
    public final ApiPagingSource this$0;
    public int resultFlags;

    public SuspendContinuationG(ApiPagingSource apiPagingSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the value, sets only the top bit of resultFlags, and re-enters load with null
        // params and itself.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
