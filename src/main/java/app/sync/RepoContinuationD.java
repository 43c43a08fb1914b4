/*
 * Frame object for a suspended CacheRefreshMediator.b call; its fields can hold the LoadType, a
 * SupportTicketsResponse, resumeIndex and the incoming result for b to read back on resume.
 */
package app.sync;

import app.model.SupportTicketsResponse;

public final class RepoContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public final CacheRefreshMediator owner;
    public int continuationFlags;
    public androidx.paging.LoadType cachedSource;
    public SupportTicketsResponse loadedItems;
    public int resumeIndex;

    public RepoContinuationD(CacheRefreshMediator owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Setting the sign bit leaves lower bits intact (3 becomes -2147483645) before b is called
     * again with null and this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
