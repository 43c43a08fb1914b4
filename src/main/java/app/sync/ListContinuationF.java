package app.sync;

/**
 * Saved state for a suspended ApiPagingSource.load call.
 */
public final class ListContinuationF extends yk.c_2 {
    public Object resultValue;
    public final ApiPagingSource owner;
    public int continuationFlags;
    public z4.w1_2 cachedSource;
    public int resumeIndex;

    public ListContinuationF(ApiPagingSource owner, yk.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The sign bit tells load to resume from this frame instead of allocating a new one.
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
