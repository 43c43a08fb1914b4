/*
 * Holds the resume state for callA. invokeSuspend stores the incoming result, marks label, and
 * calls owner.callA again with this object as the continuation.
 */
package app.coroutine;

import coroutines.SuspendContinuation;

/*
 * Generated continuation for suspend function callA.
 */
public final class CallAContinuation extends SuspendContinuation {
	public Object result;
	public int label;

	public final ContinuationOwner owner;

	public CallAContinuation(ContinuationOwner owner, SuspendContinuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit of label and keeps the lower bits as they are.
		this.label |= 1 << 31;
		return owner.callA(null, this);
	}
}
