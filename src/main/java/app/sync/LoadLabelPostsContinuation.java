/*
 * Keeps the suspended state of an AnimeRemoteMediator.load call, carrying the LoadType in L$0, a
 * CommentsResponse in L$1, an int local in I$0, the resume point in label and the resumed value.
 */
package app.sync;

import app.model.CommentsResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.LoadType;

public final class LoadLabelPostsContinuation extends ContinuationImpl {
  public LoadType L$0;
  public CommentsResponse L$1;
  public int I$0;
  public int label;
  public Object result;
  public final AnimeRemoteMediator this$0;

  public LoadLabelPostsContinuation(AnimeRemoteMediator animeRemoteMediator, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = animeRemoteMediator; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resumption; the saved fields replace the null argument.
    this.label |= Integer.MIN_VALUE;
    return this$0.load(null, this);
  }
}
