/*
 * Keeps the suspended state of a FeedRemoteMediator.load call, carrying the LoadType in L$0, a
 * ChatMessagesResponse in L$1, an int local in I$0, the resume point in label and the resumed
 * value.
 */
package app.sync;

import app.model.ChatMessagesResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.LoadType;

public final class LoadSeasonContinuation extends ContinuationImpl {
  public LoadType L$0;
  public ChatMessagesResponse L$1;
  public int I$0;
  public int label;
  public Object result;
  public final FeedRemoteMediator this$0;

  public LoadSeasonContinuation(FeedRemoteMediator feedRemoteMediator, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = feedRemoteMediator; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resumption; the saved fields replace the null argument.
    this.label |= Integer.MIN_VALUE;
    return this$0.load(null, this);
  }
}
