/*
 * Frame object for a suspended ApiPagingSource.load call, holding the LoadParams, resumeIndex and
 * incoming result that load reads on re-entry.
 */
package app.sync;

public final class ListContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public final ApiPagingSource owner;
    public int continuationFlags;
    public androidx.paging.PagingSource.LoadParams cachedSource;
    public int resumeIndex;

    public ListContinuationB(ApiPagingSource owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Sets just the sign bit of continuationFlags (1 becomes -2147483647), keeping lower bits,
     * then re-enters load with null and this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
