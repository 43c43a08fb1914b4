/*
 * Keeps the suspended state of a PageLoader.loadPage call, holding the load parameters in L$0, an
 * int local in I$0, the resume point in label and the resumed value in result.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class FetchCommentsContinuation extends ContinuationImpl {
  public PagingSource.LoadParams L$0;
  public int I$0;
  public int label;
  public Object result;
  public final PageLoader this$0;

  public FetchCommentsContinuation(PageLoader pageLoader, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = pageLoader; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit flags a resumption, so the null argument stands in for the saved L$0.
    this.label |= Integer.MIN_VALUE;
    return this$0.loadPage(null, this);
  }
}
