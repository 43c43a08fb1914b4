package app.sync;

/**
 * Saved state for a suspended GifSearchPagingSource.c call.
 */
public final class ListContinuationD extends yk.c_2 {
    public Object resultValue;
    public int continuationFlags;
    public z4.w1_2 cachedSource;
    public int resumeIndex;
    public final GifSearchPagingSource owner;

    public ListContinuationD(GifSearchPagingSource owner, yk.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The sign bit marks this frame as resumed so c continues from the saved resumeIndex.
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
