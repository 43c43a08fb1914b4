package app.sync;

import yk.ContinuationImpl;
import z4.w1_2;

/**
 * State for a suspended StringPagedFetcher.loadPages call; fields keep locals across suspension
 * points.
 */
public final class LoadReviewsContinuation extends ContinuationImpl {
  public w1_2 L$0;
  public int I$0;
  public int label;
  public Object result;
  public final StringPagedFetcher this$0;

  public LoadReviewsContinuation(StringPagedFetcher stringPagedFetcher, wk.Continuation continuation) { super(continuation); this$0 = stringPagedFetcher; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resume so loadPages reads state from this object.
    this.label |= Integer.MIN_VALUE;
    return this$0.loadPages(null, this);
  }
}
