package app.sync;

import app.model.SyncResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.LoadType;

/**
 * State for a suspended SyncRequestJob.b call; L$0, L$1 and I$0 keep locals across
 * suspension points.
 */
public final class SyncRequestContinuation extends ContinuationImpl {
  public LoadType L$0;
  public SyncResponse L$1;
  public int I$0;
  public int label;
  public Object result;
  public final SyncRequestJob this$0;

  public SyncRequestContinuation(SyncRequestJob syncRequestJob, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = syncRequestJob; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resume so the callee reads saved state.
    this.label |= Integer.MIN_VALUE;
    return this$0.b(null, this);
  }
}
