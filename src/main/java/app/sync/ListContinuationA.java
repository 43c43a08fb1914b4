/*
 * Frame object for a suspended PagingSourceLoader.load call; load can read back the saved
 * LoadParams, resumeIndex and result from its fields when this frame re-enters it.
 */
package app.sync;

public final class ListContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public final PagingSourceLoader owner;
    public int continuationFlags;
    public androidx.paging.PagingSource.LoadParams cachedSource;
    public int resumeIndex;

    public ListContinuationA(PagingSourceLoader owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * ORing Integer.MIN_VALUE sets only the sign bit (flags 0 become -2147483648); load then
     * receives null params and this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
