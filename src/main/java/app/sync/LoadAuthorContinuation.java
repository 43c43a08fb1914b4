package app.sync;

import yk.ContinuationImpl;
import z4.w1_2;

/**
 * State for a suspended PageLoader.loadPage call; fields keep locals between suspension points.
 */
public final class LoadAuthorContinuation extends ContinuationImpl {
  public w1_2 L$0;
  public int I$0;
  public int label;
  public Object result;
  public final PageLoader this$0;

  public LoadAuthorContinuation(PageLoader pageLoader, wk.Continuation continuation) { super(continuation); this$0 = pageLoader; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resume so loadPage reuses this continuation.
    this.label |= Integer.MIN_VALUE;
    return this$0.loadPage(null, this);
  }
}
