/*
 * Frame object for a suspended DeleteCoverConfirmListener.b call; its fields can hold the
 * LoadType, a MangaResponse, resumeIndex and the incoming result for b to read back when resumed.
 */
package app.sync;

import app.model.MangaResponse;

public final class RepoContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resultValue;
    public int continuationFlags;
    public androidx.paging.LoadType cachedSource;
    public MangaResponse loadedItems;
    public int resumeIndex;
    public final DeleteCoverConfirmListener owner;

    public RepoContinuationA(DeleteCoverConfirmListener owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * OR with Integer.MIN_VALUE sets only the sign bit (1 becomes -2147483647); b is then
     * re-entered with null and this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
