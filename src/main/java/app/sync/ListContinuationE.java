/*
 * Frame object for a suspended MediaPagingSource.c call; its fields keep the LoadParams,
 * resumeIndex and result that c can read back on resume.
 */
package app.sync;

public final class ListContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public final MediaPagingSource owner;
    public int continuationFlags;
    public androidx.paging.PagingSource.LoadParams cachedSource;
    public int resumeIndex;

    public ListContinuationE(MediaPagingSource owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Marks the frame by setting the sign bit (0 becomes -2147483648) and re-enters c with null
     * params and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
