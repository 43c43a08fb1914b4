package app.sync;

import yk.ContinuationImpl;
import z4.w1_2;

/**
 * State for a suspended ResultPagingSource.load call; fields keep locals across suspension points.
 */
public final class DeletePostContinuation extends ContinuationImpl {
  public w1_2 L$0;
  public int I$0;
  public int label;
  public Object result;
  public final ResultPagingSource this$0;

  public DeletePostContinuation(ResultPagingSource resultPagingSource, wk.Continuation continuation) { super(continuation); this$0 = resultPagingSource; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resume so load reads state from this object.
    this.label |= Integer.MIN_VALUE;
    return this$0.load(null, this);
  }
}
