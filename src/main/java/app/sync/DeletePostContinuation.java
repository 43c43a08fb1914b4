/*
 * Keeps the suspended state of a ResultPagingSource.load call: L$0 and I$0 hold locals across
 * suspension, label records the resume point and result receives the resumed value.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class DeletePostContinuation extends ContinuationImpl {
  public PagingSource.LoadParams L$0;
  public int I$0;
  public int label;
  public Object result;
  public final ResultPagingSource this$0;

  public DeletePostContinuation(ResultPagingSource resultPagingSource, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = resultPagingSource; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks this as a resumption; the saved state lives here, not in the null
    // argument.
    this.label |= Integer.MIN_VALUE;
    return this$0.load(null, this);
  }
}
