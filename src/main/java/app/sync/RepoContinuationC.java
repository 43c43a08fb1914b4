/*
 * Frame object for a suspended CachedPageMediator.b call; its fields can hold the LoadType, a
 * SupportTicketRepliesResponse, resumeIndex and the incoming result for b to read back on resume.
 */
package app.sync;

import app.model.SupportTicketRepliesResponse;

public final class RepoContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public final CachedPageMediator owner;
    public int continuationFlags;
    public androidx.paging.LoadType cachedSource;
    public SupportTicketRepliesResponse loadedItems;
    public int resumeIndex;

    public RepoContinuationC(CachedPageMediator owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Only the sign bit is turned on (2 becomes -2147483646), keeping lower bits; b is then
     * re-entered with null and this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
