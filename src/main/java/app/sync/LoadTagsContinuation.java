/*
 * Keeps the suspended state of a RemotePagingSource2.load call, with the LoadType in L$0, a
 * PostsResponse in L$1, an int local in I$0, the resume point in label and the resumed value.
 */
package app.sync;

import app.model.PostsResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.LoadType;

public final class LoadTagsContinuation extends ContinuationImpl {
  public LoadType L$0;
  public PostsResponse L$1;
  public int I$0;
  public int label;
  public Object result;
  public final RemotePagingSource2 this$0;

  public LoadTagsContinuation(RemotePagingSource2 remotePagingSource2, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = remotePagingSource2; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resumption, so load reads its state here instead of from null.
    this.label |= Integer.MIN_VALUE;
    return this$0.load(null, this);
  }
}
