/*
 * Frame object for a suspended StringPagedFetcher.loadPages call; its fields keep the LoadParams,
 * resumeIndex and incoming result so loadPages can read them back.
 */
package app.sync;

public final class SearchContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public int continuationFlags;
    public int resumeIndex;
    public final StringPagedFetcher owner;
    public androidx.paging.PagingSource.LoadParams cachedSource;

    public SearchContinuationB(StringPagedFetcher owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * ORing Integer.MIN_VALUE sets just the sign bit (1 becomes -2147483647); loadPages is
     * re-entered with null params and this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.loadPages(null, this);
    }
}
