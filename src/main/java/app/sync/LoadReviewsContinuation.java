/*
 * Keeps the suspended state of a StringPagedFetcher.loadPages call: L$0 and I$0 hold locals across
 * suspension, label records the resume point and result the resumed value.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class LoadReviewsContinuation extends ContinuationImpl {
  public PagingSource.LoadParams L$0;
  public int I$0;
  public int label;
  public Object result;
  public final StringPagedFetcher this$0;

  public LoadReviewsContinuation(StringPagedFetcher stringPagedFetcher, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = stringPagedFetcher; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resumption, so the parameters come from L$0 rather than null.
    this.label |= Integer.MIN_VALUE;
    return this$0.loadPages(null, this);
  }
}
