/*
 * Keeps the suspended state of a TokenSyncWorker.doWork call, carrying the LoadType in L$0, a
 * MangaResponse in L$1, an int local in I$0, the resume point in label and the resumed value.
 */
package app.sync;

import app.model.MangaResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.LoadType;

public final class LoadBookmarksContinuation extends ContinuationImpl {
  public LoadType L$0;
  public MangaResponse L$1;
  public int I$0;
  public int label;
  public Object result;
  public final TokenSyncWorker this$0;

  public LoadBookmarksContinuation(TokenSyncWorker tokenSyncWorker, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = tokenSyncWorker; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resumption, so doWork takes its state from here, not from null.
    this.label |= Integer.MIN_VALUE;
    return this$0.doWork(null, this);
  }
}
