/*
 * Keeps the suspended state of a PageLoader2.load call: L$0 and I$0 hold locals across suspension,
 * label records the resume point and result the resumed value.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class PublishContinuation extends ContinuationImpl {
  public PagingSource.LoadParams L$0;
  public int I$0;
  public int label;
  public Object result;
  public final PageLoader2 this$0;

  public PublishContinuation(PageLoader2 pageLoader2, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = pageLoader2; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resumption, so the null argument relies on L$0.
    this.label |= Integer.MIN_VALUE;
    return this$0.load(null, this);
  }
}
