/*
 * Keeps the suspended state of a SearchPager.load call, with L$0 and I$0 carrying locals, label
 * the resume point and result the resumed value.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class LoadGenreContinuation extends ContinuationImpl {
  public PagingSource.LoadParams L$0;
  public int I$0;
  public int label;
  public Object result;
  public final SearchPager this$0;

  public LoadGenreContinuation(SearchPager searchPager, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = searchPager; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resumption; the parameters come from L$0 rather than null.
    this.label |= Integer.MIN_VALUE;
    return this$0.load(null, this);
  }
}
