/*
 * Frame object for a suspended RemotePagingSource.c call; its fields keep the LoadParams,
 * resumeIndex and result that c can read back on resume.
 */
package app.sync;

public final class ListContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public final RemotePagingSource owner;
    public int continuationFlags;
    public androidx.paging.PagingSource.LoadParams cachedSource;
    public int resumeIndex;

    public ListContinuationC(RemotePagingSource owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * OR with Integer.MIN_VALUE turns on only the sign bit (2 becomes -2147483646) before c is
     * re-entered with null params and this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
