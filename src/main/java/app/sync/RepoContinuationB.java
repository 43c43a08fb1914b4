/*
 * Frame object for a suspended CachedPageMediator.b call; its fields can hold the LoadType, a
 * ChatContactsResponse, resumeIndex and the incoming result for b to read back on resume.
 */
package app.sync;

import app.model.ChatContactsResponse;

public final class RepoContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public final CachedPageMediator owner;
    public int continuationFlags;
    public androidx.paging.LoadType cachedSource;
    public ChatContactsResponse loadedItems;
    public int resumeIndex;

    public RepoContinuationB(CachedPageMediator owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Sets only the sign bit of continuationFlags (0 becomes -2147483648), then calls b again with
     * null and this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
