/*
 * Keeps the suspended state of a PagedFetcher.loadPages call: L$0 and I$0 hold locals across
 * suspension, label records the resume point and result receives the resumed value.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class LoadRecommendationsContinuation extends ContinuationImpl {
  public PagingSource.LoadParams L$0;
  public int I$0;
  public int label;
  public Object result;
  public final PagedFetcher this$0;

  public LoadRecommendationsContinuation(PagedFetcher pagedFetcher, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = pagedFetcher; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resumption; the parameters come from L$0 instead of null.
    this.label |= Integer.MIN_VALUE;
    return this$0.loadPages(null, this);
  }
}
