/*
 * Keeps the suspended state of a SearchRemoteMediator.load call, with the LoadType in L$0, a
 * ChatGroupsResponse in L$1, an int local in I$0, the resume point in label and the resumed value.
 */
package app.sync;

import app.model.ChatGroupsResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.LoadType;

public final class LoadPostsContinuation extends ContinuationImpl {
  public LoadType L$0;
  public ChatGroupsResponse L$1;
  public int I$0;
  public int label;
  public Object result;
  public final SearchRemoteMediator this$0;

  public LoadPostsContinuation(SearchRemoteMediator searchRemoteMediator, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = searchRemoteMediator; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resumption, so load reads its state here, not from null.
    this.label |= Integer.MIN_VALUE;
    return this$0.load(null, this);
  }
}
